/*
 * Builds the dependency graph for the contact screen. The Builder collects a ContactModule and an
 * AppComponent, initialize wires providers in dependency order, and inject hands the presenter
 * provider to ContactActivity's members injector. Values owned by the app-level component
 * (context, both DAOs, error handler) come through small Factory adapters that ask the
 * AppComponent again on every get() and reject null. The model and view bindings from
 * ContactModule are wrapped in DoubleCheck, so each is created once per component instance. The
 * presenter factory draws on both kinds of provider, and three accessors re-export app-level
 * values through ContractComponent.
 */
package com.obralix.blockcallsms.block.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.di.module.ContactModule;
import com.obralix.blockcallsms.block.di.module.ContactModule_ProvideModelFactory;
import com.obralix.blockcallsms.block.di.module.ContactModule_ProvideViewFactory;
import com.obralix.blockcallsms.block.mvp.contract.ContactContract;
import com.obralix.blockcallsms.block.mvp.model.ContactModel;
import com.obralix.blockcallsms.block.mvp.model.ContactModel_Factory;
import com.obralix.blockcallsms.block.mvp.presenter.ContactPresenter;
import com.obralix.blockcallsms.block.mvp.presenter.ContactPresenter_Factory;
import com.obralix.blockcallsms.block.mvp.ui.ContactActivity;
import com.obralix.blockcallsms.block.mvp.ui.ContactActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerContractComponent implements ContractComponent {

    private Provider<BlackAndWhiteDAO> provideBlackAndWhiteListProvider;
    private Provider<ContactModel> contactModelProvider;
    /**
     * Memoized via DoubleCheck in initialize, so the contract Model resolves to one ContactModel
     * per component even though contactModelProvider itself is unwrapped.
     */
    private Provider<ContactContract.Model> provideModelProvider;
    private Provider<ContactContract.View> provideViewProvider;
    private Provider<Context> provideContextProvider;
    private Provider<ContentProvideDAO> contentProviderProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Not wrapped in DoubleCheck here, so whether each request yields a new presenter is decided
     * by ContactPresenter_Factory.
     */
    private Provider<ContactPresenter> contactPresenterProvider;
    private MembersInjector<ContactActivity> contactActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * dependencies are set.
     */
    private DaggerContractComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.provideBlackAndWhiteListProvider =
                new Factory<BlackAndWhiteDAO>() {
                    // Read once when the adapter is built, so the adapter keeps the AppComponent
                    // the builder held at initialize time.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BlackAndWhiteDAO get() {
                        // Nothing is cached here: every get() asks the AppComponent again, and a
                        // null answer throws NullPointerException with the message below.
                        return Preconditions.checkNotNull(
                                appComponent.provideBlackAndWhiteList(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // MembersInjectors.noOp means no field injection runs on the new ContactModel; only its
        // constructor dependency on the DAO provider is supplied.
        this.contactModelProvider =
                ContactModel_Factory.create(
                        MembersInjectors.<ContactModel>noOp(), provideBlackAndWhiteListProvider);
        this.provideModelProvider =
                DoubleCheck.provider(
                        ContactModule_ProvideModelFactory.create(
                                builder.contactModule, contactModelProvider));
        // The view comes from the ContactModule instance and is memoized, so every consumer in
        // this component sees the same view object.
        this.provideViewProvider =
                DoubleCheck.provider(
                        ContactModule_ProvideViewFactory.create(builder.contactModule));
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
        // All inputs are passed as providers rather than instances, so no value is fetched while
        // initialize runs.
        this.contactPresenterProvider =
                ContactPresenter_Factory.create(
                        MembersInjectors.<ContactPresenter>noOp(),
                        provideModelProvider,
                        provideViewProvider,
                        provideContextProvider,
                        contentProviderProvider,
                        provideBlackAndWhiteListProvider,
                        rxErrorHandlerProvider);
        // Wired last because it needs the finished presenter provider.
        this.contactActivityMembersInjector =
                ContactActivity_MembersInjector.create(contactPresenterProvider);
    }

    @Override
    public void inject(ContactActivity contactActivity) {
        // Each call goes through contactPresenterProvider to fill the activity's injected members.
        contactActivityMembersInjector.injectMembers(contactActivity);
    }

    @Override
    public Context provideContext() {
        // Delegates to the AppComponent on each call through the adapter factory, so a null from
        // the AppComponent surfaces here as NullPointerException.
        return provideContextProvider.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandlerProvider.get();
    }

    @Override
    public BlackAndWhiteDAO provideBlackAndWhiteList() {
        return provideBlackAndWhiteListProvider.get();
    }

    public static final class Builder {
        private ContactModule contactModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both dependencies are required. A missing one throws IllegalStateException whose message
         * is the type's canonical name followed by " must be set".
         */
        public ContractComponent build() {
            if (contactModule == null) {
                throw new IllegalStateException(ContactModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerContractComponent(this);
        }

        public Builder contactModule(ContactModule contactModule) {
            // Null is rejected at once with NullPointerException, so build's null checks only
            // catch setters that were never called.
            this.contactModule = Preconditions.checkNotNull(contactModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
