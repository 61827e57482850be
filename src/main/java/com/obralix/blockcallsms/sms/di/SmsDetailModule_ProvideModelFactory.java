/*
 * Adapts SmsDetailModule.provideModel to Dagger's Factory, exposing an SmsDetailModel as
 * SmsDetailContract.Model.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.sms.mvp.contract.SmsDetailContract;
import com.obralix.blockcallsms.sms.mvp.model.SmsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmsDetailModule_ProvideModelFactory
    implements Factory<SmsDetailContract.Model> {
  private final SmsDetailModule module;

  private final Provider<SmsDetailModel> modelProvider;

  public SmsDetailModule_ProvideModelFactory(
      SmsDetailModule module, Provider<SmsDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No caching here. DaggerSmsDetailComponent wraps this factory in DoubleCheck, so the model is
   * built once per component, and a null from the module throws NullPointerException.
   */
  @Override
  public SmsDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called from DaggerSmsDetailComponent's initialize() when wiring provideModelProvider.
   */
  public static Factory<SmsDetailContract.Model> create(
      SmsDetailModule module, Provider<SmsDetailModel> modelProvider) {
    return new SmsDetailModule_ProvideModelFactory(module, modelProvider);
  }
}
