/*
 * Builds BlockPresenter instances for Dagger from one provider per constructor argument. On every
 * call, get pulls a fresh value from each provider and constructs a new presenter. It then passes
 * the presenter through the members injector before returning it, so field injection always runs
 * after the constructor.
 */
package com.obralix.blockcallsms.block.mvp.presenter;

import android.content.Context;

import com.obralix.blockcallsms.block.mvp.contract.BlockContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlockPresenter_Factory implements Factory<BlockPresenter> {
    /**
     * Applied to each new presenter in get, after construction.
     */
    private final MembersInjector<BlockPresenter> blockPresenterMembersInjector;

    private final Provider<BlockContract.Model> modelProvider;

    private final Provider<BlockContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Context> contextProvider;

    public BlockPresenter_Factory(
            MembersInjector<BlockPresenter> blockPresenterMembersInjector,
            Provider<BlockContract.Model> modelProvider,
            Provider<BlockContract.View> rootViewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Context> contextProvider) {
        this.blockPresenterMembersInjector = blockPresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BlockPresenter get() {
        // Each call yields a distinct presenter built from whatever the providers return at that
        // moment; any caching or scoping must come from whoever wraps this factory.
        return MembersInjectors.injectMembers(
                blockPresenterMembersInjector,
                new BlockPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        rxErrorHandlerProvider.get(),
                        contextProvider.get()));
    }

    /**
     * Equivalent to calling the constructor; the arguments are stored in the same order and are
     * not checked for null here.
     */
    public static Factory<BlockPresenter> create(
            MembersInjector<BlockPresenter> blockPresenterMembersInjector,
            Provider<BlockContract.Model> modelProvider,
            Provider<BlockContract.View> rootViewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Context> contextProvider) {
        return new BlockPresenter_Factory(
                blockPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                rxErrorHandlerProvider,
                contextProvider);
    }
}
