/*
 * Builds a new WhitelistChecker each time get() is called. It holds providers for the settings
 * DAO, matcher, black/white list DAO, normalizer and schedule service. It resolves them on every
 * get() and passes them to the constructor in that order.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhitelistChecker_Factory implements Factory<WhitelistChecker> {
  private final Provider<SettingsDAO> settingsDAOProvider;

  private final Provider<MatcherService> matcherServiceProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<ScheduleService> scheduleServiceProvider;

  /**
   * Stores the five providers; nothing is resolved until get().
   */
  public WhitelistChecker_Factory(
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    this.settingsDAOProvider = settingsDAOProvider;
    this.matcherServiceProvider = matcherServiceProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.scheduleServiceProvider = scheduleServiceProvider;
  }

  @Override
  public WhitelistChecker get() {
    // The positional order must match the WhitelistChecker constructor; each call asks every
    // provider again.
    return new WhitelistChecker(
        settingsDAOProvider.get(),
        matcherServiceProvider.get(),
        blackAndWhiteDAOProvider.get(),
        normalizerServiceProvider.get(),
        scheduleServiceProvider.get());
  }

  public static Factory<WhitelistChecker> create(
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    // Static equivalent of the constructor, typed as the Factory interface.
    return new WhitelistChecker_Factory(settingsDAOProvider, matcherServiceProvider, blackAndWhiteDAOProvider, normalizerServiceProvider, scheduleServiceProvider);
  }
}
