/*
 * Checks the background pieces the manifest wires up: a boot broadcast reaching its receiver, the
 * service the main screen starts, and the components that answer the default-SMS-app intents.
 * setUp prepares the phone and keeps the application and its package manager, which the single
 * test then queries for declared services and receivers. The steps run in order. The boot
 * broadcast comes first. Then a main screen launch supplies the started-service intent that is
 * reused to build and start the service. Package queries that need no running activity come last.
 */
package com.obralix.blockcallsms.home;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import com.obralix.blockcallsms.broadcast.BootUpReceiver;
import com.obralix.blockcallsms.broadcast.MmsReceiver;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.service.HandleSmsService;
import com.obralix.blockcallsms.service.TempleService;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J18: the boot receiver, the keep-alive service, and the default-SMS-app parts of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPartsTest {

    private Application app;
    private PackageManager pm;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        app = RuntimeEnvironment.getApplication();
        pm = app.getPackageManager();
    }

    @Test
    public void bootReachesTheReceiver_mainStartsTheKeepAlive_smsAppPartsAreDeclared() {
        // BOOT_COMPLETED reaches BootUpReceiver through the manifest; it only logs
        ShadowLog.clear();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestPhone.idle();
        // ShadowLog.clear above makes this count of one cover only what was logged after the
        // broadcast and its idle.
        assertEquals(1, ShadowLog.getLogsForTag("AAAAAAAAAAAAA").size());

        // the main screen starts the keep-alive service, which asks to be restarted when killed
        ActivityController<MainActivity> main = TestPhone.launchMain();
        // getNextStartedService reads the intent queued when the main screen called startService;
        // with nothing queued it returns null and the next line fails.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TempleService.class.getName(), started.getComponent().getClassName());
        // The same intent is handed to a freshly built service, and onStartCommand with flags 0
        // and start id 1 must answer START_STICKY.
        assertEquals(Service.START_STICKY, Robolectric.buildService(TempleService.class, started)
                .create().get().onStartCommand(started, 0, 1));
        // resolveService maps the intent back to its manifest entry; exported false means other
        // apps cannot bind or start it.
        assertFalse(pm.resolveService(started, 0).serviceInfo.exported);
        main.pause().stop().destroy();

        // "respond via message" from the incoming-call screen, guarded by its permission
        List<ResolveInfo> respond = pm.queryIntentServices(new Intent(
                TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:0912345678")), 0);
        // only() fails unless exactly one service answers the action, so a second declaration
        // would also break this check.
        assertEquals(HandleSmsService.class.getName(), only(respond).serviceInfo.name);
        assertEquals(Manifest.permission.SEND_RESPOND_VIA_MESSAGE, only(respond).serviceInfo.permission);

        // MMS delivered to the default SMS app, guarded by its permission
        List<ResolveInfo> mms = pm.queryBroadcastReceivers(new Intent(
                Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).setType("application/vnd.wap.mms-message"), 0);
        // setType gives the intent the MMS MIME type, which the receiver's filter is matched
        // against along with the WAP push action.
        assertEquals(MmsReceiver.class.getName(), only(mms).activityInfo.name);
        assertEquals(Manifest.permission.BROADCAST_WAP_PUSH, only(mms).activityInfo.permission);
        // The boot receiver is also found through the package manager, so its declaration is
        // checked and not only the log line it wrote.
        assertEquals(BootUpReceiver.class.getName(), only(pm.queryBroadcastReceivers(
                new Intent(Intent.ACTION_BOOT_COMPLETED), 0)).activityInfo.name);
    }

    /**
     * Asserts the count is exactly one before taking the first entry, so an empty result fails on
     * the count instead of an IndexOutOfBoundsException.
     */
    private static ResolveInfo only(List<ResolveInfo> found) {
        assertEquals(1, found.size());
        return found.get(0);
    }
}
