/*
 * Holds the app's settings as one Realm-stored object: the exit choice, a blocking object and
 * mode, a notification flag, the blacklist and whitelist schedules, and a focus flag with a
 * number. Callers fill a Builder through chained calls and then call build(), which copies every
 * builder field into a new config through the setters. The builder path always sets the primary
 * key to 1, so every built config carries the same key.
 */
package com.obralix.blockcallsms.setting.mvp.model.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SettingsConfig extends RealmObject {

    /**
     * Primary key. Built instances always get 1 through setIndex, while objects made by the public
     * no-arg constructor keep the int default 0.
     */
    @PrimaryKey
    private int index;
    private boolean exitAppSel;
    private Blocking blocking;
    private int blockingMode;
    private boolean blockingNotification;
    private Schedule blacklistSchedule;
    private Schedule whitelistSchedule;
    private boolean focusSmsFragment;
    private String focusNumber;

    /**
     * Realm needs a public no-argument constructor to create and load instances; this one leaves
     * every field at its default of false, 0 or null.
     */
    public SettingsConfig() {
    }

    /**
     * Reached only from Builder.build(). It sets the fixed key first, then copies each builder
     * value through its setter, so any builder field that was never set stays false, 0 or null
     * here.
     */
    private SettingsConfig(Builder builder) {
        setIndex();
        setExitAppSel(builder.exitAppSel);
        setBlocking(builder.blocking);
        setBlockingMode(builder.blockingMode);
        setBlockingNotification(builder.blockingNotification);
        setBlacklistSchedule(builder.blacklistSchedule);
        setWhitelistSchedule(builder.whitelistSchedule);
        setFocusSmsFragment(builder.focusSmsFragment);
        setFocusNumber(builder.focusNumber);
    }

    /**
     * Private and takes no argument, so outside code cannot choose the key; 1 is the only key the
     * builder path produces.
     */
    private void setIndex() {
        this.index = 1;
    }

    public void setExitAppSel(boolean exitAppSel) {
        this.exitAppSel = exitAppSel;
    }

    public boolean isExitAppSel() {
        return exitAppSel;
    }

    public Blocking getBlocking() {
        return blocking;
    }

    public void setBlocking(Blocking blocking) {
        this.blocking = blocking;
    }

    public int getBlockingMode() {
        return blockingMode;
    }

    public void setBlockingMode(int blockingMode) {
        this.blockingMode = blockingMode;
    }

    public boolean isBlockingNotification() {
        return blockingNotification;
    }

    public void setBlockingNotification(boolean blockingNotification) {
        this.blockingNotification = blockingNotification;
    }

    public Schedule getBlacklistSchedule() {
        return blacklistSchedule;
    }

    public void setBlacklistSchedule(Schedule blacklistSchedule) {
        this.blacklistSchedule = blacklistSchedule;
    }

    public Schedule getWhitelistSchedule() {
        return whitelistSchedule;
    }

    public void setWhitelistSchedule(Schedule whitelistSchedule) {
        this.whitelistSchedule = whitelistSchedule;
    }

    public boolean isFocusSmsFragment() {
        return focusSmsFragment;
    }

    public void setFocusSmsFragment(boolean focusSmsFragment) {
        this.focusSmsFragment = focusSmsFragment;
    }

    public String getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(String focusNumber) {
        this.focusNumber = focusNumber;
    }

    /**
     * Collects values with chained setters that each return the same builder. It has no setter for
     * index, because the config fixes its key itself, and one builder can be reused to build
     * several configs with the same values.
     */
    public static final class Builder {
        private boolean exitAppSel;
        private Blocking blocking;
        private int blockingMode;
        private boolean blockingNotification;
        private Schedule blacklistSchedule;
        private Schedule whitelistSchedule;
        private boolean focusSmsFragment;
        private String focusNumber;

        public Builder() {
        }

        public Builder blocking(Blocking blocking) {
            this.blocking = blocking;
            return this;
        }

        public Builder blockingMode(int blockingMode) {
            this.blockingMode = blockingMode;
            return this;
        }

        public Builder blockingNotification(boolean blockingNotification) {
            this.blockingNotification = blockingNotification;
            return this;
        }

        public Builder blacklistSchedule(Schedule blacklistSchedule) {
            this.blacklistSchedule = blacklistSchedule;
            return this;
        }

        public Builder whitelistSchedule(Schedule whitelistSchedule) {
            this.whitelistSchedule = whitelistSchedule;
            return this;
        }

        public Builder exitAppSel(boolean exitAppSel) {
            this.exitAppSel = exitAppSel;
            return this;
        }

        public Builder focusSmsFragment(boolean focusSmsFragment) {
            this.focusSmsFragment = focusSmsFragment;
            return this;
        }

        public Builder focusNumber(String focusNumber) {
            this.focusNumber = focusNumber;
            return this;
        }

        /**
         * Creates a new config on every call without validating anything, so a null blocking,
         * schedule or focusNumber passes through as null.
         */
        public SettingsConfig build() {
            return new SettingsConfig(this);
        }
    }
}
