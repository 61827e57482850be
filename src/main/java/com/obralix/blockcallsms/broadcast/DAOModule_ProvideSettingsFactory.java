/*
 * Dagger factory for the SettingsDAO binding. get() asks its provider for a SettingsDAOImpl, hands
 * it to DAOModule.provideSettings and returns the result. Nothing is stored between calls, so each
 * get() performs the lookup again.
 */
package com.obralix.blockcallsms.broadcast;

import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DAOModule_ProvideSettingsFactory implements Factory<SettingsDAO> {
  private final DAOModule module;

  private final Provider<SettingsDAOImpl> implProvider;

  public DAOModule_ProvideSettingsFactory(DAOModule module, Provider<SettingsDAOImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SettingsDAO get() {
    // Throws NullPointerException with this message when provideSettings yields null.
    return Preconditions.checkNotNull(
        module.provideSettings(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsDAO> create(
      DAOModule module, Provider<SettingsDAOImpl> implProvider) {
    return new DAOModule_ProvideSettingsFactory(module, implProvider);
  }
}
