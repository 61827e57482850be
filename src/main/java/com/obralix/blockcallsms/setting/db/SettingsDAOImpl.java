/*
 * Keeps the settings in one SettingsConfig Realm object, which is built from fixed defaults on
 * first access, and keeps the tab-load flags in a separate IsFirstOpenApp record. Every config
 * read goes through getConfig(), so any config getter or setter can trigger the first save. Each
 * config setter opens a realm, begins a transaction, changes the config, commits, logs any
 * Throwable without rethrowing it, and closes the realm in finally. Schedule methods use index 0
 * for the blacklist schedule and 1 for the whitelist one. The tab-flag getters and setters read
 * the IsFirstOpenApp record without creating it, so setFirstOpen must run first.
 */
package com.obralix.blockcallsms.setting.db;

import android.support.annotation.IntRange;

import com.obralix.blockcallsms.base.utils.RealmHelper;
import com.obralix.blockcallsms.setting.mvp.model.entity.Blocking;
import com.obralix.blockcallsms.setting.mvp.model.entity.IsFirstOpenApp;
import com.obralix.blockcallsms.setting.mvp.model.entity.Schedule;
import com.obralix.blockcallsms.setting.mvp.model.entity.SettingsConfig;

import io.realm.Realm;

import java.util.Calendar;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingsDAOImpl extends RealmHelper implements SettingsDAO {
    private static final String TAG = "SettingsDAOImpl";

    @Inject
    public SettingsDAOImpl() {}

    /**
     * Builds the first-run config: blocking on for calls and off for SMS, mode 0, notifications
     * on, exit flag and SMS focus off, and both schedules disabled.
     */
    private SettingsConfig getDefaultConfig(){
        Blocking blocking = new Blocking.Builder().enable(true).call(true).sms(false).build();
        Schedule blackListSchedule = new Schedule.Builder()
                .timeFrom(1506085200625L).timeTo(1506099540631L).enable(false).build();

        // Both schedules start from the same time values, so the blacklist and whitelist schedules
        // differ only after a setter changes one of them.
        Schedule whiteListSchedule = new Schedule.Builder()
                .timeFrom(1506085200625L).timeTo(1506099540631L).enable(false).build();

        return new SettingsConfig.Builder()
                .exitAppSel(false).blocking(blocking)
                .blockingMode(0).blockingNotification(true)
                .blacklistSchedule(blackListSchedule).whitelistSchedule(whiteListSchedule)
                .focusSmsFragment(false).focusNumber("").build();
    }

    /**
     * Returns the first stored SettingsConfig. On an empty store it saves the defaults and calls
     * itself to read the saved object back, so callers get the stored copy rather than the default
     * object built in memory.
     */
    private SettingsConfig getConfig(){
        SettingsConfig config = findFirst(SettingsConfig.class);
        if (config == null) {
            saveRealmObject(getDefaultConfig());
            config = getConfig();
        }
        return config;
    }

    @Override
    public void setEnableBlocking(boolean enable) {
        Realm realm = getRealm();
        try {
            // Realm allows changes to a managed object only inside a write transaction, so the
            // change sits between beginTransaction and commitTransaction, and the finally block
            // closes the realm whether or not the commit ran.
            realm.beginTransaction();
            getConfig().getBlocking().setEnable(enable);
            realm.commitTransaction();
        } catch (Throwable e) {
            // The Throwable is logged and not rethrown, so the setter returns normally even when
            // the write fails; each config setter below follows the same pattern.
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public boolean getEnableBlocking() {
        // Getters run outside any transaction, and on an empty store the first read also saves the
        // defaults, so this returns true before any setter has run.
        return getConfig().getBlocking().isEnable();
    }

    @Override
    public void setEnableBlockingCall(boolean enable) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            getConfig().getBlocking().setCall(enable);
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public boolean getEnableBlockingCall() {
        return getConfig().getBlocking().isCall();
    }

    @Override
    public void setEnableBlockingSms(boolean enable) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            getConfig().getBlocking().setSms(enable);
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public boolean getEnableBlockingSms() {
        // Returns false until it is set, because the defaults turn SMS blocking off.
        return getConfig().getBlocking().isSms();
    }

    @Override
    public void setBlockingMode(@IntRange(from = 0, to = 3) int mode) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            // The mode is stored as given, since the 0 to 3 range is only a lint hint.
            getConfig().setBlockingMode(mode);
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public int getBlockingMode() {
        // Returns 0 from the defaults until setBlockingMode is called.
        return getConfig().getBlockingMode();
    }

    @Override
    public void setEnableBlockingNotification(boolean enable) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            getConfig().setBlockingNotification(enable);
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public boolean getEnableBlockingNotification() {
        return getConfig().isBlockingNotification();
    }

    @Override
    public void setEnableSchedule(@IntRange(from = 0, to = 1) int index, boolean enable) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            SettingsConfig config = getConfig();
            // An index other than 0 or 1 matches no case, so nothing changes, yet the empty
            // transaction still commits.
            switch (index){
                case 0:
                    config.getBlacklistSchedule().setEnable(enable);
                    break;
                case 1:
                    config.getWhitelistSchedule().setEnable(enable);
                    break;
            }
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public boolean getEnableSchedule(@IntRange(from = 0, to = 1) int index) {
        switch (index){
            case 0:
                return getConfig().getBlacklistSchedule().isEnable();
            case 1:
                return getConfig().getWhitelistSchedule().isEnable();
            // An out-of-range index reads as false rather than failing, in line with the setter,
            // which ignores it.
            default:
                return false;
        }
    }

    @Override
    public void setScheduleTimeFrom(@IntRange(from = 0, to = 1) int index, long time) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            SettingsConfig config = getConfig();
            // The time is stored as the raw long passed in, with no check against the to time.
            switch (index){
                case 0:
                   config.getBlacklistSchedule().setTimeFrom(time);
                    break;
                case 1:
                    config.getWhitelistSchedule().setTimeFrom(time);
                    break;
            }
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public long getScheduleTimeFrom(@IntRange(from = 0, to = 1) int index) {
        switch (index){
            case 0:
                return getConfig().getBlacklistSchedule().getTimeFrom();
            case 1:
                return getConfig().getWhitelistSchedule().getTimeFrom();
            default:
                return 0L;
        }
    }

    @Override
    public void setScheduleTimeTo(@IntRange(from = 0, to = 1) int index, long time) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            SettingsConfig config = getConfig();
            switch (index){
                case 0:
                    config.getBlacklistSchedule().setTimeTo(time);
                    break;
                case 1:
                    config.getWhitelistSchedule().setTimeTo(time);
                    break;
            }
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public long getScheduleTimeTo(@IntRange(from = 0, to = 1) int index) {
        switch (index){
            case 0:
                return getConfig().getBlacklistSchedule().getTimeTo();
            case 1:
                return getConfig().getWhitelistSchedule().getTimeTo();
            default:
                return 0L;
        }
    }

    @Override
    public void setScheduleWeekly(@IntRange(from = 0, to = 1) int index, boolean enable) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            SettingsConfig config = getConfig();
            switch (index){
                case 0:
                    config.getBlacklistSchedule().setWeekly(enable);
                    break;
                case 1:
                    config.getWhitelistSchedule().setWeekly(enable);
                    break;
            }
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public boolean getScheduleWeekly(@IntRange(from = 0, to = 1) int index) {
        switch (index){
            case 0:
                return getConfig().getBlacklistSchedule().isWeekly();
            case 1:
                return getConfig().getWhitelistSchedule().isWeekly();
            default:
                return false;
        }
    }

    @Override
    public void setScheduleDay(@IntRange(from = 0, to = 1) int index, @IntRange(from = 1, to = 7) int day, boolean enable) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            SettingsConfig config = getConfig();
            // Switches on the Calendar day constants, where SUNDAY is 1 and SATURDAY is 7, so day
            // 2 is Calendar.MONDAY and sets the Monday flag. A day outside 1 to 7 changes nothing,
            // but the transaction still commits.
            switch (day){
                case Calendar.MONDAY:
                    // Here index 0 selects the blacklist schedule and any other index, not only 1,
                    // selects the whitelist one, unlike the index switches above.
                    if (index == 0) config.getBlacklistSchedule().setMonday(enable);
                    else config.getWhitelistSchedule().setMonday(enable);
                    break;
                case Calendar.TUESDAY:
                    if (index == 0) config.getBlacklistSchedule().setTuesday(enable);
                    else config.getWhitelistSchedule().setTuesday(enable);
                    break;
                case Calendar.WEDNESDAY:
                    if (index == 0) config.getBlacklistSchedule().setWednesday(enable);
                    else config.getWhitelistSchedule().setWednesday(enable);
                    break;
                case Calendar.THURSDAY:
                    if (index == 0) config.getBlacklistSchedule().setThursday(enable);
                    else config.getWhitelistSchedule().setThursday(enable);
                    break;
                case Calendar.FRIDAY:
                    if (index == 0) config.getBlacklistSchedule().setFriday(enable);
                    else config.getWhitelistSchedule().setFriday(enable);
                    break;
                case Calendar.SATURDAY:
                    if (index == 0) config.getBlacklistSchedule().setSaturday(enable);
                    else config.getWhitelistSchedule().setSaturday(enable);
                    break;
                case Calendar.SUNDAY:
                    if (index == 0) config.getBlacklistSchedule().setSunday(enable);
                    else config.getWhitelistSchedule().setSunday(enable);
                    break;
            }
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public boolean getScheduleDay(@IntRange(from = 0, to = 1) int index, @IntRange(from = 1, to = 7) int day) {
        // Uses the same day mapping as the setter, so index 0 with day 1 reads the blacklist
        // Sunday flag, and index 5 with day 1 reads the whitelist Sunday flag.
        switch (day){
            case Calendar.MONDAY:
                if (index == 0) return getConfig().getBlacklistSchedule().isMonday();
                else return getConfig().getWhitelistSchedule().isMonday();
            case Calendar.TUESDAY:
                if (index == 0) return getConfig().getBlacklistSchedule().isTuesday();
                else return getConfig().getWhitelistSchedule().isTuesday();
            case Calendar.WEDNESDAY:
                if (index == 0) return getConfig().getBlacklistSchedule().isWednesday();
                else return getConfig().getWhitelistSchedule().isWednesday();
            case Calendar.THURSDAY:
                if (index == 0) return getConfig().getBlacklistSchedule().isThursday();
                else return getConfig().getWhitelistSchedule().isThursday();
            case Calendar.FRIDAY:
                if (index == 0) return getConfig().getBlacklistSchedule().isFriday();
                else return getConfig().getWhitelistSchedule().isFriday();
            case Calendar.SATURDAY:
                if (index == 0) return getConfig().getBlacklistSchedule().isSaturday();
                else return getConfig().getWhitelistSchedule().isSaturday();
            case Calendar.SUNDAY:
                if (index == 0) return getConfig().getBlacklistSchedule().isSunday();
                else return getConfig().getWhitelistSchedule().isSunday();
        }
        // Reached only for a day outside 1 to 7.
        return false;
    }

    @Override
    public void setExitAppSel(boolean exitAppSel) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            getConfig().setExitAppSel(exitAppSel);
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public boolean getExitAppSel() {
        return getConfig().isExitAppSel();
    }

    @Override
    public boolean isFocusSmsFragment() {
        return getConfig().isFocusSmsFragment();
    }

    @Override
    public void setFocusSmsFragment(boolean focus) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            getConfig().setFocusSmsFragment(focus);
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public String getFocusNumber() {
        return getConfig().getFocusNumber();
    }

    @Override
    public void setFocusNumber(String number) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            // The number is written as given, with no format check.
            getConfig().setFocusNumber(number);
            realm.commitTransaction();
        } catch (Throwable e) {
            Timber.tag(TAG).e(e, "#copyToRealmOrUpdate() Exception occurred on saving %s");
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public void setFirstOpen(boolean first) {
        // Saves an IsFirstOpenApp record under the fixed ids value "10" with both tab flags set to
        // the same value; the tab-flag getters and setters below expect this record to exist.
        IsFirstOpenApp isFirstOpenApp = new IsFirstOpenApp.Builder()
                .ids("10")
                .isFirstLoadBlockTab(first)
                .isFirstLoadHistoreTab(first).build();
        saveRealmObject(isFirstOpenApp);
    }

    @Override
    public boolean isFirstTimeLoadBlockTab() {
        // findFirst takes whichever IsFirstOpenApp record comes first, while the setters below
        // look the record up by ids "10", so the two match when only the record from setFirstOpen
        // exists.
        return findFirst(IsFirstOpenApp.class).isFirstLoadBlockTab();
    }

    @Override
    public void setFirstTimeLoadBlockTab(boolean first) {
        Realm realm = getRealm();
        // These setters have no catch, so an exception reaches the caller; the realm is closed
        // either way.
        try {
            realm.beginTransaction();
            // The lookup uses the same ids value "10" that setFirstOpen writes under, and it runs
            // inside the transaction so the returned object can be changed.
            IsFirstOpenApp startApp = realm.where(IsFirstOpenApp.class).equalTo("ids", "10").findFirst();
            startApp.setFirstLoadBlockTab(first);
            // Setting the block-tab flag also sets the history-tab flag to true, whatever first
            // is, so after this call isFirstTimeLoadHistory returns true until
            // setFirstTimeLoadHistory changes it.
            startApp.setFirstLoadHistoreTab(true);
            realm.commitTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public boolean isFirstTimeLoadHistory() {
        return findFirst(IsFirstOpenApp.class).isFirstLoadHistoreTab();
    }

    @Override
    public void setFirstTimeLoadHistory(boolean first) {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            IsFirstOpenApp startApp = realm.where(IsFirstOpenApp.class).equalTo("ids", "10").findFirst();
            // Changes only the history-tab flag, and the block-tab flag keeps its value.
            startApp.setFirstLoadHistoreTab(first);
            realm.commitTransaction();
        } finally {
            closeRealm(realm);
        }
    }
}
