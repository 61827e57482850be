/*
 * Supplies the conversation screen's presenter. injectMembers rejects a null activity with a
 * NullPointerException, then gives the activity and the presenter provider to the base activity's
 * injector, which sets the presenter field. The constructor and create only store the provider;
 * nothing is fetched until injectMembers runs.
 */
package com.obralix.blockcallsms.sms.ui;

import com.obralix.blockcallsms.base.BaseActivity_MembersInjector;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsDetailActivity_MembersInjector
    implements MembersInjector<SmsDetailActivity> {
  private final Provider<SmsDetailPresenter> mPresenterProvider;

  public SmsDetailActivity_MembersInjector(Provider<SmsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsDetailActivity> create(
      Provider<SmsDetailPresenter> mPresenterProvider) {
    return new SmsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
