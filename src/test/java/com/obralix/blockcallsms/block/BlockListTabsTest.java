/*
 * Drives the Block tab's two list pages from MainActivity's launch under Robolectric. setUp seeds
 * three blacklist and two whitelist numbers through the app's DAO, so every test starts from those
 * five entries. Each test then reaches pages and dialogs through BlockScreen and TestPhone, taps
 * rows and dialog buttons by id, and checks both the list shown and the stored entry. The last
 * test replaces the RxJava new-thread scheduler, first to queue lookups and run them by hand in a
 * chosen order, then to run them at once. Each test owns one MainActivity controller, which
 * tearDown destroys.
 */
package com.obralix.blockcallsms.block;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.mvp.ui.AddBlackAndWhilelistDialog;
import com.obralix.blockcallsms.block.mvp.ui.BlacklistFragmentTab;
import com.obralix.blockcallsms.block.mvp.ui.DialogConfirmAddContact;
import com.obralix.blockcallsms.block.mvp.ui.DialogMoreBlock;
import com.obralix.blockcallsms.block.mvp.ui.WhitelistTab;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.testing.TestPhone;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J5 and J6: the Block tab's blacklist and whitelist pages, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BlockListTabsTest {
    /**
     * Held in a field so tearDown can pause, stop and destroy it; it stays null if a test fails
     * before launch, and BlockScreen.tearDown skips null controllers.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Also drains activities started by earlier tests, so BlockScreen.started() below returns
        // only intents started by this test.
        BlockScreen.setUp();
        // Entries are written before MainActivity launches, so the pages show them on their first
        // load.
        BlackAndWhiteDAO dao = BlockScreen.app().provideBlackAndWhiteList();
        dao.saveContactToBlacklistByPhoneNumber("2125550101");
        dao.saveContactToBlacklistByPhoneNumber("2125550102");
        dao.saveContactToBlacklistByPhoneNumber("2125550103");
        dao.saveContactToWhitelistByPhoneNumber("3105550201", true);
        dao.saveContactToWhitelistByPhoneNumber("3105550202", true);
    }

    @After
    public void tearDown() {
        BlockScreen.tearDown(main);
    }

    /** J5: list, search, call and message a number, delete one with confirmation, delete several. */
    @Test
    public void blacklistPage() throws Exception {
        // Entries are written before MainActivity launches, so the pages show them on their first
        // load.
        main = TestPhone.launchMain();
        BlacklistFragmentTab page = BlockScreen.page(main, BlacklistFragmentTab.class);
        RecyclerView list = page.getView().findViewById(R.id.rlBlock);
        FragmentManager dialogs = page.getChildFragmentManager();
        // phones() sorts the texts, so this order holds whatever order the adapter binds the rows
        // in.
        assertEquals(asList("2125550101", "2125550102", "2125550103"), BlockScreen.phones(list));

        // "0102" occurs only in 2125550102; the filter publishes from its own thread, so waitFor
        // polls the main looper instead of idling once.
        BlockScreen.type(page.getView().findViewById(R.id.search), "0102");
        BlockScreen.waitFor(() -> BlockScreen.phones(list).equals(singletonList("2125550102")));
        // Clearing the search must bring back all three rows.
        BlockScreen.type(page.getView().findViewById(R.id.search), "");
        BlockScreen.waitFor(() -> BlockScreen.phones(list).size() == 3);

        // A row tap opens DialogMoreBlock in the page's child fragment manager; the call button
        // must start ACTION_CALL with a tel: URI of the number as it was stored.
        BlockScreen.row(list, "2125550101").performClick();
        TestPhone.clickInDialog(dialogs, DialogMoreBlock.class, R.id.btn_call);
        Intent call = BlockScreen.started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:2125550101", call.getDataString());
        BlockScreen.row(list, "2125550101").performClick();
        TestPhone.clickInDialog(dialogs, DialogMoreBlock.class, R.id.btn_message);
        Intent sms = BlockScreen.started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:2125550101", sms.getDataString());

        // Removing asks for confirmation through DialogConfirmAddContact; after "yes" the row is
        // gone and the stored blacklist entry is null.
        BlockScreen.row(list, "2125550101").performClick();
        TestPhone.clickInDialog(dialogs, DialogMoreBlock.class, R.id.btn_remove);
        TestPhone.clickInDialog(dialogs, DialogConfirmAddContact.class, R.id.btn_yes);
        assertEquals(asList("2125550102", "2125550103"), BlockScreen.phones(list));
        assertNull(BlockScreen.entry("2125550101", true));

        // A long press turns on selection mode and shows the delete bar. The long-pressed row
        // counts as selected: after delete, both 2125550102 and 2125550103 are gone.
        BlockScreen.row(list, "2125550102").performLongClick();
        TestPhone.idle();
        View deleteBar = page.getView().findViewById(R.id.delete_bar);
        assertEquals(View.VISIBLE, deleteBar.getVisibility());
        BlockScreen.row(list, "2125550103").performClick();
        BlockScreen.click(page.getView(), R.id.action_delete);
        assertEquals(View.GONE, deleteBar.getVisibility());
        assertEquals(0, BlockScreen.phones(list).size());
        // Only the blacklist is emptied; the two whitelist entries from setUp are left untouched.
        assertEquals(0, BlockScreen.app().provideBlackAndWhiteList().getListBlackOrWhite(true).size());
        assertEquals(2, BlockScreen.app().provideBlackAndWhiteList().getListBlackOrWhite(false).size());
    }

    /** J6: the whitelist page lists only the whitelist and deletes from it with confirmation. */
    @Test
    public void whitelistPage() {
        main = TestPhone.launchMain();
        // The whitelist page appears only after tab_whitelist is tapped, and page() idles before
        // it searches the fragments.
        BlockScreen.click(BlockScreen.blockFragment(main).getView(), R.id.tab_whitelist);
        WhitelistTab page = BlockScreen.page(main, WhitelistTab.class);
        RecyclerView list = page.getView().findViewById(R.id.rlBlock);
        assertEquals(asList("3105550201", "3105550202"), BlockScreen.phones(list));

        BlockScreen.row(list, "3105550201").performClick();
        TestPhone.clickInDialog(page.getChildFragmentManager(), DialogMoreBlock.class, R.id.btn_remove);
        TestPhone.clickInDialog(page.getChildFragmentManager(), DialogConfirmAddContact.class, R.id.btn_yes);
        assertEquals(singletonList("3105550202"), BlockScreen.phones(list));
        assertNull(BlockScreen.entry("3105550201", false));
        // Deleting from the whitelist leaves the blacklist entries in place.
        assertNotNull(BlockScreen.entry("2125550101", true));
    }

    /**
     * A row bound again (as when recycled) shows its new entry's contact even when the lookup for
     * its earlier entry ends last; the add chooser the system rebuilds without its presenter closes.
     */
    @Test
    public void reboundRowKeepsItsContact_rebuiltChooserCloses() {
        // Naming rows 0 and 1 with different contacts makes a stale lookup show up as the wrong
        // name.
        TestPhone.addContact("Ann", "2125550101");
        TestPhone.addContact("Bob", "2125550102");
        main = TestPhone.launchMain();
        RecyclerView list = BlockScreen.page(main, BlacklistFragmentTab.class).getView().findViewById(R.id.rlBlock);
        List<View> rows = BlockScreen.rows(list);
        // The name that row 1 shows after a normal bind is the value expected once the holder is
        // rebound.
        String second = ((TextView) rows.get(1).findViewById(R.id.tvName)).getText().toString();
        RecyclerView.ViewHolder row = list.getChildViewHolder(rows.get(0));

        List<Runnable> lookups = new ArrayList<>();
        // Every task sent to the new-thread scheduler is queued into lookups instead of running,
        // so the lookups of both binds below wait.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.from(lookups::add));
        // Binding one holder to position 0 and then to position 1 is what recycling does.
        list.getAdapter().onBindViewHolder(row, 0);
        list.getAdapter().onBindViewHolder(row, 1);
        // After the reverse, the lookup for position 1 runs first and the stale one for position 0
        // runs last, so this is the order in which a late result could overwrite the newer one.
        Collections.reverse(lookups);
        for (Runnable lookup : lookups) lookup.run();
        // Idling lets results posted to the main looper reach the row before it is read.
        TestPhone.idle();
        assertEquals(second, ((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString());

        // trampoline runs each new-thread task at once on the calling thread, for the rest of this
        // test.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // fabAdd shows the chooser. recreate() then rebuilds the activity, and the system restores
        // the dialog without its presenter. The dialog must close itself, so no fragment is left
        // under its simple class name tag.
        BlockScreen.click(BlockScreen.blockFragment(main).getView(), R.id.fabAdd);
        main.recreate();
        TestPhone.idle();
        assertNull(BlockScreen.blockFragment(main).getChildFragmentManager()
                .findFragmentByTag(AddBlackAndWhilelistDialog.class.getSimpleName()));
    }
}
