/*
 * Builds the object graph for SelectContactActivity. The Builder collects a SelectContactModule
 * and an AppComponent, and build() checks that both are present. initialize() wires the providers
 * so that the presenter gets its model and view from the module, plus a BlackAndWhiteDAO, a
 * Context and an RxErrorHandler pulled from the AppComponent. inject() then hands a presenter to
 * the activity through its members injector.
 */
package com.obralix.blockcallsms.sms.di;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.sms.mvp.contract.SelectContactContract;
import com.obralix.blockcallsms.sms.mvp.model.SelectContactModel_Factory;
import com.obralix.blockcallsms.sms.mvp.presenter.SelectContactPresenter;
import com.obralix.blockcallsms.sms.mvp.presenter.SelectContactPresenter_Factory;
import com.obralix.blockcallsms.sms.ui.SelectContactActivity;
import com.obralix.blockcallsms.sms.ui.SelectContactActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectContactComponent implements SelectContactComponent {
  private Provider<BlackAndWhiteDAO> provideBlackAndWhiteListProvider;

  private Provider<SelectContactContract.Model> provideModelProvider;

  private Provider<SelectContactContract.View> provideViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SelectContactPresenter> selectContactPresenterProvider;

  private MembersInjector<SelectContactActivity> selectContactActivityMembersInjector;

  private DaggerSelectContactComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: SelectContactPresenter_Factory.create stores the five provider fields as
   * they stand. Each one must already be assigned above it, or the presenter factory would hold a
   * null provider and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first model it builds, so every presenter from this component shares
    // one SelectContactContract.Model instance.
    this.provideModelProvider =
        DoubleCheck.provider(
            SelectContactModule_ProvideModelFactory.create(
                builder.selectContactModule, SelectContactModel_Factory.create()));

    this.provideViewProvider =
        DoubleCheck.provider(
            SelectContactModule_ProvideViewFactory.create(builder.selectContactModule));

    // These AppComponent-backed factories cache nothing: each get() calls the AppComponent method
    // again, and a null result throws NullPointerException with the message below.
    this.provideBlackAndWhiteListProvider =
        new Factory<BlackAndWhiteDAO>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BlackAndWhiteDAO get() {
            return Preconditions.checkNotNull(
                appComponent.provideBlackAndWhiteList(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // This provider is not wrapped in DoubleCheck, so each get() constructs a new
    // SelectContactPresenter; only the model and view inside it are shared.
    // MembersInjectors.noOp() means no presenter fields are injected after construction.
    this.selectContactPresenterProvider =
        SelectContactPresenter_Factory.create(
            MembersInjectors.<SelectContactPresenter>noOp(),
            provideModelProvider,
            provideViewProvider,
            provideBlackAndWhiteListProvider,
            provideContextProvider,
            rxErrorHandlerProvider);

    this.selectContactActivityMembersInjector =
        SelectContactActivity_MembersInjector.create(selectContactPresenterProvider);
  }

  /**
   * Sets the activity's injectable members from the providers wired in initialize(). An instance
   * exists only after build() has validated both dependencies.
   */
  @Override
  public void inject(SelectContactActivity activity) {
    selectContactActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectContactModule selectContactModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing piece. For example, omitting
     * appComponent(...) yields a message ending in "AppComponent must be set".
     */
    public SelectContactComponent build() {
      if (selectContactModule == null) {
        throw new IllegalStateException(SelectContactModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectContactComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() sees null only when the setter
     * was never called.
     */
    public Builder selectContactModule(SelectContactModule selectContactModule) {
      this.selectContactModule = Preconditions.checkNotNull(selectContactModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
