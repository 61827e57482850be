// Stand-in for the maker's own library (com.obralix.lib), as this app calls it: the rate-the-app
// screen it showed on leaving is not rebuilt, so this shows nothing.
//
// HomePresenter.onBackPressed shows the app's own exit dialog (or finishes) only when
// showRateActivityNewStyleHighScore answers false, and polls isStopped() only after it answered
// true, to finish once the rate screen is gone. So the first always answers false (nothing
// shown: the app's exit dialog runs) and isStopped() answers true (no rate screen is up), which
// would end that poll at once if it ever ran.
package com.obralix.lib;

import android.content.Context;

public final class AppSelfLib {
    private AppSelfLib() {
    }

    /** Shows nothing; false = no rate screen was shown. */
    public static boolean showRateActivityNewStyleHighScore(Context context, int score, String feedbackEmail, String appName) {
        return false;
    }

    /** True: no rate screen is showing. */
    public static boolean isStopped() {
        return true;
    }
}
