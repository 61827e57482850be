/*
 * Presents the history screen that holds the tab pages. initViewPager fetches the page fragments
 * from the model and sets up the pager adapter once. setSelectTab restyles the bottom tab views
 * from a list of TabSelector icons supplied by the model. Both methods observe the model's results
 * on the main thread before changing views.
 */
package com.obralix.blockcallsms.history.mvp.presenter;

import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.AdapterViewPager;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.widget.ItemBottomTab;
import com.obralix.blockcallsms.block.mvp.model.entity.TabSelector;
import com.obralix.blockcallsms.history.mvp.contract.HistoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HistoryPresenter extends BasePresenter<HistoryContract.Model, HistoryContract.View> {
    private RxErrorHandler rxErrorHandler;
    /**
     * Null until the first fragment list arrives; it then stays fixed for the life of the
     * presenter.
     */
    private AdapterViewPager adapterViewPager;

    @Inject
    public HistoryPresenter(HistoryContract.Model model, HistoryContract.View view, RxErrorHandler rxErrorHandler) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
    }

    /**
     * Later emissions are ignored once the adapter exists, so the page set cannot change after the
     * first list.
     */
    public void initViewPager() {
        mModel.getListFragment().observeOn(AndroidSchedulers.mainThread()).subscribe(fragments -> {
            if (adapterViewPager == null) {
                adapterViewPager = new AdapterViewPager(mRootView.fragmentManager(), fragments);
                mRootView.setAdaterViewPager(adapterViewPager);
            }
        });
    }

    /**
     * Walks every child of layout, pairing child i with list entry i. The list must be at least as
     * long as the child count, and each child must be an ItemBottomTab. For example, with three
     * children and type 1, child 1 gets the selected icon and accent text, while children 0 and 2
     * get the unselected icon and normal text. All children get the same light grey background. A
     * type outside 0..count-1 highlights no tab.
     */
    public void setSelectTab(LinearLayout layout, int type) {
        mRootView.startProgress();
        mModel.setTabSelector().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<TabSelector>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull List<TabSelector> list) {
                        int numChild = layout.getChildCount();
                        for (int i = 0; i < numChild; i++) {
                            ItemBottomTab child = (ItemBottomTab) layout.getChildAt(i);
                            TabSelector tabSelector = list.get(i);
                            if (i == type) {
                                child.setIcon(tabSelector.getResIconSeleted());
                                child.setBackgroundContent(ContextCompat.getColor(layout.getContext(), R.color.colorGrayLight));
                                child.setTextColor(ContextCompat.getColor(layout.getContext(), R.color.colorAccent));
                            } else {
                                child.setIcon(tabSelector.getResIconUnseletect());
                                child.setBackgroundContent(ContextCompat.getColor(layout.getContext(), R.color.colorGrayLight));
                                child.setTextColor(ContextCompat.getColor(layout.getContext(), R.color.color_tab_text_normal));
                            }
                        }
                        mRootView.endProgress();
                    }
                });
    }

}
