/*
 * Applies the plain blacklist rule of call blocking. It acts only when blocking is on and the mode
 * is BLACKLIST: it normalizes the incoming call, walks the stored list and reports YES on the
 * first entry that matches while the blacklist schedule is active. In any other mode, or with no
 * such match, it answers NONE.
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

public class BlackListChecker implements IChecker {
    private final SettingsDAO settingsDAO;
    private final MatcherService matcherService;
    private final BlackAndWhiteDAO blackListDAO;
    private final NormalizerService normalizerService;
    private final ScheduleService scheduleService;

    @Inject
    public BlackListChecker(SettingsDAO settingsDAO,
                            MatcherService matcherService,
                            BlackAndWhiteDAO blackListDAO,
                            NormalizerService normalizerService,
                            ScheduleService scheduleService
    ) {
        this.settingsDAO = settingsDAO;
        this.matcherService = matcherService;
        this.blackListDAO = blackListDAO;
        this.normalizerService = normalizerService;
        this.scheduleService = scheduleService;
    }

    @Override
    public int isBlockable(Call call) {
        boolean enable_blocking = settingsDAO.getEnableBlocking();
        int block_mode = settingsDAO.getBlockingMode();

        if (enable_blocking && block_mode == Constant.BLACKLIST) {
            // check blacklist preference
            normalizerService.normalizeCall(call);

            // An empty list skips the loop and ends in NONE.
            List<? extends BlockObject> blockList = blackListDAO.getListBlackOrWhite(true);
            for (BlockObject obj : blockList) {
                boolean matches = matcherService.isNumberMatch(call, obj);
                // The schedule is asked once per entry. A match found outside the schedule is not
                // blocked, and the loop moves on to the next entry.
                boolean isNowInSchedule = scheduleService.inSchedule(Constant.ENABLE_SCHEDULE_BLACKLIST);

                if (matches && isNowInSchedule) {
                    // Only the first qualifying entry counts, and the origin is recorded on the
                    // same Call object the caller passed in.
                    call.setBlockOrigin(BlockOrigin.BLACK_LIST);
                    return IChecker.YES;
                }
            }
        }

        return IChecker.NONE;
    }
}
