/*
 * Links SelectContactActivity to its layout. It fills the list, search view, no-results text and
 * ad container fields, and routes clicks on the search view and the back image to handleClick. The
 * one-argument constructor uses the window's decor view as the lookup root, so it can find the
 * views only after the content view has been set. unbind clears the four fields and both
 * listeners, and may run only once.
 */
package com.obralix.blockcallsms.sms.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.MaterialSearchView;

public class SelectContactActivity_ViewBinding implements Unbinder {
   private SelectContactActivity target;

   private View view2131296575;
   private View view2131296421;

   @UiThread
   public SelectContactActivity_ViewBinding(SelectContactActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public SelectContactActivity_ViewBinding(final SelectContactActivity target, View source) {
      this.target = target;

      View view;
      target.mRvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'mRvContact'", RecyclerView.class);
      // One lookup serves both the mSearchView field and the click binding. castView then checks
      // that this same view is a MaterialSearchView and throws if it is not.
      view = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView' and method 'handleClick'");
      target.mSearchView = Utils.castView(view, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
      // Kept so unbind can remove this listener. The anonymous listener captures target, so while
      // it stays attached the view keeps a reference to the activity.
      view2131296575 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.handleClick(p0);
         }
      });
      target.mNoResults = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'mNoResults'", TextView.class);
      target.mAdsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'mAdsContainer'", FrameLayout.class);
      view = Utils.findRequiredView(source, R.id.image_back, "method 'handleClick'");
      view2131296421 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.handleClick(p0);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      SelectContactActivity target = this.target;
      // A repeat call throws here before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mRvContact = null;
      target.mSearchView = null;
      target.mNoResults = null;
      target.mAdsContainer = null;

      view2131296575.setOnClickListener(null);
      view2131296575 = null;
      view2131296421.setOnClickListener(null);
      view2131296421 = null;
   }
}
