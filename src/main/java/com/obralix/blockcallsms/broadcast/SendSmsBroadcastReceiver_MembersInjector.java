/*
 * Dagger members injector that sets SendSmsBroadcastReceiver's mSmsDAO from a Provider.
 * injectMembers first throws NullPointerException for a null receiver. The static injectMSmsDAO
 * assigns the same field without that explicit check. The provider is queried on each call.
 */
package com.obralix.blockcallsms.broadcast;

import com.obralix.blockcallsms.sms.db.SmsDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendSmsBroadcastReceiver_MembersInjector
    implements MembersInjector<SendSmsBroadcastReceiver> {
  private final Provider<SmsDAO> mSmsDAOProvider;

  public SendSmsBroadcastReceiver_MembersInjector(Provider<SmsDAO> mSmsDAOProvider) {
    this.mSmsDAOProvider = mSmsDAOProvider;
  }

  public static MembersInjector<SendSmsBroadcastReceiver> create(Provider<SmsDAO> mSmsDAOProvider) {
    return new SendSmsBroadcastReceiver_MembersInjector(mSmsDAOProvider);
  }

  @Override
  public void injectMembers(SendSmsBroadcastReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSmsDAO = mSmsDAOProvider.get();
  }

  public static void injectMSmsDAO(SendSmsBroadcastReceiver instance,
      Provider<SmsDAO> mSmsDAOProvider) {
    instance.mSmsDAO = mSmsDAOProvider.get();
  }
}
