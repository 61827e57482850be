package com.obralix.blockcallsms.home.common;

import com.google.android.gms.ads.AdRequest;

/**
 * Ad settings shared by the screens. The unit ids are placeholders: the ad classes are a stand-in
 * that loads nothing.
 */
public class Constants {
    /** One request object for every ad load. */
    public static final AdRequest ADS_REQUEST = new AdRequest.Builder().build();

    /** Unit id of the smart banner shown at the bottom of the activities. */
    public static final String ADS_BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /** Unit id of the large native ad shown in the empty SMS list. */
    public static final String ADS_NATIVE_LARGE_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /** Unit id of the full-screen ad of the settings' promotions button. */
    public static final String ADS_INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /** Size in dp of the large native ad. */
    public static final int ADS_NATIVE_LARGE_WIDTH = 280;
    /**
     * The large native ad is 280 by 250 dp; AdsUtils passes both values to AdSize.
     */
    public static final int ADS_NATIVE_LARGE_HEIGHT = 250;

    /**
     * Holds constants only.
     */
    private Constants() {
    }
}
