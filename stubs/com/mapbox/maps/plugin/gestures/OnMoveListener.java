// Stand-in for the Mapbox Maps SDK v10 gestures plugin (com.mapbox.maps.plugin.gestures): no registry serves
// it.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.android.gestures.MoveGestureDetector;

public interface OnMoveListener {
    void onMoveBegin(MoveGestureDetector detector);

    boolean onMove(MoveGestureDetector detector);

    void onMoveEnd(MoveGestureDetector detector);
}
