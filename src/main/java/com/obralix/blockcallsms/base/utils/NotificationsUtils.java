/*
 * Builds and posts the app's status-bar notifications: one path covers blocked calls and blocked
 * SMS, and another covers incoming SMS, which opens the message in MainActivity. Each public entry
 * point picks a title, text and icon and hands off to one of two private notify overloads. Each
 * overload builds the notification, stores the system NotificationManager in a static field and
 * then, on Android O and later, makes sure the shared channel exists before posting. That order
 * matters because createNotificationChannel reads the static field rather than taking the manager
 * as an argument. Blocked notices and incoming-SMS notices use separate ids, so clearNotification
 * removes only the SMS one.
 */
package com.obralix.blockcallsms.base.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

public class NotificationsUtils {
    /**
     * Id for the incoming-SMS notice; posting again under it replaces the previous message's
     * notification instead of adding a second one.
     */
    private static final int NOTIFY_SMS_ID = 0x0001;
    /**
     * Assigned by each notify overload just before createNotificationChannel, which depends on it;
     * it stays null until the first notification is posted.
     */
    private static NotificationManager notificationManager;
    private static final int NOTYFY_CALL_ID = 0x002;

    /**
     * With only a number known, the number serves as both the text and the ticker.
     */
    public static void onCallBlocked(Context mContext, String phone) {
        notify(mContext, mContext.getString(R.string.msg_call_is_block), phone,
                phone, R.drawable.ic_call_history_gray);
    }

    /**
     * Uses the block entry's name as the text and its phone number as the ticker, so the saved
     * name is what the user reads.
     */
    public static void onCallBlocked(Context mContext, BlockObject blockObject) {
        notify(mContext, mContext.getString(R.string.msg_call_is_block), blockObject.getName(),
                blockObject.getPhone(), R.drawable.ic_call_history_gray);
    }

    public static void onSmsBlocked(Context mContext, String phone) {
        notify(mContext, mContext.getString(R.string.msg_sms_is_block), phone,
                phone, R.drawable.ic_sms_history_gray);
    }

    /**
     * Looks up the device's default notification sound through the application context and shows
     * the message itself rather than a blocked notice.
     */
    public static void onSmsReceived(Context mContext, MessageForm message) {
        NotificationsUtils.notify(mContext, message, (R.drawable.ic_sms),
                RingtoneManager.getActualDefaultRingtoneUri(mContext.getApplicationContext(),
                        RingtoneManager.TYPE_NOTIFICATION), true);
    }

    /**
     * Single channel id shared by both notify overloads and createNotificationChannel; nothing
     * here deletes channels, so a renamed id would leave the old channel on devices and create a
     * second one.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "block_call_sms";


    /**
     * Posts a blocked-call or blocked-SMS notice that opens MainActivity with
     * Constant.ACTION_NOTIFY, clearing activities above it; auto-cancel removes the notice once
     * tapped.
     */
    private static void notify(Context mContext, String title, String content, String ticker,
                               @DrawableRes int icon) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setAction(Constant.ACTION_NOTIFY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and flags 0 make every call match the same PendingIntent; it carries no
        // extras, so reusing it is harmless.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
        // Build notification
        Notification noti = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(content)
                .setSmallIcon(icon)
                .setColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .build();

        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(mContext);//Android O requires a Notification Channel.
        }
        // Blocked-call and blocked-SMS notices share NOTYFY_CALL_ID, so they do not replace an
        // incoming-SMS notice (NOTIFY_SMS_ID, the one clearNotification removes).
        notificationManager.notify(NOTYFY_CALL_ID, noti);
    }

    /**
     * Posts the incoming-SMS notice, whose tap intent carries the message to MainActivity under
     * ACTION_MESSAGE. The title is the contact name or, when that is null or empty, the raw
     * address, so an unsaved sender shows its number as the title.
     */
    private static void notify(Context mContext, MessageForm message, @DrawableRes int icon,
                               Uri soundUri, boolean showPopup) {
        Intent intentSms = MainActivity.getStartIntent(mContext, MainActivity.ACTION_MESSAGE,
                message);
        intentSms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT: the newest message's extra replaces the previous sender's.
        PendingIntent pendingIntentSms = PendingIntent.getActivity(mContext, 0,
                intentSms, PendingIntent.FLAG_UPDATE_CURRENT);

        // VISIBILITY_PUBLIC lets the sender and body show in full on the lock screen.
        Notification noti = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSound(soundUri)
                .setContentIntent(pendingIntentSms)
                .setContentTitle(TextUtils.isEmpty(message.getContactName()) ?
                        message.getAddress() : message.getContactName())
                .setContentText(message.getBody())
                .setSmallIcon(icon)
                .setColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .build();

        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(mContext);//Android O requires a Notification Channel.
        }
        notificationManager.notify(NOTIFY_SMS_ID, noti);
    }


    /**
     * Removes only the incoming-SMS notice; blocked notices posted under the other id remain until
     * tapped or dismissed.
     */
    public static void clearNotification(Context mContext) {
        ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_SMS_ID);
    }


    /**
     * Creates the channel only when the system has none with this id, so later edits to its name,
     * importance, lights, vibration or badge here do not reach devices where it already exists.
     * IMPORTANCE_LOW makes the channel's notifications arrive without sound on O and later.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context) {
        boolean isCreate = false;
        NotificationChannel channel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);

        if (channel == null) {
            isCreate = true;
        }
        if (isCreate) {
            // Both the channel name and its description reuse the blocked-call message string.
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.msg_call_is_block),  // The user-visible name of the channel.
                    NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription(context.getString(R.string.msg_call_is_block));
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
