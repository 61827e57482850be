/*
 * Shows a dialog with two check boxes for turning call and SMS blocking on or off, seeded from the
 * fragment arguments written by newInstance. Once initViews has seeded the boxes, any change to
 * either box is reported to the registered listener with both current states. A change can come
 * from tapping the box itself or its action row. Detaching the dialog also notifies the listener.
 * Changes go unreported until setOnDialogInteractionListener has supplied a listener.
 */
package com.obralix.blockcallsms.setting.mvp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;

public class EnableBlockingDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener {

    /**
     * Callback for the host; onEnableChange always receives both flags, never only the one that
     * changed.
     */
    public interface OnDialogInteractionListener {
        void onEnableChange(boolean enabledCall, boolean enabledSms);

        void onDetachDialog();
    }

    private static final String BUNDLE_ENABLE_CALL = "BUNDLE_ENABLE_CALL";
    private static final String BUNDLE_ENABLE_SMS = "BUNDLE_ENABLE_SMS";

    private OnDialogInteractionListener mListener;

    @BindView(R.id.ckb_call)
    protected CheckBox mCall;
    @BindView(R.id.ckb_sms)
    protected CheckBox mSMS;

    /**
     * The flags go into the arguments bundle rather than fields, so they are still there when the
     * fragment is recreated from its arguments.
     */
    public static EnableBlockingDialog newInstance(boolean enableCall, boolean enableSMS) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_ENABLE_CALL, enableCall);
        bundle.putBoolean(BUNDLE_ENABLE_SMS, enableSMS);

        EnableBlockingDialog dialog = new EnableBlockingDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog().getWindow() != null) {
            // Dialog takes 80% of the activity's width
            int width = getActivity().getWindow().getDecorView().getWidth() * 8 / 10;
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onDetachDialog();
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View rootView) {
        // A missing key reads as false.
        boolean enableCall = getArguments().getBoolean(BUNDLE_ENABLE_CALL);
        boolean enableSMS = getArguments().getBoolean(BUNDLE_ENABLE_SMS);

        // The boxes are seeded before the listeners are attached, so this initial state is not
        // echoed back through onEnableChange.
        mCall.setChecked(enableCall);
        mSMS.setChecked(enableSMS);

        mCall.setOnCheckedChangeListener(this);
        mSMS.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        onCheckBoxChange();
    }

    @OnClick({R.id.image_cancel, R.id.action_call, R.id.action_sms})
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.image_cancel:
                dismiss();
                break;

            case R.id.action_call:
                // performClick toggles the box, which fires onCheckedChanged and so the listener,
                // just as a direct tap on the box would.
                mCall.performClick();
                break;

            case R.id.action_sms:
                mSMS.performClick();
                break;
        }
    }

    private void onCheckBoxChange() {
        if (mListener != null) {
            mListener.onEnableChange(mCall.isChecked(), mSMS.isChecked());
        }
    }

    private void onDetachDialog() {
        if (mListener != null) {
            mListener.onDetachDialog();
        }
    }

    /**
     * The listener lives only in this field, not in the arguments, so a recreated dialog has none
     * until this is called again.
     */
    public void setOnDialogInteractionListener(OnDialogInteractionListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int initView(Bundle bundle) {
        return R.layout.dialog_enable_blocking;
    }
}
