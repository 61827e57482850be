/*
 * Lists SMS conversations and switches between a blocked state, a normal list and a delete mode,
 * leaving every decision to the injected presenter. Clicks on the block button, the floating
 * button and the delete bar's two actions arrive in handleClick, and item taps and long presses
 * arrive as adapter callbacks. Event-bus messages tagged "fragment_message" are dispatched by
 * their what code. The block button and an incoming event open the same confirm dialog, each with
 * its own request code. The result later returns through the matching event, with the result in
 * arg1. New-message and error-state events both pass a timestamp to the presenter.
 */
package com.obralix.blockcallsms.sms.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseFragment;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.base.adapter.EndlessRecyclerViewScrollListener;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.history.mvp.ui.DialogConfirmDelete;
import com.obralix.blockcallsms.home.common.AdsUtils;
import com.obralix.blockcallsms.sms.common.SmsConstants;
import com.obralix.blockcallsms.sms.di.DaggerSmsComponent;
import com.obralix.blockcallsms.sms.di.SmsModule;
import com.obralix.blockcallsms.sms.mvp.contract.SmsContract;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageStateForm;
import com.obralix.blockcallsms.sms.mvp.presenter.SmsPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

public class SmsFragment extends BaseFragment<SmsPresenter>
    implements SmsContract.View, DefaultAdapter.OnRecyclerViewItemClickListener<MessageForm>,
    DefaultAdapter.OnRecyclerViewItemLongClickListener<MessageForm> {

  @BindView(R.id.rv_sms)
  RecyclerView mRvSms;

  @BindView(R.id.fab_new_message)
  FloatingActionButton mFabNewMessage;

  @BindView(R.id.text_block_sms)
  TextView mTextBlockSms;

  @BindView(R.id.button_block_sms)
  Button mButtonBlockSms;

  @BindView(R.id.layout_empty)
  LinearLayout mLayoutEmpty;

  @BindView(R.id.loading)
  ProgressBar mLoading;

  @BindView(R.id.layout_ads)
  FrameLayout mLayoutAds;

  /**
   * Shown in place of the floating button while items are being chosen for deletion; see
   * showDeleteBar.
   */
  @BindView(R.id.delete_bar)
  FrameLayout mDeleteBar;

  /**
   * Created from the host activity in setupFragmentComponent, before the presenter is injected.
   */
  private RxPermissions mRxPermissions;

  public static SmsFragment newInstance(String title) {
    SmsFragment smsFragment = new SmsFragment();
    Bundle bundle = new Bundle();
    // The title is stored under "fragment_title", which is the key readers of the arguments must use.
    bundle.putString("fragment_title", title);
    smsFragment.setArguments(bundle);
    return smsFragment;
  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // This can be called before injection; such early calls are dropped, so the presenter only
    // hears about visibility once it exists.
    super.setUserVisibleHint(isVisibleToUser);
    if (mPresenter != null) {
      mPresenter.setUserVisibleHint(isVisibleToUser);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The presenter is told on every resume, not only the first one.
    mPresenter.setOnResume();
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    // Built from the activity rather than the fragment, so permission requests go through the host
    // activity.
    mRxPermissions = new RxPermissions(getActivity());
    DaggerSmsComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .smsModule(new SmsModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sms, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mPresenter.setupScreen();
  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void launchActivity(Intent intent) {
    startActivity(intent);
  }

  @Override
  public void killMyself() {

  }

  @Override
  public void setAdapter(DefaultAdapter<MessageForm> adapter) {
    // Must run before the cast below, which needs the layout manager this call sets on the list.
    UiUtils.setupLinearLayoutRecyclerView(getContext(), mRvSms);
    EndlessRecyclerViewScrollListener scrollListener =
        new EndlessRecyclerViewScrollListener((LinearLayoutManager) mRvSms.getLayoutManager()) {
          @Override
          public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
          }
        };
    scrollListener.setStartingPageIndex(1);
    mRvSms.addOnScrollListener(scrollListener);
    // The fragment itself receives item taps and long presses and passes the position and item on
    // to the presenter.
    adapter.setOnItemClickListener(this);
    adapter.setOnItemLongClickListener(this);
    mRvSms.setAdapter(adapter);
  }

  @Override
  public void setVisibilityNoDataView(boolean showAds, int visibility) {
    mLayoutEmpty.setVisibility(visibility);
    // Ads are inflated only when the empty view is being shown and the presenter allows ads. For
    // example, showAds true with GONE hides the empty view and inflates nothing.
    if (showAds && visibility == View.VISIBLE) {
      AdsUtils.inflateLargeNativeAds(getContext(), mLayoutAds);
    }
  }

  @Override
  public void setVisibilityLoadingView(int visibility) {
    mLoading.setVisibility(visibility);
  }

  @Override
  public void setButtonBlockClickable(boolean clickable) {
    // Only clickability changes; the button's visibility is left alone.
    mButtonBlockSms.setClickable(clickable);
  }

  @Override
  public RxPermissions getRxPermissions() {
    return this.mRxPermissions;
  }

  @Override
  public void disableBlockSms() {
    // Blocked state: the explanation and button are shown and clickable, and the list and floating
    // button are hidden. enableBlockSms reverses this but leaves the button's clickability
    // untouched.
    mButtonBlockSms.setVisibility(View.VISIBLE);
    mButtonBlockSms.setClickable(true);
    mTextBlockSms.setVisibility(View.VISIBLE);
    mTextBlockSms.setText(R.string.msg_block_sms);
    mRvSms.setVisibility(View.GONE);
    mFabNewMessage.setVisibility(View.GONE);
  }

  @Override
  public void enableBlockSms() {
    mRvSms.setVisibility(View.VISIBLE);
    mFabNewMessage.setVisibility(View.VISIBLE);
    mButtonBlockSms.setVisibility(View.GONE);
    mTextBlockSms.setVisibility(View.GONE);
  }

  @Override
  public void launcherActivity(Intent intent) {
    startActivity(intent);
  }

  @Override
  public void showDeleteDialog(MessageForm messageForm) {
    DialogConfirmDelete dialogConfirmDelete = DialogConfirmDelete
        .newInstance(getString(R.string.title_sms_delete), getString(R.string.msg_sms_delete));
    dialogConfirmDelete
        .show(getChildFragmentManager(), "delete dialog");
    // The listener captures only the item's address, and that address is what the presenter
    // receives on confirm.
    dialogConfirmDelete.setOnClickListener(v -> {
      mPresenter.handleDeleteItem(messageForm.getAddress());
    });
  }

  @Override
  public void scrollToTop() {
    mRvSms.smoothScrollToPosition(0);
  }

  @Override
  public void showDeleteBar(boolean show) {
    // After this call the delete bar and the floating button are never visible at the same time.
    if (show) {
      mDeleteBar.setVisibility(View.VISIBLE);
      mFabNewMessage.setVisibility(View.GONE);
    } else {
      mDeleteBar.setVisibility(View.GONE);
      mFabNewMessage.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({
      R.id.button_block_sms, R.id.fab_new_message, R.id.action_cancel,
      R.id.action_delete,
  })
  protected void handleClick(View view) {
    switch (view.getId()) {
      case R.id.button_block_sms:
        // The block button uses REQUEST_CHANGE_SMS_DEFAULT, and its result comes back through the
        // CHANGE_SMS_DEFAULT event.
        showDialogConfirmChangeSmsDefault(SmsPresenter.REQUEST_CHANGE_SMS_DEFAULT);
        break;
      case R.id.fab_new_message:
        mPresenter.handleFabClick(getContext());
        break;
      case R.id.action_cancel:
        mPresenter.handleCancel();
        break;
      case R.id.action_delete:
        mPresenter.handleDelete();
        break;
    }
  }

  private void showDialogConfirmChangeSmsDefault(int requestCode) {
    ConfirmDialog dialog =
        ConfirmDialog.newInstance(getString(R.string.enable_sms), getString(R.string.msg_enable_sms_blocking));
    // The first callback starts the change with the host activity and the given request code; the
    // second tells the presenter the request was declined.
    dialog.setCallback(
        () -> mPresenter.changeSmsDefault(getActivity(), requestCode),
        () -> mPresenter.deniedChangeSmsDefault());
    dialog.show(getChildFragmentManager(), "confirm");
  }

  /**
   * Receives only messages posted with the tag "fragment_message", and handles them on the main
   * thread.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "fragment_message")
  public void onReceiver(Message message) {
    switch (message.what) {
      case SmsConstants.SHOW_DIALOG_CHANGE_DEFAULT_SMS:
        // A dialog opened by an event uses the settings request code, so its result can be told
        // apart from the block button's.
        showDialogConfirmChangeSmsDefault(SmsPresenter.REQUEST_CHANGE_SMS_DEFAULT_SETTING);
        break;
      case SmsConstants.CHANGE_SMS_DEFAULT:
        // result of the default-SMS-app request started from the block button
        mPresenter.onResultChangeSmsDefault(
            message.arg1, SmsPresenter.REQUEST_CHANGE_SMS_DEFAULT);
        break;
      case SmsConstants.DELETE_SMS:
        // Only a String address is acted on; a null or non-String obj is skipped without any log.
        if (message.obj instanceof String) {
          String address = (String) message.obj;
          mPresenter.handleUpdate(address);
        }
        break;
      case SmsConstants.UPDATE__MESSAGE:
        // Asks the presenter for a full reload of the list.
        mPresenter.reloadSms();
        break;
      case SmsConstants.DELETE_CONVERSATION:
        if (message.obj instanceof String) {
          String address = (String) message.obj;
          mPresenter.handleDeleteConversation(address);
        }
        break;
      case SmsConstants.CHANGE_SMS_DEFAULT_SETTING:
        // result of the default-SMS-app request started from the dialog
        mPresenter.onResultChangeSmsDefault(
            message.arg1, SmsPresenter.REQUEST_CHANGE_SMS_DEFAULT_SETTING);
        break;
      default:
        // Unknown codes are logged and otherwise ignored.
        Timber.tag(TAG).w("The message.what not match");
    }
  }

  /**
   * Any Long posted with the default tag lands here, just as on the conversation screen.
   */
  @Subscriber(mode = ThreadMode.MAIN)
  public void onNewMessage(Long timestamp) {
    mPresenter.setOnNewMessage(timestamp);
  }

  @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_UPDATE_ERROR_MESSAGE")
  public void onErrorMessageReceive(MessageStateForm messageStateForm) {
    // An error-state update is handled exactly like a new message, using its timestamp.
    mPresenter.setOnNewMessage(messageStateForm.getTimestamp());
  }

  @Override
  public void onItemClick(View view, int viewType, MessageForm data, int position) {
    // Forwards the tapped position and its item; the view type is not used.
    mPresenter.handleItemClick(position, data);
  }

  @Override
  public void onLongItemClick(View view, int viewType, MessageForm data, int position) {
    // Long presses go to the presenter the same way, with position and item.
    mPresenter.handleItemLongClick(position, data);
  }
}
