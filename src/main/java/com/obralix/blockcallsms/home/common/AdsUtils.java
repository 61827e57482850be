package com.obralix.blockcallsms.home.common;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Puts ad views into the screens' ad slots. Nothing is added when the app is purchased.
 */
public class AdsUtils {
    /**
     * Native ad for the exit dialog; built by HomePresenter.initAdViewExit and added to the dialog
     * by MainActivity.showExitDialog.
     */
    public static NativeExpressAdView mNativeAdsExit;

    /**
     * Static helpers only.
     */
    private AdsUtils() {
    }

    /**
     * Fills the container with a smart banner ad, replacing whatever it held.
     */
    public static void inflateSmartBannerAds(Context context, FrameLayout container) {
        // When purchased, the container keeps whatever it already held.
        if (Utils.isAppPurchased()) {
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Constants.ADS_BANNER_ID);
        // Emptied first so the slot never holds two ad views.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(Constants.ADS_REQUEST);
    }

    /**
     * Fills the container with a large native ad, replacing whatever it held, so repeated calls
     * keep one ad in the slot.
     */
    public static void inflateLargeNativeAds(Context context, FrameLayout container) {
        // Same purchased rule as the banner: nothing is removed or added.
        if (Utils.isAppPurchased()) {
            return;
        }
        NativeExpressAdView adView = new NativeExpressAdView(context);
        adView.setAdSize(new AdSize(Constants.ADS_NATIVE_LARGE_WIDTH, Constants.ADS_NATIVE_LARGE_HEIGHT));
        adView.setAdUnitId(Constants.ADS_NATIVE_LARGE_ID);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(Constants.ADS_REQUEST);
    }
}
