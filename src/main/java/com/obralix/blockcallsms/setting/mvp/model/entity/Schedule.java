/*
 * Holds one list's schedule as plain fields with paired getters and setters. A Schedule is built
 * either empty, through the public no-argument constructor that Realm uses for the objects it
 * creates, or through the nested Builder, whose private constructor copies each builder field
 * through the setters. Nothing here checks the values: a range whose end precedes its start, or
 * one with no weekday set, is stored as given.
 */
package com.obralix.blockcallsms.setting.mvp.model.entity;

import io.realm.RealmObject;

/**
 * Realm-persisted schedule of one list (the config holds one for the blacklist and one for the
 * whitelist): an on/off flag, a weekly-repeat flag, a time range in epoch milliseconds and one flag
 * per weekday. No primary key, since the two schedules of a config may be equal.
 */
public class Schedule extends RealmObject {

    /**
     * False by default, so a schedule built without enable(true) is stored switched off.
     */
    private boolean enable;
    /**
     * Independent of the weekday flags; this class never derives one from the other.
     */
    private boolean weekly;
    /**
     * Epoch milliseconds. When never set it is 0, the epoch itself, not a missing value.
     */
    private long timeFrom;
    /**
     * Same unit as timeFrom. No ordering between the two is enforced here.
     */
    private long timeTo;
    /**
     * Weekday flags from Monday to Sunday, each independent. All false means no day is selected.
     */
    private boolean monday;
    private boolean tuesday;
    private boolean wednesday;
    private boolean thursday;
    private boolean friday;
    private boolean saturday;
    private boolean sunday;

    /**
     * Leaves every field false or 0.
     */
    public Schedule() {
    }

    /**
     * Copies through the setters rather than the fields, so any change to a setter applies to
     * built objects too.
     */
    private Schedule(Builder builder) {
        setEnable(builder.enable);
        setWeekly(builder.weekly);
        setTimeFrom(builder.timeFrom);
        setTimeTo(builder.timeTo);
        setMonday(builder.monday);
        setTuesday(builder.tuesday);
        setWednesday(builder.wednesday);
        setThursday(builder.thursday);
        setFriday(builder.friday);
        setSaturday(builder.saturday);
        setSunday(builder.sunday);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isWeekly() {
        return weekly;
    }

    public void setWeekly(boolean weekly) {
        this.weekly = weekly;
    }

    /**
     * Returned as stored; turning it into a time of day is left to the caller.
     */
    public long getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public long getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(long timeTo) {
        this.timeTo = timeTo;
    }

    public boolean isMonday() {
        return monday;
    }

    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public boolean isFriday() {
        return friday;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }

    public boolean isSunday() {
        return sunday;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    /**
     * Fluent builder; fields never set keep false or 0.
     */
    public static final class Builder {
        /**
         * These fields mirror the entity's one for one. Build copies them all, so later builder
         * calls do not affect a Schedule already built.
         */
        private boolean enable;
        private boolean weekly;
        private long timeFrom;
        private long timeTo;
        private boolean monday;
        private boolean tuesday;
        private boolean wednesday;
        private boolean thursday;
        private boolean friday;
        private boolean saturday;
        private boolean sunday;

        public Builder() {
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder weekly(boolean weekly) {
            this.weekly = weekly;
            return this;
        }

        /**
         * Takes epoch milliseconds; any long is accepted.
         */
        public Builder timeFrom(long timeFrom) {
            this.timeFrom = timeFrom;
            return this;
        }

        public Builder timeTo(long timeTo) {
            this.timeTo = timeTo;
            return this;
        }

        public Builder monday(boolean monday) {
            this.monday = monday;
            return this;
        }

        public Builder tuesday(boolean tuesday) {
            this.tuesday = tuesday;
            return this;
        }

        public Builder wednesday(boolean wednesday) {
            this.wednesday = wednesday;
            return this;
        }

        public Builder thursday(boolean thursday) {
            this.thursday = thursday;
            return this;
        }

        public Builder friday(boolean friday) {
            this.friday = friday;
            return this;
        }

        public Builder saturday(boolean saturday) {
            this.saturday = saturday;
            return this;
        }

        public Builder sunday(boolean sunday) {
            this.sunday = sunday;
            return this;
        }

        /**
         * Each call returns a new unmanaged Schedule, which reaches the database only when a
         * caller hands it to Realm.
         */
        public Schedule build() {
            return new Schedule(this);
        }
    }
}
