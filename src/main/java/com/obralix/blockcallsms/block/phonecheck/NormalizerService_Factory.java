/*
 * Supplies NormalizerService instances, pulling a Context from the held provider each time one is
 * requested.
 */
package com.obralix.blockcallsms.block.phonecheck;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalizerService_Factory implements Factory<NormalizerService> {
  private final Provider<Context> contextProvider;

  public NormalizerService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NormalizerService get() {
    // Each call builds a new service, so the constructor's sample-number parse runs again, and a
    // parse failure surfaces here as a RuntimeException.
    return new NormalizerService(contextProvider.get());
  }

  public static Factory<NormalizerService> create(Provider<Context> contextProvider) {
    return new NormalizerService_Factory(contextProvider);
  }
}
