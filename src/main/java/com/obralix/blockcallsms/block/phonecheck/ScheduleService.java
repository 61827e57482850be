/*
 * Decides whether the current moment falls inside the user's blocking schedule for a given
 * schedule type. The on/off flag, weekly mode, day selection and time bounds all come from
 * SettingsDAO.
 */
package com.obralix.blockcallsms.block.phonecheck;

import com.obralix.blockcallsms.base.utils.DateTimeUtils;
import com.obralix.blockcallsms.setting.db.SettingsDAO;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class ScheduleService {
    private final SettingsDAO settingsDAO;

    @Inject
    public ScheduleService(SettingsDAO settingsDAO) {
        this.settingsDAO = settingsDAO;
    }

    /**
     * With scheduling off the answer is true, so blocking applies at any time.
     */
    public boolean inSchedule(int type) {
        if (!settingsDAO.getEnableSchedule(type)) {
            return true;
        }
        boolean repeatWeekly = settingsDAO.getScheduleWeekly(type);
        long currenttime = System.currentTimeMillis();
        long from = settingsDAO.getScheduleTimeFrom(type);
        String timeFrom = DateTimeUtils.getTimeOfDay(from);
        long to = settingsDAO.getScheduleTimeTo(type);
        String timeTo = DateTimeUtils.getTimeOfDay(to);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar numbers days from SUNDAY (1) to SATURDAY (7) in the default time zone, and that
        // value keys the per-day setting.
        int dayofWeek = cal.get(Calendar.DAY_OF_WEEK);
        boolean useSchedule = settingsDAO.getScheduleDay(type, dayofWeek);
        if (repeatWeekly) {
            if (useSchedule) {
                return DateTimeUtils.compareTime(timeFrom, timeTo);
            } else {
                return false;
            }
        } else {
            // Bounds are inclusive epoch milliseconds: with from 1000 and to 2000, now 2000 gives
            // true and 2001 gives false.
            return !(from > currenttime || currenttime > to);
        }
    }
}
