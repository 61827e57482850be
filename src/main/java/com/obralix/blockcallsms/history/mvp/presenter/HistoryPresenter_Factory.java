/*
 * Builds HistoryPresenter for Dagger. get() reads a model, view and error handler from its
 * providers, constructs the presenter, and then applies member injection. create() wraps the four
 * dependencies in a new factory.
 */
package com.obralix.blockcallsms.history.mvp.presenter;

import com.obralix.blockcallsms.history.mvp.contract.HistoryContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> historyPresenterMembersInjector;

  private final Provider<HistoryContract.Model> modelProvider;

  private final Provider<HistoryContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public HistoryPresenter_Factory(
      MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
      Provider<HistoryContract.Model> modelProvider,
      Provider<HistoryContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.historyPresenterMembersInjector = historyPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public HistoryPresenter get() {
    return MembersInjectors.injectMembers(
        historyPresenterMembersInjector,
        new HistoryPresenter(
            modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor.
   */
  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
      Provider<HistoryContract.Model> modelProvider,
      Provider<HistoryContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new HistoryPresenter_Factory(
        historyPresenterMembersInjector, modelProvider, viewProvider, rxErrorHandlerProvider);
  }
}
