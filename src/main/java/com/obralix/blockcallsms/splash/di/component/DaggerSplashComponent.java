/*
 * Wires the splash screen's objects: given a SplashModule holding the view and an AppComponent
 * supplying the content DAO and Context, it builds a chain of providers once in initialize and
 * uses them to fill a SplashActivity's injected members. The DAO feeds SplashModel, which the
 * module exposes as the contract Model; then the view, model and Context feed SplashPresenter,
 * which the activity injector hands to the activity. View and model are cached per component
 * instance, so every presenter made here shares them.
 */
package com.obralix.blockcallsms.splash.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.splash.di.module.SplashModule;
import com.obralix.blockcallsms.splash.di.module.SplashModule_ProvideSplashModelFactory;
import com.obralix.blockcallsms.splash.di.module.SplashModule_ProvideViewFactory;
import com.obralix.blockcallsms.splash.mvp.contract.SplashContract;
import com.obralix.blockcallsms.splash.mvp.model.SplashModel;
import com.obralix.blockcallsms.splash.mvp.model.SplashModel_Factory;
import com.obralix.blockcallsms.splash.mvp.presenter.SplashPresenter;
import com.obralix.blockcallsms.splash.mvp.presenter.SplashPresenter_Factory;
import com.obralix.blockcallsms.splash.ui.SplashActivity;
import com.obralix.blockcallsms.splash.ui.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<Context> provideContextProvider;

  private Provider<SplashContract.View> provideViewProvider;

  private Provider<ContentProvideDAO> contentProviderProvider;

  private Provider<SplashModel> splashModelProvider;

  private Provider<SplashContract.Model> provideSplashModelProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * inputs are set.
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order because each factory keeps the provider references it
   * is given at creation time; a field still unset at that point would be stored as null and fail
   * only on a later get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes, so every get on this component returns the same view instance.
    this.provideViewProvider =
        DoubleCheck.provider(SplashModule_ProvideViewFactory.create(builder.splashModule));

    // Not cached: each get asks the AppComponent again and rejects a null DAO with a
    // NullPointerException.
    this.contentProviderProvider =
        new Factory<ContentProvideDAO>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ContentProvideDAO get() {
            return Preconditions.checkNotNull(
                appComponent.contentProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.splashModelProvider =
        SplashModel_Factory.create(MembersInjectors.<SplashModel>noOp(), contentProviderProvider);

    // Wrapping in DoubleCheck means SplashModel_Factory runs at most once here, so one shared
    // model is used even though that factory builds a new SplashModel on each call.
    this.provideSplashModelProvider =
        DoubleCheck.provider(
            SplashModule_ProvideSplashModelFactory.create(builder.splashModule, splashModelProvider));

    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory is not cached, so each inject call creates a fresh SplashPresenter
    // around the shared view and model.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(),
            provideViewProvider,
            provideSplashModelProvider,
            provideContextProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing input; the module is checked first, so
     * if both are missing only the module is reported.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
