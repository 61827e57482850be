/*
 * Sets up a simulated phone for Robolectric tests and drives the app on it. setUp must run before
 * each test: it grants the app's requested permissions, resets FakePhoneProvider and registers it
 * under the contacts, call log, SMS and MMS-SMS authorities, makes RxJava's io, computation,
 * new-thread and single schedulers run work on the calling thread, and empties the default Realm.
 * The add helpers then write rows straight into FakePhoneProvider.db. launchMain starts the app
 * through its splash screen, and openTab, clickInDialog and ring act on the running screens. Most
 * of these end with idle, so queued main-looper work has run before the test checks anything.
 */
package com.obralix.blockcallsms.testing;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.splash.ui.SplashActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone the tests run the app on: every permission the app asks for allowed, contacts, call log
 * and SMS in FakePhoneProvider, an empty Realm store, RxJava's background schedulers run in place.
 */
public final class TestPhone {

    private TestPhone() {
    }

    /** Call in @Before. */
    public static void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants exactly the permissions the manifest requests, so the app's permission checks
        // answer granted without a dialog.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        FakePhoneProvider.reset();
        // Each authority gets its own FakePhoneProvider instance, so queries to any of these URIs
        // reach the fake data.
        for (String authority : new String[]{"com.android.contacts", "call_log", "sms", "mms-sms"}) {
            ProviderInfo info = new ProviderInfo();
            info.authority = authority;
            Robolectric.buildContentProvider(FakePhoneProvider.class).create(info);
        }
        // Trampoline runs scheduled work on the calling thread, so work sent to these schedulers
        // finishes before the call that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Another package is the default SMS app until makeDefaultSmsApp names this app instead.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        // getDefaultInstance throws IllegalStateException unless Realm.init has already run.
        // deleteAll needs the write transaction, and close releases the count that
        // getDefaultInstance took.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Inserts the contact, then a phone row linked to it by contact_id, and returns the contact's
     * row id. A data2 of 2 is the mobile type in ContactsContract's phone kinds.
     */
    public static long addContact(String name, String number) {
        ContentValues contact = new ContentValues();
        contact.put("display_name", name);
        contact.put("has_phone_number", 1);
        long id = FakePhoneProvider.db.insert("contacts", null, contact);
        ContentValues phone = new ContentValues();
        phone.put("contact_id", id);
        phone.put("data1", number);
        phone.put("data2", 2);
        phone.put("display_name", name);
        FakePhoneProvider.db.insert("phones", null, phone);
        return id;
    }

    /**
     * Each call is logged as a mobile-number call lasting 30 seconds. callLogType is stored as
     * given.
     */
    public static void addCall(String number, int callLogType, long date) {
        ContentValues call = new ContentValues();
        call.put("number", number);
        call.put("type", callLogType);
        call.put("numbertype", 2);
        call.put("date", date);
        call.put("duration", 30);
        FakePhoneProvider.db.insert("calls", null, call);
    }

    /**
     * Returns the new row id. read is stored as 1 or 0, and the thread id comes from the address,
     * as FakePhoneProvider.threadId gives it.
     */
    public static long addSms(String address, String body, int smsType, long date, boolean read) {
        ContentValues sms = new ContentValues();
        sms.put("address", address);
        sms.put("body", body);
        sms.put("type", smsType);
        sms.put("date", date);
        sms.put("read", read ? 1 : 0);
        sms.put("thread_id", FakePhoneProvider.threadId(address));
        return FakePhoneProvider.db.insert("sms", null, sms);
    }

    public static void makeDefaultSmsApp() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The app's own start: the launcher activity, then the main screen it opens. */
    public static ActivityController<MainActivity> launchMain() {
        // setup creates, starts and resumes the splash activity. idle then runs its posted and
        // delayed work, so the intent it starts for the next screen is recorded before it is read.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // The splash is torn down before the main activity is built from the recorded intent.
        splash.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup().visible();
        idle();
        return main;
    }

    public static void idle() {
        // Delayed tasks run too, so postDelayed timers fire at once instead of waiting.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /** Taps tab index of the main screen (0 Block, 1 History, 2 SMS, 3 Settings); returns its fragment. */
    public static <T extends Fragment> T openTab(ActivityController<MainActivity> main, int index, Class<T> type) {
        TabLayout tabs = main.get().findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        idle();
        // Returns the first fragment of the type found after the tap.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /** Taps the button of the shown dialog fragment of that type in the manager. */
    public static void clickInDialog(FragmentManager manager, Class<? extends Fragment> type, int buttonId) {
        idle();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                fragment.getView().findViewById(buttonId).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The phone rings with a call from number (PHONE_STATE as the platform sends it), then is idle again. */
    public static void ring(String number) {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Sets the call state before the broadcast, so a receiver reading TelephonyManager sees
        // ringing. idle delivers the broadcast, and afterwards the state goes back to idle.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
    }
}
