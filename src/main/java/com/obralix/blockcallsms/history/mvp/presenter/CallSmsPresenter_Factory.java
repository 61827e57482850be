/*
 * Builds CallSmsPresenter for Dagger. get() pulls a model, view, error handler and Context from
 * its providers, constructs the presenter, and then applies member injection to it. create() is
 * the static entry point that wraps the five dependencies in a factory.
 */
package com.obralix.blockcallsms.history.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.history.mvp.contract.CallSmsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class CallSmsPresenter_Factory implements Factory<CallSmsPresenter> {
  /**
   * Applied after construction, so any injected members are set only once the constructor has run.
   */
  private final MembersInjector<CallSmsPresenter> callSmsPresenterMembersInjector;

  private final Provider<CallSmsContract.Model> modelProvider;

  private final Provider<CallSmsContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Context> contextProvider;

  public CallSmsPresenter_Factory(
      MembersInjector<CallSmsPresenter> callSmsPresenterMembersInjector,
      Provider<CallSmsContract.Model> modelProvider,
      Provider<CallSmsContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Context> contextProvider) {
    this.callSmsPresenterMembersInjector = callSmsPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallSmsPresenter get() {
    return MembersInjectors.injectMembers(
        callSmsPresenterMembersInjector,
        new CallSmsPresenter(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            contextProvider.get()));
  }

  public static Factory<CallSmsPresenter> create(
      MembersInjector<CallSmsPresenter> callSmsPresenterMembersInjector,
      Provider<CallSmsContract.Model> modelProvider,
      Provider<CallSmsContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Context> contextProvider) {
    return new CallSmsPresenter_Factory(
        callSmsPresenterMembersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        contextProvider);
  }
}
