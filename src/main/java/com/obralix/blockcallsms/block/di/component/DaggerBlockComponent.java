/*
 * Implements BlockComponent with the same wiring shape as the list components. Context, the
 * black/white DAO, the content-provider DAO and the RxErrorHandler come from AppComponent on each
 * get. BlockModel is built from the first three, and DoubleCheck caches the module's model and
 * view bindings. The presenter is assembled from model, view, error handler and Context, and
 * BlockFragment's injector draws from it. Unlike the other builders, this one replaces a missing
 * BlockModule with a new default instance at build, while AppComponent stays mandatory.
 */
package com.obralix.blockcallsms.block.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.di.module.BlockModule;
import com.obralix.blockcallsms.block.di.module.BlockModule_ProvideModelFactory;
import com.obralix.blockcallsms.block.di.module.BlockModule_ProvideViewFactory;
import com.obralix.blockcallsms.block.mvp.contract.BlockContract;
import com.obralix.blockcallsms.block.mvp.model.BlockModel;
import com.obralix.blockcallsms.block.mvp.model.BlockModel_Factory;
import com.obralix.blockcallsms.block.mvp.presenter.BlockPresenter;
import com.obralix.blockcallsms.block.mvp.presenter.BlockPresenter_Factory;
import com.obralix.blockcallsms.block.mvp.ui.BlockFragment;
import com.obralix.blockcallsms.block.mvp.ui.BlockFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBlockComponent implements BlockComponent {
  private Provider<Context> provideContextProvider;

  private Provider<BlackAndWhiteDAO> provideBlackAndWhiteListProvider;

  private Provider<ContentProvideDAO> contentProviderProvider;

  private Provider<BlockModel> blockModelProvider;

  private Provider<BlockContract.Model> provideModelProvider;

  private Provider<BlockContract.View> provideViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<BlockPresenter> blockPresenterProvider;

  private MembersInjector<BlockFragment> blockFragmentMembersInjector;

  /**
   * Private constructor: only Builder.build reaches it, after a module is ensured and AppComponent
   * is checked.
   */
  private DaggerBlockComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: the AppComponent-backed providers before the model, the
   * model before its cached binding, and everything before the presenter and the fragment
   * injector. Reordering would pass still-null fields into the factories.
   */
  private void initialize(final Builder builder) {
    // Calls AppComponent on every get and throws a NullPointerException if it returns null. The
    // DAO, content-provider and error-handler providers below behave the same way.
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
    // fields into it.
    this.blockModelProvider =
        BlockModel_Factory.create(
            MembersInjectors.<BlockModel>noOp(),
            provideContextProvider,
            provideBlackAndWhiteListProvider,
            contentProviderProvider);
    // DoubleCheck keeps the first model, so all presenters from this component instance share it.
    this.provideModelProvider =
        DoubleCheck.provider(
            BlockModule_ProvideModelFactory.create(builder.blockModule, blockModelProvider));
    // When build supplied the default module, this view binding comes from that no-argument
    // BlockModule instance. DoubleCheck caches whatever it first returns.
    this.provideViewProvider = DoubleCheck.provider(BlockModule_ProvideViewFactory.create(builder.blockModule));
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
    // Arguments are positional and follow BlockPresenter_Factory.create's parameters, with the
    // error handler placed before the Context, unlike the list component. The presenter itself is
    // not cached here.
    this.blockPresenterProvider =
        BlockPresenter_Factory.create(
            MembersInjectors.<BlockPresenter>noOp(),
            provideModelProvider,
            provideViewProvider,
            rxErrorHandlerProvider,
            provideContextProvider);
    // The fragment's injector holds the presenter provider and draws from it when inject runs.
    this.blockFragmentMembersInjector = BlockFragment_MembersInjector.create(blockPresenterProvider);
  }

  @Override
  public void inject(BlockFragment fragment) {
    // Sets the fragment's injectable fields from the presenter provider.
    blockFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BlockModule blockModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().appComponent(app).build() succeeds using new BlockModule(), while
     * omitting appComponent throws IllegalStateException regardless of the module.
     */
    public BlockComponent build() {
      if (blockModule == null) {
        this.blockModule = new BlockModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlockComponent(this);
    }

    /**
     * A null module is rejected immediately. To get the default module, skip this setter rather
     * than passing null.
     */
    public Builder blockModule(BlockModule blockModule) {
      this.blockModule = Preconditions.checkNotNull(blockModule);
      return this;
    }

    /**
     * Rejects null at once. AppComponent has no default, so build fails if this setter is never
     * called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
