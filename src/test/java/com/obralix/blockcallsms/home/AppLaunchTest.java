/*
 * Starts the launcher activity, follows the intent it fires into MainActivity, and checks the tab
 * titles in order. It then reads the Realm contact cache for the phone contact added before
 * launch. TestPhone.setUp runs first, and the contact must exist before the splash runs so the
 * caching can pick it up.
 */
package com.obralix.blockcallsms.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseApplication;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;
import com.obralix.blockcallsms.splash.ui.SplashActivity;
import com.obralix.blockcallsms.testing.TestPhone;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launcher activity leads to the main screen with its four tabs and caches the contacts. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
    }

    @Test
    public void launcherReachesMainScreenWithFourTabs() {
        // Checks that the runner built the app's BaseApplication subclass as the application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        TestPhone.addContact("Alice", "+12025550111");

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets the splash finish its queued work before the intent it started is read.
        TestPhone.idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after handing over.
        assertTrue(splash.get().isFinishing());

        // Built from the splash's own intent, so any extras it set reach MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        TestPhone.idle();
        TabLayout tabs = main.get().findViewById(R.id.tabLayout);
        // Titles in tab order, indexes 0 to 3.
        String[] titles = {"Block", "History", "SMS", "Settings"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        Realm realm = Realm.getDefaultInstance();
        // The cache is queried with the same number form as the added contact.
        assertEquals("Alice", realm.where(Contact.class).equalTo("phone", "+12025550111").findFirst().getName());
        // Closes the Realm instance opened on the test thread.
        realm.close();
        // Takes both activities through their teardown callbacks, the later one first.
        main.pause().stop().destroy();
        splash.pause().stop().destroy();
    }
}
