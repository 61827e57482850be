package com.obralix.blockcallsms.base;

import com.obralix.blockcallsms.base.mvp.BasePresenter;

import javax.inject.Provider;

/**
 * Sets BaseFragment's presenter field; the fragments' own injectors call the static
 * injectMPresenter.
 */
public final class BaseFragment_MembersInjector {
  private BaseFragment_MembersInjector() {
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseFragment<P> instance, Provider<P> mPresenterProvider) {
    // The provider is asked once per injection. This requires mPresenter to be non-private and
    // this class to share BaseFragment's package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
