package com.obralix.blockcallsms.block;

import android.content.Intent;
import android.provider.CallLog;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.block.mvp.ui.AddBlackAndWhilelistDialog;
import com.obralix.blockcallsms.block.mvp.ui.BlacklistFragmentTab;
import com.obralix.blockcallsms.block.mvp.ui.BlockFragment;
import com.obralix.blockcallsms.block.mvp.ui.ContactActivity;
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

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J7: the Block tab's add button, the chooser, then ContactActivity listing the phone's contacts,
 * call log or SMS threads; the picked number is saved to the list of the page shown and appears
 * on it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFromPhoneTest {
    private ActivityController<MainActivity> main;
    /**
     * Every picker that pick() builds is kept here so that tearDown destroys it, even when an
     * assertion fails partway through.
     */
    private final List<ActivityController<ContactActivity>> pickers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        BlockScreen.setUp();
        TestPhone.addContact("Ann", "2125550111");
        TestPhone.addContact("Bob", "2125550112");
        // The calls and the message get distinct times before now, so each has a plain place in
        // its log.
        long now = System.currentTimeMillis();
        TestPhone.addCall("3105550121", CallLog.Calls.INCOMING_TYPE, now - 3000);
        // a call answered on another device: a type the list gives no direction
        TestPhone.addCall("3105550122", CallLog.Calls.ANSWERED_EXTERNALLY_TYPE, now - 2000);
        TestPhone.addSms("4155550131", "hello", Telephony.Sms.MESSAGE_TYPE_INBOX, now - 1000, true);
    }

    @After
    public void tearDown() {
        // The pickers are destroyed first and main last.
        for (ActivityController<ContactActivity> picker : pickers) {
            BlockScreen.tearDown(picker);
        }
        BlockScreen.tearDown(main);
    }

    @Test
    public void addFromContactsCallLogAndSms() {
        main = TestPhone.launchMain();
        BlockFragment block = BlockScreen.blockFragment(main);

        // The contacts picker lists every contact, and only the number passed last is ticked.
        assertEquals(asList("2125550111", "2125550112"), pick(block, R.id.btnAddContact, "2125550112"));
        assertEquals(asList("3105550121", "3105550122"), pick(block, R.id.btnAddCallHistory, "3105550122"));
        // Switching to the whitelist page makes the next pick save to the whitelist, while the two
        // picks above went to the blacklist.
        BlockScreen.click(block.getView(), R.id.tab_whitelist);
        // the thread's sender is taken in the national format of the phone's region (US here)
        assertEquals(singletonList("(415)555-0131"), pick(block, R.id.btnAddMessageHistory, "(415)555-0131"));

        assertEquals("Bob", BlockScreen.entry("2125550112", true).getName());
        // A number picked from the call log is stored with its E164 form, +1 coming from the US
        // region.
        assertEquals("+13105550122", BlockScreen.entry("3105550122", true).getNormalizedNumber());
        assertEquals("+14155550131", BlockScreen.entry("(415)555-0131", false).getNormalizedNumber());
        RecyclerView blacklist = BlockScreen.page(main, BlacklistFragmentTab.class).getView().findViewById(R.id.rlBlock);
        RecyclerView whitelist = BlockScreen.page(main, WhitelistTab.class).getView().findViewById(R.id.rlBlock);
        // There are two rows, Bob and 3105550122, because the other listed numbers were shown but
        // never ticked.
        assertEquals(2, BlockScreen.rows(blacklist).size());
        assertEquals(singletonList("(415)555-0131"), BlockScreen.phones(whitelist));
    }

    /** A contact saved with an empty name is listed and added like the others. */
    @Test
    public void contactWithEmptyName() {
        // The contact is added before launch so that the picker's query finds it.
        TestPhone.addContact("", "2125550113");
        main = TestPhone.launchMain();
        assertEquals(asList("2125550111", "2125550112", "2125550113"),
                pick(BlockScreen.blockFragment(main), R.id.btnAddContact, "2125550113"));
        assertNotNull(BlockScreen.entry("2125550113", true));
    }

    /**
     * Add button, chooser button, the picker it starts; ticks the row of that number and saves.
     * Returns the numbers the picker listed.
     */
    private List<String> pick(BlockFragment block, int source, String number) {
        BlockScreen.click(block.getView(), R.id.fabAdd);
        TestPhone.clickInDialog(block.getChildFragmentManager(), AddBlackAndWhilelistDialog.class, source);
        Intent intent = BlockScreen.started();
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
        // The intent from the chooser tells the picker which source to list, and setup() runs it
        // through to resumed.
        ActivityController<ContactActivity> picker = Robolectric.buildActivity(ContactActivity.class, intent).setup();
        pickers.add(picker);
        // Let the picker's list load before reading it.
        TestPhone.idle();
        RecyclerView list = picker.get().findViewById(R.id.rlContacts);
        // an SMS thread row shows the sender as its name and the last message below it
        int shown = source == R.id.btnAddMessageHistory ? R.id.tvName : R.id.tvPhone;
        List<String> listed = BlockScreen.texts(list, shown);
        BlockScreen.click(BlockScreen.row(list, shown, number),
                source == R.id.btnAddContact ? R.id.llContentCheck : R.id.rlContent);
        // Saving the ticked rows must also finish the picker.
        BlockScreen.click(picker.get().getWindow().getDecorView(), R.id.ivSelected);
        assertTrue(picker.get().isFinishing());
        return listed;
    }
}
