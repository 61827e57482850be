package com.obralix.blockcallsms.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

/**
 * Base of every presenter: keeps the model and the view, the Rx subscriptions to drop on destroy,
 * and registers the presenter on the event bus so its @Subscriber methods receive events.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected final String TAG = this.getClass().getSimpleName();

    protected M mModel;

    protected V mRootView;

    protected CompositeDisposable mCompositeDisposable;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        // Registers on construction, so onDestroy must run to unregister, or the bus keeps
        // delivering to this presenter.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from the bus, drops every pending subscription and destroys the model. The view
     * and model references are cleared, so callbacks that arrive later must check them for null.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mCompositeDisposable != null) {
            // clear() disposes every pending subscription; the container itself is dropped below.
            mCompositeDisposable.clear();
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    /**
     * Keeps a subscription so that onDestroy can dispose it.
     */
    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            // Created lazily. After onDestroy it is null again, so an add after destroy starts a
            // new set that only another onDestroy would clear.
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
