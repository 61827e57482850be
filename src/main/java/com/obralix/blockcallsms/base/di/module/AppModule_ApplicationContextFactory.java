/*
 * Dagger factory for the Context that AppModule.applicationContext() returns; get() throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.obralix.blockcallsms.base.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application Context from AppModule.
 */
public final class AppModule_ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached here, so every get() calls the module again.
    return Preconditions.checkNotNull(
        module.applicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ApplicationContextFactory(module);
  }
}
