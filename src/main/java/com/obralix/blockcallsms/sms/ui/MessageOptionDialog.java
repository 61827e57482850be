/*
 * Offers delete and copy actions plus a cancel image, with no title or arguments, and passes the
 * chosen action to the callback pair from setCallback. Each click is handled 150 ms later through
 * the inherited mHandler, and the dialog is then dismissed whichever view was pressed.
 */
package com.obralix.blockcallsms.sms.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;

public class MessageOptionDialog extends BaseDialog {
   private Callback mDeleteCallback;
   private Callback mCopyCallback;

   @Override
   protected int initView(Bundle savedInstanceState) {
      return R.layout.dialog_message_option;
   }

   @Override
   protected void initViews(Bundle arguments, View v) {
   }

   @Override
   protected boolean isCanceledOnTouchOutside() {
      return true;
   }

   @Override
   protected boolean isFullScreen() {
      return false;
   }

   @OnClick({R.id.image_cancel, R.id.button_delete, R.id.button_copy})
   protected void handleClick(View view) {
      // The lambda captures view, and its id is read when the delayed task runs. A tap on
      // image_cancel matches no case, so it only dismisses.
      mHandler.postDelayed(() ->{
         switch (view.getId()) {
            case R.id.button_delete:
               handleCallback(mDeleteCallback);
               break;
            case R.id.button_copy:
               handleCallback(mCopyCallback);
               break;
         }
         this.dismiss();
      }, 150);
   }

   /**
    * A null callback is ignored, so the dialog can be shown without calling setCallback.
    */
   private void handleCallback(Callback callback) {
      if (callback != null) {
         callback.onCallbackListener();
      }
   }

   public void setCallback(Callback deleteCallback, Callback copyCallback) {
      this.mDeleteCallback = deleteCallback;
      this.mCopyCallback = copyCallback;
   }

   public interface Callback {
      void onCallbackListener();
   }
}
