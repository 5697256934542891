/*
 * Stand-in for Fabric's SDK entry point, which this build can't fetch: the kits need no start-up
 * here, so it only notes the call in the Android log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static void with(Context context, Object... kits) {
        Log.d("Fabric", "with " + kits.length + " kit(s)");
    }
}
