/*
 * Keeps a Mapbox PolygonAnnotation together with the area number, area type code and height-limit
 * flag it belongs to, as a plain mutable holder with no validation.
 */
package com.alretra.drone.activities.bean;

import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation;

public class AirportAnnotationInfoBean {
    /**
     * The fields are package-private, so classes in this package can read or change them without
     * the accessors.
     */
    PolygonAnnotation polygonAnnotation;
    String area_number;
    int areaType;
    boolean isLimitHeightArea;

    /**
     * Stores the annotation reference as given, so later changes to that annotation object show
     * through this bean.
     */
    public AirportAnnotationInfoBean(PolygonAnnotation polygonAnnotation, String area_number, int areaType, boolean isLimitHeightArea) {
        this.polygonAnnotation = polygonAnnotation;
        this.area_number = area_number;
        this.areaType = areaType;
        this.isLimitHeightArea = isLimitHeightArea;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getArea_number() {
        return area_number;
    }

    public PolygonAnnotation getPolygonAnnotation() {
        return polygonAnnotation;
    }

    public boolean isLimitHeightArea() {
        return isLimitHeightArea;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setArea_number(String area_number) {
        this.area_number = area_number;
    }

    public void setLimitHeightArea(boolean limitHeightArea) {
        isLimitHeightArea = limitHeightArea;
    }

    public void setPolygonAnnotation(PolygonAnnotation polygonAnnotation) {
        this.polygonAnnotation = polygonAnnotation;
    }
}
