// Stand-in for RxErrorHandler's (me.jessyan.rxerrorhandler) ResponseErrorListener, as this app
// uses it: what the app does with an error that reached an ErrorHandleSubscriber. EMPTY does
// nothing.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };

    void handleResponseError(Context context, Throwable t);
}
