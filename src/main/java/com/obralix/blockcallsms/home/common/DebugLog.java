package com.obralix.blockcallsms.home.common;

import android.util.Log;

/**
 * Static debug logging under one tag, for classes that have no TAG of their own (the services,
 * HomePresenter).
 */
public class DebugLog {
    /**
     * Every message from this class shares the tag, so one logcat filter shows them all.
     */
    private static final String TAG = "BlockCallSms";

    private DebugLog() {
    }

    public static void logD(String message) {
        // String.valueOf makes a null message log as "null" instead of failing inside Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void loge(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
