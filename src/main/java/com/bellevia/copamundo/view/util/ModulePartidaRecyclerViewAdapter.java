/*
 * Shows a list of Partida items in a RecyclerView, passing all row rendering to
 * ModulePartidaUtil.carregarModulePartidaListagem. The constructor chosen sets which optional
 * parts appear: date, knockout phase name, stadium and the group/phase line. Tapping a row opens
 * PartidaDetalhesActivity with the number of the bound match.
 */
package com.bellevia.copamundo.view.util;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.util.imagem.BandeiraPaisUtil;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.PartidaDetalhesActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ModulePartidaRecyclerViewAdapter extends RecyclerView.Adapter<ModulePartidaRecyclerViewAdapter.ViewHolder>  {
	/**
	 * Static and shared by all instances; used only for the 24-hour hour and minute shown in place
	 * of the score for matches not yet started.
	 */
	private static final SimpleDateFormat FORMATADOR_HORA = new SimpleDateFormat("HH:mm");

	/**
	 * Stays null in the first two constructors; those set exibirData to false, so the date
	 * formatter is never read there.
	 */
	private SimpleDateFormat formatadorData = null;
	private ArrayList<Partida> mDataset;
	private BandeiraPaisUtil bandeiraPaisUtil;
	private CopaMundoBaseActivity activity;
	private boolean exibirData;
	private boolean exibirNomeSegundaFase;
	private boolean exibirEstadio;
	private boolean exibirNomeGrupo;
	/**
	 * Captured once at construction; every row compares its match date against this instant. As a
	 * result, whether a date shows and the today/tomorrow wording both follow the moment the
	 * adapter was created.
	 */
	private Date agora;


	public ModulePartidaRecyclerViewAdapter(CopaMundoBaseActivity activity, ArrayList<Partida> myDataset) {
		this.activity = activity;
		mDataset = myDataset;
		bandeiraPaisUtil = new BandeiraPaisUtil();
		this.exibirData = false;
		this.exibirNomeSegundaFase = false;
		this.exibirEstadio = false;
		this.agora = new Date();
		// Passed on as exibirGrupoFase, so it governs both the first-phase group link and the
		// knockout phase name.
		this.exibirNomeGrupo = true;
	}

	public ModulePartidaRecyclerViewAdapter(CopaMundoBaseActivity activity, ArrayList<Partida> myDataset, boolean exibirNomeGrupo) {
		this.activity = activity;
		mDataset = myDataset;
		bandeiraPaisUtil = new BandeiraPaisUtil();
		this.exibirData = false;
		this.exibirNomeSegundaFase = false;
		this.exibirEstadio = false;
		this.agora = new Date();
		// False here hides the group/phase line on every row, knockout rows included.
		this.exibirNomeGrupo = exibirNomeGrupo;
	}

	/**
	 * Turns on the date and knockout phase names and leaves the stadium to the caller; formato
	 * must be a valid SimpleDateFormat pattern.
	 */
	public ModulePartidaRecyclerViewAdapter(CopaMundoBaseActivity activity, ArrayList<Partida> myDataset, String formato, boolean exibirEstadio) {
		this.activity = activity;
		mDataset = myDataset;
		bandeiraPaisUtil = new BandeiraPaisUtil();
		formatadorData = new SimpleDateFormat(formato);
		this.exibirData = true;
		this.exibirNomeSegundaFase = true;
		this.exibirEstadio = exibirEstadio;
		this.agora = new Date();
		this.exibirNomeGrupo = true;
	}

	/**
	 * The caller picks date and phase-name display; the stadium is always hidden with this
	 * constructor.
	 */
	public ModulePartidaRecyclerViewAdapter(CopaMundoBaseActivity activity, ArrayList<Partida> myDataset, boolean exibirData,
											boolean exibirNomeSegundaFase, String formato) {
		this.activity = activity;
		mDataset = myDataset;
		bandeiraPaisUtil = new BandeiraPaisUtil();
		formatadorData = new SimpleDateFormat(formato);
		this.exibirData = exibirData;
		this.exibirNomeSegundaFase = exibirNomeSegundaFase;
		this.exibirEstadio = false;
		this.agora = new Date();
		this.exibirNomeGrupo = true;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_partida, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		Partida partida = mDataset.get(position);
		// Rewritten on every bind because holders are reused; the click handler sends whatever
		// number was bound last.
		holder.codigoPartida = partida.numero;

		ModulePartidaUtil.carregarModulePartidaListagem(holder.view, partida, this.exibirNomeSegundaFase, this.exibirData, this.agora,
                this.formatadorData, FORMATADOR_HORA, this.exibirEstadio, this.exibirNomeGrupo, this.activity);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return mDataset != null ? mDataset.size() : 0;
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public View view;
		public short codigoPartida;

		public ViewHolder(View v) {
			super(v);
			view = v;
			v.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			Log.d(ContentValues.TAG, "onClick Partida: " + codigoPartida);
			Log.d(ContentValues.TAG, "onClick view: " + view.toString());
			Intent intent = new Intent(activity, PartidaDetalhesActivity.class);
			// codigoPartida is a short, so the extra is stored as a short value.
			intent.putExtra(PartidaDetalhesActivity.CODIGO_PARTIDA, codigoPartida);
			activity.startActivity(intent);
		}
	}
}
