/*
 * Declares the view and model roles for the conversation list screen. The view takes an adapter of
 * MessageForm rows, toggles the loading, empty-state and delete-bar views, switches the block-SMS
 * control and can start an activity from an Intent. The model pages conversations, looks up single
 * messages or conversations, marks them read, deletes them, writes blocking settings and
 * normalizes an address, all as Rx streams.
 */
package com.obralix.blockcallsms.sms.mvp.contract;

import android.content.Intent;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface SmsContract {
    interface View extends IView {
        void setAdapter(DefaultAdapter<MessageForm> adapter);

        void showDeleteDialog(MessageForm messageForm);

        RxPermissions getRxPermissions();

        void setVisibilityLoadingView(int visibility);

        /**
         * showAds selects which empty-state variant the view shows, alongside the visibility
         * constant.
         */
        void setVisibilityNoDataView(boolean showAds, int visibility);

        void showDeleteBar(boolean show);

        void enableBlockSms();

        void disableBlockSms();

        void setButtonBlockClickable(boolean clickable);

        void scrollToTop();

        void launcherActivity(Intent intent);
    }

    interface Model extends IModel {
        /**
         * offset and limit page through conversations; SmsModel hands them unchanged to the DAO's
         * getConversations.
         */
        Observable<List<MessageForm>> getConversationsFromProvider(int offset, int limit);

        Observable<MessageForm> getMessageByDate(long date);

        Observable<Integer> updateReadConversation(String phoneNumber);

        Completable deleteConversationByAddress(String phoneNumber);

        Completable deleteConversationByThreadId(int threadId);

        Completable setEnableBlockingSms(boolean enable);

        Completable setFocusNumber(String number);

        /**
         * In SmsModel this emits only the first conversation found for the number and ends in an
         * error when there is none.
         */
        Observable<MessageForm> getConversationByAddress(String number);

        Single<String> getAddressNormal(String address);
    }
}
