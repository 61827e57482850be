/*
 * Drives the conversation list screen. It checks whether the app is the default SMS handler and
 * asks the user to make it so. Once it is, it loads conversations through the model on an io
 * thread and hands them, on the main thread, to an adapter that is created on first use. Click,
 * long-click, delete and new-message events from the view act on that one adapter and then mirror
 * the change in the model, with each subscription registered through addDispose. mFirstLauncher
 * becomes false only when setupScreen runs, so reloadSms and setOnResume skip the default-app
 * check until then.
 */
package com.obralix.blockcallsms.sms.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.base.utils.NotificationsUtils;
import com.obralix.blockcallsms.base.utils.PermissionUtil;
import com.obralix.blockcallsms.sms.adapter.SmsAdapter;
import com.obralix.blockcallsms.sms.mvp.contract.SmsContract;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;
import com.obralix.blockcallsms.sms.ui.SelectContactActivity;
import com.obralix.blockcallsms.sms.ui.SmsDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance per fragment scope, built by SmsPresenter_Factory with the model, view, error
 * handler and application.
 */
@FragmentScope
public class SmsPresenter extends BasePresenter<SmsContract.Model, SmsContract.View> {

    // region Params
    Application mApplication;
    /**
     * Null until the first successful load, then reused; onDestroy sets it back to null.
     * handleItemClick, handleDelete and handleCancel call it directly, so they expect a load to
     * have finished.
     */
    SmsAdapter mSmsAdapter;

    /**
     * Request code that onResultChangeSmsDefault treats as the direct change request; any other
     * code, such as REQUEST_CHANGE_SMS_DEFAULT_SETTING, takes the branch that also writes the
     * result into the model.
     */
    public final static int REQUEST_CHANGE_SMS_DEFAULT = 11;
    public final static int REQUEST_CHANGE_SMS_DEFAULT_SETTING = 12;
    public final static int RESULT_SUCCESS = 111;

    /**
     * Starts true and is cleared only by setupScreen; until then reloadSms and setOnResume do no
     * default-app check.
     */
    private boolean mFirstLauncher = true;
    /**
     * Address of the conversation opened last, kept so setOnResume can mark it read when the
     * screen returns.
     */
    private String mAddressSelected;
    private RxErrorHandler mErrorHandler;
    /**
     * Time in milliseconds of the last accepted normal click, used by handleItemNormalClick to
     * drop repeated clicks.
     */
    private long mLastPressTime;
    // endregion

    @Inject
    SmsPresenter(SmsContract.Model model, SmsContract.View rootView,
                 RxErrorHandler handler, Application application) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mSmsAdapter = null;
        this.mErrorHandler = null;
    }

    /**
     * Hides the loader first and shows it again only when conversations are about to load, so the
     * non-default path ends with it hidden.
     */
    public void setupScreen() {
        mRootView.setVisibilityLoadingView(View.GONE);

        // Cleared before the check, so later reloadSms and setOnResume calls run their own checks.
        mFirstLauncher = false;
        if (PermissionUtil.isSmsAppDefault(mApplication)) {
            mRootView.enableBlockSms();

            mRootView.setVisibilityLoadingView(View.VISIBLE);
            getConversationsFromProvider();
        } else {
            mRootView.disableBlockSms();
        }
    }

    /**
     * Before setupScreen has run, this only hides the loader. Unlike setupScreen, it does not show
     * the loader before loading.
     */
    public void reloadSms() {
        mRootView.setVisibilityLoadingView(View.GONE);

        if (!mFirstLauncher) {
            if (PermissionUtil.isSmsAppDefault(mApplication)) {
                getConversationsFromProvider();
            } else {
                mRootView.disableBlockSms();
                // Passes false as the first argument, where setVisibleNoDataView passes true.
                mRootView.setVisibilityNoDataView(false, View.GONE);
            }
        }
    }

    // region Xử lý SMS Default
    public void changeSmsDefault(Activity activity, int requestCode) {
        // The block button stays disabled until onResultChangeSmsDefault re-enables it on a failed
        // change.
        mRootView.setButtonBlockClickable(false);
        // System request to change the default SMS app to this package; its result returns to the
        // activity under requestCode, which then passes it to onResultChangeSmsDefault.
        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, mApplication.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    public void deniedChangeSmsDefault() {
        // Records in the model that SMS blocking is off; the result is not observed.
        addDispose(mModel.setEnableBlockingSms(false)
                .observeOn(Schedulers.io())
                .subscribe());
    }

    public void onResultChangeSmsDefault(int resultCode, int requestCode) {
        // Only RESULT_OK counts as success; a cancel or any other code takes the failure branch.
        boolean isSuccess = (resultCode == Activity.RESULT_OK);
        if (requestCode == REQUEST_CHANGE_SMS_DEFAULT) {
            if (isSuccess) {
                mRootView.setVisibilityLoadingView(View.VISIBLE);
                getConversationsFromProvider();
            } else {
                addDispose(mModel.setEnableBlockingSms(false)
                        .observeOn(Schedulers.io())
                        .subscribe());
                mRootView.showMessage(mApplication.getString(R.string.error_change_sms_default));
                mRootView.setButtonBlockClickable(true);
            }
        } else {
            // In this branch the outcome, success or not, is also written through
            // setEnableBlockingSms.
            mModel.setEnableBlockingSms(isSuccess)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
            if (isSuccess) {
                mRootView.setVisibilityLoadingView(View.VISIBLE);
                getConversationsFromProvider();
            } else {
                addDispose(mModel.setEnableBlockingSms(false)
                        .observeOn(Schedulers.io())
                        .subscribe());
                mRootView.showMessage(mApplication.getString(R.string.error_change_sms_default));
                mRootView.setButtonBlockClickable(true);
            }
        }
    }

    private void getConversationsFromProvider() {
        // Read-SMS permission is requested through the view's RxPermissions first; the model is
        // queried only once it is granted.
        PermissionUtil.readSms(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                addDispose(mModel.getConversationsFromProvider(0, 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(messageForms -> {
                            mRootView.setVisibilityLoadingView(View.GONE);
                            // The first load creates the adapter and attaches it to the view;
                            // later loads replace its data in place, so the view keeps the same
                            // adapter.
                            if (mSmsAdapter == null) {
                                mSmsAdapter = new SmsAdapter(messageForms);
                                mRootView.setAdapter(mSmsAdapter);
                            } else mSmsAdapter.setInfos(messageForms);

                            // Runs after the adapter is filled, so the empty state matches the new
                            // list; for example, zero conversations shows the no-data view.
                            setVisibleNoDataView();
                            mRootView.enableBlockSms();
                        }, throwable -> {
                            // On error the loader is hidden and the message is shown, and the
                            // adapter keeps its previous data.
                            mRootView.showMessage(throwable.getMessage());
                            mRootView.setVisibilityLoadingView(View.GONE);
                        }));
            }

            @Override
            public void onRequestPermissionFailure() {
                mRootView.showMessage(mApplication.getString(R.string.error_permission_read_sms));
            }

        }, mRootView.getRxPermissions(), mErrorHandler);
    }
    // endregion

    // region Handler Listener Events It Apdapter
    public void handleItemClick(int position, MessageForm msgForm) {
        // While selection mode is on, a click toggles the item's checkbox instead of opening the
        // conversation.
        if (mSmsAdapter.isLongClicked()) {
            mSmsAdapter.toggleClick(position);
        } else {
            if (!TextUtils.isEmpty(msgForm.getAddress()))
                handleItemNormalClick(position, msgForm);
            else {
                // A conversation with no address is passed with its body to SelectContactActivity.
                mRootView.launchActivity(SelectContactActivity.getStartIntent(mApplication, msgForm.getBody()));
            }
        }

    }

    private void handleItemNormalClick(int position, MessageForm msgForm) {
        long timeNow = System.currentTimeMillis();
        // With the last press at 1000 ms, a click at 1400 ms (400 ms later) is ignored; one at
        // 1600 ms (600 ms later) passes and becomes the new reference time.
        if (timeNow - mLastPressTime <= 500) {
            return;
        }
        mLastPressTime = timeNow;

        // Notifications are cleared only when the opened conversation was unread.
        if (!msgForm.isReaded()) {
            NotificationsUtils.clearNotification(mApplication);
        }

        // Marks the conversation read in storage; the adapter row changes only after that
        // succeeds, and a failure is only logged.
        addDispose(mModel.updateReadConversation(msgForm.getAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) throws Exception {
                        mSmsAdapter.setReaded(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("updateReadConversation", throwable.getMessage());
                    }
                }));
        // Remembered so setOnResume can mark this address read by address rather than by position.
        mAddressSelected = msgForm.getAddress();
        Intent intent = SmsDetailActivity.getStartIntent(mApplication, msgForm.getAddress(),
                msgForm.getContactName(), "");
        mRootView.launcherActivity(intent);

        // Passes the opened address to the model's setFocusNumber; the result is not observed.
        addDispose(mModel.setFocusNumber(msgForm.getAddress())
                .observeOn(Schedulers.io())
                .subscribe());
    }

    public void handleItemLongClick(int position, MessageForm msgForm) {
        // Shows the delete bar and enters selection mode from this position; clicks then toggle
        // items until handleCancel or handleDelete.
        mRootView.showDeleteBar(true);
        mSmsAdapter.activateCheckboxes(position);
    }


    public void handleDeleteItem(final String address) {
        List<MessageForm> list = mSmsAdapter.getInfos();
        int count = list.size();

        // Removes only the first row whose address matches, ignoring case, and skips rows with an
        // empty address.
        for (int i = 0; i < count; i++) {
            MessageForm messageForm = list.get(i);
            String messageAddress = messageForm.getAddress();
            if (!TextUtils.isEmpty(messageAddress) && messageAddress.equalsIgnoreCase(address)) {
                mSmsAdapter.removeItem(messageForm);
                break;
            }
        }
        // The empty state is updated at once, before the storage delete finishes.
        setVisibleNoDataView();

        // The storage delete runs after the row is gone from the adapter; success or failure is
        // reported as a message.
        addDispose(mModel.deleteConversationByAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    mRootView.showMessage(mApplication.getString(R.string.msg_sms_delete_success));
                }, throwable -> {
                    mRootView.showMessage(throwable.getMessage());
                }));

    }

    public void setOnNewMessage(long date) {
        // Fetches the message with this timestamp and pushes it into the adapter, then scrolls to
        // the top; errors are only logged.
        addDispose(mModel.getMessageByDate(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageForm>() {
                    @Override
                    public void accept(MessageForm messageForm) throws Exception {
                        mSmsAdapter.updateNewMessage(messageForm);
                        mRootView.scrollToTop();
                        setVisibleNoDataView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.debugInfo("setOnNewMessage", throwable.getMessage());
                    }
                }));
    }
    // endregion

    // region Handler Listerner Events from Activity
    public void handleFabClick(Context context) {
        // Opens contact selection without a message body, unlike the empty-address click path.
        Intent intent = new Intent(context, SelectContactActivity.class);
        mRootView.launchActivity(intent);
    }

    public void setOnResume() {
        // Marks the last opened conversation read by address, so it works even if its position has
        // changed.
        if (!TextUtils.isEmpty(mAddressSelected) && mSmsAdapter != null) {
            mSmsAdapter.setReaded(mAddressSelected);
        }

        mRootView.setVisibilityLoadingView(View.GONE);
        // Same check as reloadSms, except that when the app is still the default, only the empty
        // state is refreshed and no reload happens.
        if (!mFirstLauncher) {
            if (!PermissionUtil.isSmsAppDefault(mApplication)) {
                mRootView.disableBlockSms();
                mRootView.setVisibilityNoDataView(false, View.GONE);
            } else {
                setVisibleNoDataView();
            }
        }
    }

    public void handleDeleteConversation(String address) {
        // Removes the conversation from the adapter only; storage is not touched here.
        mSmsAdapter.deleteConversationByAddress(address);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        //unActivateCheckboxes when leaving Conversation Fragment
        if (!isVisibleToUser && mSmsAdapter != null && mSmsAdapter.isLongClicked()) {
            mSmsAdapter.deactivateCheckboxes();
            mRootView.showDeleteBar(false);
        }
    }

    public void handleDelete() {
        // The checked addresses are read before deleteItemsChecked runs so each delete request
        // gets its address; an error from these deletes is shown.
        SparseArray<MessageForm> messagesChecked = mSmsAdapter.getChecked();
        // With nothing checked, no request is sent, but the adapter clean-up and handleCancel
        // still run.
        int numberMsgChecked = messagesChecked.size();
        if (numberMsgChecked > 0) {
            for (int i = 0; i < numberMsgChecked; i++) {
                addDispose(mModel.deleteConversationByAddress(messagesChecked.valueAt(i).getAddress())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {

                        }, throwable -> mRootView.showMessage(throwable.getMessage())));
            }
        }

        // Rows leave the adapter right away while the storage deletes run on io threads.
        mSmsAdapter.deleteItemsChecked();
        handleCancel();
    }

    /**
     * Leaves selection mode; handleDelete also ends by calling this.
     */
    public void handleCancel() {
        mSmsAdapter.deactivateCheckboxes();
        mRootView.showDeleteBar(false);
    }
    // endregion

    public void handleUpdate(final String address) {
        // No schedulers are set, so the query and the adapter update run on whatever thread the
        // model's stream uses.
        addDispose(mModel.getConversationByAddress(address)
                .subscribe(new Consumer<MessageForm>() {
                    @Override
                    public void accept(MessageForm message) throws Exception {
                        // Replaces the preview text for this address with the latest body.
                        mSmsAdapter.updateMessage(address, message.getBody());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.debugInfo("getConversationByAddress", throwable.getMessage());
                    }
                }));
    }

    // Show the empty-data layout when there are no conversations, hide it otherwise
    final void setVisibleNoDataView() {
        // The first argument is true here and false in the non-default paths. A null adapter
        // counts as empty, so before any load the no-data view is shown.
        mRootView.setVisibilityNoDataView(true, (mSmsAdapter != null && !mSmsAdapter.isEmpty()) ? View.GONE : View.VISIBLE);
    }

}
