/*
 * Shows a ranking of top scorers built from stored goal records. An offline pass reads every goal
 * from the local database on a background thread, groups the goals into per-player totals, sorts
 * them and redraws the table on the UI thread. When that pass finishes it always starts an online
 * pass, which either imports every goal (when none are stored) or fetches changed goals, and
 * redraws when the fetch succeeds. Both passes share the two list fields: they are written in
 * doInBackground and read in onPostExecute. The custom operator reruns the offline pass after data
 * updates or imports, so each reload also repeats the online pass.
 */
package com.bellevia.copamundo.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.GolArtilharia;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.entity.Equipe;
import com.bellevia.copamundo.entity.JogadorArtilharia;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.dao.GolArtilhariaDAO;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.imagem.BandeiraPaisUtil;
import com.bellevia.copamundo.util.sincronizacao.AtualizarGolsArtilhariaUtil;
import com.bellevia.copamundo.util.sincronizacao.ImportarGolsArtilhariaUtil;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;
import com.bellevia.copamundo.view.util.EquipeOnClickLiestener;
import com.bellevia.copamundo.view.util.ViewUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtilhariaActivity extends CopaMundoBaseActivity
{
    /**
     * Raw goal records, replaced as a whole by each database read or full import. The online pass
     * calls isEmpty on this list, so it needs an earlier offline pass to have assigned it.
     */
    List<GolArtilharia> listGolArtilharia;

    /**
     * Per-player totals, rebuilt from listGolArtilharia on every aggregation and then sorted;
     * carregarVisualizacao draws them in this order.
     */
    List<JogadorArtilharia> listJogadorArtilharia;

    /**
     * ID do bloco de anúncios do AdMob
     */
    private static final String ID_BLOCO_ANUNCIO = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Utilitário para obter bandeiras dos países
     */
    private static BandeiraPaisUtil bandeiraPaisUtil = new BandeiraPaisUtil();

    /**
     * Gives the base class this screen's layout, its navigation item id and the ad unit id.
     */
    public ArtilhariaActivity()
    {
        super(R.layout.activity_artilharia, R.id.navArtilharia, ID_BLOCO_ANUNCIO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Starts the offline load; its completion chains the online sync.
        carregarActivityModoOffline();
    }

    /**
     * Operator whose update and import callbacks reload the ranking before the base handling runs.
     */
    private class CopaMundoActivityOperatorCustom extends CopaMundoActivityOperator
    {
        public CopaMundoActivityOperatorCustom(ArtilhariaActivity artilhariaActivity)
        {
            super(artilhariaActivity);
        }

        @Override
        public void aposAtualizacaoDados(boolean sucessoAtualizacao, short origemRequisicaoAtualziacao,
            List<Pais> listPaisesRetornados,
            List<com.bellevia.copamundo.endpoint.model.Partida> listPartidasRetornadas)
        {
            try
            {
                // Origin 0 reloads only when countries came back; any other origin reloads
                // unconditionally. The base handling runs in both cases.
                if(origemRequisicaoAtualziacao == 0)
                {
                    if(listPaisesRetornados != null && !listPaisesRetornados.isEmpty())
                    {
                        carregarActivityModoOffline();
                    }
                }
                else
                {
                    carregarActivityModoOffline();
                }

                // The reload above is asynchronous, so this base call runs before the new data is
                // drawn.
                super.aposAtualizacaoDados(sucessoAtualizacao, origemRequisicaoAtualziacao, listPaisesRetornados,
                    listPartidasRetornadas);
            }
            catch (RuntimeException e)
            {
                Log.e("ERRO_INESPERADO", e.getMessage(), e);
            }
        }

        @Override
        public void aposImportacaoDados(boolean sucessoImportacao)
        {
            try
            {
                // A failed import keeps the current table and only passes through to the base
                // handling.
                if (sucessoImportacao)
                {
                    carregarActivityModoOffline();
                }
                super.aposImportacaoDados(sucessoImportacao);
            }
            catch (RuntimeException e)
            {
                Log.e("ERRO_INESPERADO", e.getMessage(), e);
            }
        }
    }

    @Override
    protected CopaMundoActivityOperator criarCopaMundoActivityOperator()
    {
        return new CopaMundoActivityOperatorCustom(this);
    }

    private void carregarActivityModoOffline()
    {
        // Offline pass: shows a progress indicator over the content, reads the database off the UI
        // thread, then draws on the UI thread.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
                copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
            }

            @Override
            protected Void doInBackground(Void... params)
            {
                try
                {
                    carregarArtilhariaBancoDados();
                }
                catch (Exception e)
                {
                    // A failure is only logged, and onPostExecute still draws whatever the lists
                    // currently hold.
                    Log.e("ERRO_INESPERADO", e.getMessage(), e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void resultado)
            {
                try
                {
                    super.onPostExecute(resultado);
                    carregarVisualizacao();
                }
                catch (RuntimeException e)
                {
                    Log.e("ERRO_INESPERADO", e.getMessage(), e);
                }
                finally
                {
                    // Inside finally, so the indicator closes and the online pass starts even when
                    // drawing throws.
                    copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();
                    carregarActivityModoOnline();
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void carregarActivityModoOnline()
    {
        // Online pass: shows toolbar progress, contacts the server in the background and redraws
        // on success.
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
                copaMundoActivityOperator.exibirBarraProgressoToolBar();
            }

            @Override
            protected Boolean doInBackground(Void... params)
            {
                Boolean sucesso;
                try
                {
                    // The boolean returned here is not used. Any run without an exception counts
                    // as success, so the table is redrawn even when nothing changed.
                    carregarArtilhariaServidor();
                    sucesso = true;
                }
                catch (Exception e)
                {
                    Log.e("ERRO_INESPERADO", e.getMessage(), e);
                    sucesso = false;
                }

                return sucesso;
            }

            @Override
            protected void onPostExecute(Boolean precisaAtualizarVisualizacao)
            {
                try
                {
                    super.onPostExecute(precisaAtualizarVisualizacao);
                    if (precisaAtualizarVisualizacao)
                    {
                        carregarVisualizacao();
                    }

                }
                catch (RuntimeException e)
                {
                    Log.e("ERRO_INESPERADO", e.getMessage(), e);
                }
                finally
                {
                    // Hides the sync indicator whether the fetch and redraw succeeded or not.
                    copaMundoActivityOperator.ocultarBarraProgressoSincronizacaoDados();
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * An empty local list means a full import, whose result becomes listGolArtilharia before
     * players are rebuilt from it. Otherwise only changed goals are requested; if any arrive,
     * every goal is reread from the database instead of merging the returned items. Returns false
     * when the server returns null or an empty list.
     */
    private boolean carregarArtilhariaServidor()
        throws IOException
    {
        boolean atualizado = true;
        if(listGolArtilharia.isEmpty())
        {
            listGolArtilharia = ImportarGolsArtilhariaUtil.getGols(ArtilhariaActivity.this);
            if(listGolArtilharia==null||listGolArtilharia.isEmpty())
            {
                atualizado = false;
            }
            else
            {
                carregarListJogadorArtilharia();
            }
        }
        else
        {
            List<GolArtilharia> itensAlterados = AtualizarGolsArtilhariaUtil.getGols(ArtilhariaActivity.this);
            if(itensAlterados == null || itensAlterados.isEmpty())
            {
                atualizado = false;
            }
            else
            {
                carregarArtilhariaBancoDados();
            }
        }
        return atualizado;
    }

    private void carregarVisualizacao()
    {
        // Each call clears the container and inflates a fresh table, so repeated loads replace the
        // ranking instead of stacking copies.
        RelativeLayout lytArtilharia = (RelativeLayout) findViewById(R.id.lyt_artilharia);
        lytArtilharia.removeAllViews();

        LayoutInflater inflater = getLayoutInflater();

        LinearLayout lytRankingArtilheiros = (LinearLayout) inflater.inflate(R.layout.module_artilharia, lytArtilharia, false);
        lytArtilharia.addView(lytRankingArtilheiros);

        TableLayout tblRankingArtilheiros = (TableLayout) lytRankingArtilheiros.findViewById(R.id.tblArtilharia);

        JogadorArtilharia jogadorArtilharia;
        TableRow tblRowJogadorArtilharia, tblRowSeparador;
        // Tied players share one position: a number is shown only when the goal count drops below
        // the previous row's. With totals 5, 5, 3 in that order the rows read "1", "", "3".
        // Starting at Integer.MAX_VALUE makes the first row always numbered.
        int golsJogadorAnterior = Integer.MAX_VALUE;
        String posicao;

        for(int i = 0;i < listJogadorArtilharia.size();i++)
        {
            jogadorArtilharia = listJogadorArtilharia.get(i);

            posicao = "";
            if (jogadorArtilharia.quantidadeGols < golsJogadorAnterior)
            {
                posicao = Integer.toString(i + 1);
            }

            tblRowJogadorArtilharia = criarTableRowJogadorArtilharia(jogadorArtilharia, posicao, inflater,
                                                                        tblRankingArtilheiros);
            tblRankingArtilheiros.addView(tblRowJogadorArtilharia);

            // A separator row follows every player row, including the last one.
            tblRowSeparador = criarTableRowSeparador(inflater, tblRankingArtilheiros);
            tblRankingArtilheiros.addView(tblRowSeparador);

            golsJogadorAnterior = jogadorArtilharia.quantidadeGols;
        }
    }

    private TableRow criarTableRowSeparador(LayoutInflater inflater, TableLayout container)
    {
        TableRow tblRowSeparador = (TableRow) inflater.inflate(
                                                R.layout.module_tablerow_separador, container, false);
        return tblRowSeparador;
    }

    /**
     * Fills one inflated row with the position text, the team flag, the player's name and the goal
     * count.
     */
    private TableRow criarTableRowJogadorArtilharia(JogadorArtilharia jogadorArtilharia, String posicao,
        LayoutInflater inflater, TableLayout container)
    {
        TableRow tblRowJogadorArtilharia;

        TextView txtPosicao, txtNomeJogador, txtGols;

        ImageView imgEquipe;

        tblRowJogadorArtilharia = (TableRow) inflater.inflate(R.layout.module_tablerow_jogador_artilharia, container, false);

        txtPosicao = (TextView) tblRowJogadorArtilharia.findViewById(R.id.txtPosicao);
        txtPosicao.setText(posicao);

        imgEquipe = (ImageView) tblRowJogadorArtilharia.findViewById(R.id.imgEquipe);
        bandeiraPaisUtil.exibirBandeira(container.getContext(), imgEquipe, jogadorArtilharia.equipe.pais);
        // A tap on the flag goes to an EquipeOnClickLiestener built with the player's team and
        // this activity.
        imgEquipe.setClickable(true);
        EquipeOnClickLiestener listener = new EquipeOnClickLiestener(jogadorArtilharia.equipe, this);
        imgEquipe.setOnClickListener(listener);

        txtNomeJogador = (TextView) tblRowJogadorArtilharia.findViewById(R.id.txtNomeJogador);
        txtNomeJogador.setText(jogadorArtilharia.nomeJogador);

        txtGols = (TextView) tblRowJogadorArtilharia.findViewById(R.id.txtGols);
        txtGols.setText(Integer.toString(jogadorArtilharia.quantidadeGols));

        return tblRowJogadorArtilharia;
    }

    /**
     * Called on background threads by both passes: it replaces the goal list from the database,
     * then rebuilds the totals.
     */
    private void carregarArtilhariaBancoDados()
    {
        listGolArtilharia = GolArtilhariaDAO.obterTodos(this);

        carregarListJogadorArtilharia();
    }

    private void carregarListJogadorArtilharia()
    {
        listJogadorArtilharia = new ArrayList<>();

        if (listJogadorArtilharia != null)
        {
            // Keys join the country code and the player name, for example "XYZ.Name", so identical
            // names on different teams are counted separately.
            Map<String, JogadorArtilharia> mapJogadorArtilharia = new HashMap<>();
            Partida partida;

            for (GolArtilharia golArtilharia : listGolArtilharia)
            {
                try
                {
                    // Goals with a null or blank player name are left out of the ranking.
                    if (golArtilharia.getNomeJogador() == null || golArtilharia.getNomeJogador().trim().isEmpty())
                    {
                        continue;
                    }

                    // The match comes from PartidaVirtual.mapPartida by its id as a short. If the
                    // id is null or the match is missing, the NullPointerException is caught below
                    // and only that goal is skipped.
                    partida = PartidaVirtual.mapPartida.get(golArtilharia.getIdPartida().shortValue());

                    Equipe equipe;
                    // "A" selects team A; any other value, including null, selects team B.
                    if ("A".equals(golArtilharia.getEquipe()))
                    {
                        equipe = partida.getEquipeA();
                    }
                    else
                    {
                        equipe = partida.getEquipeB();
                    }

                    String idJogador = new StringBuilder(equipe.pais.getCodigoPais()).append(".").append(golArtilharia.getNomeJogador()).toString();

                    JogadorArtilharia jogadorArtilharia = mapJogadorArtilharia.get(idJogador);

                    // A missing map entry shows up as a NullPointerException here. The first goal
                    // therefore creates the entry through the constructor, and each later goal
                    // increments quantidadeGols.
                    try
                    {
                        jogadorArtilharia.quantidadeGols++;
                    }
                    catch(NullPointerException e)
                    {
                        JogadorArtilharia novoJogador = new JogadorArtilharia(equipe, golArtilharia.getNomeJogador());
                        mapJogadorArtilharia.put(idJogador, novoJogador);
                    }
                }
                catch(NullPointerException e)
                {
                    // Only logged as a warning, so one bad record drops that goal and the loop
                    // goes on.
                    Log.w("ERRO_INESPERADO", e.getMessage(), e);
                }
            }

            // HashMap values come out in no fixed order, so the sort below sets the display order.
            listJogadorArtilharia.addAll(mapJogadorArtilharia.values());

            ViewUtil.ajustarNomeJogador(listJogadorArtilharia);

            // Uses JogadorArtilharia's natural ordering. The position numbering in
            // carregarVisualizacao expects equal totals to sit next to each other.
            Collections.sort(listJogadorArtilharia);
        }
    }
}
