/*
 * Implements the splash contract's model by forwarding the contact request to the injected
 * ContentProvideDAO, so the returned Observable, its threading and its errors are whatever the DAO
 * produces.
 */
package com.obralix.blockcallsms.splash.mvp.model;

import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.splash.mvp.contract.SplashContract;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SplashModel extends BaseModel implements SplashContract.Model {
    private ContentProvideDAO contentProvideDAO;

    /**
     * Package-private, so outside this package it is built through SplashModel_Factory.
     */
    @Inject
    SplashModel(ContentProvideDAO contentProvideDAO) {
        this.contentProvideDAO = contentProvideDAO;
    }

    @Override
    public Observable<List<Contact>> getListContactFromDevice() {
        return contentProvideDAO.getListContactFromDevice();
    }
}
