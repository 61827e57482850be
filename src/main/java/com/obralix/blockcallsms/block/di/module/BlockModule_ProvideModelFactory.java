/*
 * Wraps BlockModule.provideModel as a Dagger Factory, so a component can request
 * BlockContract.Model and receive the BlockModel supplied by modelProvider.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.mvp.contract.BlockContract;
import com.obralix.blockcallsms.block.mvp.model.BlockModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that calls BlockModule.provideModel using a model from the given provider.
 */
public final class BlockModule_ProvideModelFactory implements Factory<BlockContract.Model> {
    private final BlockModule module;

    private final Provider<BlockModel> modelProvider;

    public BlockModule_ProvideModelFactory(
            BlockModule module, Provider<BlockModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BlockContract.Model get() {
        // Holds no instance, so each get() asks modelProvider again. A null from provideModel
        // raises NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation hook for component wiring that behaves like the public constructor.
     */
    public static Factory<BlockContract.Model> create(
            BlockModule module, Provider<BlockModel> modelProvider) {
        return new BlockModule_ProvideModelFactory(module, modelProvider);
    }
}
