package com.obralix.blockcallsms.setting.mvp.model.entity;

import io.realm.RealmObject;

/**
 * Realm-persisted blocking switches, held by the single SettingsConfig record: the master switch
 * (enable) and the call and SMS switches. No primary key, so it is stored only as the config's
 * link.
 */
public class Blocking extends RealmObject {

    /**
     * enable is the master switch. This class does not tie call and sms to it; each is read
     * through its own getter.
     */
    private boolean enable;
    private boolean call;
    private boolean sms;

    /**
     * Public no-argument constructor, required by Realm, which creates instances itself.
     */
    public Blocking() {
    }

    /**
     * Goes through the setters, so building sets each field the same way a caller would.
     */
    private Blocking(Builder builder) {
        setEnable(builder.enable);
        setCall(builder.call);
        setSms(builder.sms);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isCall() {
        return call;
    }

    public void setCall(boolean call) {
        this.call = call;
    }

    public boolean isSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    /**
     * Fluent builder; fields never set keep false.
     */
    public static final class Builder {
        private boolean enable;
        private boolean call;
        private boolean sms;

        public Builder() {
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder call(boolean call) {
            this.call = call;
            return this;
        }

        public Builder sms(boolean sms) {
            this.sms = sms;
            return this;
        }

        public Blocking build() {
            return new Blocking(this);
        }
    }
}
