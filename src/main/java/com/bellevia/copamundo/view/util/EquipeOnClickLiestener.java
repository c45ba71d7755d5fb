/*
 * Opens the full team screen for one team when a bound view is clicked: the constructor stores the
 * team and the launching activity, and onClick starts EquipeCompletaActivity with the team's
 * codigo in the CODIGO_EQUIPE extra.
 */
package com.bellevia.copamundo.view.util;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bellevia.copamundo.entity.Equipe;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.EquipeCompletaActivity;

import static android.content.ContentValues.TAG;

public class EquipeOnClickLiestener implements View.OnClickListener {

    private Equipe equipe;
    private CopaMundoBaseActivity activity;

    public EquipeOnClickLiestener(Equipe equipe, CopaMundoBaseActivity activity) {
        this.equipe = equipe;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick Equipe: " + equipe.codigo);

        Intent intent = new Intent(activity, EquipeCompletaActivity.class);
        // Only equipe.codigo travels in the Intent, not the Equipe object itself, so the target
        // screen gets just this value.
        intent.putExtra(EquipeCompletaActivity.CODIGO_EQUIPE, equipe.codigo);
        activity.startActivity(intent);
    }
}
