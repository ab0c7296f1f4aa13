// Stand-in for Google's ad SDK, which is not served: an empty view that ignores its size and unit id,
// takes a request and never loads or shows an ad, so a handed-in request stays loading.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /**
     * Stays true after any loadAd, unlike the real AdView, which turns false once loading ends.
     */
    public boolean isLoading() {
        return adRequest != null;
    }
}
