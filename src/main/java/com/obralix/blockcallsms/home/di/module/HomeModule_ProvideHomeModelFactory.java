/*
 * Adapts the module's provideHomeModel method to the Provider interface, so a component can chain
 * it behind a HomeModel provider.
 */
package com.obralix.blockcallsms.home.di.module;

import com.obralix.blockcallsms.home.mvp.contract.HomeContact;
import com.obralix.blockcallsms.home.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's provideHomeModel with a fresh HomeModel from the provider on each get(). Any
 * caching comes from the caller's DoubleCheck.
 */
public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContact.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContact.Model get() {
    // A null from provideHomeModel turns into a NullPointerException with this message instead of
    // reaching whoever asked for the model.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; no HomeModel is requested until get is called.
   */
  public static Factory<HomeContact.Model> create(HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }
}
