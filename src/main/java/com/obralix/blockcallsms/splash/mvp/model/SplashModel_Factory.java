/*
 * Creates SplashModel instances for the injector: each get builds a new model around a DAO taken
 * from the given provider, then runs the members injector on it before returning it.
 */
package com.obralix.blockcallsms.splash.mvp.model;

import com.obralix.blockcallsms.block.db.ContentProvideDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
  private final MembersInjector<SplashModel> splashModelMembersInjector;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  public SplashModel_Factory(
      MembersInjector<SplashModel> splashModelMembersInjector,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.splashModelMembersInjector = splashModelMembersInjector;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public SplashModel get() {
    // The members injector runs after construction; the splash component passes a no-op injector,
    // so there the result is just the freshly constructed model.
    return MembersInjectors.injectMembers(
        splashModelMembersInjector, new SplashModel(contentProvideDAOProvider.get()));
  }

  public static Factory<SplashModel> create(
      MembersInjector<SplashModel> splashModelMembersInjector,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new SplashModel_Factory(splashModelMembersInjector, contentProvideDAOProvider);
  }
}
