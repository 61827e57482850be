/*
 * Drives the block screen's pager, bottom tabs and permission prompts for the view it was built
 * with. initViewPager and setSelectTab take data from the model and apply it to view widgets on
 * the main thread. The three read-permission methods pass a caller tag back to the view on success
 * and show a message string on failure. The isBlacklist flag is set by the owner and read only
 * when launching AddContactByNumberActivity, so it must be set before showAddNumberActivity is
 * called. Errors from the tab stream and the permission helpers go through the injected
 * RxErrorHandler.
 */
package com.obralix.blockcallsms.block.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.AdapterViewPager;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.PermissionUtil;
import com.obralix.blockcallsms.base.widget.ItemBottomTab;
import com.obralix.blockcallsms.block.mvp.contract.BlockContract;
import com.obralix.blockcallsms.block.mvp.model.entity.TabSelector;
import com.obralix.blockcallsms.block.mvp.ui.AddContactByNumberActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BlockPresenter extends BasePresenter<BlockContract.Model, BlockContract.View> {

    private RxErrorHandler rxErrorHandler;
    private Context context;
    /**
     * Chosen list mode; false until setBlacklist is called, and passed as the "blacklist" extra to
     * the add-number screen.
     */
    private boolean isBlacklist;
    /**
     * Created on the first fragment emission and kept for the presenter's lifetime.
     */
    private AdapterViewPager adapterViewPager;

    @Inject
    BlockPresenter(BlockContract.Model model, BlockContract.View rootView,
                   RxErrorHandler rxErrorHandler, Context context) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.context = context;
    }

    public boolean isBlacklist() {
        return isBlacklist;
    }

    public void setBlacklist(boolean blacklist) {
        isBlacklist = blacklist;
    }

    public void initViewPager() {
        mModel.getListFragment().observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragments -> {
                    // Once an adapter exists, later emissions of the fragment list are ignored, so
                    // the pager keeps its first set of fragments.
                    if (adapterViewPager == null) {
                        adapterViewPager = new AdapterViewPager(mRootView.getFragmentManagers(), fragments);
                        mRootView.setViewPagerAdapter(adapterViewPager);
                    }
                });
    }

    /**
     * Restyles every child of tabLayout so the tab at positionSelect shows its selected icon and
     * accent text, and the others show their unselected icon and normal text color; all tabs get
     * the same light gray background.
     */
    public void setSelectTab(LinearLayout tabLayout, int positionSelect) {
        mModel.setTabSelector()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<TabSelector>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull List<TabSelector> tabSelectors) {
                        int countTab = tabLayout.getChildCount();
                        // Each child index i also indexes tabSelectors, so the model must supply
                        // at least as many selectors as tabLayout has children, and every child
                        // must be an ItemBottomTab or the cast throws.
                        for (int i = 0; i < countTab; i++) {
                            ItemBottomTab itemBottomTab = (ItemBottomTab) tabLayout.getChildAt(i);
                            TabSelector tabSelector = tabSelectors.get(i);

                            // Only positions 0 and 1 are handled; for any other value the loop
                            // runs but no tab is restyled. Example: positionSelect 1 with two tabs
                            // leaves tab 0 unselected and marks tab 1 selected.
                            if (positionSelect == 0) {
                                if (i == positionSelect) {
                                    itemBottomTab.setIcon(tabSelector.getResIconSeleted());
                                    itemBottomTab.setBackgroundContent(ContextCompat.getColor(tabLayout.getContext(), R.color.colorGrayLight));
                                    itemBottomTab.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.colorAccent));
                                } else {
                                    itemBottomTab.setIcon(tabSelector.getResIconUnseletect());
                                    itemBottomTab.setBackgroundContent(ContextCompat.getColor(tabLayout.getContext(), R.color.colorGrayLight));
                                    itemBottomTab.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.color_tab_text_normal));
                                }
                            } else if (positionSelect == 1) {
                                if (i == positionSelect) {
                                    itemBottomTab.setIcon(tabSelector.getResIconSeleted());
                                    itemBottomTab.setBackgroundContent(ContextCompat.getColor(tabLayout.getContext(), R.color.colorGrayLight));
                                    itemBottomTab.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.colorAccent));
                                } else {
                                    itemBottomTab.setIcon(tabSelector.getResIconUnseletect());
                                    itemBottomTab.setBackgroundContent(ContextCompat.getColor(tabLayout.getContext(), R.color.colorGrayLight));
                                    itemBottomTab.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.color_tab_text_normal));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The tag is handed back unchanged so the view can tell which of its requests was granted.
     */
    public void requestPermisionReadContact(String tag) {
        PermissionUtil.readContact(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onRequestPermissionSuccess(tag);
            }

            @Override
            public void onRequestPermissionFailure() {
                mRootView.showMessage(context.getResources().getString(R.string.message_contact_permission));
            }
        }, mRootView.getRxPermission(), rxErrorHandler);
    }


    public void requestPermisionReadCallLog(String tag) {
        PermissionUtil.readCallLog(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onRequestPermissionSuccess(tag);
            }

            @Override
            public void onRequestPermissionFailure() {
                mRootView.showMessage(context.getResources().getString(R.string.call_log_permission));
            }
        }, mRootView.getRxPermission(), rxErrorHandler);
    }

    public void requestPermissionReadSMS(String tag) {
        PermissionUtil.readSmsContact(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onRequestPermissionSuccess(tag);
            }

            @Override
            public void onRequestPermissionFailure() {
                mRootView.showMessage(context.getResources().getString(R.string.sms_permission));
            }
        }, mRootView.getRxPermission(), rxErrorHandler);
    }

    /**
     * Opens AddContactByNumberActivity only after the combined permission request succeeds; on
     * failure the contact-permission message is shown and nothing is launched.
     */
    public void showAddNumberActivity() {
        PermissionUtil.readSmsContactCallLog(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(context, AddContactByNumberActivity.class);
                // Read when the grant arrives, so a setBlacklist call made before then is
                // reflected in the extra.
                intent.putExtra("blacklist", isBlacklist());
                mRootView.launchActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure() {
                mRootView.showMessage(context.getResources()
                        .getString(R.string.message_contact_permission));
            }
        }, mRootView.getRxPermission(), rxErrorHandler);
    }
}
