package com.obralix.blockcallsms.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.home.common.AdsUtils;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J2: back on the main screen asks through the exit dialog (the rate prompt stand-in shows none). */
@RunWith(RobolectricTestRunner.class)
public class LeavingTest {

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
    }

    @Test
    public void backAsksToExit_noStays_yesFinishes_neverShowAgainFinishesAtOnce() {
        ActivityController<MainActivity> main = TestPhone.launchMain();
        MainActivity activity = main.get();

        // back: the exit dialog, its ad slot holding the exit ad (not purchased); No stays
        AlertDialog dialog = back(activity);
        LinearLayout slot = dialog.findViewById(R.id.ll_ads_container_exit);
        // assertSame requires the very view held in AdsUtils, not an equal one.
        assertSame(AdsUtils.mNativeAdsExit, slot.getChildAt(0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissal happens through the main looper, so it is idled before the checks.
        TestPhone.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // back again, "never show again" ticked, Yes: the app finishes half a second later
        dialog = back(activity);
        // The box is ticked before Yes; the relaunch below relies on the choice being remembered.
        dialog.findViewById(R.id.cb_never_show_again).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestPhone.idle();
        // The finish is posted 500 ms ahead, so the main looper's clock is advanced by that much.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        main.pause().stop().destroy();

        // the next start: back finishes at once, no dialog
        main = TestPhone.launchMain();
        // If back showed a new dialog, the same-instance check below would fail.
        Dialog before = ShadowDialog.getLatestDialog();
        main.get().onBackPressed();
        TestPhone.idle();
        assertTrue(main.get().isFinishing());
        assertSame(before, ShadowDialog.getLatestDialog());
        main.pause().stop().destroy();
    }

    /**
     * Presses back and returns the exit dialog, failing unless it is showing.
     */
    private AlertDialog back(MainActivity activity) {
        activity.onBackPressed();
        TestPhone.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
