/*
 * Mutable holder for one track point, with identity strings first and then position and motion
 * numbers, and only getters and setters. Nothing here converts units, so callers store values
 * already scaled as the class comment says. All numbers are 0 until set and all strings null.
 */
package com.elnotix.bean;

/**
 * One flight-track point reported to the UOM flight-route service. Coordinates are degrees x 10^7,
 * height and altitude in tenths of a metre, speeds in tenths; course 999 when unknown.
 */
public class FlightRouteBean {
    private String orderID;
    private String sn;
    private String flightStatus;
    private String manufacturerID;
    private String uasID;
    private String timeStamp;
    private String uasModel;
    private int coordinate;
    /**
     * Degrees times 10^7: 113.9876543 degrees is stored as 1139876543; latitude uses the same
     * scale.
     */
    private long longitude;
    private long latitude;
    private int heightType;
    /**
     * Tenths of a metre: 120.5 m is stored as 1205; altitude uses the same scale.
     */
    private int height;
    private int altitude;
    /**
     * Speeds in tenths: 5.3 is stored as 53, for VS and GS alike.
     */
    private int VS;
    private int GS;
    /**
     * 999 stands for an unknown course, as the class comment says.
     */
    private int course;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFlightStatus() {
        return flightStatus;
    }

    public void setFlightStatus(String flightStatus) {
        this.flightStatus = flightStatus;
    }

    public String getManufacturerID() {
        return manufacturerID;
    }

    public void setManufacturerID(String manufacturerID) {
        this.manufacturerID = manufacturerID;
    }

    public String getUasID() {
        return uasID;
    }

    public void setUasID(String uasID) {
        this.uasID = uasID;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUasModel() {
        return uasModel;
    }

    public void setUasModel(String uasModel) {
        this.uasModel = uasModel;
    }

    public int getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    public long getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public int getHeightType() {
        return heightType;
    }

    public void setHeightType(int heightType) {
        this.heightType = heightType;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getVS() {
        return VS;
    }

    public void setVS(int VS) {
        this.VS = VS;
    }

    public int getGS() {
        return GS;
    }

    public void setGS(int GS) {
        this.GS = GS;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }
}
