/*
 * Creates a new BlackAndWhiteDAOImpl on each get call. It takes a Context and a ContentProvideDAO
 * from their providers, passes them to the constructor, and then runs the members injector on the
 * new instance. The static create method only wraps the three arguments in a factory.
 */
package com.obralix.blockcallsms.block.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlackAndWhiteDAOImpl_Factory implements Factory<BlackAndWhiteDAOImpl> {
  private final MembersInjector<BlackAndWhiteDAOImpl> blackAndWhiteDAOImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  public BlackAndWhiteDAOImpl_Factory(
      MembersInjector<BlackAndWhiteDAOImpl> blackAndWhiteDAOImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.blackAndWhiteDAOImplMembersInjector = blackAndWhiteDAOImplMembersInjector;
    this.contextProvider = contextProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public BlackAndWhiteDAOImpl get() {
    // The constructor runs first, so member injection works on an object that already holds both
    // dependencies. No instance is kept here between calls.
    return MembersInjectors.injectMembers(
        blackAndWhiteDAOImplMembersInjector,
        new BlackAndWhiteDAOImpl(contextProvider.get(), contentProvideDAOProvider.get()));
  }

  /**
   * Builds the factory from the same three arguments the constructor takes.
   */
  public static Factory<BlackAndWhiteDAOImpl> create(
      MembersInjector<BlackAndWhiteDAOImpl> blackAndWhiteDAOImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new BlackAndWhiteDAOImpl_Factory(
        blackAndWhiteDAOImplMembersInjector, contextProvider, contentProvideDAOProvider);
  }
}
