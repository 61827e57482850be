/*
 * Supplies BlockWrapper instances by handing a Context, a NormalizerService, a MasterChecker, a
 * BlackAndWhiteDAO, an EndCallService and a SettingsDAO to CheckModule.provideBlockWrapper. The
 * MasterChecker and EndCallService arguments are of the types built by
 * CheckModule_ProvideMasterCheckerFactory and CheckModule_ProvideEndCallServiceFactory. If those
 * factories are the Providers passed in, a single get() here runs their get() methods as well. The
 * constructor and create only store references. get() resolves all six Providers on every call and
 * throws if the module returns null. proxyProvideBlockWrapper skips the Providers and the null
 * check.
 */
package com.obralix.blockcallsms.block.di.module;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.phonecheck.EndCallService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.checker.BlockWrapper;
import com.obralix.blockcallsms.block.phonecheck.checker.MasterChecker;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideBlockWrapperFactory implements Factory<BlockWrapper> {
  private final CheckModule module;

  /**
   * Context is resolved through a Provider like the other dependencies, so the Context used is
   * whatever the Provider returns at each get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  /**
   * Resolving this Provider may itself build a whole checker chain, which makes get() here the
   * most expensive call in this package.
   */
  private final Provider<MasterChecker> masterCheckerProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<EndCallService> endCallServiceProvider;

  private final Provider<SettingsDAO> settingsDAOProvider;

  public CheckModule_ProvideBlockWrapperFactory(
      CheckModule module,
      Provider<Context> contextProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<MasterChecker> masterCheckerProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<EndCallService> endCallServiceProvider,
      Provider<SettingsDAO> settingsDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.masterCheckerProvider = masterCheckerProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.endCallServiceProvider = endCallServiceProvider;
    this.settingsDAOProvider = settingsDAOProvider;
  }

  @Override
  public BlockWrapper get() {
    // Arguments are resolved left to right in the order of the module method's parameters. A null
    // result throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideBlockWrapper(
            contextProvider.get(),
            normalizerServiceProvider.get(),
            masterCheckerProvider.get(),
            blackAndWhiteDAOProvider.get(),
            endCallServiceProvider.get(),
            settingsDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockWrapper> create(
      CheckModule module,
      Provider<Context> contextProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<MasterChecker> masterCheckerProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<EndCallService> endCallServiceProvider,
      Provider<SettingsDAO> settingsDAOProvider) {
    // Plain constructor call; the parameter order must match the module method's order as wired in
    // get().
    return new CheckModule_ProvideBlockWrapperFactory(
        module,
        contextProvider,
        normalizerServiceProvider,
        masterCheckerProvider,
        blackAndWhiteDAOProvider,
        endCallServiceProvider,
        settingsDAOProvider);
  }

  /**
   * Proxies {@link CheckModule#provideBlockWrapper(Context, NormalizerService, MasterChecker,
   * BlackAndWhiteDAO, EndCallService, SettingsDAO)}.
   */
  public static BlockWrapper proxyProvideBlockWrapper(
      CheckModule instance,
      Context context,
      NormalizerService normalizerService,
      MasterChecker masterChecker,
      BlackAndWhiteDAO blackAndWhiteDAO,
      EndCallService endCallService,
      SettingsDAO settingsDAO) {
    // Direct call with no null check, for code that already holds each dependency.
    return instance.provideBlockWrapper(
        context, normalizerService, masterChecker, blackAndWhiteDAO, endCallService, settingsDAO);
  }
}
