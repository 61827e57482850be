/*
 * Supplies EndCallService by passing the Context from its Provider to
 * CheckModule.provideEndCallService on each get() and throwing if the result is null. create is a
 * static alias for the constructor. The proxy calls the module method directly without that check.
 */
package com.obralix.blockcallsms.block.di.module;

import android.content.Context;

import com.obralix.blockcallsms.block.phonecheck.EndCallService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideEndCallServiceFactory implements Factory<EndCallService> {
  private final CheckModule module;

  /**
   * Asked anew on every get(), so no Context is retained by this factory between calls.
   */
  private final Provider<Context> contextProvider;

  public CheckModule_ProvideEndCallServiceFactory(
      CheckModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EndCallService get() {
    // A null from provideEndCallService raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideEndCallService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EndCallService> create(
      CheckModule module, Provider<Context> contextProvider) {
    return new CheckModule_ProvideEndCallServiceFactory(module, contextProvider);
  }

  /** Proxies {@link CheckModule#provideEndCallService(Context)}. */
  public static EndCallService proxyProvideEndCallService(CheckModule instance, Context context) {
    return instance.provideEndCallService(context);
  }
}
