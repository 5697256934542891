package com.valdatec.milwaukeebus.data;

/** Contains SQL fragments used by various classes in this package. */
public interface Tables {
    /**
     * These are table names, so changing a value changes the table every statement using it
     * targets.
     */
    String STOP = "stop";
    String ROUTE = "route";
    String BULLETINS = "bulletins";
}
