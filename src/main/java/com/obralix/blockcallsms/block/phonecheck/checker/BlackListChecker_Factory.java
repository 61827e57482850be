/*
 * Dagger factory for BlackListChecker. It holds one provider per constructor dependency and
 * resolves all five only when get() is called, so each request produces a new checker wired with
 * whatever instances those providers return at that time.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListChecker_Factory implements Factory<BlackListChecker> {
  /**
   * Provider fields follow the checker constructor order: settings, matcher, black/white DAO,
   * normalizer, schedule.
   */
  private final Provider<SettingsDAO> settingsDAOProvider;

  private final Provider<MatcherService> matcherServiceProvider;

  private final Provider<BlackAndWhiteDAO> blackListDAOProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<ScheduleService> scheduleServiceProvider;

  /**
   * Storing providers instead of values defers creation of the DAOs and services until a checker
   * is actually requested.
   */
  public BlackListChecker_Factory(
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackListDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    this.settingsDAOProvider = settingsDAOProvider;
    this.matcherServiceProvider = matcherServiceProvider;
    this.blackListDAOProvider = blackListDAOProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.scheduleServiceProvider = scheduleServiceProvider;
  }

  @Override
  public BlackListChecker get() {
    // Arguments must stay in constructor order; because the five types all differ, a swapped pair
    // fails to compile instead of wiring the wrong dependency.
    return new BlackListChecker(
        settingsDAOProvider.get(),
        matcherServiceProvider.get(),
        blackListDAOProvider.get(),
        normalizerServiceProvider.get(),
        scheduleServiceProvider.get());
  }

  /**
   * Static helper giving the same result as the constructor, typed as the Factory interface.
   */
  public static Factory<BlackListChecker> create(
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackListDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    return new BlackListChecker_Factory(
        settingsDAOProvider,
        matcherServiceProvider,
        blackListDAOProvider,
        normalizerServiceProvider,
        scheduleServiceProvider);
  }
}
