/*
 * Fetches the goals of one match from the remote endpoint, stores any it receives in the local
 * database through GolDAO, and returns the list to the caller. The endpoint client is held in the
 * static field EndpointUtil.endpoint, which the import tasks share, and it is built here on first
 * use if none exists yet.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.content.Context;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.endpoint.model.Gol;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.dao.GolDAO;

import java.io.IOException;
import java.util.List;

public class ImportarGolsPartidaUtil {

    private static final String LOG_IMPORTAR_GOLS_SUCESSO = "IMPORTAR_GOLS_SUCESSO";
    private static final String LOG_ERRO_IMPORTAR_GOLS = "ERRO_IMPORTAR_GOLS";

    /**
     * Runs the network call on the calling thread. The result may be null or empty, and in that
     * case nothing is written.
     */
    public static List<Gol> getGols(Partida partida, Context context) throws IOException {
        if(EndpointUtil.endpoint == null) {
            Endpoint.Builder builder = new Endpoint.Builder(AndroidHttp.newCompatibleTransport(),
                    new AndroidJsonFactory(), null)
                    .setRootUrl("https://backend-dot-world-cup-server.appspot.com/_ah/api/");
            EndpointUtil.endpoint = builder.build();
        }

        List<Gol> listGolssRetornados = null;
        try {
            // The match number is widened to long for the request, so a match numbered 5 asks the
            // server for the goals of match 5.
            listGolssRetornados = EndpointUtil.endpoint
                    .importarGolsPartida((long) partida.numero).execute().getItems();

            if(listGolssRetornados != null && !listGolssRetornados.isEmpty()) {
                GolDAO.inserir(context, listGolssRetornados);
            }

            Log.i(LOG_IMPORTAR_GOLS_SUCESSO, LOG_IMPORTAR_GOLS_SUCESSO);
            return listGolssRetornados;
        } catch(Exception exception) {
            Log.e(LOG_ERRO_IMPORTAR_GOLS, exception.getMessage(), exception);
            // The exception is logged and then rethrown unchanged, so the caller still decides how
            // to handle the failure.
            throw exception;
        }
    }
}
