/*
 * Supplies the home screen's data: a stream that emits the four tab fragments, titled from string
 * resources, and the device contact list, delegated to the content-provider DAO.
 */
package com.obralix.blockcallsms.home.mvp.model;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.mvp.ui.BlockFragment;
import com.obralix.blockcallsms.history.mvp.ui.HistoryFragment;
import com.obralix.blockcallsms.home.mvp.contract.HomeContact;
import com.obralix.blockcallsms.setting.mvp.ui.SettingFragment;
import com.obralix.blockcallsms.sms.ui.SmsFragment;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeModel extends BaseModel implements HomeContact.Model{

    Context context;
    private ContentProvideDAO contentProvideDAO;
    /**
     * Both arguments come from the component's AppComponent-backed providers. The context is read
     * in getListFragment for the tab titles.
     */
    @Inject
    HomeModel(Context context, ContentProvideDAO contentProvideDAO) {
        this.context = context;
        this.contentProvideDAO = contentProvideDAO;
    }


    @Override
    public Observable<List<Fragment>> getListFragment() {
        // Cold observable: the titles and fragments are built anew for each subscriber at
        // subscribe time. This runs on the subscribing thread unless the caller adds subscribeOn.
        return Observable.create(emitter -> {
             List<Fragment> list = new ArrayList<>();
             String block = context.getResources().getString(R.string.block);
            String sms = context.getResources().getString(R.string.sms);
            String history = context.getResources().getString(R.string.history);
            String setting = context.getResources().getString(R.string.settings);
            // The order of insertion is the order the list holds: block, history, sms, settings.
            list.add(BlockFragment.newInstante(block));
            list.add(HistoryFragment.newInstante(history));
            list.add(SmsFragment.newInstance(sms));
            list.add(SettingFragment.newInstance(setting));

            // Exactly one list is emitted, then the stream completes; nothing inside calls
            // onError.
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<List<Contact>> getListContactFromDevice() {
        return contentProvideDAO.getListContactFromDevice();
    }


}
