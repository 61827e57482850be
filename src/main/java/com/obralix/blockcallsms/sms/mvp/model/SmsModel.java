/*
 * Backs the conversation list screen with the SMS DAO, blocking settings and a phone-number
 * normalizer. Reads and deletes go to the DAO, with deletion by address first expanding the number
 * through the normalizer. Setting writes and address normalization are wrapped in Rx types, so
 * they run only when subscribed. getConversationByAddress reuses the DAO's paged query to emit a
 * single conversation.
 */
package com.obralix.blockcallsms.sms.mvp.model;

import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.setting.db.SettingsDAO;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.mvp.contract.SmsContract;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class SmsModel extends BaseModel implements SmsContract.Model {
    private static final String TAG = "SmsModel";

    /**
     * The three collaborators are set once in the constructor and shared by all methods.
     */
    private SmsDAO mSmsDao;
    private SettingsDAO mSettings;
    private NormalizerService mNormalizerService;

    @Inject
    public SmsModel(SmsDAO smsDao, NormalizerService normalizerService, SettingsDAOImpl settings) {
        this.mSmsDao = smsDao;
        this.mSettings = settings;
        this.mNormalizerService = normalizerService;
    }

    @Override
    public Single<String> getAddressNormal(String address) {
        // Runs at subscription. If getPhoneNumbers returns {a, b, c}, the result is b; if it
        // returns a single number, the address is returned as given. Anything thrown becomes the
        // Single's error.
        return Single.fromCallable(() -> {
            String[] numbers = mNormalizerService.getPhoneNumbers(address);
            if (numbers.length > 1)
                return numbers[1];
            return address;
        });
    }

    @Override
    public Observable<List<MessageForm>> getConversationsFromProvider(int offset, int limit) {
        // Passes offset and limit straight through; the DAO decides ordering and paging.
        return mSmsDao.getConversations(offset, limit);
    }

    @Override
    public Observable<MessageForm> getMessageByDate(long date) {
        return mSmsDao.getMessageByDate(date);
    }

    @Override
    public Observable<Integer> updateReadConversation(String phoneNumber) {
        return mSmsDao.updateReadConversation(phoneNumber);
    }

    @Override
    public Completable deleteConversationByAddress(String phoneNumber) {
        // Unlike getAddressNormal, the normalizer runs right away when this method is called,
        // before any subscription, and every number it returns is deleted by the DAO.
        String[] phoneNumbers = mNormalizerService.getPhoneNumbers(phoneNumber);
        return mSmsDao.deleteConversationByAddress(phoneNumbers);
    }

    @Override
    public Completable deleteConversationByThreadId(int threadId) {
        return mSmsDao.deleteConversationByThreadId(threadId);
    }

    @Override
    public Completable setEnableBlockingSms(boolean enable) {
        // Nothing is written until the Completable is subscribed; a throw from the settings write
        // becomes onError in place of onComplete.
        return Completable.create(emitter -> {
            mSettings.setEnableBlockingSms(enable);
            emitter.onComplete();
        });
    }

    @Override
    public Completable setFocusNumber(String number) {
        // Same deferred write as setEnableBlockingSms, for the focus number.
        return Completable.create(emitter -> {
            mSettings.setFocusNumber(number);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<MessageForm> getConversationByAddress(String number) {
        // Reuses the paged DAO query with page 0 and extraOffset 0 and emits only the first
        // conversation found.
        return Observable.create(emitter -> {
            // The DAO query is subscribed anew on each subscription to the outer Observable.
            mSmsDao.getConversationByAddress(0, 0, new String[]{number})
                    .subscribe(new Consumer<List<MessageForm>>() {
                        @Override
                        public void accept(List<MessageForm> messageForms) throws Exception {
                            // An empty result makes get(0) throw inside this consumer, which ends
                            // in the error consumer below.
                            emitter.onNext(messageForms.get(0));
                            emitter.onComplete();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors, an empty result's among them, are logged and passed on.
                            LogUtils.debugInfo("getConversationByAddress", throwable.getMessage());
                            emitter.onError(throwable);
                        }
                    });
        });
    }
}
