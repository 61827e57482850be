/*
 * Declares the main block screen's view and model. The view takes a pager adapter and reports when
 * a permission request succeeds for a named action. The model supplies the tab descriptors and tab
 * fragments, saves a contact list with a list flag, and offers the same delete, list and contact
 * lookups as the black/whitelist contract.
 */
package com.obralix.blockcallsms.block.mvp.contract;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.adapter.AdapterViewPager;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockEntity;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.model.entity.TabSelector;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

public interface BlockContract {
    interface View extends IView {
        void setViewPagerAdapter(AdapterViewPager adapterViewPager);
        void onRequestPermissionSuccess (String action);
        void startProgress ();
        void endProgress ();
        RxPermissions getRxPermission ();
        FragmentManager getFragmentManagers ();
    }

    interface Model extends IModel {
         /**
          * Despite the name it supplies the tab descriptors; BlockModel emits one item per tab, in
          * the same order as getListFragment.
          */
         Observable<List<TabSelector>> setTabSelector ();
         Observable<List<Fragment>>getListFragment();
         /**
          * Raw Observable; BlockModel emits the saved list itself.
          */
         Observable saveList(List<Contact> list, boolean isBlassList);
         Completable deleteContact(BlockEntity blackAndWhiteModel);
         Observable<RealmResults<BlockObject>>getBlackOrWhiteList(Boolean isBlacklist);
         Observable<List<Contact>> getContact ();
         /**
          * Returns a Cursor from the phone lookup; the caller reads it.
          */
         Observable<Cursor> getContact (String phone);

    }
}
