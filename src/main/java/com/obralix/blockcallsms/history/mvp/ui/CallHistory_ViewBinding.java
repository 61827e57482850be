/*
 * Binds CallHistory's annotated view fields and click methods to an inflated layout, and unbind
 * reverses it. Each required id is found in the source view during construction, so a missing view
 * or a wrong type fails immediately, naming the field. The clickable views are held so unbind can
 * clear their listeners, and a second unbind throws.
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

public class CallHistory_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private CallHistory target;

    /**
     * Held so unbind can take the click listeners off again.
     */
    private View fabDeleteAllView;
    private View actionCancelView;
    private View actionDeleteView;

    @UiThread
    public CallHistory_ViewBinding(CallHistory target, View source) {
        this.target = target;
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", MaterialSearchView.class);
        target.rlBlock = Utils.findRequiredViewAsType(source, R.id.rlBlock, "field 'rlBlock'", EmptyRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        // One lookup serves both the fabDeleteAll field, after a checked cast, and the
        // deleteAllHistory click.
        View view = Utils.findRequiredView(source, R.id.fabDeleteAll, "field 'fabDeleteAll' and method 'deleteAllHistory'");
        target.fabDeleteAll = Utils.castView(view, R.id.fabDeleteAll, "field 'fabDeleteAll'", FloatingActionButton.class);
        this.fabDeleteAllView = view;
        // Debounced, so a tap arriving right after another is ignored instead of running
        // deleteAllHistory twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.deleteAllHistory();
            }
        });
        target.mDeleteBar = Utils.findRequiredViewAsType(source, R.id.delete_bar, "field 'mDeleteBar'", FrameLayout.class);
        // Cancel and delete both call onHandlerLongClick with the clicked view, which picks the
        // action by id.
        View view2 = Utils.findRequiredView(source, R.id.action_cancel, "method 'onHandlerLongClick'");
        this.actionCancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onHandlerLongClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.action_delete, "method 'onHandlerLongClick'");
        this.actionDeleteView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onHandlerLongClick(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        // A local copy is kept so the fragment's fields can be cleared after this.target is
        // nulled.
        CallHistory target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.search = null;
        target.rlBlock = null;
        target.emptyView = null;
        target.fabDeleteAll = null;
        target.mDeleteBar = null;
        // With the listeners and references removed, neither the views nor the fragment holds the
        // other once unbound.
        this.fabDeleteAllView.setOnClickListener(null);
        this.fabDeleteAllView = null;
        this.actionCancelView.setOnClickListener(null);
        this.actionCancelView = null;
        this.actionDeleteView.setOnClickListener(null);
        this.actionDeleteView = null;
    }
}
