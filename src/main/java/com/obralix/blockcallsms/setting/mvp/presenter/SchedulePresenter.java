/*
 * Drives the schedule settings screen for the blacklist (type 0) and whitelist (type 1) schedules:
 * it reads the enable flags, start and end times and day choices from the settings DAO and pushes
 * them into the view. Turning a schedule on builds its day-list adapter once; the adapter's click
 * handler keeps the weekly-repeat header row and the seven day rows in step, then saves them. A
 * time edit takes two calls in order: showTimePicker records which of the four time fields is
 * open, and setTime later checks the picked time against the other end of the same range before
 * storing it. Enable flags are written on RxJava's single scheduler, times and the weekly flag on
 * the io scheduler, and day flags directly on the calling thread.
 */
package com.obralix.blockcallsms.setting.mvp.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.AppUtils;
import com.obralix.blockcallsms.base.utils.DateTimeUtils;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.mvp.adapter.ScheduleAdapter;
import com.obralix.blockcallsms.setting.mvp.contract.ScheduleContract;
import com.obralix.blockcallsms.setting.mvp.holder.ScheduleHolder;
import com.obralix.blockcallsms.setting.mvp.model.entity.Day;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SchedulePresenter extends BasePresenter<ScheduleContract.Model, ScheduleContract.View> {
    /**
     * Schedule type keys passed to every DAO call; 0 selects the blacklist schedule and 1 the
     * whitelist schedule.
     */
    private static final int SCHEDULE_BLACKLIST = 0;
    private static final int SCHEDULE_WHITELIST = 1;
    private Context mContext;
    private SettingsDAO mSettings;

    /**
     * Built lazily the first time the matching schedule is switched on, then kept for the
     * presenter's life. The save and toggle helpers read the adapter's item count, so they need
     * the adapter to exist before they run.
     */
    private ScheduleAdapter mBlacklistAdapter;
    private ScheduleAdapter mWhitelistAdapter;
    /**
     * Records which time field the picker is editing. showTimePicker sets it and setTime reads it:
     * 0 is blacklist from, 1 blacklist to, 2 whitelist from, 3 whitelist to. Any other value makes
     * setTime show an error.
     */
    private int mIndex;

    @Inject
    public SchedulePresenter(ScheduleContract.Model model, ScheduleContract.View rootView, Context context, SettingsDAOImpl settings) {
        super(model, rootView);
        this.mContext = context;
        this.mSettings = settings;
    }

    //get Config From Database and update Views
    public void getConfigAndUpdateViews() {
        // All reads here run synchronously on the calling thread. The stored times are longs that
        // DateTimeUtils.getTimeOfDay turns into the text the view shows.
        boolean enabledSchBl = mSettings.getEnableSchedule(SCHEDULE_BLACKLIST);
        boolean enabledSchWL = mSettings.getEnableSchedule(SCHEDULE_WHITELIST);

        long blacklistTimeFrom = mSettings.getScheduleTimeFrom(SCHEDULE_BLACKLIST);
        long blacklistTimeTo = mSettings.getScheduleTimeTo(SCHEDULE_BLACKLIST);
        long whitelistTimeFrom = mSettings.getScheduleTimeFrom(SCHEDULE_WHITELIST);
        long whitelistTimeTo = mSettings.getScheduleTimeTo(SCHEDULE_WHITELIST);
        mRootView.setCheckedBlacklistSchedule(enabledSchBl);
        mRootView.setBlacklistScheduleFrom(DateTimeUtils.getTimeOfDay(blacklistTimeFrom));
        mRootView.setBlacklistScheduleTo(DateTimeUtils.getTimeOfDay(blacklistTimeTo));
        mRootView.setCheckedWhitelistSchedule(enabledSchWL);
        mRootView.setWhitelistScheduleFrom(DateTimeUtils.getTimeOfDay(whitelistTimeFrom));
        mRootView.setWhitelistScheduleTo(DateTimeUtils.getTimeOfDay(whitelistTimeTo));
    }

    public void setBlacklistChecked(boolean isChecked) {
        // The setting is written on the single scheduler, so quick toggles are stored in order,
        // while the view is updated at once on the calling thread.
        Observable.just(isChecked).observeOn(Schedulers.single()).subscribe(check -> mSettings.setEnableSchedule(SCHEDULE_BLACKLIST, check));
        // Only the first switch-on builds and attaches the adapter. Later switches just show or
        // hide the list, so day choices made earlier stay in the existing adapter.
        if (isChecked) {
            if (mBlacklistAdapter == null) {
                initBlacklistAdapter();
                mRootView.setBlacklistScheduleAdapter(mBlacklistAdapter);
            }
            mRootView.visibleBlacklistView();
        } else
            mRootView.goneBlacklistView();
    }

    public void setWhitelistChecked(boolean isChecked) {
        Observable.just(isChecked).observeOn(Schedulers.single()).subscribe(check -> mSettings.setEnableSchedule(SCHEDULE_WHITELIST, check));
        if (isChecked) {
            // Same lazy rule as the blacklist: the whitelist adapter is created and attached once,
            // then reused on every later switch-on.
            if (mWhitelistAdapter == null) {
                initWhitelistAdapter();
                mRootView.setWhitelistScheduleAdapter(mWhitelistAdapter);
            }
            mRootView.visibleWhitelistView();
        } else
            mRootView.goneWhitelistView();
    }

    /**
     * Builds the eight rows used by both adapters. Row 0 carries the stored weekly-repeat flag and
     * has no day name; rows 1 to 7 take names from the days_of_week array in order, each with its
     * stored day flag. The array must hold at least seven names, because index i - 1 runs from 0
     * to 6.
     */
    private List<Day> initDays(int type) {
        List<Day> items = new ArrayList<>();
        boolean isRepeatWeek = mSettings.getScheduleWeekly(type);
        items.add(new Day.Builder().enable(isRepeatWeek).build());

        String[] days = mContext.getResources().getStringArray(R.array.days_of_week);
        for (int i = 1; i < 8; i++) {
            // Converts the row position into the day number that the DAO stores; see getDayOfWeek.
            int dayOfWeek = getDayOfWeek(i);
            boolean isEnable = mSettings.getScheduleDay(type, dayOfWeek);
            Log.i(TAG, "initDays: scheduleType: "+type+ "dayOfWeek: "+dayOfWeek+ " enable: "+isEnable);
            items.add(new Day.Builder().day(days[i - 1]).enable(isEnable).build());
        }
        return items;
    }

    private void initBlacklistAdapter() {
        // The click handler reads the clicked holder's checked state from the view and updates the
        // other rows to match. It then writes the whole list back, so every click saves the weekly
        // flag and all day flags.
        mBlacklistAdapter = new ScheduleAdapter(initDays(SCHEDULE_BLACKLIST)) {
            @Override
            public void onHolderClick(View view, int position) {
                ScheduleHolder holder = (ScheduleHolder) mRootView.getHolderBlacklist(position);
                // Clicking row 0 sets every row, itself included, to row 0's state. Clicking any
                // other row only decides whether row 0 should be checked.
                if (position == 0) {
                    toggleBlacklistAllCheck(holder.hasChecked());
                } else {
                    toggleBlacklistRepeatCheck(holder.hasChecked());
                }
                saveBlacklistScheduleDays();
            }
        };
    }

    private void initWhitelistAdapter() {
        // Works like the blacklist adapter but reads whitelist holders and saves under type 1.
        mWhitelistAdapter = new ScheduleAdapter(initDays(SCHEDULE_WHITELIST)) {
            @Override
            public void onHolderClick(View view, int position) {
                ScheduleHolder holder = (ScheduleHolder) mRootView.getHolderWhitelist(position);
                if (position == 0) {
                    toggleWhitelistAllCheck(holder.hasChecked());
                } else {
                    toggleWhitelistRepeatCheck(holder.hasChecked());
                }
                saveWhitelistScheduleDays();
            }
        };
    }

    /**
     * Walks every position, including the header row, and sets each holder to the given state.
     */
    private void toggleWhitelistAllCheck(boolean isChecked) {
        int count = mWhitelistAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ScheduleHolder holder = (ScheduleHolder) mRootView.getHolderWhitelist(i);
            holder.setChecked(isChecked);
        }
    }

    private void toggleBlacklistAllCheck(boolean isChecked) {
        int count = mBlacklistAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ScheduleHolder holder = (ScheduleHolder) mRootView.getHolderBlacklist(i);
            holder.setChecked(isChecked);
        }
    }

    /**
     * Checking a day checks row 0 only when rows 1 to count - 1 are all checked; the loop returns
     * early at the first unchecked day. Unchecking any day always clears row 0. For example, with
     * six day rows checked, checking the last one leaves no unchecked day, so row 0 becomes
     * checked.
     */
    private void toggleBlacklistRepeatCheck(boolean isChecked) {
        if (isChecked) {
            int i = 1;
            int count = mBlacklistAdapter.getItemCount();
            for (; i < count; i++) {
                ScheduleHolder holder = (ScheduleHolder) mRootView.getHolderBlacklist(i);
                if (!holder.hasChecked()) {
                    return;
                }
            }
        }
        ScheduleHolder holder = (ScheduleHolder) mRootView.getHolderBlacklist(0);
        holder.setChecked(isChecked);
    }

    /**
     * Applies the same rule as the blacklist version to the whitelist holders.
     */
    private void toggleWhitelistRepeatCheck(boolean isChecked) {
        if (isChecked) {
            int i = 1;
            int count = mWhitelistAdapter.getItemCount();
            for (; i < count; i++) {
                ScheduleHolder holder = (ScheduleHolder) mRootView.getHolderWhitelist(i);
                if (!holder.hasChecked()) {
                    return;
                }
            }
        }
        ScheduleHolder holder = (ScheduleHolder) mRootView.getHolderWhitelist(0);
        holder.setChecked(isChecked);
    }

    /**
     * First half of a time edit. It stores which field is being edited so setTime knows where the
     * chosen time belongs, then opens the picker at the hour and minute parsed from the current
     * text.
     */
    public void showTimePicker(int index, String time) {
        this.mIndex = index;
        Date date = DateTimeUtils.getDate(time);
        mRootView.showTimePicker(date.getHours(), date.getMinutes());
    }

    public void setTime(int hour, int minute) {
        // Formats the picked hour and minute as text and parses it back, so the new time is
        // compared in the same form as the times read from the view's text fields.
        String time = AppUtils.getTime(hour, minute);
        Date date = DateTimeUtils.getDate(time);
        boolean isSet = false;
        if (date != null) {
            // Each case accepts the time only when the range stays strictly ordered: a start must
            // be earlier than the shown end, and an end must be later than the shown start. For
            // example, with the blacklist end at 17:00, a start of 08:00 is stored and shown,
            // while 17:00 or 18:00 leaves isSet false. If the other end's text cannot be parsed,
            // isSet also stays false.
            switch (mIndex) {
                case 0:
                    Date dateTo = DateTimeUtils.getDate(mRootView.getBlacklistScheduleTo());
                    if (dateTo != null) {
                        isSet = date.compareTo(dateTo) < 0;
                    }
                    if (isSet) {
                        // getTimeStampCurrentDay turns the time text into the stored timestamp on
                        // the io scheduler, while the view text is updated at once.
                        Observable.just(time).observeOn(Schedulers.io()).subscribe(timeFrom -> mSettings.setScheduleTimeFrom(SCHEDULE_BLACKLIST,
                                DateTimeUtils.getTimeStampCurrentDay(timeFrom)));
                        mRootView.setBlacklistScheduleFrom(time);
                    }
                    break;
                case 1:
                    Date dateFrom = DateTimeUtils.getDate(mRootView.getBlacklistScheduleFrom());
                    if (dateFrom != null) {
                        isSet = date.compareTo(dateFrom) > 0;
                    }
                    if (isSet) {
                        Observable.just(time).observeOn(Schedulers.io()).subscribe(timeTo -> mSettings.setScheduleTimeTo(SCHEDULE_BLACKLIST,
                                DateTimeUtils.getTimeStampCurrentDay(timeTo)));
                        mRootView.setBlacklistScheduleTo(time);
                    }
                    break;
                case 2:
                    Date whitelistDateTo = DateTimeUtils.getDate(mRootView.getWhitelistScheduleTo());
                    if (whitelistDateTo != null) {
                        isSet = date.compareTo(whitelistDateTo) < 0;
                    }
                    if (isSet) {
                        Observable.just(time).observeOn(Schedulers.io()).subscribe(timeFrom -> mSettings.setScheduleTimeFrom(SCHEDULE_WHITELIST,
                                DateTimeUtils.getTimeStampCurrentDay(timeFrom)));
                        mRootView.setWhitelistScheduleFrom(time);
                    }
                    break;
                case 3:
                    Date whitelistDateFrom = DateTimeUtils.getDate(mRootView.getWhitelistScheduleFrom());
                    if (whitelistDateFrom != null) {
                        isSet = date.compareTo(whitelistDateFrom) > 0;
                    }
                    if (isSet) {
                        Observable.just(time).observeOn(Schedulers.io()).subscribe(timeTo -> mSettings.setScheduleTimeTo(SCHEDULE_WHITELIST,
                                DateTimeUtils.getTimeStampCurrentDay(timeTo)));

                        mRootView.setWhitelistScheduleTo(time);
                    }

                    break;
            }
        }
        // One error message covers every rejection: an unparsable pick, an unparsable or
        // out-of-order other end, and an mIndex outside 0 to 3.
        if (!isSet) {
            mRootView.showMessage(mContext.getString(R.string.error_pick_time));
        }
    }

    /**
     * Saves both schedules from the view's current values. Enable flags are always written, but
     * times and day flags are written only for a checked schedule, so a switched-off schedule
     * keeps its last stored times and days.
     */
    public void saveSettingsConfig(boolean checkedBlacklistSchedule, boolean checkedWhiteListSchedule,
                                   String blacklistScheduleFrom, String blacklistScheduleTo,
                                   String whitelistScheduleFrom, String whitelistScheduleTo) {
        Observable.just(checkedBlacklistSchedule).observeOn(Schedulers.single()).subscribe(check -> mSettings.setEnableSchedule(SCHEDULE_BLACKLIST, check));
        Observable.just(checkedWhiteListSchedule).observeOn(Schedulers.single()).subscribe(check -> mSettings.setEnableSchedule(SCHEDULE_WHITELIST, check));

        // saveBlacklistScheduleDays reads mBlacklistAdapter, so a checked blacklist here needs its
        // adapter to have been built by an earlier setBlacklistChecked(true).
        if (checkedBlacklistSchedule) {
            Observable.just(blacklistScheduleFrom).observeOn(Schedulers.io()).subscribe(timeFrom -> mSettings.setScheduleTimeFrom(SCHEDULE_BLACKLIST,
                    DateTimeUtils.getTimeStampCurrentDay(timeFrom)));
            Observable.just(blacklistScheduleTo).observeOn(Schedulers.io()).subscribe(timeTo -> mSettings.setScheduleTimeTo(SCHEDULE_BLACKLIST,
                    DateTimeUtils.getTimeStampCurrentDay(timeTo)));
            saveBlacklistScheduleDays();
        }

        // Follows the same rule for the whitelist: saveWhitelistScheduleDays needs the adapter
        // built by an earlier setWhitelistChecked(true).
        if (checkedWhiteListSchedule) {
            Observable.just(whitelistScheduleFrom).observeOn(Schedulers.io()).subscribe(timeFrom -> mSettings.setScheduleTimeFrom(SCHEDULE_WHITELIST,
                    DateTimeUtils.getTimeStampCurrentDay(timeFrom)));
            Observable.just(whitelistScheduleTo).observeOn(Schedulers.io()).subscribe(timeTo -> mSettings.setScheduleTimeTo(SCHEDULE_WHITELIST,
                    DateTimeUtils.getTimeStampCurrentDay(timeTo)));
            saveWhitelistScheduleDays();
        }
    }

    /**
     * Reads the header row for the weekly flag and saves it on the io scheduler. It then walks
     * every row and writes each checked state under the day number from getDayOfWeek; these day
     * writes run synchronously on the calling thread.
     */
    private void saveBlacklistScheduleDays() {
        boolean isRepeatWeek = ((ScheduleHolder) mRootView.getHolderBlacklist(0)).hasChecked();
        Observable.just(isRepeatWeek).observeOn(Schedulers.io()).subscribe(rp -> mSettings.setScheduleWeekly(SCHEDULE_BLACKLIST, rp));
        int count = mBlacklistAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int dayOfWeek = getDayOfWeek(i);
            boolean isEnable = ((ScheduleHolder) mRootView.getHolderBlacklist(i)).hasChecked();
            mSettings.setScheduleDay(SCHEDULE_BLACKLIST, dayOfWeek, isEnable);
        }
    }

    /**
     * Whitelist version of saveBlacklistScheduleDays, with the same split between threads.
     */
    private void saveWhitelistScheduleDays() {
        boolean isRepeatWeek = ((ScheduleHolder) mRootView.getHolderWhitelist(0)).hasChecked();
        Observable.just(isRepeatWeek).observeOn(Schedulers.io()).subscribe(rp -> mSettings.setScheduleWeekly(SCHEDULE_WHITELIST, rp));
        int count = mWhitelistAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int dayOfWeek = getDayOfWeek(i);
            boolean isEnable = ((ScheduleHolder) mRootView.getHolderWhitelist(i)).hasChecked();
            mSettings.setScheduleDay(SCHEDULE_WHITELIST, dayOfWeek, isEnable);
        }
    }

    /**
     * Maps a row position to a stored day number by adding one, except position 7, which wraps to
     * 1. For example, position 1 gives 2, position 6 gives 7 and position 7 gives 1.
     */
    private int getDayOfWeek(int position) {
        return (position == 7) ? 1 : position + 1;
    }
}
