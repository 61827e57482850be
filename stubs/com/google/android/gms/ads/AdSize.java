// Stand-in for Google Mobile Ads' AdSize, as this app uses it: the size (in dp) asked of an ad
// view; SMART_BANNER is the full-width banner. Part of a plain stand-in for the ad service that
// shows nothing and loads nothing.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width (-1), height following the screen (-2). */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    /**
     * Width and height are dropped here; Google's AdSize keeps them for getWidth and getHeight.
     */
    public AdSize(int width, int height) {
    }
}
