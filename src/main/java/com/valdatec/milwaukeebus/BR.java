/*
 * Fixed integer ids for named properties: _all is zero, the rest run one to five alphabetically.
 */
package com.valdatec.milwaukeebus;

public class BR {
    public static final int _all = 0;

    public static final int buttonListener = 1;


    public static final int hideProgress = 2;


    public static final int route = 3;


    public static final int routes = 4;


    public static final int stop = 5;


}
