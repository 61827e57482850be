/*
 * Seeds the history store directly with rows shaped like the blocking engine's, then opens the
 * main screen's History tab through TestPhone. It drives the tab's three pages (All, Calls, SMS)
 * by clicks, long presses and dialog buttons, and checks both the rows shown and what the DAO then
 * holds. Dialogs are found by tag in the page's child fragment manager. Each action is followed by
 * TestPhone.idle so queued work and reloads finish before the next check. One test swaps RxJava's
 * new-thread scheduler to control the order in which contact lookups finish.
 */
package com.obralix.blockcallsms.history;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.history.mvp.ui.AllCallSmsFragment;
import com.obralix.blockcallsms.history.mvp.ui.CallHistory;
import com.obralix.blockcallsms.history.mvp.ui.HistoryFragment;
import com.obralix.blockcallsms.history.mvp.ui.SmsHistory;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;
import com.obralix.blockcallsms.testing.TestPhone;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15: the History tab of the main screen (All / Calls / SMS) over rows the blocking engine records,
 * and what a row's "more" dialog leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabTest {

    /** History times are epoch millis kept as text (sorted as text, like the engine's 13 digits). */
    private static final long NOW = 1_700_000_000_000L;

    /**
     * The store the tab reads from; the tests write rows and check deletions through it.
     */
    private BlackAndWhiteDAO dao;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        dao = ((App) RuntimeEnvironment.getApplication()).getAppComponent().provideBlackAndWhiteList();
    }

    @Test
    public void historyTabListsDeletesOneSelectedAndAll() {
        // The offsets make times ascend, so the SMS at 4000 is newest and leads the All page.
        recordBlockedCall("+15550001", 1000);
        recordBlockedCall("+15550002", 2000);
        recordBlockedSms("+15550003", "win a prize", 3000);
        recordBlockedSms("+15550004", "cheap loans", 4000);
        ActivityController<MainActivity> main = TestPhone.launchMain();
        // Tab 1 of the main screen is History; its pages are child fragments of the returned
        // fragment.
        HistoryFragment history = TestPhone.openTab(main, 1, HistoryFragment.class);
        AllCallSmsFragment all = child(history, AllCallSmsFragment.class);
        CallHistory calls = child(history, CallHistory.class);
        SmsHistory sms = child(history, SmsHistory.class);

        // newest first; SMS rows show their text, call rows the number
        assertEquals(Arrays.asList("cheap loans", "win a prize", "+15550002", "+15550001"), rows(all));
        // The Calls and SMS pages filter the same rows by kind and keep the newest-first order.
        assertEquals(Arrays.asList("+15550002", "+15550001"), rows(calls));
        assertEquals(Arrays.asList("cheap loans", "win a prize"), rows(sms));

        // the bottom bar switches the pages
        ViewPager pages = history.getView().findViewById(R.id.viewPager);
        // Bottom-bar items map to pages 2 (SMS), 1 (Calls) and 0 (All); the clicks run in an order
        // that moves the pager every time.
        click(history.getView().findViewById(R.id.tab_sms_history));
        assertEquals(2, pages.getCurrentItem());
        click(history.getView().findViewById(R.id.tab_call_history));
        assertEquals(1, pages.getCurrentItem());
        click(history.getView().findViewById(R.id.tab_all_call_history));
        assertEquals(0, pages.getCurrentItem());

        // delete one SMS from the All tab: the confirm text names a message, the SMS tab follows
        clickRow(all, 1);
        // Row 1 on the All page is "win a prize". Its "more" dialog is tagged "CallHistory" even
        // on this page, and the dialog's delete button opens a confirmation tagged
        // "HistoryPresenter".
        DialogFragment confirm = clickInDialog(all, "CallHistory", R.id.btn_delete, "HistoryPresenter");
        assertEquals("Delete this message from the history?",
                ((TextView) confirm.getView().findViewById(R.id.tv_message)).getText().toString());
        confirm.getView().findViewById(R.id.btn_delete).performClick();
        TestPhone.idle();
        assertEquals(Arrays.asList("cheap loans", "+15550002", "+15550001"), rows(all));
        // The SMS page reloads as well, and the store keeps one SMS row.
        assertEquals(Arrays.asList("cheap loans"), rows(sms));
        assertEquals(1, dao.getHistory(false).size());

        // multi-delete in the Calls tab: long press one row, tap the other, delete
        rowView(calls, 0).performLongClick();
        // The long press starts selection with row 0 (+15550002) and shows the delete bar. The tap
        // on row 1 then adds +15550001 to the selection instead of opening the dialog.
        TestPhone.idle();
        assertEquals(View.VISIBLE, calls.getView().findViewById(R.id.delete_bar).getVisibility());
        clickRow(calls, 1);
        calls.getView().findViewById(R.id.action_delete).performClick();
        TestPhone.idle();
        // Both call rows are gone from the store, the delete bar hides, and All is left with the
        // one SMS.
        assertEquals(0, dao.getHistory(true).size());
        assertEquals(View.GONE, calls.getView().findViewById(R.id.delete_bar).getVisibility());
        assertEquals(Arrays.asList("cheap loans"), rows(all));

        // delete all from the All tab
        all.getView().findViewById(R.id.fabDeleteAll).performClick();
        TestPhone.idle();
        // Delete-all asks through a dialog tagged "HistoryFragment", not through the per-row tags.
        DialogFragment deleteAll = dialog(all, "HistoryFragment");
        deleteAll.getView().findViewById(R.id.btn_delete).performClick();
        TestPhone.idle();
        // Passed null here, unlike the true and false used above for calls and SMS; zero rows come
        // back after delete-all.
        assertEquals(0, dao.getHistory(null).size());
        assertEquals(0, rows(all).size());
        assertEquals(0, rows(sms).size());
        // With no rows, the SMS page shows its empty view.
        assertEquals(View.VISIBLE, sms.getView().findViewById(R.id.empty_view).getVisibility());
        main.pause().stop().destroy();
    }

    @Test
    public void newBlockedCallShowsAndMoreDialogCallsMessagesAndWhitelists() {
        // Time 500 sorts below the call recorded at 1000, so the All page lists the call first.
        recordBlockedSms("+15550009", "win a prize", 500);
        ActivityController<MainActivity> main = TestPhone.launchMain();
        HistoryFragment history = TestPhone.openTab(main, 1, HistoryFragment.class);
        CallHistory calls = child(history, CallHistory.class);
        // The Calls page starts empty, since the only row is an SMS.
        assertEquals(0, rows(calls).size());

        // a call blocked while the tab is open shows up through UiUtils.updateHistory, which
        // CallBroadcastReceiver posts after the engine records it
        recordBlockedCall("+15550001", 1000);
        // The row is written straight to the store, so nothing shows until this update is posted
        // and idled.
        UiUtils.updateHistory(true);
        TestPhone.idle();
        assertEquals(Arrays.asList("+15550001"), rows(calls));
        assertEquals(Arrays.asList("+15550001", "win a prize"), rows(child(history, AllCallSmsFragment.class)));

        clickRow(calls, 0);
        clickInDialog(calls, "CallHistory", R.id.btn_call, null);
        // getNextStartedActivity removes the intent it returns, so each later check reads the
        // intent its own click started.
        Intent call = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550001", call.getDataString());

        // not the default SMS app: the number goes to the phone's messaging app
        clickRow(calls, 0);
        // Before makeDefaultSmsApp, the message button hands the number to another app through an
        // smsto: URI.
        clickInDialog(calls, "CallHistory", R.id.btn_message, null);
        Intent sendTo = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals("smsto:+15550001", sendTo.getDataString());

        // the default SMS app opens its own conversation screen
        TestPhone.makeDefaultSmsApp();
        clickRow(calls, 0);
        clickInDialog(calls, "CallHistory", R.id.btn_message, null);
        Intent conversation = shadowOf(main.get()).getNextStartedActivity();
        // Once the app is the default SMS app, the same button opens SmsDetailActivity instead.
        assertEquals(SmsDetailActivity.class.getName(), conversation.getComponent().getClassName());

        clickRow(calls, 0);
        // Add-to-whitelist asks through a dialog tagged "TAG"; its confirm button reuses the
        // btn_delete id.
        DialogFragment confirm = clickInDialog(calls, "CallHistory", R.id.btn_add_whitelist, "TAG");
        confirm.getView().findViewById(R.id.btn_delete).performClick();
        TestPhone.idle();
        // After confirming, the DAO lookup with false finds the number.
        assertNotNull(dao.getContactInBlackOrWhitelist("+15550001", false));
        main.pause().stop().destroy();
    }

    /**
     * A row bound again (as when recycled) shows its new entry's contact even when the lookup for
     * its earlier entry ends last; the "more" dialog the system rebuilds without its entry closes.
     */
    @Test
    public void reboundRowKeepsItsContact_rebuiltMoreDialogCloses() {
        // Contacts give the rows names, so the check below can tell which entry's lookup won.
        TestPhone.addContact("Ann", "+15550001");
        TestPhone.addContact("Bob", "+15550002");
        recordBlockedCall("+15550001", 1000);
        // Bob's call is newer, so row 0 shows Bob.
        recordBlockedCall("+15550002", 2000);
        ActivityController<MainActivity> main = TestPhone.launchMain();
        CallHistory calls = child(TestPhone.openTab(main, 1, HistoryFragment.class), CallHistory.class);
        RecyclerView list = calls.getView().findViewById(R.id.rlBlock);
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));

        List<Runnable> lookups = new ArrayList<>();
        // Every new-thread scheduler becomes one that only collects its tasks, so contact lookups
        // wait in this list until they are run by hand.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.from(lookups::add));
        list.getAdapter().onBindViewHolder(row, 0); // Bob
        list.getAdapter().onBindViewHolder(row, 1); // Ann
        // Runs Ann's lookup first and Bob's stale one last; the row must still show Ann.
        Collections.reverse(lookups);
        for (Runnable lookup : lookups) lookup.run();
        TestPhone.idle();
        assertEquals("Ann", ((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString());

        // From here on, lookups run at once on the calling thread.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        clickRow(calls, 0);
        // Recreating rebuilds the activity and restores the dialog opened by the click above,
        // without its row entry.
        main.recreate();
        TestPhone.idle();
        // The old fragment references are stale after recreate, so the History fragment is found
        // again in the new activity.
        HistoryFragment history = (HistoryFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryFragment).findFirst().get();
        // The restored dialog has closed itself and is no longer attached.
        assertNull(child(history, CallHistory.class).getChildFragmentManager().findFragmentByTag("CallHistory"));
        main.pause().stop().destroy();
    }

    // -- the blocking engine's records (BlockWrapper.saveHistory / SmsReceiver.createHistory) --

    private void recordBlockedCall(String number, long time) {
        // Shaped like the engine's call rows: unknown name, one call, and the time as epoch-millis
        // text.
        dao.saveHistory(new History.Builder().name(unknown()).phone(number).displayPhone(number)
                .time(String.valueOf(NOW + time)).numberCall(1).isCall(true).build());
    }

    private void recordBlockedSms(String number, String body, long time) {
        // SMS rows carry the body in message and set no call count.
        dao.saveHistory(new History.Builder().phone(number).displayPhone(number)
                .time(String.valueOf(NOW + time)).name(unknown()).message(body).isCall(false).build());
    }

    private static String unknown() {
        // The name rows get for an unknown contact, read from the app's resources.
        return RuntimeEnvironment.getApplication().getString(R.string.contact_unknown);
    }

    // -- the screen --

    private static <T extends Fragment> T child(HistoryFragment history, Class<T> type) {
        // Returns the first child fragment of the given type and fails the test when there is
        // none.
        for (Fragment f : history.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts the page's rows show (message, or number), top to bottom, footer left out. */
    private static List<String> rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rlBlock);
        List<String> texts = new ArrayList<>();
        // Walks attached child views only, so rows scrolled out are not listed; views without
        // tvPhone, such as the footer, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvPhone);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static void click(View view) {
        view.performClick();
        TestPhone.idle();
    }

    private static View rowView(Fragment page, int index) {
        RecyclerView list = page.getView().findViewById(R.id.rlBlock);
        // index counts attached children on screen, not adapter positions.
        return list.getChildAt(index).findViewById(R.id.rootView);
    }

    private static void clickRow(Fragment page, int index) {
        rowView(page, index).performClick();
        TestPhone.idle();
    }

    private static DialogFragment dialog(Fragment page, String tag) {
        FragmentManager fm = page.getChildFragmentManager();
        // Fails when the dialog is missing or not showing, so a click that opened nothing is
        // caught here.
        DialogFragment d = (DialogFragment) fm.findFragmentByTag(tag);
        assertNotNull("dialog " + tag, d);
        assertTrue(d.getDialog().isShowing());
        return d;
    }

    /** Clicks a button of the page's "more" dialog; returns the dialog that opens then, if any. */
    private static DialogFragment clickInDialog(Fragment page, String tag, int button, String nextTag) {
        // Idles between the click and the lookup so the next dialog has been added before it is
        // searched for; a null nextTag skips that lookup.
        dialog(page, tag).getView().findViewById(button).performClick();
        TestPhone.idle();
        return nextTag == null ? null : dialog(page, nextTag);
    }
}
