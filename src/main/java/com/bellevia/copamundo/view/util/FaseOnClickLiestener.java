/*
 * Turns a click on a match into a jump to the match list for that match's stage. onClick maps the
 * runtime subclass of the stored Partida to one of the ORDEM_* round constants of PartidasActivity
 * and starts that activity with the value in the CODIGO_ORDEM_RODADA extra. First-phase matches
 * are further split into rounds by looking them up in the round lists held statically by
 * PartidaVirtual, so those lists must already be filled when the click happens.
 */
package com.bellevia.copamundo.view.util;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.entity.PartidaEntreDerrotados;
import com.bellevia.copamundo.entity.PartidaFinal;
import com.bellevia.copamundo.entity.PartidaOitavasFinais;
import com.bellevia.copamundo.entity.PartidaPrimeiraFase;
import com.bellevia.copamundo.entity.PartidaQuartaFinal;
import com.bellevia.copamundo.entity.PartidaSemiFinal;
import com.bellevia.copamundo.persistence.virtual.PartidaVirtual;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.PartidasActivity;

import static android.content.ContentValues.TAG;

public class FaseOnClickLiestener implements View.OnClickListener {

    private Partida partida;
    private CopaMundoBaseActivity activity;

    public FaseOnClickLiestener(Partida partida, CopaMundoBaseActivity activity) {
        this.partida = partida;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick Fase: "  + partida.getClass());

        // Default used when the match is none of the subclasses tested below, so an unrecognised
        // type still opens the first round.
        int ordemRodadaSelecionada = PartidasActivity.ORDEM_PRIMEIRA_RODADA;

        if (partida instanceof PartidaPrimeiraFase) {
            // The lookup relies on List.contains, that is on Partida equality; a first-phase match
            // found in neither the first nor the second round list falls through to the third
            // round.
            if (PartidaVirtual.listPrimeiraRodada.contains(partida)) {
                ordemRodadaSelecionada = PartidasActivity.ORDEM_PRIMEIRA_RODADA;
            } else if (PartidaVirtual.listSegundaRodada.contains(partida)) {
                ordemRodadaSelecionada = PartidasActivity.ORDEM_SEGUNDA_RODADA;
            } else {
                ordemRodadaSelecionada = PartidasActivity.ORDEM_TERCEIRA_RODADA;
            }
        } else if (partida instanceof PartidaOitavasFinais) {
            ordemRodadaSelecionada = PartidasActivity.ORDEM_OITAVAS_FINAIS;
        } else if(partida instanceof PartidaQuartaFinal) {
            ordemRodadaSelecionada = PartidasActivity.ORDEM_QUARTAS_FINAIS;
        } else if(partida instanceof PartidaSemiFinal) {
            ordemRodadaSelecionada = PartidasActivity.ORDEM_SEMI_FINAIS;
        } else if(partida instanceof PartidaEntreDerrotados) {
            ordemRodadaSelecionada = PartidasActivity.ORDEM_TERCEIRO_LUGAR;
        } else if(partida instanceof PartidaFinal) {
            ordemRodadaSelecionada = PartidasActivity.ORDEM_FINAL;
        }

        Intent intent = new Intent(activity, PartidasActivity.class);

        intent.putExtra(PartidasActivity.CODIGO_ORDEM_RODADA, ordemRodadaSelecionada);

        activity.startActivity(intent);
    }
}
