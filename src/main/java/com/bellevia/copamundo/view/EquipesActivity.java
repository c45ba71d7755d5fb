/*
 * Lists all countries grouped by region, one titled section per region. carregarDados runs in the
 * background. It splits PaisVirtual.listPaises into six lists by continent code, sorts each list
 * by name and orders the section titles with a locale collator. carregarVisualizacao then runs on
 * the UI thread and rebuilds the content with a header and a RecyclerView for each title. The
 * titles list and the title-to-list map persist across reloads, while the six lists are recreated
 * each time. The inner operator reloads the screen when new countries arrive, on any update from a
 * non-zero origin, or after a successful import.
 */
package com.bellevia.copamundo.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.endpoint.model.Partida;
import com.bellevia.copamundo.persistence.virtual.PaisVirtual;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;
import com.bellevia.copamundo.view.util.ModulePaisRecyclerViewAdapter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class EquipesActivity extends CopaMundoBaseActivity{
	
	private static final String ID_BLOCO_ANUNCIO =  "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	/**
	 * These six lists are replaced on every carregarDados, so a reload starts from empty lists
	 * rather than adding countries twice.
	 */
	private ArrayList<Pais> continenteAfrica;
	private ArrayList<Pais> continenteAsia;
	private ArrayList<Pais> continenteDaConcacaf;
	private ArrayList<Pais> continenteAmericaSul;
	private ArrayList<Pais> continenteEuropa;
	private ArrayList<Pais> continenteOceania;
	/**
	 * Section titles, filled once. Their order after sorting is the order the sections appear on
	 * screen.
	 */
	private ArrayList<String> nomesContinentes = new ArrayList<String>();
	/**
	 * Keys are the same localized strings as in nomesContinentes, which links each title to its
	 * list.
	 */
	private HashMap<String, ArrayList<Pais>> mapNomeParaContinente = new HashMap<String, ArrayList<Pais>>();
	
	public EquipesActivity() {
		super(R.layout.activity_equipes, R.id.navEquipes, ID_BLOCO_ANUNCIO);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		carregarActivity();
	}
	
	@Override
	protected CopaMundoActivityOperator criarCopaMundoActivityOperator() {
		return new CopaMundoActivityOperatorCustom(this);
	}
	
	private void carregarActivity(){
		
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
			}

			@Override
		    protected Void doInBackground(Void... parametros) {
				carregarDados();
		        return null;
		    }
			
			// There is no result to check, so the view is always rebuilt after loading.
			@Override
			protected void onPostExecute(Void resultado) {
				try {
					super.onPostExecute(resultado);
					carregarVisualizacao();
					copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();
					
				}catch(RuntimeException e) {
					Log.e("ERRO_INESPERADO", e.getMessage(), e);
				}
			}
		};
		
		// Uses the thread pool executor, as in the team screen, instead of the serial default.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void carregarVisualizacao(){
		
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout lytContentEquipes = (RelativeLayout)findViewById(R.id.content_equipes);
        // Clears the old sections so a reload replaces the content instead of appending to it.
        lytContentEquipes.removeAllViews();
        
        LinearLayout moduleListEquipes = criarViewEquipesPorContinente(inflater, lytContentEquipes);
        lytContentEquipes.addView(moduleListEquipes, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	private LinearLayout criarViewEquipesPorContinente(LayoutInflater inflater, RelativeLayout container) {
		
        LinearLayout lytEquipesPorContinente = new LinearLayout(container.getContext());
        lytEquipesPorContinente.setOrientation(LinearLayout.VERTICAL);
        
		LinearLayout lytContinente;
		TextView txtNomeContinente;
		RecyclerView lstEquipes;
		RecyclerView.LayoutManager mLayoutManager;
		RecyclerView.Adapter<ModulePaisRecyclerViewAdapter.ViewHolder> mAdapter;
		ArrayList<Pais> continente;
		for(String nomeContinente : nomesContinentes) {
			
			// Inflated with attachToRoot false so the container supplies layout params, then added
			// by hand to the vertical wrapper.
			lytContinente = (LinearLayout) inflater.inflate(R.layout.module_list_equipes_por_continente, container, false); 
			lytEquipesPorContinente.addView(lytContinente);
			
			txtNomeContinente = (TextView)lytContinente.findViewById(R.id.txtNomeContinente);
			txtNomeContinente.setText(nomeContinente);
			
			lstEquipes = (RecyclerView)lytContinente.findViewById(R.id.lstEquipes);
			lstEquipes.setHasFixedSize(true);

	        // use a linear layout manager
	        mLayoutManager = new LinearLayoutManager(container.getContext());
	        lstEquipes.setLayoutManager(mLayoutManager);

	        // This lookup works only because map keys and titles come from the same getString
	        // calls.
	        continente = mapNomeParaContinente.get(nomeContinente);
	        
	        // specify an adapter
	        mAdapter = new ModulePaisRecyclerViewAdapter(this, continente);
	        lstEquipes.setAdapter(mAdapter);
		}
        
        return lytEquipesPorContinente;
	}
	
	private void carregarDados() {
		continenteAfrica = new ArrayList<Pais>();
		continenteAsia = new ArrayList<Pais>();
		continenteDaConcacaf = new ArrayList<Pais>();
		continenteAmericaSul = new ArrayList<Pais>();
		continenteEuropa = new ArrayList<Pais>();
		continenteOceania = new ArrayList<Pais>();
		
		// This guard keeps repeated loads from adding the titles twice. The put calls below
		// overwrite existing keys, so the map always points at this load's new lists.
		if(nomesContinentes.isEmpty()) {
			nomesContinentes.add(getString(R.string.africa));
			nomesContinentes.add(getString(R.string.regioes_concacaf));
			nomesContinentes.add(getString(R.string.america_sul));
			nomesContinentes.add(getString(R.string.asia));
			nomesContinentes.add(getString(R.string.europa));
			nomesContinentes.add(getString(R.string.oceania));
		}
		
		mapNomeParaContinente.put(getString(R.string.africa), continenteAfrica);
		mapNomeParaContinente.put(getString(R.string.regioes_concacaf), continenteDaConcacaf);
		mapNomeParaContinente.put(getString(R.string.america_sul), continenteAmericaSul);
		mapNomeParaContinente.put(getString(R.string.asia), continenteAsia);
		mapNomeParaContinente.put(getString(R.string.europa), continenteEuropa);
		mapNomeParaContinente.put(getString(R.string.oceania), continenteOceania);
		
		// With PRIMARY strength the collator ignores case and accents. For example, an accented
		// title such as "África" sorts among the A titles rather than after "Z" as plain
		// String.compareTo would order it.
		Collections.sort(nomesContinentes, new StringComparetor());
		
		for(Pais pais : PaisVirtual.listPaises) {
			
			// The codes AC, AN and CA all go to the CONCACAF list. A country whose code matches
			// none of these appears in no section.
			if("AF".equals(pais.getCodigoContinente())) {
				continenteAfrica.add(pais);
			}else if("AC".equals(pais.getCodigoContinente())) {
				continenteDaConcacaf.add(pais);
			}else if("AN".equals(pais.getCodigoContinente())) {
				continenteDaConcacaf.add(pais);
			}else if("AM".equals(pais.getCodigoContinente())) {
				continenteAmericaSul.add(pais);
			}else if("AS".equals(pais.getCodigoContinente())) {
				continenteAsia.add(pais);
			}else if("CA".equals(pais.getCodigoContinente())) {
				continenteDaConcacaf.add(pais);
			}else if("EU".equals(pais.getCodigoContinente())) {
				continenteEuropa.add(pais);
			}else if("OC".equals(pais.getCodigoContinente())) {
				continenteOceania.add(pais);
			} 
			
		}
		
		// Countries are ordered with plain String.compareTo on getNome, which is case- and
		// accent-sensitive, unlike the title sort. A name starting with an accented capital lands
		// after all unaccented ones.
		PaisComparator paisComparator = new PaisComparator();
		Collections.sort(continenteAfrica, paisComparator);
		Collections.sort(continenteAsia, paisComparator);
		Collections.sort(continenteDaConcacaf, paisComparator);
		Collections.sort(continenteAmericaSul, paisComparator);
		Collections.sort(continenteEuropa, paisComparator);
		Collections.sort(continenteOceania, paisComparator);
		
	}
	
	private class CopaMundoActivityOperatorCustom extends CopaMundoActivityOperator{

		public CopaMundoActivityOperatorCustom(EquipesActivity activity) {
			super(activity);
		}

		@Override
		public void aposAtualizacaoDados(boolean sucessoAtualizacao,
				short origemRequisicaoAtualziacao,
				List<Pais> listPaisesRetornados,
				List<Partida> listPartidasRetornadas) {
			try {
				
				// At origin 0 only returned countries trigger a reload, since this screen shows
				// countries and not matches.
				if(origemRequisicaoAtualziacao == 0) {
					
					if(listPaisesRetornados != null && !listPaisesRetornados.isEmpty()) {
						carregarActivity();
					}
					
				}else {
					carregarActivity();
				}
				super.aposAtualizacaoDados(sucessoAtualizacao, origemRequisicaoAtualziacao,
						listPaisesRetornados, listPartidasRetornadas);
			}catch(RuntimeException e) {
				Log.e("ERRO_INESPERADO", e.getMessage(), e);
			}
			
		}

		@Override
		public void aposImportacaoDados(boolean sucessoImportacao) {
			try {
				
				if(sucessoImportacao) {
					carregarActivity();
				}
				// The base handling runs after the reload has been started.
				super.aposImportacaoDados(sucessoImportacao);
				
			}catch(RuntimeException e) {
				Log.e("ERRO_INESPERADO", e.getMessage(), e);
			}			
		}
	}
	
    private class StringComparetor implements Comparator<String> {

    	/**
    	 * Uses the collator for the device's default locale.
    	 */
    	Collator insenstiveStringComparator = Collator.getInstance();
    	
    	public StringComparetor() {
    		// PRIMARY strength makes comparisons ignore case and accent differences.
    		insenstiveStringComparator.setStrength(Collator.PRIMARY);
    	}
    	
		@Override
		public int compare(String nome1, String nome2) {
			return insenstiveStringComparator.compare(nome1, nome2);
		}
    	
    }
	
    private class PaisComparator implements Comparator<Pais> {

		@Override
		public int compare(Pais pais1, Pais pais2) {
			return pais1.getNome().compareTo(pais2.getNome());
		}
    	
    }
	
}
