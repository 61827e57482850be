/*
 * Declares a fragment-scoped Dagger component that injects BlockFragment, using BlockModule
 * together with the bindings AppComponent exposes.
 */
package com.obralix.blockcallsms.block.di.component;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.block.di.module.BlockModule;
import com.obralix.blockcallsms.block.mvp.ui.BlockFragment;

import dagger.Component;

@FragmentScope
@Component(modules = BlockModule.class, dependencies = AppComponent.class)
public interface BlockComponent {
   void inject(BlockFragment fragment);
}
