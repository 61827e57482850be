package com.obralix.blockcallsms.splash.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.obralix.blockcallsms.base.App;
import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.base.utils.PermissionUtil;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.setting.mvp.model.entity.IsFirstOpenApp;
import com.obralix.blockcallsms.splash.mvp.contract.SplashContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Inject;

/**
 * The launcher's logic: asks for the contacts permission, on the first open of the app reads the
 * device's contacts into the Realm cache, then opens the main screen and closes the splash. A
 * refused permission or a failed read still opens the main screen, which asks again.
 */
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    private Context mContext;
    /**
     * Guards openMain and is never reset, so one presenter opens the main screen at most once.
     */
    private boolean mMainOpened;

    @Inject
    public SplashPresenter(SplashContract.View view, SplashContract.Model model, Context context) {
        super(model, view);
        this.mContext = context;
    }

    public void initData() {
        // The cast holds only while the application class is App. Any other application class
        // throws ClassCastException here.
        AppComponent appComponent = ((App) mContext.getApplicationContext()).getAppComponent();
        PermissionUtil.readContact(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The device contacts are read only while no first-open record exists. Every later
                // start goes straight to the main screen.
                if (isFirstOpen()) {
                    loadContacts(appComponent.provideBlackAndWhiteList());
                } else {
                    openMain();
                }
            }

            @Override
            public void onRequestPermissionFailure() {
                openMain();
            }
        }, mRootView.getRxPermission(), appComponent.rxErrorHandler());
    }

    private void loadContacts(BlackAndWhiteDAO blackAndWhiteDAO) {
        // The contact read runs on the io scheduler. Saving and openMain are delivered on the main
        // thread, where the view is touched.
        addDispose(mModel.getListContactFromDevice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    // If saving throws inside this consumer, RxJava routes the exception to the
                    // error consumer, so the main screen still opens.
                    blackAndWhiteDAO.saveContactToRealm(contacts);
                    openMain();
                }, throwable -> openMain()));
    }

    /**
     * The first open is the one before the main screen has stored its first-open record
     * (SettingsDAO.setFirstOpen, key "10").
     */
    private boolean isFirstOpen() {
        // Each call opens its own Realm and closes it in finally, even if the query throws. Only a
        // boolean leaves the block, so nothing is read after close.
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(IsFirstOpenApp.class).findFirst() == null;
        } finally {
            realm.close();
        }
    }

    private void openMain() {
        // Success and error paths can both end here; the main screen opens once.
        if (mRootView == null || mMainOpened) return;
        // The flag is set before the launch, so a second call arriving during launchActivity
        // cannot start another main screen.
        mMainOpened = true;
        mRootView.launchActivity(new Intent(mContext, MainActivity.class));
        mRootView.killMyself();
    }
}
