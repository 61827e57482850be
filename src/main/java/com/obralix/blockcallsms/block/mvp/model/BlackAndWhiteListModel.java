/*
 * Model for the black/whitelist screen. Stored entries are read and deleted through
 * BlackAndWhiteDAO, and device contacts come from ContentProvideDAO. List reads and deletes are
 * wrapped in Observable.create or Completable.create, so the DAO is called only when subscribed,
 * once per subscription, on the subscribing thread. Contact lookups return the DAO's own
 * Observable unchanged.
 */
package com.obralix.blockcallsms.block.mvp.model;

import android.content.Context;
import android.database.Cursor;

import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.mvp.contract.BlackAndWhiteListContract;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockEntity;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public class BlackAndWhiteListModel extends BaseModel implements BlackAndWhiteListContract.Model {
    private BlackAndWhiteDAO  blackAndWhiteDAO;
    private ContentProvideDAO contentProvideDAO;
    private Context           context;

    @Inject
    BlackAndWhiteListModel(Context context, BlackAndWhiteDAO blackAndWhiteDAO, ContentProvideDAO contentProvideDAO) {
        this.blackAndWhiteDAO = blackAndWhiteDAO;
        this.contentProvideDAO = contentProvideDAO;
        this.context = context;

    }

    @Override
    public Observable<RealmResults<BlockObject>> getBlackOrWhiteList(Boolean isBlacklist) {
        // A single emission of the DAO result followed by completion; each subscribe runs the
        // query again.
        return Observable.create(e -> {
            e.onNext(blackAndWhiteDAO.getListBlackOrWhite( isBlacklist));
            e.onComplete();
        });
    }

    @Override
    public Completable deleteContact(BlockEntity blackAndWhiteModel) {
        return Completable.create(e -> {
            // Deletes by phone only, so any other field of the BlockEntity has no effect on which
            // entry is removed.
            blackAndWhiteDAO.deleteContact(blackAndWhiteModel.getPhone());
            e.onComplete();
        });
    }

    @Override
    public Observable<List<Contact>> getContact () {
        // Both getContact overloads pass through to ContentProvideDAO, so their threading and
        // errors are whatever that Observable gives.
        return contentProvideDAO.getListContactFromDevice();
    }

    @Override
    public Observable<Cursor> getContact (String phone) {
        return contentProvideDAO.getContactByPhone(phone);
    }
}
