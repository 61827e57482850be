/*
 * Supplies ValidatorService instances, each built from the Context its provider returns when get()
 * is called.
 */
package com.obralix.blockcallsms.block.phonecheck;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatorService_Factory implements Factory<ValidatorService> {
  private final Provider<Context> contextProvider;

  public ValidatorService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ValidatorService get() {
    return new ValidatorService(contextProvider.get());
  }

  /**
   * The provider is stored, not queried, until get() runs.
   */
  public static Factory<ValidatorService> create(Provider<Context> contextProvider) {
    return new ValidatorService_Factory(contextProvider);
  }
}
