/*
 * Event holding a name and one boolean flag, whose true and false values line up with
 * Constant.SELECT_BLACKLIST and Constant.SELECT_WHITELIST.
 */
package com.obralix.blockcallsms.base.eventbus;

public class UpdateBlackAndWhiteList extends BaseEventBus {
    private boolean isBlackist;

    public UpdateBlackAndWhiteList(String eventName, boolean isBlackist) {
        super(eventName);
        this.isBlackist = isBlackist;
    }

    public boolean isBlackist() {
        return isBlackist;
    }
}
