/*
 * Holds six Fase constants, one for each stage from the first phase to the final, each identified
 * only by a string resource id and shared by every caller.
 */
package com.bellevia.copamundo.persistence.virtual;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Fase;

public class FaseVirtual {

    public static final Fase primeiraFase = new Fase(R.string.primeiraFase);
    public static final Fase oitavasFinais = new Fase(R.string.oitavasFinal);
    public static final Fase quartasFinais = new Fase(R.string.quartasFinal);
    public static final Fase semiFinais = new Fase(R.string.semiFinais);
    public static final Fase disputaTerceiroLugar = new Fase(R.string.disputaTerceiroLugar);
    public static final Fase partidaFinal = new Fase(R.string.partidaFinal);

}
