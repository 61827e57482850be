/*
 * Holds one phone contact or call entry as a Realm-stored record, with its number, name, call
 * details and blocking flags, keyed by normalizedNumber. It can be made through the public no-arg
 * constructor and setters, which Realm needs, or through the nested Builder, which copies every
 * field across in one step. The number type is kept as a String and turned back into the enum on
 * read. Equality looks only at phone and normalizedNumber.
 */
package com.obralix.blockcallsms.splash.mvp.model.entity;

import com.obralix.blockcallsms.block.common.TypeNumberAdd;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Contact extends RealmObject {
    /**
     * These empty-string defaults hold only on the no-arg path; the Builder constructor overwrites
     * every field, so a built Contact has null for phone, name, stype, callDate, callDuration or
     * dir when the Builder never set them.
     */
    private String phone = "";
    private String name = "";
    private String stype = "";
    private String callDate = "";
    private String callDuration = "";
    private String dir = "";
    private String uri = "";
    private String lasmessage;
    private String typeNumberAdd;
    private int numberCall;
    private String beginOrEnd = "";
    private boolean isCheck;
    private boolean isBacklist;
    /**
     * As the Realm primary key, normalizedNumber must be unique among stored contacts, so two
     * contacts with the same normalized number refer to one stored record.
     */
    @PrimaryKey
    private String normalizedNumber;
    private int status;

    public Contact() {
    }

    private Contact(Builder builder) {
        this.phone = builder.phone;
        this.name = builder.name;
        this.stype = builder.stype;
        this.status = builder.status;
        this.callDate = builder.callDate;
        this.callDuration = builder.callDuration;
        this.dir = builder.dir;
        this.uri = builder.uri;
        this.beginOrEnd = builder.beginOrEnd;
        this.numberCall = builder.numberCall;
        this.lasmessage = builder.lasmessage;
        this.typeNumberAdd = builder.typeNumberAdd;
        this.isCheck = builder.isCheck;
        this.isBacklist = builder.isBacklist;
        this.normalizedNumber = builder.normalizedNumber;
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
     * Rebuilds the enum from the stored string; returns null when none was set, and Enum.valueOf
     * throws IllegalArgumentException if the string is not the name of a constant.
     */
    public TypeNumberAdd getTypeNumberAdd() {
        if (typeNumberAdd != null)
            return TypeNumberAdd.valueOf(typeNumberAdd);
        return null;
    }

    /**
     * A null argument is ignored, so once a type is set this setter cannot clear it back to null.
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

    public static final class Builder {
        private String phone;
        private String name;
        private String stype;
        private int status;
        private String callDate;
        private String callDuration;
        private String dir;
        /**
         * Unlike the Builder's other Strings, uri and beginOrEnd start empty, so a built Contact
         * has empty strings rather than null for them when they are left unset.
         */
        private String uri = "";
        private String lasmessage;
        private int numberCall;
        private String beginOrEnd = "";
        private boolean isCheck;
        private boolean isBacklist;
        private String typeNumberAdd;
        private String normalizedNumber;

        public Builder() {
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder stype(String stype) {
            this.stype = stype;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder callDate(String callDate) {
            this.callDate = callDate;
            return this;
        }

        public Builder callDuration(String callDuration) {
            this.callDuration = callDuration;
            return this;
        }

        public Builder dir(String dir) {
            this.dir = dir;
            return this;
        }

        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder lasmessage(String lasmessage) {
            this.lasmessage = lasmessage;
            return this;
        }

        /**
         * The type must be non-null because toString is called on it; getTypeNumberAdd later reads
         * the stored string back with valueOf.
         */
        public Builder numberType(TypeNumberAdd type) {
            this.typeNumberAdd = type.toString();
            return this;
        }

        public Builder beginOrEnd(String beginOrEnd) {
            this.beginOrEnd = beginOrEnd;
            return this;
        }

        public Builder numberCall(int numberCall) {
            this.numberCall = numberCall;
            return this;
        }

        public Builder isCheck(boolean isCheck) {
            this.isCheck = isCheck;
            return this;
        }

        public Builder isBacklist(boolean isBacklist) {
            this.isBacklist = isBacklist;
            return this;
        }

        public Builder normalizedNumber(String normalizedNumber) {
            this.normalizedNumber = normalizedNumber;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new Contact from the Builder's current
         * values.
         */
        public Contact build() {
            return new Contact(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        Contact contact = (Contact) o;
        // A phone or normalized number left unset (null) matches nothing.
        return (this.getPhone() != null && this.getPhone().equals(contact.getPhone()))
                || (this.getNormalizedNumber() != null && this.getNormalizedNumber().equals(contact.getNormalizedNumber()));
    }
}
