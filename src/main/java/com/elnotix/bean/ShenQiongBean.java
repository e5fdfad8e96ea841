/*
 * Mutable holder of flight values: coordinates, altitude, speed, yaw, a second coordinate pair,
 * flight id and time, plus device and unit identifiers. Every field is private and has a plain
 * getter and setter with no logic. There is no declared constructor, so all fields start null.
 * Numbers use boxed Double and Integer rather than primitives, so an unset value stays distinct
 * from 0.
 */
package com.elnotix.bean;

public class ShenQiongBean {
    /**
     * Because the type is boxed, auto-unboxing a getter result, as in double a = getAltitude(),
     * throws NullPointerException while the field is still null.
     */
    private Double altitude;
    private String flightId;
    /**
     * Integer, so assigning getFlightTime() to an int on an unset bean throws
     * NullPointerException; the class applies no unit.
     */
    private Integer flightTime;
    private Double latitude;
    /**
     * latitudeFrom and longitudeFrom form a second coordinate pair, set independently of latitude
     * and longitude; nothing keeps the two pairs consistent.
     */
    private Double latitudeFrom;
    private Integer level;
    private Double longitude;
    private Double longitudeFrom;
    private String model;
    private String orderID;
    private String sn;
    private Double speed;
    private String suCreditCode;
    /**
     * A String, unlike the numeric flightTime; no format is enforced on it.
     */
    private String time;
    private Integer type;
    private String uavUnit;
    private String uavUsccode;
    private String vendor;
    private Double yaw;

    public Double getAltitude() {
        return altitude;
    }

    public String getFlightId() {
        return flightId;
    }

    public Integer getFlightTime() {
        return flightTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLatitudeFrom() {
        return latitudeFrom;
    }

    public Integer getLevel() {
        return level;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLongitudeFrom() {
        return longitudeFrom;
    }

    public String getModel() {
        return model;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getSn() {
        return sn;
    }

    public Double getSpeed() {
        return speed;
    }

    public String getSuCreditCode() {
        return suCreditCode;
    }

    public String getTime() {
        return time;
    }

    public Integer getType() {
        return type;
    }

    public String getUavUnit() {
        return uavUnit;
    }

    public String getUavUsccode() {
        return uavUsccode;
    }

    public String getVendor() {
        return vendor;
    }

    public Double getYaw() {
        return yaw;
    }

    /**
     * Setters store the given reference as is, including null, with no range check on coordinates,
     * speed or yaw.
     */
    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public void setFlightId(String flightId) {
        this.flightId = flightId;
    }

    public void setFlightTime(Integer flightTime) {
        this.flightTime = flightTime;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLatitudeFrom(Double latitudeFrom) {
        this.latitudeFrom = latitudeFrom;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLongitudeFrom(Double longitudeFrom) {
        this.longitudeFrom = longitudeFrom;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setSuCreditCode(String suCreditCode) {
        this.suCreditCode = suCreditCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUavUnit(String uavUnit) {
        this.uavUnit = uavUnit;
    }

    public void setUavUsccode(String uavUsccode) {
        this.uavUsccode = uavUsccode;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setYaw(Double yaw) {
        this.yaw = yaw;
    }
}
