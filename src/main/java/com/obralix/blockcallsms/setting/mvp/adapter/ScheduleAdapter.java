package com.obralix.blockcallsms.setting.mvp.adapter;

import android.view.View;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.setting.base.DefAdapter;
import com.obralix.blockcallsms.setting.base.DefHolder;
import com.obralix.blockcallsms.setting.mvp.holder.ScheduleHolder;
import com.obralix.blockcallsms.setting.mvp.model.entity.Day;

import java.util.List;

/**
 * Rows of one schedule list: row 0 is "repeat weekly", rows 1..7 the days. Abstract: the
 * presenter supplies onHolderClick, which runs after the tapped row has toggled itself.
 */
public abstract class ScheduleAdapter extends DefAdapter<Day> {

    public ScheduleAdapter(List<Day> dataSet) {
        super(dataSet);
    }

    @Override
    protected DefHolder<Day> onCreateHolder(View itemView, int viewType) {
        // Every row gets its own ScheduleHolder. The holder keeps the bound Day, so a toggle
        // updates the list item too.
        return new ScheduleHolder(itemView);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type shares this layout. It must contain text_day, ckb_day and
        // layout_schedule_day, or binding the holder throws.
        return R.layout.item_schedule;
    }
}
