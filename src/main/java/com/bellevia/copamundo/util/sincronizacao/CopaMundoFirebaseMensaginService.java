/*
 * Handles Firebase Cloud Messaging data messages by their acao value. "AG" starts a country
 * update, or a full country import if countries were never imported. "AP" marks matches as
 * unsynchronised, shows score notifications and requests a match update when an app screen is
 * visible. Messages with no data payload, or any other acao, are only logged.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CopaMundoFirebaseMensaginService extends FirebaseMessagingService {

    public static final String VIRGULA = ",";
    private static final String RECEBEU_NOTIFICACAO = "RECEBEU_NOTIFICACAO";
    private static final String ACAO = "acao";
    public static final String PARTIDAS = "partidas";
    public static final String PARTIDAS_PLACAR = "partidas_placar";
    public static final String JOB_ATUALIZACAO_PARTIDAS = "job-atualizacao-partidas";
    public static final String LOG_ERRO_AO_EXIBIR_NOTIFICACAO = "Erro notificacao";
    public static final String ERRO_NO_AGENDAMENTO_DA_ATUALIZACAO_DAS_PARTIDAS = "Erro no agendamento da atualizacao das partidas";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("FirebaseMsgService", RECEBEU_NOTIFICACAO);

        // A message with no data map has nothing to dispatch on, so it is ignored.
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {

            String acao = remoteMessage.getData().get(ACAO);
            Log.d("FirebaseMsgService", remoteMessage.getData().toString());

            if ("AG".equals(acao)) {

                // Both tasks get origin tag 0. They run on the thread pool executor rather than
                // the default serial one, so they don't queue behind other AsyncTasks.
                if (PropriedadesUtil.isPaisesImportados(this)) {
                    AtualizarPaisesAsyncTask atualizarPaisesAsyncTask = new AtualizarPaisesAsyncTask(this, (short) 0);
                    atualizarPaisesAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    ImportarPaisesAsyncTask importarPaisesAsyncTask = new ImportarPaisesAsyncTask(this, (short) 0);
                    importarPaisesAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else if ("AP".equals(acao)) {
                // Cleared before the notification and update attempts, so the flag reads false
                // even if neither leads to a completed update.
                PropriedadesUtil.setPartidasSincronizadas(this, false);
                exibirNotificacao(remoteMessage);
                atualizarDados();
            }
        }
    }

    /**
     * Requests an update only when the last shown screen is a CopaMundoBaseActivity flagged
     * visible. Otherwise nothing is fetched here, and the flag cleared above stays false.
     */
    private void atualizarDados() {
        if (CopaMundoActivityOperator.ultimaActivityExibida != null) {
            Activity ultimaActivityExibida = CopaMundoActivityOperator.ultimaActivityExibida;
            if (ultimaActivityExibida instanceof CopaMundoBaseActivity) {
                CopaMundoBaseActivity copaMundoBaseActivity = (CopaMundoBaseActivity) ultimaActivityExibida;
                if (copaMundoBaseActivity.isVisivel) {
                    AtualizadorPartidasUtil.solicitarAtualizacao(this);
                }
            }
        }
    }

	/**
	 * Does nothing when notifications are disabled. Otherwise each element of the partidas_placar
	 * array is read as a string, parsed again as an object, and its numero field, cast to short,
	 * selects the match to notify.
	 */
	private void exibirNotificacao(RemoteMessage remoteMessage) {

		if (NotificacaoUtil.notificacaoEstaHabilitada(this)) {
			try {

				JSONArray jsonArrayPlacarPartida = new JSONArray(
						remoteMessage.getData().get(PARTIDAS_PLACAR));
				
				for (int i = 0; i < jsonArrayPlacarPartida.length(); i++) {
					JSONObject jsonPlacarPartida = new JSONObject(
							jsonArrayPlacarPartida.getString(i));

					Partida partida = NotificacaoUtil.getPartidaParaNotificar(this,
							(short) jsonPlacarPartida.getInt("numero"));
					
					// Skips matches the user chose not to be notified about.
					if (NotificacaoUtil.usuarioDesejaReceberNotificacaoDestaPartida(this, partida)) {

                        // A failure on one match is logged and the loop moves on to the next. A
                        // JSONException, however, ends the loop and drops the remaining matches.
                        try {
                            NotificacaoUtil.exibirNotificacao(this, partida, jsonPlacarPartida, (short) 0);
                        } catch (Exception e) {
                            Log.e(LOG_ERRO_AO_EXIBIR_NOTIFICACAO, e.getMessage(), e);
                        }
                    }
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
