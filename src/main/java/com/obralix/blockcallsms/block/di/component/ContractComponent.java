/*
 * Declares an activity-scoped Dagger component for ContactActivity, built from ContactModule and
 * AppComponent. Besides injecting the activity, it lets callers read the black/white list DAO, the
 * Context and the RxErrorHandler straight from the component through its provision methods.
 */
package com.obralix.blockcallsms.block.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.di.module.ContactModule;
import com.obralix.blockcallsms.block.mvp.ui.ContactActivity;

import dagger.Component;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
@Component(modules = ContactModule.class, dependencies = AppComponent.class)
public interface ContractComponent {
   void inject(ContactActivity activity);

   BlackAndWhiteDAO provideBlackAndWhiteList();

   Context provideContext();

   RxErrorHandler rxErrorHandler();
}
