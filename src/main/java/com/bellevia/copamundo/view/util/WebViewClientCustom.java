/*
 * Ties a WebView's page loads to the activity operator: the toolbar progress bar is shown when a
 * page starts loading, the sync progress bar is hidden when it finishes, and a long toast reports
 * no internet if the operator is offline then.
 */
package com.bellevia.copamundo.view.util;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bellevia.copamundo.R;

/**
 * Classe que exibe o progressobar aguardando o carregamento da página.
 * Quando a página é completada a ProgressBar some.
 */
public class WebViewClientCustom extends WebViewClient {


    CopaMundoActivityOperator activityOperator;

    public WebViewClientCustom(CopaMundoActivityOperator activityOperator){
        this.activityOperator = activityOperator;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activityOperator.exibirBarraProgressoToolBar();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activityOperator.ocultarBarraProgressoSincronizacaoDados();
        // Checked only after loading ends, so the bar is hidden before any offline warning
        // appears.
        if (!activityOperator.isOnline()) {
            Toast toastSemInternet = Toast.makeText(activityOperator.activity, R.string.sem_internet, Toast.LENGTH_LONG);
            toastSemInternet.show();
        }
    }

}
