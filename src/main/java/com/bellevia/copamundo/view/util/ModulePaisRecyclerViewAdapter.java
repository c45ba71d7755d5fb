/*
 * Shows a list of Pais items in a RecyclerView, one row per item, each with name, flag and a
 * favourite checkbox. Ticking or unticking the checkbox updates the stored favourites through
 * PropriedadesUtil and sends a matching Google Analytics event. Tapping a row opens
 * EquipeCompletaActivity for that item's team code. If the list is empty when the adapter is
 * built, it shows one row with the module_equipe_nao_qualificada layout and binds nothing to it.
 */
package com.bellevia.copamundo.view.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.util.PropriedadesUtil;
import com.bellevia.copamundo.util.imagem.BandeiraPaisUtil;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.EquipeCompletaActivity;

import java.util.ArrayList;

public class ModulePaisRecyclerViewAdapter extends RecyclerView.Adapter<ModulePaisRecyclerViewAdapter.ViewHolder>  {
	/**
	 * Set once in the constructor; onCreateViewHolder, onBindViewHolder and getItemCount all
	 * branch on this flag rather than on the list itself.
	 */
	private boolean dataSetVazio;
	private ArrayList<Pais> mDataset;
	private BandeiraPaisUtil bandeiraPaisUtil;

	private CopaMundoBaseActivity activity;

	public ModulePaisRecyclerViewAdapter(CopaMundoBaseActivity activity, ArrayList<Pais> myDataset) {
		this.activity = activity;
		mDataset = myDataset;

		if (mDataset.isEmpty()) {
			dataSetVazio = true;
		} else {
			dataSetVazio = false;
		}

		bandeiraPaisUtil = new BandeiraPaisUtil();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		// In empty mode every holder gets the placeholder layout, and getItemCount asks for
		// exactly one.
		if (dataSetVazio) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_equipe_nao_qualificada, parent, false);
		} else {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_equipe, parent, false);
		}
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// The placeholder row is left unbound, so its holder's codigoEquipe stays null and tapping
		// it opens nothing.
		if (!dataSetVazio) {
			final Context context = holder.view.getContext();
			final Pais pais = mDataset.get(position);
			// Holders are reused across positions, so the codes are rewritten on each bind; the
			// row click reads codigoEquipe at click time.
			holder.codigoPais = pais.getCodigoPais();
			holder.codigoEquipe = pais.getCodigoEquipe();

			TextView txtNomeEquipe = (TextView)holder.view.findViewById(R.id.txtNomeEquipe);
			txtNomeEquipe.setText(pais.getNome());

			ImageView imgEquipe = (ImageView)holder.view.findViewById(R.id.imgEquipe);
			bandeiraPaisUtil.exibirBandeira(context, imgEquipe, pais);

			CheckBox checkBoxEquipe = (CheckBox)holder.view.findViewById(R.id.checkBoxEquipeFavorita);

			boolean isEquipeFavorita = PropriedadesUtil.isPaisFavorito(context, pais.getCodigoPais());
			checkBoxEquipe.setChecked(isEquipeFavorita);

			// Each bind installs a new listener that replaces the previous row's one, so the
			// captured pais always matches the current position.
			checkBoxEquipe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CheckBox checkBox = (CheckBox) view;

					// A CheckBox toggles before its click listener runs, so isChecked is the new
					// state: checked adds the favourite and logs the add event, unchecked removes
					// it and logs the remove event, both labelled with the country code.
					if (checkBox.isChecked()) {
						PropriedadesUtil.adicionarPaisFavorito(context, pais.getCodigoPais());

						activity.copaMundoActivityOperator.googleAnalytics.send(new HitBuilders.EventBuilder().
								setCategory("CATEGORIA_EVENTO_PREFERENCIAS_USUARIO")
								.setAction("ACAO_EVENTO_ADCIONAR_PAIS_FAVORITO")
								.setLabel(pais.getCodigoPais())
								.build());

					} else {
						PropriedadesUtil.removerPaisFavorito(context, pais.getCodigoPais());

						activity.copaMundoActivityOperator.googleAnalytics.send(new HitBuilders.EventBuilder().
								setCategory("CATEGORIA_EVENTO_PREFERENCIAS_USUARIO")
								.setAction("ACAO_EVENTO_REMOVER_PAIS_FAVORITO")
								.setLabel(pais.getCodigoPais())
								.build());
					}

				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// Reports one row in empty mode so the placeholder layout is shown.
		if (dataSetVazio) {
			return 1;
		} else {
			return mDataset.size();
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public View view;
		public String codigoPais;
		public String codigoEquipe;

		public ViewHolder(View v) {
			super(v);
			view = v;
			v.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			Log.d(ContentValues.TAG, "onClick Equipe" + codigoEquipe);
			// A null or empty team code, as on the placeholder row, leaves the tap without effect.
			if (codigoEquipe != null && !codigoEquipe.isEmpty()) {
				Intent intent = new Intent(activity, EquipeCompletaActivity.class);
				intent.putExtra(EquipeCompletaActivity.CODIGO_EQUIPE, codigoEquipe);
				activity.startActivity(intent);
			}
		}
	}
}
