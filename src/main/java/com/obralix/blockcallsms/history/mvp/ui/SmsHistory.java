/*
 * Lists history entries in a RecyclerView backed by CallSmsPresenter, passing false as the mode
 * flag to every presenter call that takes one. After injection, initData hides the search bar and
 * requests the list. The adapter arrives through setAdapterHistory: tapping an item opens
 * DialogMore, and a long press starts a selection mode with a delete bar. The delete-all button,
 * the delete bar and the "update_history" event all lead back to the presenter, and leaving
 * selection mode brings the delete-all button back.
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
import com.obralix.blockcallsms.base.global.Constant;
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

public class SmsHistory extends BaseFragment<CallSmsPresenter> implements CallSmsContract.View {
    @BindView(R.id.fabDeleteAll)
    FloatingActionButton fabDeleteAll;
    @BindView(R.id.rlBlock)
    EmptyRecyclerView rlBlock;
    @BindView(R.id.delete_bar)
    FrameLayout mDeleteBar;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.search)
    MaterialSearchView search;

    /**
     * Created in setupFragmentComponent and handed out through getRxPermission.
     */
    private RxPermissions rxPermissions;

    public static SmsHistory newInstante(String title) {
        SmsHistory fragment = new SmsHistory();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        rxPermissions = new RxPermissions(getActivity());
        DaggerCallSmsComponent.builder()
                .appComponent(appComponent)
                .callSmsModule(new CallSmsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blacklist_tab, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The search bar is part of the layout but has no role in this screen.
        search.setVisibility(View.GONE);
        // This false is the same flag passed to DialogMore, handleDelete and deleteAllHistory, so
        // every presenter call here works on one kind of history.
        mPresenter.getListHistory(false);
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
    public void setAdapterHistory(AdapterHistory adapter) {
        // The layout manager is set before the adapter, and the empty view is attached so the list
        // can show it when it has no rows.
        UiUtils.setupLinearLayoutRecyclerView(getActivity(), rlBlock);
        rlBlock.setAdapter(adapter);
        rlBlock.setEmptyView(emptyView);
        adapter.setOnClickMore((item, position) -> mPresenter.handleItemClick(item, position));
        // The delete-all button stays hidden for the whole selection; removeLongClick shows it
        // again.
        adapter.setOnLongClickItem(pos -> {
            fabDeleteAll.setVisibility(View.GONE);
            mPresenter.handleItemLongClick(pos);
        });

    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }

    @Override
    public void showDialogMore(History item, int position) {
        // Passing the presenter itself lets the menu's buttons call it directly, together with
        // this fragment's false flag.
        DialogMore.newInstance(item, position, mPresenter, false).show(getChildFragmentManager(), CallHistory.class.getSimpleName());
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
    public void setEmptyView(boolean visible, String content) {
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(content);
            // Detaching the adapter clears any rows left over from an earlier load while the empty
            // text is shown.
            rlBlock.setAdapter(null);
            fabDeleteAll.setVisibility(View.GONE);

        } else {
            fabDeleteAll.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public FragmentManager fragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void showDeleteBar(boolean isShow) {
        if (isShow)
            mDeleteBar.setVisibility(View.VISIBLE);
        else
            mDeleteBar.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread for events tagged "update_history"; a Message with any other what
     * value is ignored.
     */
    @Subscriber(tag = "update_history", mode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message.what == Constant.UPDATE_HISTORY__MESSAGE) {
            mPresenter.getListHistory(false);
            // Reloading also ends selection mode and brings back the delete-all button.
            removeLongClick();
        }
    }

    @OnClick(R.id.fabDeleteAll)
    public void onDeleteAllSmsHistory() {
        // When the list is null or empty, no dialog opens; a snackbar reports that there is
        // nothing to delete.
        if (mPresenter.getHistoryList() != null && mPresenter.getHistoryList().size() > 0) {
            String sms = getResources().getString(R.string.action_sms);
            // Example: if confirm_delete reads "Delete all" and action_sms reads "SMS", the
            // message becomes "Delete all SMS?".
            String content = getResources().getString(R.string.confirm_delete) + " " + sms + "?";
            DialogConfirmDelete deleteDialog = DialogConfirmDelete.newInstance(getResources().getString(R.string.title_sms_delete), content);
            deleteDialog.show(getChildFragmentManager(), HistoryFragment.class.getSimpleName());

            // Confirming asks the presenter to delete every entry of this fragment's kind.
            deleteDialog.setOnClickListener(view -> mPresenter.deleteAllHistory(false));
        } else {
            showMessage(getResources().getString(R.string.no_item));
        }
    }

    @OnClick({R.id.action_delete, R.id.action_cancel})
    public void onHandlerLongClick(View v) {
        switch (v.getId()) {
            case R.id.action_delete:
                // Deletes the entries picked during selection mode, using the same false flag as
                // the rest of the fragment.
                mPresenter.handleDelete(false);
                break;
            case R.id.action_cancel:
                removeLongClick();
                break;
        }
    }

    /**
     * Ends selection mode: the delete-all button becomes visible again, and the presenter's
     * handleCancel undoes the long-click state.
     */
    public void removeLongClick() {
        fabDeleteAll.setVisibility(View.VISIBLE);
        mPresenter.handleCancel();
    }

}
