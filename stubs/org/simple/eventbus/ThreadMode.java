// Stand-in for AndroidEventBus's (org.simple.eventbus) ThreadMode, as this app uses it: the thread
// EventBus (see EventBus.java) calls a @Subscriber method on.
package org.simple.eventbus;

public enum ThreadMode {
    /** The main thread: at once if posted there, else queued on the main looper. */
    MAIN,
    /** The posting thread, at once. */
    POST,
    /** A background thread. */
    ASYNC
}
