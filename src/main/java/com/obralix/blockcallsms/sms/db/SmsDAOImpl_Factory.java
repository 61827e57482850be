/*
 * Builds SmsDAOImpl instances for Dagger and holds one Provider per constructor argument. Each get
 * call asks all three providers for values and constructs a new SmsDAOImpl, so whether an instance
 * is reused depends on the providers and the component scope, not on this class.
 */
package com.obralix.blockcallsms.sms.db;

import android.content.Context;

import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsDAOImpl_Factory implements Factory<SmsDAOImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<ContentProvideDAO> contentProvideDAOProvider;
  private final Provider<NormalizerService> normalizerServiceProvider;

  public SmsDAOImpl_Factory(Provider<Context> contextProvider, Provider<ContentProvideDAO> contentProvideDAOProvider, Provider<NormalizerService> normalizerServiceProvider) {
    this.contextProvider = contextProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
  }

  @Override
  public SmsDAOImpl get() {
    return new SmsDAOImpl(contextProvider.get(), contentProvideDAOProvider.get(), normalizerServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the result as the Factory
   * interface type.
   */
  public static Factory<SmsDAOImpl> create(Provider<Context> contextProvider, Provider<ContentProvideDAO> contentProvideDAOProvider, Provider<NormalizerService> normalizerServiceProvider) {
    return new SmsDAOImpl_Factory(contextProvider, contentProvideDAOProvider, normalizerServiceProvider);
  }
}
