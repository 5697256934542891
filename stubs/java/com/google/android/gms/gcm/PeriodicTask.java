/*
 * Part of the stand-in for Google Play services' task scheduler: a task run once in every period.
 */
package com.google.android.gms.gcm;

public class PeriodicTask extends Task {
    private final long period;

    private PeriodicTask(Builder builder) {
        super(builder);
        period = builder.period;
    }

    public long getPeriod() {
        return period;
    }

    public static class Builder extends Task.Builder<Builder> {
        long period;

        public Builder setPeriod(long seconds) {
            this.period = seconds;
            return this;
        }

        public Builder setFlex(long seconds) {
            return this;
        }

        public PeriodicTask build() {
            return new PeriodicTask(this);
        }
    }
}
