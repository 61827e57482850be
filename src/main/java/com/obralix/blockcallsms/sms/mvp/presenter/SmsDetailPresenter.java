/*
 * Runs the screen for one SMS conversation: it reads the number and any draft text from the
 * launching intent, turns the number into the forms held in mAddress, loads messages page by page
 * into SmsDetailAdapter, and sends new messages through SmsManager once the app is the default SMS
 * app and READ_PHONE_STATE and then SEND_SMS are granted. getIntent has to run first, because
 * mAddress is only filled inside its READ_SMS callback, and the send, call, load-more and menu
 * paths index it. mAdapter and mOffsetSms are shared by live arrivals, deletions and load-more so
 * that later pages stay aligned. The sent status of each message comes back through its own
 * SendSmsBroadcastReceiver, matched by timestamp, while delivery reports reach
 * DeliveredBroadcastReceiver, which only logs them.
 */
package com.obralix.blockcallsms.sms.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.base.di.scope.ActivityScope;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.AppUtils;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.base.utils.PermissionUtil;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAOImpl;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.broadcast.SendSmsBroadcastReceiver;
import com.obralix.blockcallsms.history.mvp.ui.DialogConfirmDelete;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.sms.adapter.SmsDetailAdapter;
import com.obralix.blockcallsms.sms.mvp.contract.SmsDetailContract;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;
import com.obralix.blockcallsms.sms.ui.ConfirmDialog;
import com.obralix.blockcallsms.sms.ui.MessageOptionDialog;
import com.obralix.blockcallsms.sms.ui.MoreSmsDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class SmsDetailPresenter extends BasePresenter<SmsDetailContract.Model, SmsDetailContract.View>
        implements DefaultAdapter.OnRecyclerViewItemClickListener<MessageForm>, DefaultAdapter.OnRecyclerViewItemLongClickListener<MessageForm> {
    /**
     * onItemClick ignores a click that comes within this many milliseconds of the last accepted
     * one, and only an accepted click moves mLastPressTime. For example, clicks at 1000, 1400 and
     * 1501 ms: 1000 is accepted, 1400 is dropped (400 ≤ 500), and 1501 is accepted (501 > 500).
     */
    private static final long DOUBLE_PRESS_INTERVAL = 500;
    /**
     * The delivery PendingIntent built in sendSms and the filter set up in registerSendSmsListener
     * both use this action, so DeliveredBroadcastReceiver only fires while the two match.
     */
    private static final String SMS_DELIVERED = "SMS_DELIVERED";

    /**
     * Built once, from the first loaded page, and reused afterwards. It stays null until that load
     * succeeds, so setOnBackPressed checks it, while setOnNewMessage, setOnLoadMore and the click
     * handlers call it directly and depend on that first load having completed.
     */
    SmsDetailAdapter mAdapter;
    private RxErrorHandler mErrorHandler;
    Application mApplication;
    NormalizerService mNormalizerService;

    /**
     * Holds the number forms from NormalizerService, or just the raw number when the service
     * returns null. Index 0 is the send, call and validity target, index 1 is used for list
     * actions and matching, and index 2 is the stored address when there is more than one form.
     */
    String[] mAddress;

    /**
     * Bound to the Looper of the thread that constructs the presenter, and used only to delay the
     * scroll after a new message is added.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the number as it came in the intent. It is used for the title and as the input to
     * normalization.
     */
    private String mDisplayPhone;
    /**
     * Count of messages added live by setOnNewMessage, less those removed from the list. It is
     * passed with each page query so that later pages still line up after rows are added or removed.
     */
    int mOffsetSms = 0;
    /**
     * Taken from the contacts lookup or from an intent extra, so it may be empty; titles then fall
     * back to mDisplayPhone.
     */
    private String mContactName;
    private long mLastPressTime;

    private BlackAndWhiteDAO mBlackAndWhiteDAO;
    private Context mContext;
    private DeliveredBroadcastReceiver mDeliveredBroadcastReceiver;
    private SettingsDAO mSettings;

    @Inject
    public SmsDetailPresenter(SmsDetailContract.Model model, SmsDetailContract.View rootView, Application application
            , RxErrorHandler handler, BlackAndWhiteDAOImpl blackAndWhiteDAO
            , Context context, NormalizerService normalizerService, SettingsDAOImpl settings) {
        super(model, rootView);
        mErrorHandler = handler;
        mApplication = application;
        mBlackAndWhiteDAO = blackAndWhiteDAO;
        mContext = context;
        mNormalizerService = normalizerService;
        mSettings = settings;
    }

    /**
     * Each call makes a new receiver and keeps it in the field. unregisterBroadcast must later be
     * given the same context, because it removes only the instance stored here.
     */
    public void registerSendSmsListener(Context context) {
        mDeliveredBroadcastReceiver = new DeliveredBroadcastReceiver();
        context.registerReceiver(mDeliveredBroadcastReceiver, new IntentFilter(SMS_DELIVERED));
    }

    /**
     * Android throws IllegalArgumentException when the receiver was never registered with this
     * context, so this depends on registerSendSmsListener having been called first.
     */
    public void unregisterBroadcast(Context context) {
        context.unregisterReceiver(mDeliveredBroadcastReceiver);
    }

    /**
     * Handles two ways of being launched. With ACTION_SENDTO, the number is the data URI's
     * scheme-specific part, the name is looked up through the model, and the draft is the
     * "sms_body" extra. Any other intent must carry the number, name and body as extras. The title
     * is the name when it is not empty, otherwise the number.
     */
    public void getIntent(Intent data) {
        String body;
        if (data.getAction() != null && data.getAction().equals(Intent.ACTION_SENDTO)) {
            // Only spaces are removed, so "12 34" becomes "1234", while other separators stay in
            // place.
            mDisplayPhone = data.getData().getSchemeSpecificPart().replaceAll(" ", "");
            mContactName = mModel.getContactName(mDisplayPhone);
            body = data.hasExtra("sms_body") ? data.getStringExtra("sms_body") : "";
        } else {
            mDisplayPhone = data.getExtras().getString("EXTRA_ADDRESS");
            mContactName = data.getExtras().getString("EXTRA_CONTACT_NAME");
            body = data.getExtras().getString("extra_message_body");
        }
        mRootView.setupScreen(TextUtils.isEmpty(mContactName) ? mDisplayPhone : mContactName, body);
        getMessagesByAddress(mDisplayPhone);
    }

    /**
     * Nothing is loaded until READ_SMS is granted. If it is refused, mAddress stays null, and the
     * later steps that index it depend on it being set.
     */
    private void getMessagesByAddress(String address) {
        PermissionUtil.readSms(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.showLoading();
                // The null fallback guarantees that mAddress holds at least one entry after this
                // point.
                mAddress = mNormalizerService.getPhoneNumbers(address);
                if (mAddress == null) {
                    mAddress = new String[]{address};
                }
                // Requests page 0, passing the current offset. The query runs on the io scheduler
                // and the result is handled on the main thread.
                addDispose(mModel.getConversationByAddress(0, mOffsetSms, mAddress)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(models -> {
                            mRootView.hideLoading();
                            if (mAdapter == null) {
                                mAdapter = new SmsDetailAdapter(models);
                                mAdapter.setOnItemLongClickListener(SmsDetailPresenter.this);
                                mAdapter.setOnItemClickListener(SmsDetailPresenter.this);
                            }
                            mRootView.setAdapter(mAdapter);
                            // Position 0 is also where setOnNewMessage inserts newly arrived
                            // messages.
                            mRootView.scrollToBottom(0);
                        }, throwable -> {
                            mRootView.hideLoading();
                            throwable.printStackTrace();
                            mRootView.showMessage(throwable.getMessage());
                        }));
            }

            @Override
            public void onRequestPermissionFailure() {

            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * Deletes the messages for every form in mAddress. On completion it shows a confirmation,
     * removes the conversation through deleteConversation, and closes the screen.
     */
    private void handleDeleteItem() {
        mRootView.showLoading();
        addDispose(mModel.deleteConversationByAddress(mAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    mRootView.showMessage(mContext.getString(R.string.msg_sms_delete_success));
                    mRootView.hideLoading();
                    deleteConversation();
                    mRootView.killMyself();
                }));

    }

    /**
     * Null or empty text is ignored. A non-default SMS app gets an error message. Otherwise the
     * permission chain runs and ends in sendSms. onItemClick reuses this method to resend a
     * message.
     */
    public void sendMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (PermissionUtil.isSmsAppDefault(mContext)) {
                requireReadPhoneStatePermission(mContactName, message);
            } else {
                mRootView.showMessage(mContext.getString(R.string.error_not_default));
            }
        }
    }

    /**
     * READ_PHONE_STATE is requested before SEND_SMS, and the send path runs only when both are
     * granted. The contactName argument carries the contact name.
     */
    private void requireReadPhoneStatePermission(String contactName, String message) {
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                requireSendSmsPermission(contactName, message);
            }

            @Override
            public void onRequestPermissionFailure() {
                Log.e(TAG, "onRequestPermissionFailure: ");
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * Once SEND_SMS is granted, mAddress[0] is formatted and its "+" signs are removed, and the
     * result must contain only digits. For example, "+1234" becomes "1234" and is sent, while any
     * letter leads to the invalid-number message.
     */
    private void requireSendSmsPermission(String contactName, String message) {
        PermissionUtil.sendSms(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Log.i(TAG, "onRequestPermissionSuccess: " + mAddress[0]);
                if (TextUtils.isDigitsOnly(AppUtils.formatNumber(mAddress[0]).replace("+", ""))) {
                    sendSms(contactName, message);
                } else {
                    mRootView.showMessage(mApplication.getString(R.string.error_invalid_number));
                }
            }

            @Override
            public void onRequestPermissionFailure() {
                mRootView.showMessage(mApplication.getString(R.string.error_permission_send_sms));
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * With no SIM available, it only shows an error. Otherwise the timestamp taken here is the
     * single key that ties together the stored row, the EventBus event, the sent intent's extra,
     * the per-send receiver and the adapter update. The message is stored as queued and pending
     * before the radio send starts.
     */
    private void sendSms(String contactName, String message) {
        if (AppUtils.isSimSupport(mContext)) {
            mRootView.clearInput();
            long timestamp = System.currentTimeMillis();
            MessageForm messageForm = new MessageForm.Builder()
                    .contactName(contactName)
                    .status(MessageForm.STATUS_PENDING)
                    .body(message)
                    .address(AppUtils.formatNumber(mAddress.length > 1 ? mAddress[2] : mAddress[0]))
                    .timestamp(timestamp)
                    .type(MessageForm.MESSAGE_TYPE_QUEUED)
                    .readed(true)
                    .build();
            // There is no subscribeOn, so the insert runs on the calling thread unless the model's
            // Completable picks its own scheduler. The send happens only after the insert
            // completes.
            addDispose(mModel.insertMessage("sent", messageForm)
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(() -> {
                        // Posts the timestamp so that other subscribers can find the newly stored
                        // row by it.
                        dispatchMessage(messageForm.getTimestamp());

                        Intent sentIntent = new Intent(SendSmsBroadcastReceiver.SMS_SENT).putExtra(SendSmsBroadcastReceiver.EXTRA_TIMESTAMP, timestamp);
                        Intent deliveryIntent = new Intent(SMS_DELIVERED);

                        // The sent intent names its message and has its own request code, so two
                        // sends close together do not share it; all sends share request code 1001
                        // for the delivered intent.
                        PendingIntent sentPI = PendingIntent.getBroadcast(mApplication, (int) timestamp, sentIntent, 0);
                        PendingIntent deliveredPI = PendingIntent.getBroadcast(mApplication, 1001, deliveryIntent, 0);

                        SmsManager sms = SmsManager.getDefault();
                        // divideMessage splits the text into SMS-sized parts. For a multipart
                        // send, the same sentPI and deliveredPI are passed once for each part, so
                        // one sent broadcast arrives per part.
                        ArrayList<String> parts = sms.divideMessage(message);
                        try {
                            ArrayList<PendingIntent> sentPendingItents = new ArrayList<>();
                            ArrayList<PendingIntent> deliverPendingItents = new ArrayList<>();
                            if (parts.size() > 1) {
                                int numberOfMessages = parts.size();
                                for (int j = 0; j < numberOfMessages; j++) {
                                    sentPendingItents.add(sentPI);
                                    deliverPendingItents.add(deliveredPI);
                                }
                                // The radio send always goes to mAddress[0], even when the stored
                                // row's address was taken from mAddress[2].
                                sms.sendMultipartTextMessage(mAddress[0], null, parts, sentPendingItents, deliverPendingItents);
                            } else {
                                sms.sendTextMessage(mAddress[0], null, message, sentPI, deliveredPI);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Reported as a failed send, so the stored message shows as failed.
                            sentPI.send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
                        }
                    }));

            // A receiver for this send only, built with its timestamp. postMessageState, after
            // calling super, updates the adapter row 500 ms later if an adapter exists. It
            // unregisters itself from mApplication once count reaches the number of parts, so it
            // can outlive the screen until the last part reports.
            SendSmsBroadcastReceiver smsSentReceiver = new SendSmsBroadcastReceiver(timestamp) {
                @Override
                protected void postMessageState(long timestamp, int status, int count) {
                    super.postMessageState(timestamp, status, count);
                    Log.i(TAG, "updateMessageStatus: " + timestamp + " status: " + status);
                    new Handler().postDelayed(() -> {
                        if (mAdapter != null) {
                            mAdapter.updateMessageStatus(timestamp, status);
                        }
                    }, 500);
                    // The part count is worked out again from the same text. For a message split
                    // into 3 parts, the receiver unregisters when count is 3.
                    int numberOfMessages = SmsManager.getDefault().divideMessage(message).size();
                    if (count == numberOfMessages) {
                        mApplication.unregisterReceiver(this);
                    }
                }
            };
            // When sendSms runs on the main thread, the insert callback is posted through the
            // main-thread scheduler, so this registration takes effect before the send inside that
            // callback begins.
            mApplication.registerReceiver(smsSentReceiver, new IntentFilter(SendSmsBroadcastReceiver.SMS_SENT));
        } else {
            mRootView.showMessage(mContext.getString(R.string.error_sim_unavailable));
        }
    }

    /**
     * Looks up the message stored at this timestamp and accepts it only when the formatted
     * mAddress[0], or mAddress[1] if present, contains its address as a substring. For example,
     * "+1234" contains "1234". An accepted message marks each form as read, is inserted at
     * position 0, scrolls after 100 ms, and raises the offset.
     */
    public void setOnNewMessage(Long timestamp) {
        addDispose(mModel.getMessageByDate(timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    if (AppUtils.formatNumber(mAddress[0]).contains(message.getAddress())
                            || (mAddress.length > 1 && AppUtils.formatNumber(mAddress[1]).contains(message.getAddress()))) {
                        // These read updates are started and not awaited. observeOn only moves
                        // their empty completion to io.
                        mModel.updateReadConversation(mAddress[0])
                                .observeOn(Schedulers.io())
                                .subscribe();
                        if (mAddress.length > 1) {
                            mModel.updateReadConversation(mAddress[1])
                                    .observeOn(Schedulers.io())
                                    .subscribe();
                            mModel.updateReadConversation(mAddress[2])
                                    .observeOn(Schedulers.io())
                                    .subscribe();
                        }
                        mAdapter.addItem(0, message);
                        mHandler.postDelayed(() -> mRootView.smoothScrollToBottom(0), 100);
                        // One more row now sits before the paged rows, so the next page query
                        // skips one more.
                        mOffsetSms++;
                    }
                }, (e) -> {
                    mRootView.showMessage(e.getMessage());
                }));
    }

    /**
     * Posts the boxed Long on the default EventBus, which delivers it to subscribers that take a
     * Long.
     */
    private void dispatchMessage(Long time) {
        EventBus.getDefault().post(time);
    }

    /**
     * Saves the number to the blacklist, signals the change through UiUtils with true, and
     * confirms it to the user.
     */
    private void addContactToBlacklist(String phone) {
        mBlackAndWhiteDAO.saveContactToBlacklistByPhoneNumber(phone);
        UiUtils.updateBlackOrWhiteList(true);
        mRootView.showMessage(mContext.getString(R.string.msg_add_contact_to_blacklist));
    }

    /**
     * The showMessage flag is only passed to the DAO. The toast here is shown in every case.
     */
    private void addContactToWhitelist(String phone, boolean showMessage) {
        mBlackAndWhiteDAO.saveContactToWhitelistByPhoneNumber(phone, showMessage);
        UiUtils.updateBlackOrWhiteList(false);
        mRootView.showMessage(mContext.getString(R.string.msg_add_contact_to_whitelist));
    }

    /**
     * Clears the stored focus number when the screen is destroyed.
     */
    public void setOnDestroy() {
        mSettings.setFocusNumber("");
    }

    /**
     * The page number comes from the view, and the offset keeps the page boundaries aligned after
     * live additions and deletions. Results are appended to the existing adapter, whether the load
     * succeeds or fails, and the load-more indicator is ended either way.
     */
    public void setOnLoadMore(int page) {
        addDispose(mModel.getConversationByAddress(page, this.mOffsetSms, mAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(models -> {
                    mRootView.endLoadMore();
                    mAdapter.addItems(models);
                }, throwable -> {
                    mRootView.endLoadMore();
                    mRootView.showMessage(throwable.getMessage());
                }));
    }

    /**
     * Logs the result code of delivery reports sent to SMS_DELIVERED and changes no state.
     */
    public class DeliveredBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "DeliveredBroadcastReceiver: " + LogUtils.intentToString(intent));
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    Log.i(TAG, "onReceive: SMS delivered");
                    break;
                case Activity.RESULT_CANCELED:
                    Log.i(TAG, "onReceive: SMS not delivered");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(View view, int viewType, final MessageForm data, int position) {
        long now = System.currentTimeMillis();
        if (now - mLastPressTime <= DOUBLE_PRESS_INTERVAL) {
            return;
        } else {
            mLastPressTime = now;
            // The double-press guard above applies to every item. Only a failed message goes past
            // this point.
            int status = data.getStatus();
            // Only a message with status 64 is resent. Once the send can go ahead (SIM, number,
            // default SMS app, permissions), its old row is removed from the list and the
            // database, and it is then sent again as a new message.
            if (status == MessageForm.STATUS_FAILED) {
                if (!AppUtils.isSimSupport(mContext)) {
                    mRootView.showMessage(mApplication.getString(R.string.error_sim_unavailable));
                } else if (!TextUtils.isDigitsOnly(AppUtils.formatNumber(mAddress[0]).replace("+", ""))) {
                    mRootView.showMessage(mApplication.getString(R.string.error_invalid_number));
                } else if (!PermissionUtil.isSmsAppDefault(mContext)) {
                    mRootView.showMessage(mContext.getString(R.string.error_not_default));
                } else if (!mRootView.getRxPermissions().isGranted(Manifest.permission.READ_PHONE_STATE)
                        || !mRootView.getRxPermissions().isGranted(Manifest.permission.SEND_SMS)) {
                    mRootView.showMessage(mContext.getString(R.string.error_permission_send_sms));
                } else {
                    // The row is removed and the offset lowered at once. The database delete runs
                    // without waiting, and sendMessage then checks the default app and permissions
                    // again and stores the text as a new row with a new timestamp.
                    mAdapter.removeItem(data);
                    mOffsetSms--;
                    addDispose(mModel.deleteMessage(data.getTimestamp())
                            .subscribeOn(Schedulers.io())
                            .subscribe());
                    sendMessage(data.getBody());
                }
            }
        }
    }

    @Override
    public void onLongItemClick(View view, int viewType, final MessageForm data, final int position) {
        MessageOptionDialog messageOptionDialog = new MessageOptionDialog();
        messageOptionDialog.setCallback(() -> {
            addDispose(mModel.deleteMessage(data.getTimestamp())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // Removes the message itself, since rows may have shifted since the
                        // long-press.
                        mAdapter.removeItem(data);
                        mOffsetSms--;
                        mRootView.showMessage(mContext.getString(R.string.msg_sms_delete_success));
                        UiUtils.deleteMessage(data.getAddress());
                    }, throwable -> mRootView.showMessage(throwable.getMessage())));
        }, () -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copy text", data.getBody());
            clipboard.setPrimaryClip(clip);
        });
        mRootView.showDialog(messageOptionDialog);
    }

    /**
     * ACTION_CALL dials mAddress[0] directly, without the dialer screen, and needs the CALL_PHONE
     * permission.
     */
    public void makeCall() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + mAddress[0]));
        mRootView.launchActivity(callIntent);
    }

    /**
     * The title is "name number", or just the number when there is no name. The dialog's three
     * callbacks are, in order: delete the conversation after confirmation, blacklist, and
     * whitelist.
     */
    public void showMore() {
        // Block and allow list actions use the second normalized number when there is one.
        String number = mAddress.length > 1 ? mAddress[1] : mAddress[0];
        String title = TextUtils.isEmpty(mContactName) ? "" : mContactName + " ";
        title += mDisplayPhone;
        MoreSmsDialog moreSmsDialog = MoreSmsDialog.newInstance(title);
        moreSmsDialog.setCallback(() -> {
            //show dialog confirm delete item
            DialogConfirmDelete dialogConfirmDelete = DialogConfirmDelete.newInstance(mContext.getString(R.string.title_sms_delete), mContext.getString(R.string.msg_sms_delete));
            dialogConfirmDelete.setOnClickListener((view) -> {
                handleDeleteItem();
            });
            mRootView.showDialog(dialogConfirmDelete);
        }, () -> {
            // When the lookup with false finds an entry, the user has to confirm before the number
            // is blacklisted. Otherwise it is blacklisted at once.
            if (mBlackAndWhiteDAO.getContactInBlackOrWhitelist(number, false) != null) {
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance(mContext.getString(R.string.blacklist), mContext.getString(R.string.msg_sms_whitelist_to_blacklist));
                confirmDialog.setCallback(() -> {
                    addContactToBlacklist(number);
                }, null);
                mRootView.showDialog(confirmDialog);
            } else
                addContactToBlacklist(number);
        }, () -> {
            // When the lookup with true finds an entry, the user has to confirm before the number
            // is whitelisted. Otherwise it is whitelisted at once.
            if (mBlackAndWhiteDAO.getContactInBlackOrWhitelist(number, true) != null) {
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance(mContext.getString(R.string.action_add_to_whitelist), mContext.getString(R.string.msg_sms_blacklist_to_whitelist));
                confirmDialog.setCallback(() -> {
                    addContactToWhitelist(number, true);
                }, null);
                mRootView.showDialog(confirmDialog);
            } else
                addContactToWhitelist(number, true);
        });
        mRootView.showDialog(moreSmsDialog);
    }

    /**
     * If nothing was loaded, or every row was removed, going back also removes the conversation.
     */
    public void setOnBackPressed() {
        if (mAdapter == null || mAdapter.isEmpty()) {
            deleteConversation();
        }
    }

    /**
     * Does nothing when mAddress was never set, for example when READ_SMS was refused. With
     * several forms it passes mAddress[2], the same form sendSms stores as the address.
     */
    private void deleteConversation() {
        if (mAddress == null) {
            return;
        }
        UiUtils.deleteConversation(mAddress.length > 1 ? mAddress[2] : mAddress[0]);
    }
}
