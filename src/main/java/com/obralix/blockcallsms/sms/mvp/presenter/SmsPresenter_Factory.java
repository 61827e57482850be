/*
 * Builds SmsPresenter for dependency injection. Each get() call pulls a model, view, error handler
 * and application from its providers and constructs a new presenter with them. It then runs the
 * members injector on that presenter before returning it. create is a static shortcut to the
 * constructor.
 */
package com.obralix.blockcallsms.sms.mvp.presenter;

import android.app.Application;

import com.obralix.blockcallsms.sms.mvp.contract.SmsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmsPresenter_Factory implements Factory<SmsPresenter> {
  /**
   * Applies field or method injection to each presenter after construction in get.
   */
  private final MembersInjector<SmsPresenter> smsPresenterMembersInjector;

  private final Provider<SmsContract.Model> modelProvider;

  private final Provider<SmsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  public SmsPresenter_Factory(
      MembersInjector<SmsPresenter> smsPresenterMembersInjector,
      Provider<SmsContract.Model> modelProvider,
      Provider<SmsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider) {
    this.smsPresenterMembersInjector = smsPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SmsPresenter get() {
    // Constructor arguments are supplied first and member injection runs only on the finished
    // instance, so injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        smsPresenterMembersInjector,
        new SmsPresenter(
            modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get()));
  }

  public static Factory<SmsPresenter> create(
      MembersInjector<SmsPresenter> smsPresenterMembersInjector,
      Provider<SmsContract.Model> modelProvider,
      Provider<SmsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider) {
    return new SmsPresenter_Factory(
        smsPresenterMembersInjector, modelProvider, rootViewProvider, handlerProvider, applicationProvider);
  }
}
