/*
 * Wires the number-checking objects as singletons: normalizing and validating services, four
 * list-based checkers, a MasterChecker built from all four, and a BlockWrapper that joins the
 * master checker with EndCallService and settings. Context, SettingsDAO, BlackAndWhiteDAO and
 * ContentProvideDAO are not provided here and must come from elsewhere in the graph. Because every
 * method is @Singleton, the component keeps one instance of each, so all checkers share the same
 * MatcherService, NormalizerService and ScheduleService. Dagger resolves dependencies by type, so
 * method order has no effect: ScheduleService is declared last yet used earlier.
 */
package com.obralix.blockcallsms.block.di.module;

import android.content.Context;

import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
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
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CheckModule {

    /**
     * Built from the Context on first request; the singleton scope means later requests get that
     * same instance.
     */
    @Provides
    @Singleton
    ValidatorService provideValidatorService(Context context) {
        return new ValidatorService(context);
    }

    @Provides
    @Singleton
    NormalizerService provideNormalizerService(Context context) {
        return new NormalizerService(context);
    }

    /**
     * Gets the shared validator and normalizer plus both DAOs. It is the only binding in this
     * module that takes ValidatorService.
     */
    @Provides
    @Singleton
    BlackListWrapper provideBlackListWrapper(Context context, ValidatorService validatorService,
                                             NormalizerService normalizerService, BlackAndWhiteDAO blackAndWhiteDAO,
                                             ContentProvideDAO contentProvideDAO) {
        return new BlackListWrapper(context, validatorService, normalizerService, blackAndWhiteDAO, contentProvideDAO);
    }

    /**
     * BlackListChecker and WhitelistChecker take the same five dependencies in the same order, so
     * a constructor change to one is easy to miss in the other.
     */
    @Provides
    @Singleton
    BlackListChecker provideBlackListChecker(SettingsDAO settingsDAO, MatcherService matcherService,
                                             BlackAndWhiteDAO blackAndWhiteDAO, NormalizerService normalizerService,
                                             ScheduleService scheduleService) {
        return new BlackListChecker(settingsDAO,matcherService,blackAndWhiteDAO,normalizerService,scheduleService);
    }

    @Provides
    @Singleton
    WhitelistChecker provideWhitelistChecker(SettingsDAO settingsDAO, MatcherService matcherService,
                                             BlackAndWhiteDAO blackAndWhiteDAO, NormalizerService normalizerService,
                                             ScheduleService scheduleService) {
        return new WhitelistChecker(settingsDAO,matcherService,blackAndWhiteDAO,normalizerService,scheduleService);
    }

    /**
     * Same inputs as the whitelist checker, with ContentProvideDAO inserted fourth to match this
     * constructor's parameter order.
     */
    @Provides
    @Singleton
    WhiteAndContactChecker provideWhiteAndContactChecker(SettingsDAO settingsDAO, MatcherService matcherService,
                                             BlackAndWhiteDAO blackAndWhiteDAO, ContentProvideDAO contentProvideDAO, NormalizerService normalizerService,
                                             ScheduleService scheduleService) {
        return new WhiteAndContactChecker(settingsDAO,matcherService,blackAndWhiteDAO,contentProvideDAO, normalizerService,scheduleService);
    }

    /**
     * Receives the singleton instances of all four checkers, so the checkers it holds are the same
     * objects any other consumer of these bindings gets.
     */
    @Provides
    @Singleton
    MasterChecker provideMasterChecker(BlackListChecker blackListChecker,WhitelistChecker whitelistChecker,
                                       WhiteAndContactChecker whiteAndContactChecker, BlacklistAndUnknow blacklistAndUnknow) {
        return new MasterChecker(blackListChecker,whitelistChecker,whiteAndContactChecker, blacklistAndUnknow);
    }

    /**
     * Has no dependencies, so it is created with no arguments; one instance is shared by all four
     * checkers.
     */
    @Provides
    @Singleton
    MatcherService provideMatcherService() {
        return new MatcherService();
    }

    /**
     * Here ContentProvideDAO comes last, unlike in WhiteAndContactChecker where it is fourth; each
     * call follows its own constructor's order.
     */
    @Provides
    @Singleton
    BlacklistAndUnknow provideBlacklistAndUnknow(SettingsDAO settingsDAO, MatcherService matcherService,
                                        BlackAndWhiteDAO blackAndWhiteDAO, NormalizerService normalizerService,
                                        ScheduleService scheduleService, ContentProvideDAO contentProvideDAO) {
        return new BlacklistAndUnknow(settingsDAO,matcherService,blackAndWhiteDAO,normalizerService,scheduleService, contentProvideDAO);
    }

    @Provides
    @Singleton
    EndCallService provideEndCallService(Context context) {
        return new EndCallService(context);
    }

    /**
     * Top of the chain: requesting BlockWrapper forces creation of MasterChecker and, through it,
     * all four checkers and the services they need, if they do not exist yet.
     */
    @Provides
    @Singleton
    BlockWrapper provideBlockWrapper(Context context, NormalizerService normalizerService, MasterChecker masterChecker,
                                     BlackAndWhiteDAO blackAndWhiteDAO, EndCallService endCallService,
                                     SettingsDAO settingsDAO) {
        return new BlockWrapper(context, normalizerService, masterChecker,blackAndWhiteDAO,endCallService,settingsDAO);
    }

    /**
     * Depends only on SettingsDAO, and this single instance is what every checker receives.
     */
    @Provides
    @Singleton
    ScheduleService provideScheduleService(SettingsDAO settingsDAO) {
        return new ScheduleService(settingsDAO);
    }
}
