/*
 * Click handler that highlights one team: "A" or "B" sets that team's TextViews to 12 and the
 * other team's to 4, and any other value sets both lists to 4.
 */
package com.bellevia.copamundo.view.util;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class DestacarEquipeOnClickListener implements View.OnClickListener {
	
	String equipe = null;
	
	List<TextView> listTextViewEquipeA;
	
	List<TextView> listTextViewEquipeB;
	
	public DestacarEquipeOnClickListener(String equipe, List<TextView> listTextViewEquipeA
			, List<TextView> listTextViewEquipeB) {
		this.equipe = equipe;
		this.listTextViewEquipeA = listTextViewEquipeA;
		this.listTextViewEquipeB = listTextViewEquipeB;
	}
	
	@Override
	public void onClick(View v) {
		// Sizes are in scale-independent pixels, so they also follow the user's font-size setting.
		int tamanhoFonteEquipeA = ("A".equals(equipe) ? 12: 4);
		int tamanhoFonteEquipeB = ("B".equals(equipe) ? 12: 4);
		
		for (TextView txtView: listTextViewEquipeA) {
			
			txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tamanhoFonteEquipeA);
		}
		
		for (TextView txtView: listTextViewEquipeB) {
			
			txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tamanhoFonteEquipeB);		
		}
	}

}
