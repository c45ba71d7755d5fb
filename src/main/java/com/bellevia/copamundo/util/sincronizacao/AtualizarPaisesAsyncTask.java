/*
 * Runs an incremental country update off the main thread. onPreExecute marks the shared update
 * status as in progress and tells the last shown screen that an update is starting. doInBackground
 * asks the remote endpoint for countries newer than the latest locally stored timestamp, in the
 * device language, saves them and reloads the in-memory country cache. onPostExecute records
 * success or failure and hands the result and the returned countries to the screen. The endpoint
 * client is the static EndpointUtil.endpoint, built by whichever task needs it first.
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
import com.bellevia.copamundo.persistence.dao.PaisDAO;
import com.bellevia.copamundo.persistence.virtual.PaisVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

import java.util.List;
import java.util.Locale;

/**
 * Type parameters mean no input, no progress, and a Boolean that is true only if the whole
 * fetch-and-save block finished without throwing.
 */
public class AtualizarPaisesAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private static final String LOG_ERRO_ATUALIZAR_PAISES = "ERRO_ATUALIZAR_PAISES";
    private static final String LOG_ATUALIZAR_DADOS_SUCESSO = "ATUALIZAR_DADOS_SUCESSO";
    private static final String LOG_IDIOMA = "IDIOMA";

    private Context context;
    /**
     * Caller-supplied tag that is only passed on to aposAtualizacaoDados; the push message service
     * passes 0.
     */
    private short origemRequisicaoAtualziacao;
    /**
     * Written in doInBackground and read afterwards in onPostExecute. It stays null if the request
     * throws before assignment, and it may be null or empty when the server returns nothing.
     */
    private List<Pais> listPaisesRetornados;

    public AtualizarPaisesAsyncTask(Context context, short origemRequisicaoAtualziacao) {
        this.context = context;
        this.origemRequisicaoAtualziacao = origemRequisicaoAtualziacao;
    }

    /**
     * Runs on the UI thread before the background work. Status 1 is written even when no screen is
     * shown, so readers of the status see the request as pending.
     */
    @Override
    protected void onPreExecute() {

        // 1 = requisicao em andamento
        PropriedadesUtil.setStatusUltimaRequisicaoAtualizacao(context, 1);

        // Only screens extending CopaMundoBaseActivity get the callback. The static reference is
        // read again inside the Runnable, so the check applies to whatever screen is current when
        // it runs.
        if (CopaMundoActivityOperator.ultimaActivityExibida != null) {
            CopaMundoActivityOperator.ultimaActivityExibida.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Activity ultimaActivityExibida = CopaMundoActivityOperator.ultimaActivityExibida;
                    if (ultimaActivityExibida instanceof CopaMundoBaseActivity) {
                        CopaMundoBaseActivity copaMundoBaseActivity = (CopaMundoBaseActivity) ultimaActivityExibida;
                        copaMundoBaseActivity.copaMundoActivityOperator.antesAtualizacaoDados();
                    }
                }
            });
        }
    }

    /**
     * Any exception from building the request, the network, parsing or the DAO is caught here and
     * becomes false, so the task never fails out of the background thread.
     */
    @Override
    protected Boolean doInBackground(Void... params) {

        if (EndpointUtil.endpoint == null) {
            Endpoint.Builder builder = new Endpoint.Builder(
                    AndroidHttp.newCompatibleTransport(),
                    new AndroidJsonFactory(), null)
                    .setRootUrl("https://sync.example/_ah/api/");

            EndpointUtil.endpoint = builder.build();
        }

        Boolean retorno;

        try {

            // Sent along with the language so the request is tied to what is already stored
            // locally.
            long timestampUltimaAtualizacao = PaisDAO.obterTimestampMaisRecente(context);
            // ISO language code of the default locale, such as "pt" or "en", passed as the first
            // argument of atualizarDados.
            String idioma = Locale.getDefault().getLanguage();
            Log.i(LOG_IDIOMA, idioma);
            listPaisesRetornados = EndpointUtil.endpoint.atualizarDados(idioma,
                    timestampUltimaAtualizacao).execute().getItems();

            // A null or empty reply saves nothing but still counts as success below. After saving,
            // every country is re-read from the database, not just the returned ones, so the cache
            // holds the merged result.
            if (listPaisesRetornados != null && !listPaisesRetornados.isEmpty()) {
                PaisDAO.salvar(context, listPaisesRetornados);

                List<Pais> listTodosPaises = PaisDAO.obterTodos(context);
                PaisVirtual.carregarDados(listTodosPaises);
            }

            Log.i(LOG_ATUALIZAR_DADOS_SUCESSO, LOG_ATUALIZAR_DADOS_SUCESSO);

            // Set even on an empty reply. Because of this, the push message service picks this
            // update task instead of the import task from then on.
            PropriedadesUtil.setPaisesImportados(context, true);
            retorno = true;
        } catch (Exception e) {
            Log.e(LOG_ERRO_ATUALIZAR_PAISES, e.getMessage(), e);
            retorno = false;
        }

        return retorno;
    }

    /**
     * Runs on the UI thread. result selects status 2 or 3, then the screen receives the result,
     * the origin tag and the returned countries, with null in the matches position.
     */
    @Override
    protected void onPostExecute(final Boolean result) {
        // 2 = concluida com sucesso, 3 = concluida com falha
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
                        CopaMundoBaseActivity copaMundoBaseActivity = (CopaMundoBaseActivity) ultimaActivityExibida;
                        copaMundoBaseActivity.copaMundoActivityOperator.aposAtualizacaoDados(result, origemRequisicaoAtualziacao, listPaisesRetornados, null);
                    }
                }
            });
        }
    }
}
