/*
 * Declares the view and model roles for choosing a contact. The view holds the list adapter, a
 * loading indicator, a permission helper and an empty-results state. The model keeps a contact
 * list, set through setContactList before filtering, and answers a query with a stream of matching
 * contacts.
 */
package com.obralix.blockcallsms.sms.mvp.contract;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

import java.util.List;

public interface SelectContactContract {
    interface View extends IView {
        void setAdapter(DefaultAdapter adapter);

        void showLoading();

        void hideLoading();

        RxPermissions getRxPermission();

        void setVisibilityViewNoResults(int visibility);
    }

    interface Model extends IModel {
        void setContactList(List<Contact> contacts);

        Observable<List<Contact>> filter(String query);
    }
}
