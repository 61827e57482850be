/*
 * Supplies SettingFragment's injected members for Dagger. It holds a provider of SettingPresenter,
 * and injectMembers hands that provider to BaseFragment_MembersInjector, which assigns the
 * fragment's mPresenter. A null fragment is rejected with a NullPointerException.
 */
package com.obralix.blockcallsms.setting.mvp.ui;

import com.obralix.blockcallsms.base.BaseFragment_MembersInjector;
import com.obralix.blockcallsms.setting.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
    private final Provider<SettingPresenter> mPresenterProvider;

    public SettingFragment_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor; the provider is kept as given and
     * asked for a presenter only during injection.
     */
    public static MembersInjector<SettingFragment> create(Provider<SettingPresenter> mPresenterProvider) {
        return new SettingFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SettingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        }
    }
}
