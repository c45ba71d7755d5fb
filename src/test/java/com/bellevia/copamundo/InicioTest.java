/*
 * Checks the start screen's buttons and the drawer's rate and share actions. Without a favourite
 * team, the buttons open matches, news and teams. With France as favourite, the start screen lists
 * France's matches and 'see more' opens that team by its slot code. Rating opens the store app, or
 * its web page when no store app can handle the intent. Sharing sends the store page address as
 * plain text.
 */
package com.bellevia.copamundo;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.EquipeCompletaActivity;
import com.bellevia.copamundo.view.EquipesActivity;
import com.bellevia.copamundo.view.InicialActivity;
import com.bellevia.copamundo.view.NoticiasActivity;
import com.bellevia.copamundo.view.PartidasActivity;

import org.junit.Test;

import static com.bellevia.copamundo.TelaBusca.comTexto;
import static com.bellevia.copamundo.TelaBusca.iniciada;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Início e as ações do menu lateral que não abrem telas do app. */
public class InicioTest extends AppTeste {

    /**
     * Store-app URI used first by the rate action.
     */
    private static final String LOJA = "market://details?id=com.bellevia.copamundo";
    /**
     * Web page used when the store URI cannot be opened, and the link that sharing must contain.
     */
    private static final String PAGINA_LOJA = "https://play.google.com/store/apps/details?id=com.bellevia.copamundo";

    @Test
    public void semFavoritaOsBotoesAbremPartidasNoticiasEEquipes() {
        InicialActivity inicio = abrir(InicialActivity.class);
        // With no favourite, the favourite-matches section is hidden.
        assertEquals(View.GONE, inicio.findViewById(R.id.lytPartidasEquipeFavorita).getVisibility());

        comTexto(inicio, context.getString(R.string.verMaisPartidas)).performClick();
        iniciada(inicio, PartidasActivity.class);
        comTexto(inicio, context.getString(R.string.verMaisNoticias)).performClick();
        iniciada(inicio, NoticiasActivity.class);
        comTexto(inicio, context.getString(R.string.definirEquipesFavoritas)).performClick();
        iniciada(inicio, EquipesActivity.class);
    }

    @Test
    public void equipeFavoritaTemSuasPartidasNoInicioEVerMaisAbreAEquipe() {
        // The first opening loads the data. The favourite is then set and a second opening shows
        // it.
        abrir(InicialActivity.class);
        PropriedadesUtil.adicionarPaisFavorito(context, "FR");
        InicialActivity inicio = abrir(InicialActivity.class);

        // With a favourite set, the prompt to choose favourites is hidden.
        assertEquals(View.GONE, inicio.findViewById(R.id.lytDefinirEquipesFavoritas).getVisibility());
        assertEquals("Partidas: France", ((TextView) inicio.findViewById(R.id.txtEquipeFavorita)).getText().toString());
        RecyclerView partidas = inicio.findViewById(R.id.lstPartidasEquipeFavorita);
        // The first row is the final, so the favourite's matches are listed with the latest first.
        assertEquals("Jogo 64 Final France 4-2 Veja como foi Croatia", TelaBusca.textos(partidas.getChildAt(0)));

        comTexto(inicio, context.getString(R.string.verMaisPartidas)).performClick();
        // With a favourite, 'see more' opens that team rather than the matches screen, passing
        // slot code C1.
        assertEquals("C1", iniciada(inicio, EquipeCompletaActivity.class).getStringExtra(EquipeCompletaActivity.CODIGO_EQUIPE));
    }

    @Test
    public void avaliarAbreALojaOuSuaPaginaQuandoNaoHaLoja() {
        InicialActivity inicio = abrir(InicialActivity.class);
        Menu menu = ((NavigationView) inicio.findViewById(R.id.navigationApp)).getMenu();

        // With the default shadow, which does not check for handlers, the market URI is started as
        // is.
        menu.performIdentifierAction(R.id.nav_avaliar, 0);
        Intent loja = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, loja.getAction());
        assertEquals(LOJA, loja.getDataString());

        // sem app da loja, só um navegador: startActivity recusa o market://
        shadowOf(inicio.getApplication()).checkActivities(true);
        // After the web page is registered, the start of the store URI is refused and the action
        // falls back to the page.
        TelaBusca.atender(context, new Intent(Intent.ACTION_VIEW, Uri.parse(PAGINA_LOJA)));
        menu.performIdentifierAction(R.id.nav_avaliar, 0);
        assertEquals(PAGINA_LOJA, shadowOf(inicio).getNextStartedActivity().getDataString());
    }

    @Test
    public void compartilharEnviaOEnderecoDaLoja() {
        InicialActivity inicio = abrir(InicialActivity.class);
        ((NavigationView) inicio.findViewById(R.id.navigationApp)).getMenu().performIdentifierAction(R.id.nav_compartilhar, 0);

        Intent envio = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        // A text/plain send is required so any sharing app can receive the link.
        assertEquals("text/plain", envio.getType());
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).contains(PAGINA_LOJA));
    }
}
