/*
 * Builds a new BlockWrapper each time get() is called. The constructor or the static create()
 * stores six providers: context, number normalizer, master checker, black/white list DAO, end-call
 * service and settings DAO. get() asks each provider for a value and passes all six to the
 * BlockWrapper constructor in that order. Because the providers are consulted on every call rather
 * than once, whether two wrappers share a dependency depends only on how that provider is scoped.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.phonecheck.EndCallService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockWrapper_Factory implements Factory<BlockWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<MasterChecker> masterCheckerProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<EndCallService> endCallServiceProvider;

  private final Provider<SettingsDAO> settingsDAOProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a provider that would fail surfaces
   * only when get() runs.
   */
  public BlockWrapper_Factory(
      Provider<Context> contextProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<MasterChecker> masterCheckerProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<EndCallService> endCallServiceProvider,
      Provider<SettingsDAO> settingsDAOProvider) {
    this.contextProvider = contextProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.masterCheckerProvider = masterCheckerProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.endCallServiceProvider = endCallServiceProvider;
    this.settingsDAOProvider = settingsDAOProvider;
  }

  @Override
  public BlockWrapper get() {
    // Resolves all six providers on every call, in argument order, and returns a new wrapper.
    return new BlockWrapper(
        contextProvider.get(),
        normalizerServiceProvider.get(),
        masterCheckerProvider.get(),
        blackAndWhiteDAOProvider.get(),
        endCallServiceProvider.get(),
        settingsDAOProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<BlockWrapper> create(
      Provider<Context> contextProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<MasterChecker> masterCheckerProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<EndCallService> endCallServiceProvider,
      Provider<SettingsDAO> settingsDAOProvider) {
    return new BlockWrapper_Factory(
        contextProvider,
        normalizerServiceProvider,
        masterCheckerProvider,
        blackAndWhiteDAOProvider,
        endCallServiceProvider,
        settingsDAOProvider);
  }
}
