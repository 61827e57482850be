/*
 * Binds the contact screen's view and model for an activity-scoped component. The view comes in
 * through the constructor, and the model is a ContactModel injected elsewhere and exposed under
 * its contract interface.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.block.mvp.contract.ContactContract;
import com.obralix.blockcallsms.block.mvp.model.ContactModel;

import dagger.Provides;

@dagger.Module
public class ContactModule {
    /**
     * Set once in the constructor and returned unchanged by provideView.
     */
    ContactContract.View view;

    public ContactModule(ContactContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ContactContract.View provideView() {
        return view;
    }

    /**
     * Exposes the injected ContactModel as ContactContract.Model, so consumers depend only on the
     * contract.
     */
    @ActivityScope
    @Provides
    public ContactContract.Model provideModel(ContactModel model) {
        return model;
    }
}
