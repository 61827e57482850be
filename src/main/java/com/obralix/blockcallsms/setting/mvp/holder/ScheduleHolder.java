package com.obralix.blockcallsms.setting.mvp.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.setting.base.DefHolder;
import com.obralix.blockcallsms.setting.mvp.model.entity.Day;

/**
 * One schedule row: a label (the day, or "repeat weekly" for a row without a day) and a check.
 * A tap toggles the check first and only then tells the adapter, because the presenter reads the
 * new state through hasChecked.
 */
public class ScheduleHolder extends DefHolder<Day> {
    @BindView(R.id.text_day)
    TextView mDay;
    @BindView(R.id.ckb_day)
    CheckBox mCheck;

    private Day mData;

    public ScheduleHolder(View view) {
        super(view);
    }

    @Override
    public void bind(Day data, int position) {
        mData = data;
        String label = data.getDay();
        // Row 0's Day has no label, so a null day falls back to the localised "repeat weekly"
        // text.
        mDay.setText(label != null ? label : itemView.getContext().getString(R.string.setting_repeat_weekly));
        mCheck.setChecked(data.isEnable());
    }

    public boolean hasChecked() {
        return mCheck.isChecked();
    }

    /**
     * Also keeps the row's Day in step, so a rebound row shows the same state.
     */
    public void setChecked(boolean checked) {
        mCheck.setChecked(checked);
        // mData is null until the first bind. A toggle before that changes only the check box.
        if (mData != null) {
            mData.setEnable(checked);
        }
    }

    @OnClick(R.id.layout_schedule_day)
    void onClickRow(View view) {
        // Swapping these two lines would hand the click listener the old state.
        setChecked(!hasChecked());
        dispatchClick(view);
    }
}
