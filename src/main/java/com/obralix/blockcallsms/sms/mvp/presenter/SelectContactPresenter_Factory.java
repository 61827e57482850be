/*
 * Dagger factory that builds SelectContactPresenter, keeping one Provider per constructor argument
 * plus a MembersInjector for the presenter. Each get() call asks every provider for a value and
 * constructs a new presenter with those values in constructor order. It then passes the presenter
 * through the members injector before returning it. create is a static shortcut to the constructor
 * that the generated component can call.
 */
package com.obralix.blockcallsms.sms.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.sms.mvp.contract.SelectContactContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectContactPresenter_Factory implements Factory<SelectContactPresenter> {
  /**
   * Runs after construction to apply any member injection the presenter declares; the constructor
   * alone does not do this.
   */
  private final MembersInjector<SelectContactPresenter> selectContactPresenterMembersInjector;

  private final Provider<SelectContactContract.Model> modelProvider;

  private final Provider<SelectContactContract.View> rootViewProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public SelectContactPresenter_Factory(
      MembersInjector<SelectContactPresenter> selectContactPresenterMembersInjector,
      Provider<SelectContactContract.Model> modelProvider,
      Provider<SelectContactContract.View> rootViewProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<Context> contextProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.selectContactPresenterMembersInjector = selectContactPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Makes a new presenter on each call, taking one fresh value from each provider in the
   * constructor's parameter order: model, view, DAO, context and error handler.
   */
  @Override
  public SelectContactPresenter get() {
    return MembersInjectors.injectMembers(
        selectContactPresenterMembersInjector,
        new SelectContactPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            blackAndWhiteDAOProvider.get(),
            contextProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor, in the same order.
   */
  public static Factory<SelectContactPresenter> create(
      MembersInjector<SelectContactPresenter> selectContactPresenterMembersInjector,
      Provider<SelectContactContract.Model> modelProvider,
      Provider<SelectContactContract.View> rootViewProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<Context> contextProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SelectContactPresenter_Factory(
        selectContactPresenterMembersInjector, modelProvider, rootViewProvider, blackAndWhiteDAOProvider, contextProvider, handlerProvider);
  }
}
