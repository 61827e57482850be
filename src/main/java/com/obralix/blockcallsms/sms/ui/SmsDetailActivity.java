/*
 * Shows one SMS conversation with a reply box, and hands every user action to an injected
 * presenter that calls back through the view methods below. setupActivityComponent creates the
 * permission helper and injects the presenter. initData then registers the presenter's listener
 * and hands it the launch intent, and onDestroy releases both before the activity is torn down.
 * The message list uses a reverse layout, so position 0 is the newest message at the bottom, and
 * scrolling up past the loaded items asks the presenter for older pages. Untagged Long events from
 * the event bus are forwarded to the presenter as message timestamps.
 */
package com.obralix.blockcallsms.sms.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseActivity;
import com.obralix.blockcallsms.base.BaseDialog;
import com.obralix.blockcallsms.base.adapter.EndlessRecyclerViewScrollListener;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.sms.adapter.SmsDetailAdapter;
import com.obralix.blockcallsms.sms.di.DaggerSmsDetailComponent;
import com.obralix.blockcallsms.sms.di.SmsDetailModule;
import com.obralix.blockcallsms.sms.mvp.contract.SmsDetailContract;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsDetailPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SmsDetailActivity extends BaseActivity<SmsDetailPresenter>
    implements SmsDetailContract.View, View.OnClickListener {

  @BindView(R.id.rv_message)
  RecyclerView mRvMessage;

  @BindView(R.id.text_title)
  TextView mTitle;

  @BindView(R.id.edt_input)
  EditText mInput;

  @BindView(R.id.image_back)
  View imgBack;

  @BindView(R.id.image_send)
  View imgSend;

  @BindView(R.id.image_call)
  View imgCall;

  @BindView(R.id.image_more)
  View imgMore;

  /**
   * Keys under which getStartIntent stores the address and contact name.
   */
  public static final String EXTRA_ADDRESS = "EXTRA_ADDRESS";
  public static final String EXTRA_CONTACT_NAME = "EXTRA_CONTACT_NAME";

  private RxPermissions mRxPermissions;

  /**
   * The body is stored under the literal key "extra_message_body", so anything reading it must use
   * that exact string.
   */
  public static Intent getStartIntent(Context context, String address, String contactName, String body) {
    Intent intent = new Intent(context, SmsDetailActivity.class);
    intent.putExtra(EXTRA_ADDRESS, address);
    intent.putExtra(EXTRA_CONTACT_NAME, contactName);
    intent.putExtra("extra_message_body", body);
    return intent;
  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void launchActivity(Intent intent) {
    startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // The permission helper is created before injection, so it already exists when the presenter
    // is built and can ask the view for it.
    mRxPermissions = new RxPermissions(this);
    DaggerSmsDetailComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .smsDetailModule(new SmsDetailModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_sms_detail;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    vv = false;
    mRvMessage.addOnLayoutChangeListener(
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
          // keep the newest message visible when the keyboard shrinks the list
          if (bottom < oldBottom) {
            // Posting defers the scroll until the current layout pass is done. For example, a
            // keyboard that moves the bottom from 1800 to 1100 triggers a scroll, while closing it
            // (1100 back to 1800) does nothing.
            mRvMessage.post(() -> mRvMessage.smoothScrollToPosition(0));
          }
        });
    // The presenter receives this activity here, and onDestroy passes the same activity to
    // unregisterBroadcast, so the two calls stay paired.
    mPresenter.registerSendSmsListener(this);
    // The launch intent goes to the presenter only after its listener is registered.
    mPresenter.getIntent(getIntent());
    imgBack.setOnClickListener(this);
    imgCall.setOnClickListener(this);
    imgMore.setOnClickListener(this);
    imgSend.setOnClickListener(this);
  }

  @Override
  public void onBackPressed() {
    // The activity's default back handling runs first, and only then is the presenter told.
    super.onBackPressed();
    mPresenter.setOnBackPressed();
  }

  @Override
  protected void onDestroy() {
    // Presenter cleanup and unregistering both happen before super.onDestroy runs.
    mPresenter.setOnDestroy();
    mPresenter.unregisterBroadcast(this);
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.image_back:
        onBackPressed();
        break;
      case R.id.image_call:
        mPresenter.makeCall();
        break;
      case R.id.image_more:
        mPresenter.showMore();
        break;
      case R.id.image_send:
        // The raw text is passed as is, even when empty; emptying the box afterwards is done
        // through clearInput.
        String message = mInput.getText().toString();
        mPresenter.sendMessage(message);
        break;
    }
  }

  /**
   * Runs on the main thread for any Long posted to the event bus with the default tag; the Long is
   * treated as a message timestamp.
   */
  @Subscriber(mode = ThreadMode.MAIN)
  public void onMessageReceive(Long timestamp) {
    mPresenter.setOnNewMessage(timestamp);
  }

  @Override
  public void setupScreen(String title, String input) {
    mTitle.setText(title);
    mInput.setText(input);
  }

  @Override
  public void setAdapter(SmsDetailAdapter adapter) {
    // Must run before the cast below, which reads whatever layout manager this call leaves on the
    // list.
    UiUtils.setupReverseLayoutRecyclerView(this, mRvMessage);
    EndlessRecyclerViewScrollListener scrollListener =
        new EndlessRecyclerViewScrollListener((LinearLayoutManager) mRvMessage.getLayoutManager()) {
          @Override
          public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            mPresenter.setOnLoadMore(page);
          }
        };
    // Page 0 is the initial load, so the first onLoadMore asks the presenter for page 1.
    scrollListener.setStartingPageIndex(0);
    mRvMessage.addOnScrollListener(scrollListener);
    mRvMessage.setAdapter(adapter);
    // With a reverse layout index 0 is the newest message, at the bottom.
    mRvMessage.smoothScrollToPosition(0);
  }

  @Override
  public RxPermissions getRxPermissions() {
    return this.mRxPermissions;
  }

  @Override
  public void clearInput() {
    // Setting null empties the reply box.
    mInput.setText(null);
  }

  @Override
  public void scrollToBottom(int position) {
    // Jumps without animation; with the reverse layout, position 0 shows the newest message.
    mRvMessage.scrollToPosition(position);
  }

  @Override
  public void smoothScrollToBottom(int position) {
    // Animated version of scrollToBottom, with the same meaning for the position.
    mRvMessage.smoothScrollToPosition(position);
  }

  @Override
  public void showDialog(BaseDialog baseDialog) {
    // Shown through this activity's fragment manager under the tag "dialog".
    baseDialog.show(getSupportFragmentManager(), "dialog");
  }

  @Override
  public void showLoading() {
    showProgress();
  }

  @Override
  public void hideLoading() {
    dismissProgress();
  }

  @Override
  public void startLoadMore() {

  }

  @Override
  public void endLoadMore() {

  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    // Back handling runs first, and the superclass result is still returned.
    return super.onSupportNavigateUp();
  }

}
