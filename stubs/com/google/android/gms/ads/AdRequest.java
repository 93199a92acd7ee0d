// Stand-in for the Google Mobile Ads SDK 19.x (not served by the registry): an ad request, which
// no ad service here answers.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
