/*
 * Dagger factory for the ContentProvideDAO binding. get() pulls a ContentProvideDAOImpl from its
 * provider, passes it through DAOModule.contentProvideDAO and returns the result. The factory
 * keeps no instance of its own, so each get() repeats the lookup.
 */
package com.obralix.blockcallsms.broadcast;

import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAOImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DAOModule_ContentProvideDAOFactory implements Factory<ContentProvideDAO> {
  private final DAOModule module;

  private final Provider<ContentProvideDAOImpl> implProvider;

  public DAOModule_ContentProvideDAOFactory(
      DAOModule module, Provider<ContentProvideDAOImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ContentProvideDAO get() {
    // checkNotNull throws NullPointerException with this message if the module method returned
    // null.
    return Preconditions.checkNotNull(
        module.contentProvideDAO(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentProvideDAO> create(
      DAOModule module, Provider<ContentProvideDAOImpl> implProvider) {
    return new DAOModule_ContentProvideDAOFactory(module, implProvider);
  }
}
