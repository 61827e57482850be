/*
 * Debug logging helpers that send messages through Timber under a tag that falls back to
 * DEFAULT_TAG. intentToString renders an Intent and its extras as text for those logs.
 */
package com.obralix.blockcallsms.base.utils;

import android.content.Intent;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Debug logging through Timber (the Application plants the tree).
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "BlockCallSms";

    private LogUtils() {
    }

    public static void debugInfo(String message) {
        debugInfo(DEFAULT_TAG, message);
    }

    public static void debugInfo(String tag, String message) {
        // The message is passed as a "%s" argument, so a '%' inside it prints literally instead of
        // being read as a format specifier.
        Timber.tag(tag == null ? DEFAULT_TAG : tag).d("%s", message);
    }

    /**
     * Describes the intent: its own toString plus every extra as key=value.
     */
    public static String intentToString(Intent intent) {
        // A null intent gives the text "null" rather than throwing.
        if (intent == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            builder.append(" extras{");
            // The first flag puts ", " only between entries: extras a=1 and b=2 give " extras{a=1,
            // b=2}".
            boolean first = true;
            for (String key : extras.keySet()) {
                if (!first) {
                    builder.append(", ");
                }
                first = false;
                // The value goes through append(Object), so a null extra prints as "null".
                builder.append(key).append('=').append(extras.get(key));
            }
            builder.append('}');
        }
        return builder.toString();
    }
}
