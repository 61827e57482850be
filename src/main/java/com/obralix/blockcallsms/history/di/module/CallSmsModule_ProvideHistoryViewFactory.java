/*
 * Hands Dagger the CallSmsContract.View that was given to the CallSmsModule constructor, reading
 * it from the module on every get().
 */
package com.obralix.blockcallsms.history.di.module;

import com.obralix.blockcallsms.history.mvp.contract.CallSmsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallSmsModule_ProvideHistoryViewFactory implements Factory<CallSmsContract.View> {
  private final CallSmsModule module;

  public CallSmsModule_ProvideHistoryViewFactory(CallSmsModule module) {
    this.module = module;
  }

  @Override
  public CallSmsContract.View get() {
    // If the module was built with a null view, the call fails here with the given message, so the
    // problem shows up at injection time.
    return Preconditions.checkNotNull(
        module.provideHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallSmsContract.View> create(CallSmsModule module) {
    return new CallSmsModule_ProvideHistoryViewFactory(module);
  }

  /** Proxies {@link CallSmsModule#provideHistoryView()}. */
  public static CallSmsContract.View proxyProvideHistoryView(CallSmsModule instance) {
    return instance.provideHistoryView();
  }
}
