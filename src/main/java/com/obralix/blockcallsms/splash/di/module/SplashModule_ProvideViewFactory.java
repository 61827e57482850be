/*
 * Dagger factory that supplies the splash view from SplashModule. Each get() asks the module again
 * and throws a NullPointerException if it returns null.
 */
package com.obralix.blockcallsms.splash.di.module;

import com.obralix.blockcallsms.splash.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View> create(SplashModule module) {
    return new SplashModule_ProvideViewFactory(module);
  }
}
