/*
 * Declares the activity-scoped injection entry point for the splash screen, combining
 * SplashModule's bindings with what AppComponent exposes; its single method fills a
 * SplashActivity's members.
 */
package com.obralix.blockcallsms.splash.di.component;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.splash.di.module.SplashModule;
import com.obralix.blockcallsms.splash.ui.SplashActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = {
        AppComponent.class})
public interface SplashComponent {
    void inject(SplashActivity activity);
}
