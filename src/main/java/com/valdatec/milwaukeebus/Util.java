package com.valdatec.milwaukeebus;

import android.util.DisplayMetrics;

/** Assortment of dumping ground utilities. */
public class Util {
    private Util() {}

    // Returns <n>dpi (<type>) where type is the Android density bucket.
    public static String getDensityString(DisplayMetrics displayMetrics) {
        String densityType;
        // Only exact bucket values match, so a device at an in-between density such as 420 reports
        // unknown.
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                densityType = "ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                densityType = "mdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                densityType = "hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                densityType = "xhdpi";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                densityType = "xxhdpi";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                densityType = "xxxhdpi";
                break;
            case DisplayMetrics.DENSITY_TV:
                densityType = "tvdpi";
                break;
            default:
                densityType = "unknown";
        }
        // For example, a densityDpi of 320 gives "320dpi (xhdpi)".
        return displayMetrics.densityDpi + "dpi (" + densityType + ")";
    }

    /** Throw a {@link NullPointerException} when the object is null. */
    public static  <T> T checkNotNull(T object) {
        // A null message means the thrown exception carries no message text.
        return checkNotNull(object, null);
    }

    /** Throw a {@link NullPointerException} with the message when the object is null. */
    public static <T> T checkNotNull(T object, String message) {
        // Returning the argument lets callers check and assign in one expression.
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
