// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.generated): no
// registry serves it. The managers of each annotation type and the AnnotationPlugin functions that make them.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.OnAnnotationClickListener
import com.mapbox.maps.plugin.annotation.OnAnnotationDragListener

class PointAnnotationManager internal constructor(mapView: MapView) :
    AnnotationManager<Point, PointAnnotation, PointAnnotationOptions, OnPointAnnotationDragListener, OnPointAnnotationClickListener>(mapView)

/**
 * Takes generic listener types where the library uses OnPolygonAnnotationDragListener and
 * OnPolygonAnnotationClickListener; the polyline and circle managers likewise.
 */
class PolygonAnnotationManager internal constructor(mapView: MapView) :
    AnnotationManager<Polygon, PolygonAnnotation, PolygonAnnotationOptions, OnAnnotationDragListener<PolygonAnnotation>, OnAnnotationClickListener<PolygonAnnotation>>(mapView)

class PolylineAnnotationManager internal constructor(mapView: MapView) :
    AnnotationManager<LineString, PolylineAnnotation, PolylineAnnotationOptions, OnAnnotationDragListener<PolylineAnnotation>, OnAnnotationClickListener<PolylineAnnotation>>(mapView)

class CircleAnnotationManager internal constructor(mapView: MapView) :
    AnnotationManager<Point, CircleAnnotation, CircleAnnotationOptions, OnAnnotationDragListener<CircleAnnotation>, OnAnnotationClickListener<CircleAnnotation>>(mapView)

/**
 * No AnnotationConfig argument, unlike the library's create functions.
 */
fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = register(PointAnnotationManager(mapView))

fun AnnotationPlugin.createPolygonAnnotationManager(): PolygonAnnotationManager = register(PolygonAnnotationManager(mapView))

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager = register(PolylineAnnotationManager(mapView))

fun AnnotationPlugin.createCircleAnnotationManager(): CircleAnnotationManager = register(CircleAnnotationManager(mapView))
