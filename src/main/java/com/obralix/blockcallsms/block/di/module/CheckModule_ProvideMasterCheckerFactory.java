/*
 * Supplies the MasterChecker by resolving four checkers through their Providers and passing them
 * to CheckModule.provideMasterChecker. The arguments are, in order, a BlackListChecker, a
 * WhitelistChecker, a WhiteAndContactChecker and a BlacklistAndUnknow. Three of those types are
 * built by the sibling factories in this package from settings, matcher, DAO, normalizer and
 * schedule services. One get() here can therefore fan out into many Provider calls. All four
 * checkers are resolved on every get(), whatever the module then does with them, and a null result
 * throws.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.phonecheck.checker.BlackListChecker;
import com.obralix.blockcallsms.block.phonecheck.checker.BlacklistAndUnknow;
import com.obralix.blockcallsms.block.phonecheck.checker.MasterChecker;
import com.obralix.blockcallsms.block.phonecheck.checker.WhiteAndContactChecker;
import com.obralix.blockcallsms.block.phonecheck.checker.WhitelistChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideMasterCheckerFactory implements Factory<MasterChecker> {
  private final CheckModule module;

  /**
   * The four checker Providers are held unresolved, so building this factory creates no checker.
   */
  private final Provider<BlackListChecker> blackListCheckerProvider;

  private final Provider<WhitelistChecker> whitelistCheckerProvider;

  private final Provider<WhiteAndContactChecker> whiteAndContactCheckerProvider;

  private final Provider<BlacklistAndUnknow> blacklistAndUnknowProvider;

  public CheckModule_ProvideMasterCheckerFactory(
      CheckModule module,
      Provider<BlackListChecker> blackListCheckerProvider,
      Provider<WhitelistChecker> whitelistCheckerProvider,
      Provider<WhiteAndContactChecker> whiteAndContactCheckerProvider,
      Provider<BlacklistAndUnknow> blacklistAndUnknowProvider) {
    this.module = module;
    this.blackListCheckerProvider = blackListCheckerProvider;
    this.whitelistCheckerProvider = whitelistCheckerProvider;
    this.whiteAndContactCheckerProvider = whiteAndContactCheckerProvider;
    this.blacklistAndUnknowProvider = blacklistAndUnknowProvider;
  }

  @Override
  public MasterChecker get() {
    // Evaluation runs left to right: black list, white list, white-and-contact, then
    // blacklist-and-unknown. An exception in an earlier Provider stops the later ones from being
    // asked.
    return Preconditions.checkNotNull(
        module.provideMasterChecker(
            blackListCheckerProvider.get(),
            whitelistCheckerProvider.get(),
            whiteAndContactCheckerProvider.get(),
            blacklistAndUnknowProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MasterChecker> create(
      CheckModule module,
      Provider<BlackListChecker> blackListCheckerProvider,
      Provider<WhitelistChecker> whitelistCheckerProvider,
      Provider<WhiteAndContactChecker> whiteAndContactCheckerProvider,
      Provider<BlacklistAndUnknow> blacklistAndUnknowProvider) {
    // Static equivalent of the constructor, with parameters in the same order.
    return new CheckModule_ProvideMasterCheckerFactory(
        module,
        blackListCheckerProvider,
        whitelistCheckerProvider,
        whiteAndContactCheckerProvider,
        blacklistAndUnknowProvider);
  }

  /**
   * Proxies {@link CheckModule#provideMasterChecker(BlackListChecker, WhitelistChecker,
   * WhiteAndContactChecker, BlacklistAndUnknow)}.
   */
  public static MasterChecker proxyProvideMasterChecker(
      CheckModule instance,
      BlackListChecker blackListChecker,
      WhitelistChecker whitelistChecker,
      WhiteAndContactChecker whiteAndContactChecker,
      BlacklistAndUnknow blacklistAndUnknow) {
    // Takes already-built checkers and does no null check on the result.
    return instance.provideMasterChecker(
        blackListChecker, whitelistChecker, whiteAndContactChecker, blacklistAndUnknow);
  }
}
