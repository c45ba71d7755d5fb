/*
 * Fetches scorer-ranking goals newer than the latest stored timestamp, saves any that come back
 * and returns the list; IO and null-pointer failures are logged and rethrown.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.content.Context;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.endpoint.model.GolArtilharia;
import com.bellevia.copamundo.endpoint.model.GolArtilhariaCollection;
import com.bellevia.copamundo.persistence.dao.GolArtilhariaDAO;

import java.io.IOException;
import java.util.List;

public class AtualizarGolsArtilhariaUtil {

	private static final String LOG_ATUALIZAR_GOLS_SUCESSO = "ATUALIZAR_GOL_ARTILHARIA_SUCESSO";

	public static final String NAO_HOUVE_ALTERACAO_NOS_GOLS = "NAO HOUVE ALTERACAO NOS GOLS ARTILHARIA";

	private static final String LOG_TAG_ATUALZIACAO_GOLS = "GOL_ARTILHARIA UPDATED";

	public static List<GolArtilharia> getGols(Context contexto) throws IOException {
		// Builds the shared client only when no other sync code has done so.
		if (EndpointUtil.endpoint == null) {
			// httpTransport, jsonFactory and credential can be used for specific project needs
			Endpoint.Builder builder = new Endpoint.Builder(AndroidHttp.newCompatibleTransport(),
					new AndroidJsonFactory(), null)
					.setRootUrl("https://api.placar-app.example/_ah/api/");
			EndpointUtil.endpoint = builder.build();
		}

		try {
			// Asking only for records after this timestamp keeps each request incremental.
			long timestampUltimaAtualizacao = GolArtilhariaDAO.obterTimestampMaisRecente(contexto);

			GolArtilhariaCollection golArtilhariaCollection =
					EndpointUtil.endpoint.atualizarGolsArtilharia(timestampUltimaAtualizacao).execute();

			List<GolArtilharia> listGolssRetornados = golArtilhariaCollection.getItems();

			// A null or empty list means no changes; nothing is saved in that case.
			if (listGolssRetornados != null && listGolssRetornados.size() > 0) {
				GolArtilhariaDAO.salvar(contexto, listGolssRetornados);
				Log.i(LOG_TAG_ATUALZIACAO_GOLS, LOG_ATUALIZAR_GOLS_SUCESSO);
			} else {
				Log.i(LOG_TAG_ATUALZIACAO_GOLS, NAO_HOUVE_ALTERACAO_NOS_GOLS);
			}
			Log.i(LOG_TAG_ATUALZIACAO_GOLS, LOG_ATUALIZAR_GOLS_SUCESSO);

			// May return null or an empty list, so callers must handle both.
			return listGolssRetornados;
		} catch (IOException e) {
			Log.e(LOG_TAG_ATUALZIACAO_GOLS, e.getMessage(), e);
			throw e;
		} catch (NullPointerException e) {
			Log.e(LOG_TAG_ATUALZIACAO_GOLS, e.getMessage(), e);
			throw e;
		}
	}

}
