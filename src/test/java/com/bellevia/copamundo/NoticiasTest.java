/*
 * Tests the news screen. Loaded from the feed, it lists five items with title, date and source,
 * and tapping one opens the article URL in a WebView. With the server stopped the list stays empty
 * and a toast says the news could not load.
 */
package com.bellevia.copamundo;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.bellevia.copamundo.view.NoticiaCompletaActivity;
import com.bellevia.copamundo.view.NoticiasActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;

import substituto.ServidorSubstituto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticiasTest extends AppTeste {

    @Test
    public void noticiasDoFeedComDataEFonteAbremAMateria() throws Exception {
        NoticiasActivity tela = abrir(NoticiasActivity.class);
        ViewGroup noticias = tela.findViewById(R.id.content_noticias);
        assertEquals(5, noticias.getChildCount());
        // The expected date uses the app's own mask and the default time zone, so it matches
        // whatever the runner's locale and zone are.
        String data = new SimpleDateFormat(context.getString(R.string.mascaraDataNoticia)).format(Date.from(Instant.parse("2018-07-15T19:30:00Z")));
        assertEquals("Modrić wins the adidas Golden Ball " + data + " FIFA.com", TelaBusca.textos(noticias.getChildAt(0)));

        noticias.getChildAt(0).performClick();
        // Opens the started intent, so the article URL carried in the extra is also tested.
        NoticiaCompletaActivity materia = (NoticiaCompletaActivity) abrirIniciada(tela);
        assertEquals("https://www.fifa.com/worldcup/news/modric-wins-the-adidas-golden-ball",
                shadowOf((WebView) materia.findViewById(R.id.webNoticia)).getLastLoadedUrl());
    }

    @Test
    public void semServidorAvisaQueNaoCarregouAsNoticias() {
        // The finally block restarts the server even if an assertion fails.
        ServidorSubstituto.parar();
        try {
            NoticiasActivity tela = abrir(NoticiasActivity.class);
            assertEquals(0, ((ViewGroup) tela.findViewById(R.id.content_noticias)).getChildCount());
            assertTrue(ShadowToast.showedToast(context.getString(R.string.problemaNoticias)));
        } finally {
            ServidorSubstituto.iniciar();
        }
    }
}
