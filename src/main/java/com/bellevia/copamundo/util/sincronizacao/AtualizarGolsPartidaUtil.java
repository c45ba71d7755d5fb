/*
 * Fetches goals of one match newer than the latest timestamp stored for that match number, saves
 * any that come back and returns the list; IO and null-pointer failures are logged and rethrown.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.content.Context;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.endpoint.model.Gol;
import com.bellevia.copamundo.endpoint.model.GolCollection;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.dao.GolDAO;

import java.io.IOException;
import java.util.List;

public class AtualizarGolsPartidaUtil {

	private static final String LOG_ATUALIZAR_GOLS_SUCESSO = "ATUALIZAR_GOLS_SUCESSO";

	public static final String NAO_HOUVE_ALTERACAO_NOS_GOLS = "NAO HOUVE ALTERACAO NOS GOLS";

	private static final String LOG_ERRO_ATUALIZAR_GOLS = "ERRO_ATUALIZAR_GOLS";

	private static final String LOG_TAG_ATUALZIACAO_GOLS = "ATUALZIACAO_GOLS";

	public static List<Gol> getGols(Partida partida, Context contexto) throws IOException {
		// Builds the shared client only when no other sync code has done so.
		if (EndpointUtil.endpoint == null) {
			// httpTransport, jsonFactory and credential can be used for specific project needs
			Endpoint.Builder builder = new Endpoint.Builder(AndroidHttp.newCompatibleTransport(),
					new AndroidJsonFactory(), null)
					.setRootUrl("https://api.placar-app.example/_ah/api/");
			EndpointUtil.endpoint = builder.build();
		}

		try {
			// Per-match timestamp, so goals of other matches do not affect what is requested.
			long timestampUltimaAtualizacao = GolDAO.obterTimestampMaisRecentePorPartida(partida.numero, contexto);

			GolCollection golCollection =
					EndpointUtil.endpoint.atualizarGolsPartida((long) partida.numero, timestampUltimaAtualizacao)
							.execute();

			List<Gol> listGolssRetornados = golCollection.getItems();

			// A null or empty list means no new goals; nothing is saved.
			if (listGolssRetornados != null && listGolssRetornados.size() > 0) {
				GolDAO.salvar(contexto, listGolssRetornados);
				Log.i(LOG_TAG_ATUALZIACAO_GOLS, LOG_ATUALIZAR_GOLS_SUCESSO);
			} else {
				Log.i(LOG_TAG_ATUALZIACAO_GOLS, NAO_HOUVE_ALTERACAO_NOS_GOLS);
			}
			Log.i(LOG_TAG_ATUALZIACAO_GOLS, LOG_ATUALIZAR_GOLS_SUCESSO);

			// May be null or empty; callers must handle both.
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
