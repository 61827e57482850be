/*
 * Builds a new ContentProvideDAOImpl on each get call from a Context and a NormalizerService taken
 * from their providers. Unlike BlackAndWhiteDAOImpl_Factory it has no members injector, so only
 * constructor injection takes place.
 */
package com.obralix.blockcallsms.block.db;

import android.content.Context;

import com.obralix.blockcallsms.block.phonecheck.NormalizerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentProvideDAOImpl_Factory implements Factory<ContentProvideDAOImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  public ContentProvideDAOImpl_Factory(
      Provider<Context> contextProvider,
      Provider<NormalizerService> normalizerServiceProvider) {
    this.contextProvider = contextProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
  }

  @Override
  public ContentProvideDAOImpl get() {
    // Each call asks both providers again, and this factory keeps nothing between calls.
    return new ContentProvideDAOImpl(contextProvider.get(), normalizerServiceProvider.get());
  }

  public static Factory<ContentProvideDAOImpl> create(
      Provider<Context> contextProvider,
      Provider<NormalizerService> normalizerServiceProvider) {
    return new ContentProvideDAOImpl_Factory(contextProvider, normalizerServiceProvider);
  }
}
