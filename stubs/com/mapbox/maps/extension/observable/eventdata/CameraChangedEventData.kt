// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData):
// no registry serves it. Times in milliseconds.
package com.mapbox.maps.extension.observable.eventdata

data class CameraChangedEventData(val begin: Long, val end: Long?)
