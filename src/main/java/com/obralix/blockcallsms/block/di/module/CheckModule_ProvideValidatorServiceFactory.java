/*
 * Supplies ValidatorService by passing the Context from its Provider to
 * CheckModule.provideValidatorService on every get() and throwing if the result is null. create is
 * a static alias for the constructor. proxyProvideValidatorService calls the module method
 * directly with no null check.
 */
package com.obralix.blockcallsms.block.di.module;

import android.content.Context;

import com.obralix.blockcallsms.block.phonecheck.ValidatorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideValidatorServiceFactory
    implements Factory<ValidatorService> {
  private final CheckModule module;

  /**
   * Resolved once per get(), so no Context reference is cached beyond the Provider itself.
   */
  private final Provider<Context> contextProvider;

  public CheckModule_ProvideValidatorServiceFactory(
      CheckModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValidatorService get() {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideValidatorService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ValidatorService> create(
      CheckModule module, Provider<Context> contextProvider) {
    return new CheckModule_ProvideValidatorServiceFactory(module, contextProvider);
  }

  /** Proxies {@link CheckModule#provideValidatorService(Context)}. */
  public static ValidatorService proxyProvideValidatorService(
      CheckModule instance, Context context) {
    return instance.provideValidatorService(context);
  }
}
