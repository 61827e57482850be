/*
 * Screen where the user types a number and picks how it is matched, as the whole number, as a
 * beginning or as an ending, before adding it. Whether it goes to the blacklist or the whitelist
 * comes from the presenter. setupActivityComponent fills mPresenter. initData then hands the
 * intent to the presenter, sets full-number matching, loads a banner, shows the keyboard and
 * starts tracking keyboard visibility. The check icon sends the typed text to the presenter, and
 * the AddNumberContract.View methods here, such as showDialogConfirm, are what the presenter uses
 * to drive the screen.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseActivity;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.block.di.component.DaggerAddNumberComponent;
import com.obralix.blockcallsms.block.di.module.AddNumberModule;
import com.obralix.blockcallsms.block.mvp.contract.AddNumberContract;
import com.obralix.blockcallsms.block.mvp.presenter.AddNumberPresenter;
import com.obralix.blockcallsms.home.common.AdsUtils;

public class AddContactByNumberActivity extends BaseActivity<AddNumberPresenter> implements AddNumberContract.View {
    @BindView(R.id.tv_input_number)
    EditText et_input_number;
    @BindView(R.id.rg_type_number)
    RadioGroup rg_type_number;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ads_container)
    FrameLayout ads_container;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the view, and inject fills mPresenter; mPresenter
        // stays null until this has run.
        DaggerAddNumberComponent.builder().appComponent(appComponent).addNumberModule(new AddNumberModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_number;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without an intent the method returns before any setup: no match type, no banner, no
        // focus and no keyboard listener.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The presenter receives the intent before any other call here, and setTypeNumberAdd then
        // picks full-number matching as the starting type.
        mPresenter.init(intent);

        mPresenter.setTypeNumberAdd(TypeNumberAdd.TYPE_FULL_NUMBER);
        AdsUtils.inflateSmartBannerAds(this, ads_container);
        // The field takes focus first, so the keyboard the presenter opens types into it.
        et_input_number.requestFocus();
        mPresenter.showKeyboard();
        // Detects the soft keyboard from the visible frame. For example, a 1920 px root with a
        // 1100 px visible frame gives 820 px, which is read as the keyboard being shown. A sixth
        // of the root's height is the threshold, so the status and navigation bars are not
        // mistaken for a keyboard. This listener is never removed and fires on every layout pass.
        rg_type_number.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rg_type_number.getWindowVisibleDisplayFrame(r);
            int screenHeight = rg_type_number.getRootView().getHeight();

            int keypadHeight = screenHeight - (r.bottom - r.top);

            if (keypadHeight > screenHeight / 6) {
                mPresenter.setShowKeyBoard(true);
            } else {
                mPresenter.setShowKeyBoard(false);
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.ivSelected)
    public void onClickSelected() {
        // Sends the raw text, even when empty, to the presenter; the activity does no checking of
        // its own.
        mPresenter.validateInputNumber(et_input_number.getText().toString());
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
    public void startProgress(String message) {
        showProgress(message);
    }

    @Override
    public void endProgress() {
        dismissProgress();
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showDialogConfirm() {
        // The title and the flag given to the dialog both come from isBlacklist, so they always
        // agree.
        String title = mPresenter.isBlacklist() ? getResources().getString(R.string.action_add_to_blacklist)
                : getResources().getString(R.string.action_add_to_whitelist);
        // Only the yes button acts: it adds the number and then finishes the activity. Any other
        // button id leaves the screen open.
        DialogConfirmAddContact.newInstance(mPresenter.isBlacklist(), title, null, event -> {
            if (event.getId() == R.id.btn_yes) {
                mPresenter.addNumber();
                killMyself();
            }
        }).show(getSupportFragmentManager(), "AddContactByNumberActivity");
    }

    @OnClick({R.id.rb_full_number, R.id.rb_begin_with, R.id.rb_end_with})
    public void onRadioButtonClick(View view) {
        // Every radio click asks for the keyboard again before changing the match type. An id
        // outside the three buttons changes nothing.
        mPresenter.showKeyboard();
        switch (view.getId()) {
            case R.id.rb_begin_with:
                mPresenter.setTypeNumberAdd(TypeNumberAdd.TYPE_BEGIN_WITH);
                break;
            case R.id.rb_end_with:
                mPresenter.setTypeNumberAdd(TypeNumberAdd.TYPE_END_WITH);
                break;
            case R.id.rb_full_number:
                mPresenter.setTypeNumberAdd(TypeNumberAdd.TYPE_FULL_NUMBER);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_cancel)
    public void onClear() {
        // Clears only the text; the chosen match type is kept.
        et_input_number.setText("");
        mPresenter.showKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the keyboard is hidden whenever the screen leaves the
        // foreground.
        mPresenter.hideSoftKeyboard(this);
    }
}
