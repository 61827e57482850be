/*
 * Works the Settings tab of the main screen and checks its effect on call blocking, on the default
 * SMS app request and on what a fresh launch shows. A number is put on the blacklist through the
 * component, then TestPhone.ring places a call from it, and blockedCalls sums the call counts in
 * the history to tell whether the call was ended. Switches are toggled in a fixed order, each
 * check reading the state the previous click left. The second test changes the build manufacturer
 * and follows the auto-start warning as the master switch flips.
 */
package com.obralix.blockcallsms.setting;

import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.setting.mvp.ui.SettingFragment;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the Settings tab of the launched main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * Blacklisted before the tab opens; each ring from it either adds one to blockedCalls or
     * leaves the sum as it was.
     */
    private static final String SPAMMER = "0987654321";

    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void blockingSwitchesSteerTheEngine_modeAndNotificationAreKept() {
        ActivityController<MainActivity> main = TestPhone.launchMain();
        component.provideBlackAndWhiteList().saveContactToBlacklistByPhoneNumber(SPAMMER);
        View tab = TestPhone.openTab(main, 3, SettingFragment.class).getView();

        // the call / SMS dialog: call blocking off lets the blacklisted call ring on, on ends it
        tab.findViewById(R.id.text_enable_sms_blocking).performClick();
        TestPhone.idle();
        View dialog = ((Fragment) main.get().getSupportFragmentManager()
                .findFragmentByTag("EnableBlockingDialog")).getView();
        // The first click turns call blocking off, so the ring leaves the count at 0; the second
        // turns it on again and the next ring makes it 1.
        dialog.findViewById(R.id.action_call).performClick();
        TestPhone.ring(SPAMMER);
        assertEquals(0, blockedCalls());
        dialog.findViewById(R.id.action_call).performClick();
        TestPhone.ring(SPAMMER);
        assertEquals(1, blockedCalls());
        // SMS blocking on: kept, and the app asks to become the default SMS app
        dialog.findViewById(R.id.action_sms).performClick();
        assertTrue(component.provideSetting().getEnableBlockingSms());
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT,
                shadowOf(main.get()).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.image_cancel).performClick();
        TestPhone.idle();

        // the master switch off: nothing is blocked
        tab.findViewById(R.id.switch_enable_blocking).performClick();
        TestPhone.ring(SPAMMER);
        assertEquals(1, blockedCalls());

        // blocking mode "blacklist and unknown" (3) and notifications off
        tab.findViewById(R.id.text_blocking_mode).performClick();
        TestPhone.idle();
        // Index 3 of the mode list is blacklist and unknown.
        pickItem((MaterialDialog) ShadowDialog.getLatestDialog(), 3);
        tab.findViewById(R.id.text_blocking_notification).performClick();
        // The activity is destroyed before the relaunch, so the fresh tab can only show settings
        // that were kept.
        main.pause().stop().destroy();

        // a fresh start shows what was chosen
        main = TestPhone.launchMain();
        tab = TestPhone.openTab(main, 3, SettingFragment.class).getView();
        assertFalse(((SwitchCompat) tab.findViewById(R.id.switch_enable_blocking)).isChecked());
        assertFalse(((SwitchCompat) tab.findViewById(R.id.switch_blocking_notification)).isChecked());
        tab.findViewById(R.id.text_blocking_mode).performClick();
        TestPhone.idle();
        MaterialDialog modes = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Selected index 3 on the new dialog shows the mode choice was stored.
        assertEquals(3, modes.getSelectedIndex());
        modes.dismiss();
        main.pause().stop().destroy();
    }

    /**
     * The tab's auto-start warning: none on a phone without an auto-start setting; on a maker's
     * phone whose auto-start screen the main screen cannot open, shown only while blocking is on
     * (its dialog: home/AutoStartWarningTest).
     */
    @Test
    public void autoStartWarningFollowsTheBlockingSwitch() {
        ActivityController<MainActivity> main = TestPhone.launchMain();
        View tab = TestPhone.openTab(main, 3, SettingFragment.class).getView();
        // With the build's default manufacturer the tab shows no warning.
        assertEquals(View.GONE, tab.findViewById(R.id.text_warning).getVisibility());
        main.pause().stop().destroy();

        // Set before the next launch so the tab built then sees the new manufacturer.
        ShadowBuild.setManufacturer("Xiaomi");
        main = TestPhone.launchMain();
        tab = TestPhone.openTab(main, 3, SettingFragment.class).getView();
        View warning = tab.findViewById(R.id.text_warning);
        assertEquals(View.VISIBLE, warning.getVisibility());
        // Each click flips the master switch, and the warning follows it on the same tab without a
        // relaunch: off hides it, on shows it.
        tab.findViewById(R.id.switch_enable_blocking).performClick();
        assertEquals(View.GONE, warning.getVisibility());
        tab.findViewById(R.id.switch_enable_blocking).performClick();
        assertEquals(View.VISIBLE, warning.getVisibility());
        main.pause().stop().destroy();
    }

    /**
     * The list is measured and laid out by hand in a 1000 by 2000 box so the row at position has a
     * view holder; without layout none exists and the click would throw.
     */
    private void pickItem(MaterialDialog dialog, int position) {
        RecyclerView list = dialog.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestPhone.idle();
    }

    /** Calls the engine ended and recorded in the history. */
    private int blockedCalls() {
        // Adds getNumberCall of each history entry, so one entry holding two calls counts 2.
        int count = 0;
        for (History history : component.provideBlackAndWhiteList().getHistory(true)) {
            count += history.getNumberCall();
        }
        return count;
    }
}
