package com.alretra.drone.alretraDrone.view.airmap

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.ralbeNia.spatialInfo.DrawMainlandForbidArea
import com.ralbeNia.spatialInfo.DrawTWForbidArea
import com.ralbeNia.utils.MapUtil
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.activities.net.RxOkHttpUtil
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.waypoint.AirMapPath
import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.utils.AirType
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.OnAnnotationClickListener
import com.mapbox.maps.plugin.annotation.OnAnnotationDragListener
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnRotateListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Response

@SuppressLint("CheckResult")
class AirMapBoxFragment : AirDroneMap<BasePresenter>() {

    private lateinit var polygonPath: AirMapPath
    private var polygon: Polygon? = null
    private var tWSpatialInfo: DrawTWForbidArea? = null
    private var mDrawMainlandForbidArea: DrawMainlandForbidArea? = null
    private var editorListener: OnMapInteraction? = null

    private lateinit var onCameraChangeListener: OnCameraChangeListener
    private lateinit var onRotateListener: OnRotateListener
    private lateinit var onMapMoveListener: OnMoveListener
    private lateinit var onScaleListener: OnScaleListener
    private lateinit var onAnnotationDragListener: OnAnnotationDragListener
    private lateinit var onAnnotationClickListener: OnAnnotationClickListener
    private lateinit var onMapClickListener: OnMapClickListener
    private lateinit var onMapLongClickListener: OnMapLongClickListener

    private var customizeReturnPoint: Point? = null
    private var mCameraListener: OnCameraCoordListener? = null
    private var myHandler: MyHandler? = null
    private var noFlyCancelInfo: NoFlyApplyRecordBean? = null

    interface OnCameraCoordListener {
        fun TWForbidAreaTip(msg: String)

        fun backToAlternatePoint()

        fun cancelCustomizeReturn()

        fun coordValue(bearing: Double)

        fun onMarkerDrag()

        fun onMarkerDragFinished()

        fun setCustomizeReturn()

        fun setSurroundPoint(lat: Double, lng: Double)

        fun updateSizeBar(zoom: Double, latitude: Double)
    }

    val airMapboxMap: MapboxMap
        get() = mapboxMap!!


    fun clearLine() {
        clearLines()
    }

    @SuppressLint("CheckResult")
    override fun initWidget() {
        super.initWidget()
        editorListener = context as OnMapInteraction
        // initWidget requires the hosting context to implement both OnMapInteraction and
        // OnCameraCoordListener; otherwise these casts throw ClassCastException.
        mCameraListener = context as OnCameraCoordListener
        myHandler = MyHandler(context)
        // The listener fields are lateinit and must be assigned before this point, or registration
        // throws UninitializedPropertyAccessException.
        gesturesPlugin.addOnMoveListener(onMapMoveListener)
        gesturesPlugin.addOnRotateListener(onRotateListener)
        gesturesPlugin.addOnMapClickListener(onMapClickListener)
        gesturesPlugin.addOnScaleListener(onScaleListener)
        gesturesPlugin.addOnMapLongClickListener(onMapLongClickListener)
        pointAnnotationManager.addDragListener(onAnnotationDragListener)
        pointAnnotationManager.addClickListener(onAnnotationClickListener)
        mapboxMap!!.addOnCameraChangeListener(onCameraChangeListener)

        // Forbidden-area data is loaded before either forbidden-area drawer is built and asked to
        // draw.
        MapUtil.initForbidData()
        polygonPath = AirMapPath(
            polylineAnnotationManager,
            ContextCompat.getColor(
                context,
                R.color.hubasn_point_item_dialog_num_text
            ),
            resources
        )
        // The stored default height takes priority; the drone-type default applies only when no
        // value has been saved under this key.
        app.airMission.init(
            PreferencesUtils.getInstance()
                .getInt(
                    "DefaultHeight_117a",
                    AirType.isFlightdataDefaultHeight(drone)
                )
        )
        app.airMission.initSpeed(5.0f)
        // Keeps any existing polygon instead of replacing it when the widget is initialised again.
        if (polygon == null) {
            polygon = Polygon()
        }
        mDrawMainlandForbidArea = DrawMainlandForbidArea(context,polygonAnnotationManager,pointAnnotationManager)
        mDrawMainlandForbidArea!!.drawDDSpatialInfo()

        tWSpatialInfo = DrawTWForbidArea(context,polygonAnnotationManager,pointAnnotationManager)
        tWSpatialInfo!!.drawTWSpatialInfo()

        // The custom return point is restored only for returnType 2; if nothing is saved, the
        // drone's last notified position is used as the fallback.
        if (drone.airBaseParameters.returnType == 2) {
            val customizeReturnLat = PreferencesUtils.getInstance()
                .getString("CUSTOMIZE_RETURN_LAT", app.localLatLon.notifyLat.toString() + "")
            val customizeReturnLng = PreferencesUtils.getInstance()
                .getString("CUSTOMIZE_RETURN_LNG", app.localLatLon.notifyLon.toString() + "")
            LogX.e("***** setCustomizeReturn  lat: \$customizeReturnLat lng: \$customizeReturnLng")
            if (!TextUtils.isEmpty(customizeReturnLat) && !TextUtils.isEmpty(customizeReturnLng)) {
                // Point.fromLngLat takes longitude first, the reverse of the lat/lng order in
                // which the values are read.
                customizeReturnPoint =
                    Point.fromLngLat(customizeReturnLng.toDouble(), customizeReturnLat.toDouble())
                setCustomizeReturnPoint()
            }
        }

        // The no-fly record request is delayed by 500 ms and runs only in test mode.
        if (Utils.isTestMode()) {
            mVBind.root.postDelayed({
                getUnForbidAreaInfo()
            },500)
        }
    }

    // Loads the user's no-fly zone records and draws the cancelled areas on the map.
    @SuppressLint("CheckResult")
    private fun getUnForbidAreaInfo() {
        // With no stored user the request is skipped, so nothing is drawn for cancelled areas.
        val userInfo = PreferencesUtils.getInstance().prefUserInfo ?: return
        val mRequestBody = FormBody.Builder().add("uid", userInfo.id).build()
        RxOkHttpUtil.getInstance().postBody("https://service.example/index/no_fly_zone/appList.html",mRequestBody, object : Callback {
            // Network failures are ignored; the map simply keeps its current forbidden areas.
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                // The OkHttp callback runs off the main thread and the body can be read only once;
                // parsing and drawing are moved to the UI thread below.
                val str: String = response.body!!.string()
                if (!TextUtils.isEmpty(str)) {
                    context.runOnUiThread(Runnable {
                        try {

                            val baseResponse: NoFlyApplyRecordBean = Gson().fromJson(str, NoFlyApplyRecordBean::class.java)

                            // Stored before drawing because drawNoFlyCancelArea and
                            // getAllForbidInfo work from this field.
                            noFlyCancelInfo = baseResponse

                            drawNoFlyCancelArea()
                            getAllForbidInfo()

                        } catch (e: java.lang.Exception) {
                            // Malformed JSON or drawing errors are only logged, leaving the
                            // previous noFlyCancelInfo-based drawing unchanged only if the
                            // exception came before the assignment.
                            e.printStackTrace()
                        }
                    })
                }
            }
        })
    }
}
