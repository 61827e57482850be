/*
 * Declares the contact-picker screen's view and model. The view shows contacts or the call log
 * through two adapters, the selected count, a check-all state, a disabled state and whether a
 * contact already sits in a list. The model reads one list and saves a selection as a Completable.
 */
package com.obralix.blockcallsms.block.mvp.contract;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterCallLog;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterContact;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface ContactContract {
    interface View extends IView {
        void setTitle (String title);
        void startProgress ();
        void endProgress ();
        void setAdapterContact(AdapterContact adapterContact);
        void setAdapterCallLog(AdapterCallLog adapterCallLog);
        void setEmptyView (boolean empty, String mess);
        RxPermissions getRxPermission ();
        /**
         * counter is the number of currently selected entries.
         */
        void updateTextNumberSelected(int counter);
        void disableView (boolean disable);
        void setStateCheckAll(boolean isCheckAll);
        /**
         * Told whether a chosen contact is already stored in the black or white list.
         */
        void contactIsExistInBlaclOrWhiteList (boolean isExist);
    }

    interface Model extends IModel {
        Observable<List<BlockObject>> getBlackOrWhiteList(boolean isBlackList);
        /**
         * Unlike BlockContract.saveList this signals only completion and emits no list.
         */
        Completable saveList(List<Contact> list, boolean isBlassList);
    }
}
