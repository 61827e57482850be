/*
 * Builds a ContactPresenter on demand from seven injected providers. The constructor only stores
 * them. Each get() call pulls fresh values from the six value providers and passes them to the
 * ContactPresenter constructor. It then runs the members injector on the new object and returns
 * it. get() keeps no reference to what it built, so every call yields a separate presenter unless
 * the caller keeps one, and create() is a static shortcut with the same argument order.
 */
package com.obralix.blockcallsms.block.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.mvp.contract.ContactContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactPresenter_Factory implements Factory<ContactPresenter> {

    /**
     * Applied to the presenter only after its constructor returns, so any injected members are set
     * once all constructor arguments are in place.
     */
    private final MembersInjector<ContactPresenter> contactPresenterMembersInjector;
    private final Provider<ContactContract.Model> modelProvider;
    private final Provider<ContactContract.View> rootViewProvider;

    /**
     * Providers for the presenter's remaining constructor arguments; none of them is called until
     * get() runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ContentProvideDAO> contentProvideDAOProvider;
    private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public ContactPresenter_Factory(MembersInjector<ContactPresenter> contactPresenterMembersInjector,
                                    Provider<ContactContract.Model> modelProvider,
                                    Provider<ContactContract.View> rootViewProvider,
                                    Provider<Context> contextProvider,
                                    Provider<ContentProvideDAO> contentProvideDAOProvider,
                                    Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
                                    Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.contactPresenterMembersInjector = contactPresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.contextProvider = contextProvider;
        this.contentProvideDAOProvider = contentProvideDAOProvider;
        this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public ContactPresenter get() {
        // The argument order is positional and must match ContactPresenter's constructor: model,
        // view, context, content provider DAO, black and white DAO, error handler. Each provider
        // is called once per presenter, from left to right, and injectMembers returns the same
        // presenter it was given.
        return MembersInjectors.injectMembers(contactPresenterMembersInjector, new ContactPresenter(modelProvider.get(), rootViewProvider.get(),
                contextProvider.get(),
                contentProvideDAOProvider.get(),
                blackAndWhiteDAOProvider.get(),
                rxErrorHandlerProvider.get()));
    }

    public static Factory<ContactPresenter> create(MembersInjector<ContactPresenter> contactPresenterMembersInjector,
                                                   Provider<ContactContract.Model> modelProvider,
                                                   Provider<ContactContract.View> rootViewProvider,
                                                   Provider<Context> contextProvider,
                                                   Provider<ContentProvideDAO> contentProvideDAOProvider,
                                                   Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
                                                   Provider<RxErrorHandler> rxErrorHandlerProvider) {
        // Returns the instance typed as Factory, so callers depend only on the interface and not
        // on this class.
        return new ContactPresenter_Factory(contactPresenterMembersInjector, modelProvider, rootViewProvider, contextProvider, contentProvideDAOProvider,
                blackAndWhiteDAOProvider, rxErrorHandlerProvider);
    }

}
