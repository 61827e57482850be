/*
 * Gives a SmsHistory its CallSmsPresenter during Dagger member injection, passing the fragment and
 * the stored Provider to BaseFragment_MembersInjector.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import com.obralix.blockcallsms.base.BaseFragment_MembersInjector;
import com.obralix.blockcallsms.history.mvp.presenter.CallSmsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsHistory_MembersInjector implements MembersInjector<SmsHistory> {
  private final Provider<CallSmsPresenter> mPresenterProvider;

  public SmsHistory_MembersInjector(Provider<CallSmsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsHistory> create(
      Provider<CallSmsPresenter> mPresenterProvider) {
    return new SmsHistory_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsHistory instance) {
    // Null fragments are refused with NullPointerException, so no injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
