/*
 * Downloads every match from the remote endpoint on a background thread, saves the matches
 * locally, loads them into the in-memory PartidaVirtual data and marks them as imported. The
 * screen that CopaMundoActivityOperator last recorded as shown is notified before and after the
 * work, but only when it is a CopaMundoBaseActivity. The outcome passes from doInBackground to
 * onPostExecute as a Boolean, and the list is kept in a field for the final callback.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.endpoint.model.Partida;
import com.bellevia.copamundo.persistence.dao.PartidaDAO;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

import java.util.List;

public class ImportarPartidasAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    /**
     * Opaque origin code, returned unchanged to aposImportacaoEntidadeIndividual after the import.
     */
    private short origemRequisicaoAtualziacao;
    private static final String LOG_IMPORTAR_PARTIDAS_SUCESSO = "IMPORTAR_PARTIDAS_OK";
    private static final String LOG_ERRO_IMPORTAR_PARTIDAS = "ERRO_IMPORTAR_PARTIDAS";
    /**
     * Written by doInBackground and read by onPostExecute. It is null if the request itself fails,
     * and it holds the fetched matches even when saving them fails.
     */
    private List<Partida> partidas;

    public ImportarPartidasAsyncTask(Context context, short origemRequisicaoAtualziacao) {
        this.context = context;
        this.origemRequisicaoAtualziacao = origemRequisicaoAtualziacao;
    }

    @Override
    protected void onPreExecute() {
        if(CopaMundoActivityOperator.ultimaActivityExibida != null) {
            // The current activity is read inside the runnable because it may change before the
            // runnable runs.
            CopaMundoActivityOperator.ultimaActivityExibida.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Activity activity = CopaMundoActivityOperator.ultimaActivityExibida;
                    if(activity instanceof CopaMundoBaseActivity) {
                        ((CopaMundoBaseActivity)activity).copaMundoActivityOperator.antesImportcaoEntidadeIndividual();
                    }
                }
            });
        }
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        // The client is shared with the other imports and built only if it is still missing.
        if(EndpointUtil.endpoint == null) {
            // Com este método assumo que todos os valores de autenticação serão relativos ao aplicativo.
            // Não é necessário adicionar parâmetros
            Endpoint.Builder builder = new Endpoint.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                    .setRootUrl("https://backend-dot-world-cup-server.appspot.com/_ah/api/");
            EndpointUtil.endpoint = builder.build();
        }
        try {
            partidas = EndpointUtil.endpoint.importarPartidas().execute().getItems();
            // A null or empty list is turned into an exception and caught below, so the task
            // returns false and the imported flag stays unset.
            if(partidas != null && !partidas.isEmpty()) {
                PartidaDAO.inserir(context, partidas);
                // Here the in-memory load comes before the flag, so a failure while loading leaves
                // the matches unflagged.
                PartidaVirtual.carregarDados(partidas);

                Log.i(LOG_IMPORTAR_PARTIDAS_SUCESSO, LOG_IMPORTAR_PARTIDAS_SUCESSO);
                PropriedadesUtil.setPartidasImportadas(context, true);
            } else {
                throw new RuntimeException(LOG_ERRO_IMPORTAR_PARTIDAS);
            }

            return true;
        } catch (Exception e) {
            Log.e(LOG_ERRO_IMPORTAR_PARTIDAS, e.getMessage(), e);
            return false;
        }
    }



    @Override
    protected void onPostExecute(Boolean sucesso) {
        // Runs on the main thread. The matches go in the fourth argument and null in the countries
        // slot.
        Activity activity = CopaMundoActivityOperator.ultimaActivityExibida;

        if(activity instanceof CopaMundoBaseActivity) {
            ((CopaMundoBaseActivity)activity).copaMundoActivityOperator.aposImportacaoEntidadeIndividual(sucesso, this.origemRequisicaoAtualziacao, null, partidas);
        }
    }
}
