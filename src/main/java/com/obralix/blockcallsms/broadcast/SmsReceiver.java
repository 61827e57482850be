/*
 * Processes an incoming SMS broadcast. It injects its collaborators through a new Dagger
 * component, builds one MessageForm from all parts of the message, and decides whether to block
 * it. A blocked message is saved as a History entry, the history view is refreshed, and a
 * notification appears when that setting is on. Otherwise the message goes into the inbox store, a
 * notification is shown unless that conversation is open in the foreground, and the timestamp is
 * posted on the EventBus. Number-check exceptions are printed and swallowed.
 */
package com.obralix.blockcallsms.broadcast;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.di.component.DaggerAppComponent;
import com.obralix.blockcallsms.base.di.module.AppModule;
import com.obralix.blockcallsms.base.utils.AppUtils;
import com.obralix.blockcallsms.base.utils.NotificationsUtils;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.di.module.CheckModule;
import com.obralix.blockcallsms.block.exception.PhoneNumberException;
import com.obralix.blockcallsms.block.exception.TooShortNumberException;
import com.obralix.blockcallsms.block.mvp.model.entity.Call;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.block.phonecheck.checker.MasterChecker;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class SmsReceiver extends BroadcastReceiver {

    private static final String TAG = "SmsReceiver";
    @Inject
    NormalizerService mNormalizerService;

    @Inject
    SmsDAO mSmsDAO;

    @Inject
    ContentProvideDAO contentProvideDAO;

    @Inject
    BlackAndWhiteDAO blackAndWhiteDAO;

    @Inject
    MasterChecker mMasterChecker;

    @Inject
    SettingsDAO mSettingsDAO;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        Application app = (Application) context.getApplicationContext();

        // Injection must come before getMessageByIntent, which relies on mNormalizerService and
        // contentProvideDAO.
        DaggerAppComponent.builder()
                .appModule(new AppModule(app))
                .dAOModule(new DAOModule())
                .checkModule(new CheckModule()).build().inject(this);

        MessageForm messageForm = getMessageByIntent(intent);

        try {

            // checkAndBlockSms is true only when the address is blockable and SMS blocking is
            // enabled; its two number exceptions land in the catch below, skipping both branches.
            if (checkAndBlockSms(messageForm.getAddress())) {
                blackAndWhiteDAO.saveHistory(createHistory(context, messageForm));
                UiUtils.updateHistory(false);

                if (mSettingsDAO.getEnableBlockingNotification()) {
                    NotificationsUtils.onSmsBlocked(context, TextUtils.isEmpty(messageForm.getContactName()) ?
                            messageForm.getAddress() : messageForm.getContactName());
                }

            } else {
                // The insert is subscribed with no callbacks. observeOn moves only its completion
                // and error signals to the io scheduler, while the thread the insert itself runs
                // on depends on insertMessage's source.
                mSmsDAO.insertMessage("inbox", messageForm)
                        .observeOn(Schedulers.io())
                        .subscribe();

                boolean isFocusOnSmsFragment = mSettingsDAO.isFocusSmsFragment();
                boolean isSameNumber = AppUtils.equalNumbers(mSettingsDAO.getFocusNumber(), messageForm.getAddress());

                // Notifies when the app is in the background, or the SMS screen is not focused, or
                // a focus number is set and differs from the sender. For example, in the
                // foreground with the SMS screen focused, a matching focus number gives no
                // notification and a different one gives one. An empty focus number also gives
                // none.
                if (AppUtils.isAppIsInBackground(context) ||
                        ((!isFocusOnSmsFragment || (!isSameNumber && !TextUtils.isEmpty(mSettingsDAO.getFocusNumber()))))) {
                    // notify unless the conversation with this number is open on screen

                    NotificationsUtils.onSmsReceived(context, messageForm);
                }
            /*
                gui su kien nhan tin nhan moi den view
             */
                dispatchMessage(messageForm.getTimestamp());
            }

        } catch (TooShortNumberException | PhoneNumberException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the boxed timestamp without a tag, so it reaches Long subscribers registered under the
     * bus's default tag.
     */
    public void dispatchMessage(Long timestamp) {
        EventBus.getDefault().post(timestamp);
    }

    /**
     * Joins the PDUs of one possibly multipart message: date, sender and status come from the
     * first part, and the body concatenates each part's non-empty text in order. The intent must
     * hold at least one message, and normalizeUserInput must return at least one entry, whose
     * first becomes addressWithCountyCode.
     */
    private MessageForm getMessageByIntent(Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        SmsMessage firstPart = messages[0];
        long date = firstPart.getTimestampMillis();
        String address = firstPart.getOriginatingAddress();
        int status = firstPart.getStatus();
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null && !TextUtils.isEmpty(message.getMessageBody())) {
                body.append(message.getMessageBody());
            }
        }
        String[] normalizedNumbers = mNormalizerService.normalizeUserInput(address);
        return new MessageForm.Builder()
                .contactName(contentProvideDAO.getContactName(address))
                .body(body.toString())
                .timestamp(date)
                .addressWithCountyCode(normalizedNumbers[0])
                .address(address)
                .status(status)
                .type(Telephony.Sms.MESSAGE_TYPE_INBOX)
                .readed(false)
                .build();
    }

    /**
     * An empty contact name becomes the contact_unknown string. displayPhone is the raw address
     * when getPhoneNumbers returns nothing, its single entry when it returns one, and otherwise
     * its second entry; for example, two numbers yield index 1. The avatar uri is the second
     * element of getContactNameAndAvatar's pair.
     */
    private History createHistory(Context context, MessageForm form) {
        String contactName = TextUtils.isEmpty(form.getContactName()) ? context.getString(R.string.contact_unknown) : form.getContactName();
        String displayPhone = mNormalizerService.getPhoneNumbers(form.getAddress()).length <= 0 ?
                form.getAddress() :
                (mNormalizerService.getPhoneNumbers(form.getAddress()).length <= 1 ? mNormalizerService.getPhoneNumbers(form.getAddress())[0] : mNormalizerService.getPhoneNumbers(form.getAddress())[1]);

        return new History.Builder()
                .phone(form.getAddressWithCountyCode())
                .displayPhone(displayPhone)
                .time(String.valueOf(form.getTimestamp()))
                .name(contactName)
                .message(form.getBody())
                .uri(contentProvideDAO.getContactNameAndAvatar(form.getAddress()).second)
                .isCall(false)
                .build();
    }

    /**
     * Reads the blocking setting first, then asks isBlockable even when blocking is off, so its
     * exceptions can surface either way. It returns false without normalizing unless both
     * conditions hold, and normalizeCall runs only on the local Call before true is returned.
     */
    private boolean checkAndBlockSms(String incomingNumber)
            throws TooShortNumberException, PhoneNumberException {

        Call call = new Call();
        call.setNumber(incomingNumber);

        boolean blockingSms = mSettingsDAO.getEnableBlockingSms();
        if (!mMasterChecker.isBlockable(call)
                || !blockingSms) {
            return false;
        }

        mNormalizerService.normalizeCall(call);
        return true;

    }
}
