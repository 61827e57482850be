/*
 * Holds the Block tab's presenter provider and passes it to BaseFragment's injector, which sets
 * the inherited presenter field on BlockFragment.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import com.obralix.blockcallsms.base.BaseFragment_MembersInjector;
import com.obralix.blockcallsms.block.mvp.presenter.BlockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to BlockFragment through the presenter field that BaseFragment declares.
 */
public final class BlockFragment_MembersInjector implements MembersInjector<BlockFragment> {
  private final Provider<BlockPresenter> mPresenterProvider;

  public BlockFragment_MembersInjector(Provider<BlockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlockFragment> create(
      Provider<BlockPresenter> mPresenterProvider) {
    return new BlockFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlockFragment instance) {
    // A null fragment throws NullPointerException, and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BlockFragment's initData immediately calls setBlacklist, setSelectTab and initViewPager on
    // mPresenter, so those calls need the field set here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
