/*
 * Declares the activity-scoped Dagger component for SmsDetailActivity, combining SmsDetailModule
 * with what AppComponent exposes.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = SmsDetailModule.class,
        dependencies = AppComponent.class
)
public interface SmsDetailComponent{
    /**
     * Fills the activity's injectable members.
     */
    void inject(SmsDetailActivity activity);
}
