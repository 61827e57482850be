/*
 * Receives broadcasts and only writes one fixed error-level log line, without reading the context
 * or the intent.
 */
package com.obralix.blockcallsms.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootUpReceiver extends BroadcastReceiver {
    public BootUpReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("AAAAAAAAAAAAA", ">>>>>>>>>>>>>>>");
    }
}
