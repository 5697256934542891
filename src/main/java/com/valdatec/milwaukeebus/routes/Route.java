/*
 * A bus route built either from XML elements (rt, rtnm, rtclr, rtdd and the optional direction
 * elements) or from a database row through CURSOR_CREATOR. Mapping is by field. Unlike Prediction,
 * @Root keeps Simple XML's default strict mode, so an unknown element fails the parse. equals and
 * hashCode both use all six fields.
 */
package com.valdatec.milwaukeebus.routes;

import android.database.Cursor;
import android.support.annotation.NonNull;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Default(DefaultType.FIELD)
@Root
public class Route {
    /**
     * rt, rtclr and rtdd are required, so a missing element fails the parse. Only rtnm and the two
     * directions may be absent and left null.
     */
    @Element(name = "rt")
    private String id;

    @Element(name = "rtnm", required = false)
    private String name;

    @Element(name = "rtclr")
    private String color;

    @Element(name = "rtdd")
    private String shortName;

    /**
     * No name is given, so the XML element must be named after the field: direction1 here and
     * direction2 below.
     */
    @Element(required = false)
    private String direction1;

    @Element(required = false)
    private String direction2;

    public String getId() {
        return id;
    }

    public void setId(String route) {
        this.id = route;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getDirection1() {
        return direction1;
    }

    public void setDirection1(String direction1) {
        this.direction1 = direction1;
    }

    public String getDirection2() {
        return direction2;
    }

    public void setDirection2(String direction2) {
        this.direction2 = direction2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means an instance of a subclass never
        // equals a plain Route.
        if (o == null || getClass() != o.getClass()) return false;

        Route route = (Route) o;

        // Each check returns false at the first differing field, and two nulls count as equal.
        if (id != null ? !id.equals(route.id) : route.id != null) return false;
        if (name != null ? !name.equals(route.name) : route.name != null) return false;
        if (color != null ? !color.equals(route.color) : route.color != null) return false;
        if (shortName != null ? !shortName.equals(route.shortName) : route.shortName != null)
            return false;
        if (direction1 != null ? !direction1.equals(route.direction1) : route.direction1 != null)
            return false;
        return direction2 != null ? direction2.equals(route.direction2) : route.direction2 == null;

    }

    @Override
    public int hashCode() {
        // Combines the six fields in equals order with a multiplier of 31. A null field
        // contributes 0, so a route whose fields are all null hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (shortName != null ? shortName.hashCode() : 0);
        result = 31 * result + (direction1 != null ? direction1.hashCode() : 0);
        result = 31 * result + (direction2 != null ? direction2.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Route{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", color='" + color + '\'' +
                ", shortName='" + shortName + '\'' +
                ", direction1=" + direction1 +
                ", direction2=" + direction2 +
                '}';
    }

    /**
     * The creator holds no state, so this one shared instance serves every caller.
     */
    public static final RouteCreator CURSOR_CREATOR = new RouteCreator();

    public static final class RouteCreator {
        @NonNull
        public Route createFromCursor(Cursor cursor) {
            Route route = new Route();
            int columnIndex = cursor.getColumnIndexOrThrow("route_id");
            route.setId(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndexOrThrow("name");
            route.setName(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndexOrThrow("color");
            route.setColor(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndexOrThrow("short_name");
            route.setShortName(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndexOrThrow("direction_1");
            route.setDirection1(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndexOrThrow("direction_2");
            route.setDirection2(cursor.getString(columnIndex));
            return route;
        }
    }
}
