/*
 * Converts direction values both ways between the server's uppercase cardinal names (EAST, WEST,
 * NORTH, SOUTH) and the app's localized eastbound, westbound, northbound and southbound strings.
 * setDirectionText applies the server-to-local mapping to a TextView from a layout binding.
 */
package com.valdatec.milwaukeebus.directions;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.valdatec.milwaukeebus.R;

import timber.log.Timber;

public final class DirectionConverter {

    private DirectionConverter() {
    }

    /**
     * Applied to TextViews that set app:directionText in a layout. A null direction clears the
     * text.
     */
    @BindingAdapter("app:directionText")
    public static void setDirectionText(TextView textView, String direction) {
        // The null check is needed because a switch on a null String throws NullPointerException.
        textView.setText(direction == null ? null : getDirectionText(textView.getContext(), direction));
    }

    public static String getDirectionText(Context context, String dir) {
        switch (dir) {
            case "EAST":
                dir = context.getString(R.string.eastbound);
                break;
            case "WEST":
                dir = context.getString(R.string.westbound);
                break;
            case "NORTH":
                dir = context.getString(R.string.northbound);
                break;
            case "SOUTH":
                dir = context.getString(R.string.southbound);
                break;
            default:
                // Any other value is logged as a warning and returned unchanged, so the raw server
                // text is displayed.
                Timber.w("A non-cardinal direction was sent by the server: %s", dir);
        }
        return dir;
    }

    public static String parseLocalToApi(Context context, String direction) {
        String dir;
        // Each comparison re-reads the localized string, so it matches only text produced under
        // the same resource configuration. For the four cardinal values this method reverses
        // getDirectionText.
        if (direction.equals(context.getString(R.string.eastbound))) {
            dir = "EAST";
        } else if (direction.equals(context.getString(R.string.westbound))) {
            dir = "WEST";
        } else if (direction.equals(context.getString(R.string.northbound))) {
            dir = "NORTH";
        } else if (direction.equals(context.getString(R.string.southbound))) {
            dir = "SOUTH";
        } else {
            // An unmatched label produces an empty result and an error log rather than an
            // exception.
            dir = "";
            Timber.e("A non-cardinal direction was sent by the server");
        }
        return dir;
    }
}
