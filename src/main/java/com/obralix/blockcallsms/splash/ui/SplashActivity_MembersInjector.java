/*
 * Holds a provider of SplashPresenter, and on each injectMembers call rejects a null target before
 * anything else. Otherwise it hands the activity and the provider itself to the base activity's
 * injector. No field of SplashActivity is set directly here.
 */
package com.obralix.blockcallsms.splash.ui;

import com.obralix.blockcallsms.base.BaseActivity_MembersInjector;
import com.obralix.blockcallsms.splash.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into SplashActivity through the base activity's injector, since
 * mPresenter is declared in BaseActivity.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider, not a presenter, so the base injector decides when get() is called.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
