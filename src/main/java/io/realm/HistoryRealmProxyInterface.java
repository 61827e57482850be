/*
 * Declares a realmGet$ and realmSet$ pair for each of nine history fields, giving Realm one
 * accessor route for reading and writing them.
 */
package io.realm;

public interface HistoryRealmProxyInterface {
    public int realmGet$numberCall();
    public String realmGet$name();
    public String realmGet$typePhone();
    public String realmGet$time();
    public String realmGet$phone();
    public String realmGet$displayPhone();
    public String realmGet$message();
    /**
     * isCall and numberCall are primitives, so unlike the String fields they cannot hold null.
     */
    public boolean realmGet$isCall();
    public String realmGet$uri();
    public void realmSet$numberCall(int value);
    public void realmSet$name(String value);
    public void realmSet$typePhone(String value);
    public void realmSet$time(String value);
    public void realmSet$phone(String value);
    public void realmSet$displayPhone(String value);
    public void realmSet$message(String value);
    public void realmSet$isCall(boolean value);
    public void realmSet$uri(String value);
}
