/*
 * Declares the tabbed history screen. The view receives a pager adapter and shows progress. The
 * model supplies the tab descriptions and the page fragments, plus the same history and contact
 * operations as the single-list contract. All model results come back as RxJava Observables.
 */
package com.obralix.blockcallsms.history.mvp.contract;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.adapter.AdapterViewPager;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.block.mvp.model.entity.TabSelector;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

public interface HistoryContract {

    interface View extends IView {
        void setAdaterViewPager(AdapterViewPager adapterViewPager);

        void startProgress();

        void endProgress();

        FragmentManager fragmentManager();

        RxPermissions getRxPermission();
    }

    interface Model extends IModel {
        Observable<List<TabSelector>> setTabSelector();

        Observable<RealmResults<History>> getListHistory(Boolean isCall);

        Observable<History> deleteHistory(History history);

        /**
         * This method takes a primitive boolean, unlike the Boolean in CallSmsContract, so null
         * cannot be passed here, while getListHistory in this contract still accepts a Boolean.
         */
        Observable<Boolean> deleteAllHistory(boolean isCall);

        Observable<History> addToWhiteList(History history);

        Observable<List<Contact>> getContact();

        Observable<Cursor> getContact(String phone);

        Observable<List<Fragment>> getListFragment();
    }
}
