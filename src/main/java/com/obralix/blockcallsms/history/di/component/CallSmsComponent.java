/*
 * Declares a fragment-scoped Dagger component that depends on AppComponent and uses CallSmsModule.
 * It injects the three history fragment types, CallHistory, SmsHistory and AllCallSmsFragment,
 * through overloaded inject methods.
 */
package com.obralix.blockcallsms.history.di.component;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.history.di.module.CallSmsModule;
import com.obralix.blockcallsms.history.mvp.ui.AllCallSmsFragment;
import com.obralix.blockcallsms.history.mvp.ui.CallHistory;
import com.obralix.blockcallsms.history.mvp.ui.SmsHistory;

import dagger.Component;

/**
 * Bindings marked with this scope are created once per component instance and then reused.
 */
@FragmentScope
@Component(modules = CallSmsModule.class,dependencies = AppComponent.class)
public interface CallSmsComponent {
    void inject(CallHistory fragment);

    void inject(SmsHistory fragment);

    void inject(AllCallSmsFragment fragment);
}
