/*
 * Connects an SmsHistory screen to its layout. The constructor looks up five views in the source
 * view and stores them in the target's fields. It also attaches debounced click handlers that call
 * back into the target for the delete-all button and for the delete and cancel actions. Those
 * three views are also held here so that unbind can detach their listeners after nulling the
 * target's fields. unbind works once; a second call throws.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.EmptyRecyclerView;
import com.obralix.blockcallsms.base.widget.EmptyView;
import com.obralix.blockcallsms.base.widget.MaterialSearchView;

/**
 * Binds the SMS history tab's view fields and click handlers; unbind undoes both. Views that get
 * listeners are kept so that unbind can detach them.
 */
public class SmsHistory_ViewBinding implements Unbinder {
    private SmsHistory target;

    /**
     * Held for unbind, which nulls the target's fields before it detaches the listeners; the
     * delete and cancel views have no target field at all.
     */
    private View fabDeleteAllView;
    private View actionDeleteView;
    private View actionCancelView;

    @UiThread
    public SmsHistory_ViewBinding(SmsHistory target, View source) {
        this.target = target;
        // Throws when the layout lacks this id, and the error names the field and method that
        // needed it.
        View view = Utils.findRequiredView(source, R.id.fabDeleteAll, "field 'fabDeleteAll' and method 'onDeleteAllSmsHistory'");
        target.fabDeleteAll = Utils.castView(view, R.id.fabDeleteAll, "field 'fabDeleteAll'", FloatingActionButton.class);
        this.fabDeleteAllView = view;
        // The listener captures target, which keeps the screen reachable until unbind removes the
        // listener; debouncing turns a fast double tap into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onDeleteAllSmsHistory();
            }
        });
        // These four get no listener, so only the target holds them; each lookup also checks the
        // view's type.
        target.rlBlock = Utils.findRequiredViewAsType(source, R.id.rlBlock, "field 'rlBlock'", EmptyRecyclerView.class);
        target.mDeleteBar = Utils.findRequiredViewAsType(source, R.id.delete_bar, "field 'mDeleteBar'", FrameLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", MaterialSearchView.class);
        // Delete and cancel share onHandlerLongClick, which switches on the view id, so the
        // clicked view is passed through.
        View view2 = Utils.findRequiredView(source, R.id.action_delete, "method 'onHandlerLongClick'");
        this.actionDeleteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onHandlerLongClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.action_cancel, "method 'onHandlerLongClick'");
        this.actionCancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onHandlerLongClick(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        SmsHistory target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the check above makes any later unbind throw.
        this.target = null;
        target.fabDeleteAll = null;
        target.rlBlock = null;
        target.mDeleteBar = null;
        target.emptyView = null;
        target.search = null;
        this.fabDeleteAllView.setOnClickListener(null);
        this.fabDeleteAllView = null;
        this.actionDeleteView.setOnClickListener(null);
        this.actionDeleteView = null;
        this.actionCancelView.setOnClickListener(null);
        this.actionCancelView = null;
    }
}
