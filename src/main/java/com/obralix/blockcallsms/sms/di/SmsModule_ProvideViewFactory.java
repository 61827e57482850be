/*
 * Dagger factory that hands out SmsModule's view. get() re-reads the module on each call and fails
 * fast with a NullPointerException on null. proxyProvideView bypasses that check.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.sms.mvp.contract.SmsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsModule_ProvideViewFactory implements Factory<SmsContract.View> {
  private final SmsModule module;

  public SmsModule_ProvideViewFactory(SmsModule module) {
    this.module = module;
  }

  @Override
  public SmsContract.View get() {
    // Throws here, with the message shown, if the module returns null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmsContract.View> create(SmsModule module) {
    return new SmsModule_ProvideViewFactory(module);
  }

  /** Proxies {@link SmsModule#provideView()}. */
  public static SmsContract.View proxyProvideView(SmsModule instance) {
    return instance.provideView();
  }
}
