/*
 * Builds the home screen from three sections: a prompt to pick favorite teams, a short list of
 * general matches around the current time, and the nearest matches of one randomly chosen favorite
 * team. onCreate picks the team before loading the sections. Each match section filters
 * PartidaVirtual.listPartida into a field on a background thread, then builds its RecyclerView on
 * the UI thread. The custom operator reloads the sections after data imports or updates.
 */
package com.bellevia.copamundo.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.entity.Equipe;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.virtual.EquipeVirtual;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;
import com.bellevia.copamundo.view.util.ModulePartidaRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class InicialActivity extends CopaMundoBaseActivity {

	/**
	 * Passed to the base constructor as its third argument, together with the layout and the
	 * navigation item.
	 */
	private static final String ID_BLOCO_ANUNCIO = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	/**
	 * Filled by carregarDadosPartidas off the UI thread and read by the adapter and by the update
	 * callback; it is null until the first load runs.
	 */
	public ArrayList<Partida> partidas;
	/**
	 * Holds at most two entries: the favorite team's latest past match and its next match.
	 */
	public ArrayList<Partida> partidasPaisSelecionado;

	/**
	 * Stays null when countries are not imported or no favorites exist; only onCreate sets it, so
	 * later reloads keep the same pick.
	 */
	public String codigoPaisFavoritoSelecionado = null;
	public Equipe equipeFavoritaSelecionada = null;


	public InicialActivity() {
		super(R.layout.activity_inicial, R.id.navInicio, ID_BLOCO_ANUNCIO);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		carregarSecaoDefinirEquipesFavoritas();
		// Must run before carregarSecaoPartidasEquipeFavorita, which returns early while
		// equipeFavoritaSelecionada is null.
		selecionarEquipeFavorita();
		carregarSecaoPartidas();
		carregarSecaoPartidasEquipeFavorita();

	}

	/**
	 * Picks one favorite country code at random and looks up its team; leaves both fields
	 * unchanged when there is nothing to pick.
	 */
	private void selecionarEquipeFavorita() {
		Set<String> paisesFavoritos = PropriedadesUtil.getPaisesFavoritos(this);

		if (!PropriedadesUtil.isPaisesImportados(this) || paisesFavoritos.isEmpty()) {
			return;
		}

		List<String> listPaises = new ArrayList<String>(paisesFavoritos);
		// Shuffling and taking the first element picks a random favorite each time the screen is
		// created.
		Collections.shuffle(listPaises);
		codigoPaisFavoritoSelecionado = listPaises.get(0);

		// Returns at the first team whose country code matches. If no team matches,
		// equipeFavoritaSelecionada stays null and the favorite section stays hidden.
		for (Equipe equipe : EquipeVirtual.mapEquipe.values()) {

			try {
				// Checks each team on its own, so an exception from one team is swallowed and the
				// search goes on with the next.
				if (equipe.pais != null && codigoPaisFavoritoSelecionado.equals(equipe.pais.getCodigoPais())) {
					equipeFavoritaSelecionada = equipe;
					return;
				}
			} catch (Exception e) {
				//nenhum tratamento
			}
		}

	}

	private void carregarSecaoPartidasEquipeFavorita() {

		LinearLayout lytPartidasEquipeFavorita = (LinearLayout) this.findViewById(R.id.lytPartidasEquipeFavorita);
		// Hidden before any check, so a failed or skipped load never leaves an old list showing.
		lytPartidasEquipeFavorita.setVisibility(View.GONE);

		if (equipeFavoritaSelecionada == null) {
			return;
		}
		final LinearLayout fLytPartidasEquipeFavorita = lytPartidasEquipeFavorita;

		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				boolean sucesso;
				try {
					carregarDadosPartidasEquipeFavorita();
					sucesso = true;
				} catch (Exception e) {
					Log.e("ERRO", e.getMessage(), e);
					sucesso = false;
				}
				return sucesso;
			}

			@Override
			protected void onPostExecute(Boolean resultado) {

				try {
					super.onPostExecute(resultado);

					if (resultado) {
						carregarVisualizacaoPartidasEquipeFavorita();
						fLytPartidasEquipeFavorita.setVisibility(View.VISIBLE);

					} else {
						fLytPartidasEquipeFavorita.setVisibility(View.GONE);
					}

					copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();
				} catch (RuntimeException e) {
					Log.e("ERRO_INESPERADO", e.getMessage(), e);
				}
			}

		};

		// Runs on the thread pool rather than the serial executor, so this task and the general
		// match task can run at the same time.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	private void carregarVisualizacaoPartidasEquipeFavorita() {

		//PARTIDAS EQUIPE FAVORITA
		TextView txtPartidasEquipeFavorita = (TextView) this.findViewById(R.id.txtEquipeFavorita);
		// The title is filled with the selected team's country name, so pais must be non-null
		// here; the selection step already required that.
		txtPartidasEquipeFavorita.setText(getString(R.string.partidas_pais, equipeFavoritaSelecionada.pais.getNome()));

		RecyclerView lstPartidas = (RecyclerView) this.findViewById(R.id.lstPartidasEquipeFavorita);

		// NAO MODIFICA O TAMANHO
		lstPartidas.removeAllViews();
		lstPartidas.setHasFixedSize(true);

		// use a linear layout manager
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		lstPartidas.setLayoutManager(mLayoutManager);

		String mascarPartida = getString(R.string.mascaraAgrupamentoPartidasPorData);

		// A new layout manager and adapter are set on each load, which replaces any list shown
		// before.
		RecyclerView.Adapter<ModulePartidaRecyclerViewAdapter.ViewHolder> mAdapter = new ModulePartidaRecyclerViewAdapter(
				this, partidasPaisSelecionado, mascarPartida, false);

		lstPartidas.setAdapter(mAdapter);

	}

	/**
	 * Keeps the favorite team's latest past match and its first upcoming match. For example, if
	 * the team plays matches 3 (past), 7 (past) and 12 (future), then 3 goes in, 7 replaces it, 12
	 * is appended, and the loop stops: [7, 12].
	 */
	private void carregarDadosPartidasEquipeFavorita() {

		partidasPaisSelecionado = new ArrayList<Partida>(2);
		Date agora = new Date();

		for (int i = 0; i < PartidaVirtual.listPartida.size(); i++) {
			Partida partida = PartidaVirtual.listPartida.get(i);

			if (!equipeFavoritaSelecionada.equals(partida.getEquipeA()) && !equipeFavoritaSelecionada.equals(partida.getEquipeB())) {
				continue;
			}

			// A match at or after the current time ends the search. If no past match came before
			// it, it is the only entry.
			if (partida.data.compareTo(agora) >= 0) {
				partidasPaisSelecionado.add(partida);
				break;
			}

			try {
				// Replaces the single past entry. The exception path adds it when the list is
				// still empty.
				partidasPaisSelecionado.set(0, partida);

			} catch (IndexOutOfBoundsException e) {
				partidasPaisSelecionado.add(partida);
			}

		}

	}

	private void carregarSecaoDefinirEquipesFavoritas() {

		// The prompt is shown only when countries were imported and no favorites are stored yet.
		if (!PropriedadesUtil.isPaisesImportados(this) || !PropriedadesUtil.getPaisesFavoritos(this).isEmpty()) {
			findViewById(R.id.lytDefinirEquipesFavoritas).setVisibility(View.GONE);
			return;
		}
		findViewById(R.id.lytDefinirEquipesFavoritas).setVisibility(View.VISIBLE);

	}

	@Override
	protected CopaMundoActivityOperator criarCopaMundoActivityOperator() {
		return new CopaMundoActivityOperatorCustom(this);
	}

	private void carregarSecaoPartidas() {

		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				boolean sucesso;
				try {
					carregarDadosPartidas();
					sucesso = true;
				} catch (Exception e) {
					Log.e("ERRO", e.getMessage(), e);
					sucesso = false;
				}
				return sucesso;
			}

			@Override
			protected void onPostExecute(Boolean resultado) {

				try {
					super.onPostExecute(resultado);

					// On failure the old list is left as it was; only the progress bar is closed.
					if (resultado) {
						carregarVisualizacaoPartidas();
					}

					copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();
				} catch (RuntimeException e) {
					Log.e("ERRO_INESPERADO", e.getMessage(), e);
				}
			}

		};

		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	private void carregarVisualizacaoPartidas() {

		RecyclerView lstPartidas = (RecyclerView) this.findViewById(R.id.lstPartidas);

		// NAO MODIFICA O TAMANHO
		lstPartidas.removeAllViews();
		lstPartidas.setHasFixedSize(true);

		// use a linear layout manager
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		lstPartidas.setLayoutManager(mLayoutManager);

		String mascarPartida = getString(R.string.mascaraAgrupamentoPartidasPorData);

		RecyclerView.Adapter<ModulePartidaRecyclerViewAdapter.ViewHolder> mAdapter = new ModulePartidaRecyclerViewAdapter(this,
				partidas, mascarPartida, false);

		lstPartidas.setAdapter(mAdapter);
	}

	/**
	 * Keeps the last two past matches, then the first upcoming match and the one after it. With
	 * six matches where 0 to 2 are past, i=0 adds 0, i=1 makes [0,1], i=2 makes [1,2], and i=3
	 * gives [1,2,3,4]. If the first match is already upcoming, the result is [0,1].
	 */
	private void carregarDadosPartidas() {

		partidas = new ArrayList<Partida>(2);

		Date agora = new Date();

		for (int i = 0; i < PartidaVirtual.listPartida.size(); i++) {
			Partida partida = PartidaVirtual.listPartida.get(i);

			if (partida.data.compareTo(agora) < 0) {

				try {
					// At i=0, get(-1) throws, so the outer catch adds the match as the first
					// entry. Later, slot 0 takes the previous match and slot 1 takes this one,
					// with add used when slot 1 does not exist yet.
					partidas.set(0, PartidaVirtual.listPartida.get(i - 1));

					try {
						partidas.set(1, partida);
					} catch (IndexOutOfBoundsException e) {
						partidas.add(partida);
					}
				} catch (IndexOutOfBoundsException e) {
					partidas.add(partida);
				}

				continue;
			} else {
				partidas.add(partida);

				try {
					// Throws when the upcoming match is the last one in the list, and the list
					// then ends with that match.
					Partida partidaSeguinte = PartidaVirtual.listPartida.get(i + 1);

					//ADICIONA TAMBEM A PARTIDA SEGUINTE
					partidas.add(partidaSeguinte);
				} catch (IndexOutOfBoundsException e) {
					//NAO EXISTE PARTIDA
				}

				break;
			}

		}

	}

	public void onClickVerMaisPartidas(View view) {

		Intent intent = new Intent(this, PartidasActivity.class);

		this.startActivity(intent);

	}

	public void onClickVerMaisPartidasEquipeFavorita(View view) {

		Intent intent = new Intent(this, EquipeCompletaActivity.class);

		// The button sits in the favorite section, which is only made visible once a team was
		// selected and its matches loaded.
		intent.putExtra(EquipeCompletaActivity.CODIGO_EQUIPE, equipeFavoritaSelecionada.codigo);

		this.startActivity(intent);

	}

	public void onClickVerMaisNoticias(View view) {
		Intent intent = new Intent(this, NoticiasActivity.class);

		this.startActivity(intent);
	}

	public void onClickDefinirEquipesFavoritas(View view) {

		Intent intent = new Intent(this, EquipesActivity.class);

		this.startActivity(intent);
	}

	/**********************************************************************************************
	 * CUSTOMIZACOES COPA MUNDO ACTIVITY OPERATOR
	 **********************************************************************************************/
	private class CopaMundoActivityOperatorCustom extends CopaMundoActivityOperator {

		public CopaMundoActivityOperatorCustom(InicialActivity inicialActivity) {
			super(inicialActivity);
		}

		@Override
		public void aposAtualizacaoDados(boolean sucessoAtualizacao, short origemRequisicaoAtualziacao,
		                                 List<Pais> listPaisesRetornados,
		                                 List<com.bellevia.copamundo.endpoint.model.Partida> listPartidasRetornadas) {

			try {

				// Origin 0 reloads only what the returned data affects; any other origin reloads
				// every section.
				if (origemRequisicaoAtualziacao == 0) {

					if (listPaisesRetornados != null && !listPaisesRetornados.isEmpty()) {
						carregarSecaoDefinirEquipesFavoritas();
						carregarSecaoPartidas();
						carregarSecaoPartidasEquipeFavorita();
					} else if (listPartidasRetornadas != null && !listPartidasRetornadas.isEmpty()) {

						// Numbers of the general matches on screen, used to decide whether
						// returned matches touch the visible list.
						ArrayList<Short> numerosPartidasExibidas = new ArrayList<Short>();
						for (short i = 0; i < partidas.size(); i++) {
							numerosPartidasExibidas.add(partidas.get(i).numero);
						}

						for (com.bellevia.copamundo.endpoint.model.Partida partidaRetornada : listPartidasRetornadas) {
							short numeroPartidaRetornada = partidaRetornada.getNumero().shortValue();
							// The short is autoboxed so it compares equal to the stored Short
							// values. One shown match is enough to trigger a reload.
							if (numerosPartidasExibidas.contains(numeroPartidaRetornada)) {
								carregarSecaoPartidas();
								carregarSecaoPartidasEquipeFavorita();
								break;
							}
						}

					}

				} else {
					carregarSecaoDefinirEquipesFavoritas();
					carregarSecaoPartidas();
					carregarSecaoPartidasEquipeFavorita();
				}

				super.aposAtualizacaoDados(sucessoAtualizacao, origemRequisicaoAtualziacao, listPaisesRetornados,
						listPartidasRetornadas);
			} catch (RuntimeException e) {
				Log.e("ERRO_INESPERADO", e.getMessage(), e);
			}
		}

		@Override
		public void aposImportacaoDados(boolean sucessoImportacao) {

			try {
				// After a failed import the sections are left as they were.
				if (sucessoImportacao) {
					carregarSecaoDefinirEquipesFavoritas();
					carregarSecaoPartidas();
					carregarSecaoPartidasEquipeFavorita();
				}

				super.aposImportacaoDados(sucessoImportacao);
			} catch (RuntimeException e) {
				Log.e("ERRO_INESPERADO", e.getMessage(), e);
			}
		}

	}

}
