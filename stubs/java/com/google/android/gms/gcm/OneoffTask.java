/*
 * Part of the stand-in for Google Play services' task scheduler: a task run once.
 */
package com.google.android.gms.gcm;

public class OneoffTask {
    public static class Builder extends Task.Builder<Builder> {
    }
}
