/*
 * A Dagger factory that builds a fresh AddNumberPresenter on each get(). The constructor arguments
 * come from the five providers, and members injection then runs on the new object. The static
 * create method only wraps the injector and providers in a new factory, so a caller holding one
 * factory gets a new presenter per get() call.
 */
package com.obralix.blockcallsms.block.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.mvp.contract.AddNumberContract;
import com.obralix.blockcallsms.block.phonecheck.BlackListWrapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddNumberPresenter_Factory implements Factory<AddNumberPresenter> {
  private final MembersInjector<AddNumberPresenter> addNumberPresenterMembersInjector;

  private final Provider<AddNumberContract.Model> modelProvider;

  private final Provider<AddNumberContract.View> rootViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlackListWrapper> blackListWrapperProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  public AddNumberPresenter_Factory(
      MembersInjector<AddNumberPresenter> addNumberPresenterMembersInjector,
      Provider<AddNumberContract.Model> modelProvider,
      Provider<AddNumberContract.View> rootViewProvider,
      Provider<Context> contextProvider,
      Provider<BlackListWrapper> blackListWrapperProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider) {
    this.addNumberPresenterMembersInjector = addNumberPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.contextProvider = contextProvider;
    this.blackListWrapperProvider = blackListWrapperProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
  }

  @Override
  public AddNumberPresenter get() {
    // Each provider is asked once per call, in the constructor's parameter order of model, view,
    // context, wrapper and DAO. injectMembers applies the injector to that instance and returns
    // it.
    return MembersInjectors.injectMembers(
        addNumberPresenterMembersInjector,
        new AddNumberPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            contextProvider.get(),
            blackListWrapperProvider.get(),
            blackAndWhiteDAOProvider.get()));
  }

  /**
   * Stores the given injector and providers without calling them; no presenter is built until
   * get() is invoked.
   */
  public static Factory<AddNumberPresenter> create(
      MembersInjector<AddNumberPresenter> addNumberPresenterMembersInjector,
      Provider<AddNumberContract.Model> modelProvider,
      Provider<AddNumberContract.View> rootViewProvider,
      Provider<Context> contextProvider,
      Provider<BlackListWrapper> blackListWrapperProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider) {
    return new AddNumberPresenter_Factory(
        addNumberPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        contextProvider,
        blackListWrapperProvider,
        blackAndWhiteDAOProvider);
  }
}
