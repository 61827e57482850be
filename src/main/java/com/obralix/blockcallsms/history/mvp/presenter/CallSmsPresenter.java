/*
 * Drives one history tab, either calls or SMS as chosen by the isCall flag. It loads stored
 * History records from the model into an AdapterHistory and turns user actions into model calls
 * and view updates: calling, texting, whitelisting, and deleting single, checked or all entries.
 * Model results are observed on the main thread before the view is touched. The adapter exists
 * only after getListHistory has received a non-empty result. Until then, the delete and click
 * handlers dereference a null adapterHistory; only handleCancel checks for it.
 */
package com.obralix.blockcallsms.history.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.base.utils.PermissionUtil;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.history.mvp.adapter.AdapterHistory;
import com.obralix.blockcallsms.history.mvp.contract.CallSmsContract;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.history.mvp.ui.DialogConfirmDelete;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CallSmsPresenter extends BasePresenter<CallSmsContract.Model, CallSmsContract.View> {

    private RxErrorHandler rxErrorHandler;
    /**
     * Replaced by a new adapter on every non-empty load, so any selection state in the old adapter
     * is dropped.
     */
    private AdapterHistory adapterHistory;
    /**
     * Plain copy of the last non-empty query result; null before the first one.
     */
    private List<History> historyList;
    Context context;

    @Inject
    public CallSmsPresenter(CallSmsContract.Model model, CallSmsContract.View view,
                            RxErrorHandler rxErrorHandler, Context context) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.context = context;
    }

    /**
     * Starts progress and subscribes through addDispose so the subscription is tracked by the base
     * presenter. A null or empty result shows the empty text and keeps the old adapter. An error
     * only logs and ends progress, leaving the empty view as it was.
     */
    public void getListHistory(Boolean isCall) {
        mRootView.startProgress();
        addDispose(mModel.getListHistory(isCall).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RealmResults<History>>() {
                    @Override
                    public void accept(RealmResults<History> realmHistory) throws Exception {
                        if (realmHistory != null && realmHistory.size() > 0) {
                            // Copying into an ArrayList gives the adapter its own list, separate
                            // from the RealmResults object.
                            historyList = new ArrayList<>(realmHistory);
                            adapterHistory = new AdapterHistory(historyList, context, mModel);
                            mRootView.setAdapterHistory(adapterHistory);
                            mRootView.setEmptyView(false, "");
                        } else {
                            String empty = context.getResources().getString(R.string.tab_history_empty);
                            mRootView.setEmptyView(true, empty);
                        }
                        mRootView.endProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.debugInfo("getListHistory", throwable.getMessage());
                        mRootView.endProgress();
                    }
                }));
    }

    /**
     * The call is placed only after the permission request succeeds; on failure nothing happens.
     * For a phone of 0123 the intent data is tel:0123.
     */
    public void requestPermissionCall(History history) {
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + history.getPhone()));
                UiUtils.startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure() {

            }
        }, mRootView.getRxPermission(), rxErrorHandler);
    }

    /**
     * If this app is the default SMS app, it opens its own SmsDetailActivity for the number and
     * name with an empty third argument. Otherwise it hands off to the system with an smsto: URI.
     */
    public void sendSms(History history){
        if (PermissionUtil.isSmsAppDefault(context)) {
            Intent intent = SmsDetailActivity.getStartIntent(context, history.getPhone(), history.getName(), "");
            mRootView.launchActivity(intent);
        } else {
            Uri uri = Uri.parse("smsto:" + history.getPhone());
            UiUtils.startActivity(new Intent(Intent.ACTION_SENDTO, uri));
        }
    }

    /**
     * Builds the question text from five string resources. The model call runs only after the user
     * confirms in the dialog.
     */
    public void addToWhitelist(History history) {
        String blackList = context.getResources().getString(R.string.blacklist2);
        String whiteList = context.getResources().getString(R.string.whilelist2);
        String content = context.getResources().getString(R.string.confirm_add_contact) +
                " " + blackList + context.getResources().getString(R.string.confirm_add_contact_2) +
                " " + whiteList + " ?";
        DialogConfirmDelete dialogConfirmDelete = DialogConfirmDelete.newInstance(
                context.getResources().getString(R.string.whilelist), content);
        dialogConfirmDelete.setOnClickListener((v) -> {
            mRootView.startProgress();
            mModel.addToWhiteList(history)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<History>(rxErrorHandler) {
                        @Override
                        public void onNext(@NonNull History history) {
                            mRootView.endProgress();
                            mRootView.showMessage(context.getResources()
                                    .getString(R.string.add_whitelist_success));

                            // Called with both true and false so that both of the lists it
                            // refreshes are updated after a whitelist change.
                            UiUtils.updateBlackOrWhiteList(true);
                            UiUtils.updateBlackOrWhiteList(false);
                        }

                        // super.onError passes the error to rxErrorHandler; the override also ends
                        // progress so the indicator does not stay on.
                        @Override
                        public void onError(@NonNull Throwable t) {
                            super.onError(t);
                            mRootView.endProgress();
                        }
                    });
        });
        dialogConfirmDelete.show(mRootView.fragmentManager(), "TAG");
    }

    /**
     * askConfirm asks for confirmation before deleting; otherwise the row is deleted at once. The
     * adapter row is removed before the stored record is deleted, so the screen updates even while
     * the delete is still running.
     */
    public void deleteHistory(History history, int positionToDelete, Boolean isCall, boolean askConfirm) {
        if (askConfirm) {
            String call = context.getResources().getString(R.string.delete_history) + " " + context.getResources().getString(R.string.call_history_2);
            String sms = context.getResources().getString(R.string.delete_history) + " " + context.getResources().getString(R.string.mess_history_2);
            // Chooses the SMS wording when isCall is false and the call wording otherwise.
            String content = !isCall ? sms : call;
            DialogConfirmDelete dialogConfirmDelete = DialogConfirmDelete.newInstance(
                    context.getResources().getString(R.string.title_sms_delete), content);
            dialogConfirmDelete.setOnClickListener((v) -> {
                mRootView.startProgress();
                // The row is removed from the adapter before the store delete starts.
                adapterHistory.deleteItem(history, positionToDelete);

                mModel.deleteHistory(history)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleSubscriber<History>(rxErrorHandler) {
                            @Override
                            public void onNext(@NonNull History item) {
                                mRootView.endProgress();

                                if (isCall) {
                                    UiUtils.updateHistory(true);
                                } else {
                                    UiUtils.updateHistory(false);
                                }

                            }
                        });

                // The empty view is decided from the adapter count read right after deleteItem,
                // without waiting for the store delete to finish.
                if (adapterHistory.getItemCount() == 1) {
                    String empty = context.getResources().getString(R.string.tab_history_empty);
                    mRootView.setEmptyView(true, empty);
                }

            });
            dialogConfirmDelete.show(mRootView.fragmentManager(), "HistoryPresenter");
        } else {
            // Unlike the confirmed path, this path starts no progress indicator and sends no
            // updateHistory notice after the delete.
            adapterHistory.deleteItem(history, positionToDelete);
            mModel.deleteHistory(history)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<History>(rxErrorHandler) {
                        @Override
                        public void onNext(@NonNull History item) {
                            mRootView.endProgress();
                        }
                    });

            if (adapterHistory.getItemCount() == 1) {
                String empty = context.getResources().getString(R.string.tab_history_empty);
                mRootView.setEmptyView(true, empty);
            }
        }
    }

    /**
     * Clears the adapter first and then asks the model to delete every entry of the given kind. A
     * false result shows "Delete Error" and leaves the adapter empty. The empty view and both
     * history refreshes run only when the adapter still reports exactly one item.
     */
    public void deleteAllHistory(Boolean isCall) {
        mRootView.startProgress();
        adapterHistory.deleteAllHistory();
        mModel.deleteAllHistory(isCall)
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Boolean>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean deleted) {
                        if (!deleted) {
                            mRootView.showMessage("Delete Error");
                        } else {
                            if (adapterHistory.getItemCount() == 1) {
                                String empty = context.getResources().getString(R.string.tab_history_empty);
                                mRootView.setEmptyView(true, empty);

                                UiUtils.updateHistory(true);
                                UiUtils.updateHistory(false);
                            }
                        }
                        mRootView.endProgress();
                    }
                });
    }

    /**
     * Returns the list from the last non-empty load, or null if none has arrived yet.
     */
    public List<History> getHistoryList() {
        return historyList;
    }

    /**
     * While the adapter is in long-click selection mode, a tap toggles that row's checkbox;
     * otherwise it opens the per-entry options dialog.
     */
    public void handleItemClick(History history, int position) {
        if(adapterHistory.isLongClicked()) {
            adapterHistory.toggleClick(position);
        } else {
            mRootView.showDialogMore(history, position);
        }
    }

    /**
     * Enters selection mode by showing the delete bar and turning on the checkboxes, starting from
     * the pressed row.
     */
    public void handleItemLongClick(int position) {
        mRootView.showDeleteBar(true);
        adapterHistory.activateCheckboxes(position);
    }

    /**
     * The adapter receives this presenter so it can call back into it for each checked entry;
     * afterwards selection mode is closed.
     */
    public void handleDelete(Boolean isCall) {
        adapterHistory.deleteItemsChecked(this, isCall);
        handleCancel();
    }

    public void handleCancel() {
        // The null check lets cancel run before any list has loaded.
        if(adapterHistory != null) adapterHistory.deactivateCheckboxes();
        mRootView.showDeleteBar(false);
    }

}
