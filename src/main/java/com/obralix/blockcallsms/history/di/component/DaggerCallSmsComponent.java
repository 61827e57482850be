/*
 * Implements CallSmsComponent by chaining providers. AppComponent's context, black-and-white list
 * DAO, content-provider DAO and error handler feed a CallSmsHistoryModel; that model and the
 * module's view binding feed a CallSmsPresenter, which is injected into the three fragment types.
 * The Builder must receive both a CallSmsModule and an AppComponent before build. initialize then
 * creates each provider once, in dependency order, because every later provider captures earlier
 * ones as arguments. Only the model and view bindings are cached per component, through
 * DoubleCheck.
 */
package com.obralix.blockcallsms.history.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.history.di.module.CallSmsModule;
import com.obralix.blockcallsms.history.di.module.CallSmsModule_ProvideHistoryModelFactory;
import com.obralix.blockcallsms.history.di.module.CallSmsModule_ProvideHistoryViewFactory;
import com.obralix.blockcallsms.history.mvp.contract.CallSmsContract;
import com.obralix.blockcallsms.history.mvp.model.CallSmsHistoryModel;
import com.obralix.blockcallsms.history.mvp.model.CallSmsHistoryModel_Factory;
import com.obralix.blockcallsms.history.mvp.presenter.CallSmsPresenter;
import com.obralix.blockcallsms.history.mvp.presenter.CallSmsPresenter_Factory;
import com.obralix.blockcallsms.history.mvp.ui.AllCallSmsFragment;
import com.obralix.blockcallsms.history.mvp.ui.AllCallSmsFragment_MembersInjector;
import com.obralix.blockcallsms.history.mvp.ui.CallHistory;
import com.obralix.blockcallsms.history.mvp.ui.CallHistory_MembersInjector;
import com.obralix.blockcallsms.history.mvp.ui.SmsHistory;
import com.obralix.blockcallsms.history.mvp.ui.SmsHistory_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCallSmsComponent implements CallSmsComponent {
  /**
   * Every provider and injector field is assigned exactly once, in initialize, which the
   * constructor calls; none is reassigned afterwards.
   */
  private Provider<Context> provideContextProvider;

  private Provider<BlackAndWhiteDAO> provideBlackAndWhiteListProvider;

  private Provider<ContentProvideDAO> contentProviderProvider;

  private Provider<CallSmsHistoryModel> callSmsHistoryModelProvider;

  private Provider<CallSmsContract.Model> provideHistoryModelProvider;

  private Provider<CallSmsContract.View> provideHistoryViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CallSmsPresenter> callSmsPresenterProvider;

  private MembersInjector<CallHistory> callHistoryMembersInjector;

  private MembersInjector<SmsHistory> smsHistoryMembersInjector;

  private MembersInjector<AllCallSmsFragment> allCallSmsFragmentMembersInjector;

  private DaggerCallSmsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own final field when it is
    // created. get forwards to AppComponent on every call and throws NullPointerException with the
    // given message if AppComponent returns null.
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
    // The no-op members injector means the model receives nothing beyond its three constructor
    // providers: context, list DAO and content-provider DAO.
    this.callSmsHistoryModelProvider = CallSmsHistoryModel_Factory.create(
        MembersInjectors.<CallSmsHistoryModel>noOp(),
        provideContextProvider,
        provideBlackAndWhiteListProvider,
        contentProviderProvider);
    // DoubleCheck.provider calls the module factory on the first get only, under a lock. Later
    // gets on this component return that same model.
    this.provideHistoryModelProvider = DoubleCheck.provider(
        CallSmsModule_ProvideHistoryModelFactory.create(
            builder.callSmsModule, callSmsHistoryModelProvider));
    // The view factory takes only the module, so the view object comes from whatever the
    // CallSmsModule instance holds.
    this.provideHistoryViewProvider = DoubleCheck.provider(
        CallSmsModule_ProvideHistoryViewFactory.create(builder.callSmsModule));
    this.rxErrorHandlerProvider = new Factory<RxErrorHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // This must come after the model, view, error-handler and context providers are assigned.
    // Moving it earlier would capture null fields instead of providers.
    this.callSmsPresenterProvider = CallSmsPresenter_Factory.create(
        MembersInjectors.<CallSmsPresenter>noOp(),
        provideHistoryModelProvider,
        provideHistoryViewProvider,
        rxErrorHandlerProvider,
        provideContextProvider);
    // All three injectors share one presenter provider. It is not wrapped in DoubleCheck, so
    // whether the fragments receive one shared presenter is decided by CallSmsPresenter_Factory,
    // not by this component.
    this.callHistoryMembersInjector =
        CallHistory_MembersInjector.create(callSmsPresenterProvider);
    this.smsHistoryMembersInjector =
        SmsHistory_MembersInjector.create(callSmsPresenterProvider);
    this.allCallSmsFragmentMembersInjector =
        AllCallSmsFragment_MembersInjector.create(callSmsPresenterProvider);
  }

  @Override
  public void inject(CallHistory fragment) {
    callHistoryMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SmsHistory fragment) {
    smsHistoryMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AllCallSmsFragment fragment) {
    allCallSmsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null at once. Calling a setter twice keeps only the last value.
   */
  public static final class Builder {
    private CallSmsModule callSmsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder callSmsModule(CallSmsModule callSmsModule) {
      this.callSmsModule = Preconditions.checkNotNull(callSmsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first. For example, a builder given neither value fails with a message
     * naming CallSmsModule, not AppComponent.
     */
    public CallSmsComponent build() {
      if (callSmsModule == null) {
        throw new IllegalStateException(CallSmsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCallSmsComponent(this);
    }
  }
}
