/*
 * Keeps the drawn area in four fields (points, paintStyle, radiusDistance, areaName), and every
 * change to them ends in redraw, which rebuilds all map annotations from that state. Map taps feed
 * addPoint, while the style buttons, the edit dialog and the finish dialog rewrite the same
 * fields. submitArea reads those fields to build the activity result. isAreaComplete gates drawing
 * the outline, confirming, editing and submitting alike.
 */
package com.alretra.drone.activities.noFlyCancel

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.activities.bean.NoFlyAreaBean
import com.alretra.drone.activities.dialog.NoFlyApplyAreaEditDialog
import com.alretra.drone.activities.dialog.PaintFinishTipsDialog
import com.alretra.drone.databinding.ActivityNoFlyApplyMapBinding
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfTransformation

/**
 * Map on which the user draws the area of a no-fly unlock application: a polygon (taps add its
 * corners) or a circle (the first tap is the centre, the next a point on its edge). The area can be
 * named and its points typed in (edit), then it is handed back to NoFlyCancelApplyCreateActivity
 * with a map snapshot (ScreenSnapshotSaver). Handing back no points clears the caller's area.
 */
class NoFlyCancelApplyMapActivity : BasePermissionActivity<BasePresenter, ActivityNoFlyApplyMapBinding>() {

    /**
     * Values of paintStyle, which are also passed to both dialogs and kept in NoFlyAreaBean.
     */
    companion object {
        const val PAINT_CIRCLE = 0
        const val PAINT_POLYGON = 1
    }

    private val points = ArrayList<Point>()
    private var paintStyle = PAINT_POLYGON
    /**
     * Circle radius in metres, 0 while no edge point is set; the polygon branches never read it.
     */
    private var radiusDistance = 0.0
    private var areaName = ""
    /**
     * polygonManager draws the filled outline, and pointManager draws one marker per tapped point.
     */
    private var polygonManager: PolygonAnnotationManager? = null
    private var pointManager: CircleAnnotationManager? = null

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        mVBind.airMap.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/outdoors-v11")
        mVBind.airMap.logo.updateSettings(DisableLogoSettings)
        mVBind.airMap.gestures.updateSettings(EnableGesturesSettings)
        polygonManager = mVBind.airMap.annotations.createPolygonAnnotationManager()
        pointManager = mVBind.airMap.annotations.createCircleAnnotationManager()
        // Returning true marks the map click as handled.
        mVBind.airMap.gestures.addOnMapClickListener { point ->
            addPoint(point)
            true
        }
        (intent.extras?.getSerializable("noFlyArea") as NoFlyAreaBean?)?.let { old ->
            old.points?.let { points.addAll(it) }
            paintStyle = old.paintStyle
            radiusDistance = old.radiusDistance
            areaName = old.areaName ?: ""
        }
        // By now any area passed in under noFlyArea has replaced the defaults, so this first
        // redraw shows it again. With no extra, the screen starts as an empty, unnamed polygon.
        mVBind.areaName.text = areaName
        redraw()

        mVBind.paintPolygonBtn.setOnClickListener { changeStyle(PAINT_POLYGON) }
        mVBind.paintCircleBtn.setOnClickListener { changeStyle(PAINT_CIRCLE) }
        mVBind.paintCancelBtn.setOnClickListener { clearArea() }
        mVBind.paintFinishBtn.setOnClickListener { confirmArea() }
        mVBind.editBtn.setOnClickListener { editArea() }
        mVBind.submitBtn.setOnClickListener { submitArea() }
        val back = View.OnClickListener { finish() }
        mVBind.rlBack.setOnClickListener(back)
        mVBind.closeBtn.setOnClickListener(back)
        mVBind.cancelBtn.setOnClickListener(back)
    }

    private fun changeStyle(style: Int) {
        // Picking the style already in use keeps the points. A real switch clears them, since a
        // polygon's corners do not serve as a circle's centre and edge.
        if (style != paintStyle) {
            paintStyle = style
            clearArea()
        }
    }

    private fun clearArea() {
        points.clear()
        // Without this reset, the first tap of the next circle would already count as complete and
        // draw a circle with the old radius.
        radiusDistance = 0.0
        redraw()
    }

    /**
     * A circle keeps points[0] its centre and points[1] a point on its edge, as
     * NoFlyApplyAreaEditDialog reads it; a later tap moves the edge point.
     */
    private fun addPoint(point: Point) {
        // With a circle, taps A, B, C give [A] (radius 0), then [A, B] with radius A to B, then
        // [A, C] with radius A to C. A polygon just appends every tap.
        if (paintStyle == PAINT_CIRCLE && points.size == 2) {
            points[1] = point
        } else {
            points.add(point)
        }
        if (paintStyle == PAINT_CIRCLE && points.size == 2) {
            radiusDistance = TurfMeasurement.distance(points[0], point, TurfConstants.UNIT_METERS)
        }
        redraw()
    }

    /**
     * A polygon needs three corners; a circle a centre and a radius.
     */
    private fun isAreaComplete(): Boolean {
        // A circle whose edge tap lands exactly on the centre gets radius 0 and stays incomplete.
        return if (paintStyle == PAINT_POLYGON) points.size >= 3 else points.isNotEmpty() && radiusDistance > 0
    }

    private fun redraw() {
        // Everything is deleted and recreated from points on each call, so annotations always
        // match the state. Markers show even while the area is still incomplete.
        polygonManager?.deleteAll()
        pointManager?.deleteAll()
        points.forEach { pointManager?.create(CircleAnnotationOptions().withPoint(it)) }
        if (!isAreaComplete()) {
            return
        }
        val outline = if (paintStyle == PAINT_POLYGON) {
            // The ring is closed by repeating the first corner, so [A, B, C] becomes the single
            // ring [A, B, C, A].
            listOf(points + points[0])
        } else {
            // For a circle, the outline is the polygon Turf builds around the centre at
            // radiusDistance metres.
            TurfTransformation.circle(points[0], radiusDistance, TurfConstants.UNIT_METERS).coordinates()
        }
        // The fill is partly transparent (alpha 0x66), so the map stays visible beneath it.
        polygonManager?.create(PolygonAnnotationOptions().withPoints(outline).withFillColor(Color.argb(0x66, 0x26, 0xA3, 0xFD)))
    }

    private fun confirmArea() {
        // While the area is incomplete, the finish button does nothing.
        if (!isAreaComplete()) {
            return
        }
        // The tips dialog's submit hands the area back at once, and reset wipes it so it can be
        // drawn again.
        PaintFinishTipsDialog.Builder(this)
            .setPaintStyle(paintStyle)
            .setPositiveButtonClickListener(object : PaintFinishTipsDialog.OnItemClickListener {
                override fun submit() {
                    submitArea()
                }

                override fun reset() {
                    clearArea()
                }
            })
            .create()
            .show()
    }

    private fun editArea() {
        if (!isAreaComplete()) {
            return
        }
        // lateinit lets the listener below refer to its own dialog, so it can dismiss it once the
        // edits are applied.
        lateinit var dialog: NoFlyApplyAreaEditDialog
        dialog = NoFlyApplyAreaEditDialog.Builder(this)
            .setData(points, paintStyle, areaName, radiusDistance)
            .setNegativeButtonClickListener { newPoints, paintType, name, distance ->
                points.clear()
                // The dialog's points replace the drawn ones wholesale.
                points.addAll(newPoints)
                if (paintType == PAINT_CIRCLE) {
                    // the dialog hands back the centre and the radius: the edge point lies due east
                    points.add(TurfMeasurement.destination(points[0], distance, 90.0, TurfConstants.UNIT_METERS))
                }
                paintStyle = paintType
                areaName = name
                // The radius also comes from the dialog, so for a circle it matches the rebuilt
                // edge point.
                radiusDistance = distance
                mVBind.areaName.text = areaName
                redraw()
                dialog.dismiss()
            }
            .create()
        dialog.show()
    }

    private fun submitArea() {
        val result = Intent()
        // unBindType is 0 on every path.
        result.putExtra("unBindType", 0)
        if (!isAreaComplete()) {
            // An incomplete area sends pointSize 0 and no result bundle.
            result.putExtra("pointSize", 0)
        } else {
            // The map snapshot is requested before the activity finishes, and ScreenSnapshotSaver
            // receives it.
            mVBind.airMap.snapshot(ScreenSnapshotSaver())
            val area = NoFlyAreaBean()
            // The bean gets a copy of the list rather than the activity's own points.
            area.points = ArrayList(points)
            area.paintStyle = paintStyle
            area.radiusDistance = radiusDistance
            area.areaName = areaName
            val bundle = Bundle()
            bundle.putSerializable("result", area)
            result.putExtra("pointSize", points.size)
            result.putExtra("result", bundle)
        }
        // RESULT_OK is set on both paths, and the caller tells them apart by pointSize.
        setResult(RESULT_OK, result)
        finish()
    }
}
