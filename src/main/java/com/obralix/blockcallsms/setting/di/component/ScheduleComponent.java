package com.obralix.blockcallsms.setting.di.component;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.setting.di.module.ScheduleModule;
import com.obralix.blockcallsms.setting.mvp.ui.ScheduleActivity;

import dagger.Component;

/**
 * Activity scoped: the view and model bindings live as long as the component built in
 * ScheduleActivity.setupActivityComponent.
 */
@ActivityScope
@Component(modules = ScheduleModule.class, dependencies = AppComponent.class)
public interface ScheduleComponent {
    /**
     * Fills the activity's injected members. The component must have been built with both
     * ScheduleModule and AppComponent, which supplies the context.
     */
    void inject(ScheduleActivity activity);
}
