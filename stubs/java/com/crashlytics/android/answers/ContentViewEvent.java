/*
 * Part of the stand-in for Fabric's Answers: the event of a screen or content shown.
 */
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
}
