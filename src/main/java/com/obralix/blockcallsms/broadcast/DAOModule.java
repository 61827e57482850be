/*
 * Dagger module that binds four DAO interfaces to their implementations, each @Provides method
 * returning the injected implementation unchanged. Under @Singleton a component creates each DAO
 * once and reuses it. The receivers build a new component on every broadcast, so that reuse lasts
 * only for the handling of one broadcast.
 */
package com.obralix.blockcallsms.broadcast;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAOImpl;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAOImpl;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.db.SmsDAOImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DAOModule {

    @Provides
    @Singleton
    public ContentProvideDAO contentProvideDAO(ContentProvideDAOImpl impl) {
        return impl;
    }

    @Singleton
    @Provides
    public BlackAndWhiteDAO provideBlackAndWhiteList(BlackAndWhiteDAOImpl blackAndWhiteDAOImpl) {
        return blackAndWhiteDAOImpl;
    }

    @Provides
    @Singleton
    public SettingsDAO provideSettings(SettingsDAOImpl settingsDAOImpl) {
        return settingsDAOImpl;
    }

    @Provides
    @Singleton
    public SmsDAO provideSmsDAO(SmsDAOImpl smsDAO) {
        return smsDAO;
    }
}
