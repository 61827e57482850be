/*
 * Presents a titled menu of delete, blacklist and whitelist actions with a cancel image, and
 * passes the choice to one of the three callbacks from setCallback. newInstance stores the title
 * in the arguments Bundle, and initViews copies it into the bound title view. A click is acted on
 * 150 ms later through the inherited mHandler. The matching callback runs if it is set, and then
 * the dialog dismisses. The cancel image only dismisses.
 */
package com.obralix.blockcallsms.sms.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;

public class MoreSmsDialog extends BaseDialog {
   private static final String BUNDLE_TITLE = "BUNDLE_TITLE";

   @BindView(R.id.text_title)
   TextView mTextTitle;
   private Callback mDeleteCallback;
   private Callback mBlackListCallback;
   private Callback mWhiteListCallback;

   public static MoreSmsDialog newInstance(String title) {

      Bundle args = new Bundle();
      args.putString(BUNDLE_TITLE, title);
      MoreSmsDialog dialog = new MoreSmsDialog();
      dialog.setArguments(args);

      return dialog;
   }

   @Override
   protected int initView(Bundle savedInstanceState) {
      return R.layout.dialog_more_sms;
   }

   @Override
   protected void initViews(Bundle arguments, View v) {
      String title = getArguments().getString(BUNDLE_TITLE);
      mTextTitle.setText(title);
   }

   /**
    * The callbacks are read only when the delayed click task runs, so the values set most recently
    * before that moment are the ones used.
    */
   public void setCallback(Callback deleteCallback, Callback blackListCallback, Callback whiteListCallback) {
      this.mDeleteCallback = deleteCallback;
      this.mBlackListCallback = blackListCallback;
      this.mWhiteListCallback = whiteListCallback;
   }

   @Override
   protected boolean isCanceledOnTouchOutside() {
      return true;
   }

   @Override
   protected boolean isFullScreen() {
      return false;
   }

   @OnClick({R.id.image_cancel, R.id.button_delete, R.id.button_blacklist, R.id.button_whitelist})
   protected void handleClick(View view) {
      // For example, a tap on button_blacklist posts a task. About 150 ms later that task calls
      // mBlackListCallback, if it is non-null, and then dismiss().
      mHandler.postDelayed(() ->{
         switch (view.getId()) {
            case R.id.button_delete:
               handleCallback(mDeleteCallback);
               break;
            case R.id.button_blacklist:
               handleCallback(mBlackListCallback);
               break;
            case R.id.button_whitelist:
               handleCallback(mWhiteListCallback);
               break;
         }
         this.dismiss();
      }, 150);
   }

   /**
    * Null callbacks are skipped, so any of the three actions can be left unset.
    */
   private void handleCallback(Callback callback) {
      if (callback != null) {
         callback.onCallbackListener();
      }
   }

   public interface Callback {
      void onCallbackListener();
   }
}
