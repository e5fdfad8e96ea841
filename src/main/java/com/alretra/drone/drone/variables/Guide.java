/*
 * The setter has no checks: setting null makes isInitialized() false again, so it and a null from
 * getGuideCoord() always agree.
 */
package com.alretra.drone.drone.variables;

import com.amap.api.maps.model.LatLng;

/**
 * The guide point that MyGuideMarker shows on the map, held by the application as mGuide: it
 * counts as initialized once it has a coordinate.
 */
public class Guide {

    private LatLng guideCoord;

    public boolean isInitialized() {
        return guideCoord != null;
    }

    public LatLng getGuideCoord() {
        return guideCoord;
    }

    public void setGuideCoord(LatLng guideCoord) {
        this.guideCoord = guideCoord;
    }
}
