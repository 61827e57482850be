/*
 * Supplies NormalizerService by passing the Context from its Provider to
 * CheckModule.provideNormalizerService on each get() and throwing if the result is null. The
 * checker and BlockWrapper factories in this package all take a NormalizerService Provider. create
 * mirrors the constructor, and the proxy skips the null check.
 */
package com.obralix.blockcallsms.block.di.module;

import android.content.Context;

import com.obralix.blockcallsms.block.phonecheck.NormalizerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideNormalizerServiceFactory
    implements Factory<NormalizerService> {
  private final CheckModule module;

  /**
   * Resolved at each get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  public CheckModule_ProvideNormalizerServiceFactory(
      CheckModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NormalizerService get() {
    // Throws NullPointerException with the message below if the module yields null.
    return Preconditions.checkNotNull(
        module.provideNormalizerService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NormalizerService> create(
      CheckModule module, Provider<Context> contextProvider) {
    return new CheckModule_ProvideNormalizerServiceFactory(module, contextProvider);
  }

  /** Proxies {@link CheckModule#provideNormalizerService(Context)}. */
  public static NormalizerService proxyProvideNormalizerService(
      CheckModule instance, Context context) {
    return instance.provideNormalizerService(context);
  }
}
