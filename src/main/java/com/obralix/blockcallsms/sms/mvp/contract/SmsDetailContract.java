/*
 * Declares the view and model roles for a single conversation screen. The view sets the title and
 * input, scrolls to a position, brackets paging with startLoadMore and endLoadMore, clears the
 * input and shows dialogs. The model reads a conversation page by address, inserts, deletes and
 * updates messages, marks the conversation read and resolves a contact name.
 */
package com.obralix.blockcallsms.sms.mvp.contract;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.BaseDialog;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.sms.adapter.SmsDetailAdapter;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface SmsDetailContract {
    interface View extends IView {
        void setupScreen(String title, String input);

        void scrollToBottom(int position);

        void smoothScrollToBottom(int position);

        void setAdapter(SmsDetailAdapter adapter);

        void startLoadMore();

        void endLoadMore();

        void clearInput();

        RxPermissions getRxPermissions();

        void showLoading();

        void hideLoading();

        void showDialog(BaseDialog dialog);
    }

    interface Model extends IModel {
        /**
         * page selects the slice, extraOffset shifts it, and every number in phoneNumbers is
         * passed to the query as an address of the conversation.
         */
        Observable<List<MessageForm>> getConversationByAddress(int page, int extraOffset, String[] phoneNumbers);

        Completable deleteConversationByAddress(String[] phoneNumbers);

        Completable insertMessage(String folder, MessageForm messageForm);

        /**
         * Unlike the other model methods, this returns a plain String, so the lookup runs on
         * whatever thread calls it.
         */
        String getContactName(String phoneNumber);

        Observable<Integer> updateReadConversation(String phoneNumber);

        /**
         * type and status are stored against the given timeMillis after a send attempt.
         */
        Completable updateMessageStatus(long timeMillis, int type, int status);

        Completable deleteMessage(long messageId);

        Observable<MessageForm> getMessageByDate(long date);

        /**
         * offset and limit page through the conversation list, as in the list screen's model.
         */
        Observable<List<MessageForm>> getConversations(int offset, int limit);
    }
}
