// Stand-in for the maker's own library (com.obralix.lib), as this app calls it: initPackageName
// set up the maker's rate / more-apps service, which is not rebuilt, so it does nothing.
package com.obralix.lib;

import android.content.Context;

public final class CoreService {
    private CoreService() {
    }

    public static void initPackageName(Context context) {
    }
}
