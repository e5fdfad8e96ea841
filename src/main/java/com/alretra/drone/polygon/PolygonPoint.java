/*
 * Supplies H501MMarkerManager with a marker for one polygon vertex: build creates the options
 * once, and update later moves an existing marker to the current coord.
 */
package com.alretra.drone.polygon;

import android.content.Context;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager;
import com.alretra.drone.fragments.markers.helpers.MarkerWithText;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * A survey polygon vertex on the H501M maps (AMap, Google): the waypoint pin, anchored at its tip,
 * as the polygon vertex is drawn on the Mapbox map (fragments.markers.PolygonMarker).
 */
public class PolygonPoint implements H501MMarkerManager.MarkerSource {
    public LatLng coord;

    public PolygonPoint(LatLng coord) {
        this.coord = coord;
    }

    @Override
    public MarkerOptions build(Context context) {
        return new MarkerOptions()
                .position(coord)
                .anchor(0.5f, 1f)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, "", "", context)));
    }

    @Override
    public void update(Marker marker, Context context) {
        // Only the position is refreshed and the icon made in build is kept, so coord can be
        // changed and update called to move the pin.
        marker.setPosition(coord);
    }
}
