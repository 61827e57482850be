/*
 * Covers the SMS tab's conversation list: the request to become default SMS app, rows built from
 * stored messages, selection by long press and deletion. Messages go into the provider through
 * TestPhone.addSms with a time and a read flag, and the constants here are shared with the other
 * SMS tests. The first test answers the default-app request by hand. The second starts as default,
 * moves a thread with an EventBus post, ticks and deletes, then renames the sms table so a delete
 * fails.
 */
package com.obralix.blockcallsms.sms;

import android.app.Activity;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.sms.ui.SmsFragment;
import com.obralix.blockcallsms.testing.FakePhoneProvider;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.Arrays;

import static com.obralix.blockcallsms.sms.SmsScreens.row;
import static com.obralix.blockcallsms.sms.SmsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the SMS tab asks to become the default SMS app, then lists the conversations. */
@RunWith(RobolectricTestRunner.class)
public class SmsListTest {
    /**
     * Numbers and a base time shared by the SMS tests; later messages use T0 plus whole seconds,
     * so their order follows the offsets.
     */
    static final String ALICE = "+12025550111";
    static final String BOB = "+12025550122";
    static final String CAROL = "+12025550133";
    static final long T0 = 1_600_000_000_000L;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
    }

    @Test
    public void smsTabAsksToBeDefault_thenShowsOneRowPerThread() {
        TestPhone.addContact("Alice", ALICE);
        TestPhone.addSms(ALICE, "hello", Telephony.Sms.MESSAGE_TYPE_INBOX, T0, true);
        TestPhone.addSms(BOB, "from bob", Telephony.Sms.MESSAGE_TYPE_INBOX, T0 + 1000, true);
        TestPhone.addSms(ALICE, "are you there", Telephony.Sms.MESSAGE_TYPE_INBOX, T0 + 2000, false);
        ActivityController<MainActivity> main = TestPhone.launchMain();
        SmsFragment tab = TestPhone.openTab(main, 2, SmsFragment.class);
        View screen = tab.getView();
        RecyclerView list = screen.findViewById(R.id.rv_sms);
        // While the app is not the default SMS app the list stays hidden.
        assertEquals(View.GONE, list.getVisibility());

        // The block button opens a confirm dialog in the fragment's child manager; continue starts
        // ACTION_CHANGE_DEFAULT for a result, naming this package.
        screen.findViewById(R.id.button_block_sms).performClick();
        SmsScreens.dialog(tab.getChildFragmentManager(), "confirm")
                .findViewById(R.id.button_continue).performClick();
        TestPhone.idle();
        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, request.intent.getAction());
        assertEquals(main.get().getPackageName(),
                request.intent.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
        // The app is made default before the result is delivered, so the tab handling RESULT_OK
        // finds itself the default app.
        TestPhone.makeDefaultSmsApp();
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
        TestPhone.idle();

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.button_block_sms).getVisibility());
        assertEquals(2 + 1, list.getAdapter().getItemCount()); // two threads and the footer
        // Row 0 is ALICE's thread because its latest message, at T0 + 2000, is the newest; the row
        // shows that message under the contact name.
        View alice = row(list, 0);
        assertEquals("Alice", text(alice, R.id.text_name));
        assertEquals("are you there", text(alice, R.id.text_content));
        // The (1) prefix counts the one unread message in the thread, the one stored with read
        // false.
        assertTrue(text(alice, R.id.text_date).startsWith("(1) "));
        assertEquals(View.VISIBLE, alice.findViewById(R.id.view_new_message).getVisibility());
        // BOB's thread, last written at T0 + 1000, comes second.
        assertEquals("from bob", text(row(list, 1), R.id.text_content));
        main.pause().stop().destroy();
    }
    /**
     * In selection mode a box ticked after another thread moved to the top selects its own row's
     * thread; a delete the provider refuses is shown, not a crash.
     */
    @Test
    public void tickAfterAMove_thenARefusedDelete() {
        // Three threads written at T0, T0 + 1000 and T0 + 2000 list as ALICE, BOB and CAROL from
        // the top.
        TestPhone.makeDefaultSmsApp();
        TestPhone.addSms(CAROL, "from carol", Telephony.Sms.MESSAGE_TYPE_INBOX, T0, true);
        TestPhone.addSms(BOB, "from bob", Telephony.Sms.MESSAGE_TYPE_INBOX, T0 + 1000, true);
        TestPhone.addSms(ALICE, "hello", Telephony.Sms.MESSAGE_TYPE_INBOX, T0 + 2000, true);
        ActivityController<MainActivity> main = TestPhone.launchMain();
        SmsFragment tab = TestPhone.openTab(main, 2, SmsFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.rv_sms);
        row(list, 0).performLongClick(); // selection mode, Alice's thread ticked
        TestPhone.idle();
        row(list, 0).findViewById(R.id.checkBox).performClick(); // and unticked

        // Carol writes again (what SmsReceiver does): her thread moves above Alice's and Bob's
        TestPhone.addSms(CAROL, "again", Telephony.Sms.MESSAGE_TYPE_INBOX, T0 + 3000, false);
        // The post carries the new message's time and makes the list reload.
        EventBus.getDefault().post(T0 + 3000);
        TestPhone.idle();
        // After the reload CAROL's thread is row 0 and ALICE's hello is row 1; the box ticked
        // there must select ALICE's thread, not the one the row held before.
        assertEquals("hello", text(row(list, 1), R.id.text_content));
        row(list, 1).findViewById(R.id.checkBox).performClick();
        tab.getView().findViewById(R.id.action_delete).performClick();
        TestPhone.idle();
        // Only ALICE's message is gone; the rest come back newest first.
        assertEquals(Arrays.asList("again", "from bob", "from carol"), SmsScreens.bodies("content://sms"));

        row(list, 0).performLongClick();
        TestPhone.idle();
        // Renaming the table makes the next delete fail with no such table: sms.
        FakePhoneProvider.db.execSQL("ALTER TABLE sms RENAME TO sms_away"); // the provider fails
        tab.getView().findViewById(R.id.action_delete).performClick();
        TestPhone.idle();
        // The toast is cut at the first " (" so only the SQLite message is compared, whatever
        // detail follows it.
        assertEquals("no such table: sms", ShadowToast.getTextOfLatestToast().split(" \\(")[0]);
        main.pause().stop().destroy();
    }
}
