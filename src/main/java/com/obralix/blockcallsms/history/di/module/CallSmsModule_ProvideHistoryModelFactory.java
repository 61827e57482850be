/*
 * Supplies the call/SMS history screen's CallSmsContract.Model to Dagger. On every get() it takes
 * a CallSmsHistoryModel from its provider and passes it through CallSmsModule.provideHistoryModel,
 * which returns it unchanged as the contract type.
 */
package com.obralix.blockcallsms.history.di.module;

import com.obralix.blockcallsms.history.mvp.contract.CallSmsContract;
import com.obralix.blockcallsms.history.mvp.model.CallSmsHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallSmsModule_ProvideHistoryModelFactory implements Factory<CallSmsContract.Model> {
  private final CallSmsModule module;

  private final Provider<CallSmsHistoryModel> modelProvider;

  public CallSmsModule_ProvideHistoryModelFactory(CallSmsModule module, Provider<CallSmsHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CallSmsContract.Model get() {
    // A model is pulled from modelProvider on each call, and this factory caches nothing itself. A
    // null result fails here with the given message.
    return Preconditions.checkNotNull(
        module.provideHistoryModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both arguments are stored as given; modelProvider is not read until get() runs.
   */
  public static Factory<CallSmsContract.Model> create(CallSmsModule module, Provider<CallSmsHistoryModel> modelProvider) {
    return new CallSmsModule_ProvideHistoryModelFactory(module, modelProvider);
  }

  /** Proxies {@link CallSmsModule#provideHistoryModel(CallSmsHistoryModel)}. */
  public static CallSmsContract.Model proxyProvideHistoryModel(CallSmsModule instance, CallSmsHistoryModel model) {
    return instance.provideHistoryModel(model);
  }
}
