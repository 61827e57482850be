package com.obralix.blockcallsms.base;

import com.obralix.blockcallsms.base.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's presenter field; the screens' own injectors call the static
 * injectMPresenter.
 */
public final class BaseActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseActivity<P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
