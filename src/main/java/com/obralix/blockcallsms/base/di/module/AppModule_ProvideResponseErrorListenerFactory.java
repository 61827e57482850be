/*
 * Supplies the ResponseErrorListener for dependency injection by calling
 * AppModule.provideResponseErrorListener and rejecting a null result. The get method calls the
 * module again on every request and keeps no instance of its own. The static create and proxy
 * methods reach the same module call for callers that already hold an AppModule.
 */
package com.obralix.blockcallsms.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class AppModule_ProvideResponseErrorListenerFactory
    implements Factory<ResponseErrorListener> {
  private final AppModule module;

  public AppModule_ProvideResponseErrorListenerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ResponseErrorListener get() {
    return Preconditions.checkNotNull(
        module.provideResponseErrorListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseErrorListener> create(AppModule module) {
    return new AppModule_ProvideResponseErrorListenerFactory(module);
  }

  /** Proxies {@link AppModule#provideResponseErrorListener()}. */
  public static ResponseErrorListener proxyProvideResponseErrorListener(AppModule instance) {
    return instance.provideResponseErrorListener();
  }
}
