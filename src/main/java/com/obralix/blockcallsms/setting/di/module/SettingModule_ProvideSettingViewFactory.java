/*
 * Supplies the settings tab's view binding. Each get returns the view stored in the given
 * SettingModule and throws NullPointerException when that view is null.
 */
package com.obralix.blockcallsms.setting.di.module;

import com.obralix.blockcallsms.setting.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    // Fails here if the module was constructed with a null view.
    return Preconditions.checkNotNull(
        module.provideSettingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {
    return new SettingModule_ProvideSettingViewFactory(module);
  }
}
