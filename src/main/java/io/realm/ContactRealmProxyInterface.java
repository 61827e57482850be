/*
 * Declares fifteen properties, each with a realmGet$ getter and a realmSet$ setter of matching
 * type, so any implementing class exposes every property through exactly one read method and one
 * write method.
 */
package io.realm;

public interface ContactRealmProxyInterface {
    public String realmGet$normalizedNumber();
    public void realmSet$normalizedNumber(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * status and numberCall are the only int properties, so their accessors use primitive values
     * and cannot carry null.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$numberCall();
    public void realmSet$numberCall(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * isCheck and isBacklist are primitive booleans, unlike the String properties, whose values
     * may be null references.
     */
    public boolean realmGet$isCheck();
    public void realmSet$isCheck(boolean value);
    public String realmGet$callDate();
    public void realmSet$callDate(String value);
    public String realmGet$callDuration();
    public void realmSet$callDuration(String value);
    public String realmGet$dir();
    public void realmSet$dir(String value);
    public String realmGet$typeNumberAdd();
    public void realmSet$typeNumberAdd(String value);
    public String realmGet$beginOrEnd();
    public void realmSet$beginOrEnd(String value);
    public String realmGet$stype();
    public void realmSet$stype(String value);
    public boolean realmGet$isBacklist();
    public void realmSet$isBacklist(boolean value);
    public String realmGet$lasmessage();
    public void realmSet$lasmessage(String value);
    /**
     * Adding a property means declaring both accessors here, because every implementing class must
     * then supply each one.
     */
    public String realmGet$uri();
    public void realmSet$uri(String value);
}
