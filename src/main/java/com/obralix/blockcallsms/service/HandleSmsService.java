/*
 * Started service that only logs each start command; START_STICKY asks the system to restart it if
 * killed, and binding is refused.
 */
package com.obralix.blockcallsms.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.obralix.blockcallsms.home.common.DebugLog;

public class HandleSmsService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.logD("onStartCommand");
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
