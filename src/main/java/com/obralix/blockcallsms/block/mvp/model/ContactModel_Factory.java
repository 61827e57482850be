/*
 * Builds ContactModel instances for Dagger. get() takes a BlackAndWhiteDAO from the provider,
 * constructs the model with it, and then runs the members injector over the new instance.
 */
package com.obralix.blockcallsms.block.mvp.model;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactModel_Factory implements Factory<ContactModel> {
  private final MembersInjector<ContactModel> contactModelMembersInjector;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  public ContactModel_Factory(
      MembersInjector<ContactModel> contactModelMembersInjector,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider) {
    this.contactModelMembersInjector = contactModelMembersInjector;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
  }

  @Override
  public ContactModel get() {
    // Nothing is cached here: each call constructs a new ContactModel and asks the provider for a
    // DAO again.
    return MembersInjectors.injectMembers(
        contactModelMembersInjector, new ContactModel(blackAndWhiteDAOProvider.get()));
  }

  /**
   * Static entry point that only wraps both dependencies in a new factory.
   */
  public static Factory<ContactModel> create(
      MembersInjector<ContactModel> contactModelMembersInjector,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider) {
    return new ContactModel_Factory(contactModelMembersInjector, blackAndWhiteDAOProvider);
  }
}
