/*
 * Answers the block question for the mode that lets through only white-listed numbers. Blocking
 * must be enabled, that mode selected and the whitelist schedule active; otherwise it returns NONE
 * and leaves the decision to the next checker. The call is then normalized and matched against the
 * white list. A match allows the call, and every other number is blocked.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.block.common.BlockOrigin;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import java.util.List;

import javax.inject.Inject;

/**
 * WhitelistChecker
 * <p>
 * this class contains the methods and properties to check if this number is on white list
 */

public class WhitelistChecker implements IChecker {

    private final SettingsDAO settingsDAO;
    private final MatcherService matcherService;
    private final BlackAndWhiteDAO blackAndWhiteDAO;
    private final NormalizerService normalizerService;
    private final ScheduleService scheduleService;

    @Inject
    public WhitelistChecker(final SettingsDAO settingsDAO,
                            final MatcherService matcherService,
                            final BlackAndWhiteDAO blackAndWhiteDAO,
                            final NormalizerService normalizerService,
                            final ScheduleService scheduleService) {
        this.settingsDAO = settingsDAO;
        this.matcherService = matcherService;
        this.blackAndWhiteDAO = blackAndWhiteDAO;
        this.normalizerService = normalizerService;
        this.scheduleService = scheduleService;
    }

    @Override
    public int isBlockable(final Call call) {
        // Settings are read on each call, so a changed mode takes effect on the next call.
        final boolean enabled = settingsDAO.getEnableBlocking();
        final int mode = settingsDAO.getBlockingMode();

        // Mode 1: allow only the white list; outside schedule 1 the mode does not block, as the
        // blacklist modes do not block outside schedule 0.
        if (!enabled || mode != Constant.WHITELIST || !scheduleService.inSchedule(Constant.ENABLE_SCHEDULE_WHITELIST)) {
            // The schedule is tested before normalization, so a call that gets NONE here is never
            // normalized by this checker.
            return IChecker.NONE;
        }

        // Parse the destination phone number of call
        normalizerService.normalizeCall(call);

        // Reads the same list as the whitelist-and-contacts checker, without the contacts lookup.
        final List<BlockObject> list = blackAndWhiteDAO.getListBlackOrWhite(false);
        if (list.size() > 0) {
            for (final BlockObject object : list) {
                // The first match stops the scan, returns NO and tags the call with WHITE_LIST as
                // its origin.
                if (matcherService.isNumberMatch(call, object)) {
                    call.setBlockOrigin(BlockOrigin.WHITE_LIST);
                    return IChecker.NO;
                }
            }
        } else {
            // With an empty white list, every number is blocked in this mode.
            return IChecker.YES;
        }
        // Reached when entries exist but none match.
        return IChecker.YES;
    }
}
