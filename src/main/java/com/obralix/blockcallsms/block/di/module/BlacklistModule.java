/*
 * Dagger module for the black and white list fragment: it returns the view given to its
 * constructor and binds BlackAndWhiteListContract.Model to the injected BlackAndWhiteListModel,
 * both under fragment scope.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.block.mvp.contract.BlackAndWhiteListContract;
import com.obralix.blockcallsms.block.mvp.model.BlackAndWhiteListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BlacklistModule {
    BlackAndWhiteListContract.View view;

    public BlacklistModule(BlackAndWhiteListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public BlackAndWhiteListContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    public BlackAndWhiteListContract.Model provideModel(BlackAndWhiteListModel model) {
        return model;
    }
}
