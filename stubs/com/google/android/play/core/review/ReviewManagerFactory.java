// Stand-in for Play Core 1.x in-app review: no store runs here, so a request is answered at once
// and a launched flow shows nothing; the activities it was launched for are kept for a test to see.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class ReviewManagerFactory {
    public static final List<Activity> launchedFor = new ArrayList<>();

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                launchedFor.add(activity);
                return new Task<>(null);
            }
        };
    }
}
