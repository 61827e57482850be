/*
 * Builds a new MasterChecker each time get() is called. It resolves four checker providers and
 * passes them to the MasterChecker constructor, whose argument order fixes the order in which the
 * checkers are consulted.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterChecker_Factory implements Factory<MasterChecker> {
  private final Provider<BlackListChecker> blackListCheckerProvider;

  private final Provider<WhitelistChecker> whitelistCheckerProvider;

  private final Provider<WhiteAndContactChecker> whiteAndContactCheckerProvider;

  private final Provider<BlacklistAndUnknow> blacklistAndUnknowProvider;

  /**
   * Stores the providers only; no checker is created until get().
   */
  public MasterChecker_Factory(
      Provider<BlackListChecker> blackListCheckerProvider,
      Provider<WhitelistChecker> whitelistCheckerProvider,
      Provider<WhiteAndContactChecker> whiteAndContactCheckerProvider,
      Provider<BlacklistAndUnknow> blacklistAndUnknowProvider) {
    this.blackListCheckerProvider = blackListCheckerProvider;
    this.whitelistCheckerProvider = whitelistCheckerProvider;
    this.whiteAndContactCheckerProvider = whiteAndContactCheckerProvider;
    this.blacklistAndUnknowProvider = blacklistAndUnknowProvider;
  }

  @Override
  public MasterChecker get() {
    // The argument order must stay blacklist, whitelist, whitelist-and-contacts,
    // blacklist-and-unknown, because MasterChecker consults its checkers in this order.
    return new MasterChecker(
        blackListCheckerProvider.get(),
        whitelistCheckerProvider.get(),
        whiteAndContactCheckerProvider.get(),
        blacklistAndUnknowProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<MasterChecker> create(
      Provider<BlackListChecker> blackListCheckerProvider,
      Provider<WhitelistChecker> whitelistCheckerProvider,
      Provider<WhiteAndContactChecker> whiteAndContactCheckerProvider,
      Provider<BlacklistAndUnknow> blacklistAndUnknowProvider) {
    return new MasterChecker_Factory(
        blackListCheckerProvider,
        whitelistCheckerProvider,
        whiteAndContactCheckerProvider,
        blacklistAndUnknowProvider);
  }
}
