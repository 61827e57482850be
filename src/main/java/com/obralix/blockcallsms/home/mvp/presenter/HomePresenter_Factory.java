/*
 * Dagger-generated factory that builds HomePresenter instances. It holds one provider per
 * constructor argument plus a members injector. Each get() pulls a value from every provider,
 * constructs a new presenter and then runs member injection on it before returning. The factory
 * caches nothing, so every call yields a separate presenter. create is a static shortcut to the
 * constructor with the same arguments.
 */
package com.obralix.blockcallsms.home.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.home.mvp.contract.HomeContact;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Applied in get() after construction, so member injection works on a fully built presenter.
   */
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<HomeContact.Model> modelProvider;

  private final Provider<HomeContact.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsDAOImpl> settingsDAOProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  /**
   * Providers are only stored here; no value is fetched until get() runs.
   */
  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContact.Model> modelProvider,
      Provider<HomeContact.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Context> contextProvider,
      Provider<SettingsDAOImpl> settingsDAOProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.contextProvider = contextProvider;
    this.settingsDAOProvider = settingsDAOProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
  }

  @Override
  public HomePresenter get() {
    // Provider values are passed in the constructor's parameter order: model, view, error handler,
    // context, settings DAO, then the contact store. Swapping two providers of assignable types
    // would compile but wire the wrong dependency.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            contextProvider.get(),
            settingsDAOProvider.get(),
            blackAndWhiteDAOProvider.get()));
  }

  /**
   * Returns a new factory on each call, wrapping the given providers unchanged.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContact.Model> modelProvider,
      Provider<HomeContact.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Context> contextProvider,
      Provider<SettingsDAOImpl> settingsDAOProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        contextProvider,
        settingsDAOProvider,
        blackAndWhiteDAOProvider);
  }
}
