package com.obralix.blockcallsms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * The Application's lifecycle, handed on to whoever needs it (AppDelegate, and any lifecycle a
 * {@link com.obralix.blockcallsms.base.integration.ConfigModule} adds).
 */
public interface AppLifecycles {

    /**
     * Called from the Application's attachBaseContext, before its onCreate has run.
     */
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
