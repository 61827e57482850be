/*
 * Dagger module for the block fragment that returns a stored view and binds BlockContract.Model to
 * BlockModel under fragment scope.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.block.mvp.contract.BlockContract;
import com.obralix.blockcallsms.block.mvp.model.BlockModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BlockModule {
    BlockContract.View view;

    /**
     * Leaves view null, so provideView returns null for modules built this way.
     */
    public BlockModule(){}

    public BlockModule(BlockContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public BlockContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    public BlockContract.Model provideModel(BlockModel model) {
        return model;
    }
}
