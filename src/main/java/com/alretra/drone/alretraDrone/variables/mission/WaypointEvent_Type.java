/*
 * Event kinds for waypoint upload, download, retry, continue and timeout.
 */
package com.alretra.drone.alretraDrone.variables.mission;

public enum WaypointEvent_Type {
    WP_UPLOAD,
    WP_DOWNLOAD,
    WP_RETRY,
    WP_CONTINUE,
    WP_TIMEDOUT,
}
