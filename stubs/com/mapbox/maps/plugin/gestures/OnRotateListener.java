// Stand-in for the Mapbox Maps SDK v10 gestures plugin (com.mapbox.maps.plugin.gestures): no registry serves
// it.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.android.gestures.RotateGestureDetector;

public interface OnRotateListener {
    void onRotateBegin(RotateGestureDetector detector);

    void onRotate(RotateGestureDetector detector);

    void onRotateEnd(RotateGestureDetector detector);
}
