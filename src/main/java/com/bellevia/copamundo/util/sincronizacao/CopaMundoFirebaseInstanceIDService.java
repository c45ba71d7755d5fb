/*
 * Reacts to a Firebase instance ID token refresh. It stores the new token, marks it as not yet
 * registered with the server, and starts RegistrarTokenAsyncTask on the thread pool with the new
 * and previous tokens.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.bellevia.copamundo.util.PropriedadesUtil;

public class CopaMundoFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String REFRESHED_TOKEN = "Refreshed token: ";

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only whether a token exists is logged, never the token itself.
        Log.d("FirebaseToken", REFRESHED_TOKEN + (refreshedToken != null ? "<hidden>" : null));

        atualizarToken(refreshedToken);
    }

    private void atualizarToken(String tokenNovo) {

        // Read before setToken overwrites it, so the task still receives the previous token.
        String tokenAntigo = PropriedadesUtil.getToken(this);

        PropriedadesUtil.setToken(this, tokenNovo);
        PropriedadesUtil.setTokenRegistradoServidor(this, false);

        RegistrarTokenAsyncTask registrarTokenAsyncTask = new RegistrarTokenAsyncTask(this);
        registrarTokenAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, tokenNovo, tokenAntigo);
    }
}
