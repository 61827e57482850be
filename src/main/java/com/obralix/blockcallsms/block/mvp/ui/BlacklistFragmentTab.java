package com.obralix.blockcallsms.block.mvp.ui;

import android.os.Bundle;
import android.os.Message;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.block.di.component.DaggerBlackAndWhiteListComponent;
import com.obralix.blockcallsms.block.di.module.BlacklistModule;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Page 0 of the Block tab: the blacklist.
 */
public class BlacklistFragmentTab extends BlackAndWhiteListTab {

    /**
     * The title goes into the arguments under "fragment_title"; nothing reads it back.
     */
    public static BlacklistFragmentTab newInstance(String title) {
        BlacklistFragmentTab fragment = new BlacklistFragmentTab();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.FRAGMENT_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        initRxPermissions();
        DaggerBlackAndWhiteListComponent.builder()
                .appComponent(appComponent)
                .blacklistModule(new BlacklistModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isBlacklist() {
        return true;
    }

    /**
     * Posted by UiUtils.updateBlackOrWhiteList: Message what
     * Constant.UPDATE_BLACK_WHITE_LIST_MESSAGE, obj the Boolean list flag.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = Constant.UPDATE_BLACK_WHITE_LIST)
    public void onEvent(Message msg) {
        onUpdateList(msg);
    }
}
