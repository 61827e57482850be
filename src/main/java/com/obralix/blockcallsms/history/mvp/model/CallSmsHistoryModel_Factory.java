/*
 * Builds CallSmsHistoryModel for Dagger. Each get asks the three providers for the context and the
 * two DAOs, constructs a new model with them, and then runs the members injector over it. Whether
 * the dependencies are shared or new depends on the providers, but the model itself is new on
 * every get.
 */
package com.obralix.blockcallsms.history.mvp.model;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CallSmsHistoryModel_Factory implements Factory<CallSmsHistoryModel> {
  private final MembersInjector<CallSmsHistoryModel> callSmsHistoryModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  public CallSmsHistoryModel_Factory(
      MembersInjector<CallSmsHistoryModel> callSmsHistoryModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.callSmsHistoryModelMembersInjector = callSmsHistoryModelMembersInjector;
    this.contextProvider = contextProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public CallSmsHistoryModel get() {
    // Construction comes first, so the constructor arguments are stored before member injection
    // runs on the finished object.
    return MembersInjectors.injectMembers(
        callSmsHistoryModelMembersInjector,
        new CallSmsHistoryModel(
            contextProvider.get(), blackAndWhiteDAOProvider.get(), contentProvideDAOProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments in a new factory; no provider is called
   * until get runs.
   */
  public static Factory<CallSmsHistoryModel> create(
      MembersInjector<CallSmsHistoryModel> callSmsHistoryModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new CallSmsHistoryModel_Factory(
        callSmsHistoryModelMembersInjector,
        contextProvider,
        blackAndWhiteDAOProvider,
        contentProvideDAOProvider);
  }
}
