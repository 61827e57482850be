/*
 * Applies the blocking rule for the mode that rejects both unknown callers and blacklisted
 * numbers. When blocking is on and that mode is selected, it normalizes the call, reads the
 * blacklist schedule once and answers YES for any number with no matching contact; otherwise it
 * scans the blacklist for a match. Outside the schedule it never answers YES, and in other modes
 * it answers NONE.
 */
package com.obralix.blockcallsms.block.phonecheck.checker;

import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.block.common.BlockOrigin;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.ScheduleService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import java.util.List;

import javax.inject.Inject;

public class BlacklistAndUnknow implements IChecker {
    private final SettingsDAO settingsDAO;
    private final MatcherService matcherService;
    private final BlackAndWhiteDAO blackListDAO;
    private final NormalizerService normalizerService;
    private final ScheduleService scheduleService;
    private final ContentProvideDAO contentProvideDAO;

    @Inject
    public BlacklistAndUnknow(SettingsDAO settingsDAO,
                              MatcherService matcherService,
                              BlackAndWhiteDAO blackListDAO,
                              NormalizerService normalizerService,
                              ScheduleService scheduleService,
                              ContentProvideDAO contentProvideDAO
    ) {
        this.settingsDAO = settingsDAO;
        this.matcherService = matcherService;
        this.blackListDAO = blackListDAO;
        this.normalizerService = normalizerService;
        this.scheduleService = scheduleService;
        this.contentProvideDAO = contentProvideDAO;
    }

    @Override
    public int isBlockable(Call call) {
        boolean enable_blocking = settingsDAO.getEnableBlocking();
        int block_mode = settingsDAO.getBlockingMode();

        if (enable_blocking && block_mode == Constant.BLACKLIST_AND_UNKNOWN) {
            normalizerService.normalizeCall(call);

            // Read once before both checks; the blacklist's schedule key also governs the
            // unknown-caller test.
            boolean isNowInSchedule = scheduleService.inSchedule(Constant.ENABLE_SCHEDULE_BLACKLIST);

            // block numbers that are not in the contacts
            if (!contentProvideDAO.contactExists(call.getNumber()) && isNowInSchedule) {
                // The contact lookup uses the raw incoming number. A number with no contact is
                // rejected here, before the blacklist is read.
                return IChecker.YES;
            }

            // check blacklist
            List<? extends BlockObject> blockList = blackListDAO.getListBlackOrWhite(true);
            // Reached for numbers found in contacts, or whenever the schedule is inactive. In the
            // latter case no entry can produce YES, so the loop runs to the end.
            for (BlockObject obj : blockList) {
                boolean matches = matcherService.isNumberMatch(call, obj);
                if (matches && isNowInSchedule) {
                    // Only blacklist hits record an origin, and the first match wins.
                    call.setBlockOrigin(BlockOrigin.BLACK_LIST);
                    return IChecker.YES;
                }
            }
        }
        return IChecker.NONE;
    }
}
