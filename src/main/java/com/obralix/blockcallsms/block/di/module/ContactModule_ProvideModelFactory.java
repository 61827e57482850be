/*
 * Supplies ContactContract.Model by resolving a ContactModel from its Provider and passing it
 * through ContactModule.provideModel. That method returns its argument, so the result is the
 * ContactModel itself. get() repeats this on each call.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.mvp.contract.ContactContract;
import com.obralix.blockcallsms.block.mvp.model.ContactModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactModule_ProvideModelFactory
    implements Factory<ContactContract.Model> {
  private final ContactModule module;

  private final Provider<ContactModel> modelProvider;

  public ContactModule_ProvideModelFactory(
      ContactModule module, Provider<ContactModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContactContract.Model get() {
    // A null ContactModel would come back from provideModel as null, and checkNotNull then throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactContract.Model> create(
      ContactModule module, Provider<ContactModel> modelProvider) {
    return new ContactModule_ProvideModelFactory(module, modelProvider);
  }
}
