/*
 * Dagger factory that builds a new SettingPresenter on each get() call. It pulls one value from
 * each of four providers in the order of SettingPresenter's constructor: model, root view, context
 * and settings DAO. It then runs members injection on the finished object and returns it. The
 * static create only wraps the same five dependencies, and the factory caches nothing between
 * calls.
 */
package com.obralix.blockcallsms.setting.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.mvp.contract.SettingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * Runs after the constructor, so any injected fields are set on an already built presenter.
   */
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<SettingContract.Model> modelProvider;

  private final Provider<SettingContract.View> rootViewProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the concrete SettingsDAOImpl class rather than an interface, so the graph must bind
   * that exact type.
   */
  private final Provider<SettingsDAOImpl> settingsProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<Context> contextProvider,
      Provider<SettingsDAOImpl> settingsProvider) {
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingPresenter get() {
    // Construction comes first and injection second; here the model goes ahead of the view, unlike
    // SplashPresenter's constructor.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            contextProvider.get(),
            settingsProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<Context> contextProvider,
      Provider<SettingsDAOImpl> settingsProvider) {
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        contextProvider,
        settingsProvider);
  }
}
