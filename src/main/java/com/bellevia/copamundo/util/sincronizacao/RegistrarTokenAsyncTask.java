/*
 * Registers a device token with the remote Endpoint, or replaces an old one, on a background
 * thread. It records the outcome in PropriedadesUtil through setTokenRegistradoServidor and
 * returns it as a Boolean. Callers pass the new token first and, to update, the old token second.
 */
package com.bellevia.copamundo.util.sincronizacao;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.bellevia.copamundo.endpoint.Endpoint;
import com.bellevia.copamundo.util.PropriedadesUtil;

public class RegistrarTokenAsyncTask extends AsyncTask<String, Void, Boolean> {

    private static final String LOG_ERRO_REGISTRAR_TOKEN = "ERRO_REGISTRAR_TOKEN";

    public static final String TOKEN_REGISTRADO_COM_SUCESSO = "Token registrado com sucesso";
    public static final String REGISTRANDO_TOKEN = "Registrando token: ";
    /**
     * Static, so one Endpoint client is built lazily and shared by all task instances.
     */
    private static Endpoint endpoint = null;
    private Context context;

    public RegistrarTokenAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... paramsTokens) {
        if (endpoint == null) {
            Endpoint.Builder endpointBuilder = new Endpoint.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                    .setRootUrl("https://api.placar-app.example/_ah/api/")

            ;

            endpoint = endpointBuilder.build();
        }

        String novoToken = paramsTokens[0];
        String tokenAntigo = null;
        // Only exactly two arguments select the update call; one argument registers a new token,
        // and extra arguments are ignored.
        if (paramsTokens.length == 2) {
            tokenAntigo = paramsTokens[1];
        }


        try {
            Log.i("FirebaseToken", REGISTRANDO_TOKEN);

            if (tokenAntigo == null) {
                endpoint.registrarToken(novoToken).execute();
            } else {
                endpoint.atualizarToken(tokenAntigo, novoToken).execute();
            }


            // The flag is set only after execute returns; any exception records false and returns
            // false.
            PropriedadesUtil.setTokenRegistradoServidor(context, true);
            Log.i("FirebaseToken", TOKEN_REGISTRADO_COM_SUCESSO);
            return true;

        } catch (Exception e) {
            PropriedadesUtil.setTokenRegistradoServidor(context, false);
            Log.e(LOG_ERRO_REGISTRAR_TOKEN, e.getMessage(), e);
            return false;
        }
    }
    
}
