/*
 * Fetches the goal-scorer list from the shared endpoint synchronously on the caller's thread,
 * stores it with GolArtilhariaDAO when it is non-empty, and returns it. I/O and null pointer
 * errors are logged and rethrown to the caller.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.content.Context;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.endpoint.model.GolArtilharia;
import com.bellevia.copamundo.persistence.dao.GolArtilhariaDAO;

import java.io.IOException;
import java.util.List;

public class ImportarGolsArtilhariaUtil {

    private static final String LOG_IMPORTAR_GOLS_SUCESSO = "IMPORTAR_GOL_ARTILHARIA_SUCESSO";
    private static final String LOG_NAO_HA_GOLS = "NAO_HA_GOLS";
    private static final String LOG_TAG_IMPORTACAO_GOLS = "GOL_ARTILHARIA IMPORTED";

    /**
     * Blocks on the network through execute(), so callers must run it off the main thread.
     */
    public static List<GolArtilharia> getGols(Context context) throws IOException {
        if (EndpointUtil.endpoint == null) {
            Endpoint.Builder builder = new Endpoint.Builder(
                    AndroidHttp.newCompatibleTransport(),
                    new AndroidJsonFactory(), null)
                    .setRootUrl("https://sync.example/_ah/api/");

            EndpointUtil.endpoint = builder.build();
        }

        try {
            List<GolArtilharia> listGolssRetornados = EndpointUtil.endpoint.importarGolsArtilharia().execute().getItems();

            // A null or empty reply stores nothing and is returned unchanged, so callers can
            // receive null. The success log is written in both cases.
            if (listGolssRetornados != null && listGolssRetornados.size() > 0) {

                GolArtilhariaDAO.inserir(context, listGolssRetornados);

            } else {
                Log.i(LOG_TAG_IMPORTACAO_GOLS, LOG_NAO_HA_GOLS);
            }

            Log.i(LOG_TAG_IMPORTACAO_GOLS, LOG_IMPORTAR_GOLS_SUCESSO);

            return listGolssRetornados;
        } catch (IOException e) {
            Log.e(LOG_TAG_IMPORTACAO_GOLS, e.getMessage(), e);
            throw e;
        } catch (NullPointerException e) {
            Log.e(LOG_TAG_IMPORTACAO_GOLS, e.getMessage(), e);
            throw e;
        }
    }
}
