/*
 * Base for screens that show a single web page. After the base activity is created, the subclass
 * supplies the WebView and the URL. The view gets a WebViewClientCustom built from
 * copaMundoActivityOperator before the page loads.
 */
package com.bellevia.copamundo.view;

import android.os.Bundle;
import android.webkit.WebView;

import com.bellevia.copamundo.view.util.WebViewClientCustom;

public abstract class CopaMundoWebBaseActivity extends CopaMundoBaseActivity {

    public CopaMundoWebBaseActivity(int idContentView, String idPropagandaBanner) {
        super(idContentView, idPropagandaBanner, true);
    }

    protected abstract WebView getWebView();

    protected abstract String getUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = getWebView();
        webView.setWebViewClient(new WebViewClientCustom(copaMundoActivityOperator));
        webView.loadUrl(getUrl());
    }
}
