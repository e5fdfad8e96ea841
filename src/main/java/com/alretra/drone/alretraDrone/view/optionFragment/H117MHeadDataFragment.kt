/*
 * Drives the flight screen's top status bar: battery, GPS, Wi-Fi and video signal, the 4G link,
 * remote-control type, the RID state, and the connection and flight-mode banner. Setter overrides
 * and drone events can be called from any thread. Each one packs its data into a Message with a
 * numeric what code and sends it to MyHandler, which runs on the main looper and does the view
 * work in handleMessage. Most draw helpers remember the last value they drew and skip identical
 * redraws. The disconnect message resets those caches so the next real values always repaint.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.databinding.H117mOptionHeadFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.common.H517Constant.AIR_MOTOR_STATUS
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType
import com.bridalor.utils.Constants

import java.lang.ref.WeakReference

/**
 * Registers itself as an OnDroneListener in onCreateView and unregisters in onDestroyView, so
 * onDroneEvent only receives ALRETRA_AIR_SIGNAL and ALRETRA_4G_HEARTBEAT while the view exists.
 * Every other event type falls into the empty else branch.
 */
class H117MHeadDataFragment : BaseHeadFragment(), OnDroneListener {
    /**
     * Null before onCreateView and after cleanHandler in onDestroy. Every setter calls
     * mMyHandler?.sendMessage, so a call outside that window drops its message silently instead of
     * throwing.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Incremented each time setWifiStateView switches into state 1, and set back to 0 when it
     * switches into state 2.
     */
    private var ALRETRA_WIFI_STATU_10 = 0
    /**
     * Mirror of ALRETRA_WIFI_STATU_10: incremented on each switch into state 2 and zeroed on a
     * switch into state 1.
     */
    private var ALRETRA_WIFI_STATU_30 = 0
    /**
     * True once the abnormal-battery icon has been drawn for a modified battery, so repeated what
     * 8 messages don't reload the image. It is cleared when the battery reads as unmodified again,
     * and on disconnect.
     */
    private var tempIsModifiedBattery = false
    /**
     * Assigned in onCreateView. Every draw path dereferences it with !!, so a handler message that
     * runs while it is null throws a NullPointerException.
     */
    private var view: H117mOptionHeadFragmentBinding? = null
    /**
     * Last Wi-Fi level drawn by setWifiStateView. It is forced back to 0 on disconnect, and
     * whenever the 4G image-transmission icon greys out the remote signal slot, so the next
     * non-zero report is seen as a change and repaints.
     */
    private var wifiState = 0
    /**
     * Last video link level drawn by setVideoSignal, reset to 0 on disconnect for the same reason
     * as wifiState.
     */
    private var videoWifiState = 0
    /**
     * Assigned in onCreateView. Any code path that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var app: AlretraDroneApplication
    /**
     * Taken from app in onCreateView. Both the click handlers and the banner logic read its live
     * sub-objects (airMode, battery, airGPS, air4GData) at the moment they run, not values
     * captured at setup.
     */
    internal lateinit var drone: AlretraDrone
    /**
     * Set to true by the disconnect message. It becomes false when a connection-status message
     * arrives whose status is not ALRETRA_DISCONNECT. setGPSImgView uses it to choose between "0"
     * and "N/S" for a negative satellite count.
     */
    var isDisconnect: Boolean = true
    /**
     * Last sky 4G level drawn by message 15. The -1 start and disconnect reset make the first
     * report, even a 0, count as a change.
     */
    private var temp4GSignal = -1
    /**
     * Last battery percentage drawn by message 8. Starting at -1 means the first report always
     * differs, because a negative arg1 is drawn as "N/A" anyway.
     */
    private var tempBatteryVlaue = -1
    /**
     * Last raw voltage from drone.battery.getVoltage1() that message 8 turned into text. It is
     * compared separately from the percentage, so a voltage change alone still refreshes batteryV.
     */
    private var tempBatteryVoltage = -1

    /**
     * Last remote-signal type drawn by setRemoteSignalImgView. The -1 sentinel makes the first
     * type after creation or disconnect always repaint.
     */
    private var remoteSignalType = -1
    /**
     * Text currently in the connection banner. setairConnectionStatusName compares against it so
     * identical text is not reassigned to the TextView.
     */
    private var airStatusName = ""

    /**
     * Drawable resource id currently used as the banner background. A 0 start means the first real
     * resource id always differs.
     */
    private var airStatusBgId: Int = 0
    /**
     * Written by setairConnectionView from the incoming status, for example status 6 becomes 5 and
     * status 5 becomes 2, then read by setTopBackIcon when the follow-up what 6 message runs.
     */
    var currentMode = 1//01:手动 02 Follw 03 环绕 04：返航 05 航点

    /**
     * Last satellite count drawn by setGPSImgView. The disconnect handler sets it to 0, not -1;
     * see the trace at the disconnect message.
     */
    private var tempGps = -1
    /**
     * Written directly on the caller's thread by isCalibrationWrong() and read on the main thread
     * by setairConnectionView. When true it suppresses most banner texts, because nearly every
     * branch tests !isCalibrationWrong.
     */
    private var isCalibrationWrong = false

    /**
     * Builds the binding, creates the handler, registers for drone events, wires the clicks and
     * queues the initial disconnected state. Returns the binding root as this fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = H117mOptionHeadFragmentBinding.inflate(inflater, container, false)
        val root: View = view!!.getRoot()
        // The handler is created before addDroneListener, so an event that arrives right after
        // registration already finds a non-null mMyHandler to post to.
        mMyHandler = MyHandler(this)
        // The application object must be an AlretraDroneApplication. Any other type makes this
        // cast throw ClassCastException and the view is never created.
        app = AlretraApplication.baseApp as AlretraDroneApplication
        drone = app.drone
        drone.events.addDroneListener(this)
        // H717F aircraft show the remote-control battery block and hide the top back area. Every
        // other type hides the battery block and shows the back area.
        if (AirType.isH717FAir(drone)) {
            view!!.pllControlBattery.visibility = View.VISIBLE
            view!!.topBackLayout.visibility = View.GONE
        } else {
            view!!.pllControlBattery.visibility = View.GONE
            view!!.topBackLayout.visibility = View.VISIBLE
        }

        // Opens settings without a target section, unless the H501M_ROCKER_DOING preference is set
        // or the tap is rejected by Utils.isFastClick.
        view!!.settingBtn.setOnClickListener {
            // While H501M_ROCKER_DOING is true, this button, the 4G module entry and exitActivity
            // all ignore input. The flag is re-read from preferences on every tap, not cached.
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                return@setOnClickListener
            }
            var realPath = ""
            // Throttles taps with a 1000L window keyed by "settingBtn". The 4G entry uses its own
            // key, "4GModule", so the two buttons don't block each other.
            if (Utils.isFastClick("settingBtn", 1000L)) {
                return@setOnClickListener
            }
            listener?.toSetting(realPath)
        }
        // If the motors are in any state other than AIR_MOTOR_STOP, leaving needs confirmation
        // through showExitDialog. With motors stopped it goes straight to exitActivity. Either way
        // the rocker flag is checked later, inside exitActivity.
        view!!.airBackBtn.setOnClickListener {
            LogX.e("电机状态：head " + drone.airMode.motorStatus)
            if (drone.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                showExitDialog()
                return@setOnClickListener
            }
            exitActivity()
        }
        // Opens the 4G module page through the listener. It is subject to the same rocker flag and
        // its own fast-click key.
        view!!.ll4GModule.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                return@setOnClickListener
            }
            if (Utils.isFastClick("4GModule", 1000L)) {
                return@setOnClickListener
            }
            listener?.toSet4GModule()
        }
        // Not gated by the rocker flag or a fast-click check, unlike the settings and 4G entries.
        view!!.rllRID.setOnClickListener {
            listener?.toRIDInspect()
        }
        // An H517P aircraft on a direct line (isDirectLine == 1) opens the system Wi-Fi settings
        // screen. Any other state sends the user to calibration.
        view!!.airConnectionStatusFra.setOnClickListener {
            if (drone.airHeartBeat.isDirectLine == 1 && AirType.isH517PAir(drone)) {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } else {
                listener?.toCalibration()
            }
        }
        // topThree, topTwo, topOne and batteryBtn each open settings at a fixed section: IT,
        // remote, map and battery respectively.
        view!!.topThree.setOnClickListener {
            listener?.toSetting(H517Constant.TO_IT_SET)
        }
        view!!.topTwo.setOnClickListener {
            listener?.toSetting(H517Constant.TO_REMOTE_SET)
        }
        view!!.topOne.setOnClickListener {
            listener?.toSetting(H517Constant.TO_MAP_SET)
        }
        view!!.batteryBtn.setOnClickListener {
            listener?.toSetting(H517Constant.TO_BATTERY_SET)
        }
        // Queues message 0 instead of drawing directly. The reset runs after onCreateView returns,
        // so every field starts from the disconnected "N/A"/"N/S" state until real data arrives.
        disconnectionStatus()
        view!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
        if (view!!.sv4GSignal != null) {
            // Configures the dual-bar 4G view as level 0 on both bars, connected, with
            // color_333333 everywhere. This is the same neutral look that message 13 uses when 4G
            // is switched off.
            val builder = view!!.sv4GSignal.Builder()
                .setSkyNetLevel(0)
                .setTerNetLevel(0)
                .setConnected(true)
                .setSkyNetPrimaryColor(getColor(AlretraDroneApplication.application, R.color.color_333333))
                .setSkyNetLevelColor(getColor(AlretraDroneApplication.application, R.color.color_333333))
                .setTerNetPrimaryColor(getColor(AlretraDroneApplication.application, R.color.color_333333))
                .setTerNetLevelColor(getColor(AlretraDroneApplication.application, R.color.color_333333))
                .build()
        }

        // Types for which AirType.isSetShow4GPlaneType holds, and which are not in
        // isRenewFlowPath, take the 4G block's visibility from the SET_SHOW_4G_PARAMETER
        // preference, defaulting to shown. Otherwise the block is shown only if the aircraft
        // reports 4G hardware or has 4G switched on.
        if (AirType.isSetShow4GPlaneType(drone) && !drone.air4GData.isRenewFlowPath) {
            set4GViewShow(
                PreferencesUtils.getInstance().getBoolean(
                    "SET_SHOW_4G_PARAMETER", true
                )
            )
        } else {
            set4GViewShow(drone.air4GData.isHas4G || drone.air4GData.isOnoff4G)
        }
        return root
    }

    /**
     * Shared exit path for the back button and the dialog confirm. It refuses while
     * H501M_ROCKER_DOING is set, so even a confirmed exit is dropped during that state.
     */
    private fun exitActivity() {
        if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            return
        }
        listener?.mFinish()
    }

    /**
     * Lets the base class record the values first, then queues message 16 carrying isShow in obj
     * and status in arg1, so the icon update runs on the main thread.
     */
    override fun setRIDInspectStutas(isShow: Boolean, status: Int) {
        super.setRIDInspectStutas(isShow, status)
        val message = Message()
        message.what = 16
        message.obj = isShow
        message.arg1 = status
        mMyHandler?.sendMessage(message)
    }

    /**
     * Hides the RID entry with INVISIBLE, not GONE, so the header layout keeps its space. Only
     * status 1, 2 and 3 change the icon; any other value leaves the previous image.
     */
    private fun setRIDInspectState(isShow: Boolean, status: Int) {
        if (isShow) {
            view!!.rllRID.visibility = View.VISIBLE
        } else {
            view!!.rllRID.visibility = View.INVISIBLE
        }
        when (status) {
            1 -> view!!.ivRID.setImageResource(R.drawable.icon_main_interface_page_rid_normal)
            2 -> view!!.ivRID.setImageResource(R.drawable.icon_main_interface_page_rid_detecting)
            3 -> view!!.ivRID.setImageResource(R.drawable.icon_main_interface_page_rid_abnormal)
        }
    }

    /**
     * Primary colour for the sky bar of the 4G view. Level 4 gives white, levels 2 and 3 give
     * color_7fffea00, and every other value, including 0, 1, 5 and negatives, gives
     * color_7fffc0cb.
     */
    private fun getSkyNetPrimaryColorLevel(skyPrimaryLevel: Int): Int {
        val skyNetPrimaryColor = when (skyPrimaryLevel) {
            4 -> getColor(AlretraDroneApplication.application, R.color.white)
            2, 3 -> getColor(AlretraDroneApplication.application, R.color.color_7fffea00)
            else -> getColor(AlretraDroneApplication.application, R.color.color_7fffc0cb)
        }
        return skyNetPrimaryColor
    }

    /**
     * Level colour for the sky bar, using the same level split as getSkyNetPrimaryColorLevel:
     * white for 4, color_ffea00 for 2 and 3, color_ff0d0d otherwise.
     */
    private fun getSkyNetLevelColorLevel(skyPrimaryLevel: Int): Int {
        val skyNetLevelColor = when (skyPrimaryLevel) {
            4 -> getColor(AlretraDroneApplication.application, R.color.white)
            2, 3 -> getColor(AlretraDroneApplication.application, R.color.color_ffea00)
            else -> getColor(AlretraDroneApplication.application, R.color.color_ff0d0d)
        }
        return skyNetLevelColor
    }

    /**
     * Primary colour for the ground bar. Only level 4 differs, as white. Levels 2 and 3 and every
     * other value give color_7fffea00, so a ground level of 0 is coloured the same as level 3.
     */
    private fun getTerNetPrimaryColorLevel(terPrimaryLevel: Int): Int {
        val terNetPrimaryColor = when (terPrimaryLevel) {
            4 -> getColor(AlretraDroneApplication.application, R.color.white)
            2, 3 -> getColor(AlretraDroneApplication.application, R.color.color_7fffea00)
            else -> getColor(AlretraDroneApplication.application, R.color.color_7fffea00)
        }
        return terNetPrimaryColor
    }

    /**
     * Level colour for the ground bar: white for 4 and color_ffea00 for every other value.
     */
    private fun getTerNetLevelColorLevel(terPrimaryLevel: Int): Int {
        val terNetLevelColor = when (terPrimaryLevel) {
            4 -> getColor(AlretraDroneApplication.application, R.color.white)
            2, 3 -> getColor(AlretraDroneApplication.application, R.color.color_ffea00)
            else -> getColor(AlretraDroneApplication.application, R.color.color_ffea00)
        }
        return terNetLevelColor
    }

    /**
     * Public entry for resetting the header to its disconnected look. The work is done by message
     * 0 on the main thread.
     */
    override fun disconnectionStatus() {
        val msg = Message()
        msg.what = 0
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Queues message 7 with the boolean boxed in obj. The handler casts it back with as Boolean,
     * so obj must stay a Boolean.
     */
    override fun setTopRotateIcon(running: Boolean) {
        val message = Message()
        message.what = 7
        message.obj = running
        mMyHandler?.sendMessage(message)
    }

    /**
     * Queues message 11 with the type boxed in obj as an Int. The handler compares it with
     * remoteModeType before redrawing.
     */
    override fun setRemoteIconIcon(rmoteType: Int) {
        val message = Message()
        message.what = 11
        message.obj = rmoteType
        mMyHandler?.sendMessage(message)
    }

    /**
     * Queues message 17. Only values 1 through 11 change the remote-control battery icon; anything
     * else leaves it as it was.
     */
    override fun setControlBattery(data: Int) {
        val message = Message()
        message.what = 17
        message.obj = data
        mMyHandler?.sendMessage(message)
    }

    /**
     * Chooses between the on and off rotate drawables. The disconnect message also forces the off
     * drawable directly, without going through here.
     */
    private fun setTopRotateIconView(tempRunning: Boolean) {
        if (tempRunning) {
            view!!.topRotateIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application,
                    R.drawable.h501m_rotate
                )
            )
        } else {
            view!!.topRotateIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application,
                    R.drawable.h501m_rotate_off
                )
            )
        }
    }

    /**
     * Stores the flag at once on the calling thread, then queues message 9. That message re-runs
     * setairConnectionView with ALRETRA_COMPASS_EXCEPTION only if the flag is still true when it
     * is handled. Setting the flag to false therefore does not repaint the banner; the next status
     * message does.
     */
    override fun isCalibrationWrong(status: Boolean) {
        isCalibrationWrong = status
        val message = Message()
        message.what = 9
        mMyHandler?.sendMessage(message)
    }

    /**
     * Queues message 1. Its handler also clears isDisconnect for any status other than
     * ALRETRA_DISCONNECT before building the banner.
     */
    override fun setairConnectionStatusView(status: Int) {
        val msg = Message()
        msg.what = 1
        msg.arg1 = status
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Queues message 4 with the type in arg1, drawn by setRemoteSignalImgView.
     */
    override fun setRemoteSignalImg(type: Int) {
        val msg = Message()
        msg.what = 4
        msg.arg1 = type
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Queues message 12. Its handler returns early when the 4G block already has the requested
     * visibility, and hiding it also broadcasts ALRETRA_DISSMISS_4G_DIALOG.
     */
    override fun set4GViewShow(isShow: Boolean) {
        val msg = Message()
        msg.what = 12
        msg.obj = isShow
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Queues message 13 with the Air4GData object itself in obj. The handler reads its fields when
     * it runs, so later changes to that object before handling are what get drawn.
     */
    override fun set4GViewData(air4GData: Air4GData) {
        val msg = Message()
        msg.what = 13
        msg.obj = air4GData
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Queues message 14, which shows or hides the 4G image-transmission icon. Showing it also
     * greys out the remote signal icon.
     */
    override fun isShow4GIT(isShow: Boolean) {
        val msg = Message()
        msg.what = 14
        msg.obj = isShow
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Types 0 and 1 show the remote-control icon; every other value, including negatives, shows
     * the relay icon. The cache means a repeated type costs nothing.
     */
    private fun setRemoteSignalImgView(type: Int) {
        if (remoteSignalType != type) {
            when (type) {
                0, 1 -> view!!.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_remotecontrol)
                else -> view!!.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_statusba_relay)
            }
            remoteSignalType = type
        }
    }

    /**
     * Queues message 5 with the count in arg1. A negative count is drawn as "0" or "N/S" depending
     * on isDisconnect.
     */
    override fun setGPSImg(gps: Int) {
        val msg = Message()
        msg.what = 5
        msg.arg1 = gps
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Builds the banner text and background from a status code and the drone's live state.
     * Branches are tested top-down, so earlier conditions win: disconnects, the direct line,
     * status 2012, battery not ready, system protection, then specific statuses, then beginner
     * mode, then the per-mode table. Many branches only draw when extra conditions hold. Because
     * the setters cache, a branch that draws nothing leaves the previous banner on screen. Every
     * call ends by queuing message 6 so the top icon follows currentMode.
     */
    fun setairConnectionView(status: Int) {
        // Both disconnect codes share one branch. Without a USB link the banner shows
        // usb_disconnected on the disconnect background; with USB connected it shows
        // h_air_disconnected on h117a_statusbar_warming2. Both reset currentMode to 1.
        if (status == AirModeConstantH501M.ALRETRA_DISCONNECT || status == AirModeConstantH501M.ALRETRA_AIR_DISCONNECT) {
            if (!drone.airConnectionStatus.isUSBConnect) {
                setairConnectionStatusName(getString(R.string.usb_disconnected))
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_disconnect)
                currentMode = 1
            } else {
                if (drone.airConnectionStatus.isUSBConnect) {
                    setairConnectionStatusName(getString(R.string.h_air_disconnected))
                    setAirConnectionStatusBg(R.drawable.h117a_statusbar_warming2);
                    currentMode = 1
                }
            }
        } else if (AirType.isH517PAir(drone) && drone.airHeartBeat.isDirectLine == 1 && !drone.airConnectionStatus.isUSBConnect) {
            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
            setairConnectionStatusName(getString(R.string.direct_line_tip1))
        } else if (status == 2012) {
            setairConnectionStatusName(getString(R.string.battery_tip4))
            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
        } else if (!AirType.isH117MAir(drone) && !drone.battery.isBatteryReady) {
            setairConnectionStatusName(getString(R.string.h517_battery_tip3))
            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
        } else if (app.drone.battery.isSystemProtection) {
            setairConnectionStatusName(getString(R.string.h501m_sys_hot_ready))
            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
        } else if (status == AirModeConstantH501M.ALRETRA_AIR_LOW_BATTERY) {
            if (!drone.battery.isUnKnowBattery && !isCalibrationWrong && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                setairConnectionStatusName(getString(R.string.h501m_low_battery))
            }
        } else if (status == AirModeConstantH501M.ALRETRA_COMPASS_EXCEPTION && !drone.battery.isUnKnowBattery) {
            if (AirType.is717LYAir(drone)) {
                setairConnectionStatusName(getString(R.string.aceser_magnetic_field_abnormal_tip))
            } else {
                setairConnectionStatusName(getString(R.string.calibration_wrong))
            }
            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
        } else if (status == AirModeConstantH501M.ALRETRA_WEAK_GPS_SIGNAL) {
            if (!drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough &&
                !isCalibrationWrong && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
            ) {
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                setairConnectionStatusName(getString(R.string.h501m_GPS_is_too_weak))
            }
        } else if (status == AirModeConstantH501M.ALRETRA_MOTOR_LOCK) {
            if (!drone.ridData.isRIDAbnormal && !drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough && drone.airGPS.isGpsSignalGood && !isCalibrationWrong) {
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                setairConnectionStatusName(getString(R.string.h501m_lock_mode))
            }
        } else if (status == AirModeConstantH501M.ALRETRA_IDLE_SPEED) {
            if (!drone.battery.isUnKnowBattery && !isCalibrationWrong) {
                setairConnectionStatusName(getString(R.string.h501m_idling))
                if (drone.battery.isBatteryEnough) {
                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                } else {
                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                }
            }
            currentMode = 1
        } else if (status == AirModeConstantH501M.ALRETRA_RID_ABNORMAL) {
            if ((drone.airGPS.isGpsSignalGood || drone.airMode.isBeginnerMode || drone.battery.isUnKnowBattery || !drone.battery.isBatteryEnough ||
                        isCalibrationWrong || drone.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value)
                && (!drone.airMode.isBeginnerMode || drone.airMode.airCurrentMode != 0X02)
            ) {
                setairConnectionStatusName(getString(R.string.rid_status_error))
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
            }
        } else if (drone.airMode.isBeginnerMode) {
            var modeName = "";
            if (drone.airMode.airCurrentMode == 0X02) {
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                modeName = getString(R.string.h517_setting_newuser_mode) + "(" +
                        getString(R.string.mode_status_attitude) + ")"
            } else if (drone.airMode.airCurrentMode == 0X10) {
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                modeName = getString(R.string.h517_setting_newuser_mode) + "(" +
                        getString(R.string.mode_status_Visual) + ")"
            } else if (drone.airMode.airCurrentMode == 0X03) {
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                modeName = getString(R.string.h517_setting_newuser_mode) + "(GPS" + ")"
            } else if (drone.airMode.airCurrentMode == 0X04) {
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                modeName = getString(R.string.h517_setting_newuser_mode) + "(" +
                        getString(R.string.mode_status_return) + ")"
            } else if (drone.airMode.airCurrentMode == 0X0a) {
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                modeName = getString(R.string.h517_setting_newuser_mode) + "(" +
                        getString(R.string.mode_status_landing) + ")"
            } else {
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                modeName = getString(R.string.h517_setting_newuser_mode)
            }
            setairConnectionStatusName(modeName)
        } else {
            // Reached only outside beginner mode, for statuses not handled above. Each listed
            // status draws only with a known battery, motors in AIR_MOTOR_ROTATION and correct
            // calibration. The background is connect or warning depending on isBatteryEnough.
            // currentMode is set whether or not anything was drawn, and unlisted statuses change
            // nothing.
            when (status) {
                // currentMode is set to the raw status, 30, which has no case in setTopBackIcon,
                // so the top icon keeps its previous image. The same applies to 31, 14 and 17
                // through 22.
                30 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value &&
                        !isCalibrationWrong
                    ) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.greate_master_mode))
                    }
                    currentMode = 30
                }

                31 -> {

                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value &&
                        !isCalibrationWrong
                    ) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.auto_long_range_fly))
                    }
                    currentMode = 31
                }

                // Status 128 draws h501m_free_head_mode but maps currentMode to 1, so the top icon
                // shows the normal-mode image.
                128 -> {

                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                        && !isCalibrationWrong
                    ) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_free_head_mode))
                    }
                    currentMode = 1
                }
                47 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_choose_fllow_pic))
                    }
                    currentMode = 47
                }
                1 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        setairConnectionStatusName(getString(R.string.h501m_mode_sel))
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }

                    }
                    currentMode = 1
                }
                2 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_altitude_hold_mode))
                    }
                    currentMode = 1
                }
                3 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_mode_hover))
                    }
                    currentMode = 1
                }
                4 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_turn_back))
                    }
                    currentMode = 4
                }
                // Status 5 maps to currentMode 2, which setTopBackIcon draws as the follow-me
                // image.
                5 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_follow_mode))
                    }
                    currentMode = 2
                }
                // Status 6 maps to currentMode 5. Example: with the motors rotating and the
                // battery sufficient, the banner reads h501m_waypoint_mode on the connect
                // background, and message 6 then loads h501m_waypoint_02.
                6 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_waypoint_mode))
                    }
                    currentMode = 5
                }
                // Status 7 maps to currentMode 3, the surround image.
                7 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.alretra_603_surround_fly_mode))
                    }
                    currentMode = 3
                }
                8 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_mode_sports))
                    }
                    currentMode = 1
                }
                9 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_mode_skill))
                    }
                    currentMode = 1
                }
                10 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_mode_landing))
                    }
                    currentMode = 1
                }
                11 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.rocketCamera))
                    }
                    currentMode = 11
                }
                12 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.circleCamera))
                    }
                    currentMode = 12
                }
                14 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_line_mode))
                    }
                    currentMode = 14
                }
                15 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.helixCamera))
                    }
                    currentMode = 15
                }
                16 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.h501m_mode_vision))
                    }
                    currentMode = 1
                }
                17 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.delay_cam_mode))
                    }
                    currentMode = 17
                }
                18 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.full_scenery_mode))
                    }
                    currentMode = 18
                }
                19 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.ellipse_mode))
                    }
                    currentMode = 19
                }
                20 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.originality_go_away))
                    }
                    currentMode = 20
                }
                21 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        // In this mode the text depends on detectStateMode. Value 1 shows
                        // h501m_image_wrapping; every other value shows the same
                        // h501m_choose_fllow_pic text as status 47.
                        when (drone.airMode.detectStateMode) {
                            1 -> setairConnectionStatusName(getString(R.string.h501m_image_wrapping))
                            else -> setairConnectionStatusName(getString(R.string.h501m_choose_fllow_pic))
                        }
                    }
                    currentMode = 21
                }
                22 -> {
                    if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                        if (drone.battery.isBatteryEnough) {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        } else {
                            setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                        }
                        setairConnectionStatusName(getString(R.string.track_drift_mode))
                    }
                    currentMode = 22
                }
            }
        }
        // Queued rather than calling setTopBackIcon directly. This code already runs on the main
        // thread from message 1 or 9, so the icon update simply follows in a later loop pass.
        val message = Message()
        message.what = 6
        mMyHandler?.sendMessage(message)
    }

    /**
     * Skips setBackgroundResource when the id matches the one already applied. A background set
     * elsewhere would not be noticed by this cache.
     */
    private fun setAirConnectionStatusBg(resid: Int) {
        if (airStatusBgId != resid) {
            view!!.airConnectionStatusFra.setBackgroundResource(resid)
            airStatusBgId = resid
        }
    }

    /**
     * Only assigns the TextView when the string differs from airStatusName, which holds the last
     * text drawn here.
     */
    private fun setairConnectionStatusName(statusName: String) {
        if (airStatusName != statusName) {
            view!!.airConnectionStatus.text = statusName
            airStatusName = statusName
        }
    }

    /**
     * Draws the top mode icon for currentMode values 1, 2, 3, 4, 5, 11, 12, 15 and 47. Any other
     * value leaves the previous image, and the disconnect message resets it to the normal-mode
     * image.
     */
    private fun setTopBackIcon() {

        when (currentMode) {
            1 -> view!!.topBackIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application, R.drawable.h501m_normalmode_02
                )
            )
            2 -> view!!.topBackIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application, R.drawable.h501m_followme_02
                )
            )
            3 -> view!!.topBackIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application, R.drawable.h501m_surround_02
                )
            )
            5 -> view!!.topBackIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application, R.drawable.h501m_waypoint_02
                )
            )
            4 -> view!!.topBackIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application, R.drawable.h501m_return
                )
            )
            11 -> view!!.topBackIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application, R.drawable.h501m_rocket_02
                )
            )

            12 -> view!!.topBackIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application, R.drawable.h501m_circle_02
                )
            )
            15 -> view!!.topBackIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application, R.drawable.h501m_helix_02
                )
            )
            47 -> view!!.topBackIcon.setImageDrawable(
                getDrawable(
                    AlretraDroneApplication.application, R.drawable.h501m_trace_02
                )
            )
        }
    }

    /**
     * Queues message 8 with the percentage in arg1 and dist in arg2. The handler for 8 uses only
     * arg1 and reads the voltage live from the drone.
     */
    override fun setBatteryView(mBattery: Int, dist: Int) {
        val message = Message()
        message.what = 8
        message.arg1 = mBattery
        message.arg2 = dist
        mMyHandler?.sendMessage(message)
    }

    /**
     * Sets the text colour for both the percentage and voltage labels, then the battery icon, from
     * one percentage. Example: 39 gives color_fff711 text and the h501m_battery_40 icon. A value
     * above 100 matches no colour range, keeping R.color.titlebg, and no icon range, leaving the
     * old icon.
     */
    private fun setBatteryVlaue507A(battery: Int) {
        var iconId = R.color.titlebg
        if (battery in 40..100) {
            iconId = R.color.titlebg
        } else if (battery in 20..39) {
            iconId = R.color.color_fff711
        } else if (battery in 10..19) {
            iconId = R.color.orange
        } else if (battery in 0..9) {
            iconId = R.color.red
        }
        view!!.alretraBatteryLevel.setTextColor(
            getColor(
                AlretraDroneApplication.application, iconId
            )
        )
        view!!.batteryV.setTextColor(
            getColor(
                AlretraDroneApplication.application, iconId
            )
        )
        // The icon bands differ from the colour bands. A 40% battery gets titlebg colour but the
        // h501m_battery_40 icon, and 0% uses the h501m_battery_10 drawable.
        if (battery in 81..100) {
            view!!.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_100)
        } else if (battery in 61..80) {
            view!!.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_80)
        } else if (battery in 41..60) {
            view!!.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_60)
        } else if (battery in 21..40) {
            view!!.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_40)
        } else if (battery in 1..20) {
            view!!.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_20)
        } else if (battery == 0) {
            view!!.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_10)
        }
    }

    /**
     * Queues message 3 with the level in arg1 and addressIp in obj. The handler for 3 reads only
     * arg1.
     */
    override fun setWifiState(state: Int, addressIp: String?) {
        val message = Message()
        message.what = 3
        message.arg1 = state
        message.obj = addressIp
        mMyHandler?.sendMessage(message)
    }

    /**
     * Updates the aircraft Wi-Fi icon and reports the level to mTrackUtil, but only when the state
     * differs from wifiState. States 4 and 5 share the weakest icon, and 0 shows the not-in-use
     * icon. Other values change no icon but are still reported; for example, 7 is reported as 4
     * and -1 as -1.
     */
    fun setWifiStateView(state: Int) {
        if (wifiState != state) {
            when (state) {
                1 -> {
                    ALRETRA_WIFI_STATU_10++
                    ALRETRA_WIFI_STATU_30 = 0
                    view!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_04)
                    // On H501MA aircraft the picture-signal icon mirrors the Wi-Fi level here.
                    // setVideoSignal returns early for that type, so this is the only place that
                    // draws it.
                    if (AirType.isH501MAAir(drone)) {
                        view!!.airPicSingal.setImageResource(R.drawable.h501m_signal_04)
                    }
                }
                2 -> {
                    ALRETRA_WIFI_STATU_30++
                    ALRETRA_WIFI_STATU_10 = 0
                    view!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_03)
                    if (AirType.isH501MAAir(drone)) {
                        view!!.airPicSingal.setImageResource(R.drawable.h501m_signal_03)
                    }
                }
                3 -> {
                    view!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_02)
                    if (AirType.isH501MAAir(drone)) {
                        view!!.airPicSingal.setImageResource(R.drawable.h501m_signal_02)
                    }
                }
                4, 5 -> {
                    view!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_01)
                    if (AirType.isH501MAAir(drone)) {
                        view!!.airPicSingal.setImageResource(R.drawable.h501m_signal_01)
                    }
                }
                0 -> {
                    view!!.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                    if (AirType.isH501MAAir(drone)) {
                        view!!.airPicSingal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                    }
                }
            }

            // 上报的信号等级最大为 4
            val airSignal = if (state < 5) {
                state
            } else {
                4
            }
            app.mTrackUtil.setAirWifiSignal(airSignal)
        }
        // Stored even when unchanged, so the change check above always compares against the latest
        // report.
        wifiState = state
    }

    /**
     * Queues message 10 with the level in arg1 for setVideoSignal.
     */
    override fun videoWifiSignal(state: Int) {
        val message = Message()
        message.what = 10
        message.arg1 = state
        mMyHandler?.sendMessage(message)
    }

    /**
     * Draws the video link level into airPicSingal and reports it to mTrackUtil as the HD signal.
     * The level scale matches setWifiStateView's.
     */
    fun setVideoSignal(state: Int) {

        // Returns at once on H501MA, where airPicSingal follows the Wi-Fi state instead. Messages
        // 13 and 15 also feed 4G sky levels here, and those are ignored on that type as well.
        if (AirType.isH501MAAir(drone)) {
            return
        }
        // Only a change in level redraws and reports. The 4G paths and message 10 share
        // videoWifiState, so whichever source reports last sets the cached value.
        if (videoWifiState != state) {
            when (state) {
                1 -> view!!.airPicSingal.setImageResource(R.drawable.h501m_signal_04)
                2 -> view!!.airPicSingal.setImageResource(R.drawable.h501m_signal_03)
                3 -> view!!.airPicSingal.setImageResource(R.drawable.h501m_signal_02)
                4, 5 -> view!!.airPicSingal.setImageResource(R.drawable.h501m_signal_01)
                0 -> view!!.airPicSingal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
            }
            // 上报的信号等级最大为 4
            val airHdSignal = if (state < 5) {
                state
            } else {
                4
            }
            app.mTrackUtil.setAirHdSignal(airHdSignal)
            videoWifiState = state
        }
    }

    /**
     * Vibrates for 1000 ms through the application's VIBRATOR_SERVICE. If getApplication() returns
     * null, the cast of null to the non-null Vibrator throws.
     */
    private fun vibrate() {
        val vibrator = AlretraApplication.getApplication()
            ?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(1000)
    }


    /**
     * Alerts only while the heartbeat reports the motors running. It vibrates, shows a toast of
     * the formatted text with a "%" appended (for 18 that is format(notifyText, 18) followed by
     * "%"), and plays the low-battery sound.
     */
    private fun notifyLowbattery(battery: Int) {
        if (drone.airHeartBeat.isMotorRunning) {
            vibrate()
            val notifyText = resources.getString(R.string.alretra_501_low_battery_notify)
            commNotify(String.format(notifyText, battery) + "%", 1000)
            Utility.playSoundLowBattery(activity, R.raw.alretra_low_battery)
        }
    }

    /**
     * Shows a toast through the application context, so it does not depend on this fragment being
     * attached.
     */
    private fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast()
            .showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * A non-negative count is shown as digits. A negative count shows "0" while connected and
     * "N/S" after a disconnect. The cache compares raw values, so -1 followed by -2 does not
     * redraw.
     */
    private fun setGPSImgView(gps: Int) {
        if (tempGps != gps) {
            if (gps >= 0) {
                view!!.airGPSSignal.text = "" + gps
            } else {
                if (!isDisconnect) {
                    view!!.airGPSSignal.text = "0"
                } else {
                    view!!.airGPSSignal.text = "N/S"
                }
            }
            tempGps = gps
        }
        // Recomputed on every call, outside the cache. The icon is selected only while the
        // aircraft is connected and GPS is not good, so a connection change repaints it even with
        // the same count.
        view!!.airGPSSignalImage
            .setSelected(drone.airConnectionStatus.isAirConnection && !drone.airGPS.isGpsSignalGood)
    }


    /**
     * Unregisters before the view goes away, so no new drone events post view work. Messages
     * already queued still run until onDestroy clears the handler.
     */
    override fun onDestroyView() {
        drone.events.removeDroneListener(this)
        super.onDestroyView()
    }

    /**
     * Removes every pending message and callback before the fragment is torn down. Setters called
     * afterwards find mMyHandler null and do nothing.
     */
    override fun onDestroy() {
        cleanHandler()
        super.onDestroy()
    }

    /**
     * removeCallbacksAndMessages(null) drops both sent messages and posted runnables, including
     * the 4G heartbeat lambdas.
     */
    private fun cleanHandler() {
        if (mMyHandler != null) {
            mMyHandler!!.removeCallbacksAndMessages(null)
            mMyHandler = null
        }
    }

    /**
     * Main-looper handler that routes each what code to its view update. The constructor parameter
     * receives this fragment, and handling is skipped when its weak reference has been cleared.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            // As an inner class it also reads the outer fragment's fields (view, drone, the
            // caches) directly. This check gates on the reference passed to the constructor.
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    // Full disconnect reset: battery shows "N/A" in white with the neutral icon,
                    // GPS shows "N/S" and is selected, the rotate and mode icons go to their off
                    // and normal images, signal icons go to not-in-use, and every cache returns to
                    // its sentinel so the next data repaints.
                    0 -> {
                        isDisconnect = true
                        view!!.airGPSSignalImage.setSelected(true)

                        view!!.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_level_normal)
                        if (view!!.alretraBatteryLevel.getVisibility() == View.GONE) {
                            view!!.alretraBatteryLevel.setVisibility(View.VISIBLE)
                        }
                        if (view!!.batteryV.getVisibility() == View.GONE) {
                            view!!.batteryV.setVisibility(View.VISIBLE)
                        }
                        view!!.alretraBatteryLevel.setText("N/A")
                        view!!.batteryV.setText("N/A")
                        view!!.airGPSSignal.text = "N/S";
                        view!!.alretraBatteryLevel.setTextColor(
                            getColor(
                                AlretraDroneApplication.application, R.color.white
                            )
                        )
                        view!!.batteryV.setTextColor(
                            getColor(
                                AlretraDroneApplication.application, R.color.white
                            )
                        )
                        // This queues message 5 with 0. tempGps is set to 0 later in this same
                        // block, before that message runs, so when it is handled the count equals
                        // tempGps and the "N/S" text set above is kept.
                        setGPSImg(0)
                        view!!.topRotateIcon.setImageDrawable(
                            getDrawable(
                                AlretraDroneApplication.application, R.drawable.h501m_rotate_off
                            )
                        )
                        view!!.topBackIcon.setImageDrawable(
                            getDrawable(
                                AlretraDroneApplication.application, R.drawable.h501m_normalmode_02
                            )
                        )
                        // The 4G block is forced visible for types covered by isSetShow4GPlaneType
                        // that are not in isRenewFlowPath, and hidden otherwise. The preference
                        // used in onCreateView is not consulted here.
                        if (AirType.isSetShow4GPlaneType(drone) && !drone.air4GData.isRenewFlowPath) {
                            view!!.pll4GModule.visibility = View.VISIBLE
                        } else {
                            view!!.pll4GModule.visibility = View.INVISIBLE
                        }
                        view!!.airTitleRemoteSignalSignal
                            .setImageResource(R.drawable.icon_remote_control_signal_not_use)
                        view!!.airPicSingal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                        // Resetting wifiState and videoWifiState to 0 means a later report of
                        // level 0 counts as unchanged and is not reported to mTrackUtil.
                        wifiState = 0
                        videoWifiState = 0
                        temp4GSignal = -1
                        tempBatteryVlaue = -1
                        tempBatteryVoltage = -1
                        tempIsModifiedBattery = false
                        remoteSignalType = -1
                        tempGps = 0
                    }
                    // Any status other than ALRETRA_DISCONNECT marks the fragment connected,
                    // ALRETRA_AIR_DISCONNECT included. setairConnectionView then decides the
                    // banner.
                    1 -> {
                        if (msg.arg1 != AirModeConstantH501M.ALRETRA_DISCONNECT) {
                            isDisconnect = false
                        }
                        setairConnectionView(msg.arg1)
                    }
                    // Message 2 goes back through setBatteryView, which re-queues the values as
                    // message 8, so the actual drawing happens one loop pass later.
                    2 -> {
                        setBatteryView(msg.arg1, msg.arg2)
                    }
                    3 -> setWifiStateView(msg.arg1)
                    4 -> setRemoteSignalImgView(msg.arg1)
                    5 -> setGPSImgView(msg.arg1)
                    6 -> setTopBackIcon()
                    7 -> {
                        val tempRunning = msg.obj as Boolean
                        setTopRotateIconView(tempRunning)
                    }
                    // Draws the battery block: an abnormal icon for a modified battery, otherwise
                    // the percentage with its colour and icon, and the voltage text. Percentage
                    // and voltage each have their own change cache.
                    8 -> {
                        // A modified battery hides both labels and returns before the percentage
                        // and voltage caches are touched, so the first normal report afterwards
                        // repaints them.
                        if (drone.airMode.isModifiedBattery()) {
                            if (!tempIsModifiedBattery) {
                                view!!.alretraBatteryImg
                                    .setImageResource(R.drawable.icon_battery_abnormal)
                                tempIsModifiedBattery = true
                            }
                            if (view!!.alretraBatteryLevel.getVisibility() == View.VISIBLE) {
                                view!!.alretraBatteryLevel.visibility = View.GONE
                            }
                            if (view!!.batteryV.getVisibility() == View.VISIBLE) {
                                view!!.batteryV.visibility = View.GONE
                            }
                            return
                        } else {
                            tempIsModifiedBattery = false
                        }
                        // A negative percentage shows the neutral icon and "N/A". A value of 0 or
                        // above goes through setBatteryVlaue507A for the colour and icon before
                        // the "%" text is written.
                        if (tempBatteryVlaue != msg.arg1) {
                            if (msg.arg1 >= 0) {
                                setBatteryVlaue507A(msg.arg1)
                                if (view!!.alretraBatteryLevel.getVisibility() == View.GONE) {
                                    view!!.alretraBatteryLevel.visibility = View.VISIBLE
                                }
                                view!!.alretraBatteryLevel.text = msg.arg1.toString() + "%"
                            } else {
                                view!!.alretraBatteryImg
                                    .setImageResource(R.drawable.h501m_battery_level_normal)
                                if (view!!.alretraBatteryLevel.getVisibility() == View.GONE) {
                                    view!!.alretraBatteryLevel.setVisibility(
                                        View.VISIBLE
                                    )
                                }
                                view!!.alretraBatteryLevel.text = "N/A"
                            }
                            tempBatteryVlaue = msg.arg1
                        }
                        // Voltage is taken live from the drone in hundredths. Example:
                        // getVoltage1() returning 1165 is shown as 11.65f, that is "11.65V". When
                        // the percentage is negative the text is "N/A", but the raw voltage is
                        // still cached.
                        if (tempBatteryVoltage != drone.battery.getVoltage1()) {
                            if (msg.arg1 >= 0) {
                                if (view!!.batteryV.getVisibility() == View.GONE) {
                                    view!!.batteryV.visibility = View.VISIBLE
                                }
                                view!!.batteryV.text = (drone.battery.getVoltage1() / 100.0f)
                                    .toString() + "V"
                            } else {
                                if (view!!.batteryV.getVisibility() == View.GONE) {
                                    view!!.batteryV.setVisibility(
                                        View.VISIBLE
                                    )
                                }
                                view!!.batteryV.text = "N/A"
                            }
                            tempBatteryVoltage = drone.battery.getVoltage1()
                        }
                    }
                    // Acts only if the flag is still set at handling time. Re-entering
                    // setairConnectionView with the compass code routes to that branch unless an
                    // earlier branch, such as disconnect or battery not ready, takes priority.
                    9 -> {
                        if (isCalibrationWrong) {
                            setairConnectionView(AirModeConstantH501M.ALRETRA_COMPASS_EXCEPTION)
                        }
                    }
                    10 -> setVideoSignal(msg.arg1)
                    // Normal, sport and film types each load their own remote icon. Any other
                    // value draws nothing but is still stored in remoteModeType, so repeats of it
                    // are skipped too.
                    11 -> {
                        val rmoteType = msg.obj as Int
                        if (rmoteType != remoteModeType) {
                            if (rmoteType == Constants.RemoteModeType.remote_mode_normal.value) {
                                view!!.remoteIcon.setImageDrawable(
                                    getDrawable(requireActivity(), R.drawable.remote_normal)
                                )
                            } else if (rmoteType == Constants.RemoteModeType.remote_mode_sport.value) {
                                view!!.remoteIcon.setImageDrawable(
                                    getDrawable(requireActivity(), R.drawable.remote_s)
                                )
                            } else if (rmoteType == Constants.RemoteModeType.remote_mode_film.value) {
                                view!!.remoteIcon.setImageDrawable(
                                    getDrawable(requireActivity(), R.drawable.remote_f)
                                )
                            }
                            remoteModeType = rmoteType
                        }
                    }
                    // Each side returns early when the 4G block already has the target visibility.
                    // That return leaves handleMessage, so the dismiss event below fires only on a
                    // real visible-to-invisible change.
                    12 -> {
                        val isShow = msg.obj as Boolean
                        if (isShow) {
                            if (view!!.pll4GModule.getVisibility() == View.VISIBLE) {
                                return
                            }
                            view!!.pll4GModule.visibility = View.VISIBLE
                        } else {
                            if (view!!.pll4GModule.getVisibility() == View.INVISIBLE) {
                                return
                            }
                            view!!.pll4GModule.visibility = View.INVISIBLE

                            // Hiding the 4G block tells other listeners through the drone event
                            // bus to close any open 4G dialog.
                            drone.events
                                .notifyDroneEvent(
                                    DroneEventsType.ALRETRA_DISSMISS_4G_DIALOG, CommonNotify.DEFAUL
                                )
                        }
                    }
                    // Redraws the 4G indicators from a full Air4GData snapshot. The order is:
                    // image-transmission icon, phone network check, then sky and ground bars if 4G
                    // is on, then the optional video level.
                    13 -> {
                        val data = msg.obj as Air4GData
                        // When 4G carries the image link, the IT icon is shown and the remote
                        // signal icon is greyed out. wifiState is reset so the next Wi-Fi report
                        // redraws that icon.
                        if (data.isUse4G) {
                            if (view!!.img4GIT.getVisibility() == View.INVISIBLE) {
                                view!!.img4GIT.visibility = View.VISIBLE
                            }

                            view!!.airTitleRemoteSignalSignal
                                .setImageResource(R.drawable.icon_remote_control_signal_not_use)
                            wifiState = 0
                        }
                        // Any result other than 2 from isNetworkConnected shows a red,
                        // disconnected, grey-bar state and returns. In that case the sky level is
                        // not passed to setVideoSignal.
                        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
                            view!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
                            view!!.sv4GSignal?.let {
                                it.Builder()
                                    .setSkyNetLevel(0)
                                    .setTerNetLevel(0)
                                    .setConnected(false)
                                    .setSkyNetPrimaryColor(
                                        getColor(
                                            AlretraDroneApplication.application, R.color.color_333333
                                        )
                                    )
                                    .setSkyNetLevelColor(
                                        getColor(
                                            AlretraDroneApplication.application, R.color.color_333333
                                        )
                                    )
                                    .setTerNetPrimaryColor(
                                        getColor(
                                            AlretraDroneApplication.application, R.color.color_333333
                                        )
                                    )
                                    .setTerNetLevelColor(
                                        getColor(
                                            AlretraDroneApplication.application, R.color.color_333333
                                        )
                                    )
                                    .build()
                            }
                            return
                        }
                        // With 4G switched on, both levels 0 means red and disconnected. Any
                        // non-zero level shows the white icon with each bar coloured by its own
                        // level helper. Example: sky 4 with ground 1 gives a white sky bar and a
                        // ground bar in color_7fffea00 and color_ffea00.
                        if (data.isOnoff4G) {
                            if (data.skySignal4G == 0 && data.rxGroundSignal4G == 0) {
                                view!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
                                view!!.sv4GSignal?.let {
                                    it.Builder()
                                        .setSkyNetLevel(0)
                                        .setTerNetLevel(0)
                                        .setConnected(false)
                                        .setSkyNetPrimaryColor(
                                            getColor(
                                                AlretraDroneApplication.application,
                                                R.color.color_7fffc0cb
                                            )
                                        )
                                        .setSkyNetLevelColor(
                                            getColor(
                                                AlretraDroneApplication.application,
                                                R.color.color_ff0d0d
                                            )
                                        )
                                        .setTerNetPrimaryColor(
                                            getColor(
                                                AlretraDroneApplication.application,
                                                R.color.color_7fffc0cb
                                            )
                                        )
                                        .setTerNetLevelColor(
                                            getColor(
                                                AlretraDroneApplication.application,
                                                R.color.color_ff0d0d
                                            )
                                        )
                                        .build()
                                }
                            } else {
                                view!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_white)

                                view!!.sv4GSignal?.let {
                                    it.Builder()
                                        .setSkyNetLevel(data.skySignal4G)
                                        .setTerNetLevel(data.rxGroundSignal4G)
                                        .setConnected(true)
                                        .setSkyNetPrimaryColor(
                                            getSkyNetPrimaryColorLevel(data.skySignal4G)
                                        )
                                        .setSkyNetLevelColor(getSkyNetLevelColorLevel(data.skySignal4G))
                                        .setTerNetPrimaryColor(
                                            getTerNetPrimaryColorLevel(data.rxGroundSignal4G)
                                        )
                                        .setTerNetLevelColor(
                                            getTerNetLevelColorLevel(data.rxGroundSignal4G)
                                        )
                                        .build()
                                }
                            }
                            // The sky level feeds the video signal icon only when the signal is
                            // not taken from the remote (isSignalByRemote == 0) and 4G carries the
                            // image link.
                            if (drone.airBaseParameters.isSignalByRemote == 0 && data.isUse4G) {
                                setVideoSignal(data.skySignal4G)
                            }
                        } else {
                            // With 4G switched off the icon is red, but the bars are drawn as
                            // connected at level 0 in color_333333. This matches the initial state
                            // built in onCreateView.
                            view!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
                            view!!.sv4GSignal?.let {
                                it.Builder()
                                    .setSkyNetLevel(0)
                                    .setTerNetLevel(0)
                                    .setConnected(true)
                                    .setSkyNetPrimaryColor(
                                        getColor(
                                            AlretraDroneApplication.application, R.color.color_333333
                                        )
                                    )
                                    .setSkyNetLevelColor(
                                        getColor(
                                            AlretraDroneApplication.application, R.color.color_333333
                                        )
                                    )
                                    .setTerNetPrimaryColor(
                                        getColor(
                                            AlretraDroneApplication.application, R.color.color_333333
                                        )
                                    )
                                    .setTerNetLevelColor(
                                        getColor(
                                            AlretraDroneApplication.application, R.color.color_333333
                                        )
                                    )
                                    .build()
                            }
                        }
                    }
                    // Same show/hide as message 13's isUse4G part, but driven by a plain boolean.
                    // Hiding the IT icon does not restore the remote signal icon; that waits for
                    // the next Wi-Fi report.
                    14 -> {
                        val isShow4G = msg.obj as Boolean
                        if (isShow4G) {
                            if (view!!.img4GIT.getVisibility() == View.INVISIBLE) {
                                view!!.img4GIT.visibility = View.VISIBLE
                            }

                            view!!.airTitleRemoteSignalSignal
                                .setImageResource(R.drawable.icon_remote_control_signal_not_use)
                            wifiState = 0
                        } else {
                            if (view!!.img4GIT.getVisibility() == View.VISIBLE) {
                                view!!.img4GIT.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // Fast path for a bare sky-level update from ALRETRA_AIR_SIGNAL. It redraws
                    // only when the level differs from temp4GSignal, and unlike message 13 it does
                    // not check the phone network.
                    15 -> {
                        var skySignal4G = msg.obj as Int
                        if (temp4GSignal != skySignal4G) {
                            // Sky level 0 draws red and disconnected regardless of the ground
                            // level. Any other value shows the white icon with both bars coloured
                            // per level.
                            if (skySignal4G == 0) {
                                view!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)
                                view!!.sv4GSignal?.let {
                                    it.Builder()
                                        .setSkyNetLevel(0)
                                        .setTerNetLevel(0)
                                        .setConnected(false)
                                        .setSkyNetPrimaryColor(
                                            getColor(
                                                AlretraDroneApplication.application,
                                                R.color.color_7fffc0cb
                                            )
                                        )
                                        .setSkyNetLevelColor(
                                            getColor(
                                                AlretraDroneApplication.application,
                                                R.color.color_ff0d0d
                                            )
                                        )
                                        .setTerNetPrimaryColor(
                                            getColor(
                                                AlretraDroneApplication.application,
                                                R.color.color_7fffc0cb
                                            )
                                        )
                                        .setTerNetLevelColor(
                                            getColor(
                                                AlretraDroneApplication.application,
                                                R.color.color_ff0d0d
                                            )
                                        )
                                        .build()
                                }
                            } else {
                                view!!.img4GSignal.setImageResource(R.drawable.ic_4g_sign_white)
                                view!!.sv4GSignal?.let {
                                    // The ground level is read live from drone.air4GData, not from
                                    // the message, because ALRETRA_AIR_SIGNAL only carries the sky
                                    // value.
                                    val rxGround = drone.air4GData.rxGroundSignal4G
                                    it.Builder()
                                        .setSkyNetLevel(skySignal4G)
                                        .setTerNetLevel(rxGround)
                                        .setConnected(true)
                                        .setSkyNetPrimaryColor(getSkyNetPrimaryColorLevel(skySignal4G))
                                        .setSkyNetLevelColor(getSkyNetLevelColorLevel(skySignal4G))
                                        .setTerNetPrimaryColor(getTerNetPrimaryColorLevel(rxGround))
                                        .setTerNetLevelColor(getTerNetLevelColorLevel(rxGround))
                                        .build()
                                }
                            }
                            // Unlike message 13 this does not require isUse4G. Any changed sky
                            // level is passed on as the video level while the signal is not taken
                            // from the remote.
                            if (drone.airBaseParameters.isSignalByRemote == 0) {
                                setVideoSignal(skySignal4G)
                            }
                        }
                        // Assigned after the change check, so the next message compares against
                        // this level.
                        temp4GSignal = skySignal4G
                    }
                    // Unpacks what setRIDInspectStutas packed: the visibility flag from obj and
                    // the status from arg1.
                    16 -> {
                        val isShow = msg.obj as Boolean
                        val status = msg.arg1
                        setRIDInspectState(isShow, status)
                    }
                    // Maps the remote-control battery step 1 through 11 to its icon. Values
                    // outside that range leave the current image.
                    17 -> {
                        val percent = msg.obj as Int
                        when (percent) {
                            1 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_1)
                            }
                            2 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_2)
                            }
                            3 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_3)
                            }
                            4 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_4)
                            }
                            5 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_5)
                            }
                            6 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_6)
                            }
                            7 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_7)
                            }
                            8 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_8)
                            }
                            9 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_9)
                            }
                            10 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_10)
                            }
                            11 -> {
                                view!!.ivControlBattery.setImageResource(R.drawable.icon_control_battery_11)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on whatever thread the drone event bus uses. Both handled events either queue a message
     * or post a lambda, so view changes happen on the main looper. The drone parameter here is the
     * event's instance, not the field.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, mObjece: Any?) {
        when (event) {
            // A sky level is forwarded only while 4G is switched on and recentSignalTime is more
            // than 2000 ahead of recent4GHeartBeatTime. Example: 10500 and 8000 differ by 2500, so
            // message 15 is sent; 9000 and 8000 differ by 1000, so it is dropped.
            DroneEventsType.ALRETRA_AIR_SIGNAL -> {
                // The event object must be a boxed Int; any other type makes this cast throw.
                val skySignal = mObjece as Int
                val recentSignalTime = drone!!.air4GData.recentSignalTime
                val recent4GHeartBeatTime = drone!!.air4GData.recent4GHeartBeatTime
                if (recentSignalTime - recent4GHeartBeatTime > 2000 && drone!!
                        .air4GData.isOnoff4G
                ) {
                    val message = Message()
                    message.what = 15
                    message.obj = skySignal
                    mMyHandler?.sendMessage(message)
                }
            }

            // The external-4G flag is read on the event thread. The visibility change is posted,
            // and view?. means a cleared binding leaves it untouched instead of throwing.
            DroneEventsType.ALRETRA_4G_HEARTBEAT -> {
                val isExternal4G = drone?.air4GData?.getIsExternal4G() == 1
                mMyHandler?.post {
                    if (isExternal4G) {
                        view?.atvEnable?.setVisibility(
                            View.VISIBLE
                        )
                    } else {
                        view?.atvEnable?.setVisibility(View.GONE)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Shows a confirmation that can't be dismissed by touching outside or pressing back. Only its
     * two buttons close it.
     */
    private fun showExitDialog() {
        val exitDialog = H501MCommonDialog(
            activity, getString(R.string.hubsna_zino_exit_title),
            getString(R.string.hubsna_zino_exit_content),
            getString(R.string.hubsna_zino_exit_next),
            getString(R.string.cancel),
            R.drawable.alretra_zino_exit_pic,
            R.drawable.alretra_lock_logo
        )
        exitDialog.setCanceledOnTouchOutside(false)
        exitDialog.setCancelable(false)
        exitDialog.show(activity)
        exitDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            // Confirming notifies the listener, dismisses the dialog, then runs exitActivity.
            // exitActivity can still refuse while H501M_ROCKER_DOING is set, in which case the
            // dialog is already closed and the screen stays.
            override fun doConfirm() {
                listener?.isReturnHomePage()
                exitDialog.dismiss()
                exitActivity()

            }

            override fun doCancel() {
                exitDialog.dismiss()
            }
        })
    }
}
