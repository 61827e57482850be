/*
 * Builds a new SchedulePresenter on each get() call. It pulls the model, view, context and
 * settings DAO from their providers in constructor order, creates the presenter, then passes it
 * through the members injector before returning it. The static create method only wraps the five
 * arguments in a new factory.
 */
package com.obralix.blockcallsms.setting.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.mvp.contract.ScheduleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter runs once the
   * constructor has already stored the context and DAO.
   */
  private final MembersInjector<SchedulePresenter> schedulePresenterMembersInjector;

  private final Provider<ScheduleContract.Model> modelProvider;

  private final Provider<ScheduleContract.View> rootViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsDAOImpl> settingsProvider;

  public SchedulePresenter_Factory(
      MembersInjector<SchedulePresenter> schedulePresenterMembersInjector,
      Provider<ScheduleContract.Model> modelProvider,
      Provider<ScheduleContract.View> rootViewProvider,
      Provider<Context> contextProvider,
      Provider<SettingsDAOImpl> settingsProvider) {
    this.schedulePresenterMembersInjector = schedulePresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SchedulePresenter get() {
    // Each call asks every provider again, so whether the presenter shares its model, view or DAO
    // with other objects depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        schedulePresenterMembersInjector,
        new SchedulePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            contextProvider.get(),
            settingsProvider.get()));
  }

  /**
   * Has the same effect as calling the constructor, but returns the result typed as a Factory.
   */
  public static Factory<SchedulePresenter> create(
      MembersInjector<SchedulePresenter> schedulePresenterMembersInjector,
      Provider<ScheduleContract.Model> modelProvider,
      Provider<ScheduleContract.View> rootViewProvider,
      Provider<Context> contextProvider,
      Provider<SettingsDAOImpl> settingsProvider) {
    return new SchedulePresenter_Factory(
        schedulePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        contextProvider,
        settingsProvider);
  }
}
