/*
 * Drives the app's call-blocking path under Robolectric. Each test puts a number on the blacklist
 * through the app's own DAO and rings the phone through TestPhone. It then checks three results of
 * that ringing: the endCall count kept by the EndCallRecorder shadow, the notifications posted,
 * and the call history rows. setUp must run first, since it prepares TestPhone, gives the SIM a
 * country and zeroes the static end-call counter that every count is compared against.
 */
package com.obralix.blockcallsms.engine;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J9: a PHONE_STATE "ringing" broadcast to the manifest's CallBroadcastReceiver ends a blacklisted
 * call, notifies and records it in history, and leaves other calls alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndCallRecorder.class)
public class CallBlockingTest {
    /**
     * The application under test; the helper fetches its system services again on each use.
     */
    private Application app;
    /**
     * Blacklist and history store taken from the app's component, so the rows written and read
     * here are the ones the call handling acts on, as the asserts show.
     */
    private BlackAndWhiteDAO dao;
    /**
     * Settings from the same component; the second test switches blocking notifications off
     * through it.
     */
    private SettingsDAO settings;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        app = RuntimeEnvironment.getApplication();
        // Gives the SIM a country so the dashed national entry and the +1 caller number count as
        // one number, which every match in these tests depends on.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        // The counter is static and outlives a single test, so it is zeroed here; the expected
        // counts 1, 2 and 3 all start from zero.
        EndCallRecorder.endedCalls = 0;
        dao = ((App) app).getAppComponent().provideBlackAndWhiteList();
        settings = ((App) app).getAppComponent().provideSetting();
    }

    @Test
    public void blacklistedCallIsEndedNotifiedAndRecorded() {
        // Stored in national dashed form, while the calls below arrive in international form.
        dao.saveContactToBlacklistByPhoneNumber("202-555-0123");

        TestPhone.ring("+12025550123");
        assertEquals(1, EndCallRecorder.endedCalls);
        List<Notification> notices = notifications().getAllNotifications();
        assertEquals(1, notices.size());
        assertEquals("Call blocked", notices.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("+12025550123", notices.get(0).extras.getString(Notification.EXTRA_TEXT));
        List<History> history = dao.getHistory(true);
        assertEquals(1, history.size());
        assertEquals("+12025550123", history.get(0).getPhone());
        // A first block starts the record's call count at 1.
        assertEquals(1, history.get(0).getNumberCall());

        // Same area code but a number that is not listed, so the end-call count, notice count and
        // history size all stay as they were.
        TestPhone.ring("+12025550199");
        assertEquals(1, EndCallRecorder.endedCalls);
        assertEquals(1, notifications().size());
        assertEquals(1, dao.getHistory(true).size());
    }

    /**
     * The same number in another form counts on its record; with notifications off the call is
     * still ended, without a notice (call blocking off: setting/SettingFragmentTest).
     */
    @Test
    public void historyKeyAndSettingsSwitches() {
        dao.saveContactToBlacklistByPhoneNumber("202-555-0123");
        TestPhone.ring("+12025550123");
        // The same number written nationally with brackets and a space; it adds to the existing
        // record instead of making a second one, so the size stays 1 and the count goes to 2.
        TestPhone.ring("(202) 555-0123");
        List<History> history = dao.getHistory(true);
        assertEquals(1, history.size());
        assertEquals(2, history.get(0).getNumberCall());
        assertEquals(2, EndCallRecorder.endedCalls);

        // With notices off, the earlier notice is cancelled next so that the zero below reflects
        // only this third call.
        settings.setEnableBlockingNotification(false);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        TestPhone.ring("+12025550123");
        // Blocking itself still happens: the end-call count rises from 2 to 3.
        assertEquals(3, EndCallRecorder.endedCalls);
        assertEquals(0, notifications().size());
    }

    /**
     * Looks the manager up on every call, so it sees notifications posted or cancelled since the
     * last check.
     */
    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
