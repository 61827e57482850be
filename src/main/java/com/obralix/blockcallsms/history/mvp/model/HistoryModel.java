/*
 * Backs the tabbed history screen. Besides the same DAO wrappers as the single-list model, it
 * supplies three tab descriptions and three page fragments, both lists in the order of the all,
 * call and SMS entries. Each Observable.create body runs again on every subscription, emits one
 * value and completes. Subscribing twice therefore builds new tab lists and new fragment
 * instances.
 */
package com.obralix.blockcallsms.history.mvp.model;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.mvp.model.entity.TabSelector;
import com.obralix.blockcallsms.history.mvp.contract.HistoryContract;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.history.mvp.ui.AllCallSmsFragment;
import com.obralix.blockcallsms.history.mvp.ui.CallHistory;
import com.obralix.blockcallsms.history.mvp.ui.SmsHistory;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryModel extends BaseModel implements HistoryContract.Model {

    private Context context;
    private BlackAndWhiteDAO blackAndWhiteDAO;
    private ContentProvideDAO contentProvideDAO;

    @Inject
    public HistoryModel(Context context, BlackAndWhiteDAO blackAndWhiteDAO, ContentProvideDAO contentProvideDAO) {
        this.blackAndWhiteDAO = blackAndWhiteDAO;
        this.contentProvideDAO = contentProvideDAO;
        this.context = context;
    }

    @Override
    public Observable<List<TabSelector>> setTabSelector() {
        return Observable.create(emit -> {
            List<TabSelector> tabs = new ArrayList<>();
            // Each tab takes an inactive icon, an active icon, a title string and a flag that is
            // true for all three tabs. The list order is the order of the tabs.
            tabs.add(new TabSelector(R.drawable.ic_all, R.drawable.ic_all_active, R.string.all, true));
            tabs.add(new TabSelector(R.drawable.ic_call_history, R.drawable.ic_call_history_active, R.string.action_call, true));
            tabs.add(new TabSelector(R.drawable.ic_sms_history, R.drawable.ic_sms_history_active, R.string.action_sms, true));

            emit.onNext(tabs);
            emit.onComplete();
        });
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
            // The input record is emitted after the DAO delete, so subscribers know which row was
            // removed.
            blackAndWhiteDAO.deleteHistory(history);
            emit.onNext(history);
            emit.onComplete();
        });
    }

    @Override
    public Observable<Boolean> deleteAllHistory(boolean isCall) {
        return Observable.create(emit -> {
            emit.onNext(blackAndWhiteDAO.deleteAllHistory(isCall));
            emit.onComplete();
        });
    }

    @Override
    public Observable<History> addToWhiteList(History history) {
        return Observable.create(emit -> {
            // Only the display phone and the call flag are sent to the whitelist, and the record
            // is emitted unchanged.
            blackAndWhiteDAO.saveContactToWhitelistByPhoneNumber(history.getDisplayPhone(), history.isCall());
            emit.onNext(history);
            emit.onComplete();
        });
    }

    @Override
    public Observable<List<Contact>> getContact() {
        // Contact queries come straight from the DAO without wrapping, so the DAO decides their
        // threading.
        return contentProvideDAO.getListContactFromDevice();
    }

    @Override
    public Observable<Cursor> getContact(String phone) {
        return contentProvideDAO.getContactByPhone(phone);
    }

    @Override
    public Observable<List<Fragment>> getListFragment() {
        return Observable.create(emit -> {
            List<Fragment> fragmentList = new ArrayList<>();
            // Each page fragment is created with a null argument. The pages sit at the same
            // positions as the matching tabs from setTabSelector: all, call, then SMS.
            fragmentList.add(AllCallSmsFragment.newInstante(null));
            fragmentList.add(CallHistory.newInstante(null));
            fragmentList.add(SmsHistory.newInstante(null));

            emit.onNext(fragmentList);
            emit.onComplete();
        });
    }
}
