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
}
