/*
 * Declares Realm getter and setter pairs for a settings record that links to one Blocking and two
 * Schedule objects besides primitive flags, ints and a focusNumber string.
 */
package io.realm;

import com.obralix.blockcallsms.setting.mvp.model.entity.Blocking;
import com.obralix.blockcallsms.setting.mvp.model.entity.Schedule;

public interface SettingsConfigRealmProxyInterface {
    public Blocking realmGet$blocking();
    public boolean realmGet$blockingNotification();
    public int realmGet$index();
    /**
     * Whitelist and blacklist keep separate Schedule links, so each is read and set on its own.
     */
    public Schedule realmGet$whitelistSchedule();
    public Schedule realmGet$blacklistSchedule();
    /**
     * blockingMode is an int; no allowed values are fixed here.
     */
    public int realmGet$blockingMode();
    public boolean realmGet$exitAppSel();
    public boolean realmGet$focusSmsFragment();
    public String realmGet$focusNumber();
    public void realmSet$blocking(Blocking value);
    public void realmSet$blockingNotification(boolean value);
    public void realmSet$index(int value);
    public void realmSet$whitelistSchedule(Schedule value);
    public void realmSet$blacklistSchedule(Schedule value);
    public void realmSet$blockingMode(int value);
    public void realmSet$exitAppSel(boolean value);
    public void realmSet$focusSmsFragment(boolean value);
    public void realmSet$focusNumber(String value);
}
