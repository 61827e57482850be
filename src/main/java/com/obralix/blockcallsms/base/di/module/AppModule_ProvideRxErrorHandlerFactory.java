/*
 * Builds the RxErrorHandler for dependency injection by taking an Application and a
 * ResponseErrorListener from their providers and passing both to AppModule.provideRxErrorHandler.
 * The providers are read only inside get, so each call resolves both dependencies afresh from
 * whatever bindings back them. If the module returns null, Preconditions.checkNotNull throws a
 * NullPointerException with the given message.
 */
package com.obralix.blockcallsms.base.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class AppModule_ProvideRxErrorHandlerFactory implements Factory<RxErrorHandler> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ResponseErrorListener> listenerProvider;

  public AppModule_ProvideRxErrorHandlerFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<ResponseErrorListener> listenerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RxErrorHandler get() {
    // Both providers are evaluated before the module method runs, application first and then
    // listener, because Java evaluates arguments from left to right.
    return Preconditions.checkNotNull(
        module.provideRxErrorHandler(applicationProvider.get(), listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxErrorHandler> create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<ResponseErrorListener> listenerProvider) {
    return new AppModule_ProvideRxErrorHandlerFactory(module, applicationProvider, listenerProvider);
  }

  /** Proxies {@link AppModule#provideRxErrorHandler(Application, ResponseErrorListener)}. */
  public static RxErrorHandler proxyProvideRxErrorHandler(
      AppModule instance, Application application, ResponseErrorListener listener) {
    return instance.provideRxErrorHandler(application, listener);
  }
}
