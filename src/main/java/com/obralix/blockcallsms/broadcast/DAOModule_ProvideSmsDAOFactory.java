/*
 * Dagger factory for the SmsDAO binding. get() takes an SmsDAOImpl from its provider, returns it
 * through DAOModule.provideSmsDAO, and caches nothing between calls.
 */
package com.obralix.blockcallsms.broadcast;

import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.db.SmsDAOImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DAOModule_ProvideSmsDAOFactory implements Factory<SmsDAO> {
  private final DAOModule module;

  private final Provider<SmsDAOImpl> implProvider;

  public DAOModule_ProvideSmsDAOFactory(DAOModule module, Provider<SmsDAOImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SmsDAO get() {
    // checkNotNull turns a null from provideSmsDAO into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSmsDAO(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmsDAO> create(DAOModule module, Provider<SmsDAOImpl> implProvider) {
    return new DAOModule_ProvideSmsDAOFactory(module, implProvider);
  }
}
