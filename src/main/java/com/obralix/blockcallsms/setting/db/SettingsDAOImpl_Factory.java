/*
 * Dagger factory for SettingsDAOImpl: each get() creates a new instance with the no-argument
 * constructor and runs it through the members injector before returning it, so calls never share
 * an instance.
 */
package com.obralix.blockcallsms.setting.db;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingsDAOImpl_Factory implements Factory<SettingsDAOImpl> {
  private final MembersInjector<SettingsDAOImpl> settingsDAOImplMembersInjector;

  public SettingsDAOImpl_Factory(MembersInjector<SettingsDAOImpl> settingsDAOImplMembersInjector) {
    this.settingsDAOImplMembersInjector = settingsDAOImplMembersInjector;
  }

  @Override
  public SettingsDAOImpl get() {
    // injectMembers returns the same instance after injecting its fields.
    return MembersInjectors.injectMembers(
        settingsDAOImplMembersInjector, new SettingsDAOImpl());
  }

  public static Factory<SettingsDAOImpl> create(
      MembersInjector<SettingsDAOImpl> settingsDAOImplMembersInjector) {
    return new SettingsDAOImpl_Factory(settingsDAOImplMembersInjector);
  }
}
