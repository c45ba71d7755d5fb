/*
 * Keeps each registered CopaMundoActivityOperator in a list and fans progress-bar show and hide
 * calls out to all of them in registration order, skipping null entries; it also offers a shortcut
 * to start an activity with a plain Intent carrying no extras.
 */
package com.bellevia.copamundo.view.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class GerenciadorActivities {

    /**
     * Entries are only ever added in this class, so an operator stays registered for the lifetime
     * of this manager.
     */
    private ArrayList<CopaMundoActivityOperator> listActivitiesCarregadas = new ArrayList<CopaMundoActivityOperator>();

    public void registrarActivity(CopaMundoActivityOperator copaMundoActivityOperator) {
        listActivitiesCarregadas.add(copaMundoActivityOperator);
    }

    public void exibirBarraProgressoSincronizacaoDados() {
        for (CopaMundoActivityOperator activity : listActivitiesCarregadas) {

            if (activity != null) {
                activity.exibirBarraProgressoToolBar();
            }
        }
    }

    public void ocultarBarraProgressoSincronizacaoDados() {
        for (CopaMundoActivityOperator activity : listActivitiesCarregadas) {

            if (activity != null) {
                activity.ocultarBarraProgressoSincronizacaoDados();
            }
        }
    }

    public void iniciarActivity(Context context, Class classe) {

        Intent intent = new Intent(context, classe);
        context.startActivity(intent);
    }
}
