package com.obralix.blockcallsms.setting.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.setting.base.DefAdapter;

/**
 * Contract of the schedule screen. Times travel as the text shown in the views (the format of
 * DateTimeUtils.getTimeOfDay); the row holders are read back through getHolder*.
 */
public interface ScheduleContract {
    interface View extends IView {
        /**
         * The set and get methods come in blacklist and whitelist pairs, one for each list. Keep
         * the pairs in step when one side changes.
         */
        void setBlacklistScheduleAdapter(DefAdapter adapter);

        void setWhitelistScheduleAdapter(DefAdapter adapter);

        /**
         * The laid-out holder of a row, or null when that row is not laid out.
         */
        RecyclerView.ViewHolder getHolderBlacklist(int position);

        /**
         * Same rule as getHolderBlacklist: check for null before casting to ScheduleHolder.
         */
        RecyclerView.ViewHolder getHolderWhitelist(int position);

        void showTimePicker(int hourOfDay, int minute);

        void visibleBlacklistView();

        void goneBlacklistView();

        void visibleWhitelistView();

        void goneWhitelistView();

        void setCheckedBlacklistSchedule(boolean checked);

        void setCheckedWhitelistSchedule(boolean checked);

        void setBlacklistScheduleFrom(String from);

        /**
         * Returns the text as shown, so the presenter must parse the time back from that format.
         */
        String getBlacklistScheduleFrom();

        void setBlacklistScheduleTo(String to);

        String getBlacklistScheduleTo();

        void setWhitelistScheduleFrom(String from);

        String getWhitelistScheduleFrom();

        void setWhitelistScheduleTo(String to);

        String getWhitelistScheduleTo();
    }

    interface Model extends IModel {
    }
}
