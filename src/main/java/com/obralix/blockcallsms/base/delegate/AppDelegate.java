package com.obralix.blockcallsms.base.delegate;

import android.app.Application;
import android.content.Context;

import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.component.DaggerAppComponent;
import com.obralix.blockcallsms.base.di.module.AppModule;
import com.obralix.blockcallsms.base.integration.ActivityLifecycle;

import javax.inject.Inject;

/**
 * Does the framework's share of the Application's work: builds the app-wide Dagger graph and
 * registers the activity lifecycle callbacks that keep AppManager up to date.
 */
public class AppDelegate implements App, AppLifecycles {
    private Application mApplication;

    private AppComponent mAppComponent;

    // Filled by AppDelegate_MembersInjector, so it must not be private.
    @Inject
    ActivityLifecycle mActivityLifecycle;

    public AppDelegate() {
    }

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        this.mApplication = application;
        // Built here, so getAppComponent stays null until the Application's onCreate reaches this
        // call.
        mAppComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(mApplication))
                .build();
        // Injection fills mActivityLifecycle, which must be set before it is registered on the
        // next line.
        mAppComponent.inject(this);
        mApplication.registerActivityLifecycleCallbacks(mActivityLifecycle);
    }

    /**
     * Undoes onCreate. AppManager listens on the process-wide event bus, so it is released here;
     * otherwise a later Application in the same process (as in a test run) would have two.
     */
    @Override
    public void onTerminate(Application application) {
        // Non-null only after onCreate has run, which also means mApplication is set.
        if (mActivityLifecycle != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        if (mAppComponent != null) {
            mAppComponent.appManager().release();
        }
        this.mActivityLifecycle = null;
        this.mAppComponent = null;
        this.mApplication = null;
    }

    /**
     * The app-wide component; null before onCreate and after onTerminate.
     */
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
