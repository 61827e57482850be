/*
 * Each test launches the main screen and drives the add flow through the add helper, which opens
 * one new AddContactByNumberActivity per call. setUp seeds three known numbers: contact
 * 3125550141, call-log-only 3135550142, and contact 6465550177. These make each pattern match
 * exactly one number or none. Every screen add opens is recorded in screens, and tearDown destroys
 * them all before the main screen. Results are checked three ways: through the DAO counts, stored
 * entries and the rows shown in the list pages.
 */
package com.obralix.blockcallsms.block;

import android.content.Intent;
import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.ui.AddBlackAndWhilelistDialog;
import com.obralix.blockcallsms.block.mvp.ui.AddContactByNumberActivity;
import com.obralix.blockcallsms.block.mvp.ui.BlacklistFragmentTab;
import com.obralix.blockcallsms.block.mvp.ui.BlockFragment;
import com.obralix.blockcallsms.block.mvp.ui.WhitelistTab;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J8: the Block tab's add button, "add a number", then the typed number as a whole number, or the
 * phone's known numbers that begin / end with it; an empty or too short number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddByNumberTest {
    /**
     * Assigned inside each test and torn down last in tearDown.
     */
    private ActivityController<MainActivity> main;
    /**
     * Records every screen add() builds, so each one is torn down even if an assertion fails
     * midway.
     */
    private final List<ActivityController<AddContactByNumberActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Seeding happens after BlockScreen.setUp, so the numbers below land in the state it
        // prepares.
        BlockScreen.setUp();
        // "313" must not match this number: it begins with 312.
        TestPhone.addContact("Ann", "3125550141");
        // Known only from the call log, yet "313" still matches it, so begin-with matching covers
        // call-log numbers too.
        TestPhone.addCall("3135550142", CallLog.Calls.MISSED_TYPE, System.currentTimeMillis());
        // The only seeded number that ends with "0177".
        TestPhone.addContact("Cid", "6465550177");
    }

    @After
    public void tearDown() {
        for (ActivityController<AddContactByNumberActivity> screen : screens) {
            BlockScreen.tearDown(screen);
        }
        BlockScreen.tearDown(main);
    }

    @Test
    public void addWholeBeginsWithEndsWith() {
        // Launched after seeding, so the app sees the contacts and the call.
        main = TestPhone.launchMain();
        BlockFragment block = BlockScreen.blockFragment(main);

        // Empty input is refused with a toast and the screen stays open.
        AddContactByNumberActivity empty = add(block, R.id.rb_full_number, "");
        assertEquals("Enter a valid phone number", ShadowToast.getTextOfLatestToast());
        // Clears the toast, so the next assertion cannot pass on the earlier one.
        ShadowToast.reset();
        // Two digits are refused for begin-with; "313" below, three digits, is accepted.
        AddContactByNumberActivity tooShort = add(block, R.id.rb_begin_with, "31");
        assertEquals("Enter a valid phone number", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing() || tooShort.isFinishing());
        // A null argument counts entries of both lists; after two refusals it is zero.
        assertEquals(0, BlockScreen.app().provideBlackAndWhiteList().getListBlackOrWhite(null).size());

        // An accepted number finishes the add screen.
        assertTrue(add(block, R.id.rb_full_number, "2125550140").isFinishing());
        // Of the seeded numbers only 3135550142 begins with "313", so that number is stored.
        assertTrue(add(block, R.id.rb_begin_with, "313").isFinishing());
        // The stored entry keeps the typed pattern in beginOrEnd next to the matched number.
        BlockObject begins = BlockScreen.entry("3135550142", true);
        assertEquals(TypeNumberAdd.TYPE_BEGIN_WITH, begins.getTypeNumberAdd());
        assertEquals("313", begins.getBeginOrEnd());
        RecyclerView blacklist = BlockScreen.page(main, BlacklistFragmentTab.class).getView().findViewById(R.id.rlBlock);
        assertEquals(asList("2125550140", "3135550142"), BlockScreen.phones(blacklist));

        // Switching tabs first makes the next add go to the whitelist.
        BlockScreen.click(block.getView(), R.id.tab_whitelist);
        // "0177" matches only 6465550177; the returned screen is not checked.
        add(block, R.id.rb_end_with, "0177");
        BlockObject ends = BlockScreen.entry("6465550177", false);
        assertEquals(TypeNumberAdd.TYPE_END_WITH, ends.getTypeNumberAdd());
        assertEquals("0177", ends.getBeginOrEnd());
        // known numbers matched: the pattern is not stored as an entry of its own
        assertEquals(3, BlockScreen.app().provideBlackAndWhiteList().getListBlackOrWhite(null).size());
        RecyclerView whitelist = BlockScreen.page(main, WhitelistTab.class).getView().findViewById(R.id.rlBlock);
        assertEquals(1, BlockScreen.rows(whitelist).size());
    }

    /** A pattern that no known number matches is stored itself, and catches a later call. */
    @Test
    public void beginsWithNoKnownMatch_storesThePatternAndBlocksALaterCall() {
        main = TestPhone.launchMain();
        BlockFragment block = BlockScreen.blockFragment(main);
        // "0800555" matches none of the three seeded numbers.
        assertTrue(add(block, R.id.rb_begin_with, "0800555").isFinishing());
        BlockObject pattern = BlockScreen.entry("0800555", true);
        assertEquals(TypeNumberAdd.TYPE_BEGIN_WITH, pattern.getTypeNumberAdd());
        assertEquals("0800555", pattern.getBeginOrEnd());
        RecyclerView blacklist = BlockScreen.page(main, BlacklistFragmentTab.class).getView().findViewById(R.id.rlBlock);
        // With no match, the list shows the pattern itself as its one row.
        assertEquals(asList("0800555"), BlockScreen.phones(blacklist));

        // 08005550123 begins with 0800555, so the call is blocked and logged as the single
        // blacklist history entry.
        TestPhone.ring("08005550123");
        assertEquals(1, BlockScreen.app().provideBlackAndWhiteList().getHistory(true).size());
    }

    /** Add button, "add a number", the screen it starts; picks the match type, types, confirms. */
    private AddContactByNumberActivity add(BlockFragment block, int matchType, String number) {
        // Flow: add button, the dialog's "add a number", then the screen it starts.
        BlockScreen.click(block.getView(), R.id.fabAdd);
        TestPhone.clickInDialog(block.getChildFragmentManager(), AddBlackAndWhilelistDialog.class, R.id.btnAddNumber);
        // Robolectric records the start without running the activity, so the test builds it from
        // the captured intent.
        Intent intent = BlockScreen.started();
        assertEquals(AddContactByNumberActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AddContactByNumberActivity> screen =
                Robolectric.buildActivity(AddContactByNumberActivity.class, intent).setup();
        screens.add(screen);
        // Lets work posted during setup finish before input is typed.
        TestPhone.idle();
        AddContactByNumberActivity activity = screen.get();
        // The match type is chosen before typing; ivSelected then confirms the entry.
        BlockScreen.click(activity.getWindow().getDecorView(), matchType);
        BlockScreen.type(activity.findViewById(R.id.tv_input_number), number);
        BlockScreen.click(activity.getWindow().getDecorView(), R.id.ivSelected);
        return activity;
    }
}
