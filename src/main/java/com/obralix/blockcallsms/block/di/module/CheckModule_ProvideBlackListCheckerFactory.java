/*
 * Supplies BlackListChecker instances for injection by delegating to
 * CheckModule.provideBlackListChecker. The constructor, or the static create shorthand, stores the
 * module plus one Provider per argument. Each get() then asks every Provider for its value, passes
 * the five values to the module method and rejects a null result. No instance is kept here, so
 * whether callers share one checker depends on the module method and on any scope wrapped around
 * this factory. proxyProvideBlackListChecker reaches the same module method with arguments already
 * in hand, skipping both the Providers and the null check.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.block.phonecheck.checker.BlackListChecker;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideBlackListCheckerFactory
    implements Factory<BlackListChecker> {
  /**
   * Owner of provideBlackListChecker; every get() and proxy call is routed through this instance.
   */
  private final CheckModule module;

  /**
   * Providers are held instead of values so that each get() resolves its dependencies at call time
   * rather than at construction.
   */
  private final Provider<SettingsDAO> settingsDAOProvider;

  private final Provider<MatcherService> matcherServiceProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<ScheduleService> scheduleServiceProvider;

  public CheckModule_ProvideBlackListCheckerFactory(
      CheckModule module,
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    this.module = module;
    this.settingsDAOProvider = settingsDAOProvider;
    this.matcherServiceProvider = matcherServiceProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.scheduleServiceProvider = scheduleServiceProvider;
  }

  @Override
  public BlackListChecker get() {
    // Java evaluates arguments left to right, so the Providers are asked in settings, matcher,
    // black/white DAO, normalizer, schedule order; a null from the module makes checkNotNull throw
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBlackListChecker(
            settingsDAOProvider.get(),
            matcherServiceProvider.get(),
            blackAndWhiteDAOProvider.get(),
            normalizerServiceProvider.get(),
            scheduleServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, taking the same arguments in the same order.
   */
  public static Factory<BlackListChecker> create(
      CheckModule module,
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    return new CheckModule_ProvideBlackListCheckerFactory(
        module,
        settingsDAOProvider,
        matcherServiceProvider,
        blackAndWhiteDAOProvider,
        normalizerServiceProvider,
        scheduleServiceProvider);
  }

  /**
   * Proxies {@link CheckModule#provideBlackListChecker(SettingsDAO, MatcherService,
   * BlackAndWhiteDAO, NormalizerService, ScheduleService)}.
   */
  public static BlackListChecker proxyProvideBlackListChecker(
      CheckModule instance,
      SettingsDAO settingsDAO,
      MatcherService matcherService,
      BlackAndWhiteDAO blackAndWhiteDAO,
      NormalizerService normalizerService,
      ScheduleService scheduleService) {
    // Unlike get(), a null returned by the module passes straight back to the caller here.
    return instance.provideBlackListChecker(
        settingsDAO, matcherService, blackAndWhiteDAO, normalizerService, scheduleService);
  }
}
