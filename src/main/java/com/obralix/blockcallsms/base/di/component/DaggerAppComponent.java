/*
 * Assembles the application's object graph by building one provider per service or DAO and
 * chaining them, so that each provider is handed the providers of what it depends on. The
 * resulting objects are exposed through accessor methods and through inject methods for the app
 * delegate and three broadcast receivers. A Builder collects the three modules: only AppModule
 * must be supplied, and the other two default to new instances. Construction only wires providers,
 * and no service object is created until an accessor or an inject call first asks for it. Every
 * accessor reads a DoubleCheck-wrapped provider, so repeat calls return the same instance for the
 * life of this component.
 */
package com.obralix.blockcallsms.base.di.component;

import android.app.Application;
import android.content.Context;

import com.obralix.blockcallsms.base.delegate.AppDelegate;
import com.obralix.blockcallsms.base.delegate.AppDelegate_MembersInjector;
import com.obralix.blockcallsms.base.di.module.AppModule;
import com.obralix.blockcallsms.base.di.module.AppModule_ApplicationContextFactory;
import com.obralix.blockcallsms.base.di.module.AppModule_ProvideRxErrorHandlerFactory;
import com.obralix.blockcallsms.base.di.module.AppModule_ProvideApplicationFactory;
import com.obralix.blockcallsms.base.di.module.AppModule_ProvideExtrasFactory;
import com.obralix.blockcallsms.base.di.module.AppModule_ProvideResponseErrorListenerFactory;
import com.obralix.blockcallsms.base.integration.ActivityLifecycle;
import com.obralix.blockcallsms.base.integration.ActivityLifecycle_Factory;
import com.obralix.blockcallsms.base.integration.AppManager;
import com.obralix.blockcallsms.base.integration.AppManager_Factory;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAOImpl;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAOImpl_Factory;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAOImpl;
import com.obralix.blockcallsms.block.db.ContentProvideDAOImpl_Factory;
import com.obralix.blockcallsms.block.di.module.CheckModule;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideBlackListWrapperFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideBlacklistAndUnknowFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideBlockWrapperFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideEndCallServiceFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideScheduleServiceFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideWhiteAndContactCheckerFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideWhitelistCheckerFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideMatcherServiceFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideNormalizerServiceFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideValidatorServiceFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideBlackListCheckerFactory;
import com.obralix.blockcallsms.block.di.module.CheckModule_ProvideMasterCheckerFactory;
import com.obralix.blockcallsms.block.phonecheck.BlackListWrapper;
import com.obralix.blockcallsms.block.phonecheck.EndCallService;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.block.phonecheck.ValidatorService;
import com.obralix.blockcallsms.block.phonecheck.checker.BlackListChecker;
import com.obralix.blockcallsms.block.phonecheck.checker.BlacklistAndUnknow;
import com.obralix.blockcallsms.block.phonecheck.checker.BlockWrapper;
import com.obralix.blockcallsms.block.phonecheck.checker.MasterChecker;
import com.obralix.blockcallsms.block.phonecheck.checker.WhiteAndContactChecker;
import com.obralix.blockcallsms.block.phonecheck.checker.WhitelistChecker;
import com.obralix.blockcallsms.broadcast.CallBroadcastReceiver;
import com.obralix.blockcallsms.broadcast.CallBroadcastReceiver_MembersInjector;
import com.obralix.blockcallsms.broadcast.DAOModule;
import com.obralix.blockcallsms.broadcast.DAOModule_ContentProvideDAOFactory;
import com.obralix.blockcallsms.broadcast.DAOModule_ProvideBlackAndWhiteListFactory;
import com.obralix.blockcallsms.broadcast.DAOModule_ProvideSettingsFactory;
import com.obralix.blockcallsms.broadcast.DAOModule_ProvideSmsDAOFactory;
import com.obralix.blockcallsms.broadcast.SendSmsBroadcastReceiver;
import com.obralix.blockcallsms.broadcast.SendSmsBroadcastReceiver_MembersInjector;
import com.obralix.blockcallsms.broadcast.SmsReceiver;
import com.obralix.blockcallsms.broadcast.SmsReceiver_MembersInjector;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl_Factory;
import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.db.SmsDAOImpl;
import com.obralix.blockcallsms.sms.db.SmsDAOImpl_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Implements AppComponent by holding one provider or members injector per binding. Only initialize
 * assigns these fields, and only the constructor calls initialize, so after build() the wiring
 * never changes.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The cached Application binding. AppManager, RxErrorHandler and ActivityLifecycle are all
   * handed this same provider, so they see one Application object.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Map<String, Object>> provideExtrasProvider;

  private Provider<ResponseErrorListener> provideResponseErrorListenerProvider;

  private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<NormalizerService> provideNormalizerServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no cached result for it. It is passed only
   * to the DAO module's ContentProvideDAO binding, whose result is cached, and all consumers use
   * that binding instead.
   */
  private Provider<ContentProvideDAOImpl> contentProvideDAOImplProvider;

  private Provider<ContentProvideDAO> contentProvideDAOProvider;

  private Provider<BlackAndWhiteDAOImpl> blackAndWhiteDAOImplProvider;

  private Provider<BlackAndWhiteDAO> provideBlackAndWhiteListProvider;

  private Provider<SettingsDAOImpl> settingsDAOImplProvider;

  private Provider<SettingsDAO> provideSettingsProvider;

  private Provider<ValidatorService> provideValidatorServiceProvider;

  private Provider<BlackListWrapper> provideBlackListWrapperProvider;

  private Provider<MatcherService> provideMatcherServiceProvider;

  private Provider<ScheduleService> provideScheduleServiceProvider;

  private Provider<BlackListChecker> provideBlackListCheckerProvider;

  private Provider<WhitelistChecker> provideWhitelistCheckerProvider;

  private Provider<WhiteAndContactChecker> provideWhiteAndContactCheckerProvider;

  private Provider<BlacklistAndUnknow> provideBlacklistAndUnknowProvider;

  private Provider<MasterChecker> provideMasterCheckerProvider;

  private Provider<EndCallService> provideEndCallServiceProvider;

  private Provider<BlockWrapper> provideBlockWrapperProvider;

  private Provider<SmsDAOImpl> smsDAOImplProvider;

  private Provider<SmsDAO> provideSmsDAOProvider;

  private Provider<ActivityLifecycle> activityLifecycleProvider;

  /**
   * One members injector per type the inject methods accept. Each is built from the providers of
   * the fields that type receives.
   */
  private MembersInjector<AppDelegate> appDelegateMembersInjector;

  private MembersInjector<CallBroadcastReceiver> callBroadcastReceiverMembersInjector;

  private MembersInjector<SmsReceiver> smsReceiverMembersInjector;

  private MembersInjector<SendSmsBroadcastReceiver> sendSmsBroadcastReceiverMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which ensures appModule is set and the
   * other two modules are non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every provider in dependency order. Each factory captures the provider objects it is
   * given at create time, so a field must be assigned before any later line passes it on. A field
   * passed while still null would leave that factory holding null. No service is instantiated
   * here: DoubleCheck defers creation to the first get(), then returns that same instance, with
   * locking so that concurrent first calls still yield one object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.appManagerProvider =
        DoubleCheck.provider(AppManager_Factory.create(provideApplicationProvider));

    this.provideExtrasProvider =
        DoubleCheck.provider(AppModule_ProvideExtrasFactory.create(builder.appModule));

    this.provideResponseErrorListenerProvider =
        DoubleCheck.provider(AppModule_ProvideResponseErrorListenerFactory.create(builder.appModule));

    // The RxErrorHandler factory takes the Application and listener providers, so both must
    // already be assigned above this line.
    this.provideRxErrorHandlerProvider =
        DoubleCheck.provider(
            AppModule_ProvideRxErrorHandlerFactory.create(
                builder.appModule,
                provideApplicationProvider,
                provideResponseErrorListenerProvider));

    this.applicationContextProvider =
        DoubleCheck.provider(AppModule_ApplicationContextFactory.create(builder.appModule));

    // The normalizer feeds the content, SMS and black/white DAOs, the blacklist wrapper, every
    // checker and the block wrapper. It is therefore wired before all of them and shared as one
    // cached instance.
    this.provideNormalizerServiceProvider =
        DoubleCheck.provider(
            CheckModule_ProvideNormalizerServiceFactory.create(
                builder.checkModule, applicationContextProvider));

    // Unwrapped like the other *DAOImplProvider fields; its cached form is
    // contentProvideDAOProvider just below.
    this.contentProvideDAOImplProvider =
        ContentProvideDAOImpl_Factory.create(
            applicationContextProvider, provideNormalizerServiceProvider);

    this.contentProvideDAOProvider =
        DoubleCheck.provider(
            DAOModule_ContentProvideDAOFactory.create(
                builder.dAOModule, contentProvideDAOImplProvider));

    // The noOp members injector means the factory injects no fields into BlackAndWhiteDAOImpl
    // after construction. Its inputs arrive only through the context and ContentProvideDAO
    // providers, so the ContentProvideDAO provider has to be assigned first.
    this.blackAndWhiteDAOImplProvider =
        BlackAndWhiteDAOImpl_Factory.create(
            MembersInjectors.<BlackAndWhiteDAOImpl>noOp(),
            applicationContextProvider,
            contentProvideDAOProvider);

    this.provideBlackAndWhiteListProvider =
        DoubleCheck.provider(
            DAOModule_ProvideBlackAndWhiteListFactory.create(
                builder.dAOModule, blackAndWhiteDAOImplProvider));

    // The settings implementation's factory receives no providers here, only a no-op members
    // injector.
    this.settingsDAOImplProvider =
        SettingsDAOImpl_Factory.create(MembersInjectors.<SettingsDAOImpl>noOp());

    this.provideSettingsProvider =
        DoubleCheck.provider(
            DAOModule_ProvideSettingsFactory.create(
                builder.dAOModule, settingsDAOImplProvider));

    // Depends only on the application context, but must precede the blacklist wrapper, which takes
    // this provider.
    this.provideValidatorServiceProvider =
        DoubleCheck.provider(
            CheckModule_ProvideValidatorServiceFactory.create(
                builder.checkModule, applicationContextProvider));

    // The blacklist wrapper draws on five bindings, including the validator and normalizer, and
    // reaches the same black/white and content DAO instances that the checkers below use.
    this.provideBlackListWrapperProvider =
        DoubleCheck.provider(
            CheckModule_ProvideBlackListWrapperFactory.create(
                builder.checkModule,
                applicationContextProvider,
                provideValidatorServiceProvider,
                provideNormalizerServiceProvider,
                provideBlackAndWhiteListProvider,
                contentProvideDAOProvider));

    this.provideMatcherServiceProvider =
        DoubleCheck.provider(
            CheckModule_ProvideMatcherServiceFactory.create(builder.checkModule));

    // The schedule service reads the shared settings binding, so settings must be wired before it
    // and before every checker that takes this provider.
    this.provideScheduleServiceProvider =
        DoubleCheck.provider(
            CheckModule_ProvideScheduleServiceFactory.create(
                builder.checkModule, provideSettingsProvider));

    // The blacklist and whitelist checkers receive identical dependency lists. They share one
    // Settings, Matcher, black/white DAO, Normalizer and Schedule instance rather than each
    // getting its own.
    this.provideBlackListCheckerProvider =
        DoubleCheck.provider(
            CheckModule_ProvideBlackListCheckerFactory.create(
                builder.checkModule,
                provideSettingsProvider,
                provideMatcherServiceProvider,
                provideBlackAndWhiteListProvider,
                provideNormalizerServiceProvider,
                provideScheduleServiceProvider));

    this.provideWhitelistCheckerProvider =
        DoubleCheck.provider(
            CheckModule_ProvideWhitelistCheckerFactory.create(
                builder.checkModule,
                provideSettingsProvider,
                provideMatcherServiceProvider,
                provideBlackAndWhiteListProvider,
                provideNormalizerServiceProvider,
                provideScheduleServiceProvider));

    // Same shared inputs as the two checkers above, plus the content DAO. The argument order
    // differs from the next binding, and each order must match its own factory's create signature.
    this.provideWhiteAndContactCheckerProvider =
        DoubleCheck.provider(
            CheckModule_ProvideWhiteAndContactCheckerFactory.create(
                builder.checkModule,
                provideSettingsProvider,
                provideMatcherServiceProvider,
                provideBlackAndWhiteListProvider,
                contentProvideDAOProvider,
                provideNormalizerServiceProvider,
                provideScheduleServiceProvider));

    this.provideBlacklistAndUnknowProvider =
        DoubleCheck.provider(
            CheckModule_ProvideBlacklistAndUnknowFactory.create(
                builder.checkModule,
                provideSettingsProvider,
                provideMatcherServiceProvider,
                provideBlackAndWhiteListProvider,
                provideNormalizerServiceProvider,
                provideScheduleServiceProvider,
                contentProvideDAOProvider));

    // Combines the four checkers. The first get() on this provider creates whichever of them, and
    // their shared inputs, do not exist yet.
    this.provideMasterCheckerProvider =
        DoubleCheck.provider(
            CheckModule_ProvideMasterCheckerFactory.create(
                builder.checkModule,
                provideBlackListCheckerProvider,
                provideWhitelistCheckerProvider,
                provideWhiteAndContactCheckerProvider,
                provideBlacklistAndUnknowProvider));

    // Needs only the application context; it is wired here because the block wrapper below takes
    // it.
    this.provideEndCallServiceProvider =
        DoubleCheck.provider(
            CheckModule_ProvideEndCallServiceFactory.create(
                builder.checkModule, applicationContextProvider));

    // The widest binding in the graph: it pulls in the master checker, the end-call service, the
    // normalizer, the black/white DAO and the settings. This is the object CallBroadcastReceiver
    // receives.
    this.provideBlockWrapperProvider =
        DoubleCheck.provider(
            CheckModule_ProvideBlockWrapperFactory.create(
                builder.checkModule,
                applicationContextProvider,
                provideNormalizerServiceProvider,
                provideMasterCheckerProvider,
                provideBlackAndWhiteListProvider,
                provideEndCallServiceProvider,
                provideSettingsProvider));

    // Unwrapped; callers reach it only through the cached provideSmsDAOProvider.
    this.smsDAOImplProvider =
        SmsDAOImpl_Factory.create(
            applicationContextProvider,
            contentProvideDAOProvider,
            provideNormalizerServiceProvider);

    this.provideSmsDAOProvider =
        DoubleCheck.provider(DAOModule_ProvideSmsDAOFactory.create(builder.dAOModule, smsDAOImplProvider));

    // Not wrapped, so this component does not cache the ActivityLifecycle it yields. Each
    // AppDelegate injection asks the factory again, while the AppManager, Application and extras
    // it is built from are the cached shared ones.
    this.activityLifecycleProvider =
        ActivityLifecycle_Factory.create(
            appManagerProvider, provideApplicationProvider, provideExtrasProvider);

    this.appDelegateMembersInjector =
        AppDelegate_MembersInjector.create(activityLifecycleProvider);

    // The call receiver gets a single dependency, the block wrapper, which already carries the
    // whole checking chain.
    this.callBroadcastReceiverMembersInjector =
        CallBroadcastReceiver_MembersInjector.create(provideBlockWrapperProvider);

    // The SMS receiver takes the same MasterChecker, settings and DAO instances that the call path
    // uses through the block wrapper. Changes to those shared objects are therefore seen by both
    // call and SMS handling.
    this.smsReceiverMembersInjector =
        SmsReceiver_MembersInjector.create(
            provideSettingsProvider,
            provideMasterCheckerProvider,
            provideNormalizerServiceProvider,
            contentProvideDAOProvider,
            provideBlackAndWhiteListProvider,
            provideSmsDAOProvider);

    // The outgoing-SMS receiver needs only the SMS DAO, the same cached instance the SMS receiver
    // gets.
    this.sendSmsBroadcastReceiverMembersInjector =
        SendSmsBroadcastReceiver_MembersInjector.create(provideSmsDAOProvider);
  }

  /**
   * Each accessor returns the cached instance of its binding. The first call builds it and any of
   * its dependencies not yet built; later calls return that object again.
   */
  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public AppManager appManager() {
    return appManagerProvider.get();
  }

  @Override
  public Map<String, Object> extras() {
    return provideExtrasProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return provideRxErrorHandlerProvider.get();
  }

  /**
   * Returns the AppModule's context binding, which is separate from application() above. The two
   * come from different module methods, and each is cached on its own.
   */
  @Override
  public Context provideContext() {
    return applicationContextProvider.get();
  }

  @Override
  public BlackAndWhiteDAO provideBlackAndWhiteList() {
    return provideBlackAndWhiteListProvider.get();
  }

  @Override
  public SettingsDAO provideSetting() {
    return provideSettingsProvider.get();
  }

  @Override
  public ValidatorService provideValidatorService() {
    return provideValidatorServiceProvider.get();
  }

  @Override
  public NormalizerService provideNormalizerService() {
    return provideNormalizerServiceProvider.get();
  }

  @Override
  public ContentProvideDAO contentProvider() {
    return contentProvideDAOProvider.get();
  }

  @Override
  public BlackListWrapper provideBlackListWrapper() {
    return provideBlackListWrapperProvider.get();
  }

  @Override
  public BlackListChecker provideBlackListChecker() {
    return provideBlackListCheckerProvider.get();
  }

  @Override
  public WhitelistChecker provideWhitelistChecker() {
    return provideWhitelistCheckerProvider.get();
  }

  @Override
  public WhiteAndContactChecker provideWhiteAndContactChecker() {
    return provideWhiteAndContactCheckerProvider.get();
  }

  @Override
  public MasterChecker provideMasterChecker() {
    return provideMasterCheckerProvider.get();
  }

  @Override
  public MatcherService provideMatcherService() {
    return provideMatcherServiceProvider.get();
  }

  @Override
  public EndCallService provideEndCallService() {
    return provideEndCallServiceProvider.get();
  }

  @Override
  public BlockWrapper provideBlockWrapper() {
    return provideBlockWrapperProvider.get();
  }

  @Override
  public ScheduleService provideScheduleService() {
    return provideScheduleServiceProvider.get();
  }

  @Override
  public SmsDAO provideSmsDAO() {
    return provideSmsDAOProvider.get();
  }

  /**
   * Inject methods fill the fields of an object that this component did not construct. Until the
   * delegate or receiver passes itself here, its injected fields stay unset.
   */
  @Override
  public void inject(AppDelegate delegate) {
    appDelegateMembersInjector.injectMembers(delegate);
  }

  @Override
  public void inject(CallBroadcastReceiver receiver) {
    // Sets the receiver's fields from the block wrapper provider; calling this again on the same
    // receiver hands it the same cached wrapper.
    callBroadcastReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(SmsReceiver receiver) {
    smsReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(SendSmsBroadcastReceiver receiver) {
    sendSmsBroadcastReceiverMembersInjector.injectMembers(receiver);
  }

  /**
   * Collects modules before construction. It is reachable only through
   * DaggerAppComponent.builder(), because its constructor is private.
   */
  public static final class Builder {
    private AppModule appModule;

    private CheckModule checkModule;

    private DAOModule dAOModule;

    private Builder() {}

    /**
     * AppModule is mandatory because it backs the application, context and error-handling
     * bindings. For example, builder().appModule(m).build() yields a component with a default
     * CheckModule and DAOModule, while builder().build() throws IllegalStateException naming
     * AppModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (checkModule == null) {
        this.checkModule = new CheckModule();
      }
      if (dAOModule == null) {
        this.dAOModule = new DAOModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module is rejected here rather
     * than at build(). Calling the setter again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: a supplied module replaces the default DAOModule that build() would otherwise
     * create. Null is rejected immediately.
     */
    public Builder dAOModule(DAOModule dAOModule) {
      this.dAOModule = Preconditions.checkNotNull(dAOModule);
      return this;
    }

    /**
     * Optional in the same way: if it is never called, build() constructs a fresh CheckModule.
     * Null is rejected here.
     */
    public Builder checkModule(CheckModule checkModule) {
      this.checkModule = Preconditions.checkNotNull(checkModule);
      return this;
    }
  }
}
