/*
 * Match detail screen. It finds the match from the short code in the launching intent, draws the
 * header, then on a background thread refreshes goals and line-ups from the server and reads them
 * back from the local DAOs. Network work and reading are separate steps, so a failed refresh still
 * shows whatever is already stored. carregarDados fills the fields on the worker thread, and
 * carregarVisualizacao reads them on the UI thread in onPostExecute, so they are set before the
 * view step runs.
 */
package com.bellevia.copamundo.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Escalacao;
import com.bellevia.copamundo.endpoint.model.EscalacaoArbitro;
import com.bellevia.copamundo.endpoint.model.EscalacaoComplemento;
import com.bellevia.copamundo.endpoint.model.Gol;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.persistence.dao.EscalacaoArbitroDAO;
import com.bellevia.copamundo.persistence.dao.EscalacaoComplementoDAO;
import com.bellevia.copamundo.persistence.dao.EscalacaoDAO;
import com.bellevia.copamundo.persistence.dao.GolDAO;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.util.sincronizacao.AtualizarEscalacoesPartidaUtil;
import com.bellevia.copamundo.util.sincronizacao.AtualizarGolsPartidaUtil;
import com.bellevia.copamundo.util.sincronizacao.ImportarGolsPartidaUtil;
import com.bellevia.copamundo.view.util.ModuleEscalacaoRecyclerViewAdapter;
import com.bellevia.copamundo.view.util.ModuleGolRecyclerViewAdapter;
import com.bellevia.copamundo.view.util.ModulePartidaUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PartidaDetalhesActivity extends CopaMundoBaseActivity {

	private static final String ID_BLOCO_ANUNCIO = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	public static final String CODIGO_PARTIDA = "CODIGO_PARTIDA";

	public Partida partida;

	private List<Gol> gols;
	private List<LinhaEscalacao> linhasEscalacao;
	/**
	 * Stays null when no complement exists for that team; the label then shows empty text.
	 */
	private EscalacaoComplemento complementoEquipeA;
	private EscalacaoComplemento complementoEquipeB;
	private EscalacaoArbitro arbitro;

	/**
	 * One row of the two-column line-up; a side is null when that team has fewer entries than the
	 * other.
	 */
	public static class LinhaEscalacao {
		public Escalacao itemEscalacaoEquipeA;
		public Escalacao itemEscalacaoEquipeB;
	}

	public PartidaDetalhesActivity() {
		super(R.layout.activity_partida_detalhes, ID_BLOCO_ANUNCIO, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extra falls back to code 0.
		partida = PartidaVirtual.mapPartida.get(getIntent().getShortExtra(CODIGO_PARTIDA, (short) 0));
		getSupportActionBar().setTitle(R.string.titulo_partida_detalhes);

		ModulePartidaUtil.carregarModulePartidaIsolada(findViewById(R.id.modulePartida), partida, new Date(), this);
		carregarActivity();
	}

	private void carregarActivity() {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Runs on the UI thread before the background work; the progress bar stays until
				// onPostExecute closes it.
				copaMundoActivityOperator.iniciarBarraProgressoConteudoActivity();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					// With no stored goals the full import runs, otherwise only an update, so the
					// choice depends on local state.
					if (GolDAO.obterGolPorPartida(partida.numero, PartidaDetalhesActivity.this).isEmpty()) {
						ImportarGolsPartidaUtil.getGols(partida, PartidaDetalhesActivity.this);
					} else {
						AtualizarGolsPartidaUtil.getGols(partida, PartidaDetalhesActivity.this);
					}
					AtualizarEscalacoesPartidaUtil.getEscalacoes(partida, PartidaDetalhesActivity.this);
				} catch (Exception e) {
					// sem servidor: exibe o que estiver armazenado
					Log.e("ERRO", e.getMessage(), e);
				}

				// Reading runs even after a network failure, so stored data still appears; only a
				// failure here returns false and skips the view update.
				try {
					carregarDados();
					return true;
				} catch (Exception e) {
					Log.e("ERRO", e.getMessage(), e);
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean resultado) {
				try {
					super.onPostExecute(resultado);
					// On false the lists are never bound, but the progress bar is still closed
					// below.
					if (resultado) {
						carregarVisualizacao();
					}
					copaMundoActivityOperator.encerrarBarraProgressoConteudoActivity();
				} catch (RuntimeException e) {
					Log.e("ERRO_INESPERADO", e.getMessage(), e);
				}
			}
		};

		// The thread pool keeps this task from queuing behind other AsyncTasks on the default
		// serial executor.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void carregarDados() {
		gols = GolDAO.obterGolPorPartida(partida.numero, this);

		List<Escalacao> escalacaoEquipeA = new ArrayList<>();
		List<Escalacao> escalacaoEquipeB = new ArrayList<>();
		// Any equipe value other than "A", including null, goes to team B.
		for (Escalacao escalacao : EscalacaoDAO.obterEscalacaoPorPartida(partida.numero, this)) {
			("A".equals(escalacao.getEquipe()) ? escalacaoEquipeA : escalacaoEquipeB).add(escalacao);
		}

		Comparator<Escalacao> comparadorEscalacao = new Comparator<Escalacao>() {
			public int compare(Escalacao escalacao1, Escalacao escalacao2) {
				// Starters come first whatever their order; for example, a reserve with
				// ordemExibicao 1 sorts after a starter with 9. Within the same titular value,
				// ordemExibicao decides.
				if (!escalacao1.getTitular().equals(escalacao2.getTitular())) {
					return escalacao1.getTitular() ? -1 : 1;
				}
				return escalacao1.getOrdemExibicao().compareTo(escalacao2.getOrdemExibicao());
			}
		};
		Collections.sort(escalacaoEquipeA, comparadorEscalacao);
		Collections.sort(escalacaoEquipeB, comparadorEscalacao);

		linhasEscalacao = new ArrayList<>();
		// The row count is the larger squad size; for example, 14 against 12 entries gives 14
		// rows, and the last two have null on the B side.
		for (int i = 0; i < Math.max(escalacaoEquipeA.size(), escalacaoEquipeB.size()); i++) {
			LinhaEscalacao linhaEscalacao = new LinhaEscalacao();
			linhaEscalacao.itemEscalacaoEquipeA = i < escalacaoEquipeA.size() ? escalacaoEquipeA.get(i) : null;
			linhaEscalacao.itemEscalacaoEquipeB = i < escalacaoEquipeB.size() ? escalacaoEquipeB.get(i) : null;
			linhasEscalacao.add(linhaEscalacao);
		}

		// If several complements belong to the same team, the last one read wins.
		for (EscalacaoComplemento complemento : EscalacaoComplementoDAO.obterEscalacaoComplementoPorPartida(partida.numero, this)) {
			if ("A".equals(complemento.getEquipe())) {
				complementoEquipeA = complemento;
			} else {
				complementoEquipeB = complemento;
			}
		}

		arbitro = EscalacaoArbitroDAO.obterEscalacaoArbitroPorPartida(partida.numero, this);
	}

	private void carregarVisualizacao() {
		RecyclerView lstGols = (RecyclerView) findViewById(R.id.lstGols);
		lstGols.setLayoutManager(new LinearLayoutManager(this));
		lstGols.setAdapter(new ModuleGolRecyclerViewAdapter(this, gols, true));

		RecyclerView lstEscalacao = (RecyclerView) findViewById(R.id.lstEscalacao);
		lstEscalacao.setLayoutManager(new LinearLayoutManager(this));
		lstEscalacao.setAdapter(new ModuleEscalacaoRecyclerViewAdapter(this, linhasEscalacao));

		setTexto(R.id.txtFormacaoEquipeA, R.string.formacao, complementoEquipeA == null ? null : complementoEquipeA.getFormacao());
		setTexto(R.id.txtTecnicoEquipeA, R.string.tecnico, complementoEquipeA == null ? null : complementoEquipeA.getTecnico());
		setTexto(R.id.txtFormacaoEquipeB, R.string.formacao, complementoEquipeB == null ? null : complementoEquipeB.getFormacao());
		setTexto(R.id.txtTecnicoEquipeB, R.string.tecnico, complementoEquipeB == null ? null : complementoEquipeB.getTecnico());
		setTexto(R.id.txtArbitro, R.string.arbitro, arbitro == null ? null : arbitro.getNome());
	}

	private void setTexto(int idTextView, int idString, String valor) {
		TextView textView = (TextView) findViewById(idTextView);
		// getString inserts valor into the resource's format; a null valor gives an empty label
		// instead of formatting null.
		textView.setText(valor == null ? "" : getString(idString, valor));
	}

}
