// Stand-in for Google Mobile Ads' InterstitialAd (full-screen ad), as this app uses it: setting its
// unit id and loadAd do nothing, so it is never loaded and show has nothing to put up. Part of a
// plain stand-in for the ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Nothing is checked here; Google's InterstitialAd throws IllegalStateException when loadAd
     * runs before the unit id is set.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
