package com.alretra.drone.h717A.view

import android.os.Handler
import android.os.Looper
import android.view.View
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H501mOptionRightWaypointFragmentBinding
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.databinding.H817dOptionRightFragmentBinding
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Fragment state for the right-side option panel; receives drone events through OnDroneListener.
 */
class RightOptionH817DFragment  : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {


    private lateinit var view:H817dOptionRightFragmentBinding
    /**
     * Null until a drone is attached; every use must handle the null case.
     */
    private var drone: AlretraDrone? = null
    private var delayCamRunning: Boolean = false
    private lateinit var app: AlretraDroneApplication

    private var totalPart: Int = 0

    // Camera View
    private var h501mOptionRightWaypointFragmentBinding: H501mOptionRightWaypointFragmentBinding? = null
    /**
     * Nullable so the binding can be dropped when its view goes away.
     */
    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null

    private var changeClicking: Boolean = false

    private var startY: Int = 0
    private var bgHight: Int = 0
    private var ballHight: Int = 0
    private var startYFocal: Int = 0;

    private var bgHightFocal: Int = 0
    private var ballHightFocal: Int = 0

    private var delayStatus: Int = 0


    /**
     * Bound to the main looper so queued runnables may touch views directly.
     */
    private var fClickHander: Handler = Handler(Looper.getMainLooper())
    /**
     * Re-enables the change buttons and clears the clicking flag; it also drops every pending
     * callback on fClickHander, so any other runnable posted there is cancelled too.
     */
    private var fClickgRun: Runnable = object : Runnable {
        override fun run() {
            fClickHander.removeCallbacksAndMessages(null)

            changeButtonEnable(true)
            setChangeClicking(false)
        }
    }

    /**
     * Runs on the main looper, so camera runnables posted here execute on the UI thread.
     */
    private val camHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned before first use; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var camRunnable: Runnable
    private var isPressing = false
    private var mission: AirMission? = null


    private lateinit var camProgressHandler: Handler
    private lateinit var camProgressRunnable: Runnable

    private var cameraType: Int = 0
    private var relaysettingC: Boolean = false

    private lateinit var longPressHandler: Handler
    private var isLongClicking = false
    private lateinit var longPressRunnable: Runnable
    private var onBallTouchListener:View.OnTouchListener?=null


    //Confirm touch up or down
    private var isUplongClickType: Boolean = false

    private lateinit var upLongPressHandler: Handler
    private lateinit var upLongPressRunnable: Runnable
    private var cameraUpTouchListener: View.OnTouchListener?=null

    private var cameraDownTouchListener: View.OnTouchListener?=null

    /**
     * Starts empty, so any display built from it shows nothing until a value is set.
     */
    private var tempStrTime:String=""

    private var mView: View?=null

    private var batteryTemperature: Int = 0

    private var cpuTemperature: Int = 0

    // Zoom state
    private var userSetZoom: Double = 0.0

    private lateinit var zoomHandler: Handler
    private lateinit var zoomRunnable: Runnable

    private var showingFocalView: Boolean = false

    private var tempZoom: Double = 0.0

    /**
     * Zero until set; maxZoom and minZoom are both zero initially.
     */
    private var maxZoom: Double = 0.0

    private var minZoom: Double = 0.0


    private var isLongExposure: Boolean = false
    private var downTimem: Long = 0L
    private var canInAlbum = false
    private var longExposureValue = 0
    private var translationYCurren: Float = 0.0f
    private var touchX: Float = 0f
    private var touchY: Float = 0f
}
