/*
 * Implements BlackAndWhiteListComponent. initialize builds a single provider chain: Context, the
 * black/white DAO, the content-provider DAO and the RxErrorHandler are read from AppComponent on
 * each get. The model is built from the first three and passed through the module's model binding,
 * and DoubleCheck caches both that binding and the module's view binding. The presenter is
 * assembled from model, view, Context and error handler. The blacklist-tab and whitelist-tab
 * injectors both draw on that one presenter provider, so tabs injected through the same component
 * instance share the cached model and view. The Builder demands both BlacklistModule and
 * AppComponent.
 */
package com.obralix.blockcallsms.block.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.di.module.BlacklistModule;
import com.obralix.blockcallsms.block.di.module.BlacklistModule_ProvideModelFactory;
import com.obralix.blockcallsms.block.di.module.BlacklistModule_ProvideViewFactory;
import com.obralix.blockcallsms.block.mvp.contract.BlackAndWhiteListContract;
import com.obralix.blockcallsms.block.mvp.model.BlackAndWhiteListModel;
import com.obralix.blockcallsms.block.mvp.model.BlackAndWhiteListModel_Factory;
import com.obralix.blockcallsms.block.mvp.presenter.BlackAndWhiteListPresenter;
import com.obralix.blockcallsms.block.mvp.presenter.BlackAndWhiteListPresenter_Factory;
import com.obralix.blockcallsms.block.mvp.ui.BlacklistFragmentTab;
import com.obralix.blockcallsms.block.mvp.ui.BlacklistFragmentTab_MembersInjector;
import com.obralix.blockcallsms.block.mvp.ui.WhitelistTab;
import com.obralix.blockcallsms.block.mvp.ui.WhitelistTab_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBlackAndWhiteListComponent implements BlackAndWhiteListComponent {
  private Provider<Context> provideContextProvider;

  private Provider<BlackAndWhiteDAO> provideBlackAndWhiteListProvider;

  private Provider<ContentProvideDAO> contentProviderProvider;

  private Provider<BlackAndWhiteListModel> blackAndWhiteListModelProvider;

  private Provider<BlackAndWhiteListContract.Model> provideModelProvider;

  private Provider<BlackAndWhiteListContract.View> provideViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<BlackAndWhiteListPresenter> blackAndWhiteListPresenterProvider;

  private MembersInjector<BlacklistFragmentTab> blacklistFragmentTabMembersInjector;

  private MembersInjector<WhitelistTab> whitelistTabMembersInjector;

  /**
   * Private constructor: only Builder.build reaches it, after both required parts are checked.
   */
  private DaggerBlackAndWhiteListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The three AppComponent-backed providers come
   * before the model factory that takes them, the model and view bindings come before the
   * presenter, and the presenter comes before both tab injectors. A field assigned later would
   * still be null when an earlier factory receives it.
   */
  private void initialize(final Builder builder) {
    // Like the other AppComponent-backed providers below, this one calls AppComponent on every get
    // and turns a null return into a NullPointerException carrying the given message.
    this.provideContextProvider =
        new Factory<Context>() {
          // Captured when the provider is created, so later builder changes do not affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.provideContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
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
    // Reads the ContentProvideDAO through AppComponent.contentProvider(). Unlike the two providers
    // above, it is consumed only by the model factory.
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
    // The model factory receives Context and both DAOs, and its no-op members injector injects no
    // fields into the model.
    this.blackAndWhiteListModelProvider =
        BlackAndWhiteListModel_Factory.create(
            MembersInjectors.<BlackAndWhiteListModel>noOp(),
            provideContextProvider,
            provideBlackAndWhiteListProvider,
            contentProviderProvider);
    // DoubleCheck keeps the first model produced. When both tabs are injected from the same
    // component instance, they see the same model object.
    this.provideModelProvider =
        DoubleCheck.provider(
            BlacklistModule_ProvideModelFactory.create(
                builder.blacklistModule, blackAndWhiteListModelProvider));
    // A single cached view is passed to every presenter this component builds, whichever tab is
    // being injected.
    this.provideViewProvider =
        DoubleCheck.provider(BlacklistModule_ProvideViewFactory.create(builder.blacklistModule));
    // The error handler is fetched from AppComponent on each get and is used only by the
    // presenter.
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
    // The presenter is not cached here. It receives Context and the error handler rather than
    // either DAO, which reach it only through the model.
    this.blackAndWhiteListPresenterProvider =
        BlackAndWhiteListPresenter_Factory.create(
            MembersInjectors.<BlackAndWhiteListPresenter>noOp(),
            provideModelProvider,
            provideViewProvider,
            provideContextProvider,
            rxErrorHandlerProvider);
    // Both tab injectors are handed the same presenter provider, so the presenter's inputs do not
    // depend on which tab is injected.
    this.blacklistFragmentTabMembersInjector =
        BlacklistFragmentTab_MembersInjector.create(blackAndWhiteListPresenterProvider);
    this.whitelistTabMembersInjector =
        WhitelistTab_MembersInjector.create(blackAndWhiteListPresenterProvider);
  }

  @Override
  public void inject(BlacklistFragmentTab fragment) {
    // Fills the blacklist tab's injectable fields from the presenter provider.
    blacklistFragmentTabMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WhitelistTab whitelistTab) {
    // Fills the whitelist tab's injectable fields from the same presenter provider used for the
    // blacklist tab.
    whitelistTabMembersInjector.injectMembers(whitelistTab);
  }

  public static final class Builder {
    private BlacklistModule blacklistModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever required part was never set. BlacklistModule
     * has no fallback.
     */
    public BlackAndWhiteListComponent build() {
      if (blacklistModule == null) {
        throw new IllegalStateException(BlacklistModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlackAndWhiteListComponent(this);
    }

    /**
     * Rejects null immediately, so build only sees a null when the setter was never called.
     */
    public Builder blacklistModule(BlacklistModule blacklistModule) {
      this.blacklistModule = Preconditions.checkNotNull(blacklistModule);
      return this;
    }

    /**
     * Same immediate null rejection for AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
