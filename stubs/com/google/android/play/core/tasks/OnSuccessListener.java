// Stand-in for Play Core 1.x tasks: called with a task's result when it succeeds.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
