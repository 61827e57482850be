/*
 * Holds the presenter provider and passes it to BaseFragment's injector, which sets the presenter
 * field declared there on a whitelist page. This is the same route the blacklist page uses.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import com.obralix.blockcallsms.base.BaseFragment_MembersInjector;
import com.obralix.blockcallsms.block.mvp.presenter.BlackAndWhiteListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to WhitelistTab through the presenter field that BaseFragment declares.
 */
public final class WhitelistTab_MembersInjector implements MembersInjector<WhitelistTab> {
  private final Provider<BlackAndWhiteListPresenter> mPresenterProvider;

  public WhitelistTab_MembersInjector(Provider<BlackAndWhiteListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WhitelistTab> create(
      Provider<BlackAndWhiteListPresenter> mPresenterProvider) {
    return new WhitelistTab_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WhitelistTab instance) {
    // A null target throws NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The whitelist page's initData and onEvent call mPresenter, so they depend on the field set
    // here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
