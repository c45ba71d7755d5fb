/*
 * Opens the full stadium screen when a bound view is clicked: the stadium and the launching
 * activity are kept from construction, and onClick starts EstadioCompletoActivity with the
 * stadium's codigoNome in the CODIGO_ESTADIO extra.
 */
package com.bellevia.copamundo.view.util;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bellevia.copamundo.entity.Estadio;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.EstadioCompletoActivity;

import static android.content.ContentValues.TAG;

public class EstadioOnClickLiestener implements View.OnClickListener {

    private Estadio estadio;
    private CopaMundoBaseActivity activity;

    public EstadioOnClickLiestener(Estadio estadio, CopaMundoBaseActivity activity) {
        this.estadio = estadio;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick Estadio: " + estadio.codigoNome);

        Intent intent = new Intent(activity, EstadioCompletoActivity.class);
        // codigoNome is the only value handed over, so the target screen has to identify the
        // stadium from that field alone.
        intent.putExtra(EstadioCompletoActivity.CODIGO_ESTADIO, estadio.codigoNome);
        activity.startActivity(intent);
    }
}
