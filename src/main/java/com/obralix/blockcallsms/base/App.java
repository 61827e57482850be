package com.obralix.blockcallsms.base;

import com.obralix.blockcallsms.base.di.component.AppComponent;

/**
 * Implemented by the Application: screens reach the app-wide Dagger component through
 * {@code ((App) getApplication()).getAppComponent()}.
 */
public interface App {

    /**
     * BaseApplication throws before attachBaseContext; AppDelegate returns null before its
     * onCreate and after onTerminate.
     */
    AppComponent getAppComponent();
}
