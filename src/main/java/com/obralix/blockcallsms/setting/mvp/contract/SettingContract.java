package com.obralix.blockcallsms.setting.mvp.contract;

import android.content.Intent;

import com.obralix.blockcallsms.base.BaseDialog;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;

/**
 * Contract of the settings tab: the view shows the stored switches and the dialogs the presenter
 * builds; the model holds nothing, the settings live in SettingsDAO.
 */
public interface SettingContract {
    interface View extends IView {
        void showDialog(BaseDialog dialog);

        void setEnableBlocking(boolean isEnable);

        void setEnableBlockingNotification(boolean isEnable);

        /**
         * Starts an activity whose result comes back to the view, as the request to become the
         * default SMS app does.
         */
        void launcherActivityForResult(Intent intent, int requestCode);

        /**
         * The presenter passes false whenever blocking is off.
         */
        void showHideWarning(boolean isEnable);
    }

    interface Model extends IModel {
    }
}
