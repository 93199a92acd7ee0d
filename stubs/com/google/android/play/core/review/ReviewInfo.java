// Stand-in for Play Core 1.x in-app review (not served by the registry): the store's answer to a
// review request, handed back to launch the flow.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {}
}
