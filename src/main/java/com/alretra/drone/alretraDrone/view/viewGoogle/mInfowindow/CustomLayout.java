/*
 * Moves each touch into the shown info window's own coordinates and gives it to that window's view
 * first. The map gets the touch only if the view does not consume it. init must supply the map and
 * the anchor offset, and setMarkerWithInfoWindow must supply the marker and the view. Until all
 * are set, or while no window is shown, touches take the normal path.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The layout around the Google map. A Google info window is drawn as a still picture, so this
 * layout hands the touches that fall on the shown info window to its live view, letting the
 * window's buttons be pressed.
 */
public class CustomLayout extends RelativeLayout {
    private GoogleMap map;
    /** Distance from the marker's anchor up to the bottom of the info window (its icon height). */
    private int bottomOffsetPixels;
    private Marker marker;
    private View infoWindow;

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(GoogleMap map, int bottomOffsetPixels) {
        this.map = map;
        this.bottomOffsetPixels = bottomOffsetPixels;
    }

    /** The marker whose info window is shown and the view drawn in it. */
    public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
        this.marker = marker;
        this.infoWindow = infoWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (marker != null && marker.isInfoWindowShown() && map != null && infoWindow != null) {
            // The info window stands centred above the marker's anchor point.
            Point point = map.getProjection().toScreenLocation(marker.getPosition());
            // A copy is moved, so the original event reaches super unchanged; the copy is recycled
            // after use.
            MotionEvent copyEv = MotionEvent.obtain(ev);
            // Example: a marker at 500,800 with a 200 by 100 window and an offset of 40 puts the
            // window's top left at 400,660, so a touch at 450,680 becomes 50,20.
            copyEv.offsetLocation(-point.x + (infoWindow.getWidth() / 2f),
                    -point.y + infoWindow.getHeight() + bottomOffsetPixels);
            ret = infoWindow.dispatchTouchEvent(copyEv);
            copyEv.recycle();
        }
        return ret || super.dispatchTouchEvent(ev);
    }
}
