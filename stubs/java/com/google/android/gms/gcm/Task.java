/*
 * Part of the stand-in for Google Play services' task scheduler: a task of a service, named by
 * its tag, and the conditions it runs under.
 */
package com.google.android.gms.gcm;

/**
 * Holds a task's tag, service class name and required network, copied from its builder on
 * construction.
 */
public abstract class Task {
    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;

    private final String tag;
    private final String serviceName;
    private final int requiredNetwork;

    Task(Builder<?> builder) {
        tag = builder.tag;
        serviceName = builder.serviceName;
        requiredNetwork = builder.requiredNetwork;
    }

    public String getTag() {
        return tag;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        String tag;
        String serviceName;
        int requiredNetwork = NETWORK_STATE_CONNECTED;

        public B setTag(String tag) {
            this.tag = tag;
            return (B) this;
        }

        public B setService(Class<? extends GcmTaskService> service) {
            this.serviceName = service.getName();
            return (B) this;
        }

        public B setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return (B) this;
        }

        /**
         * The flag is ignored here, unlike Play services, which keeps it.
         */
        public B setRequiresCharging(boolean requiresCharging) {
            return (B) this;
        }
    }
}
