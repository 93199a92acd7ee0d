// Stand-in for the Google Mobile Ads SDK 19.x native ad: its content comes from the ad service,
// so this holds none.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract NativeAd.Image getIcon();
}
