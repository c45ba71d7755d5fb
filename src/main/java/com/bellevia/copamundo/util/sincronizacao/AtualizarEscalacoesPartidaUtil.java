/*
 * Fetches the lineup data of one match from the server, sending the latest stored timestamps of
 * lineups, complements and referee assignments for that match number so only newer records come
 * back. Each part of the response is saved when present and the whole response is returned; IO and
 * null-pointer failures are logged and rethrown to the caller.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.content.Context;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.endpoint.model.Escalacoes;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.dao.EscalacaoArbitroDAO;
import com.bellevia.copamundo.persistence.dao.EscalacaoComplementoDAO;
import com.bellevia.copamundo.persistence.dao.EscalacaoDAO;

import java.io.IOException;

public class AtualizarEscalacoesPartidaUtil {

	private static final String LOG_ERRO_IMPORTAR_ESCALACOES = "UPDATE_ESCALACOES_BUG";

	private static final String LOG_IMPORTAR_ESCALACOES_SUCESSO = "UPDATE_ESCALACOES_OK";

	public static Escalacoes getEscalacoes(Partida partida, Context contexto) throws IOException {
		// Builds the shared endpoint client only if no other sync code has built it yet.
		if (EndpointUtil.endpoint == null) {
			// httpTransport, jsonFactory and credential can be used for specific project needs
			Endpoint.Builder builder = new Endpoint.Builder(AndroidHttp.newCompatibleTransport(),
					new AndroidJsonFactory(), null)
					.setRootUrl("https://api.placar-app.example/_ah/api/");
			EndpointUtil.endpoint = builder.build();
		}

		try {
			Long timestampUltimaAtualizacaoEscalacao =
					EscalacaoDAO.obterTimestampMaisRecentePorPartida(partida.numero, contexto);

			Long timestampUltimaAtualizacaoEscalacaoArbitro =
					EscalacaoArbitroDAO.obterTimestampMaisRecentePorPartida(partida.numero, contexto);

			Long timestampUltimaAtualizacaoEscalacaoComplemento =
					EscalacaoComplementoDAO.obterTimestampMaisRecentePorPartida(partida.numero, contexto);

			// The complement timestamp is passed before the referee timestamp, in a different
			// order from how they were read.
			Escalacoes escalacoes =
					EndpointUtil.endpoint
							.atualizarEscalacoesPartida((long) partida.numero, timestampUltimaAtualizacaoEscalacao,
									timestampUltimaAtualizacaoEscalacaoComplemento, timestampUltimaAtualizacaoEscalacaoArbitro)
							.execute();

			// A null part means nothing to store for it; the other parts are still saved.
			if (escalacoes.getListEscalacao() != null) {
				EscalacaoDAO.salvar(contexto, escalacoes.getListEscalacao());
			}

			if (escalacoes.getListEscalacaoComplemento() != null) {
				EscalacaoComplementoDAO.salvar(contexto, escalacoes.getListEscalacaoComplemento());
			}

			if (escalacoes.getEscalacaoArbitro() != null) {
				EscalacaoArbitroDAO.salvar(contexto, escalacoes.getEscalacaoArbitro());
			}

			Log.i(LOG_IMPORTAR_ESCALACOES_SUCESSO, LOG_IMPORTAR_ESCALACOES_SUCESSO);

			return escalacoes;

		} catch (IOException e) {
			Log.e(LOG_ERRO_IMPORTAR_ESCALACOES, e.getMessage(), e);
			throw e;
		} catch (NullPointerException e) {
			Log.e(LOG_ERRO_IMPORTAR_ESCALACOES, e.getMessage(), e);
			throw e;
		}
	}

}
