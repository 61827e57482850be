/*
 * Supplies MatcherService by calling the argument-free CheckModule.provideMatcherService on each
 * get() and throwing if it returns null. Because the module method takes no arguments, this
 * factory holds only the module.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.phonecheck.MatcherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckModule_ProvideMatcherServiceFactory implements Factory<MatcherService> {
  private final CheckModule module;

  public CheckModule_ProvideMatcherServiceFactory(CheckModule module) {
    this.module = module;
  }

  @Override
  public MatcherService get() {
    // A null result raises NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideMatcherService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatcherService> create(CheckModule module) {
    return new CheckModule_ProvideMatcherServiceFactory(module);
  }

  /** Proxies {@link CheckModule#provideMatcherService()}. */
  public static MatcherService proxyProvideMatcherService(CheckModule instance) {
    return instance.provideMatcherService();
  }
}
