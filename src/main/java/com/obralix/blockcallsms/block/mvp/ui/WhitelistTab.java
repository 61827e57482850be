/*
 * Creates the whitelist page with its title in the arguments. It connects the page to the same
 * Dagger component and BlacklistModule that the blacklist page uses, which injects the shared list
 * presenter. Returning false from isBlacklist makes the shared list code work on the whitelist.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.os.Bundle;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.global.Constant;
import com.obralix.blockcallsms.block.di.component.DaggerBlackAndWhiteListComponent;
import com.obralix.blockcallsms.block.di.module.BlacklistModule;

/**
 * Page 1 of the Block tab: the whitelist.
 */
public class WhitelistTab extends BlackAndWhiteListTab {

    /**
     * The title goes into the arguments under "fragment_title", where AdapterViewPager reads the
     * page title.
     */
    public static WhitelistTab newInstante(String title) {
        WhitelistTab fragment = new WhitelistTab();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.FRAGMENT_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        initRxPermissions();
        // This is the same setup as BlacklistFragmentTab, BlacklistModule included, so isBlacklist
        // alone tells the two pages apart.
        DaggerBlackAndWhiteListComponent.builder()
                .appComponent(appComponent)
                .blacklistModule(new BlacklistModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isBlacklist() {
        // initData and onEvent pass false to getBlackAndWhiteList, so this page loads and reloads
        // the whitelist.
        return false;
    }
}
