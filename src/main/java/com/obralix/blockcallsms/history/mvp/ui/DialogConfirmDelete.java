/*
 * Shows a two-button confirm dialog with a title and message supplied by the caller, and when
 * delete is pressed it runs one listener before closing. Callers build it with newInstance, show
 * it, then set the listener; that order works because the listener is read only when a button's
 * delayed action runs. A title other than the title_sms_delete string changes the delete button's
 * label to msg_yes.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;

public class DialogConfirmDelete extends BaseDialog {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.btn_delete)
    Button btn_delete;

    private String title;
    private String message;
    /**
     * Optional; if it is null, pressing delete just closes the dialog.
     */
    private View.OnClickListener onClickListener;

    /**
     * Title and message are kept in plain fields set here; a dialog the system rebuilds without
     * them closes.
     */
    public static DialogConfirmDelete newInstance(String title, String message) {
        DialogConfirmDelete confirmDelete = new DialogConfirmDelete();
        confirmDelete.title = title;
        confirmDelete.message = message;
        return confirmDelete;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View view) {
        if (title == null) {
            // Closed once it is shown: a dialog cannot be dismissed while its view is made.
            mHandler.post(this::dismiss);
            return;
        }
        tv_message.setText(message);
        tvTitle.setText(title);
        // Example: both history tabs pass title_sms_delete, so the label from
        // dialog_confirm_delete stays; any other title shows msg_yes.
        if (!title.equals(getContext().getResources().getString(R.string.title_sms_delete))) {
            btn_delete.setText(getContext().getResources().getString(R.string.msg_yes));
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.dialog_confirm_delete;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_delete})
    public void onClickDelete(View view) {
        // Both buttons act after a 150 ms delay on this thread's Looper; only delete runs the
        // listener, and both then dismiss.
        new Handler().postDelayed(() -> {
            if (view.getId() == R.id.btn_delete) {
                if (onClickListener != null)
                    onClickListener.onClick(view);
            }
            dismiss();
        }, 150);
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel() {

    }
}
