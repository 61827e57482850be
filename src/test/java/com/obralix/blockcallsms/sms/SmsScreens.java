package com.obralix.blockcallsms.sms;

import android.app.Activity;
import android.database.Cursor;
import android.os.Binder;
import android.os.Looper;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.internal.telephony.ISms;
import com.obralix.blockcallsms.testing.TestPhone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the SMS tests do on the screens: read and tap rows, follow started screens. */
final class SmsScreens {
    private SmsScreens() {
    }

    /**
     * The phone has an SMS service: API 35's SmsManager.getDefault() asks the "isms" service for
     * the SMS subscription (divideMessage) and refuses ("Sms is not supported") without one.
     * ShadowSmsManager records what is sent.
     */
    static void haveSmsRadio() {
        // The proxy answers every ISms call with a default value: false, 0, 0L or null.
        ISms service = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    // SmsManager.getDefault() asks for the SMS subscription and gets 1 here
                    // instead of the default 0.
                    if (method.getName().equals("getPreferredSmsSubscription")) return 1;
                    // addBinderService registers the binder, so asBinder must return one.
                    if (method.getName().equals("asBinder")) return new Binder();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    return null;
                });
        ShadowServiceManager.addBinderService("isms", ISms.class, service);
    }

    /** Lets a second of the phone's time pass (tasks that idle() leaves because they were posted with a delay during it). */
    static void aSecondLater() {
        TestPhone.idle();
        // idleFor advances the looper clock and runs the delayed tasks that fall due within that
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The row at position of the list, laid out (scrolled to when it is not in view). */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = null;
        // Pass 0 lays out the list at its current scroll. Only if the position is not bound there
        // does pass 1 scroll to it and lay out again. A position still unbound ends in a
        // NullPointerException on holder.
        for (int pass = 0; pass < 2 && holder == null; pass++) {
            if (pass > 0) {
                list.scrollToPosition(position);
            }
            // A fixed 1000 x 4000 size lets several rows lay out without a window sizing the list.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The failed-send warning icon left of that text of the row, or null. */
    static Object warning(View row, int textId) {
        // Index 0 of getCompoundDrawables() is the left drawable.
        return ((TextView) row.findViewById(textId)).getCompoundDrawables()[0];
    }

    /** The screen the activity started last, created and shown. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup().visible();
        TestPhone.idle();
        return controller;
    }

    /** The view of the dialog fragment shown under tag. */
    static View dialog(FragmentManager manager, String tag) {
        TestPhone.idle();
        return manager.findFragmentByTag(tag).getView();
    }

    /** Bodies in the SMS provider under the uri ("content://sms/sent", ...), newest first. */
    static List<String> bodies(String uri) {
        List<String> bodies = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse(uri), null, null, null, "date DESC")) {
            while (c.moveToNext()) {
                bodies.add(c.getString(c.getColumnIndexOrThrow("body")));
            }
        }
        return bodies;
    }
}
