/*
 * Wires the home screen's object graph for MainActivity. A Builder collects a HomeModule and an
 * AppComponent, and build() refuses to go on if either is missing. The constructor then runs
 * initialize once to chain the providers together. App-wide objects (context, content-provider
 * DAO, error handler, black and white list DAO) are fetched from AppComponent on every get. The
 * home model, view and presenter are wrapped in DoubleCheck, so each component instance hands out
 * a single one of each, and inject passes the presenter provider's chain into the activity.
 */
package com.obralix.blockcallsms.home.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.home.di.module.HomeModule;
import com.obralix.blockcallsms.home.di.module.HomeModule_ProvideHomeModelFactory;
import com.obralix.blockcallsms.home.di.module.HomeModule_ProvideHomeViewFactory;
import com.obralix.blockcallsms.home.mvp.contract.HomeContact;
import com.obralix.blockcallsms.home.mvp.model.HomeModel;
import com.obralix.blockcallsms.home.mvp.model.HomeModel_Factory;
import com.obralix.blockcallsms.home.mvp.presenter.HomePresenter;
import com.obralix.blockcallsms.home.mvp.presenter.HomePresenter_Factory;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity_MembersInjector;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeContact.Model> provideHomeModelProvider;

  private Provider<HomeContact.View> provideHomeViewProvider;

  private Provider<BlackAndWhiteDAO> provideBlackAndWhiteListProvider;

  /**
   * Wrapped in DoubleCheck, so repeated get calls on this component return the presenter built by
   * the first call.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ContentProvideDAO> contentProviderProvider;

  /**
   * Unscoped: every get constructs a new HomeModel. Only the DoubleCheck around
   * provideHomeModelProvider keeps the module's model to one per component.
   */
  private Provider<HomeModel> homeModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SettingsDAOImpl> settingsDAOImplProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build. That method has already checked both
   * dependencies, so initialize can read the builder fields without null checks.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the current value of the fields passed to it, so
   * every provider must be assigned before any provider that takes it as an argument. For example,
   * moving homeModelProvider below provideHomeModelProvider would hand a null provider to the
   * module factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        new Factory<Context>() {
          // The AppComponent is copied when the factory is created, so calling the Builder's
          // setter again after build does not change what this factory reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // A null from AppComponent surfaces here as a NullPointerException carrying this
            // message, at get time rather than at build time.
            return Preconditions.checkNotNull(
                appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

        this.contentProviderProvider =
        new Factory<ContentProvideDAO>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ContentProvideDAO get() {
            return Preconditions.checkNotNull(
                appComponent.contentProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

      // The noOp injector means the factory's result is just the model built by the constructor
      // from these two providers.
      this.homeModelProvider =
          HomeModel_Factory.create(
              MembersInjectors.<HomeModel>noOp(), provideContextProvider, contentProviderProvider);

      // The module receives a fresh HomeModel, and DoubleCheck keeps whatever the module returns
      // the first time.
      this.provideHomeModelProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));

    // The view comes from the HomeModule instance and is cached in the same way, so the presenter
    // and any later get share one view.
    this.provideHomeViewProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

        // Not wrapped in DoubleCheck, so a new SettingsDAOImpl is built for each get; in practice
        // this is once, because the presenter that asks for it is cached.
        this.settingsDAOImplProvider = SettingsDAOImpl_Factory.create(MembersInjectors.<SettingsDAOImpl>noOp());

        this.provideBlackAndWhiteListProvider = new Factory<BlackAndWhiteDAO>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BlackAndWhiteDAO get() {
        return Preconditions.checkNotNull(appComponent.provideBlackAndWhiteList(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter factory pulls the cached model and view, the app-level handler, context and
    // list DAO, and a settings DAO. DoubleCheck makes later gets return that first presenter.
    this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            provideHomeModelProvider,
            provideHomeViewProvider,
            rxErrorHandlerProvider,
            provideContextProvider,
            settingsDAOImplProvider,
            provideBlackAndWhiteListProvider));

    // Only the provider is handed over here; initialize itself never calls get on the presenter
    // chain.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(homePresenterProvider);
  }

  /**
   * Uses the injector set up in initialize, so every call on this component reaches the same
   * DoubleCheck-wrapped presenter provider.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once through checkNotNull, and calling a setter twice keeps the
   * last value.
   */
  public static final class Builder {
    private HomeModule homeModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call builds a separate component with its own cached model, view and presenter. A
     * missing dependency throws IllegalStateException naming that class.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
