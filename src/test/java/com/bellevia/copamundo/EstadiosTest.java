/*
 * Tests the stadiums list and the stadium screens. The list must hold all twelve names in sorted
 * order, and tapping one opens that stadium. The distance to Moscow is hidden for a Moscow stadium
 * and shown for Kazan. 'More information' opens a page that loads the stadium's URL.
 */
package com.bellevia.copamundo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellevia.copamundo.persistence.virtual.EstadioVirtual;
import com.bellevia.copamundo.view.EstadioCompletoActivity;
import com.bellevia.copamundo.view.EstadioMaisInformacoesActivity;
import com.bellevia.copamundo.view.EstadiosActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EstadiosTest extends AppTeste {

    @Test
    public void estadiosEmOrdemAbremSeuEstadioQueEmMoscouNaoTemDistancia() throws Exception {
        EstadiosActivity tela = abrir(EstadiosActivity.class);
        ViewGroup lista = tela.findViewById(R.id.content_estadios);
        List<String> nomes = new ArrayList<>();
        // Each child's text is gathered so the displayed order can be compared with a sorted copy.
        for (int i = 0; i < lista.getChildCount(); i++) {
            nomes.add(TelaBusca.textos(lista.getChildAt(i)));
        }
        List<String> ordenados = new ArrayList<>(nomes);
        Collections.sort(ordenados);
        assertEquals(12, nomes.size());
        // Equal only if the screen already lists the names in natural string order.
        assertEquals(ordenados, nomes);

        ((View) TelaBusca.comTexto(tela, context.getString(R.string.estadioLuzhniki)).getParent()).performClick();
        // Opens the exact intent the list started, so the stadium code passed in the extra is
        // tested as well.
        EstadioCompletoActivity estadio = (EstadioCompletoActivity) abrirIniciada(tela);
        assertEquals(EstadioVirtual.estadioLuzhniki, estadio.estadio);
        // Luzhniki is in Moscow, so its distance layout is hidden.
        assertEquals(View.GONE, estadio.findViewById(R.id.lytDistanciaMoscou).getVisibility());
    }

    @Test
    public void estadioForaDeMoscouMostraADistanciaEMaisInformacoesAbreSuaPagina() throws Exception {
        EstadioCompletoActivity tela = abrir(EstadioCompletoActivity.class,
                new Intent(context, EstadioCompletoActivity.class).putExtra(EstadioCompletoActivity.CODIGO_ESTADIO, R.string.estadioKazan));
        assertEquals(View.VISIBLE, tela.findViewById(R.id.lytDistanciaMoscou).getVisibility());
        assertEquals(context.getString(R.string.kazan_distancia), ((TextView) tela.findViewById(R.id.txtDistanciaMoscou)).getText().toString());

        TelaBusca.comTexto(tela, context.getString(R.string.maisInformacoes)).performClick();
        EstadioMaisInformacoesActivity pagina = (EstadioMaisInformacoesActivity) abrirIniciada(tela);
        WebView web = pagina.findViewById(R.id.webEstadioMaisInformacoes);
        // The page must load the URL kept in the kazan_url resource.
        assertEquals(context.getString(R.string.kazan_url), shadowOf(web).getLastLoadedUrl());
    }
}
