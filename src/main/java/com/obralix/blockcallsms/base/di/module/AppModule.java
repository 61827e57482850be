/*
 * Takes the Application once through its constructor. Every binding here is @Singleton, so each
 * value is made once per component. RxErrorHandler gets both of its inputs, the Application and
 * the logging listener, from this same module.
 */
package com.obralix.blockcallsms.base.di.module;

import android.app.Application;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import timber.log.Timber;

/**
 * App-wide bindings: the Application (also as the Context), the extras map and the error handler
 * that the presenters' Rx subscribers report to.
 */
@Module
public class AppModule {
    private final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Singleton
    @Provides
    public Context applicationContext() {
        // The Application stands in as the Context, so injected Context lives as long as the
        // process.
        return mApplication;
    }

    @Singleton
    @Provides
    public Map<String, Object> provideExtras() {
        // Made once, so every object holding extras sees the same map.
        return new ArrayMap<>();
    }

    /**
     * Errors that reach an ErrorHandleSubscriber are logged; no screen shows them.
     */
    @Singleton
    @Provides
    public ResponseErrorListener provideResponseErrorListener() {
        return new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
                // Logged at warn level with its stack trace under the tag RxErrorHandler; nothing
                // is rethrown.
                Timber.tag("RxErrorHandler").w(t, "Unhandled error in a subscriber");
            }
        };
    }

    @Singleton
    @Provides
    public RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener listener) {
        return RxErrorHandler
                .builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }
}
