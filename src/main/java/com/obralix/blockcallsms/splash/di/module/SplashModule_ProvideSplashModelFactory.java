/*
 * Adapts SplashModule.provideSplashModel to the provider interface: each get pulls a SplashModel
 * from the given provider, passes it through the module method and returns the result as the
 * contract Model.
 */
package com.obralix.blockcallsms.splash.di.module;

import com.obralix.blockcallsms.splash.mvp.contract.SplashContract;
import com.obralix.blockcallsms.splash.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory
    implements Factory<SplashContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideSplashModelFactory(
      SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being passed on.
    return Preconditions.checkNotNull(
        module.provideSplashModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.Model> create(
      SplashModule module, Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, modelProvider);
  }
}
