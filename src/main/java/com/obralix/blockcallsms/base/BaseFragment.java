package com.obralix.blockcallsms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.mvp.BasePresenter;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Base of every tab and page. onCreate builds the feature component (setupFragmentComponent, so
 * mPresenter is set) and registers on the event bus; onCreateView returns initView's view bound
 * with ButterKnife; onActivityCreated runs initData, when the views exist.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    /**
     * This is the runtime subclass's simple name, not "BaseFragment".
     */
    protected final String TAG = this.getClass().getSimpleName();

    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;

    private MaterialDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getActivity is set. Injecting here lets
        // initView and initData use mPresenter.
        setupFragmentComponent(((App) getActivity().getApplication()).getAppComponent());
        // Paired with onDestroy, not onDestroyView, so events still arrive while the fragment's
        // view is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // A fragment without a view is not bound, and mUnbinder stays null.
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the host's onCreate, so both the views and the activity are ready.
        initData(savedInstanceState);
    }

    /**
     * Builds this fragment's Dagger component from the app-wide one and injects the fragment.
     */
    public abstract void setupFragmentComponent(AppComponent appComponent);

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Lets a host hand data to the fragment.
     */
    public abstract void setData(Object data);

    /**
     * Shows a modal, indeterminate progress dialog over the host activity.
     */
    public void showProgress() {
        // Nothing is shown when the fragment is detached or the host is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A dialog already showing is kept, so repeated calls leave one on screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog = new MaterialDialog.Builder(getActivity())
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog goes with the view, so no progress window outlasts it.
        dismissProgress();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter outlives view recreation and is released only when the fragment itself is
        // destroyed.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
