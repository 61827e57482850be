// Stand-in for Google Mobile Ads' AdListener: the callbacks of an ad view, empty here. The stand-in
// ad views (AdView, NativeExpressAdView) load nothing, so they call none of them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
