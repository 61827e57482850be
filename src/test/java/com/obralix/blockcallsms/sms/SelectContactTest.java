/*
 * Follows the path from the SMS tab's new-message button through the contact picker to a
 * conversation. setUp makes the app the default SMS app first. The test then adds two contacts,
 * opens tab 2 and uses SmsScreens.follow to start each screen the previous one asked for. search
 * types into the picker's search box and idles, after which the adapter count reflects the filter.
 */
package com.obralix.blockcallsms.sms;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.sms.ui.SelectContactActivity;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;
import com.obralix.blockcallsms.sms.ui.SmsFragment;
import com.obralix.blockcallsms.testing.TestPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.obralix.blockcallsms.sms.SmsListTest.ALICE;
import static com.obralix.blockcallsms.sms.SmsListTest.BOB;
import static com.obralix.blockcallsms.sms.SmsScreens.row;
import static com.obralix.blockcallsms.sms.SmsScreens.text;
import static org.junit.Assert.assertEquals;

/** J13: pick whom to write to from the contacts, with search. */
@RunWith(RobolectricTestRunner.class)
public class SelectContactTest {

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        // Done in setUp so the SMS tab shows its list rather than the request to become the
        // default app.
        TestPhone.makeDefaultSmsApp();
    }

    @Test
    public void newMessageButton_searchAndPickOpenTheContactsConversation() {
        TestPhone.addContact("Alice", ALICE);
        TestPhone.addContact("Bob", BOB);
        ActivityController<MainActivity> main = TestPhone.launchMain();
        SmsFragment tab = TestPhone.openTab(main, 2, SmsFragment.class);
        tab.getView().findViewById(R.id.fab_new_message).performClick();
        ActivityController<SelectContactActivity> picker =
                SmsScreens.follow(main.get(), SelectContactActivity.class);
        RecyclerView contacts = picker.get().findViewById(R.id.rv_contact);
        // Both contacts are listed before any search.
        assertEquals(2, contacts.getAdapter().getItemCount());

        // The query is lower case and partial yet keeps the one matching contact, so matching
        // ignores case and accepts a prefix.
        search(picker, "ali");
        assertEquals(1, contacts.getAdapter().getItemCount());
        assertEquals("Alice", text(row(contacts, 0), R.id.text_name));
        row(contacts, 0).performClick();
        ActivityController<SmsDetailActivity> detail =
                SmsScreens.follow(picker.get(), SmsDetailActivity.class);
        // The detail title carries the name of the contact picked.
        assertEquals("Alice", ((android.widget.TextView) detail.get().findViewById(R.id.text_title)).getText().toString());
        detail.pause().stop().destroy();
        picker.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /**
     * Takes the search view's first child as its text field; setting text there drives the filter,
     * and idle lets filtering finish before counts are read.
     */
    static void search(ActivityController<SelectContactActivity> picker, String query) {
        ViewGroup searchView = picker.get().findViewById(R.id.search_view);
        ((EditText) searchView.getChildAt(0)).setText(query);
        TestPhone.idle();
    }
}
