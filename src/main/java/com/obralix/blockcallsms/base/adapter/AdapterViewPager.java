package com.obralix.blockcallsms.base.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obralix.blockcallsms.base.global.Constant;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments. Each page's title is the string its fragment keeps
 * in its arguments under {@link Constant#FRAGMENT_TITLE}; TabLayout.setupWithViewPager reads it.
 */
public class AdapterViewPager extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public AdapterViewPager(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept, not copied. After changing it, call notifyDataSetChanged.
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment for the position
        // yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list shows no pages, so getItem and getPageTitle are never reached then.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A fragment without arguments or without a title gets no tab text.
        Bundle args = mFragments.get(position).getArguments();
        return args == null ? null : args.getString(Constant.FRAGMENT_TITLE);
    }
}
