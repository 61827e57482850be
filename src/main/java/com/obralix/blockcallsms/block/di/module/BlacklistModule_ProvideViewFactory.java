/*
 * Supplies BlackAndWhiteListContract.View from BlacklistModule for Dagger injection. create wraps
 * a module in a new factory, and get asks that module for the view on every call and rejects null.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.mvp.contract.BlackAndWhiteListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlacklistModule_ProvideViewFactory implements Factory<BlackAndWhiteListContract.View> {
    private final BlacklistModule module;

    public BlacklistModule_ProvideViewFactory(BlacklistModule module) {
        this.module = module;
    }

    @Override
    public BlackAndWhiteListContract.View get() {
        // Preconditions.checkNotNull throws NullPointerException carrying this message if
        // provideView returns null; proxyProvideView below skips this check.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlackAndWhiteListContract.View> create(BlacklistModule module) {
        return new BlacklistModule_ProvideViewFactory(module);
    }

    /** Proxies {@link BlacklistModule#provideView()}. */
    public static BlackAndWhiteListContract.View proxyProvideView(BlacklistModule instance) {
        return instance.provideView();
    }
}
