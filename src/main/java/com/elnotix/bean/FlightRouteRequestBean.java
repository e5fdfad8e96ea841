/*
 * Plain holder for one report body, the app id and its points. The list is kept by reference and
 * is null until setPaths.
 */
package com.elnotix.bean;

import java.util.List;

/**
 * The body of one UOM flight-route report: the app id and the track points.
 */
public class FlightRouteRequestBean {
    private String appID;
    private List<FlightRouteBean> paths;

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public List<FlightRouteBean> getPaths() {
        return paths;
    }

    public void setPaths(List<FlightRouteBean> paths) {
        this.paths = paths;
    }
}
