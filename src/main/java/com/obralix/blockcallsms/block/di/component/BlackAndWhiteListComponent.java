/*
 * Declares a fragment-scoped Dagger component that combines BlacklistModule with AppComponent's
 * bindings. One component type serves both the blacklist tab and the whitelist tab, so both tabs
 * are injected from the same bindings.
 */
package com.obralix.blockcallsms.block.di.component;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.block.di.module.BlacklistModule;
import com.obralix.blockcallsms.block.mvp.ui.BlacklistFragmentTab;
import com.obralix.blockcallsms.block.mvp.ui.WhitelistTab;

import dagger.Component;

@FragmentScope
@Component(modules = BlacklistModule.class, dependencies = AppComponent.class)
public interface BlackAndWhiteListComponent {
   void inject(BlacklistFragmentTab fragment);

   void inject(WhitelistTab whitelistTab);
}
