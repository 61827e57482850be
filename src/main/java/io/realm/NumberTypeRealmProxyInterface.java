/*
 * Declares getter and setter pairs for three boolean flags, isFullNumber, isBeginWith and
 * isEndWith, stored through Realm.
 */
package io.realm;

public interface NumberTypeRealmProxyInterface {
    public boolean realmGet$isFullNumber();
    public boolean realmGet$isBeginWith();
    public boolean realmGet$isEndWith();
    public void realmSet$isFullNumber(boolean value);
    public void realmSet$isBeginWith(boolean value);
    public void realmSet$isEndWith(boolean value);
}
