/*
 * Supplies ScheduleService by passing the SettingsDAO from its Provider to
 * CheckModule.provideScheduleService on each get() and throwing if the result is null. The black
 * list, white list and white-and-contact checker factories all take a ScheduleService Provider, so
 * this factory can run inside their get() calls. The proxy calls the module directly without the
 * null check.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideScheduleServiceFactory implements Factory<ScheduleService> {
  private final CheckModule module;

  /**
   * SettingsDAO is the only input this schedule service receives from the module method.
   */
  private final Provider<SettingsDAO> settingsDAOProvider;

  public CheckModule_ProvideScheduleServiceFactory(
      CheckModule module, Provider<SettingsDAO> settingsDAOProvider) {
    this.module = module;
    this.settingsDAOProvider = settingsDAOProvider;
  }

  @Override
  public ScheduleService get() {
    // Null from the module raises NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideScheduleService(settingsDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleService> create(
      CheckModule module, Provider<SettingsDAO> settingsDAOProvider) {
    return new CheckModule_ProvideScheduleServiceFactory(module, settingsDAOProvider);
  }

  /** Proxies {@link CheckModule#provideScheduleService(SettingsDAO)}. */
  public static ScheduleService proxyProvideScheduleService(
      CheckModule instance, SettingsDAO settingsDAO) {
    return instance.provideScheduleService(settingsDAO);
  }
}
