/*
 * Contract for an activity that supplies a spinner's item labels and its item-selection listener.
 */
package com.bellevia.copamundo.view.interfaces;

import android.widget.AdapterView;

public interface ActivityComSpinner {

    public AdapterView.OnItemSelectedListener getOnItemSelectedLiestener();

    public String[] getItensSpinner();
}
