/*
 * Defines a Realm-stored record for one call or SMS history entry. It holds the contact name, the
 * raw and display phone numbers, the message text, a URI, the phone type, the time, a call count
 * and a call-or-SMS flag. Callers fill a Builder, and build() passes it to a private constructor
 * that copies each value into the fields. Every public getter and setter goes through the matching
 * realmGet$ or realmSet$ method. On a plain instance those methods read and write the private
 * fields directly.
 */
package com.obralix.blockcallsms.history.mvp.model.entity;

import android.support.annotation.NonNull;

import io.realm.HistoryRealmProxyInterface;
import io.realm.RealmObject;

@SuppressWarnings("ALL")
public class History extends RealmObject implements HistoryRealmProxyInterface {

    private String name;
    private String phone;
    private String displayPhone;
    private String message;
    private String uri;
    private String typePhone;
    private String time;
    /**
     * Count carried with the entry; it is 0 unless Builder.numberCall sets it.
     */
    private int numberCall;
    /**
     * Marks the entry as a call (true) or an SMS (false); the presenter passes the same kind of
     * flag to choose which list to load and which wording to show.
     */
    private boolean isCall;

    /**
     * Realm needs a public no-argument constructor to create instances, so this must stay even
     * though application code builds entries through Builder.
     */
    public History(){
    }

    /**
     * Copies all nine Builder values. Some go through the public setters and some straight through
     * realmSet$, but both routes end in the same field write.
     */
    private History(Builder builder) {
        this.setName(builder.name);
        this.realmSet$phone(builder.phone);
        this.realmSet$displayPhone(builder.displayPhone);
        this.realmSet$message(builder.message);
        this.setUri(builder.uri);
        this.realmSet$typePhone(builder.typePhone);
        this.setTime(builder.time);
        this.setNumberCall(builder.numberCall);
        this.realmSet$isCall(builder.isCall);
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getDisplayPhone() { return realmGet$displayPhone(); }

    public String getMessage() {
        return realmGet$message();
    }

    public String getTypePhone() {
        return realmGet$typePhone();
    }

    public String getTime() {
        return realmGet$time();
    }

    public String getUri() { return realmGet$uri(); }

    public int getNumberCall() { return realmGet$numberCall();}

    /**
     * Public setters exist only for numberCall, time, name and uri; the other fields can be set
     * only through Builder or the realmSet$ methods.
     */
    public void setNumberCall(int numberCall) {
        this.realmSet$numberCall(numberCall);
    }

    public boolean isCall() {
        return realmGet$isCall();
    }

    public void setTime(String time) {
        this.realmSet$time(time);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public void setUri(String uri) {
        this.realmSet$uri(uri);
    }

    public static final class Builder {
        private String name;
        private String phone;
        private String displayPhone;
        private String message;
        private String uri;
        private String typePhone;
        private String time;
        private int numberCall = 0;
        private boolean isCall;

        public Builder() {
        }

        public Builder name(@NonNull String name) {
            this.name = name;
            return this;
        }

        public Builder phone(@NonNull String phone) {
            this.phone = phone;
            return this;
        }

        public Builder displayPhone(@NonNull String displayPhone) {
            this.displayPhone = displayPhone;
            return this;
        }

        public Builder uri(@NonNull String uri) {
            this.uri = uri;
            return this;
        }

        public Builder message(@NonNull String message) {
            this.message = message;
            return this;
        }

        public Builder typePhone(@NonNull String typePhone) {
            this.typePhone = typePhone;
            return this;
        }

        public Builder time(@NonNull String time) {
            this.time = time;
            return this;
        }

        public Builder numberCall(int numberCall) {
            this.numberCall = numberCall;
            return this;
        }

        public Builder isCall(boolean isCall) {
            this.isCall = isCall;
            return this;
        }

        /**
         * Each call returns a new History holding the Builder's current values, so one Builder can
         * produce several entries.
         */
        public History build() {
            return new History(this);
        }
    }

    /**
     * The realmGet$ and realmSet$ methods below only read or write the matching private field; the
     * public accessors above depend on them.
     */
    @Override
    public String realmGet$displayPhone() {
        return displayPhone;
    }

    @Override
    public boolean realmGet$isCall() {
        return isCall;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$numberCall() {
        return numberCall;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$typePhone() {
        return typePhone;
    }

    @Override
    public String realmGet$uri() {
        return uri;
    }

    @Override
    public void realmSet$displayPhone(String displayPhone) {
        this.displayPhone = displayPhone;
    }

    @Override
    public void realmSet$isCall(boolean isCall) {
        this.isCall = isCall;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$numberCall(int numberCall) {
        this.numberCall = numberCall;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$typePhone(String typePhone) {
        this.typePhone = typePhone;
    }

    @Override
    public void realmSet$uri(String uri) {
        this.uri = uri;
    }
}
