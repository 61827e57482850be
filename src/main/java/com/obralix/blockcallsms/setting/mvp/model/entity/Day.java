package com.obralix.blockcallsms.setting.mvp.model.entity;

/**
 * One row of a schedule list: a day label (null for row 0, the "repeat weekly" row) and whether it
 * is checked. Plain object, not stored in Realm; the presenter saves the rows through SettingsDAO.
 */
public class Day {

    /**
     * null marks the repeat-weekly row.
     */
    private String day;
    private boolean enable;

    /**
     * Only the builder creates a Day. After build the label is fixed and only the check can
     * change.
     */
    private Day(Builder builder) {
        this.day = builder.day;
        this.enable = builder.enable;
    }

    public String getDay() {
        return day;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Mutable so that ScheduleHolder.setChecked can keep the row's state for when it is rebound.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public static final class Builder {
        private String day;
        private boolean enable;

        public Builder() {
        }

        public Builder day(String day) {
            this.day = day;
            return this;
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Day build() {
            return new Day(this);
        }
    }
}
