/*
 * Builds HomeModel instances on demand by pulling a context and a content-provider DAO from their
 * providers and calling the package-private constructor, which this class can reach because it
 * sits in the same package.
 */
package com.obralix.blockcallsms.home.mvp.model;

import android.content.Context;

import com.obralix.blockcallsms.block.db.ContentProvideDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
  private final MembersInjector<HomeModel> homeModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  public HomeModel_Factory(
      MembersInjector<HomeModel> homeModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.homeModelMembersInjector = homeModelMembersInjector;
    this.contextProvider = contextProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public HomeModel get() {
    // Each get makes a new HomeModel, asking the context provider first and then the DAO provider.
    // The members injector then runs on the new object; with the noOp injector the component
    // passes, the model comes back unchanged.
    return MembersInjectors.injectMembers(
        homeModelMembersInjector,
        new HomeModel(contextProvider.get(), contentProvideDAOProvider.get()));
  }

  /**
   * Static shorthand for the constructor, used by the component while wiring its providers;
   * creating the factory builds no model.
   */
  public static Factory<HomeModel> create(
      MembersInjector<HomeModel> homeModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new HomeModel_Factory(
        homeModelMembersInjector, contextProvider, contentProvideDAOProvider);
  }
}
