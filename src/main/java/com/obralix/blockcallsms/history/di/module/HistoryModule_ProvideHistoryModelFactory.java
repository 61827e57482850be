/*
 * Supplies the history screen's HistoryContract.Model to Dagger. On every get() it takes a
 * HistoryModel from its provider and passes it through HistoryModule.provideHistoryModel, which
 * returns it unchanged as the contract type.
 */
package com.obralix.blockcallsms.history.di.module;

import com.obralix.blockcallsms.history.mvp.contract.HistoryContract;
import com.obralix.blockcallsms.history.mvp.model.HistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryModule_ProvideHistoryModelFactory implements Factory<HistoryContract.Model> {
  private final HistoryModule module;

  private final Provider<HistoryModel> modelProvider;

  public HistoryModule_ProvideHistoryModelFactory(HistoryModule module, Provider<HistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HistoryContract.Model get() {
    // A model is pulled from modelProvider on each call, and this factory caches nothing itself. A
    // null result fails here with the given message.
    return Preconditions.checkNotNull(
        module.provideHistoryModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both arguments are stored as given; modelProvider is not read until get() runs.
   */
  public static Factory<HistoryContract.Model> create(HistoryModule module, Provider<HistoryModel> modelProvider) {
    return new HistoryModule_ProvideHistoryModelFactory(module, modelProvider);
  }

  /** Proxies {@link HistoryModule#provideHistoryModel(HistoryModel)}. */
  public static HistoryContract.Model proxyProvideHistoryModel(HistoryModule instance, HistoryModel model) {
    return instance.provideHistoryModel(model);
  }
}
