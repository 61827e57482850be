/*
 * Fills in a ScheduleActivity's presenter from a Dagger provider. The constructor and create only
 * store the provider, and injectMembers hands it to BaseActivity_MembersInjector.injectMPresenter
 * for the assignment.
 */
package com.obralix.blockcallsms.setting.mvp.ui;

import com.obralix.blockcallsms.base.BaseActivity_MembersInjector;
import com.obralix.blockcallsms.setting.mvp.presenter.SchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  private final Provider<SchedulePresenter> mPresenterProvider;

  public ScheduleActivity_MembersInjector(Provider<SchedulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleActivity> create(
      Provider<SchedulePresenter> mPresenterProvider) {
    return new ScheduleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    // A null activity is refused with a NullPointerException before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
