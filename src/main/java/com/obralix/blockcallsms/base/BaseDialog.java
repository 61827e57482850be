package com.obralix.blockcallsms.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs. The subclass names its layout (initView); the base inflates it,
 * binds it with ButterKnife and hands it to initViews. Whether the dialog can be cancelled, by
 * back or by a touch outside, and whether it spans the screen's width, come from the hooks below.
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Main-thread handler for delayed work, such as dismissing a moment after a click.
     */
    protected Handler mHandler;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so posted work always runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        // Set before the dialog exists; DialogFragment applies the stored value when it builds the
        // dialog.
        setCancelable(isDialogCancelable());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The platform requires window features to be requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment puts the view into the dialog itself.
        View view = inflater.inflate(initView(savedInstanceState), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initViews(savedInstanceState, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is shown embedded rather than as a dialog.
        if (dialog == null) {
            return;
        }
        // Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable, so it is only
        // applied to a cancelable dialog.
        dialog.setCanceledOnTouchOutside(isDialogCancelable() && isCanceledOnTouchOutside());
        Window window = dialog.getWindow();
        // Applied after super.onStart has shown the dialog, so the window already exists. The
        // height stays wrap-content.
        if (isFullScreen() && window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is what ButterKnife returns for nothing bound, and it is skipped.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
    }

    /**
     * Returns the dialog's layout.
     */
    protected abstract int initView(Bundle savedInstanceState);

    /**
     * Fills the content once the layout is inflated and bound.
     */
    protected void initViews(Bundle savedInstanceState, View rootView) {
    }

    /**
     * Whether back (and, with isCanceledOnTouchOutside, a touch outside) closes the dialog.
     */
    protected boolean isDialogCancelable() {
        return true;
    }

    /**
     * This has effect only while isDialogCancelable returns true.
     */
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Whether the dialog's window spans the screen's width.
     */
    protected boolean isFullScreen() {
        return false;
    }
}
