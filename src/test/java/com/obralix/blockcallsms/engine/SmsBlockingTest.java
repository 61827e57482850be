/*
 * Feeds hand-built SMS-DELIVER PDUs to the app as incoming-message broadcasts and checks where
 * each message ends up. A blacklisted sender's text goes to the SMS history with a notice titled
 * "SMS blocked"; any other text goes to the system inbox with a message notice. deliver builds the
 * broadcast from deliverPdu, which writes the sender and timestamp through writeSemiOctets. inbox
 * and notification read the results back. setUp must run before each test, since it makes the app
 * the default SMS app, sets the SIM country and turns SMS blocking on.
 */
package com.obralix.blockcallsms.engine;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10: an SMS_DELIVER broadcast (GSM deliver PDUs, as the radio hands them over) to the manifest's
 * SmsReceiver, with the app as the default SMS app.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsBlockingTest {
    private Application app;
    private BlackAndWhiteDAO dao;
    private SettingsDAO settings;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        TestPhone.makeDefaultSmsApp();
        app = RuntimeEnvironment.getApplication();
        // A SIM country lets "2025550123", with no plus, be keyed as "+12025550123" in history.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        dao = ((App) app).getAppComponent().provideBlackAndWhiteList();
        settings = ((App) app).getAppComponent().provideSetting();
        // Switched on in every setUp because the second test turns it off.
        settings.setEnableBlockingSms(true);
    }

    @Test
    public void blacklistedSmsIsRecordedOthersGoToTheInbox() {
        dao.saveContactToBlacklistByPhoneNumber("202-555-0123");

        deliver("+12025550123", "Cheap loans today");
        List<History> history = dao.getHistory(false);
        assertEquals(1, history.size());
        assertEquals("Cheap loans today", history.get(0).getMessage());
        // A blocked message never reaches the inbox provider.
        assertEquals(0, inbox().size());
        // The blocked notice is read from id 2; the message notice sits at id 1, as the next check
        // shows.
        assertEquals("SMS blocked", title(notification(2)));

        deliver("+12025550199", "See you at noon");
        assertEquals(1, dao.getHistory(false).size());
        List<String> inbox = inbox();
        assertEquals(1, inbox.size());
        // Inbox rows come back as "address: body" from the inbox helper.
        assertEquals("+12025550199: See you at noon", inbox.get(0));
        assertEquals("See you at noon", notification(1).extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * The history key of a blocked SMS is the caller's E164 form, as for calls; the newest message's
     * notice opens the newest sender; a blocked-call notice leaves an SMS notice in place; a short
     * code is stored; SMS blocking switched off stores a blacklisted sender's message.
     */
    @Test
    public void historyKeyNoticesShortCodeAndSwitch() {
        dao.saveContactToBlacklistByPhoneNumber("202-555-0123");
        // National digits with no plus; the history key asserted next is still the E164 form.
        deliver("2025550123", "Cheap loans today");
        assertEquals("+12025550123", dao.getHistory(false).get(0).getPhone());

        deliver("+12025550177", "First");
        deliver("+12025550188", "Second");
        // Only one notice sits at id 1, so after two messages it belongs to the second; its
        // content intent carries the MessageForm of that sender.
        MessageForm opened = shadowOf(notification(1).contentIntent).getSavedIntent()
                .getParcelableExtra(MainActivity.EXTRA_MESSAGE);
        assertEquals("+12025550188", opened.getAddress());

        // The call notice takes id 2, replacing the "SMS blocked" notice there, while id 1 keeps
        // "Second".
        TestPhone.ring("+12025550123");
        assertEquals("Call blocked", title(notification(2)));
        assertEquals("Second", notification(1).extras.getString(Notification.EXTRA_TEXT));

        // A five-digit sender goes through the odd-length address path of the PDU writer and is
        // stored as given.
        deliver("12345", "Your code is 4321");
        assertTrue(inbox().contains("12345: Your code is 4321"));

        settings.setEnableBlockingSms(false);
        // The sender is still blacklisted, but with blocking off the message lands in the inbox
        // and history stays at its one row.
        deliver("+12025550123", "Loans again");
        assertTrue(inbox().contains("+12025550123: Loans again"));
        assertEquals(1, dao.getHistory(false).size());
    }

    private void deliver(String from, String text) {
        // The platform's SMS intents carry raw PDUs under "pdus" and their encoding under
        // "format"; "3gpp" marks GSM PDUs like the one built here.
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu(from, text)})
                .putExtra("format", "3gpp");
        app.sendBroadcast(intent);
        // Lets the receiver's queued work finish before the caller asserts.
        TestPhone.idle();
    }

    private List<String> inbox() {
        List<String> rows = new ArrayList<>();
        // Ordered by _id, so rows come oldest first.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"address", "body"}, null, null, "_id")) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + ": " + c.getString(1));
            }
        }
        return rows;
    }

    private Notification notification(int id) {
        ShadowNotificationManager shadow =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        return shadow.getNotification(id);
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    /** A GSM 03.40 SMS-DELIVER PDU: no SMSC, the sender, 7-bit default alphabet text. */
    static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                          // no SMSC address
        pdu.write(0x04);                          // SMS-DELIVER, no more messages
        // A leading plus selects the international type of address and is not written as a digit.
        // The length byte counts digits, not bytes: "+12025550123" writes 11, then 6 bytes whose
        // last one is padded.
        boolean international = from.startsWith("+");
        String digits = international ? from.substring(1) : from;
        pdu.write(digits.length());
        pdu.write(international ? 0x91 : 0x81);   // type of address
        writeSemiOctets(pdu, digits);
        pdu.write(0x00);                          // protocol identifier
        pdu.write(0x00);                          // data coding: GSM 7-bit
        writeSemiOctets(pdu, "24050112300000");  // 2024-05-01 12:30:00, UTC
        // Counts characters (septets), not the packed bytes that follow.
        pdu.write(text.length());                 // user data length in septets
        // Seven bits per character, rounded up to whole bytes: "First" needs 35 bits, so (35 + 7)
        // / 8 = 5 bytes.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        // Writes each character's low seven bits, least significant first, at one running bit
        // position. Character 0 fills bits 0-6, and character 1 starts at bit 7 of byte 0. Only
        // characters whose codes agree between ASCII and the GSM default alphabet, such as
        // letters, digits and space, come out as written.
        for (int i = 0, bit = 0; i < text.length(); i++) {
            for (int b = 0; b < 7; b++, bit++) {
                if ((text.charAt(i) >> b & 1) != 0) {
                    packed[bit / 8] |= 1 << (bit % 8);
                }
            }
        }
        pdu.write(packed, 0, packed.length);
        return pdu.toByteArray();
    }

    private static void writeSemiOctets(ByteArrayOutputStream out, String digits) {
        // Packs two digits per byte with the first digit in the low nibble: "2025550123" gives
        // 0x02, 0x52 and so on. An odd count pads the last high nibble with 0xF, so "12345" ends
        // in 0xF5.
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | low);
        }
    }
}
