/*
 * Action dialog for one BlockEntity, titled with its name and phone, offering remove, call,
 * message and close buttons. Like the confirm dialog, it receives its entry, list position,
 * presenter and a call flag through newInstance fields instead of arguments. Every button runs
 * after a short delay, hands its action to BlackAndWhiteListPresenter and then closes the dialog.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockEntity;
import com.obralix.blockcallsms.block.mvp.presenter.BlackAndWhiteListPresenter;

public class DialogMoreBlock extends BaseDialog {

    @BindView(R.id.text_title)
    TextView mTextTitle;
    /**
     * The dialog keeps no result of its own; each action goes through this presenter reference.
     */
    private BlackAndWhiteListPresenter mPresenter;
    private BlockEntity blockEntity;
    /**
     * Passed unchanged to deleteContact together with the entry.
     */
    private int position;
    private boolean isCall;


    public static DialogMoreBlock newInstance(BlockEntity blockEntity, int position, BlackAndWhiteListPresenter mPresenter, boolean isCall) {

        DialogMoreBlock fragment = new DialogMoreBlock();
        fragment.mPresenter = mPresenter;
        fragment.blockEntity = blockEntity;
        fragment.position = position;
        fragment.isCall = isCall;
        return fragment;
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
        return R.layout.dialog_more_block;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View rootView) {
        // Rebuilt by the system without the fields newInstance sets: it closes once it is shown,
        // since a dialog cannot be dismissed while its view is made.
        if (blockEntity == null) {
            mHandler.post(this::dismiss);
            return;
        }
        // An empty name is dropped; otherwise it gets a trailing space. Name "Ann" with phone
        // "123" shows "Ann 123"; no name shows "123".
        String name = TextUtils.isEmpty(blockEntity.getName()) ? "" : blockEntity.getName() + " ";
        mTextTitle.setText(name + blockEntity.getPhone());
    }

    @OnClick({R.id.btn_remove, R.id.btn_call, R.id.image_cancel, R.id.btn_message})
    public void onClick(View view){
        // The action runs 150 ms after the click, on a new Handler for the clicking thread's
        // looper. The view captured in the lambda decides the branch.
        new Handler().postDelayed(() -> {
            switch (view.getId()) {
                case R.id.btn_remove:
                    // Removal passes the stored entry and position straight to the presenter.
                    mPresenter.deleteContact(blockEntity, position, true);
                    break;
                case R.id.btn_call:
                    mPresenter.requestPermissionCall(blockEntity);
                    break;
                case R.id.btn_message:
                    mPresenter.sendSms(blockEntity);
                    break;
                case R.id.image_cancel:
                    dismiss();
                    break;
            }
            // Each listed id reaches this dismiss, so the dialog closes after any action.
            dismiss();
        }, 150L);

    }
}
