/*
 * Creates the blacklist page with its title in the arguments. It connects the page to a Dagger
 * component built from the app component and a BlacklistModule that wraps this page, which injects
 * the shared list presenter. The shared list code reads isBlacklist to choose the list.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.os.Bundle;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.block.di.component.DaggerBlackAndWhiteListComponent;
import com.obralix.blockcallsms.block.di.module.BlacklistModule;

/**
 * Page 0 of the Block tab: the blacklist.
 */
public class BlacklistFragmentTab extends BlackAndWhiteListTab {

    /**
     * The title goes into the arguments under "fragment_title", where AdapterViewPager reads the
     * page title.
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
        // WhitelistTab builds the same component with the same module, so the two pages differ
        // only in what isBlacklist returns.
        DaggerBlackAndWhiteListComponent.builder()
                .appComponent(appComponent)
                .blacklistModule(new BlacklistModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isBlacklist() {
        // initData and onEvent pass this to getBlackAndWhiteList, so this page always loads and
        // reloads the blacklist.
        return true;
    }
}
