/*
 * Tests the round and group screens. The round shown comes from an intent extra and changes
 * through the spinner. Taps on a match row open the group, team or detail screens with the right
 * extras. A group's standings must survive the spinner's first selection event while the load is
 * still pending. TelaBusca locates rows and reports the intent each tap started.
 */
package com.bellevia.copamundo;

import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;

import com.bellevia.copamundo.view.EquipeCompletaActivity;
import com.bellevia.copamundo.view.GruposActivity;
import com.bellevia.copamundo.view.PartidaDetalhesActivity;
import com.bellevia.copamundo.view.PartidasActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static com.bellevia.copamundo.TelaBusca.iniciada;
import static com.bellevia.copamundo.TelaBusca.textos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PartidasGruposTest extends AppTeste {

    /**
     * The ordem value doubles as the spinner position, as the setSelection call below relies on.
     */
    private PartidasActivity abrirRodada(int ordem) {
        return abrir(PartidasActivity.class, new Intent(context, PartidasActivity.class).putExtra(PartidasActivity.CODIGO_ORDEM_RODADA, ordem));
    }

    @Test
    public void rodadaVemDoExtraEMudaPeloSpinner() {
        PartidasActivity tela = abrirRodada(PartidasActivity.ORDEM_FINAL);
        assertTrue(TelaUtil.texto(tela).contains("Jogo 64\nFrance\n4-2\nVeja como foi\nCroatia"));

        tela.copaMundoActivityOperator.spinnerOpcional.setSelection(PartidasActivity.ORDEM_OITAVAS_FINAIS);
        // Changing round reloads in the background, so the test waits until match 49 shows up.
        TelaUtil.aguardar(() -> TelaUtil.texto(tela).contains("Jogo 49"));
        String texto = TelaUtil.texto(tela);
        // A shootout adds a bracketed penalty line under a level score, as in Spain 1-1 (3-4).
        assertTrue(texto, texto.contains("Jogo 49\nUruguay\n2-1") && texto.contains("Jogo 51\nSpain\n1-1\n(3-4)"));
        assertFalse(texto.contains("Jogo 64"));
    }

    @Test
    public void linhaDaPartidaLevaAoGrupoAEquipeEAosDetalhes() {
        PartidasActivity tela = abrirRodada(PartidasActivity.ORDEM_PRIMEIRA_RODADA);
        View linha = TelaBusca.linha(TelaBusca.comTexto(tela, "Jogo 5"));

        // Each part of the row has its own target: the group label gives 'C', team 2's name gives
        // code "C2", and the row itself gives match 5 as a short.
        linha.findViewById(R.id.txtGrupoFasePartida).performClick();
        assertEquals('C', iniciada(tela, GruposActivity.class).getCharExtra(GruposActivity.CODIGO_GRUPO, '-'));
        linha.findViewById(R.id.txtNomeTime2).performClick();
        assertEquals("C2", iniciada(tela, EquipeCompletaActivity.class).getStringExtra(EquipeCompletaActivity.CODIGO_EQUIPE));
        linha.performClick();
        assertEquals(5, iniciada(tela, PartidaDetalhesActivity.class).getShortExtra(PartidaDetalhesActivity.CODIGO_PARTIDA, (short) 0));
    }

    @Test
    public void grupoDoExtraResisteAPrimeiraSelecaoDoSpinnerDuranteACarga() {
        Intent grupoC = new Intent(context, GruposActivity.class).putExtra(GruposActivity.CODIGO_GRUPO, 'C');
        // The first opening imports the data, so the second opening only waits on its own screen
        // loads.
        abrir(GruposActivity.class, grupoC);
        List<Runnable> fila = new ArrayList<>();
        // From here on, every AsyncTask is parked in the list instead of running.
        ShadowPausedAsyncTask.overrideExecutor(fila::add);   // as cargas só rodam quando o teste manda
        try {
            GruposActivity tela = Robolectric.buildActivity(GruposActivity.class, grupoC).setup().get();
            ShadowLooper.idleMainLooper();   // o spinner avisa a primeira seleção com a carga inicial ainda na fila
            // The queue is drained one task at a time, with the main looper idled after each.
            // Results posted back to the UI thread then run in order, as they would on a device.
            while (!fila.isEmpty()) {
                fila.remove(0).run();
                ShadowLooper.idleMainLooper();
            }
            // Position 2 is group C, so the first spinner event must not have replaced the group
            // from the extra.
            assertEquals(2, tela.copaMundoActivityOperator.spinnerOpcional.getSelectedItemPosition());
            assertEquals("7 3 2 1 0 3 1 2", textos(((TableLayout) tela.findViewById(R.id.tblClassificacao)).getChildAt(0)));
        } finally {
            // Passing null puts back Robolectric's normal executor so other tests are not left
            // with a parked queue.
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
    }

    @Test
    public void grupoDoExtraTemAClassificacaoOrdenada() {
        GruposActivity tela = abrir(GruposActivity.class, new Intent(context, GruposActivity.class).putExtra(GruposActivity.CODIGO_GRUPO, 'C'));
        TableLayout tabela = tela.findViewById(R.id.tblClassificacao);

        // linhas de equipe intercaladas com separadores: pontos, jogos, V, E, D, gols pró, contra, saldo
        String[] esperadas = {"7 3 2 1 0 3 1 2", "5 3 1 2 0 2 1 1", "3 3 1 0 2 2 2 0", "1 3 0 1 2 2 5 -3"};
        // Rows sit at even indexes. The first row "7 3 2 1 0 3 1 2" is 2 wins and 1 draw for 7
        // points, with goals 3-1 for a difference of 2.
        for (int i = 0; i < esperadas.length; i++) {
            assertEquals(esperadas[i], textos(tabela.getChildAt(2 * i)));
        }
        // Tapping the leader's flag opens its team screen with code "C1".
        tabela.getChildAt(0).findViewById(R.id.imgEquipe).performClick();
        assertEquals("C1", iniciada(tela, EquipeCompletaActivity.class).getStringExtra(EquipeCompletaActivity.CODIGO_EQUIPE));
    }
}
