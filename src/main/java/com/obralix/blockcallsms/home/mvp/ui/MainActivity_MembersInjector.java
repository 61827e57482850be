/*
 * Gives MainActivity its HomePresenter by keeping a provider and, on injectMembers, passing it to
 * the BaseActivity injector, where mPresenter is set.
 */
package com.obralix.blockcallsms.home.mvp.ui;

import com.obralix.blockcallsms.base.BaseActivity_MembersInjector;
import com.obralix.blockcallsms.home.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
