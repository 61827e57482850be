/*
 * Declares an activity-scoped Dagger component that builds its graph from AddNumberModule plus the
 * bindings AppComponent exposes, and fills the injectable fields of AddContactByNumberActivity.
 */
package com.obralix.blockcallsms.block.di.component;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.block.di.module.AddNumberModule;
import com.obralix.blockcallsms.block.mvp.ui.AddContactByNumberActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AddNumberModule.class, dependencies = AppComponent.class)
public interface AddNumberComponent {
   void inject(AddContactByNumberActivity activity);
}
