package com.obralix.blockcallsms.base.listener;

import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

/**
 * Told when the user ticks or unticks a contact row; the contact already carries its new checked
 * state.
 */
public interface OnListCheckedChange {
    /**
     * Called after the change, so read the contact's state rather than toggling it.
     */
    void onClickChecked(Contact contact);
}
