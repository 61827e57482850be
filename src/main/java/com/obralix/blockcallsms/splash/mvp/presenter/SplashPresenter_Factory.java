/*
 * Holds the three providers plus a members injector, and reads the providers only inside get(),
 * never in the constructor. Each presenter therefore receives whatever each provider yields at the
 * moment it is built. The static create is the entry point the generated component uses and is
 * equivalent to the constructor.
 */
package com.obralix.blockcallsms.splash.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.splash.mvp.contract.SplashContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the current provider values, in the
 * constructor's order (view, model, context), then runs members injection on it.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Applied to the presenter after construction. SplashPresenter itself takes all its dependencies
   * through its constructor.
   */
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  /**
   * The view comes first here, matching SplashPresenter's constructor, where the view precedes the
   * model.
   */
  private final Provider<SplashContract.View> viewProvider;

  private final Provider<SplashContract.Model> modelProvider;

  private final Provider<Context> contextProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> viewProvider,
      Provider<SplashContract.Model> modelProvider,
      Provider<Context> contextProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // injectMembers returns the same instance it was given, so the caller gets the presenter after
    // injection has run.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(viewProvider.get(), modelProvider.get(), contextProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> viewProvider,
      Provider<SplashContract.Model> modelProvider,
      Provider<Context> contextProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector, viewProvider, modelProvider, contextProvider);
  }
}
