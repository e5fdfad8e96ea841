/*
 * A shared mutable holder with no logic: every field defaults to 0 until set, and each setter
 * writes exactly one field. Nothing ties the pairs together, so a position is written by separate
 * calls and a reader can see it half-updated. The three lat/lon pairs are independent, and setting
 * one does not move the others.
 */
package com.alretra.drone.activities.bean;

/**
 * Phone-side position state kept by the application: the phone's own fix (notify*), its accuracy
 * in metres and satellite count, the map camera (centre and zoom) and the focus point.
 */
public class LocalLatLon {

    private double notifyLat;
    private double notifyLon;
    /**
     * Written separately from the lat/lon pair, so it can belong to an older fix than they do.
     */
    private double notifyAltitude;
    /**
     * Held as a float, unlike the other values, which are doubles.
     */
    private float locationAccuracy;
    /**
     * The count is held as a double, so readers convert it if they need an integer.
     */
    private double localGPSNumber;
    /**
     * A second lat/lon pair, independent of the notify* fix; updating either leaves the other as
     * it was.
     */
    private double locationMapLat;
    private double locationMapLon;
    /**
     * The centre is held only as a latitude, next to the zoom.
     */
    private double mapCenterLat;
    private double mapZoom;
    /**
     * The focus pair has its own setters and is not derived from the map centre or the fix.
     */
    private double focusLat;
    private double focusLon;

    public double getNotifyLat() {
        return notifyLat;
    }

    public void setNotifyLat(double notifyLat) {
        this.notifyLat = notifyLat;
    }

    public double getNotifyLon() {
        return notifyLon;
    }

    public void setNotifyLon(double notifyLon) {
        this.notifyLon = notifyLon;
    }

    public double getNotifyAltitude() {
        return notifyAltitude;
    }

    public void setNotifyAltitude(double notifyAltitude) {
        this.notifyAltitude = notifyAltitude;
    }

    public float getLocationAccuracy() {
        return locationAccuracy;
    }

    public void setLocationAccuracy(float locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public double getLocalGPSNumber() {
        return localGPSNumber;
    }

    public void setLocalGPSNumber(double localGPSNumber) {
        this.localGPSNumber = localGPSNumber;
    }

    public double getLocationMapLat() {
        return locationMapLat;
    }

    public void setLocationMapLat(double locationMapLat) {
        this.locationMapLat = locationMapLat;
    }

    public double getLocationMapLon() {
        return locationMapLon;
    }

    public void setLocationMapLon(double locationMapLon) {
        this.locationMapLon = locationMapLon;
    }

    public double getMapCenterLat() {
        return mapCenterLat;
    }

    public void setMapCenterLat(double mapCenterLat) {
        this.mapCenterLat = mapCenterLat;
    }

    public double getMapZoom() {
        return mapZoom;
    }

    public void setMapZoom(double mapZoom) {
        this.mapZoom = mapZoom;
    }

    public double getFocusLat() {
        return focusLat;
    }

    public void setFocusLat(double focusLat) {
        this.focusLat = focusLat;
    }

    public double getFocusLon() {
        return focusLon;
    }

    public void setFocusLon(double focusLon) {
        this.focusLon = focusLon;
    }
}
