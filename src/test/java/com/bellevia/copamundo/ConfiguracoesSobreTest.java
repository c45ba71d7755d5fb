/*
 * Tests the settings and about screens. Each notification switch must start in the same state as
 * its stored preference and invert that preference when clicked. The about screen shows the
 * version and starts an e-mail or web intent only once some activity can handle it.
 */
package com.bellevia.copamundo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.ConfiguracoesActivity;
import com.bellevia.copamundo.view.SobreActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ConfiguracoesSobreTest extends AppTeste {

    @Test
    public void cadaChaveLigaOuDesligaSuaNotificacao() {
        // LinkedHashMap keeps insertion order, so the switches are clicked in a fixed sequence.
        // Each key is a switch id and each value reads the matching preference.
        Map<Integer, Predicate<Context>> chaves = new LinkedHashMap<>();
        chaves.put(R.id.swtNotificacaoAtiva, PropriedadesUtil::isNotificacaoAtiva);
        chaves.put(R.id.swtNotificacaoGol, PropriedadesUtil::isNotificacaoGolAtiva);
        chaves.put(R.id.swtNotificacaoInicioFimPartida, PropriedadesUtil::isNotificacaoInicioFimPartidaAtiva);
        chaves.put(R.id.swtNotificacaoSom, PropriedadesUtil::isNotificacaoSomAtiva);
        chaves.put(R.id.swtNotificacaoVibrar, PropriedadesUtil::isNotificacaoVibrarAtiva);
        chaves.put(R.id.swtNotificacaoSonsTematicos, PropriedadesUtil::isNotificacaoSonTematicosAtiva);
        chaves.put(R.id.swtNotificacaoSomenteEquipesFavoritas, PropriedadesUtil::isNotificacaoSomenteEquipesFavoritas);

        ConfiguracoesActivity tela = abrir(ConfiguracoesActivity.class);
        for (Map.Entry<Integer, Predicate<Context>> chave : chaves.entrySet()) {
            CompoundButton botao = tela.findViewById(chave.getKey());
            // The preference is read before the click, so the check works whatever value earlier
            // runs left behind.
            boolean antes = chave.getValue().test(context);
            assertEquals(antes, botao.isChecked());
            botao.performClick();
            // One click must flip exactly this preference. A click on 'sound' that changes
            // 'vibrate' instead would fail here.
            assertEquals(!antes, chave.getValue().test(context));
        }
    }

    @Test
    public void sobreMostraAVersaoEAbreEmailESite() {
        SobreActivity tela = abrir(SobreActivity.class);
        assertEquals("Versão 1.0", ((TextView) tela.findViewById(R.id.txtVersao)).getText().toString());

        tela.findViewById(R.id.txtEmailBelleVia).performClick();
        assertNull(shadowOf(tela).getNextStartedActivity());   // sem app de e-mail no aparelho

        // Registers handlers for mailto and for the site URL, so the clicks below now resolve to
        // an activity and get recorded.
        TelaBusca.atender(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        TelaBusca.atender(context, new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.designer.example")));
        tela.findViewById(R.id.txtEmailBelleVia).performClick();
        Intent email = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The address must be the only recipient, passed as a one-element array in EXTRA_EMAIL.
        assertArrayEquals(new String[]{"contato@desenvolvedor.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tela.findViewById(R.id.txtSiteJessica).performClick();
        assertEquals("http://www.designer.example", shadowOf(tela).getNextStartedActivity().getDataString());
    }
}
