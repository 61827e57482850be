/*
 * Defines the two sides the splash presenter talks to: a model that streams the device's contacts
 * as one observable list, and a view that supplies the RxPermissions instance for permission
 * requests.
 */
package com.obralix.blockcallsms.splash.mvp.contract;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

import java.util.List;

public interface SplashContract {
    interface Model extends IModel {
        Observable<List<Contact>> getListContactFromDevice();
    }

    interface View extends IView {
        RxPermissions getRxPermission();
    }
}
