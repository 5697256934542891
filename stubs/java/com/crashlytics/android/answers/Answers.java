/*
 * Stand-in for Fabric's Answers analytics, which this build can't fetch: each event it is given
 * is written to the Android log under the tag "Answers".
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    static final String TAG = "Answers";

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, "content view " + event);
    }

    public void logRating(RatingEvent event) {
        Log.i(TAG, "rating " + event);
    }
}
