/*
 * Drives the contact picker for composing an SMS. It remembers a message body from the launching
 * Intent, loads contacts once the read-contacts permission is granted, filters them by name, and
 * opens the message detail screen for the tapped contact. Loaded contacts are stored in the model
 * so that searchContactByName can filter them. The adapter created on the first successful load is
 * reused by later loads and searches, so a search needs a prior successful load.
 */
package com.obralix.blockcallsms.sms.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.PermissionUtil;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.sms.adapter.SelectContactAdapter;
import com.obralix.blockcallsms.sms.mvp.contract.SelectContactContract;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL") public class SelectContactPresenter extends BasePresenter<SelectContactContract.Model, SelectContactContract.View> implements DefaultAdapter.OnRecyclerViewItemClickListener<Contact> {
  private RxErrorHandler mErrorHandler;
  private Context mContext;
  BlackAndWhiteDAO mBlackAndWhiteDAO;
  SelectContactAdapter mAdapter;
  /**
   * Text to prefill in the message; null when the Intent carries no matching extra.
   */
  private String mMessageBody;

  @Inject public SelectContactPresenter(SelectContactContract.Model model, SelectContactContract.View rootView, BlackAndWhiteDAO blackAndWhiteDAO,
      Context context, RxErrorHandler handler) {
    super(model, rootView);
    this.mBlackAndWhiteDAO = blackAndWhiteDAO;
    this.mContext = context;
    this.mErrorHandler = handler;
  }

  /**
   * Shared text arrives in EXTRA_TEXT of a SEND action; any other Intent is expected to carry the
   * body under "extra_message_body". Call this before a contact is tapped so onItemClick has the
   * body to pass on.
   */
  public void getIntent(Intent intent) {
    if (intent.getAction() != null && intent.getAction().equals("android.intent.action.SEND")) {
      mMessageBody = intent.getStringExtra(Intent.EXTRA_TEXT);
    } else {
      mMessageBody = intent.getStringExtra("extra_message_body");
    }
  }

  public void getAllContacts() {
    PermissionUtil.readContact(new PermissionUtil.RequestPermission() {
      @Override public void onRequestPermissionSuccess() {
        mRootView.showLoading();
        addDispose(mBlackAndWhiteDAO.getListContactFromRealm().subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(contacts -> {
          mModel.setContactList(contacts);
          mRootView.hideLoading();
          // The adapter is created once with the first list. Later loads reuse it without passing
          // it the new contacts, so it keeps its earlier items.
          if (mAdapter == null) {
            mAdapter = new SelectContactAdapter(contacts);
            mAdapter.setOnItemClickListener(SelectContactPresenter.this);
          }
          mRootView.setAdapter(mAdapter);
          mRootView.setVisibilityViewNoResults(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }, throwable -> {
          mRootView.setVisibilityViewNoResults(mAdapter == null || mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
          mRootView.showMessage(throwable.getMessage());
        }));
      }

      // A denied permission leaves the screen unchanged: nothing is loaded and no message is
      // shown.
      @Override public void onRequestPermissionFailure() {
      }
    }, mRootView.getRxPermission(), mErrorHandler);
  }

  public void searchContactByName(String keyword) {
    addDispose(mModel.filter(keyword)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(contacts -> {
          // mAdapter is used without a null check, so this requires a prior successful
          // getAllContacts. The adapter's items are replaced with the filtered list.
          mAdapter.setInfos(contacts);
          mRootView.setVisibilityViewNoResults(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }, throwable -> {
          mRootView.showMessage(throwable.getMessage());
        }));
  }

  @Override
  public void onItemClick(View view, int viewType, Contact data, int position) {
    String phone = data.getPhone();
    Log.i(TAG, "onItemClick@phone: " + phone);
    // Strips dashes, spaces and parentheses, so "(555) 123-4567" becomes "5551234567"; a leading
    // plus sign and any other characters are kept.
    phone = phone.replaceAll("-", "");
    phone = phone.replaceAll(" ", "");
    phone = phone.replaceAll("\\(", "");
    phone = phone.replaceAll("\\)", "");
    Intent intent = SmsDetailActivity.getStartIntent(mContext, phone, data.getName(), mMessageBody);
    mRootView.launchActivity(intent);
  }
}
