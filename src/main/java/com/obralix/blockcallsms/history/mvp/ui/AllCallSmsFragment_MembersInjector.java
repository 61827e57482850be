/*
 * Fills an AllCallSmsFragment's presenter from a Provider by handing the fragment and the provider
 * to the BaseFragment injector, which sets the inherited mPresenter field.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import com.obralix.blockcallsms.base.BaseFragment_MembersInjector;
import com.obralix.blockcallsms.history.mvp.presenter.CallSmsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCallSmsFragment_MembersInjector implements MembersInjector<AllCallSmsFragment> {
    private final Provider<CallSmsPresenter> mPresenterProvider;

    public AllCallSmsFragment_MembersInjector(Provider<CallSmsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static form of the constructor; each call wraps the same provider in a new injector.
     */
    public static MembersInjector<AllCallSmsFragment> create(Provider<CallSmsPresenter> mPresenterProvider) {
        return new AllCallSmsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AllCallSmsFragment instance) {
        // A null fragment fails at once with NullPointerException; otherwise the provider itself,
        // not a presenter, is passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        }
    }
}
