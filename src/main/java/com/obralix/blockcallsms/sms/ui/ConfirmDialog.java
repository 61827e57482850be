/*
 * Shows a title and a message with continue and cancel buttons, and reports the choice to the
 * allow or denied callback given to setCallback. newInstance puts both strings in the arguments
 * Bundle, and initViews copies them into the bound TextViews once the layout from initView is in
 * place. A button click runs its callback, sets mSelected and dismisses. If the dialog is
 * destroyed without a button press, for example after a touch outside, onDestroy runs the denied
 * callback instead.
 */
package com.obralix.blockcallsms.sms.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {
   private static final String BUNDLE_MESSAGE = "bundle_message";
   private static final String BUNDLE_TITLE = "bundle_title";

   @BindView(R.id.text_title)
   TextView mTitle;
   @BindView(R.id.text_message)
   TextView mMessage;

   /**
    * Set by either button, so that onDestroy does not run the denied callback a second time after
    * a button has already answered.
    */
   private boolean mSelected = false;
   private Callback mAllowCallback;
   private Callback mDeniedCallback;

   public static ConfirmDialog newInstance(String title, String message) {

      Bundle args = new Bundle();
      args.putString(BUNDLE_TITLE, title);
      args.putString(BUNDLE_MESSAGE, message);
      ConfirmDialog dialog = new ConfirmDialog();
      dialog.setArguments(args);

      return dialog;
   }

   @Override
   protected int initView(Bundle savedInstanceState) {
      return R.layout.dialog_confirm;
   }

   @Override
   protected void initViews(Bundle arguments, View v) {
      // Reads getArguments() rather than the arguments parameter. A null title or message, as in
      // newInstance(null, "x"), just leaves that TextView empty.
      String title = getArguments().getString(BUNDLE_TITLE);
      String message = getArguments().getString(BUNDLE_MESSAGE);
      mTitle.setText(title);
      mMessage.setText(message);
   }

   @Override
   public void onDestroy() {
      if (!mSelected) {
         handleCallback(mDeniedCallback);
      }
      super.onDestroy();
   }

   @Override
   protected boolean isCanceledOnTouchOutside() {
      return true;
   }

   @Override
   protected boolean isFullScreen() {
      return false;
   }

   @OnClick({R.id.button_continue, R.id.button_cancel})
   protected void handleClick(View view) {
      switch (view.getId()) {
         case R.id.button_continue:
            handleCallback(mAllowCallback);
            // mSelected is set after the callback but before dismiss(), so it is already true when
            // onDestroy checks it.
            mSelected = true;
            dismiss();
            break;
         case R.id.button_cancel:
            handleCallback(mDeniedCallback);
            mSelected = true;
            dismiss();
            break;
      }
   }

   /**
    * Null callbacks are skipped, so setCallback can be omitted or given null for either side
    * without a crash.
    */
   private void handleCallback(Callback callback) {
      if (callback != null) {
         callback.onCallbackListener();
      }
   }

   public void setCallback(Callback allowCallback, Callback deniedCallback) {
      this.mAllowCallback = allowCallback;
      this.mDeniedCallback = deniedCallback;
   }

   public interface Callback {
      void onCallbackListener();
   }
}
