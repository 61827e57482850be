/*
 * Contract for reading and writing the app's stored blocking settings: the master, call and SMS
 * switches, a blocking mode, the notification flag, two schedules chosen by position with a time
 * range, weekly flag and weekday switches, the SMS screen focus and number, and the flags for the
 * first loads of the block and history tabs.
 */
package com.obralix.blockcallsms.setting.db;

import android.support.annotation.IntRange;

public interface SettingsDAO {
    void setEnableBlocking(boolean enable);
    boolean getEnableBlocking();

    void setEnableBlockingCall(boolean enable);
    boolean getEnableBlockingCall();

    void setEnableBlockingSms(boolean enable);
    boolean getEnableBlockingSms();

    void setBlockingMode(@IntRange(from = 0, to = 3) int mode);
    int getBlockingMode();

    void setEnableBlockingNotification(boolean enable);
    boolean getEnableBlockingNotification();

    void setEnableSchedule(@IntRange(from = 0, to = 1) int position, boolean enable);
    boolean getEnableSchedule(@IntRange(from = 0, to = 1) int position);

    void setScheduleTimeFrom(@IntRange(from = 0, to = 1) int position, long time);
    long getScheduleTimeFrom(@IntRange(from = 0, to = 1) int position);

    void setScheduleTimeTo(@IntRange(from = 0, to = 1) int position, long time);
    long getScheduleTimeTo(@IntRange(from = 0, to = 1) int position);

    void setScheduleWeekly(@IntRange(from = 0, to = 1) int position, boolean enable);
    boolean getScheduleWeekly(@IntRange(from = 0, to = 1) int position);

    /**
     * type picks the schedule, like position in the methods above, and dayOfWeek takes 1 to 7.
     */
    void setScheduleDay(@IntRange(from = 0, to = 1) int type, @IntRange(from = 1, to = 7) int dayOfWeek, boolean enable);
    boolean getScheduleDay(@IntRange(from = 0, to = 1) int type, @IntRange(from = 1, to = 7) int dayOfWeek);

    void setExitAppSel(boolean exitAppSel);
    boolean getExitAppSel();

    boolean isFocusSmsFragment();
    void setFocusSmsFragment(boolean focus);

    String getFocusNumber();
    void setFocusNumber(String number);

    void setFirstOpen(boolean first);
    boolean isFirstTimeLoadBlockTab();
    void setFirstTimeLoadBlockTab(boolean first);
    boolean isFirstTimeLoadHistory();
    void setFirstTimeLoadHistory(boolean first);
}
