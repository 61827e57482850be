/*
 * Dagger factory for the view of SmsDetailModule. get() delegates to the module on every call and
 * rejects a null view with a NullPointerException. proxyProvideView returns the module's result
 * unchecked.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.sms.mvp.contract.SmsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsDetailModule_ProvideViewFactory implements Factory<SmsDetailContract.View> {
  private final SmsDetailModule module;

  public SmsDetailModule_ProvideViewFactory(SmsDetailModule module) {
    this.module = module;
  }

  @Override
  public SmsDetailContract.View get() {
    // The module is asked again each time, so the factory adds no caching of its own.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmsDetailContract.View> create(SmsDetailModule module) {
    return new SmsDetailModule_ProvideViewFactory(module);
  }

  /** Proxies {@link SmsDetailModule#provideView()}. */
  public static SmsDetailContract.View proxyProvideView(SmsDetailModule instance) {
    return instance.provideView();
  }
}
