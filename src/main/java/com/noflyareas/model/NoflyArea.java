/*
 * A read-only value that Gson fills through its fields, since it has no setters. A field missing
 * from the JSON keeps its Java default: null, 0 or 0.0.
 */
package com.noflyareas.model;

/**
 * One no-fly area of the bundled list: a circle of radius meters around latitude/longitude.
 */
public class NoflyArea {
    private String name;
    private double latitude;
    private double longitude;
    private double radius;
    private int type;

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadius() {
        return radius;
    }

    public int getType() {
        return type;
    }
}
