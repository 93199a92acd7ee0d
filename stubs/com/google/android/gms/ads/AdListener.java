// Stand-in for the Google Mobile Ads SDK 19.x ad listener: the ad service calls it back on a click.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
}
