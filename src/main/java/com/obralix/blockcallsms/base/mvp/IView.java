package com.obralix.blockcallsms.base.mvp;

import android.content.Intent;

/**
 * View side of a feature's MVP contract. Loading indicators are optional: screens that show one
 * override showLoading / hideLoading, the rest keep these no-ops.
 */
public interface IView {

    /**
     * No-op defaults, so only screens with a loading indicator implement these.
     */
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
