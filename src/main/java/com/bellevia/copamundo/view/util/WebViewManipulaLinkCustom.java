/*
 * Intercepts every link the WebView would follow and reports it to one click listener instead of
 * loading it.
 */
package com.bellevia.copamundo.view.util;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewManipulaLinkCustom extends WebViewClient {

    private View.OnClickListener listener;

    public WebViewManipulaLinkCustom(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Older string-based overload; its parsed Uri goes to the same handler as the request-based
     * one below.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        return handleUri(view, uri);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final Uri uri = request.getUrl();
        return handleUri(view, uri);
    }

    /**
     * Returning true cancels the navigation; the uri is unused, so the listener learns only which
     * view was clicked.
     */
    private boolean handleUri(final WebView view, final Uri uri) {
        listener.onClick(view);//Call method in Interface
        return true;
    }

}
