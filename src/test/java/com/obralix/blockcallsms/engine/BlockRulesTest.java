/*
 * Exercises the call-blocking decision through the app component: MasterChecker.isBlockable under
 * each blocking mode and schedule, MatcherService on whole, prefix and suffix entries, and
 * NormalizerService with US and Vietnamese SIM regions. setUp sets the SIM country to "us" so that
 * national forms such as 202-555-0123 match the +1 constants, and adds Ann as the only contact.
 * The tests change SettingsDAO and the list DAO step by step, so each assertion depends on the
 * settings left by the lines before it.
 */
package com.obralix.blockcallsms.engine;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;
import com.obralix.blockcallsms.block.phonecheck.MatcherService;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules J9 and J10 rest on, through the app's own component: the four blocking modes, the
 * schedules, number matching and normalisation.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockRulesTest {
    /**
     * LISTED is the E164 form of the number put on the lists, CONTACT is Ann's number, and
     * STRANGER is in neither.
     */
    private static final String LISTED = "+12025550123";
    private static final String CONTACT = "+12025550155";
    private static final String STRANGER = "+12025550199";
    /**
     * Milliseconds, matching System.currentTimeMillis() and the schedule times.
     */
    private static final long HOUR = 3600_000L;
    private static final long MINUTE = 60_000L;

    private AppComponent component;
    private SettingsDAO settings;
    private BlackAndWhiteDAO dao;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        Application app = RuntimeEnvironment.getApplication();
        // The US region lets national numbers without +1 normalise into the constants above.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        component = ((App) app).getAppComponent();
        settings = component.provideSetting();
        dao = component.provideBlackAndWhiteList();
        TestPhone.addContact("Ann", "202-555-0155");
    }

    @Test
    public void fourModes() throws Exception {
        // The number is saved in national dashed form, so it matches LISTED only through
        // normalisation with the US region.
        dao.saveContactToBlacklistByPhoneNumber("202-555-0123");
        // 0 blacklist: only the listed number
        assertBlocked(true, false, false);
        // 3 blacklist + unknown: the listed number and every caller not in the contacts
        settings.setBlockingMode(3);
        assertBlocked(true, false, true);
        // 1 whitelist with an empty whitelist (the entry above is a blacklist one): everyone
        settings.setBlockingMode(1);
        assertBlocked(true, true, true);
        // 1 whitelist: all but the listed number; 2 whitelist + contacts: the contact passes too
        dao.saveContactToWhitelistByPhoneNumber("202-555-0123", true);
        assertBlocked(false, true, true);
        settings.setBlockingMode(2);
        assertBlocked(false, false, true);
    }

    @Test
    public void schedules() throws Exception {
        // Schedule index 0 is used while the mode stays 0, and index 1 after switching to the
        // whitelist modes.
        dao.saveContactToBlacklistByPhoneNumber("202-555-0123");
        long now = System.currentTimeMillis();
        settings.setEnableSchedule(0, true);
        // one absolute range, ends included
        schedule(0, false, now - HOUR, now + HOUR);
        assertTrue(blocks(LISTED));
        schedule(0, false, now + HOUR, now + 2 * HOUR);
        assertFalse(blocks(LISTED));
        // weekly: the time of day, on the days ticked
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        settings.setScheduleDay(0, today, true);
        schedule(0, true, now - 10 * MINUTE, now + 10 * MINUTE);
        assertTrue(blocks(LISTED));
        schedule(0, true, now + 10 * MINUTE, now + 20 * MINUTE);
        assertFalse(blocks(LISTED));
        // a range that ends before it starts runs across midnight: 10 min from now until 10 min
        // before now covers all but now; 20 min from now until 10 min from now covers now
        schedule(0, true, now + 10 * MINUTE, now - 10 * MINUTE);
        assertFalse(blocks(LISTED));
        schedule(0, true, now + 20 * MINUTE, now + 10 * MINUTE);
        assertTrue(blocks(LISTED));
        // Unticking today turns blocking off, even though the current range (20 min ahead to 10
        // min ahead) covers now.
        settings.setScheduleDay(0, today, false);
        assertFalse(blocks(LISTED));

        // whitelist modes: outside their schedule they block nothing, inside only strangers
        settings.setBlockingMode(1);
        dao.saveContactToWhitelistByPhoneNumber("202-555-0123", true);
        settings.setEnableSchedule(1, true);
        schedule(1, false, now + HOUR, now + 2 * HOUR);
        // With the whitelist schedule an hour ahead, neither the listed number nor a stranger is
        // blocked.
        assertFalse(blocks(LISTED));
        assertFalse(blocks(STRANGER));
        settings.setBlockingMode(2);
        assertFalse(blocks(STRANGER));
        // Once the range covers now, mode 2 lets Ann's contact through but blocks the stranger.
        schedule(1, false, now - HOUR, now + HOUR);
        assertFalse(blocks(CONTACT));
        assertTrue(blocks(STRANGER));
    }

    @Test
    public void matchingWholeBeginsEnds() {
        MatcherService matcher = component.provideMatcherService();
        // whole carries both a display form and its E164 form; national carries only the bare
        // national digits.
        BlockObject whole = new BlockObject.Builder().phone("(202) 555-0123").normalizedNumber("+12025550123").build();
        BlockObject national = new BlockObject.Builder().phone("2025550123").build();
        BlockObject begins = entry(TypeNumberAdd.TYPE_BEGIN_WITH, "202");
        BlockObject ends = entry(TypeNumberAdd.TYPE_END_WITH, "0123");

        assertTrue(matcher.isNumberMatch(call("+12025550123"), whole));
        // A dotted national form of the same number still matches once normalised with the US
        // region.
        assertTrue(matcher.isNumberMatch(call("202.555.0123"), whole));
        assertTrue(matcher.isNumberMatch(call("+12025550123"), national));
        assertFalse(matcher.isNumberMatch(call("+12025550124"), whole));
        // +12025550199 matches the prefix "202" though its E164 text starts with +1, so the prefix
        // is checked against the national digits.
        assertTrue(matcher.isNumberMatch(call("+12025550199"), begins));
        assertFalse(matcher.isNumberMatch(call("+13035550199"), begins));
        assertTrue(matcher.isNumberMatch(call("+13035550123"), ends));
        assertFalse(matcher.isNumberMatch(call("+13035550124"), ends));
        // A call with no number matches no entry.
        assertFalse(matcher.isNumberMatch(call(null), whole));
    }

    @Test
    public void normalisationWithTheDeviceRegion() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("vn");
        NormalizerService normalizer = component.provideNormalizerService();
        // A local Vietnamese input yields the E164 form twice and then the national form with its
        // leading 0.
        assertArrayEquals(new String[]{"+84901234567", "+84901234567", "0901234567"},
                normalizer.normalizeUserInput("090 123 4567"));
        // A foreign E164 number gives its international, national and E164 renderings.
        assertArrayEquals(new String[]{"+1 202-555-0123", "(202) 555-0123", "+12025550123"},
                normalizer.getPhoneNumbers("+12025550123"));
        // Text that does not parse as a number comes back alone and unchanged.
        assertArrayEquals(new String[]{"BANK"}, normalizer.normalizeUserInput("BANK"));

        Call call = call("0901234567");
        // The region is reported in upper case, and the parsed national number drops the leading
        // 0.
        assertEquals("VN", call.getCountryISO());
        assertEquals(901234567L, call.getNormalizedNumber().getNationalNumber());
        assertEquals(84, call.getNormalizedNumber().getCountryCode());
        // "12" is too short to parse, which leaves the normalised number null rather than
        // throwing.
        assertNull(call("12").getNormalizedNumber());

        // one service, two calls: the first keeps its own number
        Call first = new Call();
        first.setNumber("0901234567");
        Call second = new Call();
        second.setNumber("0912345678");
        normalizer.normalizeCall(first);
        normalizer.normalizeCall(second);
        // The second call must not change the first call's parsed number, so no parse result is
        // shared between calls.
        assertEquals(901234567L, first.getNormalizedNumber().getNationalNumber());
    }

    /**
     * Arguments follow the order LISTED, CONTACT, STRANGER; true means that number is blocked.
     */
    private void assertBlocked(boolean listed, boolean contact, boolean stranger) throws Exception {
        assertEquals(listed, blocks(LISTED));
        assertEquals(contact, blocks(CONTACT));
        assertEquals(stranger, blocks(STRANGER));
    }

    /**
     * The Call gets the raw number only; no normalizeCall runs before isBlockable here.
     */
    private boolean blocks(String number) throws Exception {
        Call call = new Call();
        call.setNumber(number);
        return component.provideMasterChecker().isBlockable(call);
    }

    /**
     * from and to are full epoch milliseconds; weekly schedules use only their time of day.
     */
    private void schedule(int type, boolean weekly, long from, long to) {
        settings.setScheduleWeekly(type, weekly);
        settings.setScheduleTimeFrom(type, from);
        settings.setScheduleTimeTo(type, to);
    }

    /**
     * Normalised with whatever SIM region is set at that moment.
     */
    private Call call(String number) {
        Call call = new Call();
        call.setNumber(number);
        component.provideNormalizerService().normalizeCall(call);
        return call;
    }

    /**
     * The pattern is both the shown phone and the beginOrEnd value that MatcherService compares.
     */
    private static BlockObject entry(TypeNumberAdd type, String pattern) {
        return new BlockObject.Builder().phone(pattern).beginOrEnd(pattern).numberType(type).build();
    }
}
