package com.obralix.blockcallsms.base.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;

import javax.inject.Inject;

/**
 * Tells AppManager which activity is in front. Registered on the
 * Application by AppDelegate. Component setup, view binding and event-bus registration are done
 * by BaseActivity itself.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private AppManager mAppManager;

    /**
     * The Application and the extras map are in the graph's constructor call
     * (DaggerAppComponent), but nothing here needs them.
     */
    @Inject
    public ActivityLifecycle(AppManager appManager, Application application, Map<String, Object> extras) {
        this.mAppManager = appManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Whichever activity resumed last is taken as the one in front, and the previous value is
        // simply replaced.
        mAppManager.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * When A starts B, B resumes before A stops. So A's stop must not clear B, which is why the
     * identity check matters.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // Another activity resumed in between has already taken its place.
        if (mAppManager.getCurrentActivity() == activity) {
            mAppManager.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
