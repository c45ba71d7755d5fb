/*
 * Fills the about screen: the app version from the package info, four texts underlined so they
 * look like links, and an HTML notice from a string resource loaded into a WebView. onClick
 * chooses by the clicked view's id whether to compose an email or open a web page, and both
 * helpers start an external app only when one can handle the Intent.
 */
package com.bellevia.copamundo.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellevia.copamundo.R;

/**
 * Classe referente ao módulo que apresenta informações sobre o aplicativo.
 *
 */
public class SobreActivity extends CopaMundoBaseActivity {

	/**
	 * Passed to WebView.loadData as the MIME type of the notice.
	 */
	private static final String CABECALHO_HTML = "text/html; charset=utf-8";

	private static final String CODIFICACAO_HTML = "utf-8";

	private static final String ID_BLOCO_ANUNCIO = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	public SobreActivity() {
		super(R.layout.activity_sobre, R.id.nav_sobre, ID_BLOCO_ANUNCIO);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		PackageInfo pInfo;

		try {
			// The app's own package name is always installed, so the checked exception is rethrown
			// unchecked instead of handled.
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}

		TextView txtVersao = (TextView) findViewById(R.id.txtVersao);
		// The version name fills the app_versao format string.
		txtVersao.setText(getString(R.string.app_versao, pInfo.versionName));

		TextView txtEmailBelleVia = (TextView) findViewById(R.id.txtEmailBelleVia);
		// OR-ing keeps the existing paint flags and adds underlining.
		txtEmailBelleVia.setPaintFlags(txtEmailBelleVia.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		TextView txtEmailJessica = (TextView) findViewById(R.id.txtEmailJessica);
		txtEmailJessica.setPaintFlags(txtEmailJessica.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		TextView txtSiteJessica = (TextView) findViewById(R.id.txtSiteJessica);
		txtSiteJessica.setPaintFlags(txtSiteJessica.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		TextView txtIcons8 = (TextView) findViewById(R.id.txtSiteIcons8);
		txtIcons8.setPaintFlags(txtIcons8.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


		WebView webObservacao = (WebView) findViewById(R.id.webObservacao);

		webObservacao.setVerticalScrollBarEnabled(false);

		webObservacao.loadData(getString(R.string.appNaoOficial), CABECALHO_HTML, CABECALHO_HTML);

	}

	/**
	 * Clicks on views with other ids do nothing.
	 */
	public void onClick(View view) {

		if (view.getId() == R.id.txtEmailJessica) {

			escreverEmail("contato@designer.example");

		}
		else if (view.getId() == R.id.txtEmailBelleVia) {

			escreverEmail("contato@desenvolvedor.example");

		}
		else if (view.getId() == R.id.txtSiteJessica) {
			openWebPage("http://www.designer.example");
		}
		else if (view.getId() == R.id.txtSiteIcons8) {
			openWebPage("https://icons8.com/");
		}

	}

	private void escreverEmail(String email) {
		// SENDTO with a bare mailto: URI limits handlers to email apps; the recipient goes in
		// EXTRA_EMAIL, which takes an array.
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:"));

		String[] para = new String[] { email };

		intent.putExtra(Intent.EXTRA_EMAIL, para);

		// A null result means no app can handle the Intent; skipping startActivity avoids an
		// ActivityNotFoundException.
		if (intent.resolveActivity(getPackageManager()) != null)  {
			startActivity(intent);
		}
	}

	private void openWebPage(String url) {
		Uri webpage = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
		// Same check as for email: the browser Intent is started only if some app resolves it.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}

}
