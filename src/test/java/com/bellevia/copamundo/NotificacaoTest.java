/*
 * Tests how push messages and direct calls into NotificacaoUtil turn score updates into
 * notifications, and how they start data syncs. Most tests first open InicialActivity so that
 * matches and countries are imported. They then feed score JSON either through the messaging
 * service or straight into exibirNotificacao, and read the result back from Robolectric's shadow
 * NotificationManager. The notification id is always the match number. ServidorSubstituto is
 * static and shared between tests, so every test that edits it puts the old values back in a
 * finally block.
 */
package com.bellevia.copamundo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.bellevia.copamundo.persistence.dao.PaisDAO;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.util.sincronizacao.CopaMundoFirebaseMensaginService;
import com.bellevia.copamundo.util.sincronizacao.NotificacaoUtil;
import com.bellevia.copamundo.view.InicialActivity;
import com.bellevia.copamundo.view.PartidaDetalhesActivity;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import substituto.ServidorSubstituto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mensagens push (CopaMundoFirebaseMensaginService) e as regras de NotificacaoUtil. */
public class NotificacaoTest extends AppTeste {

    /**
     * Set only by importarDados. While it is set, receber also waits for this screen to settle
     * after each message.
     */
    private InicialActivity inicial;

    @Test
    public void golNotificaNoCanalDoAppComOPaisEOPlacarUmaVezEAbreAPartida() throws Exception {
        // Clearing the flag makes the next notification create the channel again. The importance
        // assertion below then checks a channel created in this run.
        NotificacaoUtil.notificationChannelCriado = false; // processo novo: o app cria o canal ao exibir a tela
        importarDados();

        // Match 1, side A now 1 and side B 0, no penalties, status 1. This becomes the title
        // "Russia 1-0 Saudi Arabia" with the goal text for Russia.
        receber("AP", placar(1, 1, 0, 0, 0, 1));
        assertEquals(1, shadowOf(gerenciador()).size());
        Notification notificacao = shadowOf(gerenciador()).getNotification(1);
        assertEquals("Russia 1-0 Saudi Arabia", titulo(notificacao));
        assertEquals(context.getString(R.string.gol, "Russia"), texto(notificacao));
        assertEquals(NotificacaoUtil.NOTIFICATION_CHANNEL_ID_DEFAULT, notificacao.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                gerenciador().getNotificationChannel(notificacao.getChannelId()).getImportance());

        // Cancelling first, then sending the very same score, shows that an unchanged score must
        // not notify a second time.
        gerenciador().cancelAll();
        receber("AP", placar(1, 1, 0, 0, 0, 1));
        assertEquals(0, shadowOf(gerenciador()).size());

        // The last saved intent is the one the tap opens. Any intents before it in the array form
        // the back stack beneath it.
        Intent[] intents = shadowOf(notificacao.contentIntent).getSavedIntents();
        Intent toque = intents[intents.length - 1];
        assertEquals(PartidaDetalhesActivity.class.getName(), toque.getComponent().getClassName());
        PartidaDetalhesActivity detalhes = abrir(PartidaDetalhesActivity.class, toque);
        // assertSame requires the detail screen to use the same in-memory object kept in
        // PartidaVirtual.mapPartida.
        assertSame(PartidaVirtual.mapPartida.get((short) 1), detalhes.partida);
        String tela = TelaUtil.texto(detalhes);
        assertTrue(tela, tela.contains("Russia") && tela.contains("Saudi Arabia"));
    }

    @Test
    public void placarComTelaVisivelAtualizaAsPartidasDoServidor() {
        importarDados();
        // The stub server and the push both carry 6 goals for side A. The wait passes only once
        // the sync has stored them in memory.
        ServidorSubstituto.alterarPartida(1, 6, 0, 2);
        try {
            receber("AP", placar(1, 6, 0, 0, 0, 2));
            TelaUtil.aguardar(() -> PartidaVirtual.mapPartida.get((short) 1).golsEquipeA == 6);
        } finally {
            // Puts match 1 back to the values the other tests rely on, even when the wait times
            // out.
            ServidorSubstituto.alterarPartida(1, 5, 0, 2);
        }
    }

    @Test
    public void pushDePaisesAtualizaOsPaisesDoServidor() {
        importarDados();
        ServidorSubstituto.alterarPais("PT", "Portugal Novo");
        try {
            // An "AG" message with no scores should only start the country sync.
            receber("AG");
            // Match 3's side A is Portugal, so the renamed country must reach the in-memory
            // matches as well as the database.
            TelaUtil.aguardar(() -> "Portugal Novo".equals(PartidaVirtual.mapPartida.get((short) 3).getEquipeA().pais.getNome()));
            assertTrue(PaisDAO.obterTodos(context).stream().anyMatch(pais -> "Portugal Novo".equals(pais.getNome())));
        } finally {
            ServidorSubstituto.alterarPais("PT", "Portugal");
        }
    }

    @Test
    public void pushDePaisesImportaOsPaisesQueNuncaForamImportados() {
        // Nothing has been opened, so no countries are stored yet. The push alone must import all
        // 32 and set the imported flag.
        assertTrue(PaisDAO.obterTodos(context).isEmpty());
        receber("AG");
        TelaUtil.aguardar(() -> PropriedadesUtil.isPaisesImportados(context) && PaisDAO.obterTodos(context).size() == 32);
    }

    @Test
    public void oFimVenceOPenaltiQueVenceOGolQueVenceOInicio() throws Exception {
        importarDados();
        // Match 64 with a goal for side A and status 1. The goal text wins over the start text.
        Notification inicioEGol = exibir(64, placar(64, 1, 0, 0, 0, 1), 0);
        assertEquals(context.getString(R.string.gol, "France"), texto(inicioEGol));

        // A 0-0 score with status 1 is reported as a kickoff and uses the start whistle sound.
        Notification inicio = exibir(59, placar(59, 0, 0, 0, 0, 1), 0);
        assertEquals(context.getString(R.string.partidaIniciada), texto(inicio));
        assertEquals("Russia 0-0 Croatia", titulo(inicio));
        assertEquals(som(R.raw.apito_inicio), inicio.sound);

        // Both sides at 2 means no single scoring side, so the text names no country.
        Notification dosDois = exibir(59, placar(59, 2, 2, 0, 0, 1), 0);
        assertEquals(context.getString(R.string.gol_sem_pais), texto(dosDois));
        assertEquals("Russia 2-2 Croatia", titulo(dosDois));

        // Penalties are shown in brackets next to each side's score. The new penalty for side B
        // names Croatia.
        Notification penaltiEGol = exibir(59, placar(59, 3, 2, 0, 1, 1), 0);
        assertEquals(context.getString(R.string.gol, "Croatia"), texto(penaltiEGol));
        assertEquals("Russia 3(0)-(1)2 Croatia", titulo(penaltiEGol));

        // Status 2 overrides everything else and gives the final whistle sound.
        Notification fim = exibir(59, placar(59, 3, 2, 3, 4, 2), 0);
        assertEquals(context.getString(R.string.partidaEncerrada), texto(fim));
        assertEquals("Russia 3(3)-(4)2 Croatia", titulo(fim));
        assertEquals(som(R.raw.apito_final), fim.sound);
    }

    @Test
    public void oSomSegueOFavoritoAOrigemEAsConfiguracoes() throws Exception {
        importarDados();
        // Origin 0, default settings and no favorites give the themed goal sound plus the vibrate
        // default.
        Notification tematico = exibir(1, placar(1, 1, 0, 0, 0, 1), 0);
        assertEquals(som(R.raw.gol), tematico.sound);
        assertEquals(Notification.DEFAULT_VIBRATE, tematico.defaults);

        // With Saudi Arabia as a favorite, a Russian goal against it switches to the own-goal
        // sound.
        PropriedadesUtil.adicionarPaisFavorito(context, "SA");
        assertEquals(som(R.raw.gol_contra), exibir(1, placar(1, 2, 0, 0, 0, 1), 0).sound);

        // Origin 1 drops the custom sound and keeps only vibration.
        assertSemSom(Notification.DEFAULT_VIBRATE, exibir(1, placar(1, 3, 0, 0, 0, 1), 1));

        // Each step turns off one more setting and raises Russia's goals by one, so every call is
        // a new goal. The defaults mask shrinks from sound plus vibrate, to sound, to 0.
        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_SONS_TEMATICOS_ATIVA, false);
        assertSemSom(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, exibir(1, placar(1, 4, 0, 0, 0, 1), 0));

        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_VIBRAR_ATIVA, false);
        assertSemSom(Notification.DEFAULT_SOUND, exibir(1, placar(1, 5, 0, 0, 0, 1), 0));

        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_SOM_ATIVA, false);
        assertSemSom(0, exibir(1, placar(1, 6, 0, 0, 0, 1), 0));
    }

    @Test
    public void asConfiguracoesSilenciamAsNotificacoes() {
        importarDados();
        // The master switch blocks everything, so no notification is posted.
        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_ATIVA, false);
        receber("AP", placar(1, 1, 0, 0, 0, 1));
        assertEquals(0, shadowOf(gerenciador()).size());
        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_ATIVA, true);

        // Goal alerts off: the 0-1 score still gets through as a kickoff notice.
        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_GOL_ATIVA, false);
        receber("AP", placar(2, 0, 1, 0, 0, 1));
        assertEquals(context.getString(R.string.partidaIniciada), texto(shadowOf(gerenciador()).getNotification(2)));
        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_GOL_ATIVA, true);

        // Start and end alerts off: neither the kickoff nor the final push of match 3 produces a
        // notification.
        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_INICIO_FIM_PARTIDA_ATIVA, false);
        receber("AP", placar(3, 0, 0, 0, 0, 1));
        receber("AP", placar(3, 0, 0, 0, 0, 2));
        assertNull(shadowOf(gerenciador()).getNotification(3));
        // Each switch is turned back on before the next block, so each block tests one setting
        // alone.
        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_INICIO_FIM_PARTIDA_ATIVA, true);

        // With only-favorites on and Brazil favorite, one push holds two matches. Only match 9 is
        // expected to notify, so only it involves Brazil.
        PropriedadesUtil.setBoolean(context, PropriedadesUtil.NOTIFICACAO_SOMENTE_EQUIPES_FAVORITAS, true);
        PropriedadesUtil.adicionarPaisFavorito(context, "BR");
        receber("AP", placar(4, 1, 0, 0, 0, 1), placar(9, 1, 0, 0, 0, 1));
        assertNull(shadowOf(gerenciador()).getNotification(4));
        assertNotNull(shadowOf(gerenciador()).getNotification(9));
    }

    private void importarDados() {
        // Opening the initial screen runs the full import. The screen is kept so that receber can
        // wait for it.
        inicial = abrir(InicialActivity.class);
    }

    /** Entrega a mensagem como o Firebase a entrega e espera as sincronizações que ela iniciou. */
    private void receber(String acao, String... placares) {
        // Builds the data map the same way Firebase delivers it. Two scores become "[{...},{...}]"
        // under PARTIDAS_PLACAR.
        Map<String, String> dados = new HashMap<>();
        dados.put("acao", acao);
        if (placares.length > 0) {
            dados.put(CopaMundoFirebaseMensaginService.PARTIDAS_PLACAR, "[" + String.join(",", placares) + "]");
        }
        // The service is built through Robolectric so onCreate runs before the message is handled.
        Robolectric.buildService(CopaMundoFirebaseMensaginService.class).create().get().onMessageReceived(new RemoteMessage(dados));
        // Message handling may start background syncs. Waiting for the counter to reach zero keeps
        // assertions from racing them.
        TelaUtil.aguardar(() -> CopaMundoActivityOperator.quantidadeOperacoesSincronizacaoDados == 0);
        if (inicial != null) {
            TelaUtil.aguardarTela(inicial);
        }
    }

    /** Chama NotificacaoUtil diretamente e devolve a notificação exibida (ou null). */
    private Notification exibir(int numero, String placar, int origem) throws Exception {
        // Cancelling everything first means getNotification(numero) can only return what this call
        // posted.
        gerenciador().cancelAll();
        NotificacaoUtil.exibirNotificacao(context, PartidaVirtual.mapPartida.get((short) numero), new JSONObject(placar), (short) origem);
        return shadowOf(gerenciador()).getNotification(numero);
    }

    /**
     * placar(1, 1, 0, 0, 0, 1) gives
     * {"numero":1,"golsEquipeA":1,"golsEquipeB":0,"golsPenaltiEquipeA":0,"golsPenaltiEquipeB":0,"status":1}.
     */
    private static String placar(int numero, int golsA, int golsB, int penaltisA, int penaltisB, int status) {
        return String.format("{\"numero\":%d,\"golsEquipeA\":%d,\"golsEquipeB\":%d,\"golsPenaltiEquipeA\":%d,\"golsPenaltiEquipeB\":%d,\"status\":%d}",
                numero, golsA, golsB, penaltisA, penaltisB, status);
    }

    /**
     * Checks that no custom sound is set and that the defaults bitmask equals padroes exactly.
     */
    private void assertSemSom(int padroes, Notification notificacao) {
        assertNull(notificacao.sound);
        assertEquals(padroes, notificacao.defaults);
    }

    /**
     * Builds the android.resource URI that the notification's sound field is compared against with
     * assertEquals.
     */
    private Uri som(int id) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

    private NotificationManager gerenciador() {
        return context.getSystemService(NotificationManager.class);
    }

    /**
     * Title and text are read from the extras that the notification builder fills in.
     */
    private static String titulo(Notification notificacao) {
        return notificacao.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private static String texto(Notification notificacao) {
        return notificacao.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
