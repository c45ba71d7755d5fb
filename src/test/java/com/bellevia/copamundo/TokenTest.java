/*
 * Checks that a token refresh stores the device token in PropriedadesUtil and sends it to the
 * local ServidorSubstituto, which keeps the set of registered tokens. Each test triggers the
 * refresh through renovarToken and then polls the main looper until the token is marked as
 * registered on the server.
 */
package com.bellevia.copamundo;

import android.os.AsyncTask;

import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.util.sincronizacao.CopaMundoFirebaseInstanceIDService;
import com.bellevia.copamundo.util.sincronizacao.RegistrarTokenAsyncTask;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;

import substituto.ServidorSubstituto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** O token do aparelho (CopaMundoFirebaseInstanceIDService). */
public class TokenTest extends AppTeste {

    @Test
    public void primeiroTokenEGuardadoERegistradoNoServidor() {
        renovarToken();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, PropriedadesUtil.getToken(context));
        assertTrue(ServidorSubstituto.tokens().contains(token));
    }

    @Test
    public void tokenNovoSubstituiOAntigoNoServidor() {
        PropriedadesUtil.setToken(context, "antigo");
        // Registers "antigo" first by running the real task on the thread pool, so the later
        // refresh finds an old token to replace.
        new RegistrarTokenAsyncTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "antigo");
        TelaUtil.aguardar(() -> PropriedadesUtil.isTokenRegistradoServidor(context));
        assertTrue(ServidorSubstituto.tokens().contains("antigo"));

        renovarToken();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, PropriedadesUtil.getToken(context));
        assertTrue(ServidorSubstituto.tokens().contains(token));
        // The server removes the old token only on atualizarToken, which carries both tokens; a
        // plain second registration would leave "antigo" in the set.
        assertFalse(ServidorSubstituto.tokens().contains("antigo"));
    }

    private void renovarToken() {
        // Robolectric creates the service, and onTokenRefresh is then called directly.
        Robolectric.buildService(CopaMundoFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        TelaUtil.aguardar(() -> PropriedadesUtil.isTokenRegistradoServidor(context));
    }
}
