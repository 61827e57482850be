/*
 * Builds SmsDetailPresenter for Dagger. Each get() reads one value from each of the eight
 * providers, passes them to the @Inject constructor in parameter order, then runs the members
 * injector on the new object. Nothing is cached here, so every get() returns a new presenter, and
 * any single-instance behaviour depends on the component that uses this factory.
 */
package com.obralix.blockcallsms.sms.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAOImpl;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.sms.mvp.contract.SmsDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmsDetailPresenter_Factory implements Factory<SmsDetailPresenter> {
  /**
   * Applied to each presenter after it is constructed, by MembersInjectors.injectMembers.
   */
  private final MembersInjector<SmsDetailPresenter> smsDetailPresenterMembersInjector;

  private final Provider<SmsDetailContract.Model> modelProvider;

  private final Provider<SmsDetailContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<BlackAndWhiteDAOImpl> blackAndWhiteDAOProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<SettingsDAOImpl> settingsProvider;

  /**
   * Only stores the providers. None of them is asked for a value until get() runs.
   */
  public SmsDetailPresenter_Factory(
      MembersInjector<SmsDetailPresenter> smsDetailPresenterMembersInjector,
      Provider<SmsDetailContract.Model> modelProvider,
      Provider<SmsDetailContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<BlackAndWhiteDAOImpl> blackAndWhiteDAOProvider,
      Provider<Context> contextProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<SettingsDAOImpl> settingsProvider) {
    this.smsDetailPresenterMembersInjector = smsDetailPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.handlerProvider = handlerProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.contextProvider = contextProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SmsDetailPresenter get() {
    // The arguments follow the constructor's parameter order: model, view, application, error
    // handler, black-and-white DAO, context, normalizer and settings. Each call resolves every
    // provider again.
    return MembersInjectors.injectMembers(
        smsDetailPresenterMembersInjector,
        new SmsDetailPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            handlerProvider.get(),
            blackAndWhiteDAOProvider.get(),
            contextProvider.get(),
            normalizerServiceProvider.get(),
            settingsProvider.get()));
  }

  /**
   * A static entry point that wraps the constructor, taking the same arguments in the same order.
   */
  public static Factory<SmsDetailPresenter> create(
      MembersInjector<SmsDetailPresenter> smsDetailPresenterMembersInjector,
      Provider<SmsDetailContract.Model> modelProvider,
      Provider<SmsDetailContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<BlackAndWhiteDAOImpl> blackAndWhiteDAOProvider,
      Provider<Context> contextProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<SettingsDAOImpl> settingsProvider) {
    return new SmsDetailPresenter_Factory(
        smsDetailPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        handlerProvider,
        blackAndWhiteDAOProvider,
        contextProvider,
        normalizerServiceProvider,
        settingsProvider);
  }
}
