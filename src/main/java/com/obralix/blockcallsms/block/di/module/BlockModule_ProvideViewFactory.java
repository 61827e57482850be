/*
 * Hands the Block tab's view to the Dagger graph by asking BlockModule for it each time get runs.
 * A null view fails here, at injection time, instead of being passed on.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.mvp.contract.BlockContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockModule_ProvideViewFactory implements Factory<BlockContract.View> {
    private final BlockModule module;

    public BlockModule_ProvideViewFactory(BlockModule module) {
        this.module = module;
    }

    @Override
    public BlockContract.View get() {
        // When provideView returns null, Preconditions.checkNotNull throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlockContract.View> create(BlockModule module) {
        return new BlockModule_ProvideViewFactory(module);
    }

    /** Proxies {@link BlockModule#provideView()}. */
    public static BlockContract.View proxyProvideView(BlockModule instance) {
        // This calls the module directly, without the null check that get applies.
        return instance.provideView();
    }
}
