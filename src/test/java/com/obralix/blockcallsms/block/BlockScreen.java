package com.obralix.blockcallsms.block;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.ui.BlockFragment;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.testing.TestPhone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the Block tab tests do on the screen: find the tab's pages, lay out and read a list, tap
 * its rows, type, and see what was started.
 */
final class BlockScreen {

    private BlockScreen() {
    }

    /** TestPhone, and no activity left over as started. */
    static void setUp() throws Exception {
        TestPhone.setUp();
        // The empty loop drains the started-activity queue, so started() sees only what this test
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier tests started
        }
    }

    static void tearDown(ActivityController<?>... controllers) {
        for (ActivityController<?> controller : controllers) {
            if (controller != null) {
                // The controllers go through pause, stop and destroy in lifecycle order. A null
                // one comes from a test that failed before launching.
                controller.pause().stop().destroy();
            }
        }
    }

    static AppComponent app() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    static BlockFragment blockFragment(ActivityController<MainActivity> main) {
        return find(main.get().getSupportFragmentManager(), BlockFragment.class);
    }

    /** A page of the Block tab: BlacklistFragmentTab or WhitelistTab. */
    static <T extends Fragment> T page(ActivityController<MainActivity> main, Class<T> type) {
        return find(blockFragment(main).getChildFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Idle first so pending fragment transactions commit before the fragments are searched.
        TestPhone.idle();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        fail("no " + type.getSimpleName() + " shown");
        // This line is never reached, because fail throws.
        return null;
    }

    static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        TestPhone.idle();
    }

    /** The rows of the list (the footer left out), after a layout and their binding. */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // The first layout binds the rows and idle runs the work they post. The second pass lays
        // out what that work changed.
        for (int pass = 0; pass < 2; pass++) {
            // The list is made tall enough that every row of these tests is laid out, since rows
            // beyond its height would not be children.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            TestPhone.idle();
        }
        // With no adapter yet, the list has no rows.
        if (list.getAdapter() == null) {
            return rows;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The footer has no tvPhone view, which is how it is left out.
            if (row.findViewById(R.id.tvPhone) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The numbers the list shows, sorted. */
    static List<String> phones(RecyclerView list) {
        return texts(list, R.id.tvPhone);
    }

    /** The texts of that view in every row, sorted. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        // Sorting keeps the assertions independent of list order.
        Collections.sort(texts);
        return texts;
    }

    static View row(RecyclerView list, String phone) {
        return row(list, R.id.tvPhone, phone);
    }

    /** The row whose view of that id shows the text. */
    static View row(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            // The first matching row wins. A row without that view throws here.
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                return row;
            }
        }
        fail(text + " not listed");
        return null;
    }

    /** Types into the first EditText under the view (a search bar or an input field). */
    static void type(View view, String text) {
        EditText editText = editText(view);
        assertNotNull(editText);
        editText.setText(text);
        TestPhone.idle();
    }

    private static EditText editText(View view) {
        // The search is depth-first, in child order.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (list filters publish from their own thread). */
    static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // There are up to 200 tries, 10 ms apart, so roughly 2 s plus the time spent idling.
        for (int i = 0; i < 200; i++) {
            TestPhone.idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition never held");
    }

    /** The next activity the app started, from whichever activity or the Application. */
    static Intent started() {
        // The Application's shadow records starts from every activity, not just one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** The Realm entry of that number in that list, or null. */
    static BlockObject entry(String phone, boolean blacklist) {
        // A true flag reads the blacklist and false reads the whitelist.
        return app().provideBlackAndWhiteList().getContactInBlackOrWhitelist(phone, blacklist);
    }
}
