/*
 * Lets a component request BlackAndWhiteListContract.Model: the component builds this factory
 * through create, and each get() resolves a BlackAndWhiteListModel and returns it typed as the
 * contract's Model.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.mvp.contract.BlackAndWhiteListContract;
import com.obralix.blockcallsms.block.mvp.model.BlackAndWhiteListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that calls BlacklistModule.provideModel, passing a model from the given provider.
 */
public final class BlacklistModule_ProvideModelFactory
        implements Factory<BlackAndWhiteListContract.Model> {
    private final BlacklistModule module;

    private final Provider<BlackAndWhiteListModel> modelProvider;

    public BlacklistModule_ProvideModelFactory(
            BlacklistModule module, Provider<BlackAndWhiteListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BlackAndWhiteListContract.Model get() {
        // This factory keeps no instance, so modelProvider.get() and provideModel run on every
        // call. A null result throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlackAndWhiteListContract.Model> create(
            BlacklistModule module, Provider<BlackAndWhiteListModel> modelProvider) {
        return new BlacklistModule_ProvideModelFactory(module, modelProvider);
    }
}
