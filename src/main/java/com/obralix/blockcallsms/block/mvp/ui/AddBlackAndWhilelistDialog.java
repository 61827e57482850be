/*
 * Full-screen, cancelable chooser whose four add buttons each forward one request to the
 * BlockPresenter given to newInstance: reading contacts, reading the call log, reading SMS, or
 * opening the add-number screen. Each of these waits 150 ms on mHandler, calls the presenter, then
 * dismisses the dialog. The cancel icon dismisses at once, and the presenter field is the dialog's
 * only link back to its caller.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;
import com.obralix.blockcallsms.block.mvp.presenter.BlockPresenter;

public class AddBlackAndWhilelistDialog extends BaseDialog {

    /**
     * Set only by newInstance and read by each add handler when its delayed task runs.
     */
    BlockPresenter presenter;

    /**
     * The presenter is stored in a plain field and is not kept in the arguments Bundle, so a
     * dialog the system recreates has a null presenter; it closes.
     */
    public static AddBlackAndWhilelistDialog newInstance(BlockPresenter presenter) {
        AddBlackAndWhilelistDialog dialog = new AddBlackAndWhilelistDialog();

        dialog.presenter = presenter;

        return dialog;
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int initView(Bundle bundle) {
        // Layout holding the cancel icon and the four add buttons that the view binding class
        // wires up by id.
        return R.layout.dialog_add_black_while_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View view) {
        if (presenter == null) {
            // Closed once it is shown: a dialog cannot be dismissed while its view is made.
            mHandler.post(this::dismiss);
        }
    }

    @OnClick(R.id.ivCancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.btnAddContact)
    public void onClickAddContact() {
        // The presenter call and the dismiss run together 150 ms after the click, presenter first,
        // so the request is issued while the dialog is still showing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.requestPermisionReadContact("contact_device");
                dismiss();
            }
        }, 150);

    }

    @OnClick(R.id.btnAddCallHistory)
    public void onClickAddCallHistory() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same delayed pattern as the contact button, with the call-log request and its
                // own tag string.
                presenter.requestPermisionReadCallLog("contact_call_log");
                dismiss();
            }
        }, 150);


    }

    @OnClick(R.id.btnAddMessageHistory)
    public void onClickAddMessageHistory() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each button passes a different tag string, so the presenter can tell which
                // source the request came from.
                presenter.requestPermissionReadSMS("contact_sms_history");
                dismiss();
            }
        }, 150);

    }

    @OnClick(R.id.btnAddNumber)
    public void onClickAddNumber() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.showAddNumberActivity();
                dismiss();
            }
        }, 150);

    }
}
