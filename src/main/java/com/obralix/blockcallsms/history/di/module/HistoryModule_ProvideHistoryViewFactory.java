/*
 * Hands Dagger the HistoryContract.View that was given to the HistoryModule constructor, reading
 * it from the module on every get().
 */
package com.obralix.blockcallsms.history.di.module;

import com.obralix.blockcallsms.history.mvp.contract.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideHistoryViewFactory implements Factory<HistoryContract.View> {
  private final HistoryModule module;

  public HistoryModule_ProvideHistoryViewFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public HistoryContract.View get() {
    // If the module was built with a null view, the call fails here with the given message, so the
    // problem shows up at injection time.
    return Preconditions.checkNotNull(
        module.provideHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryContract.View> create(HistoryModule module) {
    return new HistoryModule_ProvideHistoryViewFactory(module);
  }

  /** Proxies {@link HistoryModule#provideHistoryView()}. */
  public static HistoryContract.View proxyProvideHistoryView(HistoryModule instance) {
    return instance.provideHistoryView();
  }
}
