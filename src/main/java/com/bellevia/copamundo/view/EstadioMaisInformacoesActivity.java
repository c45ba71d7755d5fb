/*
 * Web screen for a stadium's external page. It gives its base web activity a WebView and a URL
 * through two overrides, and the URL is read from the URL_ESTADIO extra. onCreate looks up the
 * stadium by the CODIGO_ESTADIO int extra, using 0 when it is absent, to title the action bar.
 */
package com.bellevia.copamundo.view;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.webkit.WebView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Estadio;
import com.bellevia.copamundo.persistence.virtual.EstadioVirtual;

public class EstadioMaisInformacoesActivity extends CopaMundoWebBaseActivity {

	public static final String URL = "URL_ESTADIO";
	public static final String CODIGO_ESTADIO = "CODIGO_ESTADIO";

	private static final String ID_BLOCO_ANUNCIO = "***REMOVED***";

	public Estadio estadio;

	public EstadioMaisInformacoesActivity() {
        super(R.layout.activity_estadio_mais_informacoes, ID_BLOCO_ANUNCIO);
    }

	@Override
	protected WebView getWebView() {
		return (WebView) findViewById(R.id.webEstadioMaisInformacoes);
	}

	@Override
	protected String getUrl() {
		// Returns null when the extra is missing, as Intent.getStringExtra does.
		return getIntent().getStringExtra(EstadioMaisInformacoesActivity.URL);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int codigoEstadio = getIntent().getIntExtra(CODIGO_ESTADIO, 0);
		estadio = EstadioVirtual.mapEstadios.get(codigoEstadio);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(estadio.nome);
	}

}
