/*
 * Supplies the settings tab's model binding to the Dagger graph. Each get takes a SettingModel
 * from the provider, hands it to SettingModule.provideSettingModel, and checks the result for null
 * before returning it as SettingContract.Model.
 */
package com.obralix.blockcallsms.setting.di.module;

import com.obralix.blockcallsms.setting.mvp.contract.SettingContract;
import com.obralix.blockcallsms.setting.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the model binding; each get pulls a SettingModel from the provider and routes it
 * through the module.
 */
public final class SettingModule_ProvideSettingModelFactory implements Factory<SettingContract.Model> {
  private final SettingModule module;

  private final Provider<SettingModel> modelProvider;

  public SettingModule_ProvideSettingModelFactory(SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingContract.Model get() {
    // A null from provideSettingModel becomes a NullPointerException with this message here, at
    // lookup, instead of reaching an injected field.
    return Preconditions.checkNotNull(
        module.provideSettingModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static Factory<SettingContract.Model> create(SettingModule module, Provider<SettingModel> modelProvider) {
    return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
  }
}
