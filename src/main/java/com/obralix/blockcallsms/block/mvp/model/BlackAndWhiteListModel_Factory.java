/*
 * Dagger factory for BlackAndWhiteListModel. It holds one provider per constructor argument plus a
 * members injector. get() asks each provider for a value, builds the model, and then injects
 * members, returning a new instance on every call.
 */
package com.obralix.blockcallsms.block.mvp.model;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlackAndWhiteListModel_Factory implements Factory<BlackAndWhiteListModel> {
  private final MembersInjector<BlackAndWhiteListModel> blackAndWhiteListModelMembersInjector;

  /**
   * Supplies the Context passed as the model's first constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  /**
   * The three providers line up with the model constructor's parameters: context, blacklist DAO,
   * content provider DAO.
   */
  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  public BlackAndWhiteListModel_Factory(
      MembersInjector<BlackAndWhiteListModel> blackAndWhiteListModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.blackAndWhiteListModelMembersInjector = blackAndWhiteListModelMembersInjector;
    this.contextProvider = contextProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public BlackAndWhiteListModel get() {
    // Providers are queried in constructor order (context, BlackAndWhiteDAO, ContentProvideDAO)
    // every time get() runs, so scoping, if any, is decided by the providers and not here.
    return MembersInjectors.injectMembers(
        blackAndWhiteListModelMembersInjector,
        new BlackAndWhiteListModel(
            contextProvider.get(), blackAndWhiteDAOProvider.get(), contentProvideDAOProvider.get()));
  }

  /**
   * Builds the factory from the same four arguments, in the order the constructor takes them.
   */
  public static Factory<BlackAndWhiteListModel> create(
      MembersInjector<BlackAndWhiteListModel> blackAndWhiteListModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new BlackAndWhiteListModel_Factory(
        blackAndWhiteListModelMembersInjector,
        contextProvider,
        blackAndWhiteDAOProvider,
        contentProvideDAOProvider);
  }
}
