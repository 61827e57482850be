/*
 * Assembles SmsDetailActivity's presenter from three sources. SmsDetailModule supplies the view
 * and exposes an SmsDetailModel as SmsDetailContract.Model. The AppComponent supplies the Context,
 * ContentProvideDAO, NormalizerService, Application and RxErrorHandler, and this class builds
 * SmsDAOImpl, BlackAndWhiteDAOImpl and SettingsDAOImpl itself from them. Data flows from the
 * Context, ContentProvideDAO and NormalizerService into SmsDAOImpl, then into SmsDetailModel, then
 * through the module into the presenter; build() requires both the module and the AppComponent.
 */
package com.obralix.blockcallsms.sms.di;

import android.app.Application;
import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAOImpl;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAOImpl_Factory;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl_Factory;
import com.obralix.blockcallsms.sms.db.SmsDAOImpl;
import com.obralix.blockcallsms.sms.db.SmsDAOImpl_Factory;
import com.obralix.blockcallsms.sms.mvp.contract.SmsDetailContract;
import com.obralix.blockcallsms.sms.mvp.model.SmsDetailModel;
import com.obralix.blockcallsms.sms.mvp.model.SmsDetailModel_Factory;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsDetailPresenter;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsDetailPresenter_Factory;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSmsDetailComponent implements SmsDetailComponent {
  private Provider<Context> provideContextProvider;

  private Provider<ContentProvideDAO> contentProviderProvider;

  private Provider<NormalizerService> provideNormalizerServiceProvider;

  private Provider<SmsDAOImpl> smsDAOImplProvider;

  private Provider<SmsDetailModel> smsDetailModelProvider;

  private Provider<SmsDetailContract.Model> provideModelProvider;

  private Provider<SmsDetailContract.View> provideViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<BlackAndWhiteDAOImpl> blackAndWhiteDAOImplProvider;

  private Provider<SettingsDAOImpl> settingsDAOImplProvider;

  private Provider<SmsDetailPresenter> smsDetailPresenterProvider;

  private MembersInjector<SmsDetailActivity> smsDetailActivityMembersInjector;

  private DaggerSmsDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies. smsDAOImplProvider and blackAndWhiteDAOImplProvider
   * capture provideContextProvider and contentProviderProvider when they are created, so moving
   * either above those assignments would hand them null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Context is fetched anew from the AppComponent on every get(). It is shared by three
    // consumers: SmsDAOImpl, BlackAndWhiteDAOImpl and the presenter.
    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.provideContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same uncached pattern as above; a null ContentProvideDAO from the AppComponent throws
    // NullPointerException with this message.
    this.contentProviderProvider =
        new Factory<ContentProvideDAO>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ContentProvideDAO get() {
            return Preconditions.checkNotNull(
                appComponent.contentProvider(),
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

    // Unscoped: each get() builds a new SmsDAOImpl from the three AppComponent-backed providers
    // above.
    this.smsDAOImplProvider =
        SmsDAOImpl_Factory.create(
            provideContextProvider, contentProviderProvider, provideNormalizerServiceProvider);

    // SmsDetailModel receives a concrete SmsDAOImpl directly from this provider.
    this.smsDetailModelProvider = SmsDetailModel_Factory.create(smsDAOImplProvider);

    // Memoized, so the SmsDAOImpl-to-SmsDetailModel chain above is constructed on the first
    // request and reused afterwards.
    this.provideModelProvider =
        DoubleCheck.provider(
            SmsDetailModule_ProvideModelFactory.create(
                builder.smsDetailModule, smsDetailModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(SmsDetailModule_ProvideViewFactory.create(builder.smsDetailModule));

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

    // Unscoped, with a no-op members injector. Because the presenter below is memoized, it is
    // requested when that presenter is first built.
    this.blackAndWhiteDAOImplProvider =
        BlackAndWhiteDAOImpl_Factory.create(
            MembersInjectors.<BlackAndWhiteDAOImpl>noOp(), provideContextProvider, contentProviderProvider);

    // A new SettingsDAOImpl is made on each get(), with no field injection.
    this.settingsDAOImplProvider =
        SettingsDAOImpl_Factory.create(MembersInjectors.<SettingsDAOImpl>noOp());

    // Eight providers are passed in positional order, which must match the parameters of
    // SmsDetailPresenter_Factory.create. DoubleCheck makes the whole presenter a single instance
    // per component.
    this.smsDetailPresenterProvider =
        DoubleCheck.provider(
            SmsDetailPresenter_Factory.create(
                MembersInjectors.<SmsDetailPresenter>noOp(),
                provideModelProvider,
                provideViewProvider,
                applicationProvider,
                rxErrorHandlerProvider,
                blackAndWhiteDAOImplProvider,
                provideContextProvider,
                provideNormalizerServiceProvider,
                settingsDAOImplProvider));

    this.smsDetailActivityMembersInjector =
        SmsDetailActivity_MembersInjector.create(smsDetailPresenterProvider);
  }

  /**
   * Fills the activity's injectable members from the memoized presenter provider. An instance
   * exists only after build() has validated its inputs.
   */
  @Override
  public void inject(SmsDetailActivity activity) {
    smsDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SmsDetailModule smsDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. The module is checked first, so if
     * both are missing the message names SmsDetailModule.
     */
    public SmsDetailComponent build() {
      if (smsDetailModule == null) {
        throw new IllegalStateException(SmsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmsDetailComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() sees null only when a setter was
     * never called.
     */
    public Builder smsDetailModule(SmsDetailModule smsDetailModule) {
      this.smsDetailModule = Preconditions.checkNotNull(smsDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
