// Stand-in for RxErrorHandler's (me.jessyan.rxerrorhandler) ErrorHandleSubscriber, as this app
// uses it: an io.reactivex.Observer whose subclasses write only onNext. onSubscribe and onComplete
// do nothing; onError prints the stack trace and passes the error to the RxErrorHandler's
// ResponseErrorListener with its Context (when one was given).
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler rxErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.rxErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        if (rxErrorHandler != null) {
            rxErrorHandler.getResponseErrorListener().handleResponseError(rxErrorHandler.getContext(), t);
        }
    }
}
