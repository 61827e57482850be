/*
 * Shows the combined call and SMS history in a tab and passes user actions to a CallSmsPresenter.
 * It implements CallSmsContract.View so the presenter can send adapters, empty states, progress
 * and the delete bar back. setupFragmentComponent must run first, because it creates the
 * permission helper and injects mPresenter; initData then asks for the list. Every presenter call
 * here that takes a filter gets null, where CallHistory passes true. A long press hides the
 * delete-all button, and removeLongClick, reached from cancel or from an "update_history" event,
 * shows it again.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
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
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.base.widget.EmptyRecyclerView;
import com.obralix.blockcallsms.base.widget.EmptyView;
import com.obralix.blockcallsms.base.widget.MaterialSearchView;
import com.obralix.blockcallsms.history.di.component.DaggerCallSmsComponent;
import com.obralix.blockcallsms.history.di.module.CallSmsModule;
import com.obralix.blockcallsms.history.mvp.adapter.AdapterHistory;
import com.obralix.blockcallsms.history.mvp.contract.CallSmsContract;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.history.mvp.presenter.CallSmsPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AllCallSmsFragment extends BaseFragment<CallSmsPresenter> implements CallSmsContract.View {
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

    private RxPermissions rxPermissions;

    /**
     * The title goes into the arguments Bundle under "fragment_title", which the system keeps when
     * it recreates the fragment; nothing in this class reads it back.
     */
    public static AllCallSmsFragment newInstante(String fragment_title) {
        AllCallSmsFragment fragment = new AllCallSmsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_title", fragment_title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setupFragmentComponent(AppComponent appComponent) {
        // Created before injection so that getRxPermission returns this instance; until this line
        // runs, it returns null.
        rxPermissions = new RxPermissions(getActivity());
        // The module gets this fragment as its view, and inject fills the inherited mPresenter
        // field.
        DaggerCallSmsComponent.builder().appComponent(appComponent).callSmsModule(new CallSmsModule(this)).build().inject(this);
    }

    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_blacklist_tab, viewGroup, false);
    }

    public void initData(Bundle savedInstanceState) {
        // The shared layout's search box is not used on this tab.
        search.setVisibility(View.GONE);
        // null is this tab's filter; CallHistory asks with true.
        mPresenter.getListHistory(null);
    }

    public void setData(Object data) {

    }

    public void showMessage(String message) {
        UiUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    public void killMyself() {
        getActivity().finish();
    }

    public void setAdapterHistory(AdapterHistory adapter) {
        UiUtils.setupLinearLayoutRecyclerView(getActivity(), rlBlock);
        rlBlock.setAdapter(adapter);
        rlBlock.setEmptyView(emptyView);
        // Row taps and long presses go straight to the presenter; a long press first hides the
        // delete-all button, which only removeLongClick shows again.
        adapter.setOnClickMore((history, position) -> mPresenter.handleItemClick(history, position));
        adapter.setOnLongClickItem(position -> {
            fabDeleteAll.setVisibility(View.GONE);
            mPresenter.handleItemLongClick(position);
        });
    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }

    public void showDialogMore(History history, int position) {
        // The call flag comes from the row itself, since this list holds both kinds; CallHistory
        // always passes true.
        DialogMore dialogMore = DialogMore.newInstance(history, position, mPresenter, history.isCall());
        dialogMore.show(getChildFragmentManager(), CallHistory.class.getSimpleName());
    }

    @Override
    public void startProgress() {
        showProgress();
    }

    @Override
    public void endProgress() {
        dismissProgress();
    }

    public void setEmptyView(boolean isEmpty, String message) {
        // When empty, this shows the message, drops the adapter and hides delete-all because there
        // is nothing to delete. When not empty, no adapter is reattached here, so rows come from
        // the last setAdapterHistory call.
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(message);
            rlBlock.setAdapter(null);
            fabDeleteAll.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            fabDeleteAll.setVisibility(View.VISIBLE);
        }
    }

    public FragmentManager fragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void showDeleteBar(boolean enable) {
        if (enable)
            mDeleteBar.setVisibility(View.VISIBLE);
        else mDeleteBar.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread for every message posted with the "update_history" tag, whatever its
     * what value: it reloads the list and leaves long-press mode.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_history")
    public void onEvent(Message msg) {
        mPresenter.getListHistory(null);
        removeLongClick();
    }

    @OnClick(R.id.fabDeleteAll)
    public void deleteAllHistory() {
        // With no list loaded, or an empty one, a notice is shown instead of the confirm dialog.
        if (mPresenter.getHistoryList() == null ||
                mPresenter.getHistoryList().size() <= 0) {
            showMessage(getResources().getString(R.string.no_item));
            return;
        }
        String content = getResources().getString(R.string.confirm_delete) + "?";
        // The title is the title_sms_delete string, so DialogConfirmDelete keeps its delete button
        // label; any other title would switch it to msg_yes.
        DialogConfirmDelete dialogConfirmDelete = DialogConfirmDelete.newInstance(getResources().getString(R.string.title_sms_delete), content);
        dialogConfirmDelete.show(getChildFragmentManager(), HistoryFragment.class.getSimpleName());
        // The listener is set after show(), but it is only read once the delete button's delayed
        // action runs, so it is in place by then.
        dialogConfirmDelete.setOnClickListener(view -> mPresenter.deleteAllHistory(null));
    }

    @OnClick({R.id.action_cancel, R.id.action_delete})
    public void onHandlerLongClick(View view) {
        // Both buttons of the delete bar land here and are told apart by view id; delete passes
        // the same null filter as the other calls.
        switch (view.getId()) {
            case R.id.action_cancel:
                removeLongClick();
                break;
            case R.id.action_delete:
                mPresenter.handleDelete(null);
                break;
        }
    }

    /**
     * Undoes a long press: the delete-all button comes back and the presenter is told to cancel.
     */
    public void removeLongClick() {
        fabDeleteAll.setVisibility(View.VISIBLE);
        mPresenter.handleCancel();
    }
}
