/*
 * Performs the first full download of countries and matches. onPreExecute tells the last shown
 * screen an import is starting. doInBackground fetches both lists in one importarDadosV2 call for
 * the device language, inserts them and loads the in-memory caches. onPostExecute passes the
 * Boolean outcome to the screen. Unlike the update tasks, it writes no request status and inserts
 * instead of saving.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.endpoint.model.Dados;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.endpoint.model.Partida;
import com.bellevia.copamundo.persistence.dao.PaisDAO;
import com.bellevia.copamundo.persistence.dao.PartidaDAO;
import com.bellevia.copamundo.persistence.virtual.PaisVirtual;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

import java.util.List;
import java.util.Locale;

public class ImportarDadosAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private static final String LOG_ERRO_IMPORTAR_DADOS = "ERRO_IMPORTAR_DADOS";
    private static final String LOG_IMPORTAR_PAISES_SUCESSO = "IMPORTAR_PAISES_SUCESSO";
    private static final String LOG_IMPORTAR_PARTIDAS_SUCESSO = "IMPORTAR_PARTIDAS_OK";
    private static final String LOG_IDIOMA = "IDIOMA";

    private Context context;
    /**
     * Whole server reply holding both lists. It is only read inside doInBackground.
     */
    private Dados dados;

    public ImportarDadosAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {

        // The callback goes through runOnUiThread after re-reading the current screen, and only a
        // CopaMundoBaseActivity receives it.
        if (CopaMundoActivityOperator.ultimaActivityExibida != null) {
            CopaMundoActivityOperator.ultimaActivityExibida.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Activity ultimaActivityExibida = CopaMundoActivityOperator.ultimaActivityExibida;
                    if (ultimaActivityExibida instanceof CopaMundoBaseActivity) {
                        CopaMundoBaseActivity copaMundoBaseActivity = (CopaMundoBaseActivity) ultimaActivityExibida;
                        copaMundoBaseActivity.copaMundoActivityOperator.antesImportacaoDados();
                    }
                }
            });
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        // Reuses the shared client if an update task or the goals import already built it.
        if (EndpointUtil.endpoint == null) {
            Endpoint.Builder builder = new Endpoint.Builder(
                    AndroidHttp.newCompatibleTransport(),
                    new AndroidJsonFactory(), null)
                    .setRootUrl("https://sync.example/_ah/api/");

            EndpointUtil.endpoint = builder.build();
        }

        Boolean retorno;

        try {

            String idioma = Locale.getDefault().getLanguage();
            Log.i(LOG_IDIOMA, idioma);
            // One request returns everything, so no local timestamp is sent.
            dados = EndpointUtil.endpoint.importarDadosV2(idioma).execute();

            List<Pais> listPaisesRetornados = dados.getPaises();
            List<Partida> listPartidasRetornadas = dados.getPartidas();

            // A null or empty list is treated as an error: the thrown exception lands in the catch
            // and the task returns false. Countries are inserted and flagged before matches are
            // checked, so an empty match list still leaves countries stored and flagged while the
            // result is false.
            if (listPaisesRetornados != null && !listPaisesRetornados.isEmpty()) {
                PaisDAO.inserir(context, listPaisesRetornados);
                Log.i(LOG_IMPORTAR_PAISES_SUCESSO, LOG_IMPORTAR_PAISES_SUCESSO);

                PropriedadesUtil.setPaisesImportados(context, true);

            } else {
                throw new RuntimeException(LOG_ERRO_IMPORTAR_DADOS);
            }

            if (listPartidasRetornadas != null && !listPartidasRetornadas.isEmpty()) {
                PartidaDAO.inserir(context, listPartidasRetornadas);
                Log.i(LOG_IMPORTAR_PARTIDAS_SUCESSO, LOG_IMPORTAR_PARTIDAS_SUCESSO);

                PropriedadesUtil.setPartidasImportadas(context, true);
            } else {
                throw new RuntimeException(LOG_ERRO_IMPORTAR_DADOS);
            }

            // Caches are filled only after both inserts succeed, straight from the returned lists
            // without re-reading the database.
            PaisVirtual.carregarDados(listPaisesRetornados);
            PartidaVirtual.carregarDados(listPartidasRetornadas);

            retorno = true;
        } catch (Exception e) {
            Log.e(LOG_ERRO_IMPORTAR_DADOS, e.getMessage(), e);
            retorno = false;
        }

        return retorno;
    }

    /**
     * Already on the UI thread, so the screen is called directly. A null screen gets no callback,
     * because instanceof is false for null.
     */
    @Override
    protected void onPostExecute(final Boolean result) {
        Activity ultimaActivityExibida = CopaMundoActivityOperator.ultimaActivityExibida;
        if (ultimaActivityExibida instanceof CopaMundoBaseActivity) {
            CopaMundoBaseActivity copaMundoBaseActivity = (CopaMundoBaseActivity) ultimaActivityExibida;
            copaMundoBaseActivity.copaMundoActivityOperator.aposImportacaoDados(result);
        }
    }
}
