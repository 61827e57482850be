/*
 * Exposes the HomeModule's provideHomeView as a Factory; each get asks the module again.
 */
package com.obralix.blockcallsms.home.di.module;

import com.obralix.blockcallsms.home.mvp.contract.HomeContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContact.View> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContact.View get() {
    // A null view from the module fails here with a NullPointerException rather than later inside
    // the presenter.
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContact.View> create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }
}
