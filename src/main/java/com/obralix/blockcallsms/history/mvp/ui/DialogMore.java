/*
 * Shows a cancelable action menu for one history entry, titled with the entry's name and phone.
 * Each button press waits 150 ms and passes the entry to the matching CallSmsPresenter call:
 * whitelist, call, message, or delete with its position and flag. The menu then closes.
 * newInstance must fill the fields before the dialog is shown.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.history.mvp.presenter.CallSmsPresenter;

public class DialogMore extends BaseDialog {
    @BindView(R.id.text_title)
    TextView mTextTitle;

    /**
     * Set only by newInstance; this presenter receives every action chosen in the menu.
     */
    private CallSmsPresenter mPresenter;
    private History history;
    private int position;
    private boolean isCall;

    /**
     * The presenter, entry, position and flag are held in plain fields, not in the arguments
     * Bundle, so they exist only on the instance built here; one the system rebuilds closes.
     */
    public static DialogMore newInstance(History history, int pos, CallSmsPresenter presenter, boolean isCall) {
        DialogMore dialogMore = new DialogMore();
        dialogMore.mPresenter = presenter;
        dialogMore.history = history;
        dialogMore.position = pos;
        dialogMore.isCall = isCall;
        return dialogMore;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.dialog_more;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View layoutView) {
        if (history == null) {
            // Closed once it is shown: a dialog cannot be dismissed while its view is made.
            mHandler.post(this::dismiss);
            return;
        }
        // Example: name "Home" with display phone "555" gives "Home 555"; an empty or null name
        // gives just "555", with no leading space.
        String name = TextUtils.isEmpty(history.getName()) ? "" : history.getName() + " ";
        mTextTitle.setText(name + history.getDisplayPhone());
    }

    @OnClick({R.id.image_cancel, R.id.btn_delete, R.id.btn_call, R.id.btn_message, R.id.btn_add_whitelist})
    public void onClick(View view) {
        //Delay 150ms before handling the click
        new Handler().postDelayed(() -> {
            switch (view.getId()) {
                case R.id.btn_add_whitelist:
                    mPresenter.addToWhitelist(history);
                    break;

                case R.id.btn_call:
                    mPresenter.requestPermissionCall(history);
                    break;

                case R.id.btn_message:
                    mPresenter.sendSms(history);
                    break;

                case R.id.image_cancel:
                    dismiss();
                    break;
                case R.id.btn_delete:
                    mPresenter.deleteHistory(history, position, isCall, true);
                    break;
            }
            // This runs after every branch, so each action also closes the menu.
            dismiss();
        }, 150);
    }
}
