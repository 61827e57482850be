/*
 * Holds the presenter provider and passes it to BaseFragment's injector, which sets the presenter
 * field declared there on a blacklist page. The list code later reaches that field through
 * mPresenter.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import com.obralix.blockcallsms.base.BaseFragment_MembersInjector;
import com.obralix.blockcallsms.block.mvp.presenter.BlackAndWhiteListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to BlacklistFragmentTab through the presenter field that BaseFragment declares.
 */
public final class BlacklistFragmentTab_MembersInjector implements MembersInjector<BlacklistFragmentTab> {
  private final Provider<BlackAndWhiteListPresenter> mPresenterProvider;

  public BlacklistFragmentTab_MembersInjector(Provider<BlackAndWhiteListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlacklistFragmentTab> create(
      Provider<BlackAndWhiteListPresenter> mPresenterProvider) {
    return new BlacklistFragmentTab_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlacklistFragmentTab instance) {
    // A null target fails with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // initData, onEvent and the row listeners all call mPresenter, so they depend on the field
    // being set here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
