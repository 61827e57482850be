/*
 * Dagger MembersInjector for ContactActivity. create and the constructor only store the presenter
 * provider, and injectMembers uses it on each call.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import com.obralix.blockcallsms.base.BaseActivity_MembersInjector;
import com.obralix.blockcallsms.block.mvp.presenter.ContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<ContactPresenter> mPresenterProvider;

  public ContactActivity_MembersInjector(Provider<ContactPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactActivity> create(
      Provider<ContactPresenter> mPresenterProvider) {
    return new ContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // A null activity fails at once with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is the only member injected, and that is done through
    // BaseActivity_MembersInjector with the stored provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
