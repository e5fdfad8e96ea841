/*
 * Holds the details of one area with non-null starting values: empty strings, a zero height and
 * three false flags. The three flags are independent fields, so nothing here stops more than one
 * of them being true at once.
 */
package com.alretra.drone.activities.bean;

import java.io.Serializable;

public class SelectUnBindInfoBean implements Serializable {

    String areaName = "";//解禁区信息
    /**
     * The center is kept as a single string; no coordinate parsing happens in this class.
     */
    String centerPoint = "";//圆心点
    String city = "";//城市
    String area_number = "";//解禁区ID
    int limitHeight = 0;//限高
    boolean isAirportArea = false;//是否是机场区
    boolean isForbidArea = false;//是否是禁飞区域
    boolean isLimitHeightForbidArea = false;//是否是限高禁飞区

    public boolean isLimitHeightForbidArea() {
        return isLimitHeightForbidArea;
    }

    /**
     * The boolean setters assign without this. because the parameter name lacks the is prefix that
     * the field carries.
     */
    public void setLimitHeightForbidArea(boolean limitHeightForbidArea) {
        isLimitHeightForbidArea = limitHeightForbidArea;
    }

    public int getLimitHeight() {
        return limitHeight;
    }

    public void setLimitHeight(int limitHeight) {
        this.limitHeight = limitHeight;
    }

    public boolean isForbidArea() {
        return isForbidArea;
    }

    public void setForbidArea(boolean forbidArea) {
        isForbidArea = forbidArea;
    }

    public boolean isAirportArea() {
        return isAirportArea;
    }

    public void setAirportArea(boolean airportArea) {
        isAirportArea = airportArea;
    }

    public String getCity() {
        return city;
    }

    /**
     * The string setters accept null, so the matching getters can return null despite the
     * empty-string defaults.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getArea_number() {
        return area_number;
    }

    public void setArea_number(String area_number) {
        this.area_number = area_number;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCenterPoint() {
        return centerPoint;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCenterPoint(String centerPoint) {
        this.centerPoint = centerPoint;
    }
}
