package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.sms.mvp.contract.SmsContract;
import com.obralix.blockcallsms.sms.mvp.model.SmsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SMS contract model by passing a fresh SmsModel from the provider to
 * SmsModule.provideModel on every get call.
 */
public final class SmsModule_ProvideModelFactory implements Factory<SmsContract.Model> {
  private final SmsModule module;

  /**
   * Called once per get before provideModel. Any sharing of one SmsModel comes from this provider,
   * not from the factory.
   */
  private final Provider<SmsModel> modelProvider;

  public SmsModule_ProvideModelFactory(SmsModule module, Provider<SmsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SmsContract.Model get() {
    // A null from provideModel throws here, so the module method must always return an instance.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory per call. Nothing here caches the model.
   */
  public static Factory<SmsContract.Model> create(SmsModule module, Provider<SmsModel> modelProvider) {
    return new SmsModule_ProvideModelFactory(module, modelProvider);
  }
}
