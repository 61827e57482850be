/*
 * Screen where the user picks contacts or call-log entries to add to a blacklist or whitelist. It
 * is the view half of ContactContract, and ContactPresenter holds the logic.
 * setupActivityComponent builds the Dagger component that fills mPresenter. initData passes the
 * launching intent and the search view to the presenter. The adapter methods load either an
 * AdapterContact or an AdapterCallLog into the one shared list and forward check-all and per-row
 * checks to the presenter. The presenter answers through updateTextNumberSelected and
 * setStateCheckAll. Tapping ivSelected asks the presenter to check the selection, and its reply in
 * contactIsExistInBlaclOrWhiteList decides whether to save at once or confirm first.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseActivity;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.base.widget.EmptyView;
import com.obralix.blockcallsms.base.widget.IndexFastScrollRecyclerView;
import com.obralix.blockcallsms.base.widget.MaterialSearchView;
import com.obralix.blockcallsms.block.di.component.DaggerContractComponent;
import com.obralix.blockcallsms.block.di.module.ContactModule;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterCallLog;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterContact;
import com.obralix.blockcallsms.block.mvp.contract.ContactContract;
import com.obralix.blockcallsms.block.mvp.presenter.ContactPresenter;
import com.obralix.blockcallsms.home.common.AdsUtils;

public class ContactActivity extends BaseActivity<ContactPresenter> implements ContactContract.View {
    @BindView(R.id.rlContacts)
    IndexFastScrollRecyclerView rlContacts;
    @BindView(R.id.checkAll)
    CheckBox cbAll;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNumberSelected)
    TextView tvNumberSelected;
    @BindView(R.id.search)
    MaterialSearchView etSearch;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.ivSelected)
    ImageView ivSelected;
    @BindView(R.id.ll_checkall)
    LinearLayout ll_checkall;
    @BindView(R.id.ads_container)
    FrameLayout ads_container;

    /**
     * Tied to this activity when the component is set up, and handed to the presenter through
     * getRxPermission.
     */
    private RxPermissions rxPermissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        rxPermissions = new RxPermissions(this);
        // ContactModule receives this activity, so the presenter it provides talks back through
        // the ContactContract.View methods below.
        DaggerContractComponent
                .builder()
                .appComponent(appComponent)
                .contactModule(new ContactModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_contact;
    }

    @Override
    public void initData(Bundle bundle) {
        // The banner is requested before the intent check, so it is still shown when initData
        // returns early.
        AdsUtils.inflateSmartBannerAds(this, ads_container);
        Intent intent = getIntent();
        // Without an intent the presenter is never initialised and the selected counter is never
        // set.
        if (intent == null) {
            return;
        }
        mPresenter.init(intent, etSearch);
        // The counter starts at zero, so it reads "0" followed by the selected string.
        updateTextNumberSelected(0);
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(this, message);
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
    public void setAdapterContact(AdapterContact adapter) {
        UiUtils.setupLinearLayoutRecyclerView(this, rlContacts);
        rlContacts.setAdapter(adapter);
        rlContacts.setEmptyView(emptyView, ivSelected, ll_checkall);
        // Each adapter method replaces the check-all click listener, so check-all acts only on the
        // adapter set last.
        cbAll.setOnClickListener(view -> mPresenter.handlerCheckAll(adapter));
        adapter.setOnListCheckedChange(data -> mPresenter.handlerSelectedContact(data, adapter));
    }

    @Override
    public void setAdapterCallLog(AdapterCallLog adapterCallLog) {
        // Only the call-log list hides the fast-scroll index; setAdapterContact leaves it as it
        // was.
        rlContacts.showFastScrollView(false);
        UiUtils.setupLinearLayoutRecyclerView(this, rlContacts);
        rlContacts.setAdapter(adapterCallLog);
        rlContacts.setEmptyView(emptyView, ivSelected, ll_checkall);
        cbAll.setOnClickListener(view -> mPresenter.handlerCheckAll(adapterCallLog));
        adapterCallLog.setOnListCheckedChange(data -> mPresenter.handlerSelectedContact(data, adapterCallLog));
    }

    @Override
    public void contactIsExistInBlaclOrWhiteList(boolean exist) {
        // When none of the chosen contacts is already on a list, the selection is saved and the
        // screen closes with no prompt.
        if (!exist) {
            mPresenter.saveListContact();
            killMyself();
        } else {
            String title = mPresenter.isBlacklist() ? getResources().getString(R.string.action_add_to_blacklist) : getResources().getString(R.string.action_add_to_whitelist);
            // No message is passed, so the dialog builds its own text from its list flag. Both
            // buttons close this screen, but only yes saves. Cancelling with back or an outside
            // touch calls no listener, so the screen stays open.
            DialogConfirmAddContact
                    .newInstance(mPresenter.isBlacklist(), title, null, view -> {
                        if (view.getId() == R.id.btn_yes) {
                            mPresenter.saveListContact();
                        }
                        killMyself();
                    })
                    .show(getSupportFragmentManager(), "ContactActivity");
        }
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }

    @Override
    public void startProgress() {
        showProgress();
    }

    @Override
    public void endProgress() {
        dismissProgress();
    }

    @OnClick(R.id.ivBack)
    public void onClickBack() {
        killMyself();
    }

    @OnClick(R.id.ivSelected)
    public void saveList() {
        // The presenter checks the selection and replies through contactIsExistInBlaclOrWhiteList.
        mPresenter.checkListContactSelected();
    }

    @Override
    public void updateTextNumberSelected(int counter) {
        String selected = getResources().getString(R.string.selected);
        // For example, a counter of 3 gives "3 " followed by the selected string.
        tvNumberSelected.setText(counter + " " + selected);
    }

    @Override
    public void setStateCheckAll(boolean isCheckAll) {
        // The checked-change listener is removed so that this programmatic change notifies no
        // listener. The check-all click listener is not triggered, because setChecked does not
        // raise click events.
        cbAll.setOnCheckedChangeListener(null);
        cbAll.setChecked(isCheckAll);
    }

    @Override
    public void setEmptyView(boolean isEmpty, String text) {
        // The text is only updated when the empty view is shown, and hiding it leaves the old text
        // in place.
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(text);
        } else emptyView.setVisibility(View.GONE);
    }

    @Override
    public void disableView(boolean disable) {
        // Disabling hides the save button and the check-all row together.
        ivSelected.setVisibility(disable ? View.GONE : View.VISIBLE);
        ll_checkall.setVisibility(disable ? View.GONE : View.VISIBLE);
    }
}
