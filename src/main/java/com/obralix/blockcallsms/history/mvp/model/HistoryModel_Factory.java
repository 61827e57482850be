/*
 * Builds HistoryModel for Dagger. get pulls the context and the two DAOs from their providers,
 * creates a new model and then applies the members injector to it, so every get returns a new
 * instance.
 */
package com.obralix.blockcallsms.history.mvp.model;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryModel_Factory implements Factory<HistoryModel> {
  /**
   * Applied after construction to fill any injected fields or methods of HistoryModel.
   */
  private final MembersInjector<HistoryModel> historyModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  public HistoryModel_Factory(
      MembersInjector<HistoryModel> historyModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.historyModelMembersInjector = historyModelMembersInjector;
    this.contextProvider = contextProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public HistoryModel get() {
    // Member injection runs on the already constructed object, after the constructor has stored
    // its three arguments.
    return MembersInjectors.injectMembers(
        historyModelMembersInjector,
        new HistoryModel(
            contextProvider.get(), blackAndWhiteDAOProvider.get(), contentProvideDAOProvider.get()));
  }

  /**
   * Only bundles the injector and the three providers into a factory; no provider is called until
   * get runs.
   */
  public static Factory<HistoryModel> create(
      MembersInjector<HistoryModel> historyModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new HistoryModel_Factory(
        historyModelMembersInjector,
        contextProvider,
        blackAndWhiteDAOProvider,
        contentProvideDAOProvider);
  }
}
