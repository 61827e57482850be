package com.obralix.blockcallsms.engine;

import android.telecom.TelecomManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

/**
 * Robolectric's TelecomManager with a count of endCall() requests (the stock shadow answers false
 * and keeps no record). Use with @Config(shadows = EndCallRecorder.class).
 */
@Implements(TelecomManager.class)
public class EndCallRecorder extends ShadowTelecomManager {
    /**
     * It is static so tests can read it without the shadow instance, which is why each test's
     * setUp resets it.
     */
    static int endedCalls;

    @Implementation
    @Override
    public boolean endCall() {
        endedCalls++;
        return true;
    }
}
