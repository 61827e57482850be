/*
 * Supplies the list fragment's presenter. injectMembers rejects a null fragment with a
 * NullPointerException, then lets the base fragment's injector set the presenter from the stored
 * provider. The constructor and create only keep the provider, which is read when injectMembers
 * runs.
 */
package com.obralix.blockcallsms.sms.ui;

import com.obralix.blockcallsms.base.BaseFragment_MembersInjector;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsFragment_MembersInjector
    implements MembersInjector<SmsFragment> {
  private final Provider<SmsPresenter> mPresenterProvider;

  public SmsFragment_MembersInjector(Provider<SmsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsFragment> create(
      Provider<SmsPresenter> mPresenterProvider) {
    return new SmsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
