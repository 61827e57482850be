/*
 * Plain in-memory record of a number entry, not stored by Realm. It carries the same fields as
 * BlockObject except numberCall, with typeNumberAdd kept as a raw string. Instances are made
 * through the nested Builder and changed afterwards through setters. build() hands the Builder to
 * the private constructor, which copies every field across.
 */
package com.obralix.blockcallsms.block.mvp.model.entity;

public class BlockEntity {
    private String normalizedNumber;
    /**
     * These empty-string initializers are always overwritten by the constructor, so they never
     * survive into a built object.
     */
    private String phone = "";
    private String name = "";
    private String stype = "";
    private int status;
    private String callDate = "";
    private String callDuration = "";
    private String dir = "";
    private String uri = "";
    private String lasmessage;
    /**
     * Plain string with no enum conversion, unlike BlockObject's typeNumberAdd accessors.
     */
    private String typeNumberAdd;
    private String beginOrEnd = "";
    private boolean isCheck;
    private boolean isBacklist;

    /**
     * Copies all fourteen fields. A field never set on the Builder arrives as null, 0 or false.
     * For example, new Builder().phone("123").build() has phone "123" but name null, not "".
     */
    private BlockEntity(Builder builder) {
        normalizedNumber = builder.normalizedNumber;
        phone = builder.phone;
        name = builder.name;
        stype = builder.stype;
        status = builder.status;
        callDate = builder.callDate;
        callDuration = builder.callDuration;
        dir = builder.dir;
        uri = builder.uri;
        lasmessage = builder.lasmessage;
        typeNumberAdd = builder.typeNumberAdd;
        beginOrEnd = builder.beginOrEnd;
        isCheck = builder.isCheck;
        isBacklist = builder.isBacklist;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }

    public void setNormalizedNumber(String normalizedNumber) {
        this.normalizedNumber = normalizedNumber;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getTypeNumberAdd() {
        return typeNumberAdd;
    }

    public void setTypeNumberAdd(String typeNumberAdd) {
        this.typeNumberAdd = typeNumberAdd;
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

    /**
     * Fluent builder: each method stores one value and returns this so calls chain. The same
     * Builder can be reused, and each build() makes a new BlockEntity from its current values.
     */
    public static final class Builder {
        /**
         * Builder fields have no initializers, so unset strings stay null, unset status is 0 and
         * both flags are false.
         */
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
        private String typeNumberAdd;
        private String beginOrEnd;
        private boolean isCheck;
        private boolean isBacklist;

        public Builder() {
        }
        public Builder normalizedNumber(String val) {
            normalizedNumber = val;
            return this;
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
        public Builder typeNumberAdd(String val) {
            typeNumberAdd = val;
            return this;
        }
        public Builder beginOrEnd(String val) {
            beginOrEnd = val;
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
        /**
         * Later changes to the Builder do not affect an entity already built, because the values
         * are copied at construction.
         */
        public BlockEntity build() {
            return new BlockEntity(this);
        }
    }
}
