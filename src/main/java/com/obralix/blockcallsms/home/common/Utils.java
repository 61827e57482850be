package com.obralix.blockcallsms.home.common;

/**
 * App-wide checks of the home package.
 */
public class Utils {

    /**
     * Static checks only.
     */
    private Utils() {
    }

    /**
     * Whether the user has bought the ad-free version. The app has no billing, so it always
     * answers not purchased: the ad slots are shown (and stay empty, see AdsUtils).
     */
    public static boolean isAppPurchased() {
        // Every check in AdsUtils therefore goes on to add its ad view.
        return false;
    }
}
