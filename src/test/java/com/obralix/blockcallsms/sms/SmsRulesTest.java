/*
 * Checks the rules behind the SMS screens on a Robolectric phone that setUp resets and gives a
 * stub SMS service, so SmsManager can send. The tests cover a refused request to become the
 * default SMS app, and a SENDTO that opens a conversation and pages its messages. They also cover
 * matching each send result to its own message, refused resends, shared text sent to a typed
 * number, and moving a sender from blacklist to whitelist. The helper open builds the detail
 * screen for a number. The helper send types and sends text, then returns the sent PendingIntent
 * so a test can deliver the result code it wants.
 */
package com.obralix.blockcallsms.sms;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.sms.adapter.SmsDetailAdapter;
import com.obralix.blockcallsms.sms.ui.ConfirmDialog;
import com.obralix.blockcallsms.sms.ui.MessageOptionDialog;
import com.obralix.blockcallsms.sms.ui.MoreSmsDialog;
import com.obralix.blockcallsms.sms.ui.SelectContactActivity;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;
import com.obralix.blockcallsms.sms.ui.SmsFragment;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static com.obralix.blockcallsms.sms.SmsListTest.ALICE;
import static com.obralix.blockcallsms.sms.SmsListTest.T0;
import static com.obralix.blockcallsms.sms.SmsScreens.bodies;
import static com.obralix.blockcallsms.sms.SmsScreens.row;
import static com.obralix.blockcallsms.sms.SmsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules J11-J14 rest on. */
@RunWith(RobolectricTestRunner.class)
public class SmsRulesTest {
    /**
     * Cast to App where a test needs the app component for the blocking setting or the black and
     * white lists.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        // The stub "isms" service is registered before any screen is built, so every later send
        // can reach SmsManager.
        SmsScreens.haveSmsRadio();
        app = RuntimeEnvironment.getApplication();
    }

    /** J11: a refused request keeps the prompt, and the refusal turns SMS blocking off. */
    @Test
    public void refusedDefaultSmsRequest_keepsThePromptAndBlockingOff() {
        ActivityController<MainActivity> main = TestPhone.launchMain();
        SmsFragment tab = TestPhone.openTab(main, 2, SmsFragment.class);
        View button = tab.getView().findViewById(R.id.button_block_sms);
        ((App) app).getAppComponent().provideSetting().setEnableBlockingSms(true);

        // Cleared so that the null check after the cancel only sees activities started by the
        // cancel itself.
        shadowOf(main.get()).clearNextStartedActivities();
        button.performClick();
        SmsScreens.dialog(tab.getChildFragmentManager(), "confirm")
                .findViewById(R.id.button_cancel).performClick();
        TestPhone.idle();
        // Cancelling starts no request, and it still turns SMS blocking off although it was on.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertFalse(((App) app).getAppComponent().provideSetting().getEnableBlockingSms());

        button.performClick();
        SmsScreens.dialog(tab.getChildFragmentManager(), "confirm")
                .findViewById(R.id.button_continue).performClick();
        TestPhone.idle();
        // While the request is outstanding the button stops taking clicks, so it cannot be fired
        // twice.
        assertFalse(button.isClickable());
        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        // The request is answered with RESULT_CANCELED, as when the user refuses to change the
        // default SMS app.
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        TestPhone.idle();
        assertEquals(app.getString(R.string.error_change_sms_default), ShadowToast.getTextOfLatestToast());
        // On refusal a toast is shown, the button takes clicks again and the message list stays
        // hidden.
        assertTrue(button.isClickable());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.rv_sms).getVisibility());
        main.pause().stop().destroy();
    }

    /**
     * J12: SENDTO opens the number's conversation with the given body; its pages follow one
     * another (rows 0-19, then 20-39), also after a delete, and it gathers the forms the number is
     * stored under.
     */
    @Test
    public void sendToOpensConversation_pagesFollowOneAnother() {
        TestPhone.makeDefaultSmsApp();
        for (int i = 0; i < 45; i++) {
            // i % 3 cycles through three ways of writing the number: "(202) 555-0111",
            // "2025550111" and ALICE. Body "m" + i and date T0 + i * 1000 make m44 the newest and
            // m0 the oldest. All 45 rows must land in one conversation.
            TestPhone.addSms(i % 3 == 0 ? "(202) 555-0111" : i % 3 == 1 ? "2025550111" : ALICE,
                    "m" + i, Telephony.Sms.MESSAGE_TYPE_INBOX, T0 + i * 1000, true);
        }
        // This number is different and its message is the newest of all, but it must not show up
        // in the conversation.
        TestPhone.addSms("2025550122", "other", Telephony.Sms.MESSAGE_TYPE_INBOX, T0 + 50_000, true);
        Intent sendTo = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + ALICE)).putExtra("sms_body", "draft");
        // The manifest must route SENDTO for this number to the detail screen; the "sms_body"
        // extra must end up in the input box.
        ResolveInfo handler = app.getPackageManager().resolveActivity(sendTo, 0);
        assertEquals(SmsDetailActivity.class.getName(), handler.activityInfo.name);

        ActivityController<SmsDetailActivity> detail = Robolectric.buildActivity(SmsDetailActivity.class,
                sendTo.setClassName(app, handler.activityInfo.name)).setup().visible();
        TestPhone.idle();
        assertEquals("draft", ((EditText) detail.get().findViewById(R.id.edt_input)).getText().toString());
        RecyclerView bubbles = detail.get().findViewById(R.id.rv_message);
        SmsDetailAdapter messages = (SmsDetailAdapter) bubbles.getAdapter();
        // The first page holds 20 rows, m44 down to m25, because 44 - 19 = 25.
        assertEquals(20, messages.getItemCount());
        assertEquals("m44", messages.getItem(0).getBody());
        assertEquals("m25", messages.getItem(19).getBody());
        // row() lays out and binds row 19. Binding that row is what makes the screen load the next
        // page, which idle() then lets finish.
        row(bubbles, 19); // the oldest shown: the next page is asked for
        TestPhone.idle();
        assertEquals("m24", messages.getItem(20).getBody());
        // The second page continues without a gap: m24 down to m5, so rows 20 to 39 hold 20 more
        // messages.
        assertEquals("m5", messages.getItem(39).getBody());

        // Row 3 is m41. Deleting it leaves 44 messages in the conversation and 39 rows loaded.
        row(bubbles, 3).performLongClick();
        TestPhone.clickInDialog(detail.get().getSupportFragmentManager(), MessageOptionDialog.class, R.id.button_delete);
        // Binding the second-to-last row asks for the rest. A next page starting at offset 40 of
        // the 44 left would skip m4 and give 43 rows. The two counts of 44 therefore check that
        // the delete is taken into account, with no row lost or shown twice.
        row(bubbles, 38);
        TestPhone.idle();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < messages.getItemCount(); i++) {
            shown.add(messages.getItem(i).getBody());
        }
        assertEquals(44, messages.getItemCount());
        assertEquals(44, shown.size());
        detail.pause().stop().destroy();
    }

    /** J12: each send's result marks its own message, also when two are in flight. */
    @Test
    public void twoSendsInFlight_eachResultMarksItsOwnMessage() throws Exception {
        TestPhone.makeDefaultSmsApp();
        ActivityController<SmsDetailActivity> detail = open(ALICE);
        // aSecondLater between the sends gives the two messages dates one second apart, so
        // "second" is the newer.
        PendingIntent first = send(detail, "first");
        SmsScreens.aSecondLater();
        PendingIntent second = send(detail, "second");

        // The failure for the first message arrives after the second has been sent. It must
        // therefore mark "first", not the latest send.
        first.send(app, SmsManager.RESULT_ERROR_NO_SERVICE, null);
        SmsScreens.aSecondLater();
        second.send(app, Activity.RESULT_OK, null);
        SmsScreens.aSecondLater();
        // The failed send ends up in the failed folder and the successful one in the sent folder.
        assertEquals(Collections.singletonList("first"), bodies("content://sms/failed"));
        assertEquals(Collections.singletonList("second"), bodies("content://sms/sent"));
        RecyclerView bubbles = detail.get().findViewById(R.id.rv_message);
        // Row 0 is the newer "second" and carries no warning icon; row 1, "first", does.
        assertNull(SmsScreens.warning(row(bubbles, 0), R.id.text_message));
        assertNotNull(SmsScreens.warning(row(bubbles, 1), R.id.text_message));
        detail.pause().stop().destroy();
    }

    /**
     * J12: a resend that is refused (no longer the default SMS app, or no send permission) keeps
     * the failed message.
     */
    @Test
    public void refusedResend_keepsTheFailedMessage() throws Exception {
        TestPhone.makeDefaultSmsApp();
        ActivityController<SmsDetailActivity> detail = open(ALICE);
        // The message fails at once with the radio off, so a failed bubble exists before the
        // resend attempts.
        send(detail, "lost?").send(app, SmsManager.RESULT_ERROR_RADIO_OFF, null);
        SmsScreens.aSecondLater();
        // Another package becomes the default SMS app, so a resend must be refused.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");

        RecyclerView bubbles = detail.get().findViewById(R.id.rv_message);
        // Tapping a failed bubble is the resend. Both refusals must leave the one failed message
        // in place and add no bubble.
        row(bubbles, 0).performClick();
        TestPhone.idle();
        assertEquals(app.getString(R.string.error_not_default), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("lost?"), bodies("content://sms/failed"));
        assertEquals(1, bubbles.getAdapter().getItemCount());

        TestPhone.makeDefaultSmsApp();
        // The app is the default again but lacks SEND_SMS, which must give a different toast.
        shadowOf(app).denyPermissions(Manifest.permission.SEND_SMS);
        Thread.sleep(600); // a tap within 500 ms (the app's clock) of the last one is dropped
        row(bubbles, 0).performClick();
        TestPhone.idle();
        assertEquals(app.getString(R.string.error_permission_send_sms), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("lost?"), bodies("content://sms/failed"));
        assertEquals(1, bubbles.getAdapter().getItemCount());
        detail.pause().stop().destroy();
    }

    /** J13: shared text goes to the picked number; a typed number nobody has is offered as is. */
    @Test
    public void sharedText_goesToATypedNumber() {
        TestPhone.makeDefaultSmsApp();
        // A stored contact is present, so the typed number must be offered as its own row rather
        // than hidden behind a contact.
        TestPhone.addContact("Alice", ALICE);
        TestPhone.launchMain().pause().stop().destroy(); // the first open caches the contacts
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this");
        ResolveInfo handler = app.getPackageManager().resolveActivity(share, 0);
        // The manifest must route a plain-text ACTION_SEND to the contact picker.
        assertEquals(SelectContactActivity.class.getName(), handler.activityInfo.name);
        ActivityController<SelectContactActivity> picker = Robolectric.buildActivity(SelectContactActivity.class,
                share.setClassName(app, handler.activityInfo.name)).setup().visible();
        TestPhone.idle();

        SelectContactTest.search(picker, "2025550199");
        RecyclerView contacts = picker.get().findViewById(R.id.rv_contact);
        // A number with no contact is shown with the digits themselves as the name.
        assertEquals("2025550199", text(row(contacts, 0), R.id.text_name));
        row(contacts, 0).performClick();
        ActivityController<SmsDetailActivity> detail = SmsScreens.follow(picker.get(), SmsDetailActivity.class);
        // The shared text is carried through the picker into the detail screen's input box.
        assertEquals("look at this", ((EditText) detail.get().findViewById(R.id.edt_input)).getText().toString());
        detail.get().findViewById(R.id.image_send).performClick();
        TestPhone.idle();
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("look at this", sent.getText());
        // Non-digits are stripped and the first digit is dropped, so the check holds for a
        // destination written with a one-digit prefix in any format. For example, "+1 (202)
        // 555-0199" reduces to "2025550199".
        assertEquals("2025550199", sent.getDestinationAddress().replaceAll("[^0-9]", "").substring(1));
        detail.pause().stop().destroy();
        picker.pause().stop().destroy();
    }

    /** J14: the sender goes to the blacklist, then (confirmed) to the whitelist. */
    @Test
    public void senderToBlacklist_thenConfirmedToWhitelist() {
        TestPhone.makeDefaultSmsApp();
        // A message from the sender gives the detail screen a thread to act on.
        TestPhone.addSms(ALICE, "hello", Telephony.Sms.MESSAGE_TYPE_INBOX, T0, true);
        ActivityController<SmsDetailActivity> detail = open(ALICE);
        BlackAndWhiteDAO lists = ((App) app).getAppComponent().provideBlackAndWhiteList();
        // The lists are looked up with this formatted form of the number.
        String number = "(202) 555-0111";

        detail.get().findViewById(R.id.image_more).performClick();
        TestPhone.clickInDialog(detail.get().getSupportFragmentManager(), MoreSmsDialog.class, R.id.button_blacklist);
        // The boolean selects the list: true is the blacklist and false the whitelist.
        assertNotNull(lists.getContactInBlackOrWhitelist(number, true));

        detail.get().findViewById(R.id.image_more).performClick();
        TestPhone.clickInDialog(detail.get().getSupportFragmentManager(), MoreSmsDialog.class, R.id.button_whitelist);
        // Moving the number to the whitelist needs a confirmation before it happens.
        TestPhone.clickInDialog(detail.get().getSupportFragmentManager(), ConfirmDialog.class, R.id.button_continue);
        assertNotNull(lists.getContactInBlackOrWhitelist(number, false));
        // After the move the number is on the whitelist only.
        assertNull(lists.getContactInBlackOrWhitelist(number, true));
        detail.pause().stop().destroy();
    }

    /**
     * Opens the detail screen the way a SENDTO link would, then idles so the conversation has
     * loaded before the test reads it.
     */
    private ActivityController<SmsDetailActivity> open(String number) {
        ActivityController<SmsDetailActivity> detail = Robolectric.buildActivity(SmsDetailActivity.class,
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number))).setup().visible();
        TestPhone.idle();
        return detail;
    }

    /**
     * Types the text, taps send and idles. It returns the sent intent of the last message that
     * ShadowSmsManager recorded, so each message must be sent before the next one is typed.
     */
    private static PendingIntent send(ActivityController<SmsDetailActivity> detail, String text) {
        ((EditText) detail.get().findViewById(R.id.edt_input)).setText(text);
        detail.get().findViewById(R.id.image_send).performClick();
        TestPhone.idle();
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent();
    }
}
