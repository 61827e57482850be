/*
 * Implements HistoryComponent by wiring providers from AppComponent's context, list DAO,
 * content-provider DAO and error handler, through a HistoryModel and HistoryModule's model and
 * view bindings, to a HistoryPresenter. That presenter's provider feeds the HistoryFragment
 * injector. The Builder needs both HistoryModule and AppComponent before build, and initialize
 * must create providers in dependency order. The model and view are cached per component, while
 * the AppComponent-backed values are fetched from AppComponent on every get.
 */
package com.obralix.blockcallsms.history.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.history.di.module.HistoryModule;
import com.obralix.blockcallsms.history.di.module.HistoryModule_ProvideHistoryModelFactory;
import com.obralix.blockcallsms.history.di.module.HistoryModule_ProvideHistoryViewFactory;
import com.obralix.blockcallsms.history.mvp.contract.HistoryContract;
import com.obralix.blockcallsms.history.mvp.model.HistoryModel;
import com.obralix.blockcallsms.history.mvp.model.HistoryModel_Factory;
import com.obralix.blockcallsms.history.mvp.presenter.HistoryPresenter;
import com.obralix.blockcallsms.history.mvp.presenter.HistoryPresenter_Factory;
import com.obralix.blockcallsms.history.mvp.ui.HistoryFragment;
import com.obralix.blockcallsms.history.mvp.ui.HistoryFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHistoryComponent implements HistoryComponent {
  /**
   * Fields are filled only by initialize during construction and never changed afterwards.
   */
  private Provider<Context> provideContextProvider;

  private Provider<BlackAndWhiteDAO> provideBlackAndWhiteListProvider;

  private Provider<ContentProvideDAO> contentProviderProvider;

  private Provider<HistoryModel> historyModelProvider;

  private Provider<HistoryContract.Model> provideHistoryModelProvider;

  private Provider<HistoryContract.View> provideHistoryViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<HistoryPresenter> historyPresenterProvider;

  private MembersInjector<HistoryFragment> historyFragmentMembersInjector;

  private DaggerHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each Factory keeps its own reference to the builder's AppComponent and null-checks every
    // value it returns. A null from AppComponent becomes a NullPointerException carrying the
    // message.
    this.provideContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideBlackAndWhiteListProvider = new Factory<BlackAndWhiteDAO>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BlackAndWhiteDAO get() {
        return Preconditions.checkNotNull(
            appComponent.provideBlackAndWhiteList(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contentProviderProvider = new Factory<ContentProvideDAO>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ContentProvideDAO get() {
        return Preconditions.checkNotNull(
            appComponent.contentProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The model gets no extra field injection; only its constructor providers for context, list
    // DAO and content-provider DAO are used.
    this.historyModelProvider = HistoryModel_Factory.create(
        MembersInjectors.<HistoryModel>noOp(),
        provideContextProvider,
        provideBlackAndWhiteListProvider,
        contentProviderProvider);
    // Wrapped in DoubleCheck so the module's model method runs on the first get only. All later
    // requests on this component share that result.
    this.provideHistoryModelProvider = DoubleCheck.provider(
        HistoryModule_ProvideHistoryModelFactory.create(
            builder.historyModule, historyModelProvider));
    // The view likewise is produced once per component, from state held by the HistoryModule
    // instance.
    this.provideHistoryViewProvider = DoubleCheck.provider(
        HistoryModule_ProvideHistoryViewFactory.create(builder.historyModule));
    this.rxErrorHandlerProvider = new Factory<RxErrorHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unlike the call/SMS presenter, this one takes no context provider, only the model, view and
    // error handler. All three must already be assigned above.
    this.historyPresenterProvider = HistoryPresenter_Factory.create(
        MembersInjectors.<HistoryPresenter>noOp(),
        provideHistoryModelProvider,
        provideHistoryViewProvider,
        rxErrorHandlerProvider);
    // The presenter provider is not cached here, so each injection requests a presenter from
    // HistoryPresenter_Factory.
    this.historyFragmentMembersInjector =
        HistoryFragment_MembersInjector.create(historyPresenterProvider);
  }

  @Override
  public void inject(HistoryFragment fragment) {
    historyFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Setters throw on null immediately instead of failing later at build time. Repeated calls
   * overwrite the earlier value.
   */
  public static final class Builder {
    private HistoryModule historyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder historyModule(HistoryModule historyModule) {
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build checks the module before AppComponent and throws IllegalStateException naming the
     * canonical class name of the first one missing.
     */
    public HistoryComponent build() {
      if (historyModule == null) {
        throw new IllegalStateException(HistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }
  }
}
