/*
 * Adapts SelectContactModule.provideModel to Dagger's Factory interface, drawing a
 * SelectContactModel from the supplied provider on each request.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.sms.mvp.contract.SelectContactContract;
import com.obralix.blockcallsms.sms.mvp.model.SelectContactModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectContactModule_ProvideModelFactory implements Factory<SelectContactContract.Model> {
  private final SelectContactModule module;

  private final Provider<SelectContactModel> modelProvider;

  public SelectContactModule_ProvideModelFactory(
      SelectContactModule module, Provider<SelectContactModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here: each call takes a model from modelProvider and passes it through the
   * module, and a null result throws NullPointerException. Scoping comes from the DoubleCheck
   * wrapper in the component.
   */
  @Override
  public SelectContactContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectContactContract.Model> create(
      SelectContactModule module, Provider<SelectContactModel> modelProvider) {
    return new SelectContactModule_ProvideModelFactory(module, modelProvider);
  }
}
