package com.obralix.blockcallsms.setting.mvp.model;

import com.obralix.blockcallsms.base.mvp.BaseModel;
import com.obralix.blockcallsms.setting.mvp.contract.SettingContract;

import javax.inject.Inject;

/**
 * Model of the settings tab. It holds nothing: the presenter reads and writes the settings through
 * SettingsDAO.
 */
public class SettingModel extends BaseModel implements SettingContract.Model {

    @Inject
    public SettingModel() {
    }
}
