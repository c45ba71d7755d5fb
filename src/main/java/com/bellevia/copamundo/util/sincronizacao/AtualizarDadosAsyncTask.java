/*
 * Runs a two-stage background sync, countries then matches, each asking the server only for
 * records newer than the latest stored timestamp. Returned records are saved and the in-memory
 * caches are rebuilt from the full database lists; any exception ends the task with false, and a
 * failed country stage skips the match stage. Before and after, the stored status is set (1
 * running, 2 done, 3 error) and the last shown activity's operator is notified, the second time
 * with the result, origin code and both returned lists. The endpoint client in EndpointUtil is
 * built lazily and shared with the other sync utilities.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.endpoint.model.PaisCollection;
import com.bellevia.copamundo.endpoint.model.Partida;
import com.bellevia.copamundo.endpoint.model.PartidaCollection;
import com.bellevia.copamundo.persistence.dao.PaisDAO;
import com.bellevia.copamundo.persistence.dao.PartidaDAO;
import com.bellevia.copamundo.persistence.virtual.PaisVirtual;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

import java.util.List;
import java.util.Locale;

public class AtualizarDadosAsyncTask extends AsyncTask<Void, Void, Boolean> {

	private static final String LOG_ATUALIZAR_PAISES_SUCESSO = "ATUALIZAR_PAISES_OK";

	private static final String LOG_ATUALIZAR_PARTIDAS_SUCESSO = "ATUALIZAR_PARTIDAS_OK";

	private static final String LOG_ERRO_ATUALIZAR_PAISES = "ERRO_ATUALIZAR_PAISES";

	private static final String LOG_ERRO_ATUALIZAR_PARTIDAS = "ERRO_ATUALIZAR_PARTIDAS";

	private static final String LOG_ERRO_EXIBIR_NOTIFICACAO = "ERRO_EXIBIR_NOTIFICACAO";

	private static final String LOG_IDIOMA = "IDIOMA";

	/**
	 * Kept as fields so onPostExecute can hand them to the activity; they stay null for a stage
	 * that failed before receiving a response or never ran.
	 */
	private List<Pais> listPaisesRetornados;

	private List<Partida> listPartidasRetornadas;

	/**
	 * Passed unchanged to aposAtualizacaoDados.
	 */
	private short origemRequisicaoAtualziacao;

	private Context context;

	public AtualizarDadosAsyncTask(Context context, short origemRequisicaoAtualziacao) {
		this.context = context;
		this.origemRequisicaoAtualziacao = origemRequisicaoAtualziacao;
	}

	@Override
	protected void onPreExecute() {
		// status 1: atualizacao em curso
		PropriedadesUtil.setStatusUltimaRequisicaoAtualizacao(context, 1);

		// With no activity recorded the UI is simply not notified; since this runs on the main
		// thread, runOnUiThread executes the runnable at once.
		if (CopaMundoActivityOperator.ultimaActivityExibida != null) {
			CopaMundoActivityOperator.ultimaActivityExibida.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					Activity ultimaActivityExibida = CopaMundoActivityOperator.ultimaActivityExibida;

					if (ultimaActivityExibida instanceof CopaMundoBaseActivity) {
						((CopaMundoBaseActivity) ultimaActivityExibida).copaMundoActivityOperator.antesAtualizacaoDados();
					}
				}
			});

		}

	}

	@Override
	protected Boolean doInBackground(Void... params) {

		// Built only once; later tasks and the lineup and goal utilities reuse the same client.
		if (EndpointUtil.endpoint == null) {
			// httpTransport, jsonFactory and credential can be used for specific
			// project needs
			Endpoint.Builder builder = new Endpoint.Builder(AndroidHttp.newCompatibleTransport(),
					new AndroidJsonFactory(), null)
					.setRootUrl("https://api.placar-app.example/_ah/api/");

			EndpointUtil.endpoint = builder.build();
		}

		// executa atualizacao paises
		long timestampUltimaAtualizacao;

		try {
			timestampUltimaAtualizacao = PaisDAO.obterTimestampMaisRecente(context);

			// The device language code, e.g. pt for a Portuguese locale, is sent with the country
			// request.
			String idioma = Locale.getDefault().getLanguage();
			Log.i(LOG_IDIOMA, idioma);
			PaisCollection paisCollection = EndpointUtil.endpoint.atualizarPaises(idioma, timestampUltimaAtualizacao)
					.execute();

			listPaisesRetornados = paisCollection.getItems();

			if (listPaisesRetornados != null && !listPaisesRetornados.isEmpty()) {
				PaisDAO.salvar(context, listPaisesRetornados);

				// buscar lista completa no banco agora que a informacao foi atualizada
				List<Pais> listTodosPaises = PaisDAO.obterTodos(context);
				// The cache is rebuilt from every stored country, not just the returned changes.
				PaisVirtual.carregarDados(listTodosPaises);
			}

			Log.i(LOG_ATUALIZAR_PAISES_SUCESSO, LOG_ATUALIZAR_PAISES_SUCESSO);
			// Set even when nothing changed, since an empty response still counts as a successful
			// stage.
			PropriedadesUtil.setPaisesImportados(context, true);

		} catch (Exception e) {
			Log.e(LOG_ERRO_ATUALIZAR_PAISES, e.getMessage(), e);
			// Returning here skips the match stage, so listPartidasRetornadas stays null.
			return false;
		}

		// executa atualizacao partidas
		try {
			timestampUltimaAtualizacao = PartidaDAO.obterTimestampMaisRecente(context);

			PartidaCollection partidaCollection = EndpointUtil.endpoint.atualizarPartidas(timestampUltimaAtualizacao)
					.execute();

			listPartidasRetornadas = partidaCollection.getItems();

			if (listPartidasRetornadas != null && !listPartidasRetornadas.isEmpty()) {
				PartidaDAO.salvar(context, listPartidasRetornadas);

				List<Partida> listTodasPartidas = PartidaDAO.obterTodosIncluiveInativas(context);
				PartidaVirtual.carregarDados(listTodasPartidas);
			}

			Log.i(LOG_ATUALIZAR_PARTIDAS_SUCESSO, LOG_ATUALIZAR_PARTIDAS_SUCESSO);
			// Once set, AtualizadorPartidasUtil starts the update task instead of the full import.
			PropriedadesUtil.setPartidasImportadas(context, true);

		} catch (Exception e) {
			Log.e(LOG_ERRO_ATUALIZAR_PARTIDAS, e.getMessage(), e);
			return false;
		}

		return true;

	}

	@Override
	protected void onPostExecute(final Boolean result) {

		// status 2: finalizada; status 3: erro
		if (result) {
			PropriedadesUtil.setStatusUltimaRequisicaoAtualizacao(context, 2);
		} else {
			PropriedadesUtil.setStatusUltimaRequisicaoAtualizacao(context, 3);

		}

		if (CopaMundoActivityOperator.ultimaActivityExibida != null) {
			CopaMundoActivityOperator.ultimaActivityExibida.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					Activity ultimaActivityExibida = CopaMundoActivityOperator.ultimaActivityExibida;

					if (ultimaActivityExibida instanceof CopaMundoBaseActivity) {
						((CopaMundoBaseActivity) ultimaActivityExibida).copaMundoActivityOperator.aposAtualizacaoDados(
								result, origemRequisicaoAtualziacao, listPaisesRetornados, listPartidasRetornadas);
					}
				}
			});

		}

	}

}
