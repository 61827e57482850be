package com.obralix.blockcallsms.base.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Keeps the open activities and the one in front (ActivityLifecycle reports both), and does for
 * code without an Activity at hand what needs one: starting a screen and showing a snackbar. Such
 * code posts an android.os.Message on the event bus with tag {@link #APPMANAGER_MESSAGE}.
 */
@Singleton
public final class AppManager {
    public static final String APPMANAGER_MESSAGE = "appmanager_message";

    /** Message.what: start an activity; obj is an Intent or an Activity Class. */
    public static final int START_ACTIVITY = 0;
    /** Message.what: show obj (a String); arg1 != 0 shows it for longer. */
    public static final int SHOW_SNACKBAR = 1;
    /** Message.what: finish every open activity. */
    public static final int KILL_ALL = 2;
    /** Message.what: finish every open activity and stop listening on the bus. */
    public static final int APP_EXIT = 3;

    protected final String TAG = this.getClass().getSimpleName();

    private Application mApplication;

    private final List<Activity> mActivityList = new LinkedList<>();

    private Activity mCurrentActivity;

    @Inject
    public AppManager(Application application) {
        this.mApplication = application;
        EventBus.getDefault().register(this);
    }

    @Subscriber(tag = APPMANAGER_MESSAGE, mode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        switch (message.what) {
            case START_ACTIVITY:
                if (message.obj instanceof Intent) {
                    startActivity((Intent) message.obj);
                } else if (message.obj instanceof Class) {
                    startActivity((Class<?>) message.obj);
                }
                break;
            case SHOW_SNACKBAR:
                if (message.obj != null) {
                    showSnackbar(String.valueOf(message.obj), message.arg1 != 0);
                }
                break;
            case KILL_ALL:
                killAll();
                break;
            case APP_EXIT:
                appExit();
                break;
            default:
                Timber.tag(TAG).w("The message.what is not supported: %d", message.what);
                break;
        }
    }

    /**
     * Shows the text as a Snackbar on the content view of the activity in front, or as a Toast
     * when no activity is in front.
     */
    public void showSnackbar(String message, boolean isLong) {
        Activity activity = getCurrentActivity();
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content != null) {
            try {
                Snackbar.make(content, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
                return;
            } catch (IllegalArgumentException e) {
                // Snackbar needs an AppCompat theme; an activity without one gets the Toast.
                Timber.tag(TAG).w(e, "Cannot show a Snackbar on %s", activity);
            }
        }
        if (mApplication != null) {
            Toast.makeText(mApplication, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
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
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        activity.startActivity(intent);
    }

    public void startActivity(Class<?> activityClass) {
        Activity activity = getCurrentActivity();
        startActivity(new Intent(activity != null ? activity : mApplication, activityClass));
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
     * The most recently created activity that is still open, or null.
     */
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /**
     * A copy of the open activities, oldest first.
     */
    public List<Activity> getActivityList() {
        synchronized (mActivityList) {
            return new ArrayList<>(mActivityList);
        }
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public boolean activityClassIsLive(Class<?> activityClass) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open activity; each one leaves the list in its own onDestroy.
     */
    public void killAll() {
        for (Activity activity : getActivityList()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity and releases this manager. The process itself is left to the
     * system.
     */
    public void appExit() {
        killAll();
        release();
    }

    /**
     * Stops listening on the bus and forgets the activities.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        synchronized (mActivityList) {
            mActivityList.clear();
        }
        mCurrentActivity = null;
    }
}
