/*
 * Binds SettingFragment to its inflated layout with ButterKnife. The constructor looks up each
 * required view, assigns the four view fields, and attaches debounced click listeners.
 * text_warning calls onWarning, and the nine other ids call handleClick with the clicked view.
 * Each clicked view is kept in its own field, so unbind can detach the listeners and clear the
 * fragment's fields. unbind may run only once.
 */
package com.obralix.blockcallsms.setting.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as cleared and makes a second unbind
     * throw.
     */
    private SettingFragment target;

    /**
     * Each field holds one clickable view, kept only so unbind can remove that view's listener.
     */
    private View view2131296632;
    private View view2131296631;
    private View view2131296336;
    private View view2131296338;
    private View view2131296337;
    private View view2131296339;
    private View view2131296329;
    private View view2131296645;
    private View view2131296641;
    private View view2131296636;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing from source
        // or the view has the wrong type.
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'mVersion'", TextView.class);
        target.mEnableBlocking = Utils.findRequiredViewAsType(source, R.id.switch_enable_blocking, "field 'mEnableBlocking'", SwitchCompat.class);
        target.mBlockingNotification = Utils.findRequiredViewAsType(source, R.id.switch_blocking_notification, "field 'mBlockingNotification'", SwitchCompat.class);
        // text_warning is both a field and a click target, so it is found once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.text_warning, "field 'textWarning' and method 'onWarning'");
        target.textWarning = Utils.castView(view, R.id.text_warning, "field 'textWarning'", TextView.class);
        view2131296645 = view;
        // DebouncingOnClickListener ignores a further click that comes before the previous click
        // has been let through, so quick double taps do not call onWarning twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWarning();
            }
        });
        // Each of these listeners passes the clicked view p0, because handleClick tells the rows
        // apart by p0.getId().
        view = Utils.findRequiredView(source, R.id.text_enable_sms_blocking, "method 'handleClick'");
        view2131296636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_blocking_notification, "method 'handleClick'");
        view2131296632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_blocking_mode, "method 'handleClick'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_schedule, "method 'handleClick'");
        view2131296641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_feedback, "method 'handleClick'");
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rate_app, "method 'handleClick'");
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_more_app, "method 'handleClick'");
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_share, "method 'handleClick'");
        view2131296339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_ads, "method 'handleClick'");
        view2131296329 = view;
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
        SettingFragment target = this.target;
        // Only a first unbind gets past this check; any call after target was cleared throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled so the fragment no longer holds the old views;
        // SettingFragment.showHideWarning checks textWarning for null for this reason.
        target.mVersion = null;
        target.mEnableBlocking = null;
        target.mBlockingNotification = null;
        target.textWarning = null;
        // Each listener is removed before its field is nulled, so the views no longer call into
        // the fragment.
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
        view2131296636.setOnClickListener(null);
        view2131296636 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131296339.setOnClickListener(null);
        view2131296339 = null;
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
    }
}
