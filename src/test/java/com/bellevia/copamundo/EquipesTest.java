/*
 * Tests the teams list and the single-team screen. The list groups teams under continent headings
 * and ends with the not-qualified note. The favourite check box and radio buttons write to the
 * favourites preference by country code. A team slot with no loaded country falls back to showing
 * its slot code.
 */
package com.bellevia.copamundo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.persistence.virtual.PaisVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.EquipeCompletaActivity;
import com.bellevia.copamundo.view.EquipesActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import substituto.ServidorSubstituto;

import static com.bellevia.copamundo.TelaBusca.textos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EquipesTest extends AppTeste {

    private EquipeCompletaActivity abrirEquipe(String codigo) {
        return abrir(EquipeCompletaActivity.class, new Intent(context, EquipeCompletaActivity.class).putExtra(EquipeCompletaActivity.CODIGO_EQUIPE, codigo));
    }

    @Test
    public void equipesPorContinenteEAFavoritaPelaCaixa() {
        EquipesActivity tela = abrir(EquipesActivity.class);
        // A height of zero would mean the banner took all the space and the list is not laid out.
        assertTrue("o banner não deixa lugar ao conteúdo", tela.findViewById(R.id.lytContainer).getHeight() > 0);
        String texto = TelaUtil.texto(tela);
        // Each continent heading is followed by its countries in alphabetical order, then the next
        // heading.
        assertTrue(texto, texto.contains("América do Sul\nArgentina\nBrazil\nColombia\nPeru\nUruguay\nÁsia\nAustralia"));
        assertTrue(texto, texto.endsWith("Oceania\n" + context.getString(R.string.equipeNaoQualificada)));

        // Finds the row that holds the text "France" and takes that row's own check box.
        View caixa = TelaBusca.linha(TelaBusca.comTexto(tela, "France")).findViewById(R.id.checkBoxEquipeFavorita);
        caixa.performClick();
        // Favourites are stored by country code, here FR, not by display name.
        assertTrue(PropriedadesUtil.isPaisFavorito(context, "FR"));
        caixa.performClick();
        assertFalse(PropriedadesUtil.isPaisFavorito(context, "FR"));
    }

    @Test
    public void equipeTemONomeNoTituloAEscolhaDeFavoritaESuasPartidas() {
        // C1 is the slot code; with the countries loaded it resolves to France.
        EquipeCompletaActivity tela = abrirEquipe("C1");
        assertEquals("France", tela.getSupportActionBar().getTitle());

        RadioButton sim = tela.findViewById(R.id.rdoBtnEquipeFavoritaSim);
        RadioButton nao = tela.findViewById(R.id.rdoBtnEqupeFavoritaNao);
        // A team that is not a favourite starts with 'no' selected.
        assertTrue(nao.isChecked());
        sim.performClick();
        assertTrue(PropriedadesUtil.isPaisFavorito(context, "FR"));
        nao.performClick();
        assertFalse(PropriedadesUtil.isPaisFavorito(context, "FR"));

        RecyclerView partidas = tela.findViewById(R.id.lstPartidas);
        List<String> jogos = new ArrayList<>();
        // getChildCount counts only the rows laid out, so the list must be tall enough for all
        // seven matches to be present.
        for (int i = 0; i < partidas.getChildCount(); i++) {
            jogos.add(textos(partidas.getChildAt(i).findViewById(R.id.txtPartidaId)));
        }
        assertEquals(List.of("Jogo 5", "Jogo 21", "Jogo 37", "Jogo 50", "Jogo 57", "Jogo 61", "Jogo 64"), jogos);
    }

    @Test
    public void vagaSemPaisMostraOCodigoESemEscolhaDeFavorita() {
        // como numa instalação nova que ainda não conseguiu importar os países
        List<Pais> paises = PaisVirtual.listPaises;
        ServidorSubstituto.parar();
        // An empty list makes C1 resolve to no country.
        PaisVirtual.carregarDados(new ArrayList<>());
        try {
            EquipeCompletaActivity tela = abrirEquipe("C1");
            // Without a country the title is built from the slot code.
            assertEquals("Time C1", tela.getSupportActionBar().getTitle());
            assertEquals(View.GONE, tela.findViewById(R.id.rdoGrpEquipeFavorita).getVisibility());
            assertEquals(View.GONE, tela.findViewById(R.id.txtEquipeFavorita).getVisibility());
            RecyclerView partidas = tela.findViewById(R.id.lstPartidas);
            assertTrue(textos(partidas.getChildAt(0)).contains("Time C1"));
        } finally {
            // The list is restored before the server restarts, and both happen even when an
            // assertion fails.
            PaisVirtual.carregarDados(paises);
            ServidorSubstituto.iniciar();
        }
    }
}
