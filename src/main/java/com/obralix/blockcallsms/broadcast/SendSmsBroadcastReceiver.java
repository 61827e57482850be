/*
 * Tracks the send result of one outgoing SMS, identified by the timestamp given at construction.
 * Each result broadcast whose timestamp extra differs is ignored. Otherwise the receiver injects
 * an SmsDAO and, for success or one of four failure codes, updates that message's stored type and
 * status on an io thread. On the main thread it then counts the part and posts a MessageStateForm
 * on the EventBus under TAG_UPDATE_ERROR_MESSAGE. Any other result code is only logged.
 */
package com.obralix.blockcallsms.broadcast;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.util.Log;

import com.obralix.blockcallsms.base.di.component.DaggerAppComponent;
import com.obralix.blockcallsms.base.di.module.AppModule;
import com.obralix.blockcallsms.block.di.module.CheckModule;
import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageStateForm;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class SendSmsBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = SendSmsBroadcastReceiver.class.getSimpleName();
    public static final String SMS_SENT = "SMS_SENT";
    public static final String TAG_UPDATE_ERROR_MESSAGE = "TAG_UPDATE_ERROR_MESSAGE";
    /**
     * Extra of the sent intent: the timestamp of the message whose result it carries.
     */
    public static final String EXTRA_TIMESTAMP = "timestamp";

    @Inject
    SmsDAO mSmsDAO;

    /**
     * Timestamp of the watched message; it serves both as the filter value in onReceive and as the
     * key for the DAO update.
     */
    private long mTimeStamp;
    /**
     * Counts DAO updates that completed on this receiver instance; it goes up by one per
     * completion and is passed to postMessageState.
     */
    private int mNunberOfPart = 0;


    public SendSmsBroadcastReceiver(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the extra falls back to mTimeStamp and is therefore treated as this
        // message's result. For example, a receiver built with 1000 handles an intent carrying
        // 1000 or no extra, and returns for one carrying 2000.
        if (intent.getLongExtra(EXTRA_TIMESTAMP, mTimeStamp) != mTimeStamp) {
            return; // another message's result
        }
        Application app = (Application) context.getApplicationContext();

        DaggerAppComponent.builder()
                .appModule(new AppModule(app))
                .dAOModule(new DAOModule())
                .checkModule(new CheckModule())
                .build().inject(this);

        // getResultCode gives the code the sent broadcast was delivered with, which decides
        // between the success, failure and logging branches.
        switch (getResultCode()) {

            case Activity.RESULT_OK:
                Log.i(TAG, "onReceive: OK: " + mTimeStamp);
                // Marks the stored message as sent with status RESULT_OK. The completion lambda
                // runs on the main thread, so mNunberOfPart is changed only there.
                mSmsDAO.updateMessageStatus(mTimeStamp, Telephony.Sms.MESSAGE_TYPE_SENT, Activity.RESULT_OK)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            mNunberOfPart++;
                            postMessageState(mTimeStamp, Activity.RESULT_OK, mNunberOfPart);
                        });

                break;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
            case SmsManager.RESULT_ERROR_NO_SERVICE:
            case SmsManager.RESULT_ERROR_NULL_PDU:
            case SmsManager.RESULT_ERROR_RADIO_OFF:
                Log.e(TAG, "onReceive: resultCode " + getResultCode() + " timeStamp: " + mTimeStamp);
                // All four failure codes store the same FAILED type and STATUS_FAILED status, and
                // the posted state carries STATUS_FAILED rather than the raw result code.
                mSmsDAO.updateMessageStatus(mTimeStamp, Telephony.Sms.MESSAGE_TYPE_FAILED, Telephony.Sms.STATUS_FAILED)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            mNunberOfPart++;
                            postMessageState(mTimeStamp, Telephony.Sms.STATUS_FAILED, mNunberOfPart);
                        });
                break;

            default:
                Log.e(TAG, "onReceive: Error " + getResultCode());
                break;
        }
    }

    /**
     * Wraps the timestamp and status in a MessageStateForm, with 0 as its second argument. It
     * posts this on the process-wide default EventBus under TAG_UPDATE_ERROR_MESSAGE, so only
     * subscribers registered with that tag receive it.
     */
    protected void postMessageState(long timeStamp, int status, int numberOfPart) {
        MessageStateForm messageStateForm
                = new MessageStateForm(timeStamp, 0, status);
        EventBus.getDefault().post(messageStateForm, TAG_UPDATE_ERROR_MESSAGE);
    }

}
