/*
 * Screen that lists contacts, started with a message body in its Intent, and shows a search field
 * and a banner ad. It is the view side of SelectContactContract. The presenter is injected during
 * setupActivityComponent and then, in initData, receives the Intent and is asked to load all
 * contacts. The presenter sends results back through the methods here: an adapter, the loading
 * state, toast messages and the visibility of the no-results text. Typed search text goes straight
 * to the presenter's name search, and getRxPermission exposes the RxPermissions instance created
 * before injection.
 */
package com.obralix.blockcallsms.sms.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseActivity;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.base.widget.MaterialSearchView;
import com.obralix.blockcallsms.home.common.AdsUtils;
import com.obralix.blockcallsms.sms.di.DaggerSelectContactComponent;
import com.obralix.blockcallsms.sms.di.SelectContactModule;
import com.obralix.blockcallsms.sms.mvp.contract.SelectContactContract;
import com.obralix.blockcallsms.sms.mvp.presenter.SelectContactPresenter;

public class SelectContactActivity extends BaseActivity<SelectContactPresenter> implements SelectContactContract.View, MaterialSearchView.OnQueryTextListener {

   /**
    * Key under which getStartIntent stores the body. The presenter is handed the whole Intent in
    * initData and reads it there.
    */
   public static final String EXTRA_MESSAGE_BODY = "extra_message_body";
   @BindView(R.id.rv_contact)
   RecyclerView mRvContact;
   @BindView(R.id.search_view)
   MaterialSearchView mSearchView;
   @BindView(R.id.text_no_results)
   TextView mNoResults;
   @BindView(R.id.ads_container)
   FrameLayout mAdsContainer;
   private RxPermissions mRxPermissions;

   public static Intent getStartIntent(Context context, String smsBody) {
      Intent intent = new Intent(context, SelectContactActivity.class);
      intent.putExtra(EXTRA_MESSAGE_BODY, smsBody);
      return intent;
   }

   @Override
   public void setupActivityComponent(AppComponent appComponent) {
      // Created before the component is built, so it already exists when anything injected through
      // SelectContactModule(this) asks this view for it.
      mRxPermissions = new RxPermissions(this);
      // The module receives this activity as the contract view. inject then fills the inherited
      // presenter that initData calls.
      DaggerSelectContactComponent
            .builder()
            .appComponent(appComponent)
            .selectContactModule(new SelectContactModule(this))
            .build()
            .inject(this);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Cleared after super.onDestroy(), so from then on getRxPermission returns null.
      mRxPermissions = null;
   }

   @Override
   public int initView(Bundle savedInstanceState) {
      return R.layout.activity_select_contact;
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      AdsUtils.inflateSmartBannerAds(this, mAdsContainer);

      // The Intent is handed over before contacts are loaded. The search listener is attached
      // last, so no query reaches the presenter before both of these calls have run.
      mPresenter.getIntent(getIntent());
      mPresenter.getAllContacts();
      mSearchView.setOnQueryTextListener(this);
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
   public void setAdapter(DefaultAdapter adapter) {
      // The layout manager is set before the adapter is attached. Each call to setAdapter repeats
      // that setup.
      UiUtils.setupReverseLayoutRecyclerView(this, mRvContact);
      mRvContact.setAdapter(adapter);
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
   public void setVisibilityViewNoResults(int visibility) {
      mNoResults.setVisibility(visibility);
   }

   @Override
   public RxPermissions getRxPermission() {
      return mRxPermissions;
   }

   @OnClick({R.id.image_back, R.id.search_view})
   protected void handleClick(View view) {
      // Only image_back has a case. A click on search_view still arrives here and does nothing.
      switch (view.getId()) {
         case R.id.image_back:
            onBackPressed();
            break;
      }
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      // Submit does nothing here; filtering is driven entirely by onQueryTextChange.
      return false;
   }

   @Override
   public boolean onQueryTextChange(String newText) {
      // Every text change, including one that empties the field, starts a new searchContactByName
      // call.
      mPresenter.searchContactByName(newText);
      return true;
   }

   /**
    * Left empty because only the text after a change is used for searching.
    */
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   private void setupSearchView() {
      mSearchView.setOnQueryTextListener(this);
   }

}
