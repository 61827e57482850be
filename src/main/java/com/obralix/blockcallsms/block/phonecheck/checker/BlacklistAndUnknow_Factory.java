/*
 * Dagger factory for BlacklistAndUnknow. It keeps six providers and turns them into a new checker
 * on every get(), resolving each dependency at that moment rather than when the factory is built.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlacklistAndUnknow_Factory implements Factory<BlacklistAndUnknow> {
  /**
   * Fields follow constructor order: settings, matcher, black/white DAO, normalizer, schedule and
   * contact lookup.
   */
  private final Provider<SettingsDAO> settingsDAOProvider;

  private final Provider<MatcherService> matcherServiceProvider;

  private final Provider<BlackAndWhiteDAO> blackListDAOProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<ScheduleService> scheduleServiceProvider;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  /**
   * Only stores the providers and resolves nothing yet, so building the factory stays cheap even
   * if a dependency is costly to create.
   */
  public BlacklistAndUnknow_Factory(
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackListDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.settingsDAOProvider = settingsDAOProvider;
    this.matcherServiceProvider = matcherServiceProvider;
    this.blackListDAOProvider = blackListDAOProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.scheduleServiceProvider = scheduleServiceProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public BlacklistAndUnknow get() {
    // Order must match the checker constructor; since all six types differ, a swapped argument
    // fails to compile. Each get() yields a separate checker instance.
    return new BlacklistAndUnknow(
        settingsDAOProvider.get(),
        matcherServiceProvider.get(),
        blackListDAOProvider.get(),
        normalizerServiceProvider.get(),
        scheduleServiceProvider.get(),
        contentProvideDAOProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as its Factory interface.
   */
  public static Factory<BlacklistAndUnknow> create(
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackListDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new BlacklistAndUnknow_Factory(
        settingsDAOProvider,
        matcherServiceProvider,
        blackListDAOProvider,
        normalizerServiceProvider,
        scheduleServiceProvider,
        contentProvideDAOProvider);
  }
}
