/*
 * Opens the groups screen for one group when a bound view is clicked, keeping the group and
 * launching activity from construction and passing the group's nome to GruposActivity under the
 * CODIGO_GRUPO extra.
 */
package com.bellevia.copamundo.view.util;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bellevia.copamundo.entity.Grupo;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.GruposActivity;

import static android.content.ContentValues.TAG;

public class GrupoOnClickLiestener implements View.OnClickListener {

    private Grupo grupo;
    private CopaMundoBaseActivity activity;

    public GrupoOnClickLiestener(Grupo grupo, CopaMundoBaseActivity activity) {
        this.grupo = grupo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick Equipe: " + grupo.nome);

        Intent intent = new Intent(activity, GruposActivity.class);
        // The group is identified to the target screen only by its nome.
        intent.putExtra(GruposActivity.CODIGO_GRUPO, grupo.nome);
        activity.startActivity(intent);
    }
}
