package com.obralix.blockcallsms.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.List;
import java.util.Locale;

/**
 * Phone, number and process helpers.
 */
public class AppUtils {
    /**
     * Region used when neither the SIM, the network nor the locale names a region libphonenumber
     * knows.
     */
    private static final String FALLBACK_REGION = "US";

    private AppUtils() {
    }

    /**
     * Whether two numbers are the same phone number (PhoneNumberUtils.compare, which ignores
     * formatting and a leading country code). An empty or null number matches nothing.
     */
    public static boolean equalNumbers(String number1, String number2) {
        // Blank numbers are rejected before compare, so an empty number never matches anything,
        // not even another empty one.
        if (TextUtils.isEmpty(number1) || TextUtils.isEmpty(number2)) {
            return false;
        }
        return PhoneNumberUtils.compare(number1, number2);
    }

    /**
     * Strips the formatting of a number: white space, dashes, dots, slashes and brackets. The
     * '+', digits and letters (alphanumeric senders) are kept; "+84 (91) 234-56" gives
     * "+849123456". Null gives "".
     */
    public static String formatNumber(String number) {
        if (number == null) {
            return "";
        }
        // Only separators are removed. Commas, '*' and '#' stay along with '+', digits and
        // letters, so "*31#" is unchanged.
        return number.replaceAll("[\\s\\-().\\[\\]/]", "");
    }

    /**
     * Upper-case ISO 3166 region of the device: the SIM's, else the network's, else the
     * locale's country, else "US".
     */
    public static String getDeviceCountryISO(Context context) {
        String iso = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            iso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(iso) && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                // The network country is unreliable on CDMA.
                iso = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(iso)) {
            // The locale's country can be empty, for example with a language-only locale, hence
            // the last fallback below.
            iso = Locale.getDefault().getCountry();
        }
        if (TextUtils.isEmpty(iso)) {
            iso = FALLBACK_REGION;
        }
        // TelephonyManager gives lower-case codes, while libphonenumber expects upper-case
        // regions. Locale.US keeps the change locale-independent, so a Turkish locale does not
        // alter 'i'.
        return iso.toUpperCase(Locale.US);
    }

    /**
     * An example mobile number of the device's region in E164 form (starting with '+'), so it
     * parses without a region.
     */
    public static String getNumberExample(Context context) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String region = getDeviceCountryISO(context);
        // Null when libphonenumber does not know the region or has no mobile example for it.
        Phonenumber.PhoneNumber example = util.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE);
        if (example == null) {
            example = util.getExampleNumber(region);
        }
        if (example == null) {
            example = util.getExampleNumberForType(FALLBACK_REGION, PhoneNumberUtil.PhoneNumberType.MOBILE);
        }
        // E164 has no spaces or punctuation: '+', the country code, then the national digits.
        return util.format(example, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /**
     * Time of day as "HH:mm" (the format DateTimeUtils.getTimeOfDay writes and getDate reads).
     */
    public static String getTime(int hourOfDay, int minute) {
        // %02d pads to two digits, so 9 and 5 give "09:05". Values are not range-checked, and
        // "25:00" is rejected by getDate.
        return String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
    }

    /**
     * Whether no process of this app is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            // Without the service, the app is treated as being in the background.
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only IMPORTANCE_FOREGROUND counts; a process that is merely visible, such as one
            // behind a dialog, counts as background.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.pkgList != null) {
                for (String pkg : process.pkgList) {
                    // A process may host several packages, so every entry of pkgList is checked.
                    if (packageName.equals(pkg)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Whether a SIM is present and ready, so SMS can be sent.
     */
    public static boolean isSimSupport(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any other state, such as absent, PIN-locked or unknown, gives false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
