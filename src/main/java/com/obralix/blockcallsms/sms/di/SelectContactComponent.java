/*
 * Declares the activity-scoped Dagger component for SelectContactActivity, combining
 * SelectContactModule with the bindings exposed by AppComponent.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.sms.ui.SelectContactActivity;

import dagger.Component;

@ActivityScope
@Component(
    modules = SelectContactModule.class,
    dependencies = AppComponent.class
)
public interface SelectContactComponent {
    /**
     * Fills the activity's injectable members.
     */
    void inject(SelectContactActivity activity);
}
