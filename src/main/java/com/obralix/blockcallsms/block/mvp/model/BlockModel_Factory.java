/*
 * Dagger factory for BlockModel. It stores a members injector and providers for Context,
 * BlackAndWhiteDAO and ContentProvideDAO. get() builds a new BlockModel from current provider
 * values and then runs member injection on it.
 */
package com.obralix.blockcallsms.block.mvp.model;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlockModel_Factory implements Factory<BlockModel> {
  private final MembersInjector<BlockModel> blockModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  public BlockModel_Factory(
      MembersInjector<BlockModel> blockModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.blockModelMembersInjector = blockModelMembersInjector;
    this.contextProvider = contextProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public BlockModel get() {
    // The model is fully constructed before members are injected, so nothing injected is available
    // inside the constructor.
    return MembersInjectors.injectMembers(
        blockModelMembersInjector,
        new BlockModel(
            contextProvider.get(), blackAndWhiteDAOProvider.get(), contentProvideDAOProvider.get()));
  }

  /**
   * Static entry point for the generated component; it forwards the arguments to the constructor
   * in the same order.
   */
  public static Factory<BlockModel> create(
      MembersInjector<BlockModel> blockModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new BlockModel_Factory(
        blockModelMembersInjector, contextProvider, blackAndWhiteDAOProvider, contentProvideDAOProvider);
  }
}
