/*
 * Part of the stand-in for Fabric's Answers: the event of a piece of content rated.
 */
package com.crashlytics.android.answers;

public class RatingEvent extends AnswersEvent<RatingEvent> {
    public RatingEvent putRating(int rating) {
        return put("rating", rating);
    }
}
