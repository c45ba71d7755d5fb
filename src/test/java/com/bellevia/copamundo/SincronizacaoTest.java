/*
 * Tests the data sync with the stub server. The first import stores everything and subscribes to
 * the two push topics. Each part is imported again only when its flag is cleared. The menu refresh
 * stores only newer records. Failures show a toast and record a status. A saved token is
 * registered on resume. Tests that change ServidorSubstituto restore it in finally, because it is
 * shared state.
 */
package com.bellevia.copamundo;

import android.database.sqlite.SQLiteDatabase;

import com.bellevia.copamundo.endpoint.model.Partida;
import com.bellevia.copamundo.persistence.dao.GolArtilhariaDAO;
import com.bellevia.copamundo.persistence.dao.GolDAO;
import com.bellevia.copamundo.persistence.dao.PaisDAO;
import com.bellevia.copamundo.persistence.dao.PartidaDAO;
import com.bellevia.copamundo.persistence.dao.util.BancoDadosHelper;
import com.bellevia.copamundo.persistence.virtual.EquipeVirtual;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.InicialActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;

import java.util.Set;
import org.robolectric.shadows.ShadowToast;

import substituto.ServidorSubstituto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SincronizacaoTest extends AppTeste {

    /**
     * Linear search over the stored matches. A missing number fails the test with an
     * AssertionError instead of returning null.
     */
    private Partida partidaGravada(int numero) {
        for (Partida partida : PartidaDAO.obterTodos(context)) {
            if (partida.getNumero() == numero) {
                return partida;
            }
        }
        throw new AssertionError("partida " + numero + " não gravada");
    }

    private SQLiteDatabase banco() {
        // Opens a new helper each time to reach the database directly, outside the app's own code.
        return new BancoDadosHelper(context).getWritableDatabase();
    }

    @Test
    public void primeiraImportacaoGravaTudoEPedeAsEquipesFavoritas() {
        // Empties the stub's topic set so the assertion sees only this import's subscriptions.
        FirebaseMessaging.topicos.clear();
        abrir(InicialActivity.class);

        assertEquals(32, PaisDAO.obterTodos(context).size());
        assertEquals(64, PartidaDAO.obterTodos(context).size());
        assertTrue(PropriedadesUtil.isDadosImportados(context));
        // "AG" and "AP" are the same actions that push messages carry in NotificacaoTest.
        assertEquals(Set.of("AG", "AP"), FirebaseMessaging.topicos);

        InicialActivity activity = abrir(InicialActivity.class);
        // On the second opening, with data imported and no favorites chosen, the prompt to pick
        // teams is visible.
        assertTrue(activity.findViewById(R.id.lytDefinirEquipesFavoritas).isShown());
    }

    @Test
    public void timestampMaisRecenteDeTabelaVaziaEhZero() {
        // No screen has been opened, so every table is empty and each timestamp query must return
        // 0.
        assertEquals(0, PaisDAO.obterTimestampMaisRecente(context));
        assertEquals(0, PartidaDAO.obterTimestampMaisRecente(context));
        assertEquals(0, GolArtilhariaDAO.obterTimestampMaisRecente(context));
        assertEquals(0, GolDAO.obterTimestampMaisRecentePorPartida((short) 1, context));
    }

    @Test
    public void importaSoOQueFaltaPaisesOuPartidas() {
        abrir(InicialActivity.class);
        try {
            // Deleting the rows and clearing the flag leaves matches in place, so only countries
            // are fetched again, now with the renamed France.
            banco().delete("Pais", null, null);
            PropriedadesUtil.setPaisesImportados(context, false);
            ServidorSubstituto.alterarPais("FR", "França Campeã");
            abrir(InicialActivity.class);
            assertEquals(32, PaisDAO.obterTodos(context).size());
            assertEquals("França Campeã", EquipeVirtual.mapEquipe.get("C1").pais.getNome());

            // The same for matches: only these are fetched again, and the new 5-2 final must reach
            // memory and the home screen.
            banco().delete("Partida", null, null);
            PropriedadesUtil.setPartidasImportadas(context, false);
            ServidorSubstituto.alterarPartida(64, 5, 2, 2);
            String tela = TelaUtil.texto(abrir(InicialActivity.class));
            assertEquals(64, PartidaDAO.obterTodos(context).size());
            assertEquals(5, PartidaVirtual.mapPartida.get((short) 64).golsEquipeA);
            assertTrue(tela, tela.contains("5-2"));
        } finally {
            ServidorSubstituto.alterarPais("FR", "France");
            ServidorSubstituto.alterarPartida(64, 4, 2, 2);
        }
    }

    @Test
    public void atualizarDoMenuGravaSoOQueEhMaisNovoEAtualizaATela() {
        InicialActivity activity = abrir(InicialActivity.class);
        // Changes match 3 only in the local database.
        banco().execSQL("UPDATE Partida SET golsEquipeA = 9 WHERE numero = 3");
        try {
            ServidorSubstituto.alterarPartida(64, 4, 3, 2);
            ServidorSubstituto.alterarPais("HR", "Croácia Vice");
            shadowOf(activity).clickMenuItem(R.id.itemMenuAtualizar);
            TelaUtil.aguardarTela(activity);

            assertEquals(3, partidaGravada(64).getGolsEquipeB().intValue());
            // The local 9 survives because the server's match 3 is not newer, while match 64 takes
            // the newer 4-3.
            assertEquals(9, partidaGravada(3).getGolsEquipeA().intValue());
            // A refresh that reaches the server records 2. The same refresh with the server
            // stopped records 3 below.
            assertEquals(2, PropriedadesUtil.getStatusUltimaRequisicaoAtualizacao(context));
            String tela = TelaUtil.texto(activity);
            assertTrue(tela, tela.contains("4-3") && tela.contains("Croácia Vice"));
        } finally {
            ServidorSubstituto.alterarPais("HR", "Croatia");
            ServidorSubstituto.alterarPartida(64, 4, 2, 2);
        }
    }

    @Test
    public void sincronizacaoSemServidorFalhaEAvisa() {
        ServidorSubstituto.parar();
        try {
            abrir(InicialActivity.class);
            // With the server down, the import flag stays false and the failure toast is shown.
            assertFalse(PropriedadesUtil.isDadosImportados(context));
            assertEquals(context.getString(R.string.sincronizacao_dados_falha), ShadowToast.getTextOfLatestToast());

            ServidorSubstituto.iniciar();
            // Restarting and reopening imports the data, so the refresh that follows fails only
            // because of the stopped server.
            InicialActivity activity = abrir(InicialActivity.class);
            ServidorSubstituto.parar();
            shadowOf(activity).clickMenuItem(R.id.itemMenuAtualizar);
            TelaUtil.aguardarTela(activity);
            assertEquals(3, PropriedadesUtil.getStatusUltimaRequisicaoAtualizacao(context));
        } finally {
            ServidorSubstituto.iniciar();
        }
    }

    @Test
    public void tokenNaoRegistradoEhRegistradoAoRetomarOApp() {
        // A saved token that has not been registered must be sent when the app is opened. The wait
        // covers the background call.
        PropriedadesUtil.setToken(context, "token:retomada");
        abrir(InicialActivity.class);
        TelaUtil.aguardar(() -> PropriedadesUtil.isTokenRegistradoServidor(context));
        assertTrue(ServidorSubstituto.tokens().contains("token:retomada"));
    }
}
