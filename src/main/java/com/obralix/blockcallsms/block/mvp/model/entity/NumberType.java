/*
 * Realm-stored set of three independent flags for how a number is matched: by its start, by its
 * end, or as a full number. Nothing here keeps the flags mutually exclusive, so several or none
 * may be true.
 */
package com.obralix.blockcallsms.block.mvp.model.entity;

import io.realm.RealmObject;

public class NumberType extends RealmObject {
    boolean isBeginWith;
    boolean isEndWith;
    boolean isFullNumber;

    /**
     * No-arg constructor for Realm; all three flags start false.
     */
    public NumberType() {
    }

    public NumberType(boolean isBeginWith, boolean isEndWith, boolean isFullNumber) {
        this.isBeginWith = isBeginWith;
        this.isEndWith = isEndWith;
        this.isFullNumber = isFullNumber;
    }

    public boolean isBeginWith() {
        return isBeginWith;
    }

    public void setBeginWith(boolean beginWith) {
        isBeginWith = beginWith;
    }

    public boolean isEndWith() {
        return isEndWith;
    }

    public void setEndWith(boolean endWith) {
        isEndWith = endWith;
    }

    public boolean isFullNumber() {
        return isFullNumber;
    }

    public void setFullNumber(boolean fullNumber) {
        isFullNumber = fullNumber;
    }
}
