/*
 * Runs the home screen's startup and navigation logic. On start it launches a background service
 * and asks for contact permission. When that permission is granted, it imports device contacts
 * into the local store on an IO thread, then records first open and asks for phone-state
 * permission. It builds the pager adapter once, routes launch intents to a message detail screen
 * or a tab, and on back press chooses between a rating dialog, an exit dialog or closing. The
 * settings DAO holds the shared state: first-open, the saved exit choice, SMS tab focus and
 * blocking. The warning icon is driven by checkAutoStartManager and by event-bus messages.
 */
package com.obralix.blockcallsms.home.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.AdapterViewPager;
import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.AutoStartManagerUtil;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.base.utils.PermissionUtil;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.home.common.AdsUtils;
import com.obralix.blockcallsms.home.common.Constants;
import com.obralix.blockcallsms.home.mvp.contract.HomeContact;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.service.TempleService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;
import com.obralix.lib.AppSelfLib;
import com.obralix.lib.CoreService;
import com.obralix.blockcallsms.home.common.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Lives for one activity and gets its dependencies through the injected constructor, which the
 * generated factory calls.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContact.Model, HomeContact.View> {
    private Context mContext;
    private RxErrorHandler mErrorHandler;
    /**
     * Local store that receives the imported device contacts in initData.
     */
    BlackAndWhiteDAO blackAndWhiteDAO;
    private SettingsDAO mSettings;
    private AdapterViewPager adapterViewPager;
    /**
     * Pager position that setOnPageSelected compares against to decide whether the SMS tab is
     * focused.
     */
    private static final int INDEX_SMS_TAB = 2;


    /**
     * The settings DAO arrives as the concrete implementation but is kept under the interface
     * type.
     */
    @Inject
    HomePresenter(HomeContact.Model model, HomeContact.View rootView, RxErrorHandler handler, Context context, SettingsDAOImpl settingsDAO, BlackAndWhiteDAO blackAndWhiteDAO) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mContext = context;
        this.mSettings = settingsDAO;
        this.blackAndWhiteDAO = blackAndWhiteDAO;
    }

    public void initData() {
        mContext.startService(new Intent(mContext, TempleService.class));
        // Work happens only on success; on failure the first-open flag is not written and
        // phone-state permission is not requested.
        PermissionUtil.readContactAndAnserPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.showContactsProgress();
                // Contacts load on the IO scheduler and are handled on the main thread because the
                // callbacks touch the view; addDispose ties the subscription to the presenter.
                addDispose(mModel.getListContactFromDevice().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(contacts -> {
                    blackAndWhiteDAO.saveContactToRealm(contacts);
                    mRootView.dismissContactsProgress();
                    setFirstOpen(true);
                    requestPermissionPhoneState();
                }, throwable -> {
                    mRootView.dismissContactsProgress();
                    setFirstOpen(true);
                    requestPermissionPhoneState();
                }));
            }

            @Override
            public void onRequestPermissionFailure() {

            }
        }, mRootView.getRxPermission(), mErrorHandler);
    }

    public void initViewPager(FragmentManager fragmentManager) {
        // There is no subscribeOn here, so the fragment list is produced on whatever thread the
        // model's observable uses.
        addDispose(mModel.getListFragment().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Fragment>>() {
                    @Override
                    public void accept(List<Fragment> fragments) throws Exception {
                        // Repeated calls keep the first adapter, and fragment lists that arrive
                        // later are ignored.
                        if (adapterViewPager == null) {
                            adapterViewPager = new AdapterViewPager(fragmentManager, fragments);
                            mRootView.setViewPagerAdapter(adapterViewPager);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.debugInfo("initViewPager", throwable.getMessage());
                    }
                }));
    }

    public void requestPermissionPhoneState() {
        // Both callbacks are empty, so the permission is only requested and the outcome is not
        // acted on.
        PermissionUtil.readPhonestateAndLocation(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailure() {

            }
        }, mRootView.getRxPermission(), mErrorHandler);
    }

    public void setFirstOpen(boolean isFirstOpen) {
        mSettings.setFirstOpen(isFirstOpen);
    }

    /**
     * A message action opens the detail screen for the message's sender, and the notify action
     * switches to tab 1. A null intent, a null action or any other action does nothing.
     */
    public void getIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(MainActivity.ACTION_MESSAGE)) {
                    MessageForm messageForm = intent.getExtras().getParcelable(MainActivity.EXTRA_MESSAGE);
                    if (messageForm != null) {
                        // Passes an empty string as the last argument.
                        mRootView.launchActivity(SmsDetailActivity.getStartIntent(mContext, messageForm.getAddress(), messageForm.getContactName(), ""));
                    }
                } else if (action.equals(Constant.ACTION_NOTIFY)) {
                    mRootView.setCurrentTab(1);
                }
            }
        }
    }

    public void initRateLib() {
        try {
            // The library init runs on a new plain thread so the caller is not blocked. Exceptions
            // there are printed and swallowed, so a failure never reaches the caller.
            new Thread() {
                @Override
                public void run() {
                    try {
                        CoreService.initPackageName(mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAdViewExit() {
        // Kept in a static field on AdsUtils so the preloaded exit ad can be used outside this
        // presenter.
        AdsUtils.mNativeAdsExit = initAdViewExit(mContext);
    }

    /**
     * Builds a 280 by 250 native express ad view and starts loading it at once with the shared
     * request.
     */
    private static NativeExpressAdView initAdViewExit(Context context) {
        AdSize mAdSize = new AdSize(280, 250);
        NativeExpressAdView mAdViewExit = new NativeExpressAdView(context);
        mAdViewExit.setAdSize(mAdSize);
        mAdViewExit.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mAdViewExit.loadAd(Constants.ADS_REQUEST);
        return mAdViewExit;
    }

    /**
     * If the rating dialog is shown, polls until it stops and then closes. Otherwise it shows the
     * exit dialog, or closes at once when an exit choice has been saved. An exception from the
     * rating library counts as the dialog not shown.
     */
    public void onBackPressed() {
        boolean isShowRateDialog = false;
        try {
            isShowRateDialog = AppSelfLib.showRateActivityNewStyleHighScore(mContext, 1, "feedback@mail.example", mContext.getString(R.string.app_name));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isShowRateDialog) {
            if (!mSettings.getExitAppSel()) {
                mRootView.showExitDialog();
            } else {
                mRootView.killMyself();
            }
        } else {
            checkRateDialogStopped();
        }
    }

    public void setExitAppSel(boolean state) {
        mSettings.setExitAppSel(state);
    }

    /**
     * The first check runs 100 ms later.
     */
    private void checkRateDialogStopped() {
        rateHandler.postDelayed(mRateRunnable, 100);
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the presenter.
     */
    private Handler rateHandler = new Handler();
    // Polls until the rate dialog has closed, then finishes the screen.
    private Runnable mRateRunnable = new Runnable() {

        @Override
        public void run() {
            // Until the dialog stops, the runnable re-posts itself every 100 ms. Once it stops,
            // pending posts are removed and both references are cleared before the view is closed,
            // if a view is still attached.
            if (AppSelfLib.isStopped()) {
                rateHandler.removeCallbacks(mRateRunnable);
                mRateRunnable = null;
                rateHandler = null;
                if (mRootView != null) {
                    mRootView.killMyself();
                }
            } else {
                rateHandler.postDelayed(this, 100);
            }
        }

    };

    /**
     * Writes the focus flag only while the app is the default SMS app: position 2 stores true and
     * position 0 stores false. Otherwise the stored flag is left as it was.
     */
    public void setOnPageSelected(int position) {
        if (PermissionUtil.isSmsAppDefault(mContext)) {
            mSettings.setFocusSmsFragment(position == INDEX_SMS_TAB);
        }
    }

    /**
     * show or hide the auto-start warning depending on blocking state and device support
     */
    public void checkAutoStartManager() {
        // With blocking off, the warning is hidden both on this screen and through
        // updateWarningSetting.
        if (!mSettings.getEnableBlocking()) {
            DebugLog.loge("RETURN when do not any background running function have enabled");
            mRootView.showHideWarning(false);
            UiUtils.updateWarningSetting(false);
            return;
        }

        // When isWarningVisible reports true, the warning state is left unchanged.
        if (mRootView.isWarningVisible()) {
            return;
        }

        // When auto-start needs enabling and the icon can be shown, the icon appears here and
        // updateWarningSetting gets false. If the icon cannot be shown, updateWarningSetting gets
        // true instead.
        if (AutoStartManagerUtil.shouldShowEnableAutoStart(mContext)) {
            DebugLog.loge("shouldShowEnableAutoStart");
            if (AutoStartManagerUtil.canShowWarningIcon(mContext)) {
                mRootView.showHideWarning(true);
                UiUtils.updateWarningSetting(false);
            } else {
                UiUtils.updateWarningSetting(true);
            }
        } else {
            // No auto-start prompt is needed, so both warning outputs are cleared.
            mRootView.showHideWarning(false);
            UiUtils.updateWarningSetting(false);
        }
    }

    /**
     * Receives event-bus messages tagged UPDATE_WARNING on the main thread. It acts only when what
     * matches and arg1 targets the main screen, and it reads obj as the Boolean show flag.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = Constant.UPDATE_WARNING)
    public void onEvent(Message message) {
        if (message.what == Constant.UPDATE_WARNING_MESSAGE) {
            if (message.arg1 == UiUtils.WARNING_TARGET_MAIN) {
                mRootView.showHideWarning((Boolean) message.obj);
            }
        }
    }


}
