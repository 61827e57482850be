/*
 * Event holding a name and one boolean flag, whose values line up with
 * Constant.SELECT_CALL_HISTORY (true) and SELECT_SMS_HISTORY (false).
 */
package com.obralix.blockcallsms.base.eventbus;

public class UpdateHistory extends BaseEventBus{
    boolean isCall;
    public UpdateHistory(String eventName,boolean isCall) {
        super(eventName);
        this.isCall = isCall;
    }

    public boolean isCall() {
        return isCall;
    }
}
