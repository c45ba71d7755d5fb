/*
 * Starts a match sync on the AsyncTask thread pool: an update task when the stored flag says
 * matches were already imported, otherwise a full import task, each with origin code 0.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.content.Context;
import android.os.AsyncTask;

import com.bellevia.copamundo.util.PropriedadesUtil;

public class AtualizadorPartidasUtil {

	public static void solicitarAtualizacao(Context context) {
		// partidas ja importadas sao apenas atualizadas; caso contrario, importa todas

		boolean atualizarPartidas = PropriedadesUtil.isPartidasImportadas(context);

		if (atualizarPartidas) {
			AtualizarPartidasAsyncTask asyncTask = new AtualizarPartidasAsyncTask(context, (short) 0);
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} else {
			ImportarPartidasAsyncTask asyncTask = new ImportarPartidasAsyncTask(context, (short) 0);
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

	}
}
