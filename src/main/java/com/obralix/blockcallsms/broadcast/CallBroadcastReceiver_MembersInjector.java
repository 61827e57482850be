/*
 * Dagger members injector that fills CallBroadcastReceiver's blockWrapper field from a Provider.
 * injectMembers throws NullPointerException for a null receiver before touching the field. The
 * static injectBlockWrapper assigns the same field without that explicit check. Each call asks the
 * provider again, so whether the same BlockWrapper comes back depends on the provider.
 */
package com.obralix.blockcallsms.broadcast;

import com.obralix.blockcallsms.block.phonecheck.checker.BlockWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallBroadcastReceiver_MembersInjector implements MembersInjector<CallBroadcastReceiver> {
  private final Provider<BlockWrapper> blockWrapperProvider;

  public CallBroadcastReceiver_MembersInjector(Provider<BlockWrapper> blockWrapperProvider) {
    this.blockWrapperProvider = blockWrapperProvider;
  }

  public static MembersInjector<CallBroadcastReceiver> create(
      Provider<BlockWrapper> blockWrapperProvider) {
    return new CallBroadcastReceiver_MembersInjector(blockWrapperProvider);
  }

  @Override
  public void injectMembers(CallBroadcastReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.blockWrapper = blockWrapperProvider.get();
  }

  public static void injectBlockWrapper(CallBroadcastReceiver instance,
      Provider<BlockWrapper> blockWrapperProvider) {
    instance.blockWrapper = blockWrapperProvider.get();
  }
}
