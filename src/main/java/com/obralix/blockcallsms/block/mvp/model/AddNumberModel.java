/*
 * Saves one contact through BlackAndWhiteDAO, deferred until subscription, and emits the same
 * Contact when done.
 */
package com.obralix.blockcallsms.block.mvp.model;

import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.mvp.contract.AddNumberContract;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AddNumberModel extends BaseModel implements AddNumberContract.Model {

    private BlackAndWhiteDAO blackAndWhiteDAO;

    @Inject
    AddNumberModel(BlackAndWhiteDAO blackAndWhiteDAO) {
        this.blackAndWhiteDAO = blackAndWhiteDAO;
    }

    @Override
    public Observable saveContact(Contact blackAndWhiteModel) {
        // Nothing is written until subscription; a throw from saveContact reaches subscribers as
        // onError, and onNext is then skipped.
        return Observable.create(e -> {
            blackAndWhiteDAO.saveContact(blackAndWhiteModel);
            e.onNext(blackAndWhiteModel);
            e.onComplete();
        });
    }
}
