/*
 * Dagger factory that exposes the view held by SelectContactModule. get() asks the module again on
 * every call and turns a null result into a NullPointerException with the given message.
 * proxyProvideView calls the module directly and skips that null check.
 */
package com.obralix.blockcallsms.sms.di;

import com.obralix.blockcallsms.sms.mvp.contract.SelectContactContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectContactModule_ProvideViewFactory implements Factory<SelectContactContract.View> {
  private final SelectContactModule module;

  public SelectContactModule_ProvideViewFactory(SelectContactModule module) {
    this.module = module;
  }

  @Override
  public SelectContactContract.View get() {
    // A null from provideView fails here, at injection time, not later when the view is used.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectContactContract.View> create(SelectContactModule module) {
    return new SelectContactModule_ProvideViewFactory(module);
  }

  /** Proxies {@link SelectContactModule#provideView()}. */
  public static SelectContactContract.View proxyProvideView(SelectContactModule instance) {
    return instance.provideView();
  }
}
