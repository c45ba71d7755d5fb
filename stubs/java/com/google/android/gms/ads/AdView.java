// Stand-in for Google Mobile Ads' banner (not served here): an empty view, no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(AdSize tamanho) {
    }

    /**
     * Does nothing in this stub; the real banner requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }

    /** Nenhum anúncio carrega, então o banner não ocupa espaço. */
    @Override
    protected void onMeasure(int larguraSpec, int alturaSpec) {
        setMeasuredDimension(0, 0);
    }
}
