/*
 * Fills the six dependency fields of an SmsReceiver from six javax.inject Providers. The
 * constructor, or the static create method, stores the providers. injectMembers then calls get on
 * each provider and assigns the results in one pass. The static inject methods each set a single
 * field from a provider the caller passes in. Whether get returns a shared or a new object is
 * decided by the provider, not by this class.
 */
package com.obralix.blockcallsms.broadcast;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.checker.MasterChecker;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.sms.db.SmsDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsReceiver_MembersInjector implements MembersInjector<SmsReceiver> {
  /**
   * Providers are held rather than their values, so every injectMembers call asks each provider
   * anew instead of reusing an earlier result.
   */
  private final Provider<SettingsDAO> mSettingsDAOProvider;
  private final Provider<MasterChecker> mMasterCheckerProvider;
  private final Provider<NormalizerService> mNormalizerServiceProvider;
  private final Provider<ContentProvideDAO> contentProvideDAOProvider;
  private final Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider;
  private final Provider<SmsDAO> mSmsDAOProvider;

  public SmsReceiver_MembersInjector(Provider<SettingsDAO> mSettingsDAOProvider,
      Provider<MasterChecker> mMasterCheckerProvider,
      Provider<NormalizerService> mNormalizerServiceProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<SmsDAO> mSmsDAOProvider) {
    this.mSettingsDAOProvider = mSettingsDAOProvider;
    this.mMasterCheckerProvider = mMasterCheckerProvider;
    this.mNormalizerServiceProvider = mNormalizerServiceProvider;
    this.contentProvideDAOProvider = contentProvideDAOProvider;
    this.blackAndWhiteDAOProvider = blackAndWhiteDAOProvider;
    this.mSmsDAOProvider = mSmsDAOProvider;
  }

  /**
   * Returns the same object the constructor builds, typed as the MembersInjector interface so
   * callers depend only on that contract.
   */
  public static MembersInjector<SmsReceiver> create(
      Provider<SettingsDAO> mSettingsDAOProvider,
      Provider<MasterChecker> mMasterCheckerProvider,
      Provider<NormalizerService> mNormalizerServiceProvider,
      Provider<ContentProvideDAO> contentProvideDAOProvider,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider,
      Provider<SmsDAO> mSmsDAOProvider) {
    return new SmsReceiver_MembersInjector(mSettingsDAOProvider, mMasterCheckerProvider, mNormalizerServiceProvider, contentProvideDAOProvider, blackAndWhiteDAOProvider, mSmsDAOProvider);
  }

  @Override
  public void injectMembers(SmsReceiver instance) {
    // The null check runs before any provider is touched, so no get call happens for a null
    // receiver.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order. If one provider's get throws, the fields before it
    // are already set and the later ones keep their previous values.
    instance.mSettingsDAO = mSettingsDAOProvider.get();
    instance.mMasterChecker = mMasterCheckerProvider.get();
    instance.mNormalizerService = mNormalizerServiceProvider.get();
    instance.contentProvideDAO = contentProvideDAOProvider.get();
    instance.blackAndWhiteDAO = blackAndWhiteDAOProvider.get();
    instance.mSmsDAO = mSmsDAOProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field methods do not check instance for null. A null
   * instance throws NullPointerException only after the provider's get has already run, because
   * Java evaluates the right-hand side before the null check on the field write.
   */
  public static void injectMSettingsDAO(SmsReceiver instance,
      Provider<SettingsDAO> mSettingsDAOProvider) {
    instance.mSettingsDAO = mSettingsDAOProvider.get();
  }

  public static void injectMMasterChecker(SmsReceiver instance,
      Provider<MasterChecker> mMasterCheckerProvider) {
    instance.mMasterChecker = mMasterCheckerProvider.get();
  }

  public static void injectMNormalizerService(SmsReceiver instance,
      Provider<NormalizerService> mNormalizerServiceProvider) {
    instance.mNormalizerService = mNormalizerServiceProvider.get();
  }

  public static void injectContentProvideDAO(SmsReceiver instance,
      Provider<ContentProvideDAO> contentProvideDAOProvider) {
    instance.contentProvideDAO = contentProvideDAOProvider.get();
  }

  public static void injectBlackAndWhiteDAO(SmsReceiver instance,
      Provider<BlackAndWhiteDAO> blackAndWhiteDAOProvider) {
    instance.blackAndWhiteDAO = blackAndWhiteDAOProvider.get();
  }

  public static void injectMSmsDAO(SmsReceiver instance, Provider<SmsDAO> mSmsDAOProvider) {
    instance.mSmsDAO = mSmsDAOProvider.get();
  }
}
