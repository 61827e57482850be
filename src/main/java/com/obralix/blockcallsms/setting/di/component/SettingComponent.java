package com.obralix.blockcallsms.setting.di.component;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.setting.di.module.SettingModule;
import com.obralix.blockcallsms.setting.mvp.ui.SettingFragment;

import dagger.Component;

/**
 * Fragment scoped: the view and model bindings live as long as the component built in
 * SettingFragment.setupFragmentComponent.
 */
@FragmentScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingFragment fragment);
}
