// Stand-in for the Google Mobile Ads SDK 19.x interstitial: it keeps what it was asked, and never
// loads an ad, since no ad service answers here.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loading;
    private AdListener adListener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest adRequest) {
        loading = true;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
