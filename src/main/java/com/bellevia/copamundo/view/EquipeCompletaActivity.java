/*
 * Shows the detail screen for one team, looked up by the code passed as an intent extra.
 * carregarActivity runs carregarDados on a background thread, which works out whether the team's
 * country is a favourite and collects the team's matches sorted by date. It then runs
 * carregarVisualizacao on the UI thread, which shows the flag, the favourite radio buttons and the
 * match list. The fields equipe, equipeFavorita and partidasEquipe carry state between those two
 * steps, so carregarDados must finish before the view reads them. The inner operator reloads the
 * screen after a data update or import that may affect this team.
 */
package com.bellevia.copamundo.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.entity.Equipe;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.virtual.EquipeVirtual;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.util.imagem.BandeiraPaisUtil;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;
import com.bellevia.copamundo.view.util.ModulePartidaRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EquipeCompletaActivity extends CopaMundoBaseActivity{
	
	/**
	 * Intent extra key; the caller must put the team code under it, because onCreate looks the
	 * team up in EquipeVirtual.mapEquipe with that value.
	 */
	public static final String CODIGO_EQUIPE = "CODIGO_EQUIPE";

	private static final String ID_BLOCO_ANUNCIO =  "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	public Equipe equipe;
	public boolean equipeFavorita;
	public ArrayList<Partida> partidasEquipe;
	
	public EquipeCompletaActivity() {
		super(R.layout.activity_equipe_completa, ID_BLOCO_ANUNCIO, true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String codigoEquipe = getIntent().getStringExtra(CODIGO_EQUIPE);
		equipe = EquipeVirtual.mapEquipe.get(codigoEquipe);
		
	    ActionBar actionBar = getSupportActionBar();
	    // A team with no pais makes getNome() throw NullPointerException, and the catch falls back
	    // to a title formatted from the team code with the timeCodigo string.
	    try {
	    	actionBar.setTitle(equipe.pais.getNome());
	    }catch(NullPointerException ePais) {
	    	actionBar.setTitle(getString(R.string.timeCodigo, equipe.codigo));
	    }
		
		carregarActivity();
	}
	
	@Override
	protected CopaMundoActivityOperator criarCopaMundoActivityOperator() {
		return new CopaMundoActivityOperatorCustom(this);
	}
	
	private void carregarActivity(){
		
		// The Boolean result tells onPostExecute whether carregarDados completed, so a failed load
		// leaves the previous view in place.
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
			}

			@Override
		    protected Boolean doInBackground(Void... parametros) {
				boolean resultado;
				
				try{
					carregarDados();
					resultado = true;
				}catch(Exception e) {
					// Any exception thrown while loading is logged here and becomes a false result
					// instead of crashing the background thread.
					Log.e("ERRO", e.getMessage(), e);
					resultado = false;
				}
				
		        return resultado;
		    }
			
			@Override
			protected void onPostExecute(Boolean resultado) {
				try {
					super.onPostExecute(resultado);
					if(resultado) {
						carregarVisualizacao();
					}
					// The progress bar is closed whether or not the load succeeded.
					copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();
					
				}catch(RuntimeException e) {
					Log.e("ERRO_INESPERADO", e.getMessage(), e);
				}
			}
		};
		
		// Runs on the shared thread pool so this load does not wait behind other tasks queued on
		// AsyncTask's default serial executor.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	private void carregarVisualizacao(){
		ImageView imgTime = (ImageView)findViewById(R.id.imgTime);
		RadioGroup rdoGrpEquipeFavorita = (RadioGroup)findViewById(R.id.rdoGrpEquipeFavorita);
		TextView txtEquipeFavorita = (TextView)findViewById(R.id.txtEquipeFavorita);
		// Any NullPointerException in this block, such as one from a team with no country, leads
		// to the fallback below. It shows the default flag and hides the favourite controls, since
		// toggling them needs a country code.
		try {
			BandeiraPaisUtil bandeiraPaisUtil = new BandeiraPaisUtil(); 
			bandeiraPaisUtil.exibirBandeira(imgTime.getContext(), imgTime, equipe.pais);
			txtEquipeFavorita.setVisibility(View.VISIBLE);
			rdoGrpEquipeFavorita.setVisibility(View.VISIBLE);
			
			RadioButton rdoBtnEquipeFavorita;
			// equipeFavorita was set by carregarDados, so the matching radio button reflects the
			// stored preference.
			if(equipeFavorita) {
				rdoBtnEquipeFavorita = (RadioButton)findViewById(R.id.rdoBtnEquipeFavoritaSim);
			}else {
				rdoBtnEquipeFavorita = (RadioButton)findViewById(R.id.rdoBtnEqupeFavoritaNao);
			}
			rdoBtnEquipeFavorita.setChecked(true);
			
		}catch(NullPointerException e) {
			imgTime.setImageResource(R.drawable.bandeira_padrao);
			txtEquipeFavorita.setVisibility(View.GONE);
			rdoGrpEquipeFavorita.setVisibility(View.GONE);
		}
	
		carregarVisualizacaoPartidas();
	}
	
	private void carregarDados() {
		
		try{
			// If this throws, equipeFavorita stays false on a first load, or keeps its value from
			// an earlier load on a reload.
			equipeFavorita = PropriedadesUtil.isPaisFavorito(this, equipe.pais.getCodigoPais());
		}catch(Exception e) {
			// equipe sem país: mantém o valor atual de equipeFavorita
		}
		
		// A fresh list is built on every load, so reloads do not accumulate duplicate matches.
		partidasEquipe = new ArrayList<Partida>();
		for(Partida partida : PartidaVirtual.mapPartida.values()) {
			if(verificarSeEquipeParticipaDaPartida(partida)) {
				partidasEquipe.add(partida);
			}
		}
		
		// Sorts matches ascending by date. Collections.sort is stable, so matches with equal dates
		// keep the map's iteration order.
		Collections.sort(partidasEquipe, new Comparator<Partida>() {

			@Override
			public int compare(Partida partida1, Partida partida2) {
				return partida1.data.compareTo(partida2.data);
			}
		});
		
	}
	
	/**
	 * A match counts for this team when the team equals either side, using Equipe.equals.
	 */
	private boolean verificarSeEquipeParticipaDaPartida(Partida partida) {
		return 
			equipe.equals(partida.getEquipeA()) ||
			equipe.equals(partida.getEquipeB());
	}
	
	
	/**
	 * Builds a new adapter on each call, so calling it after carregarDados shows the current
	 * partidasEquipe.
	 */
	public void carregarVisualizacaoPartidas() {

		RecyclerView lstPartidas = (RecyclerView)findViewById(R.id.lstPartidas);
        
        lstPartidas.removeAllViews();

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        lstPartidas.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        lstPartidas.setLayoutManager(mLayoutManager);

        String mascarPartida = getString(R.string.mascaraAgrupamentoPartidasPorData);
        
        // specify an adapter
        RecyclerView.Adapter<ModulePartidaRecyclerViewAdapter.ViewHolder> mAdapter = 
        		new ModulePartidaRecyclerViewAdapter(this, partidasEquipe, mascarPartida, false);
        lstPartidas.setAdapter(mAdapter);
	}
	
	/**
	 * Only the Sim button's state is read. Checked adds the country to the favourites, otherwise
	 * it is removed, and either way an analytics event labelled with the country code is sent.
	 */
	public void onClickEquipeFavorita(View view) {
		
		RadioButton rdoBtnEquipeFavorita = (RadioButton)findViewById(R.id.rdoBtnEquipeFavoritaSim);
		if( rdoBtnEquipeFavorita.isChecked() ) {
			PropriedadesUtil.adicionarPaisFavorito(this, equipe.pais.getCodigoPais());
			copaMundoActivityOperator.googleAnalytics.send(
					new HitBuilders.EventBuilder()
					.setCategory("CATEGORIA_EVENTO_PREFERENCIAS_USUARIO")
					.setAction("ACAO_EVENTO_ADCIONAR_PAIS_FAVORITO")
					.setLabel(equipe.pais.getCodigoPais())
					.build());
		}else {
			PropriedadesUtil.removerPaisFavorito(this, equipe.pais.getCodigoPais());
			copaMundoActivityOperator.googleAnalytics.send(
					new HitBuilders.EventBuilder()
					.setCategory("CATEGORIA_EVENTO_PREFERENCIAS_USUARIO")
					.setAction("ACAO_EVENTO_REMOVER_PAIS_FAVORITO")
					.setLabel(equipe.pais.getCodigoPais())
					.build());
		}
		
	}
	
	private class CopaMundoActivityOperatorCustom extends CopaMundoActivityOperator{

		public CopaMundoActivityOperatorCustom(EquipeCompletaActivity activity) {
			super(activity);
		}

		@Override
		public void aposAtualizacaoDados(boolean sucessoAtualizacao,
				short origemRequisicaoAtualziacao,
				List<Pais> listPaisesRetornados,
				List<com.bellevia.copamundo.endpoint.model.Partida> listPartidasRetornadas) {
			try {
				
				
				// For origin 0 the screen reloads only if countries came back or a returned match
				// involves this team. Any other origin always reloads.
				if(origemRequisicaoAtualziacao == 0) {
					
					if(listPaisesRetornados != null && !listPaisesRetornados.isEmpty()) {
						carregarActivity();
					}else if(listPartidasRetornadas != null && !listPartidasRetornadas.isEmpty()) {
						for(com.bellevia.copamundo.endpoint.model.Partida partidaRetornada : listPartidasRetornadas ) {

							// Returned matches are mapped to local ones by their number, narrowed
							// to short to match the mapPartida key.
							Partida partida = PartidaVirtual.mapPartida.get(partidaRetornada.getNumero().shortValue());
							
							boolean refreshActivity = verificarSeEquipeParticipaDaPartida(partida);
							if(refreshActivity) {
								carregarActivity();
								// Stops at the first match that involves this team, so several
								// matching matches trigger only one reload.
								break;
							}
						}
					}
					
				}else {
					carregarActivity();
				}
				// The base handling runs after the reload has been started.
				super.aposAtualizacaoDados(sucessoAtualizacao, origemRequisicaoAtualziacao,
						listPaisesRetornados, listPartidasRetornadas);
			}catch(RuntimeException e) {
				Log.e("ERRO_INESPERADO", e.getMessage(), e);
			}
			
		}

		@Override
		public void aposImportacaoDados(boolean sucessoImportacao) {
			try {
				
				// A failed import leaves the current screen unchanged.
				if(sucessoImportacao) {
					carregarActivity();
				}
				super.aposImportacaoDados(sucessoImportacao);
				
			}catch(Exception e) {
				Log.e("ERRO_INESPERADO", e.getMessage(), e);
			}
			
		}
	}
	
}
