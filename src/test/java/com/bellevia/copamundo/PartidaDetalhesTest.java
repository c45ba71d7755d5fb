/*
 * Tests the match detail screen: score header, goal list split by side with icons, side-by-side
 * lineups, referee, rebinding of recycled rows, highlighting a team, and offline display. Every
 * screen is opened with a match number sent as a short extra. The lists are read back through
 * their laid-out RecyclerView children.
 */
package com.bellevia.copamundo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellevia.copamundo.persistence.dao.util.BancoDadosHelper;
import com.bellevia.copamundo.view.PartidaDetalhesActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import substituto.ServidorSubstituto;

import static com.bellevia.copamundo.TelaBusca.textos;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PartidaDetalhesTest extends AppTeste {

    /**
     * The number is sent as a short, the same type the match list screen puts in its intent.
     */
    private PartidaDetalhesActivity abrirPartida(int numero) {
        return abrir(PartidaDetalhesActivity.class,
                new Intent(context, PartidaDetalhesActivity.class).putExtra(PartidaDetalhesActivity.CODIGO_PARTIDA, (short) numero));
    }

    /** Cada gol como "A|B nome minuto", pelo lado em que aparece. */
    private static List<String> gols(PartidaDetalhesActivity tela) {
        // Only children that are currently laid out are counted. That is enough for the six goals
        // of match 64.
        RecyclerView lista = tela.findViewById(R.id.lstGols);
        List<String> gols = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            View gol = lista.getChildAt(i);
            // A row belongs to side A when its first-side layout is visible. For example "A Mario
            // Mandžukić 18'".
            gols.add((gol.findViewById(R.id.lytTime1).getVisibility() == View.VISIBLE ? "A " : "B ") + textos(gol));
        }
        return gols;
    }

    private static String texto(PartidaDetalhesActivity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    @Test
    public void finalMostraPlacarGolsEscalacoesLadoALadoEArbitro() {
        PartidaDetalhesActivity tela = abrirPartida(64);
        assertEquals("France 4-2 Encerrada Croatia", textos(tela.findViewById(R.id.modulePartida)));
        // The first goal is an own goal by a Croatian player, so it is listed on France's side.
        assertEquals(List.of("A Mario Mandžukić 18'", "B Ivan Perišić 28'", "A Antoine Griezmann 38'", "A Paul Pogba 59'",
                "A Kylian Mbappé 65'", "B Mario Mandžukić 69'"), gols(tela));
        RecyclerView lista = tela.findViewById(R.id.lstGols);
        // Row 0 is that own goal and row 2 is Griezmann's penalty. Each must show its own icon
        // resource.
        ImageView contra = lista.getChildAt(0).findViewById(R.id.imgGolTime1), penalti = lista.getChildAt(2).findViewById(R.id.imgGolTime1);
        assertEquals(R.drawable.gol_contra, shadowOf(contra.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.gol_penalti, shadowOf(penalti.getDrawable()).getCreatedFromResId());

        assertEquals("Formação: 4-2-3-1 Técnico: Didier Deschamps", texto(tela, R.id.txtFormacaoEquipeA) + " " + texto(tela, R.id.txtTecnicoEquipeA));
        assertEquals("Técnico: Zlatko Dalić", texto(tela, R.id.txtTecnicoEquipeB));
        RecyclerView escalacao = tela.findViewById(R.id.lstEscalacao);
        assertEquals(14, escalacao.getChildCount());
        // Each lineup row pairs the two teams: A's number, name and position, then B's name,
        // position and number.
        assertEquals("1 Hugo Lloris Goleiro Danijel Subašić Goleiro 23", textos(escalacao.getChildAt(0)));
        // The last of the 14 rows has only one side filled.
        assertEquals("18 Nabil Fekir Meio-campo", textos(escalacao.getChildAt(13)));
        assertEquals("Árbitro: Néstor Pitana", texto(tela, R.id.txtArbitro));
    }

    @Test
    public void golsAnuladosGuardadosNaoImpedemNovaImportacao() {
        abrirPartida(64);
        // Marks match 64's stored goals inactive. Reopening the screen must still show all 6, so
        // inactive rows must not block a fresh import.
        new BancoDadosHelper(context).getWritableDatabase().execSQL("UPDATE Gol SET ativo = 0 WHERE idPartida = 64");
        assertEquals(6, gols(abrirPartida(64)).size());
    }

    /** Liga de novo a linha de uma posição a outra posição da lista, como faz a rolagem. */
    @SuppressWarnings("unchecked")
    private static View religar(RecyclerView lista, int linha, int posicao) {
        // Takes the holder of an existing row and binds it to another position, reusing the view
        // without inflating a new one.
        RecyclerView.ViewHolder holder = lista.getChildViewHolder(lista.getChildAt(linha));
        lista.getAdapter().bindViewHolder(holder, posicao);
        return holder.itemView;
    }

    @Test
    public void linhasReaproveitadasMostramOItemNovo() {
        PartidaDetalhesActivity tela = abrirPartida(64);
        // Row 1 held a side B goal. Rebinding it to position 0 must switch it to side A and show
        // the new text.
        assertEquals("Mario Mandžukić 18'", textos(religar(tela.findViewById(R.id.lstGols), 1, 0)));   // gol de A onde havia um de B
        // The one-sided row 13, rebound to row 0, must fill both sides again.
        assertEquals("1 Hugo Lloris Goleiro Danijel Subašić Goleiro 23", textos(religar(tela.findViewById(R.id.lstEscalacao), 13, 0)));
    }

    @Test
    public void toqueNumLadoDaEscalacaoDestacaEssaEquipe() {
        PartidaDetalhesActivity tela = abrirPartida(1);
        RecyclerView escalacao = tela.findViewById(R.id.lstEscalacao);
        escalacao.getChildAt(0).findViewById(R.id.lytTime1).performClick();

        // getTextSize returns pixels, so the expected 12sp and 4sp are converted with the test
        // display metrics.
        float grande = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        float pequeno = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, context.getResources().getDisplayMetrics());
        View ultima = escalacao.getChildAt(escalacao.getChildCount() - 1);
        // Tapping side A of the first row must resize every row, including the last one: 12sp for
        // side A and 4sp for side B.
        assertEquals(grande, ((TextView) ultima.findViewById(R.id.txtNomeJogador1)).getTextSize(), 0.01);
        assertEquals(pequeno, ((TextView) ultima.findViewById(R.id.txtNomeJogador2)).getTextSize(), 0.01);
    }

    @Test
    public void semServidorMostraOQueFicouGuardado() {
        // The first opening stores match 1's goals and referee locally before the server is
        // stopped.
        abrirPartida(1);
        ServidorSubstituto.parar();
        try {
            PartidaDetalhesActivity tela = abrirPartida(1);
            assertEquals(List.of("A Yury Gazinsky 12'", "A Denis Cheryshev 43'", "A Artem Dzyuba 71'", "A Denis Cheryshev 90'+1",
                    "A Aleksandr Golovin 90'+4"), gols(tela));
            assertEquals("Árbitro: Néstor Pitana", texto(tela, R.id.txtArbitro));
        } finally {
            // Restarts the shared stub server so later tests can reach it.
            ServidorSubstituto.iniciar();
        }
    }
}
