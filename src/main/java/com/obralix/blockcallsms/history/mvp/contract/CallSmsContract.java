/*
 * Declares the two sides of the single-list history screen. The view shows progress, an empty
 * state, a delete bar and a per-item dialog. The model reads, deletes and whitelists history
 * records and queries device contacts. Every model call returns an RxJava Observable, so callers
 * subscribe to receive the result.
 */
package com.obralix.blockcallsms.history.mvp.contract;

import android.database.Cursor;
import android.support.v4.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.history.mvp.adapter.AdapterHistory;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

public interface CallSmsContract {
    interface View extends IView {
        void setAdapterHistory(AdapterHistory adapterHistory);

        void showDialogMore(History history, int position);

        void startProgress();

        void endProgress();

        void setEmptyView(boolean isEmpty, String text);

        FragmentManager fragmentManager();

        RxPermissions getRxPermission();

        void showDeleteBar(boolean visible);
    }

    interface Model extends IModel {
        /**
         * isCall is a boxed Boolean here, so a caller can pass null, unlike the primitive
         * deleteAllHistory parameter in HistoryContract.
         */
        Observable<RealmResults<History>> getListHistory(Boolean isCall);

        Observable<History> deleteHistory(History history);

        Observable<Boolean> deleteAllHistory(Boolean isCall);

        Observable<History> addToWhiteList(History history);

        Observable<List<Contact>> getContact();

        Observable<Cursor> getContact(String phone);
    }
}
