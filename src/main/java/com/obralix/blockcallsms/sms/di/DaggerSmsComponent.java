/*
 * Wires SmsFragment's presenter. SmsModel is assembled from an SmsDAO and a NormalizerService
 * taken from the AppComponent, plus a locally built SettingsDAOImpl. SmsModule exposes it as
 * SmsContract.Model, and it is combined with the module's view, the RxErrorHandler and the
 * Application into one memoized SmsPresenter. The Builder must receive both an SmsModule and an
 * AppComponent before build(), and inject() then gives the fragment that presenter.
 */
package com.obralix.blockcallsms.sms.di;

import android.app.Application;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl_Factory;
import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.mvp.contract.SmsContract;
import com.obralix.blockcallsms.sms.mvp.model.SmsModel;
import com.obralix.blockcallsms.sms.mvp.model.SmsModel_Factory;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsPresenter;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsPresenter_Factory;
import com.obralix.blockcallsms.sms.ui.SmsFragment;
import com.obralix.blockcallsms.sms.ui.SmsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSmsComponent implements SmsComponent {
  private Provider<SmsDAO> provideSmsDAOProvider;

  private Provider<NormalizerService> provideNormalizerServiceProvider;

  private Provider<SettingsDAOImpl> settingsDAOImplProvider;

  private Provider<SmsModel> smsModelProvider;

  private Provider<SmsContract.Model> provideModelProvider;

  private Provider<SmsContract.View> provideViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<SmsPresenter> smsPresenterProvider;

  private MembersInjector<SmsFragment> smsFragmentMembersInjector;

  private DaggerSmsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each *_Factory.create call keeps the provider
   * references it receives. smsModelProvider must therefore come after the DAO and normalizer
   * providers, and the presenter must come after everything it takes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This factory caches nothing: every get() calls appComponent.provideSmsDAO() again, and a
    // null result throws NullPointerException with the message below.
    this.provideSmsDAOProvider =
        new Factory<SmsDAO>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SmsDAO get() {
            return Preconditions.checkNotNull(
                appComponent.provideSmsDAO(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideNormalizerServiceProvider =
        new Factory<NormalizerService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NormalizerService get() {
            return Preconditions.checkNotNull(
                appComponent.provideNormalizerService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped, with a no-op members injector: a new SettingsDAOImpl is created each time an
    // SmsModel is built, and no fields are injected into it.
    this.settingsDAOImplProvider =
        SettingsDAOImpl_Factory.create(MembersInjectors.<SettingsDAOImpl>noOp());

    // Also unscoped, but in this class it is reached only through provideModelProvider below. That
    // provider's DoubleCheck means one SmsModel, and so one SettingsDAOImpl, per component.
    this.smsModelProvider =
        SmsModel_Factory.create(
            MembersInjectors.<SmsModel>noOp(),
            provideSmsDAOProvider,
            provideNormalizerServiceProvider,
            settingsDAOImplProvider);

    // DoubleCheck memoizes the first result of SmsModule.provideModel, which matches the
    // @FragmentScope on that method.
    this.provideModelProvider =
        DoubleCheck.provider(
            SmsModule_ProvideModelFactory.create(builder.smsModule, smsModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(SmsModule_ProvideViewFactory.create(builder.smsModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoized with DoubleCheck, so each fragment injected by this component receives the same
    // SmsPresenter instance, built with these four providers in this positional order.
    this.smsPresenterProvider =
        DoubleCheck.provider(
            SmsPresenter_Factory.create(
                MembersInjectors.<SmsPresenter>noOp(),
                provideModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider));

    this.smsFragmentMembersInjector = SmsFragment_MembersInjector.create(smsPresenterProvider);
  }

  /**
   * Must run before the fragment touches its presenter. The component can only be obtained from
   * build(), after both dependencies have been checked.
   */
  @Override
  public void inject(SmsFragment fragment) {
    smsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SmsModule smsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the missing type's canonical name. For example, calling
     * only appComponent(...) fails on the SmsModule check first.
     */
    public SmsComponent build() {
      if (smsModule == null) {
        throw new IllegalStateException(SmsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmsComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() sees null only for a setter that
     * was never called.
     */
    public Builder smsModule(SmsModule smsModule) {
      this.smsModule = Preconditions.checkNotNull(smsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
