/*
 * Shows one full news item in a web view, using the address taken from the intent's URL_NOTICIA
 * extra.
 */
package com.bellevia.copamundo.view;

import android.webkit.WebView;

import com.bellevia.copamundo.R;

public class NoticiaCompletaActivity extends CopaMundoWebBaseActivity
{

    private static final String ID_BLOCO_ANUNCIO = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String URL = "URL_NOTICIA";

    public NoticiaCompletaActivity()
    {
        super(R.layout.activity_noticia_completa, ID_BLOCO_ANUNCIO);
    }

    @Override
    protected WebView getWebView()
    {
        return (WebView) findViewById(R.id.webNoticia);
    }

    @Override
    protected String getUrl()
    {
        // Null when the launching intent carries no such extra.
        return this.getIntent().getStringExtra(URL);
    }

}
