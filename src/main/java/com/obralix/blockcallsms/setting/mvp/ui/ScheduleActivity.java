/*
 * Screen for two blocking schedules, one for the blacklist and one for the whitelist, each with an
 * on/off switch and a from/to time pair. It is the view half of an MVP pair.
 * setupActivityComponent injects the presenter, initData asks it to load the stored configuration,
 * and the presenter pushes values back through the set, visible and gone methods. Taps on the time
 * labels and switch changes are forwarded to the presenter, and a picked time returns through
 * setTime. Leaving by back or up hands the two switch states and four time strings to
 * saveSettingsConfig.
 */
package com.obralix.blockcallsms.setting.mvp.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseActivity;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.home.common.AdsUtils;
import com.obralix.blockcallsms.setting.base.DefAdapter;
import com.obralix.blockcallsms.setting.di.component.DaggerScheduleComponent;
import com.obralix.blockcallsms.setting.di.module.ScheduleModule;
import com.obralix.blockcallsms.setting.mvp.contract.ScheduleContract;
import com.obralix.blockcallsms.setting.mvp.presenter.SchedulePresenter;

public class ScheduleActivity extends BaseActivity<SchedulePresenter> implements CompoundButton.OnCheckedChangeListener, ScheduleContract.View {

    private static final String TAG = "ScheduleActivity";

    @BindColor(R.color.colorAccent)
    int mColorAccent;
    @BindColor(R.color.color_white)
    int mColorWhite;
    @BindColor(R.color.colorTextBlack)
    int mColorBlack;
    @BindColor(R.color.colorTextWhite)
    int mColorTextWhite;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.scroll_view_parent)
    NestedScrollView mScrollView;

    @BindView(R.id.switch_schedule_blacklist)
    Switch mBlacklist;

    @BindView(R.id.switch_schedule_whitelist)
    Switch mWhitelist;

    @BindView(R.id.rv_blacklist_schedule)
    RecyclerView mRvBlackListSchedule;

    @BindView(R.id.rv_whitelist_schedule)
    RecyclerView mRvWhiteListSchedule;

    @BindView(R.id.blacklist_parent)
    ViewGroup mBlacklistParent;

    @BindView(R.id.whitelist_parent)
    ViewGroup mWhitelistParent;

    @BindView(R.id.blacklist_group)
    ViewGroup mBlacklistGroup;

    @BindView(R.id.whitelist_group)
    ViewGroup mWhitelistGroup;

    @BindView(R.id.text_blacklist_from_2)
    TextView mTimeBlacklistFrom;
    @BindView(R.id.text_blacklist_to_2)
    TextView mTimeBlacklistTo;
    @BindView(R.id.text_whitelist_from_2)
    TextView mTimeWhitelistFrom;
    @BindView(R.id.text_whitelist_to_2)
    TextView mTimeWhitelistTo;

    @BindView(R.id.ads_container)
    FrameLayout ads_container;

    public static Intent getIntentStart(Context context) {
        return new Intent(context, ScheduleActivity.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_schedule;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity handed to ScheduleModule, then injects
        // mPresenter, which every presenter call in this class uses.
        DaggerScheduleComponent.builder()
                .appComponent(appComponent)
                .scheduleModule(new ScheduleModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbar(getString(R.string.settings_schedule).toUpperCase());

        // The listeners go on before the configuration loads. So any setChecked from the presenter
        // that changes a switch's state also reaches onCheckedChanged, and through it
        // setBlacklistChecked or setWhitelistChecked.
        mBlacklist.setOnCheckedChangeListener(this);
        mWhitelist.setOnCheckedChangeListener(this);

        mPresenter.getConfigAndUpdateViews();

        AdsUtils.inflateSmartBannerAds(this, ads_container);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routing through onBackPressed makes the up arrow save the schedule exactly as the back
        // key does.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back and up both save here, before the default back handling runs.
        saveSettingsConfig();
        super.onBackPressed();
    }

    private void saveSettingsConfig() {
        boolean blacklist = mBlacklist.isChecked();
        boolean whitelist = mWhitelist.isChecked();

        // The times are taken as the label text exactly as displayed, with no parsing here. Their
        // format is whatever the presenter wrote through the setters.
        String fromBlacklist = mTimeBlacklistFrom.getText().toString();
        String toBlacklist = mTimeBlacklistTo.getText().toString();
        String fromWhitelist = mTimeWhitelistFrom.getText().toString();
        String toWhitelist = mTimeWhitelistTo.getText().toString();

        mPresenter.saveSettingsConfig(blacklist, whitelist, fromBlacklist, toBlacklist, fromWhitelist, toWhitelist);
    }

    private void setupToolbar(String title) {
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // getSupportActionBar can return null, hence the guard. The navigation icon is set on the
        // toolbar directly and does not depend on it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void setBlacklistScheduleAdapter(DefAdapter defAdapter) {
        // The list is prepared through UiUtils before the adapter is attached.
        UiUtils.setupLinearLayoutRecyclerView(this, mRvBlackListSchedule);
        mRvBlackListSchedule.setAdapter(defAdapter);
    }

    @Override
    public void setWhitelistScheduleAdapter(DefAdapter defAdapter) {
        UiUtils.setupLinearLayoutRecyclerView(this, mRvWhiteListSchedule);
        mRvWhiteListSchedule.setAdapter(defAdapter);
    }

    @Override
    public RecyclerView.ViewHolder getHolderBlacklist(int position) {
        // Returns null when the item at that position has no bound view holder, for example when
        // it is off screen or not yet laid out.
        return mRvBlackListSchedule.findViewHolderForAdapterPosition(position);
    }

    @Override
    public RecyclerView.ViewHolder getHolderWhitelist(int position) {
        return mRvWhiteListSchedule.findViewHolderForAdapterPosition(position);
    }

    @Override
    public void showTimePicker(int hourOfDay, int minute) {
        // The final false selects the 12-hour picker. The picked hour and minute go to setTime,
        // which receives no slot index.
        new TimePickerDialog(this,
                TimePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
                (view, pickedHour, pickedMinute) -> mPresenter.setTime(pickedHour, pickedMinute),
                hourOfDay,
                minute,
                false)
                .show();
    }

    @Override
    public void visibleBlacklistView() {
        mBlacklistGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void goneBlacklistView() {
        mBlacklistGroup.setVisibility(View.GONE);
    }

    @Override
    public void visibleWhitelistView() {
        mWhitelistGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void goneWhitelistView() {
        mWhitelistGroup.setVisibility(View.GONE);
    }

    @Override
    public void setCheckedBlacklistSchedule(boolean checked) {
        mBlacklist.setChecked(checked);
    }

    @Override
    public void setCheckedWhitelistSchedule(boolean checked) {
        mWhitelist.setChecked(checked);
    }

    @Override
    public void setBlacklistScheduleFrom(String from) {
        mTimeBlacklistFrom.setText(from);
    }

    @Override
    public String getBlacklistScheduleFrom() {
        return mTimeBlacklistFrom.getText().toString();
    }

    @Override
    public void setBlacklistScheduleTo(String to) {
        mTimeBlacklistTo.setText(to);
    }

    @Override
    public String getBlacklistScheduleTo() {
        return mTimeBlacklistTo.getText().toString();
    }

    @Override
    public void setWhitelistScheduleFrom(String from) {
        mTimeWhitelistFrom.setText(from);
    }

    @Override
    public String getWhitelistScheduleFrom() {
        return mTimeWhitelistFrom.getText().toString();
    }

    @Override
    public void setWhitelistScheduleTo(String to) {
        mTimeWhitelistTo.setText(to);
    }

    @Override
    public String getWhitelistScheduleTo() {
        return mTimeWhitelistTo.getText().toString();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switches are told apart by id; any other id is ignored.
        switch (buttonView.getId()) {
            case R.id.switch_schedule_blacklist:
                mPresenter.setBlacklistChecked(isChecked);
                break;

            case R.id.switch_schedule_whitelist:
                mPresenter.setWhitelistChecked(isChecked);
                if (isChecked) {
                    // Turning the whitelist on also scrolls to the bottom. Posting defers the
                    // scroll until this callback has returned.
                    mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
                }
                break;
        }
    }

    @OnClick({R.id.text_blacklist_from_1, R.id.text_blacklist_to_1, R.id.text_whitelist_from_1, R.id.text_whitelist_to_1,
            R.id.text_blacklist_from_2, R.id.text_blacklist_to_2, R.id.text_whitelist_from_2, R.id.text_whitelist_to_2})
    public void handleClicked(View view) {
        // Each label pair (_1 and _2) maps to one slot index: 0 is blacklist from, 1 is blacklist
        // to, 2 is whitelist from and 3 is whitelist to. The text of the _2 label is always passed
        // as the current value. For example, tapping text_whitelist_to_1 sends 3 with the text of
        // mTimeWhitelistTo.
        switch (view.getId()) {
            case R.id.text_blacklist_from_1:
            case R.id.text_blacklist_from_2:
                mPresenter.showTimePicker(0, mTimeBlacklistFrom.getText().toString());
                break;

            case R.id.text_blacklist_to_1:
            case R.id.text_blacklist_to_2:
                mPresenter.showTimePicker(1, mTimeBlacklistTo.getText().toString());
                break;

            case R.id.text_whitelist_from_1:
            case R.id.text_whitelist_from_2:
                mPresenter.showTimePicker(2, mTimeWhitelistFrom.getText().toString());
                break;

            case R.id.text_whitelist_to_1:
            case R.id.text_whitelist_to_2:
                mPresenter.showTimePicker(3, mTimeWhitelistTo.getText().toString());
                break;
        }
    }
}
