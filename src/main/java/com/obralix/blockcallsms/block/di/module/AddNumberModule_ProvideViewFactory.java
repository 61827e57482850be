/*
 * Dagger factory that hands out the AddNumberContract.View held by AddNumberModule. get asks the
 * module on each call and checks the result for null, while the static proxyProvideView calls the
 * module directly without that check.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.mvp.contract.AddNumberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddNumberModule_ProvideViewFactory implements Factory<AddNumberContract.View> {
    private final AddNumberModule module;

    public AddNumberModule_ProvideViewFactory(AddNumberModule module) {
        this.module = module;
    }

    @Override
    public AddNumberContract.View get() {
        // A null from provideView throws NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddNumberContract.View> create(AddNumberModule module) {
        return new AddNumberModule_ProvideViewFactory(module);
    }

    /** Proxies {@link AddNumberModule#provideView()}. */
    public static AddNumberContract.View proxyProvideView(AddNumberModule instance) {
        return instance.provideView();
    }
}
