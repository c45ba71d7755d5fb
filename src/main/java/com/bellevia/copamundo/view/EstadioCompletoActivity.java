/*
 * Shows one stadium's detail screen. onCreate looks the stadium up in EstadioVirtual.mapEstadios
 * from the intent's int extra, titles the action bar, then starts an AsyncTask. Its background
 * step, carregarDados, picks the resource ids for that stadium into the codigo* fields and sorts
 * the stadium's matches by date. Its UI-thread step, carregarVisualizacao, binds those ids to the
 * views and fills the match list, so it must only run after carregarDados has filled the fields.
 * The nested operator rebuilds the match list on data refresh and import callbacks, and
 * maisInformacoes opens the stadium's web page.
 */
package com.bellevia.copamundo.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.entity.Estadio;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.virtual.EstadioVirtual;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.view.util.CopaMundoActivityOperator;
import com.bellevia.copamundo.view.util.ModulePartidaRecyclerViewAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * An {@link EstadioCompletoActivity} that displays an estadio in detail.
 */
public class EstadioCompletoActivity extends CopaMundoBaseActivity {

	/**
	 * Intent extra key whose int value is the key looked up in EstadioVirtual.mapEstadios; with no
	 * extra, 0 is used as the key.
	 */
	public static final String CODIGO_ESTADIO = "CODIGO_ESTADIO";

	private static final String ID_BLOCO_ANUNCIO = "***REMOVED***";

	/**
	 * Drawable for the header image; it keeps the generic model photo when carregarDados matches
	 * no stadium.
	 */
	private int codigoImagem = R.drawable.modelo_foto_noticia_652_366;
	/**
	 * These codigo* fields hold string resource ids filled by carregarDados on the background
	 * thread and read later by carregarVisualizacao on the UI thread; any field that no branch
	 * sets stays 0.
	 */
	private int codigoFundacaoCidade;
	private int codigoPopulacao;
	/**
	 * Boxed so that null can mark stadiums without a distance row: the Luzhniki and Spartak
	 * branches set null, and carregarVisualizacao then hides lytDistanciaMoscou.
	 */
	private Integer codigoDistancia;
	private int codigoTemperatura;
	private int codigoInauguracaoEstadio;
	private int codigoProjeto;
	private int codigoCapacidade;
	private int codigoTimeCasa;
	/**
	 * String resource id of the external page URL that maisInformacoes opens.
	 */
	private int codigoURLEstadioMaisInformacoes;

	/**
	 * Stadium shown by this screen, resolved once in onCreate and read by every later step,
	 * including the operator callbacks.
	 */
	public Estadio estadio;


	public EstadioCompletoActivity() {
		super(R.layout.activity_estadio_completo, ID_BLOCO_ANUNCIO, true);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The stadium key comes from the intent; with no extra the lookup uses 0.
		int codigoEstadio = getIntent().getIntExtra(CODIGO_ESTADIO, 0);
		estadio = EstadioVirtual.mapEstadios.get(codigoEstadio);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(estadio.nome);

		// Loading starts only after estadio is set, because the background step branches on it.
		carregarActivity();
	}


	@Override
	protected CopaMundoActivityOperator criarCopaMundoActivityOperator() {
		// Supplies the custom operator so refresh and import callbacks rebuild this screen's match
		// list.
		return new CopaMundoActivityOperatorCustom(this);
	}

	/**
	 * Operator whose callbacks redraw the match list before handing off to the base handling.
	 */
	private class CopaMundoActivityOperatorCustom extends CopaMundoActivityOperator {
		public CopaMundoActivityOperatorCustom(EstadioCompletoActivity activity) {
			super(activity);
		}

		@Override
		public void aposAtualizacaoDados(boolean sucessoAtualizacao, short origemRequisicaoAtualziacao, List<Pais> listPaisesRetornados, List<com.bellevia.copamundo.endpoint.model.Partida> listPartidasRetornadas) {
			try {
				// Origin 0 reloads the list selectively; any other origin always reloads it.
				switch (origemRequisicaoAtualziacao) {
				case 0:
					// Returned countries take priority: a non-empty country list triggers a reload
					// without looking at the returned matches.
					if (listPaisesRetornados != null && !listPaisesRetornados.isEmpty()) {
						carregarVisualizacaoPartidas();
					} else if (listPartidasRetornadas != null && !listPartidasRetornadas.isEmpty()) {
						// Recarrega apenas se alguma partida retornada pertence a este estadio
						for (com.bellevia.copamundo.endpoint.model.Partida partidaRetornada : listPartidasRetornadas) {
							// Each returned match is mapped to the local Partida by its number
							// narrowed to short, the key type of PartidaVirtual.mapPartida. The
							// loop stops at the first match played in this stadium, so the list is
							// rebuilt at most once. For example, if matches 1 and 2 are returned
							// and only match 2 is here, there is one reload, on the second pass.
							Partida partida = PartidaVirtual.mapPartida.get(partidaRetornada.getNumero().shortValue());
							if (partida.estadio.equals(estadio)) {
								carregarVisualizacaoPartidas();
								break;
							}
						}
					}
					break;

				default:
					carregarVisualizacaoPartidas();
					break;
				}

				// Base handling runs after the list is rebuilt; an exception from the rebuild
				// skips it, since both share one try.
				super.aposAtualizacaoDados(sucessoAtualizacao, origemRequisicaoAtualziacao, listPaisesRetornados, listPartidasRetornadas);

			} catch (RuntimeException ex) {
				// Runtime failures are logged and swallowed so they do not propagate out of the
				// callback.
				Log.e("ERRO_INESPERADO", ex.getMessage(), ex);
			}
		}

		@Override
		public void aposImportacaoDados(boolean sucessoImportacao) {
			try {
				// Only a successful import refreshes the list; the base handling runs either way.
				if (sucessoImportacao) {
					carregarVisualizacaoPartidas();
				}

				super.aposImportacaoDados(sucessoImportacao);

			} catch (RuntimeException ex) {
				Log.e("ERRO_INESPERADO", ex.getMessage(), ex);
			}
		}
	}

	private void carregarActivity() {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Runs on the UI thread before the background step and shows the progress bar that
				// onPostExecute closes.
				copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
			}

			@Override
			protected Boolean doInBackground(Void... objects) {
				// Any exception from carregarDados leaves this false, which skips
				// carregarVisualizacao but still lets the progress bar close.
				boolean sucesso = false;
				try {
					carregarDados();

					sucesso = true;

				} catch (Exception ex) {
					Log.e("ERRO", ex.getMessage(), ex);
				}

				return sucesso;
			}

			@Override
			protected void onPostExecute(Boolean resultado) {
				try {
					super.onPostExecute(resultado);
					if (resultado) {
						// Views are bound only here, after the codigo* fields have been filled on
						// the background thread.
						carregarVisualizacao();
					}

					// The bar is closed on success and failure alike.
					copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();

				} catch (RuntimeException ex) {
					Log.e("ERRO_INESPERADO", ex.getMessage(), ex);
				}
			}
		};

		// The thread pool executor lets this task run in parallel with other AsyncTasks instead of
		// queuing on the serial default.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void carregarVisualizacao() {
		try {
			ImageView imgEstadio = (ImageView) findViewById(R.id.imgEstadio);
			// Glide loads the drawable id chosen in carregarDados and shows the generic photo
			// until it is ready.
			Glide.with(this)
				.load(codigoImagem)
				.placeholder(R.drawable.modelo_foto_noticia_652_366)
				.into(imgEstadio);

			TextView txtNomeCidade = (TextView) findViewById(R.id.txtNomeCidade);
			txtNomeCidade.setText(estadio.cidade.codigoNome);

			TextView txtFundacaoCidade = (TextView) findViewById(R.id.txtFundacaoCidade);
			// Each codigo* field is a string resource id, so setText(int) resolves it to localized
			// text.
			txtFundacaoCidade.setText(codigoFundacaoCidade);

			TextView txtPopulacaoCidade = (TextView) findViewById(R.id.txtPopulacaoCidade);
			txtPopulacaoCidade.setText(codigoPopulacao);

			TextView txtFusohorarioCidade = (TextView) findViewById(R.id.txtFusohorarioCidade);
			// The time zone text comes from the city's TimeZone display name, not from a resource.
			txtFusohorarioCidade.setText(estadio.cidade.timeZone.getDisplayName());

			TextView txtTemperaturaCidade = (TextView) findViewById(R.id.txtTemperaturaCidade);
			txtTemperaturaCidade.setText(codigoTemperatura);

			// Example: for Luzhniki codigoDistancia is null, so the whole distance row is hidden
			// instead of filled.
			if (codigoDistancia != null) {
				TextView txtDistanciaMoscou = (TextView) findViewById(R.id.txtDistanciaMoscou);
				// The Integer is unboxed to setText(int), which resolves the distance string.
				txtDistanciaMoscou.setText(codigoDistancia);
			} else {
				View lytDistanciaMoscou = findViewById(R.id.lytDistanciaMoscou);
				lytDistanciaMoscou.setVisibility(View.GONE);
			}

			TextView txtInauguracaoEstadio = (TextView) findViewById(R.id.txtInauguracaoEstadio);
			txtInauguracaoEstadio.setText(codigoInauguracaoEstadio);

			TextView txtProjetoEstadio = (TextView) findViewById(R.id.txtProjetoEstadio);
			txtProjetoEstadio.setText(codigoProjeto);

			TextView txtCapacidadeEstadio = (TextView) findViewById(R.id.txtCapacidadeEstadio);
			txtCapacidadeEstadio.setText(codigoCapacidade);

			TextView txtTimeCasa = (TextView) findViewById(R.id.txtTimeCasa);
			txtTimeCasa.setText(codigoTimeCasa);

			// The match list is built last, from the list that carregarDados sorted.
			carregarVisualizacaoPartidas();

		} catch (RuntimeException ex) {
			Log.e("ERRO_INESPERADO", ex.getMessage(), ex);
		}
	}

	private void carregarDados() {
		// The stadium is compared by equals against each EstadioVirtual constant in turn. The
		// first hit sets every codigo* field; with no hit, all fields keep their defaults.
		if (estadio.equals(EstadioVirtual.estadioEkaterinburg)) {
			codigoImagem = R.drawable.estadio_ekaterinburg;
			codigoDistancia = R.string.ekaterinburg_distancia;
			codigoFundacaoCidade = R.string.ekaterinburg_fundacao;
			codigoPopulacao = R.string.ekaterinburg_populacao;
			codigoTemperatura = R.string.ekaterinburg_temperatura;
			codigoInauguracaoEstadio = R.string.ekaterinburg_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.ekaterinburg_capacidade;
			codigoTimeCasa = R.string.ekaterinburg_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.ekaterinburg_url;

		} else if (estadio.equals(EstadioVirtual.estadioRostovOnDon)) {
			codigoImagem = R.drawable.estadio_rostov;
			codigoDistancia = R.string.rostov_distancia;
			codigoFundacaoCidade = R.string.rostov_fundacao;
			codigoPopulacao = R.string.rostov_populacao;
			codigoTemperatura = R.string.rostov_temperatura;
			codigoInauguracaoEstadio = R.string.rostov_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.rostov_capacidade;
			codigoTimeCasa = R.string.rostov_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.rostov_url;

		} else if (estadio.equals(EstadioVirtual.estadioSochi)) {
			codigoImagem = R.drawable.estadio_fisht;
			codigoDistancia = R.string.sochi_distancia;
			codigoFundacaoCidade = R.string.sochi_fundacao;
			codigoPopulacao = R.string.sochi_populacao;
			codigoTemperatura = R.string.sochi_temperatura;
			codigoInauguracaoEstadio = R.string.sochi_inaugurcao;
			// Sochi is the only branch that uses projeto_atualizado; every other branch uses
			// projeto_reconstrucao.
			codigoProjeto = R.string.projeto_atualizado;
			codigoCapacidade = R.string.sochi_capacidade;
			codigoTimeCasa = R.string.sochi_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.sochi_url;

		} else if (estadio.equals(EstadioVirtual.estadioKazan)) {
			codigoImagem = R.drawable.estadio_kazan;
			codigoDistancia = R.string.kazan_distancia;
			codigoFundacaoCidade = R.string.kazan_fundacao;
			codigoPopulacao = R.string.kazan_populacao;
			codigoTemperatura = R.string.kazan_temperatura;
			codigoInauguracaoEstadio = R.string.kazan_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.kazan_capacidade;
			codigoTimeCasa = R.string.kazan_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.kazan_url;

		} else if (estadio.equals(EstadioVirtual.estadioSaintPetersburg)) {
			codigoImagem = R.drawable.estadio_saint_petersburg;
			codigoDistancia = R.string.petersburg_distancia;
			codigoFundacaoCidade = R.string.petersburg_fundacao;
			codigoPopulacao = R.string.petersburg_populacao;
			codigoTemperatura = R.string.petersburg_temperatura;
			codigoInauguracaoEstadio = R.string.petersburg_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.petersburg_capacidade;
			codigoTimeCasa = R.string.petersburg_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.petersburg_url;

		} else if (estadio.equals(EstadioVirtual.estadioLuzhniki)) {
			codigoImagem = R.drawable.estadio_luzhniki;
			// Like Spartak, Luzhniki uses the moscow_* city strings and has no distance row.
			codigoDistancia = null;
			codigoFundacaoCidade = R.string.moscow_fundacao;
			codigoPopulacao = R.string.moscow_populacao;
			codigoTemperatura = R.string.moscow_temperatura;
			codigoInauguracaoEstadio = R.string.luzhniki_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.luzhniki_capacidade;
			codigoTimeCasa = R.string.luzhniki_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.luzhniki_url;

		} else if (estadio.equals(EstadioVirtual.estadioSaransk)) {
			codigoImagem = R.drawable.estadio_mordovia;
			codigoDistancia = R.string.saransk_distancia;
			codigoFundacaoCidade = R.string.saransk_fundacao;
			codigoPopulacao = R.string.saransk_populacao;
			codigoTemperatura = R.string.saransk_temperatura;
			codigoInauguracaoEstadio = R.string.saransk_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.saransk_capacidade;
			codigoTimeCasa = R.string.saransk_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.saransk_url;

		} else if (estadio.equals(EstadioVirtual.estadioSamara)) {
			codigoImagem = R.drawable.estadio_samara;
			codigoDistancia = R.string.samara_distancia;
			codigoFundacaoCidade = R.string.samara_fundacao;
			codigoPopulacao = R.string.samara_populacao;
			codigoTemperatura = R.string.samara_temperatura;
			codigoInauguracaoEstadio = R.string.samara_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.samara_capacidade;
			codigoTimeCasa = R.string.samara_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.samara_url;

		} else if (estadio.equals(EstadioVirtual.estadioSpartak)) {
			codigoImagem = R.drawable.estadio_spartak;
			codigoDistancia = null;
			codigoFundacaoCidade = R.string.moscow_fundacao;
			codigoPopulacao = R.string.moscow_populacao;
			codigoTemperatura = R.string.moscow_temperatura;
			codigoInauguracaoEstadio = R.string.spartak_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.spartak_capacidade;
			codigoTimeCasa = R.string.spartak_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.spartak_url;

		} else if (estadio.equals(EstadioVirtual.estadioNizhnyNovgorod)) {
			codigoImagem = R.drawable.estadio_nizhny_novgorod;
			codigoDistancia = R.string.nizhny_distancia;
			codigoFundacaoCidade = R.string.nizhny_fundacao;
			codigoPopulacao = R.string.nizhny_populacao;
			codigoTemperatura = R.string.nizhny_temperatura;
			codigoInauguracaoEstadio = R.string.nizhny_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.nizhny_capacidade;
			codigoTimeCasa = R.string.nizhny_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.nizhny_url;

		} else if (estadio.equals(EstadioVirtual.estadioVolgograd)) {
			codigoImagem = R.drawable.estadio_volgograd;
			codigoDistancia = R.string.volgograd_distancia;
			codigoFundacaoCidade = R.string.volgograd_fundacao;
			codigoPopulacao = R.string.volgograd_populacao;
			codigoTemperatura = R.string.volgograd_temperatura;
			codigoInauguracaoEstadio = R.string.volgograd_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.volgograd_capacidade;
			codigoTimeCasa = R.string.volgograd_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.volgograd_url;

		} else if (estadio.equals(EstadioVirtual.estadioKaliningrad)) {
			codigoImagem = R.drawable.estadio_kaliningrad;
			codigoDistancia = R.string.kaliningrad_distancia;
			codigoFundacaoCidade = R.string.kaliningrad_fundacao;
			codigoPopulacao = R.string.kaliningrad_populacao;
			codigoTemperatura = R.string.kaliningrad_temperatura;
			codigoInauguracaoEstadio = R.string.kaliningrad_inaugurcao;
			codigoProjeto = R.string.projeto_reconstrucao;
			codigoCapacidade = R.string.kaliningrad_capacidade;
			codigoTimeCasa = R.string.kaliningrad_time_casa;
			codigoURLEstadioMaisInformacoes = R.string.kaliningrad_url;
		}

		// Sorts estadio.partidas in place by data, ascending, so the adapter shows the matches in
		// date order. This reorders the list held by the stadium object itself, not a local copy.
		Collections.sort(estadio.partidas, new Comparator<Partida>() {
			public int compare(Partida partida1, Partida partida2) {
				return partida1.data.compareTo(partida2.data);
			}
		});
	}

	public void carregarVisualizacaoPartidas() {
		// Rebuilt from scratch on each call, including calls from the operator callbacks: old
		// child views are dropped and a new layout manager and adapter are attached.
		RecyclerView lstPartidas = (RecyclerView) findViewById(R.id.lstPartidas);
		lstPartidas.removeAllViews();

		// Tells RecyclerView that changes to the adapter's items do not change the list's own
		// size.
		lstPartidas.setHasFixedSize(true);

		// Setando layout manager
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		lstPartidas.setLayoutManager(mLayoutManager);

		// The adapter gets the stadium's own match list, not a copy made here, together with the
		// date-grouping mask from resources.
		String mascarPartida = getString(R.string.mascaraAgrupamentoPartidasPorData);
		RecyclerView.Adapter<ModulePartidaRecyclerViewAdapter.ViewHolder> mAdapter = new ModulePartidaRecyclerViewAdapter(this, estadio.partidas, mascarPartida, false);
		lstPartidas.setAdapter(mAdapter);

	}

	/**
	 * Click handler for the view passed in. It opens the web screen with the URL string chosen in
	 * carregarDados and passes the stadium's codigoNome under that screen's CODIGO_ESTADIO key.
	 */
	public void maisInformacoes(View v){
		Intent intent = new Intent(this, EstadioMaisInformacoesActivity.class);
		intent.putExtra(EstadioMaisInformacoesActivity.URL, getString(codigoURLEstadioMaisInformacoes));
		intent.putExtra(EstadioMaisInformacoesActivity.CODIGO_ESTADIO, estadio.codigoNome);
		startActivity(intent);
	}

}
