/*
 * Declares the fragment-scoped Dagger component for SmsFragment, built from SmsModule plus the
 * bindings AppComponent exposes.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.sms.ui.SmsFragment;

import dagger.Component;

@FragmentScope
@Component(
    modules = SmsModule.class,
    dependencies = AppComponent.class
)
public interface SmsComponent {
    /**
     * Fills the fragment's injectable members.
     */
    void inject(SmsFragment fragment);
}
