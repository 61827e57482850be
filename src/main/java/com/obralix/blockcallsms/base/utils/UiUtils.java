package com.obralix.blockcallsms.base.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.base.integration.AppManager;
import com.obralix.blockcallsms.sms.common.SmsConstants;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsPresenter;

import org.simple.eventbus.EventBus;

/**
 * UI helpers and the app's event posts. Every post is an {@link android.os.Message} on an
 * EventBus tag, in the form the existing {@code @Subscriber} methods read:
 * <ul>
 * <li>"appmanager_message" (AppManager): what START_ACTIVITY obj Intent, what SHOW_SNACKBAR obj
 * String;</li>
 * <li>"update_history" (CallHistory what 11, SmsHistory what 12, AllCallSmsFragment any);</li>
 * <li>"update_black_white" what 10, obj Boolean (true = blacklist);</li>
 * <li>"update_warning" what 13, obj Boolean: arg1 1 for the main screen (HomePresenter), arg1 0
 * for the settings screen;</li>
 * <li>"fragment_message" (SmsFragment): what 1 / 5 default-SMS-app results (arg1 resultCode),
 * what 2 a message deleted (obj address), what 4 a conversation deleted (obj address).</li>
 * </ul>
 */
public class UiUtils {
    /**
     * arg1 of an "update_warning" message meant for the main screen's warning icon.
     */
    public static final int WARNING_TARGET_MAIN = 1;
    /**
     * arg1 of an "update_warning" message meant for the settings screen's warning text.
     */
    public static final int WARNING_TARGET_SETTING = 0;
    /**
     * Tag of the SMS list's subscriber (SmsFragment.onReceiver).
     */
    public static final String FRAGMENT_MESSAGE = "fragment_message";

    private UiUtils() {
    }

    /**
     * Starts the activity from the current activity (AppManager).
     */
    public static void startActivity(Intent intent) {
        Message message = new Message();
        message.what = AppManager.START_ACTIVITY;
        message.obj = intent;
        // Delivery depends on a subscriber registered on this tag. The post is dropped if none is
        // listening.
        EventBus.getDefault().post(message, AppManager.APPMANAGER_MESSAGE);
    }

    /**
     * Shows the text in a snackbar on the current activity (AppManager).
     */
    public static void snackbarText(String text) {
        Message message = new Message();
        message.what = AppManager.SHOW_SNACKBAR;
        message.obj = text;
        EventBus.getDefault().post(message, AppManager.APPMANAGER_MESSAGE);
    }

    public static void makeText(Context context, String text) {
        // Shows a short toast. The calling thread needs a Looper, so call this from the UI thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Installs a vertical LinearLayoutManager (callers cast getLayoutManager() to it).
     */
    public static void setupLinearLayoutRecyclerView(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Installs a vertical LinearLayoutManager in reverse layout: position 0 (the newest message of
     * a conversation) sits at the bottom, and higher positions (older pages) go up.
     */
    public static void setupReverseLayoutRecyclerView(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
    }

    /**
     * Called when the main pager's scroll state changes. No screen needs anything done then, so
     * this does nothing.
     */
    public static void onPageScrollStateChanged() {
    }

    /**
     * Tells the history lists that the call history (true) or SMS history (false) changed.
     */
    public static void updateHistory(boolean isCall) {
        Message message = new Message();
        // The what values are 11 for calls and 12 for SMS. No obj is set, so subscribers tell the
        // lists apart by what alone.
        message.what = isCall ? Constant.UPDATE_HISTORY__CALL : Constant.UPDATE_HISTORY__MESSAGE;
        EventBus.getDefault().post(message, Constant.UPDATE_HISTORY);
    }

    /**
     * Tells the list tabs that the blacklist (true) or whitelist (false) changed.
     */
    public static void updateBlackOrWhiteList(boolean isBlacklist) {
        Message message = new Message();
        message.what = Constant.UPDATE_BLACK_WHITE_LIST_MESSAGE;
        // The flag is autoboxed into a Boolean. Subscribers read obj as a Boolean, so it must stay
        // a boxed boolean and not an int.
        message.obj = isBlacklist;
        EventBus.getDefault().post(message, Constant.UPDATE_BLACK_WHITE_LIST);
    }

    /**
     * Shows (true) or hides (false) the auto-start warning on the settings screen.
     */
    public static void updateWarningSetting(boolean show) {
        postWarning(WARNING_TARGET_SETTING, show);
    }

    /**
     * Shows (true) or hides (false) the auto-start warning icon on the main screen
     * (HomePresenter.onEvent: "update_warning", what 13, arg1 1).
     */
    public static void updateWarningMain(boolean show) {
        postWarning(WARNING_TARGET_MAIN, show);
    }

    private static void postWarning(int target, boolean show) {
        Message message = new Message();
        message.what = Constant.UPDATE_WARNING_MESSAGE;
        // Both screens subscribe to the same tag, so each must check arg1 and ignore the other
        // target's messages.
        message.arg1 = target;
        // obj carries show/hide as a Boolean. arg1 only picks the screen.
        message.obj = show;
        EventBus.getDefault().post(message, Constant.UPDATE_WARNING);
    }

    /**
     * Forwards the result of a default-SMS-app request to the SMS list. Requests started from a
     * support Fragment carry the fragment's index in the upper 16 bits, so only the low 16 bits
     * are compared. Other request codes are not posted.
     */
    public static void changeSmsDefault(int resultCode, int requestCode) {
        int what;
        // Masking keeps the low 16 bits. For example, a code of 65538 (0x10002) arriving through a
        // fragment compares as 2.
        switch (requestCode & 0xffff) {
            case SmsPresenter.REQUEST_CHANGE_SMS_DEFAULT:
                what = SmsConstants.CHANGE_SMS_DEFAULT;
                break;
            case SmsPresenter.REQUEST_CHANGE_SMS_DEFAULT_SETTING:
                what = SmsConstants.CHANGE_SMS_DEFAULT_SETTING;
                break;
            default:
                // Results of other requests are dropped silently and nothing is posted.
                return;
        }
        Message message = new Message();
        message.what = what;
        message.arg1 = resultCode;
        // Only arg1 carries the result. obj is left null for these two what values.
        EventBus.getDefault().post(message, FRAGMENT_MESSAGE);
    }

    /**
     * Tells the SMS list that a message of this address was deleted, so its snippet is reloaded.
     */
    public static void deleteMessage(String address) {
        Message message = new Message();
        message.what = SmsConstants.DELETE_SMS;
        message.obj = address;
        // The address is passed as given. The SMS list matches it against its own entries.
        EventBus.getDefault().post(message, FRAGMENT_MESSAGE);
    }

    /**
     * Tells the SMS list that the conversation with this address was deleted.
     */
    public static void deleteConversation(String address) {
        Message message = new Message();
        message.what = SmsConstants.DELETE_CONVERSATION;
        message.obj = address;
        EventBus.getDefault().post(message, FRAGMENT_MESSAGE);
    }
}
