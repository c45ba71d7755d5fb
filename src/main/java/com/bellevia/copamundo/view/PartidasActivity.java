/*
 * Shows the World Cup matches of one round, grouped under date headers, with a spinner to switch
 * rounds. onCreate runs carregarDados on a background thread, which picks the round whose end date
 * is still ahead (or the one passed in the Intent) and points partidas at that round's matches
 * sorted by date. The spinner selection set afterwards reaches onItemSelected, which reloads the
 * list off the main thread and then rebuilds the views through carregarVisualizacao. The round
 * index is shared state: spinner positions, the ORDEM constants and the Intent extra all use the
 * same 0 to 7 numbering. The custom operator rebuilds the screen after data updates or imports.
 */
package com.bellevia.copamundo.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.DataPartidaComparetor;
import com.bellevia.copamundo.view.interfaces.ActivityComSpinner;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;
import com.bellevia.copamundo.view.util.ModulePartidaRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Classe referente ao módulo que apresenta todas as partidas que ocorreram/ocorrerão na Copa do Mundo.
 *
 */
public class PartidasActivity extends CopaMundoBaseActivity implements AdapterView.OnItemSelectedListener, ActivityComSpinner {

	/**
	 * Intent extra key whose int value is a round index that overrides the date-based choice made
	 * in carregarDados.
	 */
	public static final String CODIGO_ORDEM_RODADA = "ORDEM_RODADA";

	/**
	 * Round indexes in spinner order, since onItemSelected stores the spinner position directly; 0
	 * to 2 are the rounds for which aposAtualizacaoDados rebuilds on returned countries.
	 */
	public static final int ORDEM_PRIMEIRA_RODADA = 0;

	public static final int ORDEM_SEGUNDA_RODADA = 1;

	public static final int ORDEM_TERCEIRA_RODADA = 2;

	public static final int ORDEM_OITAVAS_FINAIS = 3;

	public static final int ORDEM_QUARTAS_FINAIS = 4;

	public static final int ORDEM_SEMI_FINAIS = 5;

	public static final int ORDEM_TERCEIRO_LUGAR = 6;

	public static final int ORDEM_FINAL = 7;

	/**
	 * Static, so it is built once from a resource mask on the first onCreate and reused by later
	 * instances; its output is both the header text and the grouping key.
	 */
	private static SimpleDateFormat formatadorData = null;

	private static final String ID_BLOCO_ANUNCIO = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	/**
	 * For the six list rounds this is the PartidaVirtual list itself; for third place and final it
	 * is a new one-element list.
	 */
	private ArrayList<Partida> partidas;

	/**
	 * Written on background threads by carregarDados and on the main thread by onItemSelected.
	 */
	private int ordemRodadaSelecionada;

	public PartidasActivity() {
		// Hands the layout, the navigation item id and the ad unit id to the base activity.
		super(R.layout.activity_partidas, R.id.navPartidas, ID_BLOCO_ANUNCIO);
	}

	@Override
	protected CopaMundoActivityOperator criarCopaMundoActivityOperator() {
		// Supplies the subclass that shows only the banner ad and rebuilds this screen after
		// updates.
		return new CopaMundoActivityOperatorCustom(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (formatadorData == null) {
			formatadorData = new SimpleDateFormat(getString(R.string.mascaraAgrupamentoPartidasPorData));
		}

		// Loading runs on the thread pool to keep the main thread free; no views are built here,
		// only once the spinner selection reaches onItemSelected.
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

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
					// Setting the spinner to the chosen round is what leads to onItemSelected and
					// the first build of the list.
					copaMundoActivityOperator.spinnerOpcional.setSelection(ordemRodadaSelecionada);
					copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();
				}
				catch (RuntimeException e) {
					Log.e("ERRO_INESPERADO", e.getMessage(), e);
				}
			}

		};

		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	/**
	 * Removes every child before adding one new vertical layout of date groups, so repeated calls
	 * replace rather than stack groups; it touches views, so it must run on the main thread.
	 */
	private void carregarVisualizacao() {

		LayoutInflater inflater = getLayoutInflater();

		RelativeLayout lytContentPartidas = (RelativeLayout) findViewById(R.id.content_partidas);

		lytContentPartidas.removeAllViews();

		LinearLayout moduleListPartidas = criarViewPartidasPorData(inflater, lytContentPartidas);

		lytContentPartidas.addView(moduleListPartidas, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void carregarDados() {

		carregarNomesEstadios();

		Date agora = new Date();

		// Picks the first round whose end date has not passed. Example: after the second round's
		// end but before the third's, ORDEM_TERCEIRA_RODADA is chosen; once the third-place date
		// has passed, the final is chosen.
		if (agora.before(PartidaVirtual.dataTerminoPrimeiraRodada)) {
			ordemRodadaSelecionada = ORDEM_PRIMEIRA_RODADA;
			partidas = PartidaVirtual.listPrimeiraRodada;
		}
		else if (agora.before(PartidaVirtual.dataTerminoSegundaRodada)) {
			ordemRodadaSelecionada = ORDEM_SEGUNDA_RODADA;
			partidas = PartidaVirtual.listSegundaRodada;
		}
		else if (agora.before(PartidaVirtual.dataTerminoTerceiraRodada)) {
			ordemRodadaSelecionada = ORDEM_TERCEIRA_RODADA;
			partidas = PartidaVirtual.listTerceiraRodada;
		}
		else if (agora.before(PartidaVirtual.dataTerminoOitavasFinais)) {
			ordemRodadaSelecionada = ORDEM_OITAVAS_FINAIS;
			partidas = PartidaVirtual.listOitvasFinais;
		}
		else if (agora.before(PartidaVirtual.dataTerminoQuatasFinais)) {
			ordemRodadaSelecionada = ORDEM_QUARTAS_FINAIS;
			partidas = PartidaVirtual.listQuartasFinais;
		}
		else if (agora.before(PartidaVirtual.dataTerminoSemiFinais)) {
			ordemRodadaSelecionada = ORDEM_SEMI_FINAIS;
			partidas = PartidaVirtual.listSemiFinais;
		}
		else if (agora.before(PartidaVirtual.dataTerminoTerceiroLugar)) {
			ordemRodadaSelecionada = ORDEM_TERCEIRO_LUGAR;
			partidas = criarList(PartidaVirtual.partidaTerceiroLugar);
		}
		else {
			ordemRodadaSelecionada = ORDEM_FINAL;
			partidas = criarList(PartidaVirtual.partidaFinal);
		}

		// A rodada pode ser informada por quem abriu a tela.
		Intent intent = getIntent();

		// Any int passed by the caller wins, even outside 0 to 7; alterarDadosCarregados then
		// leaves partidas at the date-based list.
		ordemRodadaSelecionada = intent.getIntExtra(CODIGO_ORDEM_RODADA, ordemRodadaSelecionada);

		// as partidas carregadas são as da rodada selecionada (já ordenadas por data)
		alterarDadosCarregados();

	}

	/**
	 * Maps the index to its list and sorts that list in place, so the PartidaVirtual lists
	 * themselves are reordered; an unknown index keeps partidas unchanged.
	 */
	private void alterarDadosCarregados() {

		if (ordemRodadaSelecionada == ORDEM_PRIMEIRA_RODADA) {
			partidas = PartidaVirtual.listPrimeiraRodada;
		}
		else if (ordemRodadaSelecionada == ORDEM_SEGUNDA_RODADA) {
			partidas = PartidaVirtual.listSegundaRodada;
		}
		else if (ordemRodadaSelecionada == ORDEM_TERCEIRA_RODADA) {
			partidas = PartidaVirtual.listTerceiraRodada;
		}
		else if (ordemRodadaSelecionada == ORDEM_OITAVAS_FINAIS) {
			partidas = PartidaVirtual.listOitvasFinais;
		}
		else if (ordemRodadaSelecionada == ORDEM_QUARTAS_FINAIS) {
			partidas = PartidaVirtual.listQuartasFinais;
		}
		else if (ordemRodadaSelecionada == ORDEM_SEMI_FINAIS) {
			partidas = PartidaVirtual.listSemiFinais;
		}
		else if (ordemRodadaSelecionada == ORDEM_TERCEIRO_LUGAR) {
			partidas = criarList(PartidaVirtual.partidaTerceiroLugar);
		}
		else if (ordemRodadaSelecionada == ORDEM_FINAL) {
			partidas = criarList(PartidaVirtual.partidaFinal);
		}

		// The date order is required because criarViewPartidasPorData only starts a new group when
		// the date text changes.
		Collections.sort(partidas, new DataPartidaComparetor());

	}

	/**
	 * Builds one block per run of consecutive matches with the same formatted date, each with a
	 * header and a RecyclerView. Example: dates A, A, B give blocks of 2 and 1; an unsorted A, B,
	 * A would give three blocks. A null partidas yields an empty layout.
	 */
	public LinearLayout criarViewPartidasPorData(LayoutInflater inflater, ViewGroup container) {

		LinearLayout lytPartidas = new LinearLayout(container.getContext());

		lytPartidas.setOrientation(LinearLayout.VERTICAL);

		String dataAgrupamento = null;

		ArrayList<Partida> partidasAgrupamento = null;

		if (partidas != null) {

			for (int i = 0; i < partidas.size(); i++) {

				Partida partida = partidas.get(i);

				String dataPartida = formatadorData.format(partida.data);

				// Upper-cases only the first character so every header starts capitalized whatever
				// the mask produces.
				dataPartida = new StringBuilder().append(dataPartida.substring(0, 1).toUpperCase())
						.append(dataPartida.substring(1))
						.toString();

				// Starts a new header only when this match's date text differs from the previous
				// match's.
				if (dataAgrupamento == null || !dataAgrupamento.equals(dataPartida)) {

					dataAgrupamento = dataPartida;

					// Inflated without attaching to the container, then added to lytPartidas
					// instead.
					LinearLayout lytAgrupamento = (LinearLayout) inflater.inflate(R.layout.module_list_partidas_por_data, container, false);

					lytPartidas.addView(lytAgrupamento);

					TextView txtData = (TextView) lytAgrupamento.findViewById(R.id.txtDataPartida);

					txtData.setText(dataAgrupamento);

					partidasAgrupamento = new ArrayList<Partida>();

					RecyclerView lstPartidas = (RecyclerView) lytAgrupamento.findViewById(R.id.lstPartidas);

					lstPartidas.setHasFixedSize(true);

					RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(container.getContext());
					lstPartidas.setLayoutManager(mLayoutManager);

					// The adapter receives the group's list while it is still empty; this date's
					// matches are added to that same list object in this and later iterations.
					RecyclerView.Adapter<ModulePartidaRecyclerViewAdapter.ViewHolder> mAdapter = new ModulePartidaRecyclerViewAdapter(this, partidasAgrupamento);
					lstPartidas.setAdapter(mAdapter);

				}

				// partidasAgrupamento is set on the first iteration, since dataAgrupamento starts
				// null and forces the branch above.
				partidasAgrupamento.add(partida);
			}
		}

		return lytPartidas;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int posicao, long id) {

		// Each spinner choice adds one to the operator's count of screens shown before
		// setPropagandaIntersticial is called.
		copaMundoActivityOperator.quantidadeActivitesExibidas++;

		copaMundoActivityOperator.setPropagandaIntersticial();

		ordemRodadaSelecionada = posicao;

		logarEventoAnalisador(posicao);

		// execute() uses the default serial executor, unlike the thread pool used in onCreate.
		AsyncTask task = new AsyncTask() {

			protected void onPreExecute() {

				super.onPreExecute();

				copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();

				// Old groups are cleared up front so matches of the previous round are not shown
				// while the new list loads.
				RelativeLayout lytContentPartidas = (RelativeLayout) findViewById(R.id.content_partidas);

				lytContentPartidas.removeAllViews();

			}


			@Override
			protected Object doInBackground(Object[] objects) {
				// Only swaps and sorts partidas; the views are rebuilt in onPostExecute on the
				// main thread.
				alterarDadosCarregados();
				return null;
			}


			@Override
			protected void onPostExecute(Object o) {

				try {

					super.onPostExecute(o);

					carregarVisualizacao();

					copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();

				}
				catch (RuntimeException e) {
					Log.e("ERRO_INESPERADO", e.getMessage(), e);
				}

			}

		};

		task.execute((Object[]) null);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Sends the spinner position as the item id of a select-content event and as the value of an
	 * event hit.
	 */
	private void logarEventoAnalisador(int posicao) {

		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(posicao));

		copaMundoActivityOperator.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
		copaMundoActivityOperator.googleAnalytics.send(new HitBuilders.EventBuilder().setValue(posicao).build());

	}

	@Override
	public String[] getItensSpinner() {
		return getResources().getStringArray(R.array.rodadas_array);
	}

	@Override
	public AdapterView.OnItemSelectedListener getOnItemSelectedLiestener() {
		return this;
	}

	/**
	 * Wraps a single match so third place and final go through the same list-based code as the
	 * other rounds.
	 */
	private ArrayList<Partida> criarList(Partida partida) {
		ArrayList<Partida> partidas = new ArrayList<>();
		partidas.add(partida);
		return partidas;
	}

	private class CopaMundoActivityOperatorCustom extends CopaMundoActivityOperator {

		public CopaMundoActivityOperatorCustom(PartidasActivity partidasActivity) {
			super(partidasActivity);
		}

		@Override
		public void setPropagandas() {
			setPropagandaBanner();
		}

		@Override
		public void aposAtualizacaoDados(boolean sucessoAtualizacao, short origemRequisicaoAtualziacao, List<Pais> listPaisesRetornados, List<com.bellevia.copamundo.endpoint.model.Partida> listPartidasRetornadas) {

			try {

				// For origin 0 the screen is rebuilt only when the update touches what is shown;
				// any other origin always rebuilds.
				if (origemRequisicaoAtualziacao == 0) {

					//Organizado de tal forma que se houver pais, a atuaização não vai verificar a lista de partidas de uma vez.
					if (listPaisesRetornados != null && !listPaisesRetornados.isEmpty() && ordemRodadaSelecionada <= ORDEM_TERCEIRA_RODADA) {
						carregarVisualizacao();
					}
					else if (listPartidasRetornadas != null && !listPartidasRetornadas.isEmpty()) {

						// Collects the numbers of the shown matches, then rebuilds once at the
						// first returned match whose number is among them. Example: showing 49 to
						// 56, a returned match 50 rebuilds; returned matches 1 and 2 alone do not.
						ArrayList<Short> numerosPartidasExibidas = new ArrayList<Short>();

						for (short i = 0; i < partidas.size(); i++) {

							numerosPartidasExibidas.add(partidas.get(i).numero);
						}

						for (com.bellevia.copamundo.endpoint.model.Partida partidaRetornada : listPartidasRetornadas) {

							short numeroPartidaRetornada = partidaRetornada.getNumero().shortValue();

							if (numerosPartidasExibidas.contains(numeroPartidaRetornada)) {
								carregarVisualizacao();
								break;
							}

						}

					}

				}
				else {
					carregarVisualizacao();
				}

				// The base handling runs after any rebuild, and also when no rebuild happened.
				super.aposAtualizacaoDados(sucessoAtualizacao, origemRequisicaoAtualziacao, listPaisesRetornados, listPartidasRetornadas);

			}
			catch (RuntimeException e) {
				Log.e("ERRO_INESPERADO", e.getMessage(), e);
			}

		}

		@Override
		public void aposImportacaoDados(boolean sucessoImportacao) {

			try {

				// A failed import keeps the current views.
				if (sucessoImportacao) {
					carregarVisualizacao();
				}

				super.aposImportacaoDados(sucessoImportacao);
			}
			catch (RuntimeException e) {
				Log.e("ERRO_INESPERADO", e.getMessage(), e);
			}

		}
	}

}
