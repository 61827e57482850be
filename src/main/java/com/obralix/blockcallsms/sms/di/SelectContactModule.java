/*
 * Supplies SelectContactActivity's view and binds SelectContactModel as the contract's Model, each
 * once per activity-scoped component.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.sms.mvp.contract.SelectContactContract;
import com.obralix.blockcallsms.sms.mvp.model.SelectContactModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectContactModule {
    private SelectContactContract.View view;

    public SelectContactModule(SelectContactContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SelectContactContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public SelectContactContract.Model provideModel(SelectContactModel model) {
        return model;
    }
}
