/*
 * Fills a two-column lineup list where each row pairs one entry of team A with one of team B.
 * onBindViewHolder looks up the row's views, records each side's name and position TextViews in
 * shared lists, wires both side layouts and shirt views to one highlighting listener per team,
 * then hands each side's Escalacao to setCampos for text and visibility. Both listeners are built
 * in the constructor over the same two lists, so the views gathered during binding are the ones
 * they later receive.
 */
package com.bellevia.copamundo.view.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.endpoint.model.Escalacao;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.PartidaDetalhesActivity;

import java.util.ArrayList;
import java.util.List;

public class ModuleEscalacaoRecyclerViewAdapter extends RecyclerView.Adapter<ModuleEscalacaoRecyclerViewAdapter.ViewHolder> {

    public static final String STRING_VAZIA = "";

    /**
     * Each LinhaEscalacao carries itemEscalacaoEquipeA and itemEscalacaoEquipeB; either may be
     * null, which setCampos handles by hiding that side's views.
     */
    private List<PartidaDetalhesActivity.LinhaEscalacao> mDataset;

    private CopaMundoBaseActivity activity;

    DestacarEquipeOnClickListener destacarEquipeOnClickListenerA;
    DestacarEquipeOnClickListener destacarEquipeOnClickListenerB;

    /**
     * Shared with both listeners by reference; each bind appends the row's name and position views
     * with no removal in this class, so the lists grow as rows are bound and rebound.
     */
    List<TextView> listTextViewEquipeA = new ArrayList<TextView>();
    List<TextView> listTextViewEquipeB = new ArrayList<TextView>();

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

    public ModuleEscalacaoRecyclerViewAdapter(CopaMundoBaseActivity activity, List<PartidaDetalhesActivity.LinhaEscalacao> myDataset) {

        this.activity = activity;
        mDataset = myDataset;

        // The first argument tells each listener which team it belongs to; passing the same two
        // lists to both lets either one reach the views of both teams.
        destacarEquipeOnClickListenerA = new DestacarEquipeOnClickListener("A", listTextViewEquipeA, listTextViewEquipeB);
        destacarEquipeOnClickListenerB = new DestacarEquipeOnClickListener("B", listTextViewEquipeA, listTextViewEquipeB);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ModuleEscalacaoRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_escalacao, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.view.getContext();

        // pegando objeto
        PartidaDetalhesActivity.LinhaEscalacao linhaEscalacao = mDataset.get(position);

        // Time A
        TextView txtCamisaJogador1 = (TextView)holder.view.findViewById(R.id.txtCamisaJogador1);
        TextView txtNomeJogador1 = (TextView)holder.view.findViewById(R.id.txtNomeJogador1);
        TextView txtPosicaoJogador1 = (TextView)holder.view.findViewById(R.id.txtPosicaoJogador1);
        LinearLayout lytTime1 = (LinearLayout)holder.view.findViewById(R.id.lytTime1);

        // Shirt views are not added to these lists; they only receive the click listener.
        listTextViewEquipeA.add(txtNomeJogador1);
        listTextViewEquipeA.add(txtPosicaoJogador1);
        lytTime1.setOnClickListener(destacarEquipeOnClickListenerA);
        txtCamisaJogador1.setOnClickListener(destacarEquipeOnClickListenerA);

        // Time B
        TextView txtCamisaJogador2 = (TextView)holder.view.findViewById(R.id.txtCamisaJogador2);
        TextView txtNomeJogador2 = (TextView) holder.view.findViewById(R.id.txtNomeJogador2);
        TextView txtPosicaoJogador2 = (TextView) holder.view.findViewById(R.id.txtPosicaoJogador2);
        LinearLayout lytTime2 = (LinearLayout)holder.view.findViewById(R.id.lytTime2);

        listTextViewEquipeB.add(txtNomeJogador2);
        listTextViewEquipeB.add(txtPosicaoJogador2);
        lytTime2.setOnClickListener(destacarEquipeOnClickListenerB);
        txtCamisaJogador2.setOnClickListener(destacarEquipeOnClickListenerB);

        // setando campos
        setCampos(linhaEscalacao.itemEscalacaoEquipeA, txtCamisaJogador1, txtNomeJogador1, txtPosicaoJogador1);
        setCampos(linhaEscalacao.itemEscalacaoEquipeB, txtCamisaJogador2, txtNomeJogador2, txtPosicaoJogador2);
    }

    /**
     * Writes one side of a row. A null entry hides all three views; otherwise shirt and name are
     * cleared and made visible first, because a recycled row may still hold text or GONE state
     * from an earlier player. A null or 0 shirt number and a null or blank name leave that field
     * empty, e.g. number 10 shows "10" while 0 shows nothing.
     */
    private void setCampos(Escalacao itemEscalacaoEquipe, TextView txtCamisaJogador, TextView txtNomeJogador, TextView txtPosicaoJogador) {
        try {
            if (itemEscalacaoEquipe == null) {
                txtCamisaJogador.setVisibility(View.GONE);
                txtNomeJogador.setVisibility(View.GONE);
                txtPosicaoJogador.setVisibility(View.GONE);
            } else {
                txtCamisaJogador.setText(STRING_VAZIA);
                txtNomeJogador.setText(STRING_VAZIA);
                txtCamisaJogador.setVisibility(View.VISIBLE);
                txtNomeJogador.setVisibility(View.VISIBLE);

                if ((itemEscalacaoEquipe.getNumeroCamisa() != null) && (itemEscalacaoEquipe.getNumeroCamisa() != 0)) {
                    txtCamisaJogador.setText(Long.toString(itemEscalacaoEquipe.getNumeroCamisa()));
                }

                if ((itemEscalacaoEquipe.getNomeJogador() != null) && (!STRING_VAZIA.equals(itemEscalacaoEquipe.getNomeJogador().trim()))) {
                    txtNomeJogador.setText(itemEscalacaoEquipe.getNomeJogador());
                }

                // Position codes G, D, M and A map to the goleiro, defensor, meiocampo and
                // atacante strings; any other code, including null, hides the position view.
                if ("G".equals(itemEscalacaoEquipe.getPosicao())) {
                    txtPosicaoJogador.setText(R.string.goleiro);
                    txtPosicaoJogador.setVisibility(View.VISIBLE);
                } else if ("D".equals(itemEscalacaoEquipe.getPosicao())) {
                    txtPosicaoJogador.setText(R.string.defensor);
                    txtPosicaoJogador.setVisibility(View.VISIBLE);
                } else if ("M".equals(itemEscalacaoEquipe.getPosicao())) {
                    txtPosicaoJogador.setText(R.string.meiocampo);
                    txtPosicaoJogador.setVisibility(View.VISIBLE);
                } else if ("A".equals(itemEscalacaoEquipe.getPosicao())) {
                    txtPosicaoJogador.setText(R.string.atacante);
                    txtPosicaoJogador.setVisibility(View.VISIBLE);
                } else {
                    txtPosicaoJogador.setVisibility(View.GONE);
                }
            }
        } catch (Exception erro) {
            // Any exception while reading the entry hides the whole side rather than leaving it
            // half filled.
            txtCamisaJogador.setVisibility(View.GONE);
            txtNomeJogador.setVisibility(View.GONE);
            txtPosicaoJogador.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (mDataset != null) {
            return mDataset.size();
        } else {
            return 0;
        }
    }

}
