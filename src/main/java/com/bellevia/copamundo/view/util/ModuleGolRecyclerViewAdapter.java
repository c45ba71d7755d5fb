/*
 * Lists the goals of a match, one row per Gol, showing each goal on its team's half of the row.
 * onBindViewHolder picks the lytTime1 or lytTime2 half by the goal's equipe code, hides the other
 * half, then sets a goal-type icon, the player name and, when the adapter was built with
 * exibirMinutos, a minute label. The flag is fixed at construction, so all rows of one adapter
 * either show or hide minutes.
 */
package com.bellevia.copamundo.view.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Gol;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;

import java.util.List;

public class ModuleGolRecyclerViewAdapter extends RecyclerView.Adapter<ModuleGolRecyclerViewAdapter.ViewHolder> {

    private List<Gol> mDataset;

    private CopaMundoBaseActivity activity;
    private boolean exibirMinutos;

    /**
     * Used to build labels such as 45'+2 for goals in added time.
     */
    private static final String SIMBOLO_MAIS = "+";
    private static final String SIMBOLO_MINUTO = "'";

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
        }
    }

    public ModuleGolRecyclerViewAdapter(CopaMundoBaseActivity activity, List<Gol> myDataset, boolean exibirMinutos) {

        this.activity = activity;
        mDataset = myDataset;

        this.exibirMinutos = exibirMinutos;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ModuleGolRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_gol, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.view.getContext();

        // pegando objeto
        Gol gol = mDataset.get(position);

        LinearLayout lytTime1 = (LinearLayout)holder.view.findViewById(R.id.lytTime1);
        LinearLayout lytTime2 = (LinearLayout)holder.view.findViewById(R.id.lytTime2);

        ImageView imgGol;
        TextView txtNomeJogador;
        TextView txtMinuto;

        // setando campos
        if ("A".equals(gol.getEquipe())) {
            // Both halves get an explicit visibility on every bind because a recycled row may
            // still show the other team's half.
            lytTime1.setVisibility(View.VISIBLE);
            lytTime2.setVisibility(View.GONE);
            imgGol = (ImageView) lytTime1.findViewById(R.id.imgGolTime1);
            txtNomeJogador = (TextView)lytTime1.findViewById(R.id.txtNomeJogador1);
            txtMinuto = (TextView)lytTime1.findViewById(R.id.txtMinuto1);

        } else {
            lytTime2.setVisibility(View.VISIBLE);
            lytTime1.setVisibility(View.GONE);
            imgGol = (ImageView) lytTime2.findViewById(R.id.imgGolTime2);
            txtNomeJogador = (TextView)lytTime2.findViewById(R.id.txtNomeJogador2);
            txtMinuto = (TextView)lytTime2.findViewById(R.id.txtMinuto2);
        }

        // Own goal is checked before penalty, so a goal flagged as both shows the own-goal icon.
        if (gol.getContra()) {
            imgGol.setImageResource(R.drawable.gol_contra);
        } else if (gol.getPenalti()) {
            imgGol.setImageResource(R.drawable.gol_penalti);
        } else {
            imgGol.setImageResource(R.drawable.gol_partida);
        }

        txtNomeJogador.setText(ViewUtil.inverterPalavrasString(gol.getNomeJogador()));

        if (exibirMinutos) {
            // Example: minute 45 with extra time 2 gives "45'+2"; extra time null or 0 gives
            // "45'".
            StringBuilder minuto = new StringBuilder().append(gol.getMinuto()).append(SIMBOLO_MINUTO);

            if ((gol.getMinutoTempoExtra() != null) && (gol.getMinutoTempoExtra() > 0)) {
                minuto.append(SIMBOLO_MAIS).append(gol.getMinutoTempoExtra());
            }

            txtMinuto.setText(minuto.toString());
        } else {
            // With minutes turned off the view is hidden rather than left empty.
            txtMinuto.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        if (mDataset != null) {
            return mDataset.size();
        } else {
            return 0;
        }
    }

}
