package com.obralix.blockcallsms.base.mvp;

/**
 * Model side of a feature's MVP contract. The presenter calls onDestroy when it is destroyed, so a
 * model can release what it holds there.
 */
public interface IModel {

    /**
     * Called from BasePresenter.onDestroy, which drops its model reference right after.
     */
    void onDestroy();
}
