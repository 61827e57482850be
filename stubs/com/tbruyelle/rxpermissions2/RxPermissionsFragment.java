// Part of the stand-in for RxPermissions 0.9.x (see RxPermissions.java): the headless support
// Fragment that asks the platform for permissions with requestPermissions and emits, to each
// request's emitter, whether all of them were granted. A request made before the fragment is
// attached (its add transaction not yet run) is asked once it is created.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {
    /** requestPermissions takes only the lower 16 bits of a fragment's request code. */
    private static final int MAX_REQUEST_CODE = 0xffff;

    private final Map<Integer, ObservableEmitter<Boolean>> waiting = new HashMap<>();
    private final List<String[]> pendingPermissions = new ArrayList<>();
    private final List<ObservableEmitter<Boolean>> pendingEmitters = new ArrayList<>();
    private int nextRequestCode = 1;

    public RxPermissionsFragment() {
    }

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        if (isAdded()) {
            ask(permissions, emitter);
        } else {
            pendingPermissions.add(permissions);
            pendingEmitters.add(emitter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < pendingPermissions.size(); i++) {
            ask(pendingPermissions.get(i), pendingEmitters.get(i));
        }
        pendingPermissions.clear();
        pendingEmitters.clear();
    }

    private void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // Each request gets its own code here; RxPermissions 0.9.x asks with one fixed code and
        // matches results by permission name.
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode == MAX_REQUEST_CODE ? 1 : nextRequestCode + 1;
        waiting.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ObservableEmitter<Boolean> emitter = waiting.remove(requestCode);
        if (emitter == null) {
            return;
        }
        // An empty answer means the request was interrupted: nothing was granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
