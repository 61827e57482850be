/*
 * Wraps the black/white list DAO in RxJava types: one call saves a contact list under a single
 * list flag, and the other reads back the stored BlockObject list for either flag. Nothing touches
 * the DAO until the returned Completable or Observable is subscribed, so the caller picks the
 * thread through its schedulers.
 */
package com.obralix.blockcallsms.block.mvp.model;

import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.mvp.contract.ContactContract;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ContactModel extends BaseModel implements ContactContract.Model {
    private BlackAndWhiteDAO blackAndWhiteDAO;

    @Inject
    public ContactModel(BlackAndWhiteDAO blackAndWhiteDAO) {
        this.blackAndWhiteDAO = blackAndWhiteDAO;
    }

    @Override
    public Completable saveList(List<Contact> contactList, boolean isBlacklist) {
        // Every contact is flagged before the single saveListContact call, so the caller's list is
        // changed in place. An exception from the DAO reaches the subscriber as onError instead of
        // onComplete.
        return Completable.create(e -> {
            for (Contact contact : contactList){
                contact.setBacklist(isBlacklist);
            }
            blackAndWhiteDAO.saveListContact(contactList);
            e.onComplete();
        });
    }

    @Override
    public Observable<List<BlockObject>> getBlackOrWhiteList(boolean isBlack) {
        return Observable.create(e -> {
            // Emits one item, the whole list for the chosen flag, then completes.
            e.onNext(blackAndWhiteDAO.getListBlackOrWhite(isBlack));
            e.onComplete();
        });
    }


}
