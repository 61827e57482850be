/*
 * Dagger factory for CheckModule.provideBlackListWrapper. It keeps the module and one provider per
 * parameter, and each get() pulls the context, validator, normalizer and both DAOs from those
 * providers before calling the module. It caches nothing itself, so every get() calls the module
 * again. The static proxy method calls the module directly with ready-made arguments, skipping
 * both the providers and the null check.
 */
package com.obralix.blockcallsms.block.di.module;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.phonecheck.BlackListWrapper;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ValidatorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideBlackListWrapperFactory
        implements Factory<BlackListWrapper> {
  private final CheckModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ValidatorService> validatorServiceProvider;

  private final Provider<NormalizerService> normalizerServiceProvider;

  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;

  private final Provider<ContentProvideDAO> contentProvideDAOProvider;

  public CheckModule_ProvideBlackListWrapperFactory(
      CheckModule module,
      Provider<Context> contextProvider,
      Provider<ValidatorService> validatorServiceProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.validatorServiceProvider = validatorServiceProvider;
    this.normalizerServiceProvider = normalizerServiceProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
  }

  @Override
  public BlackListWrapper get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order
    // and an exception from an earlier one stops the later ones. A null wrapper throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBlackListWrapper(
            contextProvider.get(),
            validatorServiceProvider.get(),
            normalizerServiceProvider.get(),
            blackAndWhiteDAOProvider.get(),
            contentProvideDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static Factory<BlackListWrapper> create(
      CheckModule module,
      Provider<Context> contextProvider,
      Provider<ValidatorService> validatorServiceProvider,
      Provider<NormalizerService> normalizerServiceProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    return new CheckModule_ProvideBlackListWrapperFactory(
        module,
        contextProvider,
        validatorServiceProvider,
        normalizerServiceProvider,
        blackAndWhiteDAOProvider,
        contentProvideDAOProvider);
  }

  /**
   * Unlike get(), this returns whatever the module returns, including null, because no
   * Preconditions check is applied.
   */
  public static BlackListWrapper proxyProvideBlackListWrapper(
      CheckModule instance,
      Context context,
      ValidatorService validatorService,
      NormalizerService normalizerService,
      BlackAndWhiteDAO blackAndWhiteDAO,
      ContentProvideDAO contentProvideDAO) {
    return instance.provideBlackListWrapper(
        context, validatorService, normalizerService, blackAndWhiteDAO, contentProvideDAO);
  }
}
