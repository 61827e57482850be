/*
 * A Dagger factory that returns a new BlackAndWhiteListPresenter from each get() call. It builds
 * the presenter from the model, view, context and RxErrorHandler providers, then passes it through
 * the members injector. create only wraps the arguments in a new factory instance.
 */
package com.obralix.blockcallsms.block.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.block.mvp.contract.BlackAndWhiteListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlackAndWhiteListPresenter_Factory implements Factory<BlackAndWhiteListPresenter> {
  private final MembersInjector<BlackAndWhiteListPresenter>
      blackAndWhiteListPresenterMembersInjector;

  private final Provider<BlackAndWhiteListContract.Model> modelProvider;

  private final Provider<BlackAndWhiteListContract.View> rootViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public BlackAndWhiteListPresenter_Factory(
      MembersInjector<BlackAndWhiteListPresenter> blackAndWhiteListPresenterMembersInjector,
      Provider<BlackAndWhiteListContract.Model> modelProvider,
      Provider<BlackAndWhiteListContract.View> rootViewProvider,
      Provider<Context> contextProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.blackAndWhiteListPresenterMembersInjector = blackAndWhiteListPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.contextProvider = contextProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public BlackAndWhiteListPresenter get() {
    // Each provider is called once, in constructor order. injectMembers runs the injector on the
    // new presenter and returns that same object.
    return MembersInjectors.injectMembers(
        blackAndWhiteListPresenterMembersInjector,
        new BlackAndWhiteListPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            contextProvider.get(),
            rxErrorHandlerProvider.get()));
  }

  /**
   * Providers are stored as given and are not called until get().
   */
  public static Factory<BlackAndWhiteListPresenter> create(
      MembersInjector<BlackAndWhiteListPresenter> blackAndWhiteListPresenterMembersInjector,
      Provider<BlackAndWhiteListContract.Model> modelProvider,
      Provider<BlackAndWhiteListContract.View> rootViewProvider,
      Provider<Context> contextProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new BlackAndWhiteListPresenter_Factory(
        blackAndWhiteListPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        contextProvider,
        rxErrorHandlerProvider);
  }
}
