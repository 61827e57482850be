/*
 * Backs the single-list history screen. It wraps blocklist DAO calls in Observables and passes
 * contact queries straight through to the contact provider DAO. Each Observable.create body runs
 * again on every subscription, on the subscribing thread, emits one value and completes. An
 * exception thrown inside the body is delivered to onError.
 */
package com.obralix.blockcallsms.history.mvp.model;

import android.content.Context;
import android.database.Cursor;

import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.history.mvp.contract.CallSmsContract;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public class CallSmsHistoryModel extends BaseModel implements CallSmsContract.Model {
    private Context context;
    private BlackAndWhiteDAO blackAndWhiteDAO;
    private ContentProvideDAO contentProvideDAO;

    @Inject
    CallSmsHistoryModel(Context context, BlackAndWhiteDAO blackAndWhiteDAO, ContentProvideDAO contentProvideDAO) {
        this.blackAndWhiteDAO = blackAndWhiteDAO;
        this.contentProvideDAO = contentProvideDAO;
        this.context = context;
    }

    @Override
    public Observable<RealmResults<History>> getListHistory(Boolean isCall) {
        return Observable.create(emit -> {
            emit.onNext(blackAndWhiteDAO.getHistory(isCall));
            emit.onComplete();
        });
    }

    @Override
    public Observable<History> deleteHistory(History history) {
        return Observable.create(emit -> {
            // The record that was passed in is emitted after the DAO delete, so subscribers can
            // tell which row to drop.
            blackAndWhiteDAO.deleteHistory(history);
            emit.onNext(history);
            emit.onComplete();
        });
    }

    @Override
    public Observable<Boolean> deleteAllHistory(Boolean isCall) {
        return Observable.create(emit -> {
            emit.onNext(blackAndWhiteDAO.deleteAllHistory(isCall));
            emit.onComplete();
        });
    }

    @Override
    public Observable<History> addToWhiteList(History item) {
        return Observable.create(emit -> {
            // Only the record's display phone and call flag are sent to the whitelist, and the
            // record itself is emitted unchanged.
            blackAndWhiteDAO.saveContactToWhitelistByPhoneNumber(item.getDisplayPhone(), item.isCall());
            emit.onNext(item);
            emit.onComplete();
        });
    }

    @Override
    public Observable<List<Contact>> getContact() {
        // Returned directly, so its threading and timing are those of the DAO.
        return contentProvideDAO.getListContactFromDevice();
    }

    @Override
    public Observable<Cursor> getContact(String phone) {
        return contentProvideDAO.getContactByPhone(phone);
    }
}
