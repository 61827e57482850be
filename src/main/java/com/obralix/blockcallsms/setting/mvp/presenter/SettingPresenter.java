package com.obralix.blockcallsms.setting.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.Telephony;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.InterstitialAd;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.AutoStartManagerUtil;
import com.obralix.blockcallsms.base.utils.PermissionUtil;
import com.obralix.blockcallsms.home.common.Constants;
import com.obralix.blockcallsms.home.common.Utils;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.mvp.contract.SettingContract;
import com.obralix.blockcallsms.setting.mvp.ui.EnableBlockingDialog;
import com.obralix.blockcallsms.setting.mvp.ui.ScheduleActivity;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsPresenter;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Drives the settings tab: shows the stored switches, writes the user's changes to SettingsDAO,
 * opens the blocking dialogs and the schedule screen, and sends the feedback / rate / more apps /
 * share intents.
 */
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    /**
     * The same feedback address the rate prompt of HomePresenter uses.
     */
    private static final String FEEDBACK_EMAIL = "feedback@mail.example";
    /**
     * The market scheme opens the store app. The web form of the same page is the fallback when
     * nothing handles it.
     */
    private static final String MARKET_DETAILS = "market://details?id=";
    private static final String WEB_DETAILS = "https://play.google.com/store/apps/details?id=";
    private static final String MARKET_DEVELOPER = "market://search?q=pub:";
    private static final String WEB_DEVELOPER = "https://play.google.com/store/apps/developer?id=";

    private Context mContext;
    private SettingsDAO mSettings;
    /**
     * Whether the settings screen should show the auto-start warning, as last told by the
     * "update_warning" event; null until the first event or the first look-up.
     */
    private Boolean mShowWarning;
    private InterstitialAd mInterstitialAd;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView, Context context, SettingsDAOImpl settings) {
        super(model, rootView);
        this.mContext = context;
        this.mSettings = settings;
    }

    /**
     * Reads the stored switches (a read first also creates the default config) and shows them.
     */
    public void loadSettingConfig() {
        // onDetachDialog calls this from a dialog callback, which may run when no view is
        // attached.
        if (mRootView == null) return;
        boolean enable = mSettings.getEnableBlocking();
        mRootView.setEnableBlocking(enable);
        mRootView.setEnableBlockingNotification(mSettings.getEnableBlockingNotification());
        // The warning shows only when blocking is on and isWarningWanted is true. isWarningWanted
        // keeps its first answer.
        mRootView.showHideWarning(enable && isWarningWanted());
    }

    /**
     * Master switch. The view echoes every load back through here, so only a change is written.
     */
    public void enableBlocking(boolean enable) {
        if (mSettings.getEnableBlocking() != enable) {
            mSettings.setEnableBlocking(enable);
        }
        mRootView.showHideWarning(enable && isWarningWanted());
    }

    public void blockingNotification(boolean enable) {
        if (mSettings.getEnableBlockingNotification() != enable) {
            mSettings.setEnableBlockingNotification(enable);
        }
    }

    /**
     * Opens the call / SMS dialog with the stored values and stores each change. Turning SMS
     * blocking on while another app is the default SMS app asks to become the default: only the
     * default SMS app receives SMS_DELIVER. The answer comes back through MainActivity to
     * SmsFragment (request code REQUEST_CHANGE_SMS_DEFAULT_SETTING), which stores whether SMS
     * blocking stays on.
     */
    public void handleEnableBlocking() {
        EnableBlockingDialog dialog = EnableBlockingDialog.newInstance(
                mSettings.getEnableBlockingCall(), mSettings.getEnableBlockingSms());
        dialog.setOnDialogInteractionListener(new EnableBlockingDialog.OnDialogInteractionListener() {
            @Override
            public void onEnableChange(boolean enabledCall, boolean enabledSms) {
                if (mSettings.getEnableBlockingCall() != enabledCall) {
                    mSettings.setEnableBlockingCall(enabledCall);
                }
                // Read before writing: the request below must fire only when SMS blocking goes
                // from off to on, not each time the dialog reports it still on.
                boolean smsBefore = mSettings.getEnableBlockingSms();
                if (smsBefore != enabledSms) {
                    mSettings.setEnableBlockingSms(enabledSms);
                }
                // If the user declines, this code does not change the stored value. The result
                // handler decides it.
                if (enabledSms && !smsBefore && !PermissionUtil.isSmsAppDefault(mContext)) {
                    Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, mContext.getPackageName());
                    mRootView.launcherActivityForResult(intent, SmsPresenter.REQUEST_CHANGE_SMS_DEFAULT_SETTING);
                }
            }

            @Override
            public void onDetachDialog() {
                // Re-reads the stored values when the dialog closes, so the tab shows what the
                // dialog stored.
                loadSettingConfig();
            }
        });
        mRootView.showDialog(dialog);
    }

    /**
     * Single-choice list of the four modes, in the order the checkers read them: 0 blacklist,
     * 1 whitelist only, 2 whitelist and contacts, 3 blacklist and unknown numbers. Picking one
     * stores it and closes the list.
     */
    public void blockingMode() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.label_blocking_mode)
                .items(R.array.setting_blocking_modes)
                .itemsCallbackSingleChoice(mSettings.getBlockingMode(), (dialog, itemView, which, text) -> {
                    // An index out of range, including -1 when nothing is picked, is ignored
                    // rather than stored. Returning true still closes the list.
                    if (which >= 0 && which <= Constant.BLACKLIST_AND_UNKNOWN) {
                        mSettings.setBlockingMode(which);
                    }
                    return true;
                })
                .negativeText(R.string.label_cancel)
                .show();
    }

    public void schedule() {
        mRootView.launchActivity(ScheduleActivity.getIntentStart(mContext));
    }

    /**
     * Loads the full-screen ad of the promotions button; none when the app is purchased.
     */
    public void initAds() {
        // A purchased app leaves mInterstitialAd null, and promotionAds allows for that.
        if (Utils.isAppPurchased()) {
            return;
        }
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(Constants.ADS_INTERSTITIAL_ID);
        mInterstitialAd.loadAd(Constants.ADS_REQUEST);
    }

    /**
     * The promotions button: shows the full-screen ad once it has loaded.
     */
    public void promotionAds() {
        // Does nothing while the ad is still loading, after it fails to load, or when the app is
        // purchased.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void feedback() {
        // SENDTO with a mailto URI limits the chooser to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name) + " - "
                + mContext.getString(R.string.label_feedback));
        launch(Intent.createChooser(intent, mContext.getString(R.string.label_feedback)));
    }

    public void rateApp() {
        String packageName = mContext.getPackageName();
        launchOrFallback(MARKET_DETAILS + packageName, WEB_DETAILS + packageName);
    }

    public void moreApp() {
        // Encoded because the name goes into a URI and may contain spaces or other reserved
        // characters.
        String developer = Uri.encode(mContext.getString(R.string.setting_developer_name));
        launchOrFallback(MARKET_DEVELOPER + developer, WEB_DEVELOPER + developer);
    }

    public void shareApp() {
        String appName = mContext.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // Appends the web link rather than the market one, so the shared text opens on any device.
        intent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.setting_share_text, appName)
                + "\n" + WEB_DETAILS + mContext.getPackageName());
        launch(Intent.createChooser(intent, mContext.getString(R.string.label_share)));
    }

    /**
     * The settings side of the auto-start warning (tag "update_warning", what 13, obj Boolean).
     * arg1 1 is the main screen's icon (HomePresenter); of those only a "hide" matters here: it
     * follows the user allowing auto-start from the settings dialog.
     */
    @Subscriber(tag = Constant.UPDATE_WARNING, mode = ThreadMode.MAIN)
    public void onUpdateWarning(Message message) {
        // Ignores other messages on this tag and any payload that is not a Boolean, so the cast
        // below cannot throw.
        if (message.what != Constant.UPDATE_WARNING_MESSAGE || !(message.obj instanceof Boolean)) {
            return;
        }
        boolean show = (Boolean) message.obj;
        // A "show" meant for the main screen's icon must not turn on the settings warning.
        if (message.arg1 == 1 && show) {
            return;
        }
        // Replaces the value isWarningWanted worked out, for the rest of this presenter's life.
        mShowWarning = show;
        // The warning still shows only while blocking is on.
        mRootView.showHideWarning(show && mSettings.getEnableBlocking());
    }

    /**
     * Until an event tells otherwise, the rule of HomePresenter.checkAutoStartManager: the
     * settings warning is for devices that need auto-start but do not get the main screen's icon.
     */
    private boolean isWarningWanted() {
        if (mShowWarning == null) {
            // Worked out once and kept. Later calls reuse it until an event replaces it.
            mShowWarning = AutoStartManagerUtil.shouldShowEnableAutoStart(mContext)
                    && !AutoStartManagerUtil.canShowWarningIcon(mContext);
        }
        return mShowWarning;
    }

    /**
     * Opens the store app; without one, the same page in the browser.
     */
    private void launchOrFallback(String marketUri, String webUri) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
        // resolveActivity returns null when no installed app handles market URIs, for example on a
        // device without the store.
        if (market.resolveActivity(mContext.getPackageManager()) != null) {
            launch(market);
        } else {
            launch(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }

    private void launch(Intent intent) {
        // Even the fallback may have no handler. When launchActivity throws
        // ActivityNotFoundException, the user gets a message instead of a crash.
        try {
            mRootView.launchActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            mRootView.showMessage(mContext.getString(R.string.setting_no_app_for_action));
        }
    }

    /**
     * The activity hosting the tab, for the dialogs that need a window.
     */
    private Activity getActivity() {
        // The dialog needs an activity window, not the application context, so the view is read as
        // the Fragment that hosts it.
        return ((Fragment) mRootView).getActivity();
    }
}
