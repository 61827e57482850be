package com.obralix.blockcallsms.splash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseActivity;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.splash.di.component.DaggerSplashComponent;
import com.obralix.blockcallsms.splash.di.module.SplashModule;
import com.obralix.blockcallsms.splash.mvp.contract.SplashContract;
import com.obralix.blockcallsms.splash.mvp.presenter.SplashPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The launcher: shows the app name while the presenter asks for the contacts permission and fills
 * the contacts cache, then the presenter opens the main screen and this screen finishes.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    private RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Created before injection, because the presenter reads it through getRxPermission.
        mRxPermissions = new RxPermissions(this);
        // SplashModule receives this activity as the view. inject sets mPresenter, so the
        // presenter cannot be used before this call returns.
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This only starts the permission request. Everything after it, including finishing this
        // screen, happens in the presenter's callbacks.
        mPresenter.initData();
    }

    @Override
    public RxPermissions getRxPermission() {
        return mRxPermissions;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        // The presenter calls this right after launchActivity, so the splash does not stay behind
        // the main screen.
        finish();
    }
}
