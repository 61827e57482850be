package com.obralix.blockcallsms.home.di.module;

import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.home.mvp.contract.HomeContact;
import com.obralix.blockcallsms.home.mvp.model.HomeModel;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the main screen's view for the provider methods and binds the home model to its
 * contract; one module per view.
 */
@Module
public class HomeModule {
    /**
     * Set once by the constructor. Each component built with this module returns the same view.
     */
    private HomeContact.View view;

    public HomeModule(HomeContact.View view) {
        this.view = view;
    }

    /**
     * Activity scoped, so the component keeps the first result for its lifetime.
     */
    @ActivityScope
    @Provides
    public HomeContact.View provideHomeView() {
        return this.view;
    }

    /**
     * Exposes the concrete home model as the contract model.
     */
    @ActivityScope
    @Provides
    public HomeContact.Model provideHomeModel(HomeModel model) {
        // Dagger must be able to build HomeModel itself, so it needs an injectable constructor.
        return model;
    }
}
