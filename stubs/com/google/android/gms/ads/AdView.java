// Stand-in for Google Mobile Ads' AdView (banner ad), as this app uses it: an empty FrameLayout;
// setting its size and unit id and loadAd do nothing, so it shows nothing. Part of a plain
// stand-in for the ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Nothing is checked here; Google's AdView throws IllegalStateException when loadAd runs
     * before the ad size and unit id are set.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
