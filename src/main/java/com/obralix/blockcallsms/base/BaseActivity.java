package com.obralix.blockcallsms.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.mvp.BasePresenter;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Base of every screen. onCreate runs, in this order: setupActivityComponent with the app-wide
 * component (the subclass builds its feature component and is injected, so mPresenter is set),
 * setContentView with the layout initView returns plus ButterKnife binding, event-bus
 * registration, then initData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;

    /**
     * A flag the conversation screen clears in initData; the framework reads it nowhere.
     */
    protected boolean vv = true;

    private Unbinder mUnbinder;

    private MaterialDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before initView and initData, so both can use mPresenter. The cast fails
        // if the Application does not implement App.
        setupActivityComponent(((App) getApplication()).getAppComponent());
        int layoutResID = initView(savedInstanceState);
        // A 0 layout skips setContentView and binding, so mUnbinder stays null and onDestroy skips
        // the unbind.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        // Registered before initData, so events posted during it reach the screen. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    /**
     * Builds this screen's Dagger component from the app-wide one and injects the screen.
     */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * Returns the layout to show, or 0 when the screen sets its content itself.
     */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Shows a modal, indeterminate progress dialog without text.
     */
    public void showProgress() {
        showProgress(null);
    }

    /**
     * Shows a modal, indeterminate progress dialog with the given text; if one is already showing
     * only its text changes.
     */
    public void showProgress(String message) {
        // No dialog is put on a finishing activity, so none is left behind by it.
        if (isFinishing()) {
            return;
        }
        // A showing dialog is reused, so there is one per screen. A null message clears its text.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setContent(message == null ? "" : message);
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .cancelable(false);
        if (message != null) {
            builder.content(message);
        }
        mProgressDialog = builder.show();
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next showProgress builds a fresh dialog.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed first, so the dialog's window is not left attached to a destroyed activity.
        dismissProgress();
        // Unbinder.EMPTY is what ButterKnife returns when there is nothing to bind, and it is
        // skipped.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        EventBus.getDefault().unregister(this);
        // Null if injection never ran. The presenter is released with the screen.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
