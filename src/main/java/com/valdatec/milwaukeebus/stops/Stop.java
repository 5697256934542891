/*
 * Carries one stop between the XML reply, database rows and Parcels. The Parcel constructor and
 * writeToParcel move all seven fields in one fixed order, so a Stop survives being passed between
 * components. equals and hashCode compare all seven fields, favourite flag included. So the same
 * stop read before and after it was made a favourite counts as two different values.
 */
package com.valdatec.milwaukeebus.stops;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A stop of one route in one direction. Simple XML fills the first four fields from a getstops
 * reply; the route, direction and favourite state come from the database.
 */
@Root(strict = false)
public class Stop implements Parcelable {

    /**
     * Lets Android rebuild a single Stop, or an array of them, from a Parcel through the private
     * constructor.
     */
    public static final Creator<Stop> CREATOR = new Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel source) {
            return new Stop(source);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };

    /**
     * These four elements lack required = false, so a stop element missing any of them makes the
     * parse fail.
     */
    @Element(name = "stpid")
    private String id;

    @Element(name = "stpnm")
    private String name;

    @Element(name = "lat")
    private double latitude;

    @Element(name = "lon")
    private double longitude;

    /**
     * Not annotated, so an XML parse leaves route and direction null and favorite false.
     */
    private String route;

    private String direction;

    private boolean favorite;

    /**
     * Simple XML builds a Stop with this no-argument constructor, then sets its annotated fields.
     */
    public Stop() {
    }

    /** Reads in the order writeToParcel writes. */
    private Stop(Parcel in) {
        id = in.readString();
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        route = in.readString();
        direction = in.readString();
        // The flag travels as one byte, and any non-zero byte reads as true.
        favorite = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getRoute() {
        return route;
    }

    public String getDirection() {
        return direction;
    }

    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Stop stop = (Stop) o;

        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals in step with hashCode, which uses doubleToLongBits.
        if (Double.compare(stop.latitude, latitude) != 0) return false;
        if (Double.compare(stop.longitude, longitude) != 0) return false;
        if (favorite != stop.favorite) return false;
        if (id != null ? !id.equals(stop.id) : stop.id != null) return false;
        if (name != null ? !name.equals(stop.name) : stop.name != null) return false;
        if (route != null ? !route.equals(stop.route) : stop.route != null) return false;
        return direction != null ? direction.equals(stop.direction) : stop.direction == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        long temp = Double.doubleToLongBits(latitude);
        // Folds the double's 64 bits into an int by XOR of the high and low 32-bit halves.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (route != null ? route.hashCode() : 0);
        result = 31 * result + (direction != null ? direction.hashCode() : 0);
        result = 31 * result + (favorite ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Latitude and longitude are left out of this text.
        return "Stop{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", route='" + route + '\'' +
                ", direction='" + direction + '\'' +
                ", favorite=" + favorite +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(route);
        dest.writeString(direction);
        // Writes the flag as 1 or 0, last, matching the read order in the Parcel constructor.
        dest.writeByte(favorite ? (byte) 1 : 0);
    }

    /**
     * A shared, stateless instance that builds Stops from rows of the stop table.
     */
    public static final StopCreator CURSOR_CREATOR = new StopCreator();

    /**
     * getColumnIndexOrThrow makes a cursor without one of these columns throw
     * IllegalArgumentException instead of reading index -1.
     */
    public static final class StopCreator {
        @NonNull
        public Stop createFromCursor(Cursor cursor) {
            Stop stop = new Stop();
            stop.id = cursor.getString(cursor.getColumnIndexOrThrow(SqlStops.COLUMN_ID));
            stop.name = cursor.getString(cursor.getColumnIndexOrThrow(SqlStops.COLUMN_NAME));
            stop.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow(SqlStops.COLUMN_LATITUDE));
            stop.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow(SqlStops.COLUMN_LONGITUDE));
            stop.route = cursor.getString(cursor.getColumnIndexOrThrow(SqlStops.COLUMN_ROUTE));
            stop.direction = cursor.getString(cursor.getColumnIndexOrThrow(SqlStops.COLUMN_DIRECTION));
            // Only a stored 1 counts as a favourite; any other integer reads as false.
            stop.favorite = cursor.getInt(cursor.getColumnIndexOrThrow(SqlStops.COLUMN_IS_FAVORITE)) == 1;
            return stop;
        }
    }
}
