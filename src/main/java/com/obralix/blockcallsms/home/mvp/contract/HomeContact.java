/*
 * Pairs the two sides of the home screen. The view side is what the presenter drives: pager
 * adapter, warning banner, current tab, contact progress, exit dialog and permissions. The model
 * side returns reactive streams of the tab fragments and of the contacts on the device.
 */
package com.obralix.blockcallsms.home.mvp.contract;

import android.support.v4.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obralix.blockcallsms.base.adapter.AdapterViewPager;
import com.obralix.blockcallsms.base.mvp.IModel;
import com.obralix.blockcallsms.base.mvp.IView;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContact {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示打文本消息.
    interface View extends IView{
        void setViewPagerAdapter(AdapterViewPager adapterViewPager);

        void showHideWarning(boolean show);

        void setCurrentTab(Integer position);

        void showContactsProgress();

        void dismissContactsProgress();

        void showExitDialog();

        boolean isWarningVisible();

        RxPermissions getRxPermission();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<List<Fragment>> getListFragment();

        /**
         * HomeModel implements this by forwarding straight to ContentProvideDAO, so threading and
         * errors are whatever that DAO's observable gives.
         */
        Observable<List<Contact>> getListContactFromDevice();
    }
}
