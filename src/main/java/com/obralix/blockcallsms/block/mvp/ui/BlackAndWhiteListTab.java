package com.obralix.blockcallsms.block.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseFragment;
import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.base.widget.EmptyRecyclerView;
import com.obralix.blockcallsms.base.widget.EmptyView;
import com.obralix.blockcallsms.base.widget.MaterialSearchView;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterBlackAndWhiteList;
import com.obralix.blockcallsms.block.mvp.contract.BlackAndWhiteListContract;
import com.obralix.blockcallsms.block.mvp.presenter.BlackAndWhiteListPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * One page of the Block tab: the blacklist ({@link BlacklistFragmentTab}) or the whitelist
 * ({@link WhitelistTab}). It lists the entries with a search bar; a tap opens the entry's options
 * (remove with confirmation, call, message), a long press starts selecting rows for the delete
 * bar. It reloads its list when a list changes elsewhere (see {@link #onEvent(Message)}).
 * The layout is shared with the history tabs, whose delete-all button is not used here.
 */
public abstract class BlackAndWhiteListTab extends BaseFragment<BlackAndWhiteListPresenter>
        implements BlackAndWhiteListContract.View {

    @BindView(R.id.search)
    MaterialSearchView search;
    @BindView(R.id.rlBlock)
    EmptyRecyclerView rlBlock;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.fabDeleteAll)
    FloatingActionButton fabDeleteAll;
    @BindView(R.id.delete_bar)
    FrameLayout mDeleteBar;

    /**
     * Set by initRxPermissions before injection and null until then. getRxPermission returns it as
     * is.
     */
    private RxPermissions rxPermissions;
    /**
     * Held so that search text can be filtered. It is null before the first list arrives and after
     * an empty result, which the query listener checks.
     */
    private AdapterBlackAndWhiteList adapter;

    /**
     * True for the blacklist page, false for the whitelist page.
     */
    protected abstract boolean isBlacklist();

    /**
     * Called first by each page's setupFragmentComponent, before it injects the presenter through
     * its own component method. Needs the attached activity.
     */
    protected void initRxPermissions() {
        // getActivity() must be non-null here, because RxPermissions is bound to that activity.
        rxPermissions = new RxPermissions(getActivity());
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares the history tabs' layout, so it carries the delete-all button, which initData
        // hides.
        return inflater.inflate(R.layout.fragment_blacklist_tab, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fabDeleteAll.setVisibility(View.GONE);
        // The delete bar stays hidden until a long press starts a selection.
        mDeleteBar.setVisibility(View.GONE);
        search.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // There is no adapter before the first load or after an empty result, so typing
                // then filters nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The page kind picks which list the presenter loads.
        mPresenter.getBlackAndWhiteList(isBlacklist());
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The listeners go on the adapter before it is attached: the holders copy them when created.
     */
    @Override
    public void setAdapterBlackOrWhitelist(AdapterBlackAndWhiteList adapterBlackAndWhiteList) {
        adapter = adapterBlackAndWhiteList;
        adapterBlackAndWhiteList.setOnDeleteBlackWhiteList(
                (entity, position) -> mPresenter.handleItemClick(entity, position));
        adapterBlackAndWhiteList.setOnLongClickItem(
                (view, position) -> mPresenter.handleItemLongClick(position));
        UiUtils.setupLinearLayoutRecyclerView(getActivity(), rlBlock);
        rlBlock.setAdapter(adapterBlackAndWhiteList);
        rlBlock.setEmptyView(emptyView);
    }

    /**
     * When empty, the old adapter is detached, so no stale rows stay on screen.
     */
    @Override
    public void setEmptyView(boolean empty, String mess) {
        // mess is shown only when the list is empty. A non-empty result just hides the view and
        // keeps the current adapter.
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(mess);
            rlBlock.setAdapter(null);
            // Cleared so the search listener stops filtering a detached adapter.
            adapter = null;
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The delete bar is shown while rows are being selected; the Block tab's add button makes way
     * for it meanwhile.
     */
    @Override
    public void showDeleteBar(boolean isShow) {
        mDeleteBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Only a BlockFragment parent has an add button to swap; under any other parent only the
        // bar changes.
        Fragment parent = getParentFragment();
        if (parent instanceof BlockFragment) {
            ((BlockFragment) parent).setAddButtonVisible(!isShow);
        }
    }

    /**
     * The page's own floating button (the layout's delete-all button) has no use on a list page:
     * it is shown only if asked to.
     */
    @Override
    public void showHideFabAdd(boolean isShow) {
        fabDeleteAll.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.action_cancel, R.id.action_delete})
    public void onHandlerLongClick(View view) {
        switch (view.getId()) {
            case R.id.action_cancel:
                mPresenter.handleCancel();
                break;
            case R.id.action_delete:
                mPresenter.handleDelete();
                break;
        }
    }

    /**
     * A list changed elsewhere (UiUtils.updateBlackOrWhiteList, tag
     * {@link Constant#UPDATE_BLACK_WHITE_LIST}, what {@link Constant#UPDATE_BLACK_WHITE_LIST_MESSAGE},
     * obj the Boolean list flag): this page leaves selection mode and reloads. Both pages reload
     * whatever the flag, since adding to one list moves an entry out of the other. The event bus
     * finds this method on each page, as it scans superclasses.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = Constant.UPDATE_BLACK_WHITE_LIST)
    public void onEvent(Message msg) {
        // Nothing to reload before the views are bound or after they are released.
        if (msg.what != Constant.UPDATE_BLACK_WHITE_LIST_MESSAGE || mPresenter == null
                || rlBlock == null) {
            return;
        }
        // An open selection is cancelled before the reload, so the delete bar does not stay up
        // over a new list.
        if (mDeleteBar.getVisibility() == View.VISIBLE) {
            mPresenter.handleCancel();
        }
        mPresenter.getBlackAndWhiteList(isBlacklist());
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
    public FragmentManager fragmentManagers() {
        // The child manager ties dialogs shown through it to this page, so they go away with it.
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
        // Finishes the whole host activity, not just this page. getActivity() must not be null.
        getActivity().finish();
    }
}
