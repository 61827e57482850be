package com.obralix.blockcallsms.sms.mvp.model;

import com.obralix.blockcallsms.sms.db.SmsDAOImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SmsDetailModel for dependency injection. Each get() makes a new model around the DAO that
 * smsDAOProvider returns at that moment.
 */
public final class SmsDetailModel_Factory implements Factory<SmsDetailModel> {
    private final Provider<SmsDAOImpl> smsDAOProvider;

    public SmsDetailModel_Factory(Provider<SmsDAOImpl> smsDAOProvider) {
        this.smsDAOProvider = smsDAOProvider;
    }

    @Override
    public SmsDetailModel get() {
        return new SmsDetailModel(smsDAOProvider.get());
    }

    public static Factory<SmsDetailModel> create(Provider<SmsDAOImpl> smsDAOProvider) {
        return new SmsDetailModel_Factory(smsDAOProvider);
    }
}
