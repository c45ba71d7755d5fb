/*
 * Runs an incremental match update in the background. It mirrors the country update task but sends
 * only the latest stored match timestamp, with no language. onPreExecute sets status 1 and
 * notifies the last shown screen. doInBackground fetches matches changed since that timestamp,
 * saves them and reloads the in-memory match cache from every stored match, inactive ones
 * included. onPostExecute writes status 2 or 3 and passes the result and the returned matches to
 * the screen.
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

public class AtualizarPartidasAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private static final String LOG_ERRO_ATUALIZAR_PARTIDAS = "ERRO_ATUALIZAR_PARTIDAS";
    private static final String LOG_ATUALIZAR_PARTIDAS_SUCESSO = "ATUALIZAR_PARTIDAS_OK";
    private static final String LOG_ERRO_EXIBIR_NOTIFICACAO = "ERRO_EXIBIR_NOTIFICACAO";

    private Context context;
    /**
     * Opaque tag forwarded unchanged to aposAtualizacaoDados so the screen can tell which caller
     * started the update.
     */
    private short origemRequisicaoAtualziacao;
    /**
     * Holds the server reply between the background step and onPostExecute. It is null when the
     * request throws before assignment.
     */
    private List<Partida> listPartidasRetornadas;

    public AtualizarPartidasAsyncTask(Context context, short origemRequisicaoAtualziacao) {
        this.context = context;
        this.origemRequisicaoAtualziacao = origemRequisicaoAtualziacao;
    }

    /**
     * Called on the UI thread before doInBackground. The status is stored first, so it reads as in
     * progress whether or not a screen is listening.
     */
    @Override
    protected void onPreExecute() {
        // 1 = requisicao em andamento
        PropriedadesUtil.setStatusUltimaRequisicaoAtualizacao(context, 1);

        // The Runnable re-reads the static screen reference and checks its type, so a screen that
        // changed or is not a CopaMundoBaseActivity is skipped.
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
     * The shared endpoint is built here only if no earlier task or call built it. Every failure
     * inside the try ends as false instead of an uncaught exception.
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

            long timestampUltimaAtualizacao = PartidaDAO.obterTimestampMaisRecente(context);
            // getItems() of the reply can be null when the server sends no items, which the check
            // below covers.
            listPartidasRetornadas = EndpointUtil.endpoint.atualizarPartidas(timestampUltimaAtualizacao).execute().getItems();

            // An empty reply leaves the database and cache untouched yet still ends as success.
            if (listPartidasRetornadas != null && !listPartidasRetornadas.isEmpty()) {

                PartidaDAO.salvar(context, listPartidasRetornadas);

                // The cache is rebuilt from the full table, inactive matches included, so matches
                // not in this reply stay in memory.
                List<Partida> listTodasPartidas = PartidaDAO.obterTodosIncluiveInativas(context);
                PartidaVirtual.carregarDados(listTodasPartidas);
            }

            Log.i(LOG_ATUALIZAR_PARTIDAS_SUCESSO, LOG_ATUALIZAR_PARTIDAS_SUCESSO);

            // Also set on an empty reply, so a successful call alone marks matches as imported.
            PropriedadesUtil.setPartidasImportadas(context, true);
            retorno = true;
        } catch (Exception e) {
            Log.e(LOG_ERRO_ATUALIZAR_PARTIDAS, e.getMessage(), e);
            retorno = false;
        }

        return retorno;
    }

    /**
     * Runs on the UI thread with the background result. Status becomes 2 on success and 3 on
     * failure before the screen is told.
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
                        // Countries are passed as null and the returned matches fill the last
                        // argument, the reverse of the country task.
                        copaMundoBaseActivity.copaMundoActivityOperator.aposAtualizacaoDados(result,
                                origemRequisicaoAtualziacao, null, listPartidasRetornadas);
                    }
                }
            });
        }
    }
}
