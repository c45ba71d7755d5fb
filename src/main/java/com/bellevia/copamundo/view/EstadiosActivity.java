/*
 * Lists all stadiums as tappable rows. onCreate starts an AsyncTask whose background step calls
 * carregarNomesEstadios and then sorts EstadioVirtual.listEstadios by name. Its UI-thread step
 * inflates one module_estadio row per stadium into content_estadios. A progress bar is shown
 * before the task and closed after it, whether or not loading succeeded.
 */
package com.bellevia.copamundo.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Estadio;
import com.bellevia.copamundo.persistence.virtual.EstadioVirtual;
import com.bellevia.copamundo.view.util.EstadioOnClickLiestener;

import java.util.Collections;
import java.util.Comparator;

/**
 * An {@link EstadiosActivity} that displays tournament estadios.
 */
public class EstadiosActivity extends CopaMundoBaseActivity {


	private static final String ID_BLOCO_ANUNCIO = "***REMOVED***";

    public EstadiosActivity() {
        super(R.layout.activity_estadios, R.id.navEstadios, ID_BLOCO_ANUNCIO);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		carregarActivity();
	}

	private void carregarActivity() {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
			}

			@Override
			protected Boolean doInBackground(Void... objects) {
				boolean sucesso = false;
				try {
					carregarDados();

					sucesso = true;

				} catch (Exception ex) {
					// A failure returns false, so no rows are added, but the progress bar still
					// closes.
					Log.e("ERRO", ex.getMessage(), ex);
				}

				return sucesso;
			}

			@Override
			protected void onPostExecute(Boolean resultado) {
				try {
					super.onPostExecute(resultado);
					if (resultado) {
						carregarVisualizacao();
					}

					copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();

				} catch (RuntimeException ex) {
					Log.e("ERRO_INESPERADO", ex.getMessage(), ex);
				}
			}
		};

		// Runs on the thread pool rather than the serial default executor.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	private void carregarVisualizacao() {
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout lytContentEstadios = (LinearLayout) findViewById(R.id.content_estadios);

		// Rows follow the order of listEstadios as sorted in carregarDados, and each row gets its
		// own EstadioOnClickLiestener bound to that stadium.
		for (Estadio estadio : EstadioVirtual.listEstadios) {
			// The row is inflated with the container as parent for its layout params but is not
			// attached, because addView below attaches it with match-parent width and wrap-content
			// height.
			LinearLayout lytEstadio = (LinearLayout) inflater.inflate(R.layout.module_estadio, lytContentEstadios, false);

			ImageView imgEstadio = (ImageView) lytEstadio.findViewById(R.id.imgEstadio);
			carregarImagemEstadio(imgEstadio, estadio);

			TextView txtNome = (TextView) lytEstadio.findViewById(R.id.txtNomeEstadio);
			txtNome.setText(estadio.nome);

			EstadioOnClickLiestener listener = new EstadioOnClickLiestener(estadio, this);
			lytEstadio.setOnClickListener(listener);

			lytContentEstadios.addView(lytEstadio, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	private void carregarDados() {
		// Called before the sort, which then reorders the shared static list in place by nome,
		// ascending.
		carregarNomesEstadios();

		Collections.sort(EstadioVirtual.listEstadios, new Comparator<Estadio>() {
			public int compare(Estadio estadio1, Estadio estadio2) {
				return estadio1.nome.compareTo(estadio2.nome);
			}
		});
	}

}
