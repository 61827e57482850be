/*
 * Supplies the schedule screen's model binding to the Dagger graph. Each get asks the
 * ScheduleModel provider for an instance, passes it through ScheduleModule.provideScheduleModel,
 * and rejects a null result before returning the instance as ScheduleContract.Model.
 */
package com.obralix.blockcallsms.setting.di.module;

import com.obralix.blockcallsms.setting.mvp.contract.ScheduleContract;
import com.obralix.blockcallsms.setting.mvp.model.ScheduleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the model binding; each get pulls a ScheduleModel from the provider and routes it
 * through the module.
 */
public final class ScheduleModule_ProvideScheduleModelFactory implements Factory<ScheduleContract.Model> {
  private final ScheduleModule module;

  private final Provider<ScheduleModel> modelProvider;

  public ScheduleModule_ProvideScheduleModelFactory(ScheduleModule module, Provider<ScheduleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScheduleContract.Model get() {
    // A null from provideScheduleModel throws NullPointerException with this message here, at
    // lookup, so it never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideScheduleModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<ScheduleContract.Model> create(ScheduleModule module, Provider<ScheduleModel> modelProvider) {
    return new ScheduleModule_ProvideScheduleModelFactory(module, modelProvider);
  }
}
