// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2), as this app calls it: runtime
// permission checks and requests as an io.reactivex.Observable.
//
// isGranted(permission) asks ContextCompat.checkSelfPermission. request(permissions...) emits
// one Boolean, true only if every permission is granted, then completes: at once when all are
// granted already, else when the platform answers the request, which a headless support Fragment
// (RxPermissionsFragment) added to the FragmentActivity makes with requestPermissions. An
// activity that is not a FragmentActivity cannot be asked, and gets the current answer at once.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("RxPermissions needs a non-null Activity");
        }
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one permission");
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions) || !(activity instanceof FragmentActivity)) {
                    emitter.onNext(allGranted(permissions));
                    emitter.onComplete();
                    return;
                }
                fragment((FragmentActivity) activity).request(permissions, emitter);
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private static RxPermissionsFragment fragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}
