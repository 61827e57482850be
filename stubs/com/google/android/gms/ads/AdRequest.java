// Stand-in for Google Mobile Ads' AdRequest, as this app uses it: the request an ad view loads
// with, built by new AdRequest.Builder().build(). It carries nothing. Part of a plain stand-in for
// the ad service that shows nothing and loads nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
