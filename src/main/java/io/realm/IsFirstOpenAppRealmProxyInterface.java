/*
 * Declares getter and setter pairs for two boolean first-load flags and an ids string stored by
 * Realm.
 */
package io.realm;

public interface IsFirstOpenAppRealmProxyInterface {
    public boolean realmGet$isFirstLoadHistoreTab();
    public boolean realmGet$isFirstLoadBlockTab();
    public String realmGet$ids();
    public void realmSet$isFirstLoadHistoreTab(boolean value);
    public void realmSet$isFirstLoadBlockTab(boolean value);
    public void realmSet$ids(String value);
}
