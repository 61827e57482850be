/*
 * Checks, through the app's own component, the rules that adding a number rests on, without
 * launching any screen. ValidatorService must refuse bad input with exact exception types and
 * messages, and BlackListWrapper must accept formatted input. BlackListWrapper saves whole numbers
 * and prefix patterns against the contacts, call log and SMS that TestPhone seeds.
 * ContentProvideDAO maps phone type codes to labels.
 */
package com.obralix.blockcallsms.block;

import android.provider.CallLog;

import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.exception.PhoneNumberException;
import com.obralix.blockcallsms.block.exception.TooShortNumberException;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.phonecheck.BlackListWrapper;
import com.obralix.blockcallsms.block.phonecheck.ValidatorService;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules the add jobs rest on: number validation, the saved forms of a number, phone types. */
@RunWith(RobolectricTestRunner.class)
public class NumberRulesTest {

    @Before
    public void setUp() throws Exception {
        // Resets the fake phone and drops any activities that earlier tests started; no test here
        // needs a started activity.
        BlockScreen.setUp();
    }

    /**
     * Too short inputs are refused with TooShortNumberException, other characters with
     * PhoneNumberException (empty input: AddByNumberTest).
     */
    @Test
    public void validation() {
        ValidatorService validator = BlockScreen.app().provideValidatorService();
        // " 1-2 " keeps only the digits "12", which is two digits against a minimum of three; the
        // message shows the digits kept.
        assertRefused(() -> validator.validateNumber(" 1-2 "), TooShortNumberException.class,
                "Too short number: 12. Minimum length is 3");
        // The "+" is dropped from a pattern before counting, which leaves "31".
        assertRefused(() -> validator.validatePattern("+31"), TooShortNumberException.class,
                "Too short pattern: 31. Minimum length is 3");
        // A letter O in place of a zero makes the input not a number, and the message quotes the
        // input as given.
        assertRefused(() -> validator.validateNumber("212555O140"), PhoneNumberException.class,
                "Not a phone number: 212555O140");
        assertRefused(() -> validator.validatePattern("31*"), PhoneNumberException.class,
                "Not a number pattern: 31*");

        BlackListWrapper wrapper = BlockScreen.app().provideBlackListWrapper();
        // Brackets, spaces and dashes are accepted for a whole number. "313" has exactly the
        // minimum three digits for a pattern.
        assertTrue(wrapper.checkUserInput("(212) 555-0140", TypeNumberAdd.TYPE_FULL_NUMBER));
        assertTrue(wrapper.checkUserInput("313", TypeNumberAdd.TYPE_BEGIN_WITH));
    }

    /**
     * A whole number is saved as typed (trimmed) under its E164 form, with the contact's name when
     * known; a pattern saves each known number once (contacts, call log and SMS), tagged with it.
     */
    @Test
    public void savedForms() {
        // The known numbers come from three sources, with the contact and the first call sharing
        // one number. The numbers starting with 212 are 2125550150, 2125550151 and 2125550152:
        // three distinct numbers.
        TestPhone.addContact("Ann", "212-555-0150");
        TestPhone.addCall("2125550150", CallLog.Calls.INCOMING_TYPE, 1000L);
        TestPhone.addCall("2125550151", CallLog.Calls.OUTGOING_TYPE, 2000L);
        TestPhone.addSms("2125550152", "hi", 1, 3000L, true);
        BlackListWrapper wrapper = BlockScreen.app().provideBlackListWrapper();

        // Surrounding spaces are trimmed before saving, and with no matching contact the name
        // falls back to "Unknown".
        wrapper.addNumberToBlackOrWhiteList(" (646) 555-0160 ", TypeNumberAdd.TYPE_FULL_NUMBER, true, null);
        // The contact matches although it was saved with dashes; false puts this entry in the
        // whitelist.
        wrapper.addNumberToBlackOrWhiteList("212-555-0150", TypeNumberAdd.TYPE_FULL_NUMBER, false, null);
        TestPhone.idle();
        BlockObject typed = BlockScreen.entry("(646) 555-0160", true);
        assertEquals("+16465550160", typed.getNormalizedNumber());
        assertEquals("Unknown", typed.getName());
        assertEquals("Ann", BlockScreen.entry("212-555-0150", false).getName());

        // The three known 212 numbers plus the typed 646 number make four blacklist entries. Every
        // entry except the typed one is tagged TYPE_BEGIN_WITH with "212".
        wrapper.addNumberToBlackOrWhiteList("212", TypeNumberAdd.TYPE_BEGIN_WITH, true, null);
        TestPhone.idle();
        List<BlockObject> blacklist = BlockScreen.app().provideBlackAndWhiteList().getListBlackOrWhite(true);
        assertEquals(4, blacklist.size());
        for (BlockObject entry : blacklist) {
            if (!entry.getPhone().equals("(646) 555-0160")) {
                assertEquals(TypeNumberAdd.TYPE_BEGIN_WITH, entry.getTypeNumberAdd());
                assertEquals("212", entry.getBeginOrEnd());
            }
        }
        // saved once under +12125550150, moved from the whitelist into the blacklist
        assertEquals(0, BlockScreen.app().provideBlackAndWhiteList().getListBlackOrWhite(false).size());
    }

    /** The label of a contact's phone type: the platform's HOME 1, MOBILE 2, WORK 3, others "Other". */
    @Test
    public void phoneTypeLabels() {
        ContentProvideDAO dao = BlockScreen.app().contentProvider();
        assertEquals("Home", dao.getPhoneTypeLabel("1"));
        assertEquals("Mobile", dao.getPhoneTypeLabel("2"));
        assertEquals("Work", dao.getPhoneTypeLabel("3"));
        assertEquals("Other", dao.getPhoneTypeLabel("0"));
        // null is also labelled "Other", so a missing type column needs no check before the call.
        assertEquals("Other", dao.getPhoneTypeLabel(null));
    }

    /**
     * Unlike Runnable, this lets the lambdas throw checked exceptions.
     */
    private interface Check {
        void run() throws Exception;
    }

    /**
     * fail() throws an AssertionError, which is not an Exception, so "accepted" escapes the catch.
     * The class is compared exactly, so a subclass of the expected type fails.
     */
    private static void assertRefused(Check check, Class<? extends Exception> type, String message) {
        try {
            check.run();
            fail("accepted");
        } catch (Exception e) {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }
}
