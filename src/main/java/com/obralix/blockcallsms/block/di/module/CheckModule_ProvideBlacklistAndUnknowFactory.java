/*
 * Dagger factory that builds a BlacklistAndUnknow through CheckModule.provideBlacklistAndUnknow
 * from six providers: settings DAO, matcher, list DAO, normalizer, schedule service and
 * content-provider DAO. The constructor and create only store the providers; nothing is resolved
 * until get(), which fetches all six in that order and calls the module each time. The proxy
 * method lets callers that already hold the six instances invoke the module without providers or
 * null checks.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.block.phonecheck.checker.BlacklistAndUnknow;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideBlacklistAndUnknowFactory
        implements Factory<BlacklistAndUnknow> {
  /**
   * Performs the actual construction through provideBlacklistAndUnknow; it must be non-null by the
   * time get() or the proxy runs.
   */
  private final CheckModule module;

  private final Provider<SettingsDAO> settingsDAOProvider;

  private final Provider<MatcherService> matcherServiceProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<ScheduleService> scheduleServiceProvider;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  public CheckModule_ProvideBlacklistAndUnknowFactory(
      CheckModule module,
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.module = module;
    this.settingsDAOProvider = settingsDAOProvider;
    this.matcherServiceProvider = matcherServiceProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.scheduleServiceProvider = scheduleServiceProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public BlacklistAndUnknow get() {
    // Arguments are evaluated left to right, so settingsDAOProvider is asked first and
    // contentProvideDAOProvider last. A null result from the module throws NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(
        module.provideBlacklistAndUnknow(
            settingsDAOProvider.get(),
            matcherServiceProvider.get(),
            blackAndWhiteDAOProvider.get(),
            normalizerServiceProvider.get(),
            scheduleServiceProvider.get(),
            contentProvideDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order matches the constructor and the module method, with ContentProvideDAO last.
   */
  public static Factory<BlacklistAndUnknow> create(
      CheckModule module,
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new CheckModule_ProvideBlacklistAndUnknowFactory(
        module,
        settingsDAOProvider,
        matcherServiceProvider,
        blackAndWhiteDAOProvider,
        normalizerServiceProvider,
        scheduleServiceProvider,
        contentProvideDAOProvider);
  }

  /**
   * Bypasses the providers and the Preconditions check, so a null from the module is returned as
   * is.
   */
  public static BlacklistAndUnknow proxyProvideBlacklistAndUnknow(
      CheckModule instance,
      SettingsDAO settingsDAO,
      MatcherService matcherService,
      BlackAndWhiteDAO blackAndWhiteDAO,
      NormalizerService normalizerService,
      ScheduleService scheduleService,
      ContentProvideDAO contentProvideDAO) {
    return instance.provideBlacklistAndUnknow(
        settingsDAO,
        matcherService,
        blackAndWhiteDAO,
        normalizerService,
        scheduleService,
        contentProvideDAO);
  }
}
