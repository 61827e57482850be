package com.obralix.blockcallsms.setting.di.module;

import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.setting.mvp.contract.ScheduleContract;
import com.obralix.blockcallsms.setting.mvp.model.ScheduleModel;

import dagger.Provides;

/**
 * Module which provides the view and model of the schedule screen
 */
@dagger.Module
public class ScheduleModule {
    /**
     * Held for the module's lifetime and returned as is by provideScheduleView.
     */
    ScheduleContract.View view;

    /**
     * Construct this module
     * @param view View
     */
    public ScheduleModule(ScheduleContract.View view) {
        // The view is stored as given. A null view is caught only when provideScheduleView is
        // first asked for it, by the null check in its factory.
        this.view = view;
    }

    /**
     * Provides the view passed to this module
     * @return ScheduleContract.View
     */
    @ActivityScope
    @Provides
    ScheduleContract.View provideScheduleView() {
        return view;
    }

    /**
     * Provides the model, bound to its ScheduleModel implementation
     * @param model the ScheduleModel instance
     * @return ScheduleContract.Model
     */
    @ActivityScope
    @Provides
    ScheduleContract.Model provideScheduleModel(ScheduleModel model) {
        // Binds the interface to ScheduleModel, so callers depend only on ScheduleContract.Model.
        // @ActivityScope keeps one instance for each component.
        return model;
    }
}
