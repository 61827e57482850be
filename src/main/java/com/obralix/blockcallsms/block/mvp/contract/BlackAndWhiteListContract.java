/*
 * Declares the black/whitelist screen's view and model. The view controls the add button, the
 * delete bar, progress, the empty state with its message and the list adapter, and it exposes
 * permissions and a FragmentManager. The model lists stored entries, deletes one entry, and reads
 * device contacts either all at once or by phone.
 */
package com.obralix.blockcallsms.block.mvp.contract;

import android.database.Cursor;
import android.support.v4.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterBlackAndWhiteList;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockEntity;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

public interface BlackAndWhiteListContract {
    interface View extends IView {
        void showHideFabAdd(boolean isShow);
        void showDeleteBar(boolean isShow);
        void startProgress ();
        void endProgress ();
        RxPermissions getRxPermission ();
        void setEmptyView (boolean empty, String mess);
        FragmentManager fragmentManagers ();
        /**
         * The presenter hands its adapter to the view through this call.
         */
        void setAdapterBlackOrWhitelist(AdapterBlackAndWhiteList adapterBlackAndWhiteList);

    }

    interface Model extends IModel {
        Completable deleteContact(BlockEntity blackAndWhiteModel);
        /**
         * Boolean flag: true asks for the blacklist and false for the whitelist, as the models'
         * names for the parameter suggest.
         */
        Observable<RealmResults<BlockObject>>getBlackOrWhiteList(Boolean isBlacklist);
        Observable<List<Contact>> getContact ();
        /**
         * Overload by phone: returns a raw Cursor that the caller reads.
         */
        Observable<Cursor> getContact (String phone);
    }
}
