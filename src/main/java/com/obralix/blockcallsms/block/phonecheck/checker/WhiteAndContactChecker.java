/*
 * Answers the block question for the mode that lets through only contacts and white-listed
 * numbers. Blocking must be enabled, that mode selected and the whitelist schedule active;
 * otherwise it returns NONE so the next checker decides. A number found in the contacts is
 * allowed, then the white list is scanned. Any other number is blocked. The call is normalized
 * before the schedule test and before any lookup, so the contact and list matches see the
 * normalized number.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.block.common.BlockOrigin;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.exception.PhoneNumberException;
import com.obralix.blockcallsms.block.exception.TooShortNumberException;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import java.util.List;

import javax.inject.Inject;

/**
 * WhiteAndContactChecker
 * <p>
 * this class contains the methods and properties to check if this number is in the contacts or on the white list
 */

public class WhiteAndContactChecker implements IChecker {

    private final SettingsDAO settingsDAO;
    private final MatcherService matcherService;
    private final BlackAndWhiteDAO blackAndWhiteDAO;
    private final ContentProvideDAO contentProvideDAO;
    private final NormalizerService normalizerService;
    private final ScheduleService scheduleService;

    @Inject
    public WhiteAndContactChecker(final SettingsDAO settingsDAO,
                                  final MatcherService matcherService,
                                  final BlackAndWhiteDAO blackAndWhiteDAO,
                                  final ContentProvideDAO contentProvideDAO,
                                  final NormalizerService normalizerService,
                                  final ScheduleService scheduleService) {
        this.settingsDAO = settingsDAO;
        this.matcherService = matcherService;
        this.blackAndWhiteDAO = blackAndWhiteDAO;
        this.contentProvideDAO = contentProvideDAO;
        this.normalizerService = normalizerService;
        this.scheduleService = scheduleService;
    }

    @Override
    public int isBlockable(final Call call) throws TooShortNumberException, PhoneNumberException {
        // Settings are read on every call, so a change to the switch or the mode applies to the
        // next call without rebuilding the checker.
        final boolean enabled = settingsDAO.getEnableBlocking();
        final int mode = settingsDAO.getBlockingMode();

        // Mode 2: allow only contacts and white list
        if (!enabled || mode != Constant.WHITELIST_AND_CONTACTS) {
            return IChecker.NONE;
        }

        // Parse the destination phone number of call
        normalizerService.normalizeCall(call);

        // Outside schedule 1 the mode does not block, as the blacklist modes do not block outside
        // schedule 0.
        if (!scheduleService.inSchedule(Constant.ENABLE_SCHEDULE_WHITELIST)) {
            return IChecker.NONE;
        }

        // A contact match returns NO before the white list is read, and it leaves the call's block
        // origin unchanged, unlike a white-list match.
        if (contentProvideDAO.contactExists(call.getNumber())) {
            return IChecker.NO;
        }

        // The false argument is the list this class treats as the white list, since matches here
        // are tagged WHITE_LIST.
        final List<BlockObject> list = blackAndWhiteDAO.getListBlackOrWhite(false);
        if (list.size() > 0) {
            for (final BlockObject object : list) {
                // The first matching entry ends the scan. With entries A and B where only B
                // matches, A is tested, B is tested, and the result is NO with origin WHITE_LIST.
                if (matcherService.isNumberMatch(call, object)) {
                    call.setBlockOrigin(BlockOrigin.WHITE_LIST);
                    return IChecker.NO;
                }
            }
        } else {
            // An empty white list means any number that is not a contact is blocked.
            return IChecker.YES;
        }
        // Reached when the list has entries but none match the number.
        return IChecker.YES;
    }
}
