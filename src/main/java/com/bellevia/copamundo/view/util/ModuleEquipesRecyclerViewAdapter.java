package com.bellevia.copamundo.view.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Equipe;
import com.bellevia.copamundo.util.imagem.BandeiraPaisUtil;

import java.util.ArrayList;

import static android.content.ContentValues.TAG;

public class ModuleEquipesRecyclerViewAdapter extends RecyclerView.Adapter<ModuleEquipesRecyclerViewAdapter.ViewHolder> {

    private ArrayList<Equipe> mDataset;

    /**
     * Set once in the constructor from the list's state. Later changes to the list do not switch
     * between placeholder and team rows.
     */
    private boolean dataSetVazio;

    private BandeiraPaisUtil bandeiraPaisUtil;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Row root view. Child views are looked up from it on every bind.
         */
        public View view;

        public String codigoEquipe;


        public ViewHolder(View v) {
            super(v);
            view = v;
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.d(TAG, "onClick " + codigoEquipe);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public ModuleEquipesRecyclerViewAdapter(ArrayList<Equipe> myDataset) {
        mDataset = myDataset;

        // An empty list shows a single placeholder row, using module_equipe_nao_qualificada,
        // instead of no rows at all.
        if (mDataset.isEmpty()) {
            dataSetVazio = true;
        } else {
            dataSetVazio = false;
        }

        bandeiraPaisUtil = new BandeiraPaisUtil();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ModuleEquipesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v;
        if (dataSetVazio) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_equipe_nao_qualificada, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_equipe, parent, false);
        }

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder row has no team behind it, so nothing is bound for it.
        if (!dataSetVazio) {

            Context context = holder.view.getContext();

            // pegando objeto
            Equipe equipe = mDataset.get(position);

            // conteudo da lista
            holder.codigoEquipe = equipe.codigo;

            TextView txtNomeEquipe = (TextView)holder.view.findViewById(R.id.txtNomeEquipe);

            // Without a country, the flag is cleared because a recycled view may still show a
            // previous team's flag. The text then falls back to the team code through
            // R.string.timeCodigo.
            if (equipe.pais != null) {
                txtNomeEquipe.setText(equipe.pais.getNome());

                // exibindo imagens
                ImageView imgEquipe = (ImageView)holder.view.findViewById(R.id.imgEquipe);

                bandeiraPaisUtil.exibirBandeira(context, imgEquipe, equipe.pais);
            } else {
                ((ImageView)holder.view.findViewById(R.id.imgEquipe)).setImageDrawable(null);
                txtNomeEquipe.setText(context.getString(R.string.timeCodigo, equipe.codigo));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row for the placeholder, otherwise one per team, so this never returns 0.
        if (dataSetVazio) {
            return 1;
        } else {
            return mDataset.size();
        }
    }
}
