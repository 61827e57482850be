/*
 * Declares a fragment-scoped Dagger component that depends on AppComponent and HistoryModule, with
 * one inject method for HistoryFragment.
 */
package com.obralix.blockcallsms.history.di.component;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.history.di.module.HistoryModule;
import com.obralix.blockcallsms.history.mvp.ui.HistoryFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = HistoryModule.class)
public interface HistoryComponent {

    void inject(HistoryFragment fragment);
}
