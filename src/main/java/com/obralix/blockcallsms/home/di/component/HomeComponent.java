/*
 * Declares the activity-scoped component that injects MainActivity, drawing bindings from
 * HomeModule and from objects exposed by AppComponent.
 */
package com.obralix.blockcallsms.home.di.component;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.home.di.module.HomeModule;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
  void inject(MainActivity activity);
}
