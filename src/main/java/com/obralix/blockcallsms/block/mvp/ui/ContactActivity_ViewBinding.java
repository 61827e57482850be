/*
 * Butter Knife Unbinder that wires ContactActivity's @BindView fields and @OnClick handlers to
 * views found under a root view. The constructor looks up each view by id, casts it into the
 * matching activity field and attaches debounced click listeners to ivSelected and ivBack. The two
 * clickable views are also kept in fields of this binder, so unbind can detach their listeners
 * after nulling the activity's fields.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.EmptyView;
import com.obralix.blockcallsms.base.widget.IndexFastScrollRecyclerView;
import com.obralix.blockcallsms.base.widget.MaterialSearchView;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there as the guard against a second call.
   */
  private ContactActivity target;

  private View viewIvBack;

  private View viewIvSelected;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // The window's decor view is used as the root, so every id must belong to the layout the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rlContacts, "field 'rlContacts'", IndexFastScrollRecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.checkAll, "field 'cbAll'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNumberSelected = Utils.findRequiredViewAsType(source, R.id.tvNumberSelected, "field 'tvNumberSelected'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", MaterialSearchView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // ivSelected is both a field and a click target, so it is found once, cast into the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.ivSelected, "field 'ivSelected' and method 'saveList'");
    target.ivSelected = Utils.castView(view, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    viewIvSelected = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the next main-thread
    // pass, so a quick double tap calls saveList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveList();
      }
    });
    target.ll_checkall = Utils.findRequiredViewAsType(source, R.id.ll_checkall, "field 'll_checkall'", LinearLayout.class);
    target.ads_container = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'ads_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContacts = null;
    target.cbAll = null;
    target.tvTitle = null;
    target.tvNumberSelected = null;
    target.etSearch = null;
    target.emptyView = null;
    target.ivSelected = null;
    target.ll_checkall = null;
    target.ads_container = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    viewIvSelected.setOnClickListener(null);
    viewIvSelected = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
