/*
 * Hands Dagger a fresh ScheduleService on each get(), resolving the SettingsDAO through the
 * provider at that moment rather than when the factory is built.
 */
package com.obralix.blockcallsms.block.phonecheck;

import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleService_Factory implements Factory<ScheduleService> {
  private final Provider<SettingsDAO> settingsDAOProvider;

  public ScheduleService_Factory(Provider<SettingsDAO> settingsDAOProvider) {
    this.settingsDAOProvider = settingsDAOProvider;
  }

  @Override
  public ScheduleService get() {
    return new ScheduleService(settingsDAOProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static Factory<ScheduleService> create(Provider<SettingsDAO> settingsDAOProvider) {
    return new ScheduleService_Factory(settingsDAOProvider);
  }
}
