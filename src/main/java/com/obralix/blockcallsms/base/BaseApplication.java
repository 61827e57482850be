package com.obralix.blockcallsms.base;

import android.app.Application;
import android.content.Context;

import com.obralix.blockcallsms.base.delegate.AppDelegate;
import com.obralix.blockcallsms.base.delegate.AppLifecycles;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.global.Migration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

/**
 * The app's Application (manifest android:name ".base.BaseApplication"). It plants the log tree,
 * opens Realm's default configuration and leaves the framework work (Dagger graph, activity
 * lifecycle callbacks) to AppDelegate.
 */
public class BaseApplication extends Application implements App {
    /**
     * Schema version of the Realm file. Migration has no upgrade steps, so raising this needs one
     * added there.
     */
    public static final long REALM_SCHEMA_VERSION = 1;

    /**
     * Typed as AppLifecycles but cast to App in getAppComponent, so the instance must implement
     * both.
     */
    private AppLifecycles mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the delegate exists by the time onCreate or
        // getAppComponent needs it.
        if (mAppDelegate == null) {
            this.mAppDelegate = new AppDelegate();
        }
        this.mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Application can be created more than once in one process (Robolectric makes one per
        // test); Timber's forest is static, so a second tree would print every line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // Realm is set up before the delegate builds the graph, so anything created then can
        // already use the default configuration.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new Migration())
                .build());
        if (mAppDelegate != null) {
            this.mAppDelegate.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            this.mAppDelegate.onTerminate(this);
        }
        // From here on, getAppComponent throws.
        this.mAppDelegate = null;
    }

    /**
     * The app-wide component built by AppDelegate in onCreate.
     */
    @Override
    public AppComponent getAppComponent() {
        if (mAppDelegate == null) {
            throw new IllegalStateException("getAppComponent() called before attachBaseContext");
        }
        // Still null between attachBaseContext and the delegate's onCreate, even though the
        // delegate exists.
        return ((App) mAppDelegate).getAppComponent();
    }
}
