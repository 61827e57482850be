/*
 * Contract for configuration modules. applyOptions receives only a Context, and each inject method
 * receives a Context plus a list that the implementation adds its app, activity or fragment
 * lifecycle callbacks to.
 */
package com.obralix.blockcallsms.base.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.obralix.blockcallsms.base.delegate.AppLifecycles;

import java.util.List;

public interface ConfigModule {

    void applyOptions(Context context);

    /**
     * 注入 {@link AppLifecycles} 到框架的生命周期体系
     */
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    /**
     * 注入 {@link Application.ActivityLifecycleCallbacks} 到框架的生命周期体系
     */
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacksList);

    /**
     * 注入 {@link FragmentManager.FragmentLifecycleCallbacks} 到框架的生命周期体系
     */
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles);
}
