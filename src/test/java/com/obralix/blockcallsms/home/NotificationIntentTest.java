/*
 * Launches the main screen with the intents a notification carries and checks where each leads. A
 * message intent forwards to the detail screen for its sender, and the notify action switches the
 * pager to its second page. open() builds, sets up and shows the activity and then idles, so each
 * check sees the work done while starting. The second case swaps RxJava's computation scheduler
 * for a TestScheduler, so the delayed tab choice fires only when the test advances that clock.
 */
package com.obralix.blockcallsms.home;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;
import com.obralix.blockcallsms.testing.TestPhone;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J4: the main screen opened from a notification (the intents NotificationsUtils builds). */
@RunWith(RobolectricTestRunner.class)
public class NotificationIntentTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestPhone.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void messageOpensTheSendersConversation_notifySelectsTabOne() {
        MessageForm message = new MessageForm.Builder().address("0912345678").contactName("Ann")
                .body("hi").type(MessageForm.MESSAGE_TYPE_INBOX).build();
        // getStartIntent packs the message with ACTION_MESSAGE; on start the activity launches the
        // detail screen with the sender's address and contact name as extras.
        ActivityController<MainActivity> main = open(
                MainActivity.getStartIntent(app, MainActivity.ACTION_MESSAGE, message));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SmsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("0912345678", started.getStringExtra(SmsDetailActivity.EXTRA_ADDRESS));
        assertEquals("Ann", started.getStringExtra(SmsDetailActivity.EXTRA_CONTACT_NAME));
        main.pause().stop().destroy();

        // the tab is chosen 100 ms after the start, once the pager has its pages
        TestScheduler clock = new TestScheduler();
        // The handler is installed before open(), since the delay is scheduled on the computation
        // scheduler while the activity starts; installed later, a real clock would already own it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        main = open(new Intent(app, MainActivity.class).setAction(Constant.ACTION_NOTIFY));
        // Advancing exactly 100 ms fires the pending delay, and idle then lets the main-thread
        // work it triggers run.
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        TestPhone.idle();
        // Index 1 is the pager's second page.
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.viewPager)).getCurrentItem());
        main.pause().stop().destroy();
    }

    /**
     * Builds, creates, resumes and shows the activity from the given intent, then idles so
     * start-up work is done before the caller checks anything.
     */
    private ActivityController<MainActivity> open(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent)
                .setup().visible();
        TestPhone.idle();
        return main;
    }
}
