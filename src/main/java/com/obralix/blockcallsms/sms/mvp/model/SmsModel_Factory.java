/*
 * Builds SmsModel for dependency injection. It holds a members injector and one provider per
 * constructor argument. Each get() draws a fresh DAO, normalizer and settings object and builds a
 * new model.
 */
package com.obralix.blockcallsms.sms.mvp.model;

import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.sms.db.SmsDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsModel_Factory implements Factory<SmsModel> {
    private final MembersInjector<SmsModel> smsModelMembersInjector;

    private final Provider<SmsDAO> smsDaoProvider;

    private final Provider<NormalizerService> normalizerServiceProvider;

    private final Provider<SettingsDAOImpl> settingsProvider;

    public SmsModel_Factory(
            MembersInjector<SmsModel> smsModelMembersInjector,
            Provider<SmsDAO> smsDaoProvider,
            Provider<NormalizerService> normalizerServiceProvider,
            Provider<SettingsDAOImpl> settingsProvider) {
        this.smsModelMembersInjector = smsModelMembersInjector;
        this.smsDaoProvider = smsDaoProvider;
        this.normalizerServiceProvider = normalizerServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SmsModel get() {
        // The constructor runs first with the provided values in parameter order, DAO, normalizer,
        // then settings; the members injector then fills injectable members on that instance, and
        // the same instance is returned.
        return MembersInjectors.injectMembers(
                smsModelMembersInjector,
                new SmsModel(
                        smsDaoProvider.get(), normalizerServiceProvider.get(), settingsProvider.get()));
    }

    /**
     * Static entry point that just calls the constructor with the same four arguments in the same
     * order.
     */
    public static Factory<SmsModel> create(
            MembersInjector<SmsModel> smsModelMembersInjector,
            Provider<SmsDAO> smsDaoProvider,
            Provider<NormalizerService> normalizerServiceProvider,
            Provider<SettingsDAOImpl> settingsProvider) {
        return new SmsModel_Factory(
                smsModelMembersInjector, smsDaoProvider, normalizerServiceProvider, settingsProvider);
    }
}
