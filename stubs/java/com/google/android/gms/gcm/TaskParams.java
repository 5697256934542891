/*
 * Part of the stand-in for Google Play services' task scheduler: what a run of a task is given.
 */
package com.google.android.gms.gcm;

public class TaskParams {
    private final String tag;

    public TaskParams(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
