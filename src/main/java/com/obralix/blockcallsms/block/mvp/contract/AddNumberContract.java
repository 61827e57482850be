/*
 * Declares the add-number screen's view callbacks (title, confirm dialog, and progress with a
 * message) and a model that saves one Contact.
 */
package com.obralix.blockcallsms.block.mvp.contract;

import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

public interface AddNumberContract {
    interface View extends IView {
        void setTitle(String title);
        void showDialogConfirm();
        void startProgress (String mess);
        void endProgress ();
    }

    interface Model extends IModel {
        /**
         * Raw Observable, so subscribers receive the emitted item typed as Object.
         */
        Observable saveContact(Contact blackAndWhiteModel);
    }
}
