/*
 * Provides SmsDetailActivity's view and binds the concrete SmsDAOImpl and SmsDetailModel to their
 * interfaces, each at activity scope.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.db.SmsDAOImpl;
import com.obralix.blockcallsms.sms.mvp.contract.SmsDetailContract;
import com.obralix.blockcallsms.sms.mvp.model.SmsDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SmsDetailModule {
    private SmsDetailContract.View view;

    public SmsDetailModule(SmsDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SmsDetailContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public SmsDAO provideDao(SmsDAOImpl dao){
        return dao;
    }


    @ActivityScope
    @Provides
    public SmsDetailContract.Model provideModel(SmsDetailModel model) {
        return model;
    }
}
