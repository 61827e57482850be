package com.obralix.blockcallsms.base.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.blockcallsms.R;

import java.util.Locale;

/**
 * Some makers' phones stop apps' background work (blocking calls and SMS) unless the app is
 * allowed to auto-start in the maker's own settings screen. This tells whether to warn about it
 * and shows the dialog that opens that screen. Once the user has confirmed the dialog, no
 * warning is asked for again (kept in shared preferences).
 */
public class AutoStartManagerUtil {
    /**
     * This file and key name hold the stored confirmation; renaming either makes every user see
     * the warning again.
     */
    private static final String PREFS = "auto_start_manager";
    private static final String KEY_CONFIRMED = "auto_start_confirmed";

    /**
     * Makers (lower-case Build.MANUFACTURER) whose phones have an auto-start screen, each with the
     * screens known for it, tried in order.
     */
    private static final String[][] MAKERS = {
            {"xiaomi", "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"letv", "com.letv.android.letvsafe/com.letv.android.letvsafe.AutobootManageActivity"},
            {"huawei", "com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
                    "com.huawei.systemmanager/com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"honor", "com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
                    "com.huawei.systemmanager/com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"oppo", "com.coloros.safecenter/com.coloros.safecenter.permission.startup.StartupAppListActivity",
                    "com.coloros.safecenter/com.coloros.safecenter.startupapp.StartupAppListActivity",
                    "com.oppo.safe/com.oppo.safe.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
                    "com.iqoo.secure/com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"asus", "com.asus.mobilemanager/com.asus.mobilemanager.autostart.AutoStartActivity",
                    "com.asus.mobilemanager/com.asus.mobilemanager.entry.FunctionActivity"},
    };

    private AutoStartManagerUtil() {
    }

    /**
     * Whether the user should be warned: the phone's maker has an auto-start setting and the user
     * has not confirmed the dialog yet.
     */
    public static boolean shouldShowEnableAutoStart(Context context) {
        // Depends only on the maker list and the stored confirmation, not on whether a screen
        // resolves; canShowWarningIcon checks that.
        return getMakerScreens() != null && !isConfirmed(context);
    }

    /**
     * Whether the main screen's warning icon may be shown: the maker's auto-start screen can be
     * opened from the dialog on this phone. When it cannot, only the settings screen warns.
     */
    public static boolean canShowWarningIcon(Context context) {
        return getAutoStartIntent(context) != null;
    }

    /**
     * Shows the dialog. Its positive button records the confirmation, opens the maker's
     * auto-start screen when this phone has one, and then calls {@code callback}; the negative
     * button only closes the dialog.
     */
    public static void showDialogEnableAutoStart(final Context context, final MaterialDialog.SingleButtonCallback callback) {
        // The context has to be able to show a dialog, which in practice means an Activity.
        new MaterialDialog.Builder(context)
                .title(R.string.autostart_dialog_title)
                .content(R.string.autostart_dialog_content)
                .positiveText(R.string.autostart_dialog_positive)
                .negativeText(R.string.autostart_dialog_negative)
                .onPositive((dialog, which) -> {
                    // Recorded before opening the screen, so the warning stops even if the screen
                    // cannot be opened or the user backs out.
                    setConfirmed(context);
                    Intent intent = getAutoStartIntent(context);
                    if (intent != null) {
                        try {
                            context.startActivity(intent);
                        } catch (RuntimeException e) {
                            // The screen exists but refuses to be opened (not exported or
                            // secured): the user has to find it by hand.
                            LogUtils.debugInfo("AutoStartManagerUtil", e.getMessage());
                        }
                    }
                    // Runs after the confirmation is stored, so the callback already sees
                    // shouldShowEnableAutoStart return false.
                    if (callback != null) {
                        callback.onClick(dialog, which);
                    }
                })
                .show();
    }

    /**
     * The maker's auto-start screen that resolves on this phone, or null.
     */
    static Intent getAutoStartIntent(Context context) {
        String[] screens = getMakerScreens();
        if (screens == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        // Index 0 is the maker name, so screens start at 1. The first screen that resolves wins,
        // which makes the order within an entry matter.
        for (int i = 1; i < screens.length; i++) {
            Intent intent = new Intent();
            // Each entry must be "package/class"; without the '/', unflattenFromString gives null.
            intent.setComponent(ComponentName.unflattenFromString(screens[i]));
            // Only an Activity context can start a screen in its own task; from any other context,
            // startActivity needs NEW_TASK.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Resolving first skips a screen this phone's build lacks, instead of failing when it
            // is started.
            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                return intent;
            }
        }
        return null;
    }

    private static String[] getMakerScreens() {
        // Lower-cased with Locale.US to match the keys. A null or unknown maker matches no entry.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        for (String[] entry : MAKERS) {
            if (entry[0].equals(maker)) {
                return entry;
            }
        }
        return null;
    }

    private static boolean isConfirmed(Context context) {
        return prefs(context).getBoolean(KEY_CONFIRMED, false);
    }

    private static void setConfirmed(Context context) {
        // apply() writes to disk asynchronously but updates memory at once, so an immediate
        // isConfirmed already sees true.
        prefs(context).edit().putBoolean(KEY_CONFIRMED, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
