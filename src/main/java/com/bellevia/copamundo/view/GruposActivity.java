/*
 * Shows one tournament group at a time: a standings table of its teams and its matches split into
 * blocks by formatted date, with a spinner to switch between the eight groups. The group letter
 * from the intent becomes a zero-based order, and background tasks use that order to pick the
 * group and its match list from the static GrupoVirtual and PartidaVirtual holders. Views are
 * built on the UI thread from the fields ordemGrupoSelecionado, grupoSelecionado and partidas, so
 * those fields must be set before carregarVisualizacao runs. The custom operator redraws the
 * screen after data updates and imports.
 */
package com.bellevia.copamundo.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.entity.Equipe;
import com.bellevia.copamundo.entity.Grupo;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.entity.PartidaPrimeiraFase;
import com.bellevia.copamundo.persistence.virtual.GrupoVirtual;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.DataPartidaComparetor;
import com.bellevia.copamundo.util.imagem.BandeiraPaisUtil;
import com.bellevia.copamundo.view.interfaces.ActivityComSpinner;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;
import com.bellevia.copamundo.view.util.EquipeOnClickLiestener;
import com.bellevia.copamundo.view.util.ModulePartidaRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GruposActivity extends CopaMundoBaseActivity implements AdapterView.OnItemSelectedListener,ActivityComSpinner {
    public static final String CODIGO_GRUPO = "CODIGO_GRUPO";
    /**
     * Zero-based orders that match both codigoGrupo - 'A' and the spinner position, since
     * onItemSelected stores the position directly; the nth entry of grupos_array is treated as the
     * nth group.
     */
    private static final int ORDEM_GRUPO_A = 0;
    private static final int ORDEM_GRUPO_B = 1;
    private static final int ORDEM_GRUPO_C = 2;
    private static final int ORDEM_GRUPO_D = 3;
    private static final int ORDEM_GRUPO_E = 4;
    private static final int ORDEM_GRUPO_F = 5;
    private static final int ORDEM_GRUPO_G = 6;
    private static final int ORDEM_GRUPO_H = 7;

    /**
     * Ad unit id handed to the base activity together with the layout and the navigation item.
     */
    private static final String ID_BLOCO_ANUNCIO = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Static, so it is created once per process from the string resource and then reused by later
     * instances of this activity.
     */
    private static SimpleDateFormat formatadorData = null;
    private static BandeiraPaisUtil bandeiraPaisUtil = new BandeiraPaisUtil();

    /**
     * Shared between the UI thread, which writes it, and the background tasks that read it to
     * choose the group and the matches.
     */
    private int ordemGrupoSelecionado;
    private Grupo grupoSelecionado;
    private ArrayList<Partida> partidas;
    public GruposActivity() {
        super(R.layout.activity_grupos, R.id.navGrupos, ID_BLOCO_ANUNCIO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default 'A' gives order 0; for example an extra of 'C' gives 'C' - 'A' = 2, which is
        // ORDEM_GRUPO_C.
        char codigoGrupo = getIntent().getCharExtra(CODIGO_GRUPO, 'A');
        ordemGrupoSelecionado = codigoGrupo - 'A';
        // o spinner já começa no grupo pedido: sua primeira seleção não troca o grupo da carga inicial
        copaMundoActivityOperator.spinnerOpcional.setSelection(ordemGrupoSelecionado);
        carregarActivity();
    }

    @Override
    protected CopaMundoActivityOperator criarCopaMundoActivityOperator() {
        return new CopaMundoActivityOperatorCustom(this);
    }

    private void carregarActivity() {
        // Created here on the UI thread, before the task starts, because criarViewPartidasPorData
        // formats every match date with it.
        if(formatadorData == null){
            formatadorData = new SimpleDateFormat(getString(R.string.mascaraAgrupamentoPartidasPorData));
        }
        // Only loads data and restores the spinner position; this task builds no views itself,
        // that is left to carregarVisualizacao.
        AsyncTask<Void,Void,Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
            }

            @Override
            protected Void doInBackground(Void... objects) {
                carregarDados();
                return null;
            }
            @Override
            protected void onPostExecute(Void o) {
                try {
                    super.onPostExecute(o);

                    // Reapplies the requested group to the spinner once the data for that order
                    // has been loaded.
                    copaMundoActivityOperator.spinnerOpcional.setSelection(ordemGrupoSelecionado);
                    copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();

                }catch(RuntimeException e){
                    Log.e("ERRO_INESPERADO",e.getMessage(),e);
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void carregarDados() {
        carregarNomesEstadios();
        carregarGrupo();
        carregarPartidas();
    }

    /**
     * Maps the order onto one of the eight static groups; an order outside 0 to 7 leaves
     * grupoSelecionado unchanged.
     */
    private void carregarGrupo() {
        if(ordemGrupoSelecionado == ORDEM_GRUPO_A) {
            grupoSelecionado = GrupoVirtual.GRUPO_A;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_B) {
            grupoSelecionado = GrupoVirtual.GRUPO_B;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_C) {
            grupoSelecionado = GrupoVirtual.GRUPO_C;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_D) {
            grupoSelecionado = GrupoVirtual.GRUPO_D;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_E) {
            grupoSelecionado = GrupoVirtual.GRUPO_E;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_F) {
            grupoSelecionado = GrupoVirtual.GRUPO_F;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_G) {
            grupoSelecionado = GrupoVirtual.GRUPO_G;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_H) {
            grupoSelecionado = GrupoVirtual.GRUPO_H;
        }
    }

    /**
     * Picks the static match list for the order, then sorts that shared list in place with
     * DataPartidaComparetor, so other readers of PartidaVirtual see the new order too. An order
     * outside 0 to 7 keeps the previous list.
     */
    private void carregarPartidas() {
        if(ordemGrupoSelecionado == ORDEM_GRUPO_A) {
            partidas = PartidaVirtual.listGrupoA;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_B) {
            partidas = PartidaVirtual.listGrupoB;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_C) {
            partidas = PartidaVirtual.listGrupoC;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_D) {
            partidas = PartidaVirtual.listGrupoD;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_E) {
            partidas = PartidaVirtual.listGrupoE;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_F) {
            partidas = PartidaVirtual.listGrupoF;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_G) {
            partidas = PartidaVirtual.listGrupoG;
        } else if(ordemGrupoSelecionado == ORDEM_GRUPO_H) {
            partidas = PartidaVirtual.listGrupoH;
        }
        Collections.sort(partidas,new DataPartidaComparetor());
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int posicao, long id) {
        // Raises the shared counter before asking the operator to set the interstitial ad, on
        // every spinner selection.
        CopaMundoActivityOperator.quantidadeActivitesExibidas++;
        copaMundoActivityOperator.setPropagandaIntersticial();
        // The spinner position becomes the group order as it stands, so position 4 selects group
        // E.
        ordemGrupoSelecionado = posicao;
        logarEventoAnalisador(posicao);

        // Runs on AsyncTask's default executor, unlike the thread-pool executor used by
        // carregarActivity; the data is reloaded off the UI thread and the views are rebuilt in
        // onPostExecute.
        AsyncTask task = new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                alterarDadosCarregados();
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                try {
                    super.onPostExecute(o);
                    carregarVisualizacao();
                    copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();
                }catch(RuntimeException e){
                    Log.e("ERRO_INESPERADO",e.getMessage(),e);
                }
            }
        };
        task.execute((Object[]) null);
    }
    /**
     * Same work as carregarDados without carregarNomesEstadios; neither step reads what the other
     * writes, so their order does not matter.
     */
    private void alterarDadosCarregados() {
        carregarPartidas();
        carregarGrupo();
    }


    /**
     * Rebuilds both sections from the current fields; it is also called by the operator callbacks
     * below.
     */
    private void carregarVisualizacao() {
        carregarVisualizacaoPartidas();
        carregarVisualizacaoEquipes();
    }
    /**
     * Splits the matches into blocks with one date header and one RecyclerView each. A new block
     * starts only when the label differs from the one before, so labels X, X, Y give two blocks (2
     * and 1 matches) while X, Y, X give three; this is why partidas is sorted first. A null list
     * yields an empty layout.
     */
    public LinearLayout criarViewPartidasPorData(LayoutInflater inflater,ViewGroup container) {
        LinearLayout lytPartidas = new LinearLayout(container.getContext());
        lytPartidas.setOrientation(LinearLayout.VERTICAL);

        String dataAgrupamento = null;

        ArrayList<Partida> partidasAgrupamento = null;
        if (partidas != null) {
            for (int i = 0; i < partidas.size(); i++) {
                Partida partida = partidas.get(i);
                String dataPartida = formatadorData.format(partida.data);
                StringBuilder stringBuilder = new StringBuilder();
                // Uppercases only the first character of the formatted date; the formatted text
                // must not be empty, because substring(0, 1) needs at least one character.
                stringBuilder.append(dataPartida.substring(0, 1).toUpperCase()).append(dataPartida.substring(1));
                dataPartida = stringBuilder.toString();

                if (dataAgrupamento == null || ! dataAgrupamento.equals(dataPartida)) {

                    dataAgrupamento = dataPartida;

                    LinearLayout lytAgrupamento = (LinearLayout) inflater.inflate(R.layout.module_list_partidas_por_data, container, false);
                    lytPartidas.addView(lytAgrupamento);
                    TextView txtData = (TextView) lytAgrupamento.findViewById(R.id.txtDataPartida);
                    txtData.setText(dataAgrupamento);

                    // Handed to the adapter while still empty; this iteration and the later ones
                    // with the same label add the matches to it.
                    partidasAgrupamento = new ArrayList<Partida>();

                    RecyclerView lstPartidas = (RecyclerView) lytAgrupamento.findViewById(R.id.lstPartidas);
                    lstPartidas.setHasFixedSize(true);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(container.getContext());
                    lstPartidas.setLayoutManager(mLayoutManager);
                    RecyclerView.Adapter<ModulePartidaRecyclerViewAdapter.ViewHolder> mAdapter = new ModulePartidaRecyclerViewAdapter(this, partidasAgrupamento, false);
                    lstPartidas.setAdapter(mAdapter);
                }
                // After the first iteration partidasAgrupamento is never null here, since the
                // first match always opens a block.
                partidasAgrupamento.add(partida);
            }
        }
        return lytPartidas;
    }
    public void carregarVisualizacaoPartidas() {
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout lytContentPartidas = (RelativeLayout) findViewById(R.id.content_partidas_grupos);
        // Clearing first makes repeated calls replace the match list rather than stack a new copy
        // under the old one.
        lytContentPartidas.removeAllViews();
        LinearLayout moduleListPartidas = criarViewPartidasPorData(inflater,lytContentPartidas);
        lytContentPartidas.addView(moduleListPartidas, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    private void carregarVisualizacaoEquipes() {
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout lytContentEquipes = (RelativeLayout) findViewById(R.id.content_equipes_grupos);
        // Cleared for the same reason as the match section, so each group switch shows only the
        // current group's teams.
        lytContentEquipes.removeAllViews();
        LinearLayout moduleListEquipes = criarViewEquipesGrupo(inflater,lytContentEquipes);
        lytContentEquipes.addView(moduleListEquipes, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Adds, for each team in the order getEquipes returns, a data row followed by a separator row,
     * so n teams give 2n rows ending in a separator. grupoSelecionado must already be set.
     */
    private LinearLayout criarViewEquipesGrupo(LayoutInflater inflater,RelativeLayout container) {
        LinearLayout lytEquipesGrupo = new LinearLayout(container.getContext());
        lytEquipesGrupo.setOrientation(LinearLayout.VERTICAL);
        LinearLayout lytEquipes = (LinearLayout) inflater.inflate(R.layout.module_list_equipes_grupo, container, false);
        lytEquipesGrupo.addView(lytEquipes);

        TableLayout lytTblClassificacao = (TableLayout) lytEquipes.findViewById(R.id.tblClassificacao);
        for (Equipe equipe : grupoSelecionado.getEquipes()) {
            TableRow tblRowEquipe = criarTableRowEquipe(equipe, inflater, lytTblClassificacao);
            lytTblClassificacao.addView(tblRowEquipe);

            TableRow tblRowSeparador = criarTableRowSeparador(inflater, lytTblClassificacao);
            lytTblClassificacao.addView(tblRowSeparador);
        }
        return lytEquipesGrupo;
    }

    private TableRow criarTableRowSeparador(LayoutInflater inflater, TableLayout container) {
        TableRow tblRowSeparador = (TableRow) inflater.inflate(R.layout.module_tablerow_separador, container, false);
        return tblRowSeparador;
    }

    private TableRow criarTableRowEquipe(Equipe equipe, LayoutInflater inflater, TableLayout container) {
        TableRow tblRowEquipe = (TableRow) inflater.inflate(R.layout.module_tablerow_desempenho_equipe, container, false);

        // Only teams with a country get a flag and a click listener; otherwise the image stays as
        // inflated and cannot be clicked.
        if (equipe.pais != null) {
            ImageView imgEquipe = (ImageView) tblRowEquipe.findViewById(R.id.imgEquipe);
            bandeiraPaisUtil.exibirBandeira(container.getContext(), imgEquipe, equipe.pais);
            imgEquipe.setClickable(true);

            EquipeOnClickLiestener listener = new EquipeOnClickLiestener(equipe, this);
            imgEquipe.setOnClickListener(listener);
        }
        TextView txtPontos = (TextView) tblRowEquipe.findViewById(R.id.txtPontos);
        // Every statistic is an int shown as plain decimal text with no formatting, so a negative
        // goal difference shows with its minus sign.
        txtPontos.setText(Integer.toString(equipe.pontosPrimeiraFase));

        TextView txtPartidasJogadas = (TextView) tblRowEquipe.findViewById(R.id.txtPartidasJogadas);
        txtPartidasJogadas.setText(Integer.toString(equipe.partidasJogadasPrimeiraFase));

        TextView txtVitorias = (TextView) tblRowEquipe.findViewById(R.id.txtVitorias);
        txtVitorias.setText(Integer.toString(equipe.vitoriasPrimeiraFase));

        TextView txtEmpates = (TextView) tblRowEquipe.findViewById(R.id.txtEmpates);
        txtEmpates.setText(Integer.toString(equipe.empatesPrimeiraFase));

        TextView txtDerrotas = (TextView) tblRowEquipe.findViewById(R.id.txtDerrotas);
        txtDerrotas.setText(Integer.toString(equipe.derrotasPrimeiraFase));

        TextView txtGolsFavor = (TextView) tblRowEquipe.findViewById(R.id.txtGolsFavor);
        txtGolsFavor.setText(Integer.toString(equipe.golsFavorPrimeiraFase));

        TextView txtGolsContra = (TextView) tblRowEquipe.findViewById(R.id.txtGolsContra);
        txtGolsContra.setText(Integer.toString(equipe.golsContraPrimeiraFase));

        TextView txtSaldoGols = (TextView) tblRowEquipe.findViewById(R.id.txtSaldoGols);
        txtSaldoGols.setText(Integer.toString(equipe.saldoGolsPrimeiraFase));
        return tblRowEquipe;
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

     @Override
    public String[] getItensSpinner() {
        // Supplies the spinner entries; their positions must follow the ORDEM_GRUPO constants.
        return getResources().getStringArray(R.array.grupos_array);
    }

     @Override
    public AdapterView.OnItemSelectedListener getOnItemSelectedLiestener() {
        // Routes spinner selections to onItemSelected of this activity.
        return this;
    }

    /**
     * Logs the selected position as text (position 3 becomes "3") as the item id of a Firebase
     * SELECT_CONTENT event, and sends it as the value of a Google Analytics event.
     */
    private void logarEventoAnalisador(int posicao) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(posicao));
        copaMundoActivityOperator.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        //logando os eventos para o google analytics
        copaMundoActivityOperator.googleAnalytics.send(new HitBuilders.EventBuilder().setValue(posicao).build());
    }
    /**
     * Inner, not static, so its callbacks can reach the outer activity's fields and call
     * carregarVisualizacao.
     */
    private class CopaMundoActivityOperatorCustom extends CopaMundoActivityOperator{

        public CopaMundoActivityOperatorCustom(GruposActivity activity) {
            super(activity);
        }

        @Override
        public void aposAtualizacaoDados(boolean sucessoAtualizacao,short origemRequisicaoAtualziacao,List<Pais> listPaisesRetornados,List<com.bellevia.copamundo.endpoint.model.Partida> listPartidasRetornadas) {
            try {
                // For origin 0, a non-empty country list always triggers a redraw. Otherwise the
                // screen is redrawn only if a returned match maps to a first-phase match of the
                // selected group. Numbers missing from mapPartida give null and fail the
                // instanceof test, so they are skipped.
                if (origemRequisicaoAtualziacao == 0) {
                    if (listPaisesRetornados != null && !listPaisesRetornados.isEmpty()) {
                        carregarVisualizacao();
                    } else {
                        if(listPartidasRetornadas != null && !listPartidasRetornadas.isEmpty()){
                            for(com.bellevia.copamundo.endpoint.model.Partida partidaRetornada : listPartidasRetornadas) {
                                Partida partida = PartidaVirtual.mapPartida.get(partidaRetornada.getNumero().shortValue());
                                if (partida instanceof PartidaPrimeiraFase) {
                                    PartidaPrimeiraFase partidaAtualizada = (PartidaPrimeiraFase) partida;
                                    Grupo grupoPartida = partidaAtualizada.grupo;
                                    if (grupoPartida.equals(grupoSelecionado)) {
                                        carregarVisualizacao();
                                        // One redraw is enough no matter how many returned matches
                                        // belong to the group, so the scan stops; with three
                                        // returned matches where the second is in the group, the
                                        // third is never checked.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any origin other than 0 redraws without checking what came back.
                    carregarVisualizacao();
                }
                // The base handling runs after the redraw and stays inside the try, so it is
                // skipped if the redraw throws.
                super.aposAtualizacaoDados(sucessoAtualizacao,origemRequisicaoAtualziacao,listPaisesRetornados,listPartidasRetornadas);
            }catch(RuntimeException e){
                Log.e("ERRO_INESPERADO",e.getMessage(),e);
            }
        }

        @Override
        public void aposImportacaoDados(boolean sucessoImportacao) {
            try {
                // A failed import leaves the current views as they are; the base class is still
                // notified.
                if(sucessoImportacao) {
                    carregarVisualizacao();
                }
                super.aposImportacaoDados(sucessoImportacao);
            }catch(RuntimeException e){
                Log.e("ERRO_INESPERADO",e.getMessage(),e);
            }
        }

        @Override
        public void setPropagandas() {
            // Replaces the base behavior with a call to setPropagandaBanner alone; the
            // interstitial is requested on each selection in onItemSelected instead.
            setPropagandaBanner();
        }
    }
}
