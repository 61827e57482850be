/*
 * Model behind the main block screen. It builds the two tab descriptors and their two fragments in
 * matching order, blacklist first, then whitelist. It also saves a selection of contacts under one
 * list flag, deletes entries by phone, and reads stored lists through BlackAndWhiteDAO. Device
 * contacts come from ContentProvideDAO. Each Observable.create or Completable.create body runs
 * only when subscribed, on the subscribing thread, and emits at most one item before completing.
 */
package com.obralix.blockcallsms.block.mvp.model;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.mvp.contract.BlockContract;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockEntity;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.mvp.model.entity.TabSelector;
import com.obralix.blockcallsms.block.mvp.ui.BlacklistFragmentTab;
import com.obralix.blockcallsms.block.mvp.ui.WhitelistTab;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BlockModel extends BaseModel implements BlockContract.Model {

    private BlackAndWhiteDAO  blackAndWhiteDAO;
    private ContentProvideDAO contentProvideDAO;
    private Context           context;
    @Inject
    BlockModel(Context context, BlackAndWhiteDAO blackAndWhiteDAO, ContentProvideDAO contentProvideDAO) {
        this.blackAndWhiteDAO = blackAndWhiteDAO;
        this.contentProvideDAO = contentProvideDAO;
        this.context = context;

    }

    /**
     * Index 0 is blacklist and index 1 is whitelist, matching the fragments from getListFragment,
     * so a pager can pair them by position.
     */
    @Override
    public Observable<List<TabSelector>> setTabSelector () {
        return Observable.create(e -> {
            List<TabSelector> list = new ArrayList<>();
            // Arguments: inactive icon, active icon, title string resource, and a final flag set
            // to true for both tabs.
            list.add(new TabSelector(R.drawable.ic_blacklist_bluegray, R.drawable.ic_blacklist_active, R.string.blacklist, true));
            list.add(new TabSelector(R.drawable.ic_whitelist_bluegray, R.drawable.ic_whitelist_active, R.string.whilelist, true));
            e.onNext(list);
            e.onComplete();
        });
    }

    @Override
    public Observable<List<Fragment>> getListFragment() {
        return Observable.create(e -> {
            List<Fragment> list = new ArrayList<>();
            // Both tabs are created with a null argument.
            list.add(BlacklistFragmentTab.newInstance(null));
            list.add(WhitelistTab.newInstante(null));
            e.onNext(list);
            e.onComplete();
        });
    }

    @Override
    public Observable saveList(List<Contact> list, boolean isBlassList) {
        // Emits the saved list, then completes.
        return Observable.create(e -> {
            // Every contact is given the same flag before saving; e.g. three contacts saved with
            // isBlassList true all reach the DAO with setBacklist(true), whatever they held
            // before. The caller's Contact objects are changed in place.
            for (Contact c : list) {
                c.setBacklist(isBlassList);
            }
            // A throw here reaches subscribers as onError, and the list is then not emitted.
            blackAndWhiteDAO.saveListContact(list);
            e.onNext(list);
            e.onComplete();
        });
    }

    @Override
    public Completable deleteContact(BlockEntity blackAndWhiteModel) {
        return Completable.create(e -> {
            // Matches the stored entry by phone number only.
            blackAndWhiteDAO.deleteContact(blackAndWhiteModel.getPhone());
            e.onComplete();
        });
    }

    @Override
    public Observable<RealmResults<BlockObject>> getBlackOrWhiteList(Boolean isBlacklist) {
        return Observable.create(e -> {
            // Runs the DAO query once per subscription and emits its RealmResults.
            e.onNext(blackAndWhiteDAO.getListBlackOrWhite( isBlacklist));
            e.onComplete();
        });
    }

    @Override
    public Observable<List<Contact>> getContact () {
        // Passes the DAO's Observable through unchanged; the phone overload below does the same.
        return contentProvideDAO.getListContactFromDevice();
    }

    @Override
    public Observable<Cursor> getContact (String phone) {
        return contentProvideDAO.getContactByPhone(phone);
    }
}
