/*
 * Carries a name that identifies an event, and the subclasses add a boolean payload alongside it.
 */
package com.obralix.blockcallsms.base.eventbus;

public class BaseEventBus {
    public String mEventName;

    public BaseEventBus(String mEventName) {
        this.mEventName = mEventName;
    }

    public String getEventName() {
        return mEventName;
    }
}
