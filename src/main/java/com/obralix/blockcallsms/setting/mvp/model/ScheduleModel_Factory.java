/*
 * Produces ScheduleModel instances for the schedule screen's graph. Each get builds a fresh object
 * with the no-argument constructor and runs the members injector on it before returning it.
 */
package com.obralix.blockcallsms.setting.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that builds a new ScheduleModel on each get() and then runs member injection.
 */
public final class ScheduleModel_Factory implements Factory<ScheduleModel> {
  private final MembersInjector<ScheduleModel> scheduleModelMembersInjector;

  public ScheduleModel_Factory(MembersInjector<ScheduleModel> scheduleModelMembersInjector) {
    this.scheduleModelMembersInjector = scheduleModelMembersInjector;
  }

  @Override
  public ScheduleModel get() {
    // injectMembers fills the instance's injectable fields and returns that same instance.
    return MembersInjectors.injectMembers(scheduleModelMembersInjector, new ScheduleModel());
  }

  public static Factory<ScheduleModel> create(MembersInjector<ScheduleModel> scheduleModelMembersInjector) {
    return new ScheduleModel_Factory(scheduleModelMembersInjector);
  }
}
