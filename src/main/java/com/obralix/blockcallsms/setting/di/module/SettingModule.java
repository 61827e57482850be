package com.obralix.blockcallsms.setting.di.module;

import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.setting.mvp.contract.SettingContract;
import com.obralix.blockcallsms.setting.mvp.model.SettingModel;

import dagger.Provides;

/**
 * Module which provides the view and model of the settings tab
 */
@dagger.Module
public class SettingModule {
    /**
     * Held for the module's lifetime and returned as is by provideSettingView.
     */
    SettingContract.View view;

    /**
     * Construct this module
     * @param view View
     */
    public SettingModule(SettingContract.View view) {
        // The view is stored as given. A null view is caught only when provideSettingView is first
        // asked for it, by the null check in its factory.
        this.view = view;
    }

    /**
     * Provides the view passed to this module
     * @return SettingContract.View
     */
    @FragmentScope
    @Provides
    SettingContract.View provideSettingView() {
        return view;
    }

    /**
     * Provides the model, bound to its SettingModel implementation
     * @param model the SettingModel instance
     * @return SettingContract.Model
     */
    @FragmentScope
    @Provides
    SettingContract.Model provideSettingModel(SettingModel model) {
        // Binds the interface to SettingModel, so callers depend only on SettingContract.Model.
        // @FragmentScope keeps one instance for each component.
        return model;
    }
}
