package com.obralix.blockcallsms.base;

import com.obralix.blockcallsms.base.mvp.BasePresenter;

import javax.inject.Provider;

/**
 * Sets BaseActivity's presenter field; the screens' own injectors call the static
 * injectMPresenter.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  /**
   * This works only while mPresenter is non-private and this class stays in BaseActivity's
   * package.
   */
  public static <P extends BasePresenter> void injectMPresenter(
      BaseActivity<P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
