/*
 * Carries map shapes as Mapbox points: each constructor fills either the polygon fields or the
 * circle fields, and leaves the other lists empty and from at 0.
 */
package com.ralbeNia.bean

import com.mapbox.geojson.Point

class DrawSpatialBean {

    /**
     * Each inner list holds the points of one polygon.
     */
    var polygonPoints: List<List<Point>> = ArrayList()

    var pointsPointLimit: List<Int> = ArrayList()

    var circlePoints: List<Point> = ArrayList()

    /**
     * Always set together with circlePoints, but no constructor checks that the two lists have the
     * same length.
     */
    var radiuss: List<Double> = ArrayList()

    var areaNumbers: List<String> = ArrayList()

    var from = 0

    constructor(polygonPoints: List<List<Point>>) {
        this.polygonPoints = polygonPoints
    }

    constructor(circlePoints: List<Point>, radiuss: List<Double>) {
        this.circlePoints = circlePoints
        this.radiuss = radiuss
    }


    constructor(polygonPoints: List<List<Point>>, pointLimit: List<Int>, from: Int) {
        this.polygonPoints = polygonPoints
        this.pointsPointLimit = pointLimit
        this.from = from
    }

    /**
     * Works like the three-argument constructor and also sets areaNumbers.
     */
    constructor(polygonPoints: List<List<Point>>, pointLimit: List<Int>, from: Int, areaNumbers: List<String>) {
        this.polygonPoints = polygonPoints
        this.pointsPointLimit = pointLimit
        this.from = from
        this.areaNumbers = areaNumbers
    }


    constructor(circlePoints: List<Point>, radiuss: List<Double>, areaNumbers: List<String>) {
        this.circlePoints = circlePoints
        this.radiuss = radiuss
        this.areaNumbers = areaNumbers
    }


}
