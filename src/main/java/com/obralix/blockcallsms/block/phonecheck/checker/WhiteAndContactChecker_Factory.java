/*
 * Builds a new WhiteAndContactChecker each time get() is called. The providers for settings DAO,
 * matcher, black/white list DAO, contacts DAO, normalizer and schedule service are stored by the
 * constructor or by create(). get() resolves each one and passes them on in that order. Each get()
 * resolves the providers afresh, so sharing between checker instances depends on how each provider
 * is scoped.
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

public final class WhiteAndContactChecker_Factory implements Factory<WhiteAndContactChecker> {
  private final Provider<SettingsDAO> settingsDAOProvider;

  private final Provider<MatcherService> matcherServiceProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<ScheduleService> scheduleServiceProvider;

  /**
   * Only keeps the six providers; resolution is deferred until get().
   */
  public WhiteAndContactChecker_Factory(
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    this.settingsDAOProvider = settingsDAOProvider;
    this.matcherServiceProvider = matcherServiceProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.scheduleServiceProvider = scheduleServiceProvider;
  }

  @Override
  public WhiteAndContactChecker get() {
    // Resolves every provider on each call and passes the values positionally; the order has to
    // match the WhiteAndContactChecker constructor, where settings comes first and the schedule
    // service last.
    return new WhiteAndContactChecker(
        settingsDAOProvider.get(),
        matcherServiceProvider.get(),
        blackAndWhiteDAOProvider.get(),
        contentProvideDAOProvider.get(),
        normalizerServiceProvider.get(),
        scheduleServiceProvider.get());
  }

  public static Factory<WhiteAndContactChecker> create(
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    // Static equivalent of the constructor, returned through the Factory interface.
    return new WhiteAndContactChecker_Factory(settingsDAOProvider, matcherServiceProvider, blackAndWhiteDAOProvider, contentProvideDAOProvider, normalizerServiceProvider, scheduleServiceProvider);
  }
}
