/*
 * Supplies SelectContactActivity's presenter through Dagger's MembersInjector. It keeps the
 * Provider passed to the constructor or to create. injectMembers rejects a null activity with a
 * NullPointerException, then hands the provider to BaseActivity_MembersInjector.injectMPresenter,
 * which fills the presenter that the activity inherits.
 */
package com.obralix.blockcallsms.sms.ui;

import com.obralix.blockcallsms.base.BaseActivity_MembersInjector;
import com.obralix.blockcallsms.sms.mvp.presenter.SelectContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectContactActivity_MembersInjector implements MembersInjector<SelectContactActivity> {
  private final Provider<SelectContactPresenter> mPresenterProvider;

  public SelectContactActivity_MembersInjector(
      Provider<SelectContactPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectContactActivity> create(
      Provider<SelectContactPresenter> mPresenterProvider) {
    return new SelectContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectContactActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
