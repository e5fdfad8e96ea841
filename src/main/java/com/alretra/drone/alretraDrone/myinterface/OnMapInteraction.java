package com.alretra.drone.alretraDrone.myinterface;

import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;

/**
 * Map events forwarded to the mission editor; getFocusMark returns the current focus marker
 * annotation.
 */
public interface OnMapInteraction {
    void onMapClick(Point coord);
    void onItemClick(AirMissionItem missionItem);
    void onFocusClick();
    PointAnnotation getFocusMark();

    /** Members the H501M editors (AMap, Google) call; the Mapbox hosts have no such map: no focus marker, nothing to do. */
    default void onMapClick(com.amap.api.maps.model.LatLng coord) {}
    default void onItemClick(com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem missionItem) {}
    default com.amap.api.maps.model.Marker getAFocusMark() { return null; }
    default com.google.android.gms.maps.model.Marker getGFocusMark() { return null; }
    default void onLatLonCancel() {}
    default void onLatLonClick(double lat, double lon) {}
}
