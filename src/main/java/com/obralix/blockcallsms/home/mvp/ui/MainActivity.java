/*
 * Main tabbed screen that acts as the view for HomePresenter and hosts a ViewPager, its TabLayout,
 * a banner ad and a warning icon. setupActivityComponent creates the RxPermissions helper and
 * injects the presenter through Dagger. initData then runs the presenter's startup steps, and the
 * presenter hands back a pager adapter through setViewPagerAdapter. Page selection, back presses
 * and warning clicks are forwarded to the presenter. The presenter drives the UI back through
 * showMessage, setCurrentTab, showHideWarning, showExitDialog and the progress methods.
 */
package com.obralix.blockcallsms.home.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseActivity;
import com.obralix.blockcallsms.base.adapter.AdapterViewPager;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.AutoStartManagerUtil;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.home.common.AdsUtils;
import com.obralix.blockcallsms.home.common.Utils;
import com.obralix.blockcallsms.home.di.component.DaggerHomeComponent;
import com.obralix.blockcallsms.home.di.module.HomeModule;
import com.obralix.blockcallsms.home.mvp.contract.HomeContact;
import com.obralix.blockcallsms.home.mvp.presenter.HomePresenter;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity<HomePresenter> implements HomeContact.View {
    /**
     * Action and extra key used by getStartIntent; EXTRA_MESSAGE carries the MessageForm.
     */
    public static final String ACTION_MESSAGE = "action_message";
    public static final String EXTRA_MESSAGE = "message";

    @BindView(R.id.ads_container)
    FrameLayout ads_container;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.iv_warning) ImageView ivWarning;

    /**
     * Handed to the presenter through getRxPermission and set to null in onDestroy, so later calls
     * to getRxPermission return null.
     */
    private RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mRxPermissions = new RxPermissions(this);
        // The module wraps this activity as the contract view, and inject fills mPresenter, which
        // every later presenter call depends on.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
        
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter steps run in this order, so the launching intent reaches the presenter
        // before the pager adapter is requested.
        mPresenter.checkAutoStartManager();
        mPresenter.initData();
        mPresenter.initRateLib();
        mPresenter.initAdViewExit();
        mPresenter.getIntent(getIntent());
        mPresenter.initViewPager(getSupportFragmentManager());
        AdsUtils.inflateSmartBannerAds(this, ads_container);
    }

    @Override
    public void showMessage(String message) {
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setViewPagerAdapter(AdapterViewPager adapter) {
        // setupWithViewPager listens for adapter changes, so linking the tabs before setAdapter
        // lets the tabs fill in once the adapter is assigned.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.debugInfo("onPageScrolled:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected position reaches the presenter; the scroll callbacks just log.
                mPresenter.setOnPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.debugInfo("onPageScrollStateChanged:" + state);
                UiUtils.onPageScrollStateChanged();
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public RxPermissions getRxPermission() {
        return mRxPermissions;
    }

    @Override
    public void showContactsProgress() {
        // A new Handler binds to the calling thread's looper, so this must be called on a thread
        // that has one, and showProgress runs on a later pass instead of inside this call.
        new Handler().post(this::showProgress);
    }

    @OnClick(R.id.iv_warning)
    public void onClickWarning() {
        // When the dialog's button fires, the listener hides the icon and clears the warning
        // setting.
        AutoStartManagerUtil.showDialogEnableAutoStart(MainActivity.this, enableAutoStartListener);
    }

    @Override
    public void dismissContactsProgress() {
        dismissProgress();
    }

    @Override
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
        builder.setTitle(R.string.msg_exit_app);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_exit_app, null);

        LinearLayout ll_exit = dialogLayout.findViewById(R.id.ll_ads_container_exit);
        // The native exit ad is a single shared view, and a view may have only one parent. It is
        // detached from any earlier dialog first, or addView would throw IllegalStateException.
        if (AdsUtils.mNativeAdsExit.getParent() != null) ((ViewGroup) AdsUtils.mNativeAdsExit.getParent()).removeView(AdsUtils.mNativeAdsExit);
        // Purchased users get the dialog without the ad.
        if (!Utils.isAppPurchased()) ll_exit.addView(AdsUtils.mNativeAdsExit);

        AppCompatCheckBox checkBox = dialogLayout.findViewById(R.id.cb_never_show_again);
        // Each change of the checkbox is pushed to the presenter at once, whichever button then
        // closes the dialog.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> mPresenter.setExitAppSel(isChecked));


        builder.setView(dialogLayout);
        builder.setPositiveButton(R.string.msg_yes, (dialogInterface, i) -> {
            // The dialog is dismissed now, and the activity finishes 500 ms later.
            new Handler().postDelayed(this::finish, 500);
            dialogInterface.dismiss();
        });
        builder.setNegativeButton(R.string.msg_no, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }

    @Override
    public void setCurrentTab(Integer position) {
        // The switch is delayed 100 ms off the main thread and then applied on the main thread.
        // The null check skips it if the views were unbound before the delay ran out.
        Observable.just(position)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tab -> {
                    if(viewPager != null)
                        viewPager.setCurrentItem(position);
                });
    }

    @Override
    public void showHideWarning(boolean show) {
        if (ivWarning != null) ivWarning.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isWarningVisible() {
        // Reports false when the icon is not bound.
        if (ivWarning != null) return ivWarning.getVisibility() == View.VISIBLE;
        return false;
    }

    @Override
    public void onBackPressed() {
         // super.onBackPressed is not called, so back closes nothing here by itself; the outcome
         // is left to the presenter.
         mPresenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxPermissions = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code is passed before request code, matching the order UiUtils.changeSmsDefault
        // takes them.
        UiUtils.changeSmsDefault(resultCode, requestCode);
    }

    /**
     * Click callback for the auto-start dialog; it hides the warning icon and stores the warning
     * setting as false.
     */
    public MaterialDialog.SingleButtonCallback enableAutoStartListener = (dialog, which) -> {
        ivWarning.setVisibility(View.GONE);
        UiUtils.updateWarningSetting(false);
    };
    
    /**
     * Builds an explicit intent to this activity with the given action, carrying the message under
     * EXTRA_MESSAGE.
     */
    public static Intent getStartIntent(Context context, String action, MessageForm message) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_MESSAGE, message);
        return intent;
    }
}
