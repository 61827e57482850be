/*
 * Adapts the conversation-detail model role onto the SMS DAO. Each method forwards its arguments
 * unchanged to the DAO and returns the DAO's result, so threading, laziness and errors are decided
 * there. The only state is the DAO reference, and onDestroy releases nothing.
 */
package com.obralix.blockcallsms.sms.mvp.model;

import com.obralix.blockcallsms.sms.db.SmsDAO;
import com.obralix.blockcallsms.sms.db.SmsDAOImpl;
import com.obralix.blockcallsms.sms.mvp.contract.SmsDetailContract;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SmsDetailModel implements SmsDetailContract.Model {
    /**
     * The constructor takes the concrete SmsDAOImpl, but the field is typed as the SmsDAO
     * interface, so every call below goes through that interface.
     */
    private SmsDAO mSmsDAO;

    @Inject
    public SmsDetailModel(SmsDAOImpl smsDAO) {
        this.mSmsDAO = smsDAO;
    }

    @Override
    public Observable<List<MessageForm>> getConversationByAddress(int page, int extraOffset, String[] phoneNumbers) {
        return mSmsDAO.getConversationByAddress(page, extraOffset, phoneNumbers);
    }

    @Override
    public Completable deleteConversationByAddress(String[] phoneNumbers) {
        return mSmsDAO.deleteConversationByAddress(phoneNumbers);
    }

    @Override
    public Completable insertMessage(String folder, MessageForm messageForm) {
        return mSmsDAO.insertMessage(folder, messageForm);
    }

    @Override
    public String getContactName(String phoneNumber) {
        // Returns synchronously, so the DAO lookup runs on the caller's thread.
        return mSmsDAO.getContactName(phoneNumber);
    }

    @Override
    public Observable<Integer> updateReadConversation(String phoneNumber) {
        return mSmsDAO.updateReadConversation(phoneNumber);
    }

    @Override
    public Completable updateMessageStatus(long timeMillis, int type, int status) {
        // Forwards the send-attempt result to the DAO, which stores type and status against the
        // message with that timestamp.
        return mSmsDAO.updateMessageStatus(timeMillis, type, status);
    }

    @Override
    public Completable deleteMessage(long messageId) {
        return mSmsDAO.deleteMessage(messageId);
    }

    @Override
    public Observable<MessageForm> getMessageByDate(long date) {
        // The date acts as the message's key here, as in updateMessageStatus.
        return mSmsDAO.getMessageByDate(date);
    }

    @Override
    public Observable<List<MessageForm>> getConversations(int offset, int limit) {
        return mSmsDAO.getConversations(offset, limit);
    }

    @Override
    public void onDestroy() {

    }
}
