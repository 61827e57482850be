package com.obralix.blockcallsms.block.phonecheck;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telecom.TelecomManager;
import android.util.Log;

import com.obralix.blockcallsms.base.utils.NotificationsUtils;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;

/**
 * Ends the ringing call that the checkers decided to block and tells the user about it.
 * <p>
 * The call is ended through the platform's own API, {@link TelecomManager#endCall()}, available
 * from API 28 and allowed only with the ANSWER_PHONE_CALLS permission. Below API 28 the platform
 * offers no public way to end a call, so the call is left ringing there (the block is still
 * recorded and notified by the caller).
 */
public class EndCallService {
    private static final String TAG = EndCallService.class.getSimpleName();

    private final Context context;

    public EndCallService(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Ends the current call, then posts the blocked-call notification when {@code isShowNotify}:
     * with the list entry's name and phone when the number is in a list, otherwise with the
     * number as received.
     *
     * @param blockObject the list entry stored under this number, or null
     * @param number      the incoming number, may be null when the broadcast had none
     */
    public void endCallWithNotification(@Nullable BlockObject blockObject, @Nullable String number,
                                        boolean isShowNotify) {
        // The notification below is posted whether or not the call was actually ended, including
        // below API 28 and without the permission.
        boolean ended = endCall();
        Log.i(TAG, "endCall " + number + " ended=" + ended);
        if (isShowNotify) {
            if (blockObject != null) {
                NotificationsUtils.onCallBlocked(context, blockObject);
            } else {
                NotificationsUtils.onCallBlocked(context, number);
            }
        }
    }

    /**
     * Ends the ringing or ongoing call.
     *
     * @return true when the platform accepted the request
     */
    @SuppressLint("MissingPermission")
    public boolean endCall() {
        // Below API 28 nothing is attempted and the result is false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // Checked on every call, because the user can revoke the permission at any time.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS)
                != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "ANSWER_PHONE_CALLS not granted, the call cannot be ended");
            return false;
        }
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // Without the service the call cannot be ended, and false is returned.
        if (telecomManager == null) {
            return false;
        }
        // A permission revoked between the check and the call surfaces as SecurityException, which
        // is turned into false, so endCall does not throw it.
        try {
            return telecomManager.endCall();
        } catch (SecurityException e) {
            Log.w(TAG, "endCall refused", e);
            return false;
        }
    }
}
