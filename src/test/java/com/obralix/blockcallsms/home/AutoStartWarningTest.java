/*
 * Checks the two places the app warns about auto-start when ShadowBuild reports a maker that stops
 * background apps. A toolbar icon shows when the maker's auto-start screen resolves; otherwise a
 * notice shows on the Settings tab. Each path is confirmed through a MaterialDialog's positive
 * button. A second launch then checks that the warning stays hidden, so the confirmation must
 * persist across activity launches.
 */
package com.obralix.blockcallsms.home;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3: the auto-start warning on a phone whose maker stops background apps (HomePresenter
 * .checkAutoStartManager, AutoStartManagerUtil, the "update_warning" events, SettingPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStartWarningTest {
    /**
     * The maker's auto-start screen; the first test registers it so the package manager resolves
     * it.
     */
    private static final ComponentName MIUI_AUTO_START = new ComponentName("com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity");

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        app = RuntimeEnvironment.getApplication();
        // Set for every test; whether the screen resolves then decides which warning shows.
        ShadowBuild.setManufacturer("Xiaomi");
    }

    @Test
    public void iconShowsWhereTheMakersScreenOpens_confirmingHidesItForGood() {
        // Without this registration the screen does not resolve, and the second test's path
        // applies.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(MIUI_AUTO_START);
        ActivityController<MainActivity> main = TestPhone.launchMain();
        View icon = main.get().findViewById(R.id.iv_warning);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // the settings tab does not warn as well
        assertEquals(View.GONE, main.get().findViewById(R.id.text_warning).getVisibility());

        icon.performClick();
        // Confirming hides the icon and opens the maker's screen, read from the application's
        // started-activity queue.
        confirm();
        assertEquals(View.GONE, icon.getVisibility());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MIUI_AUTO_START, opened.getComponent());
        main.pause().stop().destroy();

        // A fresh launch keeps the icon hidden, so the confirmation outlived the first activity.
        main = TestPhone.launchMain();
        assertEquals(View.GONE, main.get().findViewById(R.id.iv_warning).getVisibility());
        main.pause().stop().destroy();
    }

    @Test
    public void withoutTheMakersScreen_onlySettingsWarns_andItsConfirmationHidesIt() {
        ActivityController<MainActivity> main = TestPhone.launchMain();
        // The maker's screen is not registered here, so no icon shows.
        assertEquals(View.GONE, main.get().findViewById(R.id.iv_warning).getVisibility());
        View warning = main.get().findViewById(R.id.text_warning);
        assertEquals(View.VISIBLE, warning.getVisibility());

        warning.performClick();
        confirm();
        assertEquals(View.GONE, warning.getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.iv_warning).getVisibility());
        // There is nothing to open, so confirming only hides the warning.
        assertNull(shadowOf(app).getNextStartedActivity());
        main.pause().stop().destroy();

        main = TestPhone.launchMain();
        // The hidden state survives a fresh launch here too.
        assertEquals(View.GONE, main.get().findViewById(R.id.text_warning).getVisibility());
        main.pause().stop().destroy();
    }

    /**
     * Idles first so the dialog opened by the click is showing, presses its positive button, then
     * idles again so the result has been applied.
     */
    private void confirm() {
        TestPhone.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestPhone.idle();
    }
}
