/*
 * Drives the schedule screen reached from the Settings tab and reads back what it stored through
 * the SettingsDAO taken from the app component. Each test launches the main screen, taps the
 * schedule entry in tab 3 and starts the activity from the intent that tap asked for. It then
 * turns on the blacklist schedule, ticks day rows and picks times through TimePickerDialogs. In
 * the day list, row 0 is the weekly row and rows 1 to 7 are days, Monday at 1 and Sunday at 7.
 * Stored values are read after back is pressed or, for day rows, right after each tap.
 */
package com.obralix.blockcallsms.setting;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.base.utils.DateTimeUtils;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.setting.mvp.ui.ScheduleActivity;
import com.obralix.blockcallsms.setting.mvp.ui.SettingFragment;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the schedule screen, opened from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {
    /**
     * Schedule index of the blacklist; index 1, the other schedule, is checked to stay disabled.
     */
    private static final int BLACKLIST = 0;

    private SettingsDAO settings;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        // The DAO comes from the app component, and the checks rely on it reading what the screen
        // wrote.
        settings = ((App) RuntimeEnvironment.getApplication()).getAppComponent().provideSetting();
    }

    @Test
    public void blacklistRangeIsSavedWithItsDays_backwardRangeIsRefused() {
        ActivityController<MainActivity> main = TestPhone.launchMain();
        ActivityController<ScheduleActivity> screen = openSchedule(main);
        ScheduleActivity activity = screen.get();

        // Switching the blacklist schedule on comes first; the day list is read after idle so its
        // rows are bound.
        activity.findViewById(R.id.switch_schedule_blacklist).performClick();
        TestPhone.idle();
        RecyclerView days = activity.findViewById(R.id.rv_blacklist_schedule);
        // Positions 1 and 3 are Monday and Wednesday; findViewHolderForAdapterPosition gives null
        // for a row not laid out, so these rows must be on screen.
        tap(days.findViewHolderForAdapterPosition(1).itemView);   // Mon
        tap(days.findViewHolderForAdapterPosition(3).itemView);   // Wed
        // The end is set before the start, 23:45 then 08:00, so neither pick leaves the end
        // earlier than the start.
        pickTime(activity, R.id.text_blacklist_to_2, 23, 45);
        pickTime(activity, R.id.text_blacklist_from_2, 8, 0);
        // an end before the start is refused with its message and leaves the end as it was
        pickTime(activity, R.id.text_blacklist_to_2, 7, 0);
        assertEquals(activity.getString(R.string.error_pick_time), ShadowToast.getTextOfLatestToast());
        assertEquals("23:45", ((TextView) activity.findViewById(R.id.text_blacklist_to_2)).getText().toString());

        // The stored values are read once back has made the screen finish.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(settings.getEnableSchedule(BLACKLIST));
        // getTimeOfDay renders the stored from and to values as hours and minutes, so the 8:00
        // pick reads back as 08:00.
        assertEquals("08:00", DateTimeUtils.getTimeOfDay(settings.getScheduleTimeFrom(BLACKLIST)));
        assertEquals("23:45", DateTimeUtils.getTimeOfDay(settings.getScheduleTimeTo(BLACKLIST)));
        assertTrue(settings.getScheduleDay(BLACKLIST, Calendar.MONDAY));
        assertTrue(settings.getScheduleDay(BLACKLIST, Calendar.WEDNESDAY));
        assertFalse(settings.getScheduleDay(BLACKLIST, Calendar.TUESDAY));
        assertFalse(settings.getScheduleDay(BLACKLIST, Calendar.SUNDAY));
        // Two days ticked out of seven leave the weekly flag off.
        assertFalse(settings.getScheduleWeekly(BLACKLIST));
        assertFalse(settings.getEnableSchedule(1));
        screen.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /**
     * The "repeat weekly" row checks every day; a day unchecked clears it; all days checked sets
     * it again; a reopened screen shows what was saved.
     */
    @Test
    public void weeklyRowFollowsTheDays() {
        ActivityController<MainActivity> main = TestPhone.launchMain();
        ActivityController<ScheduleActivity> screen = openSchedule(main);
        screen.get().findViewById(R.id.switch_schedule_blacklist).performClick();
        TestPhone.idle();
        RecyclerView days = screen.get().findViewById(R.id.rv_blacklist_schedule);

        // Position 0 is the weekly row: a single tap sets weekly and all seven days, read straight
        // after the tap with no back press.
        tap(days.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(settings.getScheduleWeekly(BLACKLIST));
        // Calendar.SUNDAY is 1 and SATURDAY is 7, so the loop covers each day once.
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            assertTrue(settings.getScheduleDay(BLACKLIST, day));
        }
        // Clearing one day also clears weekly while the other six stay set.
        tap(days.findViewHolderForAdapterPosition(7).itemView);   // Sun off
        assertFalse(settings.getScheduleWeekly(BLACKLIST));
        assertFalse(settings.getScheduleDay(BLACKLIST, Calendar.SUNDAY));
        assertTrue(settings.getScheduleDay(BLACKLIST, Calendar.SATURDAY));
        // With Sunday ticked again all seven days are set, which turns weekly back on.
        tap(days.findViewHolderForAdapterPosition(7).itemView);   // Sun on again
        assertTrue(settings.getScheduleWeekly(BLACKLIST));
        screen.get().onBackPressed();
        screen.pause().stop().destroy();

        // A new screen built without an intent shows the stored state; its row 0 checkbox being
        // ticked proves weekly was read back.
        screen = Robolectric.buildActivity(ScheduleActivity.class).setup().visible();
        TestPhone.idle();
        days = screen.get().findViewById(R.id.rv_blacklist_schedule);
        assertTrue(((CheckBox) days.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ckb_day)).isChecked());
        screen.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /** Taps the schedule entry of the Settings tab and starts the screen it asks for. */
    private ActivityController<ScheduleActivity> openSchedule(ActivityController<MainActivity> main) {
        // Tab 3 is Settings; the click only queues the start request, so the activity is built
        // here from the recorded intent.
        TestPhone.openTab(main, 3, SettingFragment.class).getView().findViewById(R.id.text_schedule).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ScheduleActivity> screen =
                Robolectric.buildActivity(ScheduleActivity.class, intent).setup().visible();
        TestPhone.idle();
        return screen;
    }

    /** A tap, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void tap(View view) {
        view.performClick();
        TestPhone.idle();
    }

    /** Taps a time field and sets hour:minute in the picker it opens. */
    private void pickTime(ScheduleActivity activity, int field, int hour, int minute) {
        tap(activity.findViewById(field));
        // The latest dialog must be the picker the tap opened; the cast fails if the tap opened
        // anything else.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker's hour and minute and the positive button hands them to the
        // screen's listener, as choosing OK would.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestPhone.idle();
    }
}
