/*
 * Builds WhiteAndContactChecker by handing six dependencies to
 * CheckModule.provideWhiteAndContactChecker. These are a SettingsDAO, a MatcherService, a
 * BlackAndWhiteDAO, a ContentProvideDAO, a NormalizerService and a ScheduleService. It matches the
 * white list checker factory except for the extra ContentProvideDAO, the only checker input here
 * drawn from that DAO type. The constructor and create only store references. Each get() asks all
 * six Providers in argument order, then rejects a null result. proxyProvideWhiteAndContactChecker
 * skips the Providers and that check.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.block.phonecheck.checker.WhiteAndContactChecker;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for WhiteAndContactChecker.
 */
public final class CheckModule_ProvideWhiteAndContactCheckerFactory
    implements Factory<WhiteAndContactChecker> {
  /**
   * Every get() and proxy call invokes provideWhiteAndContactChecker on this module instance.
   */
  private final CheckModule module;

  private final Provider<SettingsDAO> settingsDAOProvider;

  private final Provider<MatcherService> matcherServiceProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  /**
   * This Provider sets this factory apart from the white list checker factory, whose other five
   * dependencies are the same types.
   */
  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<ScheduleService> scheduleServiceProvider;

  public CheckModule_ProvideWhiteAndContactCheckerFactory(
      CheckModule module,
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    this.module = module;
    this.settingsDAOProvider = settingsDAOProvider;
    this.matcherServiceProvider = matcherServiceProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.scheduleServiceProvider = scheduleServiceProvider;
  }

  @Override
  public WhiteAndContactChecker get() {
    // Arguments are resolved left to right, so ContentProvideDAO is asked after the black/white
    // DAO and before the normalizer. If an earlier Provider throws, the later ones are not asked.
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWhiteAndContactChecker(
            settingsDAOProvider.get(),
            matcherServiceProvider.get(),
            blackAndWhiteDAOProvider.get(),
            contentProvideDAOProvider.get(),
            normalizerServiceProvider.get(),
            scheduleServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhiteAndContactChecker> create(
      CheckModule module,
      Provider<SettingsDAO> settingsDAOProvider,
      Provider<MatcherService> matcherServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    // Static form of the constructor, with parameters in the same order.
    return new CheckModule_ProvideWhiteAndContactCheckerFactory(
        module,
        settingsDAOProvider,
        matcherServiceProvider,
        blackAndWhiteDAOProvider,
        contentProvideDAOProvider,
        normalizerServiceProvider,
        scheduleServiceProvider);
  }

  /**
   * Proxies {@link CheckModule#provideWhiteAndContactChecker(SettingsDAO, MatcherService,
   * BlackAndWhiteDAO, ContentProvideDAO, NormalizerService, ScheduleService)}.
   */
  public static WhiteAndContactChecker proxyProvideWhiteAndContactChecker(
      CheckModule instance,
      SettingsDAO settingsDAO,
      MatcherService matcherService,
      BlackAndWhiteDAO blackAndWhiteDAO,
      ContentProvideDAO contentProvideDAO,
      NormalizerService normalizerService,
      ScheduleService scheduleService) {
    // No null check here, unlike get().
    return instance.provideWhiteAndContactChecker(
        settingsDAO,
        matcherService,
        blackAndWhiteDAO,
        contentProvideDAO,
        normalizerService,
        scheduleService);
  }
}
