package com.obralix.blockcallsms.setting.mvp.model;

import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.setting.mvp.contract.ScheduleContract;

import javax.inject.Inject;

/**
 * Model of the schedule screen. It holds nothing: SchedulePresenter reads and writes the schedules
 * through SettingsDAO.
 */
public class ScheduleModel extends BaseModel implements ScheduleContract.Model {

    @Inject
    public ScheduleModel() {
    }
}
