/*
 * Implements AddNumberComponent by wiring every provider once, when the component is built. The
 * DAO, the Context and the BlackListWrapper are read from AppComponent on each get. The model is
 * made from the DAO and then passed through the module's model binding, and the presenter is
 * assembled from model, view, Context, wrapper and DAO. The Builder requires both AddNumberModule
 * and AppComponent before construction. Each inject call runs the activity's members injector,
 * which takes a presenter from the presenter provider.
 */
package com.obralix.blockcallsms.block.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.di.module.AddNumberModule;
import com.obralix.blockcallsms.block.di.module.AddNumberModule_ProvideModelFactory;
import com.obralix.blockcallsms.block.di.module.AddNumberModule_ProvideViewFactory;
import com.obralix.blockcallsms.block.mvp.contract.AddNumberContract;
import com.obralix.blockcallsms.block.mvp.model.AddNumberModel;
import com.obralix.blockcallsms.block.mvp.model.AddNumberModel_Factory;
import com.obralix.blockcallsms.block.mvp.presenter.AddNumberPresenter;
import com.obralix.blockcallsms.block.mvp.presenter.AddNumberPresenter_Factory;
import com.obralix.blockcallsms.block.mvp.ui.AddContactByNumberActivity;
import com.obralix.blockcallsms.block.mvp.ui.AddContactByNumberActivity_MembersInjector;
import com.obralix.blockcallsms.block.phonecheck.BlackListWrapper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddNumberComponent implements AddNumberComponent {
  private Provider<BlackAndWhiteDAO> provideBlackAndWhiteListProvider;

  private Provider<AddNumberModel> addNumberModelProvider;

  private Provider<AddNumberContract.Model> provideModelProvider;

  private Provider<AddNumberContract.View> provideViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<BlackListWrapper> provideBlackListWrapperProvider;

  private Provider<AddNumberPresenter> addNumberPresenterProvider;

  private MembersInjector<AddContactByNumberActivity> addContactByNumberActivityMembersInjector;

  /**
   * Private constructor: only Builder.build reaches it, and only after both required parts have
   * been checked.
   */
  private DaggerAddNumberComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives a field's current value. A provider must be
   * assigned before any later provider that takes it as an argument; moving the presenter
   * assignment above the model assignment would pass null where a provider is expected.
   */
  private void initialize(final Builder builder) {
    // Each get asks AppComponent again and turns a null return into a NullPointerException with
    // the message below. Nothing is cached at this layer.
    this.provideBlackAndWhiteListProvider =
        new Factory<BlackAndWhiteDAO>() {
          // Captures builder.appComponent when this provider is created, so later changes to the
          // builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BlackAndWhiteDAO get() {
            return Preconditions.checkNotNull(
                appComponent.provideBlackAndWhiteList(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op members injector means no fields are injected into the model; its only dependency
    // here is the DAO provider.
    this.addNumberModelProvider =
        AddNumberModel_Factory.create(
            MembersInjectors.<AddNumberModel>noOp(), provideBlackAndWhiteListProvider);
    // DoubleCheck keeps the first model it produces. Every presenter made by this component
    // instance therefore shares one model, and, through the next binding, one view.
    this.provideModelProvider =
        DoubleCheck.provider(
            AddNumberModule_ProvideModelFactory.create(
                builder.addNumberModule, addNumberModelProvider));
    // The view binding depends only on the module instance given to the builder, and DoubleCheck
    // keeps the first value it returns.
    this.provideViewProvider =
        DoubleCheck.provider(AddNumberModule_ProvideViewFactory.create(builder.addNumberModule));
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
    this.provideBlackListWrapperProvider =
        new Factory<BlackListWrapper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BlackListWrapper get() {
            return Preconditions.checkNotNull(
                appComponent.provideBlackListWrapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter provider is not wrapped in DoubleCheck, so the presenter is not cached here,
    // though its model and view come from the cached providers.
    this.addNumberPresenterProvider =
        AddNumberPresenter_Factory.create(
            MembersInjectors.<AddNumberPresenter>noOp(),
            provideModelProvider,
            provideViewProvider,
            provideContextProvider,
            provideBlackListWrapperProvider,
            provideBlackAndWhiteListProvider);
    // The activity's injector holds the presenter provider and draws from it each time inject
    // runs.
    this.addContactByNumberActivityMembersInjector =
        AddContactByNumberActivity_MembersInjector.create(addNumberPresenterProvider);
  }

  @Override
  public void inject(AddContactByNumberActivity activity) {
    // Sets the activity's injectable fields from the providers wired in initialize.
    addContactByNumberActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddNumberModule addNumberModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing part. Neither the module nor
     * AppComponent has a default here.
     */
    public AddNumberComponent build() {
      if (addNumberModule == null) {
        throw new IllegalStateException(AddNumberModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddNumberComponent(this);
    }

    /**
     * A null argument is rejected at once, so build's null checks only catch setters that were
     * never called.
     */
    public Builder addNumberModule(AddNumberModule addNumberModule) {
      this.addNumberModule = Preconditions.checkNotNull(addNumberModule);
      return this;
    }

    /**
     * Same immediate null rejection as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
