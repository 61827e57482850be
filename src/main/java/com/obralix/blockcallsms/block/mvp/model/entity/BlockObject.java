/*
 * Realm-persisted record for one number in the block lists, keyed by normalizedNumber, with call,
 * message and match details. Instances come either from the public no-arg constructor Realm needs
 * or from the nested Builder, whose build() feeds the private constructor. The number type is
 * stored as a string and converted to and from TypeNumberAdd in the accessors. Equality treats two
 * records, or a record and a Contact, as the same when either the phone or the normalized number
 * matches.
 */
package com.obralix.blockcallsms.block.mvp.model.entity;

import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * normalizedNumber is the Realm primary key, so two stored rows cannot share one value. It should
 * be set before the object is written.
 */
public class BlockObject extends RealmObject {
    /*
     * Include: number blacklist, number bock, number block sms
     * beginOrEnd : chứa nội dung begin-with hoặc end-with
     * numberCall số lần số điện thọa đã gọi tới
     * isBacklist == false => white list
     */
    @PrimaryKey
    private String normalizedNumber;
    private String phone;
    private String name;
    private String stype;
    private int status;
    private String callDate;
    private String callDuration;
    private String dir;
    private String uri;
    private String lasmessage;
    /**
     * Realm cannot store enum fields, so the value is kept as TypeNumberAdd.toString() and read
     * back with valueOf. The round trip relies on toString returning the constant's name.
     */
    private String typeNumberAdd;
    private int numberCall;
    private String beginOrEnd;
    private boolean isCheck;
    private boolean isBacklist;

    /**
     * No-arg constructor required by Realm. It sets the text fields to "" so a fresh object's
     * getters return empty strings, while lasmessage, typeNumberAdd and normalizedNumber stay
     * null.
     */
    public BlockObject() {
        phone = "";
        name = "";
        stype = "";
        callDate = "";
        callDuration = "";
        dir = "";
        uri = "";
        beginOrEnd = "";

    }

    /**
     * The "" assignments are all overwritten by the builder's values below. The Builder only
     * defaults uri and beginOrEnd to "", so fields such as phone or name that were never set end
     * up null.
     */
    private BlockObject(Builder builder) {
        phone = "";
        name = "";
        stype = "";
        callDate = "";
        callDuration = "";
        dir = "";
        uri = "";
        beginOrEnd = "";
        phone = builder.phone;
        name = builder.name;
        stype = builder.stype;
        status = builder.status;
        callDate = builder.callDate;
        callDuration = builder.callDuration;
        dir = builder.dir;
        uri = builder.uri;
        numberCall = builder.numberCall;
        lasmessage = builder.lasmessage;
        typeNumberAdd = builder.typeNumberAdd;
        beginOrEnd = builder.beginOrEnd;
        isCheck = builder.isCheck;
        isBacklist = builder.isBacklist;
        normalizedNumber = builder.normalizedNumber;
    }
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getLasmessage() {
        return lasmessage;
    }

    public void setLasmessage(String lasmessage) {
        this.lasmessage = lasmessage;
    }

    /**
     * Returns null when nothing was stored. A stored string that is not a constant name makes
     * valueOf throw IllegalArgumentException.
     */
    public TypeNumberAdd getTypeNumberAdd() {
        return typeNumberAdd != null ? TypeNumberAdd.valueOf(typeNumberAdd) : null;
    }

    /**
     * A null argument is ignored and the previous value stays, so this setter cannot clear the
     * type.
     */
    public void setTypeNumberAdd(TypeNumberAdd typeNumberAdd) {
        if (typeNumberAdd != null)
            this.typeNumberAdd = typeNumberAdd.toString();
    }

    public int getNumberCall() {
        return numberCall;
    }

    public void setNumberCall(int numberCall) {
        this.numberCall = numberCall;
    }

    public String getBeginOrEnd() {
        return beginOrEnd;
    }

    public void setBeginOrEnd(String beginOrEnd) {
        this.beginOrEnd = beginOrEnd;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isBacklist() {
        return isBacklist;
    }

    public void setBacklist(boolean backlist) {
        isBacklist = backlist;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }

    public void setNormalizedNumber(String normalizedNumber) {
        this.normalizedNumber = normalizedNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Unlike the object's no-arg constructor, only uri and beginOrEnd start as "" here. Every
     * other string starts null.
     */
    public static final class Builder {
        private String normalizedNumber;
        private String phone;
        private String name;
        private String stype;
        private int status;
        private String callDate;
        private String callDuration;
        private String dir;
        private String uri = "";
        private String lasmessage;
        private String typeNumberAdd;
        private int numberCall;
        private String beginOrEnd = "";
        private boolean isCheck;
        private boolean isBacklist;

        public Builder() {
        }

        public Builder phone(String val) {
            phone = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder stype(String val) {
            stype = val;
            return this;
        }

        public Builder status(int val) {
            status = val;
            return this;
        }

        public Builder callDate(String val) {
            callDate = val;
            return this;
        }

        public Builder callDuration(String val) {
            callDuration = val;
            return this;
        }

        public Builder dir(String val) {
            dir = val;
            return this;
        }

        public Builder uri(String val) {
            uri = val;
            return this;
        }


        public Builder lasmessage(String val) {
            lasmessage = val;
            return this;
        }

        /**
         * Fills typeNumberAdd from the enum's string form. Unlike setTypeNumberAdd, passing null
         * here does set the field to null.
         */
        public Builder numberType(TypeNumberAdd val) {
            typeNumberAdd = val == null ? null : val.toString();
            return this;
        }

        public Builder beginOrEnd(String val) {
            beginOrEnd = val;
            return this;
        }

        public Builder numberCall(int val) {
            numberCall = val;
            return this;
        }

        public Builder isCheck(boolean val) {
            isCheck = val;
            return this;
        }

        public Builder isBacklist(boolean val) {
            isBacklist = val;
            return this;
        }

        public Builder normalizedNumber(String val) {
            normalizedNumber = val;
            return this;
        }

        public BlockObject build() {
            return new BlockObject(this);
        }
    }

    /**
     * Two records match when their phones are equal or their normalized numbers are equal. For
     * example, the same phone "0901" with different normalizedNumber values still counts as equal.
     * The argument must be a BlockObject, or the cast throws ClassCastException. The receiver's
     * phone must be non-null. normalizedNumber is only compared when the phones differ.
     */
    @Override
    public boolean equals(Object o) {
        BlockObject blockObject = (BlockObject) o;
        return phone.equals(blockObject.getPhone()) || normalizedNumber.equals(blockObject.getNormalizedNumber());
    }

    /**
     * Overload, not an override: it is picked only when the argument's static type is Contact, so
     * a Contact passed as Object goes to equals(Object) instead. Returns false for null, otherwise
     * applies the same phone-or-normalized-number rule.
     */
    public boolean equals(Contact contact){
        if (contact== null) return false;
        return phone.equals(contact.getPhone()) || normalizedNumber.equals(contact.getNormalizedNumber());
    }
}
