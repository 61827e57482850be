/*
 * Asks the user for runtime permissions through RxPermissions and reports the outcome to a
 * two-method callback. Each named helper only chooses a set of permissions and delegates to
 * requestPermission. That method drops the permissions already granted, reports success at once
 * when nothing is left, and otherwise issues one request and reports a single combined result. Two
 * helpers add ANSWER_PHONE_CALLS only on Android O and later. isSmsAppDefault stands apart and
 * checks whether this app is the default SMS handler.
 */
package com.obralix.blockcallsms.base.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Telephony;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * 请求权限
 */

public class PermissionUtil {
    /**
     * Timber tag for the logs that record each request's outcome.
     */
    public static final String TAG = "Permission";

    /**
     * Private so the class is used only through its static methods.
     */
    private PermissionUtil() {
    }

    /**
     * Example: asked for READ_SMS and READ_CONTACTS with READ_SMS already granted, only
     * READ_CONTACTS goes to the dialog, and onRequestPermissionSuccess runs only if that one is
     * granted. The callback runs synchronously when nothing needs asking, otherwise when the
     * request emits.
     */
    public static void requestPermission(final RequestPermission requestPermission,
                                         RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        // A null or empty list returns silently, so neither callback runs and a caller waiting on
        // one never hears back.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        // Collects only the missing permissions, so already granted ones do not prompt again.
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                permissionList.add(permission);
            }
        }
        // Everything is already granted, so success is reported synchronously and no dialog
        // appears.
        if (permissionList.size() == 0) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        // RxPermissions.request emits one Boolean that is true only when every requested
        // permission was granted, so one denial among several reports failure. Stream errors go to
        // errorHandler through ErrorHandleSubscriber, and neither callback runs for them.
        rxPermissions.request(permissionList.toArray(new String[permissionList.size()]))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            Timber.tag(TAG).d("Request permissons success");
                            requestPermission.onRequestPermissionSuccess();
                        } else {
                            Timber.tag(TAG).d("Request permissons failure");
                            requestPermission.onRequestPermissionFailure();
                        }
                    }
                });
    }


    /**
     * 请求摄像头权限
     */
    public static void launchCamera(RequestPermission requestPermission,
                                    RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        // Requests storage write access together with the camera, so denying either one reports
        // failure.
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * 请求读写权限
     */

    public static void externalStorage(RequestPermission requestPermission,
                                       RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * permission send sms
     */

    public static void sendSms(RequestPermission requestPermission,
                               RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.SEND_SMS);
    }

    /**
     * permission call phone
     */

    public static void callPhone(RequestPermission requestPermission,
                                 RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.CALL_PHONE);
    }

    /**
     * permission read phone state
     */

    public static void readPhonestate(RequestPermission requestPermission,
                                      RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * permission read phone state and location
     */

    public static void readPhonestateAndLocation(RequestPermission requestPermission,
                                                 RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        // ANSWER_PHONE_CALLS exists only from API 26, so older devices are asked for the same set
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermission(requestPermission, rxPermissions, errorHandler,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS);
        } else {
            requestPermission(requestPermission, rxPermissions, errorHandler,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE);
        }

    }

    /**
     * permission read sms
     */

    public static void readSms(RequestPermission requestPermission,
                               RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.READ_SMS);
    }

    /**
     * permission read contact
     */

    public static void readContact(RequestPermission requestPermission,
                                   RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.READ_CONTACTS);
    }

    /**
     * permission read call log and contact
     */

    public static void readCallLog(RequestPermission requestPermission,
                                   RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS);
    }

    /**
     * permission read sms and contact
     */

    public static void readSmsContact(RequestPermission requestPermission,
                                      RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS);
    }

    /**
     * permission read sms, contact and call log
     */

    public static void readSmsContactCallLog(RequestPermission requestPermission,
                                             RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG);
    }

    /**
     * Compares the system's default SMS package with this app's package. A null default makes
     * equals throw, and that or any other exception is reported as false.
     */
    public static boolean isSmsAppDefault(Context context) {
        try {
            return Telephony.Sms.getDefaultSmsPackage(context).equals(context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * permission read contact and answer phone calls
     */

    public static void readContactAndAnserPhone(RequestPermission requestPermission,
                                                RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        // On Android O and later the answer-calls permission is added; below that only contacts
        // are requested, so success there means contacts alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermission(requestPermission, rxPermissions, errorHandler,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS);
        } else {
            requestPermission(requestPermission, rxPermissions, errorHandler,
                    Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * Callback passed to every request. One of its two methods runs per answered request, and
     * neither runs for a null or empty permission list or a stream error.
     */
    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure();
    }
}
