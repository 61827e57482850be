package com.obralix.blockcallsms.block.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.base.widget.ItemBottomTab;
import com.obralix.blockcallsms.block.di.component.DaggerBlockComponent;
import com.obralix.blockcallsms.block.di.module.BlockModule;
import com.obralix.blockcallsms.block.mvp.contract.BlockContract;
import com.obralix.blockcallsms.block.mvp.presenter.BlockPresenter;

/**
 * The Block tab of the main screen: a pager with the blacklist (page 0) and the whitelist (page
 * 1), a bottom bar to switch between them, and an add button that opens the chooser of where to
 * add numbers from. The presenter is told which list is shown on every page change, so what is
 * added goes to that list.
 */
public class BlockFragment extends BaseFragment<BlockPresenter> implements BlockContract.View {
    /**
     * Page indices in the pager. onListSelected treats every index other than 0 as the whitelist.
     */
    private static final int PAGE_BLACKLIST = 0;
    private static final int PAGE_WHITELIST = 1;

    @BindView(R.id.llBottomTab)
    LinearLayout llBottomTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_blacklist)
    ItemBottomTab tabBlacklist;
    @BindView(R.id.tab_whitelist)
    ItemBottomTab tabWhitelist;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;

    /**
     * Set in setupFragmentComponent; until then getRxPermission returns null.
     */
    private RxPermissions rxPermissions;

    /**
     * The title goes into the arguments under "fragment_title".
     */
    public static BlockFragment newInstante(String title) {
        BlockFragment fragment = new BlockFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.FRAGMENT_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Created before the component is built, so it is already set when the presenter can first
        // ask for it.
        rxPermissions = new RxPermissions(getActivity());
        // The module must get this view: BlockModule() without one provides a null view.
        DaggerBlockComponent.builder()
                .appComponent(appComponent)
                .blockModule(new BlockModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_block, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The page listener fires only on changes, so the starting state for page 0 (blacklist
        // flag, highlighted tab) is set here by hand before the pager is built.
        mPresenter.setBlacklist(true);
        mPresenter.setSelectTab(llBottomTab, PAGE_BLACKLIST);
        mPresenter.initViewPager();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setViewPagerAdapter(AdapterViewPager adapterViewPager) {
        viewPager.setAdapter(adapterViewPager);
        // Both pages stay alive, so switching never reloads a list.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onListSelected(position);
            }
        });
    }

    @OnClick(R.id.tab_blacklist)
    public void onClickBlacklist() {
        onListSelected(PAGE_BLACKLIST);
        // False switches without animation. When the page actually changes, onPageSelected repeats
        // the settings just applied, which leaves the same state.
        viewPager.setCurrentItem(PAGE_BLACKLIST, false);
    }

    @OnClick(R.id.tab_whitelist)
    public void onClickWhitelist() {
        onListSelected(PAGE_WHITELIST);
        viewPager.setCurrentItem(PAGE_WHITELIST, false);
    }

    @OnClick(R.id.fabAdd)
    public void onClickAdd() {
        // The target list is read from the page shown at the moment of the click.
        mPresenter.setBlacklist(viewPager.getCurrentItem() == PAGE_BLACKLIST);
        // The dialog gets this presenter, so the source chosen there comes back through it.
        AddBlackAndWhilelistDialog.newInstance(mPresenter)
                .show(getChildFragmentManager(), AddBlackAndWhilelistDialog.class.getSimpleName());
    }

    /**
     * Highlights the tab of the page and makes its list the target of the add button.
     */
    private void onListSelected(int position) {
        mPresenter.setSelectTab(llBottomTab, position);
        mPresenter.setBlacklist(position == PAGE_BLACKLIST);
    }

    /**
     * Hidden by a list tab while its rows are being selected for deletion.
     */
    public void setAddButtonVisible(boolean visible) {
        // Null before the views are bound and after unbind; the call then does nothing.
        if (fabAdd != null) {
            fabAdd.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A read permission was granted for the source the user chose in the add dialog: the tag
     * (contact_device, contact_call_log or contact_sms_history) tells ContactActivity what to
     * list, and the shown page which list to add to.
     */
    @Override
    public void onRequestPermissionSuccess(String action) {
        Intent intent = new Intent(getActivity(), ContactActivity.class);
        intent.putExtra(Constant.PERMISSION, action);
        // Whatever setBlacklist last recorded, whether from a page change or the add button.
        intent.putExtra(Constant.BLACK_LIST, mPresenter.isBlacklist());
        launchActivity(intent);
    }

    @Override
    public void startProgress() {
        showProgress();
    }

    @Override
    public void endProgress() {
        dismissProgress();
    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }

    @Override
    public FragmentManager getFragmentManagers() {
        // The pages are nested in this fragment, which is itself a page of the main pager.
        return getChildFragmentManager();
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
        // Closes the whole host activity, not just this tab. It needs the fragment to be attached.
        getActivity().finish();
    }
}
