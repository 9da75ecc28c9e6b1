package com.google.android.gms.ads;

import c.e.b.a.a.b_2;
import c.e.b.a.a.d_2;

/**
 * Plain stand-in for the ads SDK's interstitial: a() keeps the request as loaded, with no network;
 * show() has no ad to show, so the ad closes at once and its listener is told.
 */
public class InterstitialAd {
    public d_2 request;
    private b_2 listener;

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        this.request = request;
    }

    public boolean isLoaded() {
        return request != null;
    }

    public void show() {
        request = null;
        listener.a();
    }
}
