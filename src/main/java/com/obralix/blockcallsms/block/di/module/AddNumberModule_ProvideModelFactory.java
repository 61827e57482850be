/*
 * Dagger factory that yields AddNumberContract.Model by asking modelProvider for an AddNumberModel
 * and passing it through AddNumberModule.provideModel.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.mvp.contract.AddNumberContract;
import com.obralix.blockcallsms.block.mvp.model.AddNumberModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddNumberModule_ProvideModelFactory implements Factory<AddNumberContract.Model> {
    private final AddNumberModule module;

    private final Provider<AddNumberModel> modelProvider;

    public AddNumberModule_ProvideModelFactory(
            AddNumberModule module, Provider<AddNumberModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AddNumberContract.Model get() {
        // The model is fetched on every call because this factory holds no instance. A null from
        // provideModel throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for component wiring, equivalent to calling the constructor.
     */
    public static Factory<AddNumberContract.Model> create(
            AddNumberModule module, Provider<AddNumberModel> modelProvider) {
        return new AddNumberModule_ProvideModelFactory(module, modelProvider);
    }
}
