package com.alretra.drone.alretraDrone.view.airmap

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StringUtils
import com.alretra.drone.R
import com.alretra.drone.data.DBHelper
import com.alretra.drone.databinding.InfowindowTemporyNoFlyBinding
import com.alretra.drone.databinding.InfowindowTemporyUnNoFlyBinding
import com.alretra.drone.drone.variables.AlternatePoint
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.alretra.drone.utils.MapboxUtils
import com.alretra.drone.utils.Utils
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.elnotix.bean.DataHolder

/**
 * Map fragment that shows the temporary no-fly and alternate landing point
 * markers, their view annotations, and the stored alternate points.
 */
class AirMapBoxFragment : AirDroneMap<BasePresenter>() {

    private var temporaryNoFlyMarkerTemp: PointAnnotation? = null//临时禁飞区
    private var temporaryNoFlyViewAnnotation: View? = null
    private var temporaryNoFlyPoint: Point? = null
    private var alternateViewAnnotation: View? = null//备降点
    private var alternatePoint: Point? = null
    private var alternateMarker: PointAnnotation? = null//备降已保存的点
    private var alternateMarkerTemp: PointAnnotation? = null


    /**
     * 添加临时禁飞区
     */
    internal fun addTemporaryNoFlyToMap(point: Point, words: String) {

        // A point with latitude 0 or longitude 0 is treated as unset and ignored. This also skips
        // real points on the equator or the prime meridian.
        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            // Remembered even when the marker already exists, so the latest position is kept.
            temporaryNoFlyPoint = point
            // One marker is reused. Later calls move it rather than adding a second one.
            if (temporaryNoFlyMarkerTemp == null) {
                val pointAnnotationManager = getPointAnnotationManager()
                val pointAnnotationOptions =
                    PointAnnotationOptions().withPoint(point).withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(true)
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_mark_fly_area)
                val planeBitmap = Utils.drawableToBitamp(drawable)
                pointAnnotationOptions.withIconImage(planeBitmap)
                temporaryNoFlyMarkerTemp = pointAnnotationManager.create(pointAnnotationOptions)
            } else {
                temporaryNoFlyMarkerTemp!!.setPoint(point)
                getPointAnnotationManager().update(temporaryNoFlyMarkerTemp!!)
            }

            // The info window follows the marker. It is moved if it already exists, and created
            // once otherwise, so the text is set only on first creation.
            if (temporaryNoFlyViewAnnotation != null) {
                getViewAnnotationManager().updateViewAnnotation(
                    temporaryNoFlyViewAnnotation!!,
                    ViewAnnotationOptions.Builder().geometry(point as Geometry).build()
                )
            } else {
                val view =
                    getViewAnnotationManager().addViewAnnotation(
                        R.layout.infowindow_tempory_no_fly,
                        MapboxUtils().getViewAnnotationOptions(point, temporaryNoFlyMarkerTemp)
                    )

                val binding = InfowindowTemporyNoFlyBinding.bind(view)
                binding.addr.setText(words)
                temporaryNoFlyViewAnnotation = view
            }

        }
    }

    //显示临时禁飞区
    private fun addTemporaryUnNoFlyToMap(point: Point, words: String) {
        // Same zero-coordinate rule as addTemporaryNoFlyToMap. The marker here is not draggable,
        // and this method shares the marker and info-window fields with that method.
        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            if (temporaryNoFlyMarkerTemp == null) {
                val pointAnnotationManager = getPointAnnotationManager()
                val pointAnnotationOptions =
                    PointAnnotationOptions().withPoint(point).withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(false)
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_mark_fly_area)
                val planeBitmap = Utils.drawableToBitamp(drawable)
                pointAnnotationOptions.withIconImage(planeBitmap)
                temporaryNoFlyMarkerTemp = pointAnnotationManager.create(pointAnnotationOptions)
            } else {
                temporaryNoFlyMarkerTemp!!.setPoint(point)
                getPointAnnotationManager().update(temporaryNoFlyMarkerTemp!!)
            }

            if (temporaryNoFlyViewAnnotation != null) {
                getViewAnnotationManager().updateViewAnnotation(
                    temporaryNoFlyViewAnnotation!!,
                    ViewAnnotationOptions.Builder().geometry(point as Geometry).build()
                )
            } else {
                // This creates the non-no-fly layout only when no info window exists yet. An
                // existing window, whichever layout it uses, is just moved.
                val view = getViewAnnotationManager().addViewAnnotation(
                    R.layout.infowindow_tempory_un_no_fly,
                    MapboxUtils().getViewAnnotationOptions(point, temporaryNoFlyMarkerTemp!!)
                )
                val binding = InfowindowTemporyUnNoFlyBinding.bind(view)
                binding.addr.setText(words)
                temporaryNoFlyViewAnnotation = view
            }

        }
    }


    /**
     * Both the marker and its info window are removed, and the fields are nulled so that the next
     * add creates them again.
     */
    private fun cancelTemporaryNoFlyTemp() {
        if (temporaryNoFlyMarkerTemp != null) {
            getPointAnnotationManager().delete(temporaryNoFlyMarkerTemp!!)
            temporaryNoFlyMarkerTemp = null
        }
        if (temporaryNoFlyViewAnnotation != null) {
            getViewAnnotationManager().removeViewAnnotation(temporaryNoFlyViewAnnotation!!)
            temporaryNoFlyViewAnnotation = null
        }
    }

    /**
     * The marker is not removed from alternateMarkers here, so cleanAlternateLandingMarkers may
     * later delete it again.
     */
    fun cancelAlternate() {
        if (alternateMarker != null) {
            getPointAnnotationManager().delete(alternateMarker!!)
            alternateMarker = null
        }
    }

    /**
     * This removes the temporary alternate marker and the alternate info window, but not the saved
     * alternateMarker.
     */
    fun cancelAlternateTemp() {
        if (alternateMarkerTemp != null) {
            getPointAnnotationManager().delete(alternateMarkerTemp!!)
            alternateMarkerTemp = null
        }
        if (alternateViewAnnotation != null) {
            getViewAnnotationManager().removeViewAnnotation(alternateViewAnnotation!!)
            alternateViewAnnotation = null
        }
    }

    /**
     * This stores the point in alternatePoint. The marker it creates is not added to
     * alternateMarkers.
     */
    private fun showAlternatePointOld(point: Point) {
        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            alternatePoint = point
            if (alternateMarker == null) {
                val pointAnnotationManager = getPointAnnotationManager()
                val pointAnnotationOptions =
                    PointAnnotationOptions().withPoint(point).withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(true)
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_alternate_pop)
                val planeBitmap = Utils.drawableToBitamp(drawable)
                pointAnnotationOptions.withIconImage(planeBitmap)
                alternateMarker = pointAnnotationManager.create(pointAnnotationOptions)
            } else {
                alternateMarker!!.setPoint(point)
                getPointAnnotationManager().update(alternateMarker!!)
            }
        }
    }


    /**
     * 显示已经保存的备降点
     */
    fun showAlternatePoint(alternatePoint: AlternatePoint){
        val point = Point.fromLngLat(
            alternatePoint.alternate_lon,
            alternatePoint.alternate_lat
        )

        // Stored points with a zero latitude or longitude are not drawn.
        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            if (alternateMarker == null) {
                val pointAnnotationManager = getPointAnnotationManager()
                val pointAnnotationOptions =
                    PointAnnotationOptions().withPoint(point).withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(true)
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_alternate_pop)
                val planeBitmap = Utils.drawableToBitamp(drawable)
                pointAnnotationOptions.withIconImage(planeBitmap)
                alternateMarker = pointAnnotationManager.create(pointAnnotationOptions)
                // Added to alternateMarkers only on creation, so that cleanAlternateLandingMarkers
                // can delete it.
                alternateMarkers.add(alternateMarker!!)
            } else {
                alternateMarker!!.setPoint(point)
                getPointAnnotationManager().update(alternateMarker!!)
            }
        }
    }


    /**
     * 保存备降点到本地数据库
     */
    private fun insetAlternatePoint(lat: Double, ln: Double) {

        // The last element is taken as the one with the highest batch, so this relies on the DAO
        // returning points in insertion order.
        val alternatePointLists = getAlternatePointLists()

        val alternatePoint = AlternatePoint()
        alternatePoint.alternate_lat = lat
        alternatePoint.alternate_lon = ln
        alternatePoint.alternate_time = StringUtils.getDate()

        // Only the first insert after the flag is cleared picks a new batch number; later inserts
        // reuse it until the flag is reset. With stored batches ending at 3, the new batch is 4;
        // with no stored points it is 0.
        if (!DataHolder.getInstance().isAlternateBatchUpdate()) {
            if (alternatePointLists.isEmpty()) {
                DataHolder.getInstance().setAlternateBatch(0)
            } else {
                DataHolder.getInstance()
                    .setAlternateBatch(alternatePointLists[alternatePointLists.size - 1].alternate_batch + 1)
            }
        }
        // The batch is read back from DataHolder so that points saved while the flag is set share
        // the same batch number.
        alternatePoint.alternate_batch = DataHolder.getInstance().getAlternateBatch()
        alternatePoint.alternate_title = ""

        getApp().getDao().insetAlternatePoint(alternatePoint)

        // Set after the insert so the next save joins the current batch instead of starting
        // another.
        DataHolder.getInstance().setAlternateBatchUpdate(true)
    }

    private fun getAlternatePointLists(): List<AlternatePoint> {
        val database = DBHelper(context).writableDatabase
        val list = mutableListOf<AlternatePoint>()

        return getApp().getDao()
            .getAlternatePointLists(getApp().getDao().getAlternatePointCursor(database))
    }


    /**
     * Returns null when no alternate points are stored. Otherwise it returns the last one in DAO
     * order.
     */
    private fun getLastAlternatePoint(): AlternatePoint? {
        val database = DBHelper(context).writableDatabase
        val list = mutableListOf<AlternatePoint>()

        val alternatePointLists = getApp().getDao()
            .getAlternatePointLists(getApp().getDao().getAlternatePointCursor(database))
        return if (alternatePointLists.isNotEmpty()) alternatePointLists[alternatePointLists.size - 1] else null
    }

    //更新修改后的点的位置
    private fun updateAlternatePoint(pointAnnotation: PointAnnotation){

        // The marker text is expected in the form "alternate_id:<id>". For "alternate_id:12",
        // splitting on ":" gives ["alternate_id", "12"] and the id is 12. A non-numeric id makes
        // toInt throw.
        if (!TextUtils.isEmpty(pointAnnotation.textField)) {
            if (pointAnnotation.textField!!.contains("alternate_id:")) {
                val alternate_id = (pointAnnotation.textField!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .get(1)).toInt()
                val database = DBHelper(context).writableDatabase
                val list = getApp().getDao()
                    .getAlternatePointListsById(getApp().getDao()
                        .getAlternatePointCursorById(database, alternate_id))
                // Only an existing row is updated. The stored time and batch are carried over so
                // that moving a marker changes only its coordinates.
                if (list.size > 0) {
                    val alternatePoint1 = AlternatePoint()
                    alternatePoint1.alternate_id = (alternate_id)
                    alternatePoint1.alternate_lat = (pointAnnotation.point.latitude())
                    alternatePoint1.alternate_lon = (pointAnnotation.point.longitude())
                    alternatePoint1.alternate_time = (list[0].alternate_time)
                    alternatePoint1.alternate_batch = (list[0].alternate_batch)
                    getApp().getDao().updateAlternatePoint(alternatePoint1)
                }
            }
        }
    }


    /**
     * Holds every landing marker created through the show methods, for bulk deletion.
     */
    private val alternateMarkers = mutableListOf<PointAnnotation>()

    fun cleanAlternateLandingMarkers(){
        for (marker in alternateMarkers){
            getPointAnnotationManager().delete(marker)
        }
        // Cleared after deletion so the same annotations are not deleted twice.
        alternateMarkers.clear()
    }

    //显示备降
    fun showAlternateLandingMarkers(alternatePointPlanning: AlternatePointPlanning) {

        // Markers from the previous planning are deleted first so that repeated calls do not stack
        // annotations.
        cleanAlternateLandingMarkers()

        val alternatePoints = alternatePointPlanning.alternatePoints
        if (alternatePoints != null) {
            for (i in alternatePoints.indices) {

                val point = Point.fromLngLat(
                    alternatePoints[i].alternate_lon,
                    alternatePoints[i].alternate_lat
                )

                if (point.latitude() != 0.0 && point.longitude() != 0.0) {
                    // A marker is created only while alternateMarker is null. Otherwise the
                    // existing marker is moved to this point.
                    if (alternateMarker == null) {
                        val pointAnnotationManager = getPointAnnotationManager()
                        val pointAnnotationOptions =
                            PointAnnotationOptions().withPoint(point)
                                .withIconAnchor(IconAnchor.BOTTOM)
                                .withDraggable(true)
                        val drawable =
                            ContextCompat.getDrawable(context, R.drawable.icon_alternate_pop)
                        val planeBitmap = Utils.drawableToBitamp(drawable)
                        pointAnnotationOptions.withIconImage(planeBitmap)
                        alternateMarker = pointAnnotationManager.create(pointAnnotationOptions)

                        // Tracked so that cleanAlternateLandingMarkers can delete it later.
                        alternateMarkers.add(alternateMarker!!)
                    } else {
                        alternateMarker!!.setPoint(point)
                        getPointAnnotationManager().update(alternateMarker!!)
                    }
                }
            }
        }


    }
}
