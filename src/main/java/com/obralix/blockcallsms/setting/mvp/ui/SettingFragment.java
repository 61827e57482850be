/*
 * Drives the settings screen, where the blocking and notification switches and a set of text rows
 * and buttons pass user actions to the injected SettingPresenter. The presenter reports back
 * through the SettingContract.View methods. setEnableBlocking and setEnableBlockingNotification
 * set the switches, and the toast, dialog and activity methods show its output.
 * setupFragmentComponent must run before initData, because initData already calls mPresenter. On
 * each resume, loadSettingConfig is asked again, so the switches follow the stored settings.
 */
package com.obralix.blockcallsms.setting.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;
import com.obralix.blockcallsms.base.BaseFragment;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.AutoStartManagerUtil;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.setting.di.component.DaggerSettingComponent;
import com.obralix.blockcallsms.setting.di.module.SettingModule;
import com.obralix.blockcallsms.setting.mvp.contract.SettingContract;
import com.obralix.blockcallsms.setting.mvp.presenter.SettingPresenter;

public class SettingFragment extends BaseFragment<SettingPresenter> implements CompoundButton.OnCheckedChangeListener, SettingContract.View {

    /**
     * These view fields are filled by SettingFragment_ViewBinding from the layout inflated in
     * initView, and cleared to null when it unbinds.
     */
    @BindView(R.id.switch_enable_blocking)
    SwitchCompat mEnableBlocking;
    @BindView(R.id.switch_blocking_notification)
    SwitchCompat mBlockingNotification;
    @BindView(R.id.text_version)
    TextView mVersion;
    @BindView(R.id.text_warning)
    TextView textWarning;

    /**
     * The platform uses this empty public constructor when it recreates the fragment, so any state
     * must travel in the arguments Bundle instead.
     */
    public SettingFragment() {
    }

    /**
     * Stores the title under the "fragment_title" key in the arguments, which stay with the
     * fragment when it is recreated.
     */
    public static SettingFragment newInstance(String title) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString("fragment_title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the setting component from the shared app component and a SettingModule holding
        // this view, then injects this fragment, which fills mPresenter.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both switches share this listener. Once it is set, any later setChecked that changes a
        // switch, including those done by the presenter, also calls onCheckedChanged.
        mEnableBlocking.setOnCheckedChangeListener(this);
        mBlockingNotification.setOnCheckedChangeListener(this);
        // init view
        mVersion.setText(getString(R.string.settings_version) + " 1.7");

        mPresenter.initAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the presenter reloads the settings, so
        // the switches show the stored values.
        reloadSettingsCache();
    }

    @OnClick({R.id.button_ads, R.id.button_feedback, R.id.button_rate_app, R.id.button_more_app, R.id.text_enable_sms_blocking,
            R.id.text_blocking_notification, R.id.text_blocking_mode, R.id.text_schedule, R.id.button_share})
    public void handleClick(View view) {
        // Every clickable row is sent here and dispatched by view id. The notification row only
        // toggles its switch, which reaches the presenter through onCheckedChanged. The
        // enable-blocking row goes to the presenter's handleEnableBlocking instead of toggling its
        // switch directly.
        switch (view.getId()) {
            case R.id.button_ads:
                mPresenter.promotionAds();
                break;
            case R.id.button_feedback:
                mPresenter.feedback();
                break;
            case R.id.button_rate_app:
                mPresenter.rateApp();
                break;
            case R.id.button_more_app:
                mPresenter.moreApp();
                break;
            case R.id.button_share:
                mPresenter.shareApp();
                break;
            case R.id.text_enable_sms_blocking:
                mPresenter.handleEnableBlocking();
                break;
            case R.id.text_blocking_notification:
                mBlockingNotification.toggle();
                break;
            case R.id.text_blocking_mode:
                mPresenter.blockingMode();
                break;
            case R.id.text_schedule:
                mPresenter.schedule();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on the id of the switch that changed, so each switch reaches its own
        // presenter setting.
        switch (buttonView.getId()) {
            case R.id.switch_enable_blocking:
                mPresenter.enableBlocking(isChecked);
                break;
            case R.id.switch_blocking_notification:
                mPresenter.blockingNotification(isChecked);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    private void reloadSettingsCache() {
        mPresenter.loadSettingConfig();
    }

    @Override
    public void showDialog(BaseDialog dialog) {
        // If getUserVisibleHint is false, the dialog is dropped without being shown. Otherwise it
        // is shown on the activity's fragment manager, tagged with the dialog's simple class name.
        if (getUserVisibleHint())
            dialog.show(getActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void setEnableBlocking(boolean isEnable) {
        // If the state changes, setChecked fires onCheckedChanged, which sends the same value back
        // through mPresenter.enableBlocking.
        mEnableBlocking.setChecked(isEnable);
        // Warning only when enable block sms
        showHideWarning(isEnable);
    }

    @Override
    public void setEnableBlockingNotification(boolean isEnable) {
        mBlockingNotification.setChecked(isEnable);
    }

    @Override
    public void launcherActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showHideWarning(boolean isEnable) {
        // textWarning is nulled on unbind, so a presenter call that arrives after the view is gone
        // does nothing here.
        if (textWarning != null) {
            textWarning.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The auto-start dialog gets this callback. When it runs, the warning text is hidden and false
     * is passed to UiUtils.updateWarningMain.
     */
    public MaterialDialog.SingleButtonCallback enableAutoStartListener = (dialog, which) -> {
        showHideWarning(false);
        UiUtils.updateWarningMain(false);
    };

    @OnClick(R.id.text_warning)
    public void onWarning() {
        // Passes enableAutoStartListener, so the warning is hidden once the dialog's button
        // callback runs.
        AutoStartManagerUtil.showDialogEnableAutoStart(getActivity(), enableAutoStartListener);
    }
}
