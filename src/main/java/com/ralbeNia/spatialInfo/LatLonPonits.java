/*
 * Two public mutable doubles and no methods, so instances compare by identity.
 */
package com.ralbeNia.spatialInfo;

/**
 * A vertex of a forbidden area for the point-in-polygon test: x is the longitude, y the latitude.
 */
public class LatLonPonits {
    public double x;
    public double y;
}
