/*
 * Adapts SmsDetailModule.provideDao to Dagger's Factory, turning an SmsDAOImpl from the given
 * provider into an SmsDAO.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.db.SmsDAOImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmsDetailModule_ProvideDaoFactory implements Factory<SmsDAO> {
  private final SmsDetailModule module;

  private final Provider<SmsDAOImpl> implProvider;

  public SmsDetailModule_ProvideDaoFactory(
      SmsDetailModule module, Provider<SmsDAOImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Each call pulls from implProvider and caches nothing. A null return throws
   * NullPointerException with the message below.
   */
  @Override
  public SmsDAO get() {
    return Preconditions.checkNotNull(
        module.provideDao(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper that simply calls the constructor.
   */
  public static Factory<SmsDAO> create(
      SmsDetailModule module, Provider<SmsDAOImpl> implProvider) {
    return new SmsDetailModule_ProvideDaoFactory(module, implProvider);
  }
}
