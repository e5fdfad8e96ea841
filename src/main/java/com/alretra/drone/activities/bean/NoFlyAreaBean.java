/*
 * Groups the data for one drawn area: a list of Mapbox geojson points, a name, a radius as a
 * double, an int drawing type and a list of SelectUnBindInfoBean entries. The fields are
 * package-private, so code in the same package can read or write them without the accessors.
 */
package com.alretra.drone.activities.bean;

import com.mapbox.geojson.Point;

import java.io.Serializable;
import java.util.List;

public class NoFlyAreaBean implements Serializable {

    /**
     * None of these fields has an initializer, so both lists and the name are null until set.
     */
    List<Point> points;
    String areaName;
    double radiusDistance;
    int paintStyle;//绘制类型
    List<SelectUnBindInfoBean> selectUnBindInfoBeans;

    public String getAreaName() {
        return areaName;
    }

    public int getPaintStyle() {
        return paintStyle;
    }

    public List<Point> getPoints() {
        return points;
    }

    public double getRadiusDistance() {
        return radiusDistance;
    }

    public List<SelectUnBindInfoBean> getSelectUnBindInfoBeans() {
        return selectUnBindInfoBeans;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setPaintStyle(int paintStyle) {
        this.paintStyle = paintStyle;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public void setRadiusDistance(double radiusDistance) {
        this.radiusDistance = radiusDistance;
    }

    public void setSelectUnBindInfoBeans(List<SelectUnBindInfoBean> selectUnBindInfoBeans) {
        this.selectUnBindInfoBeans = selectUnBindInfoBeans;
    }
}
