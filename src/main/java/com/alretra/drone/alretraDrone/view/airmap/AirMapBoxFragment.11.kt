package com.alretra.drone.alretraDrone.view.airmap

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.CustomizeReturnMakerInfowindowBinding
import com.alretra.drone.databinding.CustomizeReturnTipInfowindowBinding
import com.alretra.drone.dialogs.AlternatePointDialog
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.utils.MapboxUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import java.lang.ref.WeakReference

class AirMapBoxFragment : AirDroneMap<BasePresenter>() {

    var noFlyTestIsOpen = false

    private lateinit var mCameraListener: OnCameraCoordListener
    private lateinit var myHandler: MyHandler

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun isMissionDraggable(): Boolean {
        return true
    }



    private var customizeReturnMakerViewAnnotation: View? = null
    private var customizeReturnMarker: PointAnnotation? = null
    private var customizeReturnMarkerTemp: PointAnnotation? = null


    private var customizeReturnTipViewAnnotation: View? = null
    private var customizeReturnPoint: Point? = null

    private var alternatePointDialog: AlternatePointDialog? = null
    /**
     * Requires the fragment to be attached. context!! throws otherwise, and the context must be an
     * Activity for the cast.
     */
    private fun showAlternatePointDialog() {
        alternatePointDialog = AlternatePointDialog(context!!)
        alternatePointDialog!!.show(context as Activity)
    }

    private var alternatePoint: Point? = null


    /**
     * Removes the confirmed marker and its info window and nulls both, so the next
     * showCustomizeReturnPoint creates them fresh. Calling it when nothing is shown does nothing.
     */
    fun cancelCustomizeReturn() {
        if (customizeReturnMarker != null) {
            getPointAnnotationManager()!!.delete(customizeReturnMarker!!)
            customizeReturnMarker = null
        }
        if (customizeReturnMakerViewAnnotation != null) {
            getViewAnnotationManager()!!.removeViewAnnotation(customizeReturnMakerViewAnnotation!!)
            customizeReturnMakerViewAnnotation = null

        }
    }

    /**
     * Same teardown for the temporary marker and the tip window that offers the cancel and set
     * choices.
     */
    fun cancelCustomizeReturnTemp() {
        if (customizeReturnMarkerTemp != null) {
            getPointAnnotationManager()!!.delete(customizeReturnMarkerTemp!!)
            customizeReturnMarkerTemp = null
        }

        if (customizeReturnTipViewAnnotation != null) {
            getViewAnnotationManager()!!.removeViewAnnotation(customizeReturnTipViewAnnotation!!)
            customizeReturnTipViewAnnotation = null
        }

    }

    /**
     * Clears both the confirmed and temporary markers and then redraws the confirmed one at (0,
     * 0). The marker and its info window therefore exist again after this call, only parked at the
     * origin.
     */
    fun setCustomizeReturnPoint() {
        cancelCustomizeReturn()
        cancelCustomizeReturnTemp()
        val point = Point.fromLngLat(0.0, 0.0)
        showCustomizeReturnPoint(point)

    }

    private fun setCustomizeReturnToMap(point: Point) {
        LogX.e("更新自定义返航点： returnType: " + getDrone().airBaseParameters.getReturnType())
        // Return type 2 shows the real point. Any other type moves the marker to (0, 0) rather
        // than removing it.
        if (getDrone().airBaseParameters.getReturnType() == 2) {
            LogX.e("更新自定义返航点： lat: " + point.latitude() + "  lon: " + point.longitude())
            showCustomizeReturnPoint(point)
        } else {
            val point = Point.fromLngLat(0.0, 0.0)
            showCustomizeReturnPoint(point)
        }
    }

    private fun addCustomizeReturnToMap(point: Point) {
        // A point with a zero latitude or zero longitude is ignored, so no temporary marker or tip
        // is drawn and customizeReturnPoint keeps its previous value.
        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            customizeReturnPoint = point
            if (customizeReturnMarkerTemp == null) {
                customizeReturnMarkerTemp =
                    getPointAnnotationManager()!!.create(
                        PointAnnotationOptions()
                            .withPoint(point)
                            .withIconAnchor(IconAnchor.BOTTOM)
                            .withDraggable(false)
                            .withIconImage(
                                Utils.drawableToBitamp(
                                    ContextCompat.getDrawable(
                                        context!!,
                                        R.drawable.icon_alternate_pop
                                    )
                                )
                            )
                    )
            } else {
                customizeReturnMarkerTemp?.setPoint(point)
                getPointAnnotationManager()!!.update(customizeReturnMarkerTemp!!)
            }

            if (customizeReturnTipViewAnnotation != null) {
                getViewAnnotationManager()!!.updateViewAnnotation(
                    customizeReturnTipViewAnnotation!!,
                    ViewAnnotationOptions.Builder().geometry(point).build()
                )

            } else {

                // The tip is created only once. Later calls just move it with the marker, so its
                // click listeners are bound a single time.
                customizeReturnTipViewAnnotation =
                    getViewAnnotationManager()!!.addViewAnnotation(
                        R.layout.customize_return_tip_infowindow,
                        MapboxUtils().getViewAnnotationOptions(
                            point,
                            customizeReturnMarkerTemp
                        )
                    )

                val customizeReturnTipInfowindowBinding = CustomizeReturnTipInfowindowBinding.bind(
                    customizeReturnTipViewAnnotation!!
                )
                customizeReturnTipInfowindowBinding.navigationLL.setOnClickListener(View.OnClickListener {
                    val message = Message()
                    message.what = 18 // 取消

                    myHandler.sendMessage(message)
                })

                customizeReturnTipInfowindowBinding.callLL.setOnClickListener(View.OnClickListener {

                    val message = Message()
                    message.what = 19  // 设置

                    myHandler.sendMessage(message)
                })

            }

        }

    }

    private var customizeReturnLat = 0.0
    private var customizeReturnLon = 0.0
    fun updateCustomizeReturnMarker(lat: Double, lon:Double){
        customizeReturnLat = lat
        customizeReturnLon = lon
        // With a delay of 0 the redraw is queued and not run inline. Only the last stored lat/lon
        // is read when it runs, so rapid updates collapse onto the newest value.
        updateCustomizeReturnHandler.postDelayed(updateCustomizeReturnRunnable, 0)
    }
    /**
     * The handler is bound to the looper of the thread that constructs the fragment, so the
     * runnable runs there and the marker is only touched on that thread.
     */
    private val updateCustomizeReturnHandler = Handler()
    private val updateCustomizeReturnRunnable = Runnable {
        showCustomizeReturnPoint(Point.fromLngLat(customizeReturnLon,customizeReturnLat))
    }


    /**
     * The marker and its info window are created on first use and moved on later calls. Calling
     * this repeatedly never stacks annotations.
     */
    private fun showCustomizeReturnPoint(point: Point) {
        if (customizeReturnMarker == null) {
            customizeReturnMarker =
                getPointAnnotationManager()!!.create(
                    PointAnnotationOptions()
                        .withPoint(point)
                        .withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(false)
                        .withIconImage(
                            Utils.drawableToBitamp(
                                ContextCompat.getDrawable(
                                    context!!,
                                    R.drawable.icon_alternate_pop
                                )
                            )
                        )
                )
        } else {
            customizeReturnMarker?.setPoint(point)
            getPointAnnotationManager()!!.update(customizeReturnMarker!!)
        }


        LogX.e("自定义返航点： infowindow: isnull?: ${customizeReturnMakerViewAnnotation == null}")
        if (customizeReturnMakerViewAnnotation != null) {
            getViewAnnotationManager()!!.updateViewAnnotation(
                customizeReturnMakerViewAnnotation!!,
                ViewAnnotationOptions.Builder().geometry(point).build()
            )

        } else {
            // Unlike the tip, this window is placed with an extra offset of 60.0 passed to
            // getViewAnnotationOptions.
            customizeReturnMakerViewAnnotation =
                getViewAnnotationManager()!!.addViewAnnotation(
                    R.layout.customize_return_maker_infowindow,
                    MapboxUtils().getViewAnnotationOptions(
                        point,
                        customizeReturnMarker,
                        60.0
                    )
                )
            val customizeReturnMakerInfowindowBinding = CustomizeReturnMakerInfowindowBinding.bind(
                customizeReturnMakerViewAnnotation!!
            )
            customizeReturnMakerInfowindowBinding.btnClose.setOnClickListener(View.OnClickListener {
                val message = Message()
                message.what = 20 // 取消

                myHandler.sendMessage(message)
            })
        }
    }

    // Quadratic Bezier coordinate at parameter t
    private fun calculateBezierPointX(start: Double, control: Double, end: Double, t: Double): Double {
        val x = (1 - t) * (1 - t) * start + 2 * t * (1 - t) * control + t * t * end
        return x
    }

    /**
     * Same formula as the X version. The two differ only in which coordinate is passed in.
     */
    private fun calculateBezierPointY(start: Double, control: Double, end: Double, t: Double): Double {
        val y = (1 - t) * (1 - t) * start + 2 * t * (1 - t) * control + t * t * end
        return y
    }

    interface OnCameraCoordListener {
        fun coordValue(alt: Double)
        fun onMarkerDrag()
        fun backToAlternatePoint()
        fun onMarkerDragFinished()
        fun updateSizeBar(alt: Double, lat: Double)
        fun TWForbidAreaTip(string: String)
        fun setCustomizeReturn()
        fun cancelCustomizeReturn()
        fun setSurroundPoint(lat: Double, lon: Double)
    }
    interface OnTemporaryNoFLyTipsShowListener {
        fun show(words: String)

    }

    var noFlyTestZoneOption: PolygonAnnotation? = null

    var tempPoints:List<List<Point>> = mutableListOf()
    private var surroundPoint: Point? = null


    /**
     * Messages from the map info-window buttons are dispatched here on the main looper. Each
     * message number selects one action, and a message is dropped once the activity has been
     * collected.
     */
    inner class MyHandler(activity: Activity) :
        Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The activity is held weakly, so a queued message that arrives after the activity is
            // gone does nothing and does not keep the activity alive.
            if (mActivityReference.get() == null) {
                return
            }
            when(msg.what) {
                14 -> {
                    Log.e("map", "14")
                    FuntionModes.isSurroundModeMapPoint = false
                    cancelSurround()

                }
                15 -> {
                    Log.e("map", "15")
                    FuntionModes.isSurroundModeMapPoint = false
                    cancelSurround()
                    // surroundPoint is read with !!, so message 15 must only be sent while a
                    // surround point is set. cancelSurround runs first, and it must not clear that
                    // point.
                    mCameraListener.setSurroundPoint(surroundPoint!!.latitude(),surroundPoint!!.longitude())

                }
                16 -> {
                    Log.e("map", "16")
                    cancelAlternateTemp()

                }
                17 -> {
                    Log.e("map", "17")
                    cancelAlternate()
                    cancelAlternateTemp()
                    // Both keys are written before the marker is redrawn, so the saved value and
                    // the shown alternate point stay in step.
                    alternatePoint?.let {
                        PreferencesUtils.getInstance().putString("ALTERNATE_LAT", alternatePoint!!.latitude().toString())
                            .putString("ALTERNATE_LNG", alternatePoint!!.longitude().toString())
                        showAlternatePointOld(alternatePoint!!)

                    }
                }
                18 -> {

                    cancelCustomizeReturnTemp()


                }
                // The stored point is read with !!, so this message is only sent from the tip
                // created in addCustomizeReturnToMap, after customizeReturnPoint has been set.
                19 -> {

                    PreferencesUtils.getInstance().putString("CUSTOMIZE_RETURN_LAT", customizeReturnPoint!!.latitude().toString())
                        .putString("CUSTOMIZE_RETURN_LNG", customizeReturnPoint!!.longitude().toString())
                    mCameraListener.setCustomizeReturn()
                }
                20 -> {
                    mCameraListener.cancelCustomizeReturn()

                }


            }
        }

    }
}
