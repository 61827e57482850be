/*
 * Hosts a three-page ViewPager and a bottom tab row, and keeps the selected tab and the visible
 * page in step through HistoryPresenter. Dagger injects the presenter in setupFragmentComponent.
 * initData then marks tab 0 and asks the presenter to set up the pager, and setAdaterViewPager
 * installs whatever adapter it is given. Swipes reach the presenter through onPageSelected, while
 * taps mark the tab and move the pager directly. The fragment is also the presenter's view for
 * messages, progress, permissions and its child fragment manager.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseFragment;
import com.obralix.blockcallsms.base.adapter.AdapterViewPager;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.history.di.component.DaggerHistoryComponent;
import com.obralix.blockcallsms.history.di.module.HistoryModule;
import com.obralix.blockcallsms.history.mvp.contract.HistoryContract;
import com.obralix.blockcallsms.history.mvp.presenter.HistoryPresenter;

public class HistoryFragment extends BaseFragment<HistoryPresenter> implements HistoryContract.View {

    @BindView(R.id.llBottomTab)
    LinearLayout llBottomTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Built against the host activity before injection, so it already exists whenever the
     * presenter asks for it through getRxPermission.
     */
    private RxPermissions rxPermissions;

    /**
     * The title goes into the arguments Bundle under "fragment_title", and that Bundle is kept
     * when the system recreates the fragment.
     */
    public static HistoryFragment newInstante(String title) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // getActivity must return an activity here, so this runs only while the fragment is
        // attached.
        rxPermissions = new RxPermissions(getActivity());
        DaggerHistoryComponent.builder()
                .appComponent(appComponent)
                .historyModule(new HistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_call_sms, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.setSelectTab(llBottomTab, 0);
        mPresenter.initViewPager();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Override
    public void setAdaterViewPager(AdapterViewPager adapter) {
        viewPager.setAdapter(adapter);
        // With a limit of 2, each page keeps up to two neighbours on each side alive. With three
        // pages, showing page 0 also keeps pages 1 and 2, so switching tabs never rebuilds a page.
        viewPager.setOffscreenPageLimit(2);
        // addOnPageChangeListener adds a listener instead of replacing one, so each call to this
        // method registers one more listener.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPresenter.setSelectTab(llBottomTab, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }

    @Override
    public void startProgress() {
        showProgress();
    }

    @Override
    public void endProgress() {
        dismissProgress();
    }

    @OnClick(R.id.tab_all_call_history)
    public void onClickAllCallSmsHistory() {
        mPresenter.setSelectTab(llBottomTab, 0);
        // Passing false switches without a slide animation; onPageSelected still fires when the
        // page changes, so setSelectTab can run a second time with the same index.
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.tab_call_history)
    public void onClickCallHistory() {
        mPresenter.setSelectTab(llBottomTab, 1);
        viewPager.setCurrentItem(1, false);
    }

    @OnClick(R.id.tab_sms_history)
    public void onClickSmsHistory() {
        mPresenter.setSelectTab(llBottomTab, 2);
        viewPager.setCurrentItem(2, false);
    }

    @Override
    public FragmentManager fragmentManager() {
        // Returns the child manager, whose fragments follow this fragment's lifecycle rather than
        // the activity's.
        return getChildFragmentManager();
    }
}
