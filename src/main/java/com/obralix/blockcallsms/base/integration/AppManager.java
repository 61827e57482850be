package com.obralix.blockcallsms.base.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Keeps the activity in front (ActivityLifecycle reports it), and does for code without an
 * Activity at hand what needs one: starting a screen and showing a snackbar. Such code posts an
 * android.os.Message on the event bus with tag {@link #APPMANAGER_MESSAGE}.
 */
@Singleton
public final class AppManager {
    public static final String APPMANAGER_MESSAGE = "appmanager_message";

    /** Message.what: start an activity; obj is an Intent. */
    public static final int START_ACTIVITY = 0;
    /** Message.what: show obj (a String). */
    public static final int SHOW_SNACKBAR = 1;

    protected final String TAG = this.getClass().getSimpleName();

    private Application mApplication;

    private Activity mCurrentActivity;

    @Inject
    public AppManager(Application application) {
        this.mApplication = application;
        // Registers in the constructor, so every instance listens on the bus until release(). A
        // second instance would handle each message again.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode runs the handler on the main thread, so messages posted from any thread still do
     * their UI work there.
     */
    @Subscriber(tag = APPMANAGER_MESSAGE, mode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        // Other what values are ignored. For START_ACTIVITY, obj must be an Intent or the cast
        // throws.
        switch (message.what) {
            case START_ACTIVITY:
                startActivity((Intent) message.obj);
                break;
            case SHOW_SNACKBAR:
                // String.valueOf turns a null obj into the text "null" instead of failing.
                showSnackbar(String.valueOf(message.obj));
                break;
        }
    }

    /**
     * Shows the text as a Snackbar on the content view of the activity in front, or as a Toast
     * when no activity is in front.
     */
    public void showSnackbar(String message) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mApplication, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the screen from the activity in front; without one it starts from the Application,
     * which needs FLAG_ACTIVITY_NEW_TASK.
     */
    public void startActivity(Intent intent) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            Timber.tag(TAG).w("No activity in front, starting from the Application in a new task");
            // Starting from a non-Activity context without NEW_TASK throws. The flag is added to
            // the caller's own Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        activity.startActivity(intent);
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /**
     * The activity in front (between onResume and onStop), or null.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Stops listening on the bus and forgets the activity in front.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        // Dropping the reference keeps the manager from holding on to an activity after release.
        mCurrentActivity = null;
    }
}
