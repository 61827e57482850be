/*
 * Sends an SMS from a conversation screen and follows it through a reported failure and a resend,
 * checking the provider's folders, the bubble list and the conversation list. setUp makes the app
 * the default SMS app and prepares the radio through SmsScreens.haveSmsRadio. The test stores one
 * inbox message, opens its thread from the SMS tab, then types and sends a reply. The sent
 * PendingIntent captured by ShadowSmsManager is fired by hand with a result code to play the
 * radio's answer. Each result is followed by SmsScreens.aSecondLater before folders and warnings
 * are read.
 */
package com.obralix.blockcallsms.sms;

import android.app.Application;
import android.app.PendingIntent;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;
import com.obralix.blockcallsms.sms.ui.SmsFragment;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.Arrays;
import java.util.Collections;

import static com.obralix.blockcallsms.sms.SmsListTest.ALICE;
import static com.obralix.blockcallsms.sms.SmsListTest.T0;
import static com.obralix.blockcallsms.sms.SmsScreens.bodies;
import static com.obralix.blockcallsms.sms.SmsScreens.row;
import static com.obralix.blockcallsms.sms.SmsScreens.text;
import static com.obralix.blockcallsms.sms.SmsScreens.warning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J12: open a conversation from the list, send an SMS, see it fail, resend it. */
@RunWith(RobolectricTestRunner.class)
public class SmsConversationTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        TestPhone.makeDefaultSmsApp();
        app = RuntimeEnvironment.getApplication();
        SmsScreens.haveSmsRadio();
    }

    @Test
    public void listTapOpensConversation_sendFailsAndIsResent() throws Exception {
        // One read inbox message at T0 makes a single thread for ALICE.
        TestPhone.addSms(ALICE, "hello", Telephony.Sms.MESSAGE_TYPE_INBOX, T0, true);
        ActivityController<MainActivity> main = TestPhone.launchMain();
        SmsFragment tab = TestPhone.openTab(main, 2, SmsFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.rv_sms);
        row(list, 0).performClick();
        ActivityController<SmsDetailActivity> detail = SmsScreens.follow(main.get(), SmsDetailActivity.class);
        RecyclerView bubbles = detail.get().findViewById(R.id.rv_message);
        assertEquals("hello", text(row(bubbles, 0), R.id.text_message));

        ((EditText) detail.get().findViewById(R.id.edt_input)).setText("see you");
        detail.get().findViewById(R.id.image_send).performClick();
        TestPhone.idle();
        // The shadow records the last text handed to SmsManager; its sent intent is kept to report
        // the outcome later.
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("see you", sent.getText());
        // Before any result arrives the reply is already filed under the sent folder.
        assertEquals(Collections.singletonList("see you"), bodies("content://sms/sent"));
        // Row 0 is the newest item in both lists, so the reply heads the bubbles and becomes the
        // thread row's text.
        assertEquals("see you", text(row(bubbles, 0), R.id.text_message));
        assertEquals("see you", text(row(list, 0), R.id.text_content));
        assertEquals(1 + 1, list.getAdapter().getItemCount()); // still one row for Alice, and the footer

        // the radio reports a failure: the bubble and the list row show the warning
        sent.getSentIntent().send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        SmsScreens.aSecondLater();
        assertEquals(Collections.singletonList("see you"), bodies("content://sms/failed"));
        assertNotNull(warning(row(bubbles, 0), R.id.text_message));
        assertNotNull(warning(row(list, 0), R.id.text_content));

        // a tap on the failed bubble sends it again; this time it goes
        row(bubbles, 0).performClick();
        TestPhone.idle();
        ShadowSmsManager.TextSmsParams resent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("see you", resent.getText());
        // RESULT_OK this time: the failed folder empties, the store holds the reply above the
        // original, and the bubble's warning is gone.
        resent.getSentIntent().send(app, android.app.Activity.RESULT_OK, null);
        SmsScreens.aSecondLater();
        assertEquals(Collections.emptyList(), bodies("content://sms/failed"));
        assertEquals(Arrays.asList("see you", "hello"), bodies("content://sms"));
        assertNull(warning(row(bubbles, 0), R.id.text_message));
        detail.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
