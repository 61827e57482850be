/*
 * Produces SettingModel instances for the settings tab's graph. Each get creates a new object with
 * the no-argument constructor and passes it through the members injector before returning it.
 */
package com.obralix.blockcallsms.setting.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that builds a new SettingModel on each get() and then runs member injection.
 */
public final class SettingModel_Factory implements Factory<SettingModel> {
  private final MembersInjector<SettingModel> settingModelMembersInjector;

  public SettingModel_Factory(MembersInjector<SettingModel> settingModelMembersInjector) {
    this.settingModelMembersInjector = settingModelMembersInjector;
  }

  @Override
  public SettingModel get() {
    // injectMembers fills the instance's injectable fields and returns that same instance.
    return MembersInjectors.injectMembers(settingModelMembersInjector, new SettingModel());
  }

  public static Factory<SettingModel> create(MembersInjector<SettingModel> settingModelMembersInjector) {
    return new SettingModel_Factory(settingModelMembersInjector);
  }
}
