/*
 * Supplies the splash bindings: it holds the view passed in at construction and exposes it, and it
 * maps the concrete SplashModel to the contract Model type, both scoped to the activity.
 */
package com.obralix.blockcallsms.splash.di.module;

import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.splash.mvp.contract.SplashContract;
import com.obralix.blockcallsms.splash.mvp.model.SplashModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    SplashContract.View view;

    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SplashContract.View provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    public SplashContract.Model provideSplashModel(SplashModel model){
        return model;
    }
}
