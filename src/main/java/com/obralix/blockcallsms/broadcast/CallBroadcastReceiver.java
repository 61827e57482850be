/*
 * Handles phone-state broadcasts by first dropping the three boot actions. It then builds a fresh
 * Dagger component to inject a BlockWrapper. Only while the phone is ringing does it pass the
 * incoming number to that wrapper and refresh the history view. Idle and off-hook states do
 * nothing, and any exception from the check is printed and swallowed, so onReceive returns
 * normally.
 */
package com.obralix.blockcallsms.broadcast;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.obralix.blockcallsms.base.di.component.DaggerAppComponent;
import com.obralix.blockcallsms.base.di.module.AppModule;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.block.di.module.CheckModule;
import com.obralix.blockcallsms.block.phonecheck.checker.BlockWrapper;

import javax.inject.Inject;

public class CallBroadcastReceiver extends BroadcastReceiver {
    @Inject
    BlockWrapper blockWrapper;

    public CallBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("AAAAAAAAAAAAA", CallBroadcastReceiver.class.getSimpleName());
        // boot broadcasts are ignored
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") ||
                intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON") ||
                intent.getAction().equals("com.htc.intent.action.QUICKBOOT_POWERON")
                ) {
            return;
        }

         Application app = (Application) context.getApplicationContext();
        // Injection runs on every non-boot broadcast and before the state switch, so blockWrapper
        // is set by the time the ringing branch uses it.
        DaggerAppComponent.builder()
                .appModule(new AppModule(app))
                .dAOModule(new DAOModule())
                .checkModule(new CheckModule()).build().inject(this);

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // getStringExtra returns null when the extra is absent, and that null is what
                // checkAndBlockCall then receives.
                String phoneNumber = intent.getStringExtra("incoming_number");
                try {
                        blockWrapper.checkAndBlockCall(phoneNumber);
                    // Runs only when checkAndBlockCall returned without throwing; the true
                    // argument marks this as a call-history refresh.
                    UiUtils.updateHistory(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
