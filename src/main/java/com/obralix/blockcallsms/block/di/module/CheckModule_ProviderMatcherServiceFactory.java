package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.phonecheck.MatcherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for MatcherService. It has no dependencies, so get() only calls the module.
 */
public final class CheckModule_ProviderMatcherServiceFactory implements Factory<MatcherService> {
  private final CheckModule module;

  public CheckModule_ProviderMatcherServiceFactory(CheckModule module) {
    this.module = module;
  }

  @Override
  public MatcherService get() {
    // Each get() calls provideMatcherService again, and a null result fails immediately.
    return Preconditions.checkNotNull(
        module.provideMatcherService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatcherService> create(CheckModule module) {
    return new CheckModule_ProviderMatcherServiceFactory(module);
  }

  /** Proxies {@link CheckModule#provideMatcherService()}. */
  public static MatcherService proxyProviderMatcherService(CheckModule instance) {
    // No null check on this path.
    return instance.provideMatcherService();
  }
}
