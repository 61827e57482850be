/*
 * Dagger module for the add-number screen: it supplies the view handed to its constructor and
 * binds the contract's Model to the injected AddNumberModel, both under activity scope.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.block.mvp.contract.AddNumberContract;
import com.obralix.blockcallsms.block.mvp.model.AddNumberModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AddNumberModule {
    AddNumberContract.View view;

    public AddNumberModule(AddNumberContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AddNumberContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public AddNumberContract.Model provideModel(AddNumberModel model) {
        return model;
    }
}
