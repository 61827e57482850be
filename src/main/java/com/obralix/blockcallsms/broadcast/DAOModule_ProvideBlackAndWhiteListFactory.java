/*
 * Dagger factory for the BlackAndWhiteDAO binding. get() takes a BlackAndWhiteDAOImpl from its
 * provider, routes it through DAOModule.provideBlackAndWhiteList and returns the result. No
 * instance is cached here, so every get() asks the provider again.
 */
package com.obralix.blockcallsms.broadcast;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAOImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DAOModule_ProvideBlackAndWhiteListFactory implements Factory<BlackAndWhiteDAO> {
  private final DAOModule module;

  private final Provider<BlackAndWhiteDAOImpl> implProvider;

  public DAOModule_ProvideBlackAndWhiteListFactory(
      DAOModule module, Provider<BlackAndWhiteDAOImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BlackAndWhiteDAO get() {
    // A null result from the module method makes checkNotNull throw NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideBlackAndWhiteList(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlackAndWhiteDAO> create(
      DAOModule module, Provider<BlackAndWhiteDAOImpl> implProvider) {
    return new DAOModule_ProvideBlackAndWhiteListFactory(module, implProvider);
  }
}
