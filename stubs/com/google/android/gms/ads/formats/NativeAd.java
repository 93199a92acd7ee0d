// Stand-in for the Google Mobile Ads SDK 19.x native ad formats: an ad's image, given by the ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
