/*
 * Turns a finger-drawn stroke into a geographic path over a child map, which is the AMap-based
 * H501MEditorMapFragment or the GoogleEditorMapFragment, chosen once from MapCommonUtil.isInArea()
 * at construction. When a gesture ends, the first stroke's screen points are collected, thinned by
 * Simplify with toleranceInPixels, projected to LatLng through the active child's map and passed
 * to the OnPathFinishedListener. The overlay stays off until isGestureDetection(true) and turns
 * itself off after each stroke. Every public method except clearWaypointLine forwards to whichever
 * child exists and does nothing when that child is null.
 */
package com.alretra.drone.alretraDrone.view

import android.gesture.GestureOverlayView
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.fragments.helpers.MapProjection
import com.alretra.drone.helpers.geoTools.Simplify
import com.alretra.drone.alretraDrone.hutils.GoogleMapProjection
import com.alretra.drone.alretraDrone.hutils.MapCommonUtil
import com.alretra.drone.alretraDrone.view.viewAMap.H501MEditorMapFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.utils.PreferenceUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.LocationGPS

import java.util.ArrayList

class H501MGestureMapFragment : Fragment(), GestureOverlayView.OnGestureListener {
    /**
     * After initMapFragment at most one of afragment and gfragment is non-null, matching isAMap;
     * removeMap clears both.
     */
    private var afragment: H501MEditorMapFragment? = null
    private var gfragment: GoogleEditorMapFragment? = null
    /**
     * Set in dp-scaled form by initView, or in raw pixels from a preference by resetTolreance;
     * only read when simplifying a stroke.
     */
    private var toleranceInPixels: Double = 0.0
    private var drone: AlretraDrone? = null
    /**
     * Assigned in onCreateView; calling any overlay method before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var view: View
    var fragmentTransaction: FragmentTransaction? = null
    private var listener: OnPathFinishedListener? = null
    /**
     * Evaluated once per instance, so the map provider cannot change without a new fragment.
     */
    private var isAMap: Boolean = MapCommonUtil.isInArea()
    private val TOLERANCE = 1
    private val STROKE_WIDTH = 5
   /**
    * Set in the constructor and set again in onCreateView.
    */
   var app:AlretraDroneApplication
   init {
       app = AlretraApplication.getApplication() as AlretraDroneApplication
   }
    interface OnPathFinishedListener {
        fun onPathFinished(path: List<LatLng?>?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before initView and initMapFragment, which both need the overlay and the
        // editmapview container.
        view = inflater.inflate(R.layout.h501m_gesture_map_fragment, container, false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        // Must be set before initMapFragment, whose Google branch reads drone.locationGPS.
        drone = app.drone
        initView(view)
        initMapFragment()

        return view
    }

    fun initView(view: View) {
        view.findViewById<GestureOverlayView>(R.id.gestureOverlay)!!.addOnGestureListener(this)
        // Starts disabled so the map below receives touches until detection is requested.
        view.findViewById<GestureOverlayView>(R.id.gestureOverlay)!!.setEnabled(false)
        view.findViewById<GestureOverlayView>(R.id.gestureOverlay)!!
            .setGestureStrokeWidth(scaleDpToPixels(STROKE_WIDTH.toDouble()).toFloat())
        // With TOLERANCE of 1 dp and density 3.0, the tolerance becomes 3 pixels.
        toleranceInPixels = scaleDpToPixels((TOLERANCE).toDouble()).toDouble()
    }

    /**
     * With the default seekbar value 50: 50*39/100 is 19 by integer division, plus 1 is 20, and
     * 41-20 gives 21. Values 0 and 100 give 40 and 1, so a higher setting keeps more points;
     * unlike initView the result is not scaled by density.
     */
    fun resetTolreance() {
        toleranceInPixels =
            (41 - ((PreferenceUtils.getPrefInt(
                AlretraApplication.getApplication(),
                "map_line_seekbar",
                50
            ) + 0) * 39 / 100 + 1)).toDouble()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Math.round on a Double yields a Long, hence toInt; for example 5 dp at density 2.0 gives 10.
     */
    private fun scaleDpToPixels(dp: Double): Int {
        return Math.round(dp * resources.displayMetrics.density).toInt()
    }

    fun isGestureDetection(detection: Boolean) {
        view.findViewById<GestureOverlayView>(R.id.gestureOverlay)!!.setEnabled(detection)
    }

    fun setOnPathFinishedListener(listener: OnPathFinishedListener) {
        this.listener = listener
    }

    override fun onGestureEnded(arg0: GestureOverlayView, arg1: MotionEvent) {
        // Disabling first means each new path needs another isGestureDetection(true).
        view.findViewById<GestureOverlayView>(R.id.gestureOverlay)!!.setEnabled(false)
        var path = decodeGesture()
        // Simplify runs only when there are at least two points; a single point is projected as
        // is.
        if (path.size > 1) {
            path = Simplify.simplify(path, toleranceInPixels)
        }
        var geoPath: List<LatLng?>
        if (isAMap) {
            geoPath = MapProjection.projectPathIntoMap(path, supperLinMap)
        } else {
            geoPath = GoogleMapProjection.projectPathIntoGoogleMap(path, GsupperLinMap)
        }
        // The listener must be set with setOnPathFinishedListener beforehand, or the !! throws.
        listener!!.onPathFinished(geoPath)
    }

    override fun onGesture(arg0: GestureOverlayView, arg1: MotionEvent) {}
    override fun onGestureCancelled(arg0: GestureOverlayView, arg1: MotionEvent) {}
    private fun decodeGesture(): List<Point?> {
        val path: MutableList<Point?> = ArrayList<Point?>()
        extractPathFromGesture(path)
        return path
    }

    /**
     * GestureStroke.points holds x and y alternately, so each pair becomes one Point with its
     * coordinates truncated; [10.7, 20.2, 30.0, 40.9] gives (10,20) and (30,40). Only the first
     * stroke is read.
     */
    private fun extractPathFromGesture(path: MutableList<Point?>) {
        val points =
            view.findViewById<GestureOverlayView>(R.id.gestureOverlay)!!.gesture.strokes[0].points
        var j = 0
        while (j < points.size) {
            path.add(Point(points[j].toInt(), points[j + 1].toInt()))
            j = j + 2
        }
    }

    override fun onGestureStarted(arg0: GestureOverlayView, arg1: MotionEvent) {}
    override fun onResume() {
        super.onResume()
    }

    /**
     * A child is created and committed into R.id.editmapview only when none exists, so repeated
     * calls do not replace it; the commit runs asynchronously.
     */
    private fun initMapFragment() {
        fragmentTransaction = childFragmentManager.beginTransaction()
        if (isAMap) {
            if (afragment == null) {
                afragment = H501MEditorMapFragment()
                if (fragmentTransaction != null) {
                    fragmentTransaction!!.replace(R.id.editmapview, afragment!!)?.commit()
                }
            }
            if (gfragment != null) {
                gfragment = null
            }
        } else {
            // lat and lon are the same LocationGPS object; its two difference values are zeroed
            // before the Google map is shown.
            var lat: LocationGPS? = drone?.locationGPS
            if (lat != null) {
                lat?.setDifferenceLat(0.0)
            }
            var lon: LocationGPS? = drone?.locationGPS
            if (lon != null) {
                lon?.setDifferenceLon(0.0)
            }
            if (gfragment == null) {
                gfragment = GoogleEditorMapFragment()
                if (fragmentTransaction != null) {
                    fragmentTransaction!!.replace(R.id.editmapview, gfragment!!)?.commit()
                }
            }
            if (afragment != null) {
                afragment = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each child is removed in its own transaction; afterwards the forwarding methods do nothing,
     * except clearWaypointLine, which throws.
     */
    fun removeMap() {
        if (afragment != null) {
            childFragmentManager.beginTransaction()!!
                .remove(afragment!!)?.commit()
            afragment = null
        }
        if (gfragment != null) {
            childFragmentManager.beginTransaction()!!
                .remove(gfragment!!)?.commit()
            gfragment = null
        }
    }

    fun clearWaypointLine() {
        if (isAMap) {
            // No null check here, so calling this before a child exists or after removeMap throws.
            afragment!!.clearLine()
        } else {
            gfragment!!.clearLine()
        }
    }

    /**
     * Only forwarded to the AMap child; with the Google map this does nothing.
     */
    fun isScrollGestures(istrue: Boolean) {
        if (afragment != null) {
            afragment!!.isScrollGestures(istrue)
        }
    }

    /**
     * Nothing happens if either coordinate is null.
     */
    fun findLocation(lat: Double?, lon: Double?) {
        if (isAMap) {
            if (afragment != null && lat != null && lon != null) {
                afragment!!.findMyLocation(lat, lon)
            }
        } else {
            if (gfragment != null && lat != null && lon != null) {
                gfragment!!.findMyLocation(lat, lon)
            }
        }
    }

    /**
     * The two providers use different calls: the AMap child adds its no-network marker while the
     * Google child updates its own location.
     */
    fun addGPStoMapLocation(lat: Double, lon: Double) {
        if (isAMap) {
            if (afragment != null) {
                afragment!!.addNoNetWorkMarker(lat, lon)
            }
        } else {
            if (gfragment != null) {
                gfragment!!.updateMyLocation(lat, lon)
            }
        }
    }

    /**
     * The rotation is narrowed to Float for both children.
     */
    fun addMMarkerMap(lat: Double, lon: Double, ratote: Double, isSelect: Boolean) {
        if (isAMap) {
            if (afragment != null) {
                afragment!!.addMMarkerMap(lat, lon, ratote.toFloat(), isSelect)
            }
        } else {
            if (gfragment != null) {
                gfragment!!.addMMarkerMap(lat, lon, ratote.toFloat(), isSelect)
            }
        }
    }

    fun findWaypointLoation(lat: Double, lon: Double) {
        if (isAMap) {
            if (afragment != null) {
                afragment!!.findWaypointLocation(lat, lon)
            }
        } else {
            if (gfragment != null) {
                gfragment!!.findWaypointLocation(lat, lon)
            }
        }
    }

    /**
     * Returns null when there is no AMap child; used only as the projection source in
     * onGestureEnded.
     */
    private val supperLinMap: AMap?
        private get() {
            var linmap: AMap? = null
            if (afragment != null) {
                linmap = afragment!!.getaMap()
            }
            return linmap
        }
    /**
     * Google counterpart of supperLinMap, null when gfragment is absent.
     */
    private val GsupperLinMap: GoogleMap?
        private get() {
            var linmap: GoogleMap? = null
            if (gfragment != null) {
                linmap = gfragment!!.getaMap()
            }
            return linmap
        }

    /**
     * model is passed through unchanged to the active child.
     */
    fun setMapType(model: Int) {
        if (isAMap) {
            if (afragment != null) {
                if (afragment != null) {
                    afragment!!.setMapType(model)
                }
            }
        } else {
            if (gfragment != null) {
                if (gfragment != null) {
                    gfragment!!.setMapType(model)
                }
            }
        }
    }

    /**
     * Same linePoint2Point call as updateSDCamModeMap, differing only in the third argument, 1
     * here.
     */
    fun updateLineModeMap(mLat: Double, mLon: Double) {
        if (isAMap) {
            if (afragment != null) {
                if (afragment != null) {
                    afragment!!.linePoint2Point(mLat, mLon, 1)
                }
            }
        } else {
            if (gfragment != null) {
                if (gfragment != null) {
                    gfragment!!.linePoint2Point(mLat, mLon, 1)
                }
            }
        }
    }

    /**
     * Passes 2 as the third argument instead of the 1 used by updateLineModeMap.
     */
    fun updateSDCamModeMap(mLat: Double, mLon: Double) {
        if (isAMap) {
            if (afragment != null) {
                if (afragment != null) {
                    afragment!!.linePoint2Point(mLat, mLon, 2)
                }
            }
        } else {
            if (gfragment != null) {
                if (gfragment != null) {
                    gfragment!!.linePoint2Point(mLat, mLon, 2)
                }
            }
        }
    }

    /**
     * Forwards to cleanLineMode on the active child.
     */
    fun cleanLineModeMap() {
        if (isAMap) {
            if (afragment != null) {
                if (afragment != null) {
                    afragment!!.cleanLineMode()
                }
            }
        } else {
            if (gfragment != null) {
                if (gfragment != null) {
                    gfragment!!.cleanLineMode()
                }
            }
        }
    }

    /**
     * Forwards to airToCenter on the active child.
     */
    fun airToCenter() {
        if (isAMap) {
            if (afragment != null) {
                if (afragment != null) {
                    afragment!!.airToCenter()
                }
            }
        } else {
            if (gfragment != null) {
                if (gfragment != null) {
                    gfragment!!.airToCenter()
                }
            }
        }
    }

    /**
     * Moves the home marker on whichever child is active.
     */
    fun updateHomeMarker(lat: Double, lon: Double) { //飞控位置点
        if (isAMap) {
            if (afragment != null) {
                if (afragment != null) {
                    afragment!!.updateHomeMarker(lat, lon)
                }
            }
        } else {
            if (gfragment != null) {
                if (gfragment != null) {
                    gfragment!!.updateHomeMarker(lat, lon)
                }
            }
        }
    }

    /**
     * tpye is forwarded unchanged to radarChangeMap.
     */
    fun radarChangeMap(tpye: Int) { //雷达状态
        if (isAMap) {
            if (afragment != null) {
                if (afragment != null) {
                    afragment!!.radarChangeMap(tpye)
                }
            }
        } else {
            if (gfragment != null) {
                if (gfragment != null) {
                    gfragment!!.radarChangeMap(tpye)
                }
            }
        }
    }

    /**
     * radius is forwarded unchanged; removed again by cleanSurroundCircle.
     */
    fun showSurroundCircle(radius: Double) {
        if (isAMap) {
            if (afragment != null) {
                if (afragment != null) {
                    afragment!!.showSurroundCircle(radius)
                }
            }
        } else {
            if (gfragment != null) {
                if (gfragment != null) {
                    gfragment!!.showSurroundCircle(radius)
                }
            }
        }
    }

    /**
     * Calls cancelSurround on the active child, undoing showSurroundCircle.
     */
    fun cleanSurroundCircle() {
        if (isAMap) {
            if (afragment != null) {
                if (afragment != null) {
                    afragment!!.cancelSurround()
                }
            }
        } else {
            if (gfragment != null) {
                if (gfragment != null) {
                    gfragment!!.cancelSurround()
                }
            }
        }
    }
}
