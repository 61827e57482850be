/*
 * Provides SmsFragment's view and binds SmsModel as SmsContract.Model, both at fragment scope
 * within SmsComponent.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.sms.mvp.contract.SmsContract;
import com.obralix.blockcallsms.sms.mvp.model.SmsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SmsModule {
    private SmsContract.View view;

    public SmsModule(SmsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public SmsContract.View provideView(){return this.view;}

    @FragmentScope
    @Provides
    public SmsContract.Model provideModel(SmsModel model){
        return model;
    }
}
