/*
 * Supplies the schedule screen's view binding. Each get returns the view held by the given
 * ScheduleModule and fails with NullPointerException if that module holds null.
 */
package com.obralix.blockcallsms.setting.di.module;

import com.obralix.blockcallsms.setting.mvp.contract.ScheduleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleModule_ProvideScheduleViewFactory implements Factory<ScheduleContract.View> {
  private final ScheduleModule module;

  public ScheduleModule_ProvideScheduleViewFactory(ScheduleModule module) {
    this.module = module;
  }

  @Override
  public ScheduleContract.View get() {
    // Fails here when the module was constructed with a null view.
    return Preconditions.checkNotNull(
        module.provideScheduleView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleContract.View> create(ScheduleModule module) {
    return new ScheduleModule_ProvideScheduleViewFactory(module);
  }
}
