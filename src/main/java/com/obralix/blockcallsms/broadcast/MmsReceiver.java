/*
 * Receives broadcasts and ignores them; onReceive is empty, so no state changes.
 */
package com.obralix.blockcallsms.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {
    public MmsReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
