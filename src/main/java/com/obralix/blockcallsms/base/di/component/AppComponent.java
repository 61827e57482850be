/*
 * Dagger builds this graph once in AppDelegate.onCreate, from AppModule plus the two listed
 * modules. Every accessor must be met by one of those modules or by an injectable constructor, or
 * the graph fails to build. Components that depend on this one can see only what an accessor here
 * exposes, so a shared object a feature needs must be added as a method. The inject methods fill
 * the fields of objects Dagger does not create itself: the delegate and the three receivers.
 */
package com.obralix.blockcallsms.base.di.component;

import android.app.Application;
import android.content.Context;

import com.obralix.blockcallsms.base.delegate.AppDelegate;
import com.obralix.blockcallsms.base.di.module.AppModule;
import com.obralix.blockcallsms.base.integration.AppManager;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.di.module.CheckModule;
import com.obralix.blockcallsms.block.phonecheck.BlackListWrapper;
import com.obralix.blockcallsms.block.phonecheck.EndCallService;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.block.phonecheck.ValidatorService;
import com.obralix.blockcallsms.block.phonecheck.checker.BlackListChecker;
import com.obralix.blockcallsms.block.phonecheck.checker.BlockWrapper;
import com.obralix.blockcallsms.block.phonecheck.checker.MasterChecker;
import com.obralix.blockcallsms.block.phonecheck.checker.WhiteAndContactChecker;
import com.obralix.blockcallsms.block.phonecheck.checker.WhitelistChecker;
import com.obralix.blockcallsms.broadcast.CallBroadcastReceiver;
import com.obralix.blockcallsms.broadcast.DAOModule;
import com.obralix.blockcallsms.broadcast.SendSmsBroadcastReceiver;
import com.obralix.blockcallsms.broadcast.SmsReceiver;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.sms.db.SmsDAO;

import dagger.Component;

import java.util.Map;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * App-wide graph: one instance per application. The feature components list it in their
 * dependencies and read the shared objects through the accessors below; the receivers build their
 * own instance and inject themselves.
 */
@Singleton
@Component(modules = {AppModule.class, CheckModule.class, DAOModule.class})
public interface AppComponent {

    // Same instance as provideContext, since AppModule returns its one Application for both.
    Application application();

    // AppDelegate.onTerminate calls release on this instance to take it off the event bus.
    AppManager appManager();

    /**
     * A map any part of the app can use to keep app-wide values.
     */
    Map<String, Object> extras();

    // Built by AppModule from the Application and a listener that only logs.
    RxErrorHandler rxErrorHandler();

    // Always the Application, never an activity, so holding it does not tie anything to one
    // screen.
    Context provideContext();

    BlackAndWhiteDAO provideBlackAndWhiteList();

    SettingsDAO provideSetting();

    ValidatorService provideValidatorService();

    NormalizerService provideNormalizerService();

    ContentProvideDAO contentProvider();

    BlackListWrapper provideBlackListWrapper();

    BlackListChecker provideBlackListChecker();

    WhitelistChecker provideWhitelistChecker();

    WhiteAndContactChecker provideWhiteAndContactChecker();

    MasterChecker provideMasterChecker();

    MatcherService provideMatcherService();

    EndCallService provideEndCallService();

    BlockWrapper provideBlockWrapper();

    ScheduleService provideScheduleService();

    SmsDAO provideSmsDAO();

    // Called in AppDelegate.onCreate right after the build; it must come before
    // registerActivityLifecycleCallbacks, which uses the field it sets.
    void inject(AppDelegate delegate);

    // A receiver is created by the system, so it injects itself through one of these methods,
    // reusing this graph's singletons.
    void inject(CallBroadcastReceiver receiver);

    void inject(SmsReceiver receiver);

    void inject(SendSmsBroadcastReceiver receiver);
}
