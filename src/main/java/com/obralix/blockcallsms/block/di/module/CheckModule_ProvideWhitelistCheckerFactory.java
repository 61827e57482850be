/*
 * Builds WhitelistChecker by handing a SettingsDAO, a MatcherService, a BlackAndWhiteDAO, a
 * NormalizerService and a ScheduleService to CheckModule.provideWhitelistChecker. It has the same
 * five dependency types, in the same order, as the black list checker factory. The constructor and
 * create only store references. Each get() resolves every Provider anew and rejects a null result.
 * proxyProvideWhitelistChecker takes resolved values and returns whatever the module gives, null
 * included.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.block.phonecheck.checker.WhitelistChecker;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideWhitelistCheckerFactory
    implements Factory<WhitelistChecker> {
  private final CheckModule module;

  /**
   * Providers are kept unresolved so that building the factory triggers no DAO or service
   * creation.
   */
  private final Provider<SettingsDAO> settingsDAOProvider;

  private final Provider<MatcherService> matcherServiceProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<ScheduleService> scheduleServiceProvider;

  public CheckModule_ProvideWhitelistCheckerFactory(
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
  public WhitelistChecker get() {
    // Resolution order is settings, matcher, black/white DAO, normalizer, schedule, following
    // Java's left-to-right argument evaluation. A null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideWhitelistChecker(
            settingsDAOProvider.get(),
            matcherServiceProvider.get(),
            blackAndWhiteDAOProvider.get(),
            normalizerServiceProvider.get(),
            scheduleServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhitelistChecker> create(
      CheckModule module,
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    // Same as calling the constructor with these arguments.
    return new CheckModule_ProvideWhitelistCheckerFactory(
        module,
        settingsDAOProvider,
        matcherServiceProvider,
        blackAndWhiteDAOProvider,
        normalizerServiceProvider,
        scheduleServiceProvider);
  }

  /**
   * Proxies {@link CheckModule#provideWhitelistChecker(SettingsDAO, MatcherService,
   * BlackAndWhiteDAO, NormalizerService, ScheduleService)}.
   */
  public static WhitelistChecker proxyProvideWhitelistChecker(
      CheckModule instance,
      SettingsDAO settingsDAO,
      MatcherService matcherService,
      BlackAndWhiteDAO blackAndWhiteDAO,
      NormalizerService normalizerService,
      ScheduleService scheduleService) {
    // Direct module call with no null check.
    return instance.provideWhitelistChecker(
        settingsDAO, matcherService, blackAndWhiteDAO, normalizerService, scheduleService);
  }
}
