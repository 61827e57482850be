/*
 * Sets the activity's presenter from a stored provider. A null activity is rejected with a
 * NullPointerException, and the assignment itself goes through the base activity's injector.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import com.obralix.blockcallsms.base.BaseActivity_MembersInjector;
import com.obralix.blockcallsms.block.mvp.presenter.AddNumberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactByNumberActivity_MembersInjector implements MembersInjector<AddContactByNumberActivity> {

    private final Provider<AddNumberPresenter> mPresenterProvider;

    public AddContactByNumberActivity_MembersInjector(Provider<AddNumberPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddContactByNumberActivity> create(Provider<AddNumberPresenter> mPresenterProvider) {
        return new AddContactByNumberActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddContactByNumberActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Delegates to the BaseActivity injector because mPresenter is inherited from BaseActivity
        // and not declared in this class.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
