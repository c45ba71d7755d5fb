/*
 * Tests the domain rules the screens rely on. These are group ordering and confirmed positions,
 * knockout slots filled from stored results, parsing a noon kickoff, date labels for matches and
 * news, and clearing recycled match rows. Tests that feed edited results into PartidaVirtual
 * always reload it from the database in finally, because that state is static.
 */
package com.bellevia.copamundo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellevia.copamundo.endpoint.model.Partida;
import com.bellevia.copamundo.entity.Equipe;
import com.bellevia.copamundo.entity.Estadio;
import com.bellevia.copamundo.entity.Grupo;
import com.bellevia.copamundo.entity.PartidaPrimeiraFase;
import com.bellevia.copamundo.persistence.virtual.CidadeVirtual;
import com.bellevia.copamundo.persistence.dao.PartidaDAO;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.view.ConfiguracoesActivity;
import com.bellevia.copamundo.view.SobreActivity;
import com.bellevia.copamundo.view.util.CarregadorNoticiasFifaUtil;
import com.bellevia.copamundo.view.util.ModulePartidaUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** As regras em que as telas se apoiam: classificação, mata-mata e textos de data. */
public class RegrasTest extends AppTeste {

    /**
     * Records one match for both teams, with the score mirrored for side B.
     */
    private static void jogo(Equipe a, Equipe b, int golsA, int golsB) {
        a.atualizarDesempenhoPrimeiraFase((short) golsA, (short) golsB);
        b.atualizarDesempenhoPrimeiraFase((short) golsB, (short) golsA);
    }

    @Test
    public void classificacaoPorPontosDepoisSaldoDepoisGolsPro() {
        // códigos em ordem inversa à esperada: o último desempate (pelo código) daria a ordem oposta
        Equipe seis = new Equipe("Z1"), saldo3 = new Equipe("Z2"), saldo1Gols4 = new Equipe("Z3"), saldo1Gols3 = new Equipe("Z4");
        // Each row holds three score pairs, goals for and goals against. Z1 gets 1-0, 1-0, 0-5 for
        // 6 points and a difference of -3. Z4 gets 3-1, 1-1, 0-1 for 4 points, difference 1 and 4
        // goals. Z3 gets 2-0, 1-1, 0-1 for 4 points, difference 1 and 3 goals.
        int[][] resultados = {{1, 0, 1, 0, 0, 5}, {4, 0, 0, 0, 0, 1}, {2, 0, 1, 1, 0, 1}, {3, 1, 1, 1, 0, 1}};
        Equipe[] equipes = {seis, saldo3, saldo1Gols3, saldo1Gols4};
        for (int i = 0; i < equipes.length; i++) {
            for (int j = 0; j < 6; j += 2) {
                equipes[i].atualizarDesempenhoPrimeiraFase((short) resultados[i][j], (short) resultados[i][j + 1]);
            }
        }
        // 6 pontos com saldo -3 lidera; entre os de 4 pontos, saldo 3 e depois mais gols pró
        assertEquals(List.of(seis, saldo3, saldo1Gols4, saldo1Gols3), new Grupo('Z', saldo1Gols3, saldo1Gols4, seis, saldo3).getEquipes());
    }

    @Test
    public void posicaoSoSeConfirmaQuandoNinguemMaisPodeAlcancar() {
        Equipe a = new Equipe("Z1"), b = new Equipe("Z2"), c = new Equipe("Z3"), d = new Equipe("Z4");
        Grupo grupo = new Grupo('Z', a, b, c, d);
        jogo(a, b, 2, 0);
        jogo(c, d, 0, 0);
        jogo(a, c, 1, 0);
        jogo(b, d, 0, 0);
        assertSame(a, grupo.getEquipeConfirmadaNaPosicao(1));   // 6 pontos; os outros chegam no máximo a 5
        // After two rounds Z4 has 2 points with one match left, so its best is 5. Z2 and Z3 can
        // reach 4, so second place is still open.
        assertNull(grupo.getEquipeConfirmadaNaPosicao(2));

        jogo(a, d, 0, 1);
        jogo(b, c, 2, 0);
        // All six matches are played and the table ends 6, 5, 4, 1, so every place is fixed.
        assertSame(d, grupo.getEquipeConfirmadaNaPosicao(2));
        assertSame(b, grupo.getEquipeConfirmadaNaPosicao(3));
    }

    private static String confronto(int numero) {
        com.bellevia.copamundo.entity.Partida partida = PartidaVirtual.mapPartida.get((short) numero);
        return partida.getEquipeA().pais.getNome() + " x " + partida.getEquipeB().pais.getNome();
    }

    @Test
    public void mataMataSePreencheComOsResultados() {
        abrir(ConfiguracoesActivity.class);   // importa os resultados de 2018
        assertEquals("Uruguay x Portugal", confronto(49));
        assertEquals("Russia x Croatia", confronto(59));   // oitavas 51 e 52 decididas nos pênaltis
        assertEquals("Belgium x England", confronto(63));  // perdedores das semifinais
        assertEquals("France x Croatia", confronto(64));

        List<Partida> resultados = PartidaDAO.obterTodosIncluiveInativas(context);
        try {
            // Only the in-memory list changes; the database keeps the finished result.
            resultados.stream().filter(p -> p.getNumero() == 33).forEach(p -> p.setStatus(0));   // Uruguai x Rússia por jogar
            PartidaVirtual.carregarDados(resultados);
            // Reopening a group A match leaves group A's winner unknown. Group B's runner-up is
            // unaffected, and the gap carries on to match 57.
            assertNull(PartidaVirtual.partida49.getEquipeA());
            assertEquals("Portugal", PartidaVirtual.partida49.getEquipeB().pais.getNome());
            assertNull(PartidaVirtual.partida57.getEquipeA());
        } finally {
            // Reloads the stored results so later tests see the complete bracket again.
            PartidaVirtual.carregarDados(PartidaDAO.obterTodosIncluiveInativas(context));
        }
    }

    @Test
    public void partidaAoMeioDiaNaoFicaParaMeiaNoite() {
        com.bellevia.copamundo.entity.Partida partida = new PartidaPrimeiraFase((short) 99,
                new Estadio(R.string.estadioKazan, CidadeVirtual.cidadeKazan), "16/06/2018-12:00", 'C', null, null);
        Calendar hora = Calendar.getInstance(CidadeVirtual.cidadeKazan.timeZone);
        hora.setTime(partida.data);
        // The kickoff string is read in Kazan's time zone and must come back as hour 12.
        assertEquals(12, hora.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void linhaReaproveitadaParaConfrontoIndefinidoNaoGuardaAsEquipesAnteriores() {
        ConfiguracoesActivity tela = abrir(ConfiguracoesActivity.class);   // importa os resultados de 2018
        View modulo = LayoutInflater.from(tela).inflate(R.layout.module_partida, null);
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM");
        ModulePartidaUtil.carregarModulePartidaListagem(modulo, PartidaVirtual.partida49, false, true, new Date(), formato, formato, false, false, tela);
        int[] equipes = {R.id.txtNomeTime1, R.id.imgTime1, R.id.txtNomeTime2, R.id.imgTime2};
        // Flag images load in the background. The wait makes sure both are set before the row is
        // reused.
        TelaUtil.aguardar(() -> ((ImageView) modulo.findViewById(R.id.imgTime1)).getDrawable() != null
                && ((ImageView) modulo.findViewById(R.id.imgTime2)).getDrawable() != null);

        List<Partida> resultados = PartidaDAO.obterTodosIncluiveInativas(context);
        try {
            resultados.stream().filter(p -> p.getNumero() == 33 || p.getNumero() == 35).forEach(p -> p.setStatus(0));   // grupos A e B em aberto
            PartidaVirtual.carregarDados(resultados);
            ModulePartidaUtil.carregarModulePartidaListagem(modulo, PartidaVirtual.partida49, false, true, new Date(), formato, formato, false, false, tela);
            // With the slot open, the name shows a placeholder and no click listener is left.
            // performClick returns false for every team view.
            assertEquals("1º do grupo A", ((TextView) modulo.findViewById(R.id.txtNomeTime1)).getText().toString());
            for (int id : equipes) {
                assertFalse(modulo.findViewById(id).performClick());
            }
            // The flags loaded for the earlier teams must also be cleared from the reused row.
            assertNull(((ImageView) modulo.findViewById(R.id.imgTime1)).getDrawable());
            assertNull(((ImageView) modulo.findViewById(R.id.imgTime2)).getDrawable());
        } finally {
            PartidaVirtual.carregarDados(PartidaDAO.obterTodosIncluiveInativas(context));
        }
    }

    @Test
    public void textosDeDataDasPartidasEDasNoticias() {
        SobreActivity tela = Robolectric.buildActivity(SobreActivity.class).create().get();
        com.bellevia.copamundo.entity.Partida partida = PartidaVirtual.partida1;
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM");
        Calendar meiaNoite = Calendar.getInstance();
        meiaNoite.setTime(partida.data);
        meiaNoite.set(Calendar.HOUR_OF_DAY, 0);
        meiaNoite.set(Calendar.MINUTE, 0);
        // Midnight at the start of match day, in the default time zone.
        long diaDoJogo = meiaNoite.getTimeInMillis();
        View modulo = LayoutInflater.from(tela).inflate(R.layout.module_partida, null);
        // With "now" at that midnight the label is "Hoje". One millisecond earlier it is the day
        // before, so "Amanhã". Two days earlier the plain dd/MM date is shown.
        Object[][] casos = {{diaDoJogo, "Hoje"}, {diaDoJogo - 1, "Amanhã"}, {diaDoJogo - TimeUnit.DAYS.toMillis(2), formato.format(partida.data)}};
        for (Object[] caso : casos) {
            ModulePartidaUtil.carregarModulePartidaListagem(modulo, partida, false, true, new Date((Long) caso[0]), formato,
                    new SimpleDateFormat("HH:mm"), false, false, tela);
            assertEquals(caso[1], ((TextView) modulo.findViewById(R.id.txtData)).getText().toString());
        }

        SimpleDateFormat formatoNoticia = new SimpleDateFormat(context.getString(R.string.mascaraDataNoticia));
        // A local subclass built on the screen lets the test call getTextoData directly.
        class Noticias extends CarregadorNoticiasFifaUtil {
            Noticias() {
                super(tela);
            }

            String texto(Date publicacao) {
                return getTextoData(publicacao, formatoNoticia);
            }
        }
        Noticias noticias = new Noticias();
        Date antesDeOntem = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        assertEquals("Agora", noticias.texto(new Date()));
        assertEquals("Há 5 minutos", noticias.texto(new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5))));
        assertEquals(formatoNoticia.format(antesDeOntem), noticias.texto(antesDeOntem));
    }
}
