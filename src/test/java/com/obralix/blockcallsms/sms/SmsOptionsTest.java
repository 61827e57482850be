/*
 * Walks one conversation through its options on a Robolectric phone where the app is the default
 * SMS app. Three messages from two senders are seeded, and the first thread of the SMS tab is
 * followed into the detail screen. There a long press copies one bubble, another long press
 * deletes one, and the more menu deletes the whole thread after a confirmation. After each step
 * the test checks the provider's bodies, the detail list and the tab's list, so both screens must
 * follow what the provider holds.
 */
package com.obralix.blockcallsms.sms;

import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Telephony;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.history.mvp.ui.DialogConfirmDelete;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.sms.ui.MessageOptionDialog;
import com.obralix.blockcallsms.sms.ui.MoreSmsDialog;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;
import com.obralix.blockcallsms.sms.ui.SmsFragment;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import static com.obralix.blockcallsms.sms.SmsListTest.ALICE;
import static com.obralix.blockcallsms.sms.SmsListTest.BOB;
import static com.obralix.blockcallsms.sms.SmsListTest.T0;
import static com.obralix.blockcallsms.sms.SmsScreens.bodies;
import static com.obralix.blockcallsms.sms.SmsScreens.row;
import static com.obralix.blockcallsms.sms.SmsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14: a message's options (copy, delete) and the thread's (delete thread). */
@RunWith(RobolectricTestRunner.class)
public class SmsOptionsTest {

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        TestPhone.makeDefaultSmsApp();
    }

    @Test
    public void copyAndDeleteAMessage_thenDeleteTheThread() {
        // Alice's messages are newer than Bob's (T0 + 1000 and T0 + 2000 against T0), so her
        // thread is row 0 of the tab and Bob's message is the oldest in the provider.
        TestPhone.addSms(BOB, "from bob", Telephony.Sms.MESSAGE_TYPE_INBOX, T0, true);
        TestPhone.addSms(ALICE, "hello", Telephony.Sms.MESSAGE_TYPE_INBOX, T0 + 1000, true);
        TestPhone.addSms(ALICE, "bye", Telephony.Sms.MESSAGE_TYPE_SENT, T0 + 2000, true);
        ActivityController<MainActivity> main = TestPhone.launchMain();
        SmsFragment tab = TestPhone.openTab(main, 2, SmsFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.rv_sms);
        row(list, 0).performClick();
        ActivityController<SmsDetailActivity> detail = SmsScreens.follow(main.get(), SmsDetailActivity.class);
        FragmentManager dialogs = detail.get().getSupportFragmentManager();
        RecyclerView bubbles = detail.get().findViewById(R.id.rv_message);

        // Bubbles run newest first: row 0 is "bye" (T0 + 2000) and row 1 is "hello", which the
        // copy must put on the clipboard.
        row(bubbles, 1).performLongClick();
        TestPhone.clickInDialog(dialogs, MessageOptionDialog.class, R.id.button_copy);
        ClipboardManager clipboard = (ClipboardManager) detail.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleting row 0 removes "bye". The provider then holds "hello" and "from bob", newest
        // first, and the detail list is left with one bubble.
        row(bubbles, 0).performLongClick();
        TestPhone.clickInDialog(dialogs, MessageOptionDialog.class, R.id.button_delete);
        assertEquals(Arrays.asList("hello", "from bob"), bodies("content://sms"));
        assertEquals(1, bubbles.getAdapter().getItemCount());
        // The tab behind the detail screen must already show "hello" as the snippet of Alice's
        // thread, without being reopened.
        assertEquals("hello", text(row(list, 0), R.id.text_content));

        detail.get().findViewById(R.id.image_more).performClick();
        TestPhone.clickInDialog(dialogs, MoreSmsDialog.class, R.id.button_delete);
        // The thread is deleted only after both the more dialog and then the confirmation dialog
        // are tapped.
        TestPhone.clickInDialog(dialogs, DialogConfirmDelete.class, R.id.btn_delete);
        assertEquals(Collections.singletonList("from bob"), bodies("content://sms"));
        assertTrue(detail.get().isFinishing());
        assertEquals(1 + 1, list.getAdapter().getItemCount()); // Bob's thread and the footer
        // Bob's thread moves up to row 0 once Alice's is gone.
        assertEquals("from bob", text(row(list, 0), R.id.text_content));
        detail.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
