// Stand-in for the Mapbox Maps SDK v10 location component plugin
// (com.mapbox.maps.plugin.locationcomponent): no registry serves it.
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.geojson.Point;

public interface OnIndicatorPositionChangedListener {
    void onIndicatorPositionChanged(Point point);
}
