/*
 * Dagger factory that builds AddNumberModel with a DAO from its provider and then runs the members
 * injector on it.
 */
package com.obralix.blockcallsms.block.mvp.model;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddNumberModel_Factory implements Factory<AddNumberModel> {
  private final MembersInjector<AddNumberModel> addNumberModelMembersInjector;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  public AddNumberModel_Factory(
      MembersInjector<AddNumberModel> addNumberModelMembersInjector,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider) {
    this.addNumberModelMembersInjector = addNumberModelMembersInjector;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
  }

  @Override
  public AddNumberModel get() {
    // Each get() builds a new model from a fresh provider lookup; member injection happens after
    // construction, so injected members are not set while the constructor runs.
    return MembersInjectors.injectMembers(
        addNumberModelMembersInjector, new AddNumberModel(blackAndWhiteDAOProvider.get()));
  }

  /**
   * Static entry point for the generated component; it only stores both arguments.
   */
  public static Factory<AddNumberModel> create(
      MembersInjector<AddNumberModel> addNumberModelMembersInjector,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider) {
    return new AddNumberModel_Factory(addNumberModelMembersInjector, blackAndWhiteDAOProvider);
  }
}
