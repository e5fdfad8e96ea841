package com.alretra.drone.h517A

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.CloundMoveListener
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalor.utils.AirType
import com.bridalio.LiveStreamModel
import com.bridalio.utils.CreateBroadcast
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class H517AActivity : BaseActivity(), H517AContract.View,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    ParkController.PCListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {

    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private var focusCancelWidth = 0
    private var focusCenterWidth = 0
    private var focusWidth = 0
    private var gestureMapFragment: AirMapFragment? = null
    private var isDetectionMode = false
    private var lastServoRaw = 0
    private var mMyHandler: MyHandler? = null
    private lateinit var mVBinding: H517ActivityBinding
    private var needSetGZCloud = false
    private var noticeAnimationManager: NoticeAnimationManager? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var rightOptionFragment: BaseRightFragment? = null
    private var showPicSetting = false
    private var showingFollowDialog = false
    private var cloundMoveListener: CloundMoveListener? = null
    private var mMyDetetionHandler: MyHandlerDetectin = MyHandlerDetectin()
    private var delayDrawHandler: Handler = Handler()
    private var setRockerTimerHander: Handler = Handler()
    private val reSetYuntaiHandler: Handler = Handler()
    private var delayCamHandler: Handler = Handler()
    private var setBeforeGZCloudHander: Handler = Handler()
    private var photometricLock = false
    private var vibrate = false

    override fun onPause() {
        super.onPause()
        // Joystick data is reset on every pause so no stick input keeps being applied while the
        // screen is not in front.
        drone.joystick.resetJoystickData(3)
        // Detection started from the picture settings is stopped on pause, except on V2 detection
        // aircraft.
        if (!AirType.isDetectV2(drone) && showPicSetting) startOrStopDetectionMode(false)
    }

    override fun onStop() {
        super.onStop()
        Utils.addFlagsOrClearFlags(this, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkanguageChange()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    private fun setMapLineSeekBar() {
        // Tolerance is reset only once the map fragment exists.
        if (null != gestureMapFragment) {
            gestureMapFragment!!.resetTolreance()
        }
    }

    override fun setCameraFocus(manager: PointAnnotationManager) {
        hpresenter.setCameraFocus(manager)
    }


    override fun onDestroy() {
        // The static flags below are cleared first so other screens do not see this one as still
        // in control.
        H517Constant.isReceiveRefresh = true
        VideoSocketClient.getInstance().stopVideoUdop()
        AirModeConstantH501M.isInControlView = false
        LogX.e("H517AActivity onDestroy")
        FuntionModes.isSurroundModeMapPoint = false
        VideoLocalSocket.getInstance().stopRunning()
        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            .putBoolean(Constants.ALRETRA_ZION_GRID_LINE, false)
        // A live broadcast is only completed when both the broadcast object and an RTMP address
        // exist.
        if (null != CreateBroadcast.broadcast) {
            if (!TextUtils.isEmpty(LiveStreamModel.rtmpAddress))
                CreateBroadcast.broadcast.completeLive(this)
        }
        /**fpv 置为不算*/
        USBConstant.openFpvCalculation = false
        fpvCalculation = false
        app.getmUDPthread().stopSendJoystickThread()
        // 不在遥控界面
        drone.lifeHandler.setZinoInControl(false)
        noticeAnimationManager?.release()
        app.drone.commonButtonStatus.deletePageValue(2)
        // All pending posts are removed so no delayed runnable touches the binding or drone after
        // destruction.
        setRockerTimerHander.removeCallbacksAndMessages(null)
        delayCamHandler.removeCallbacksAndMessages(null)
        showingFollowDialog = false
        isShowingSurroundDialog(false)
        mVBinding.originalityGO.destroyAlphaTextView()
        hpresenter.destroy()
        mMyHandler?.removeCallbacksAndMessages(null)
        registerActivity?.unregister()
        super.onDestroy()
        // Bitmaps are recycled after super.onDestroy, once the views no longer need them.
        mVBinding.setCameraLay.recycleBitmap()
        mVBinding.parkingLay?.recycleBitmap()

        mMyDetetionHandler.removeCallbacksAndMessages(null)
        needSetGZCloud = false
        setBeforeGZCloudHander.removeCallbacksAndMessages(null)
        isDetectionMode = false
        vbgsDelayedHandler.removeCallbacksAndMessages(null)

        VideoSocketClient.getInstance().stopVideoUdop()

        delayDrawHandler.removeCallbacksAndMessages(null)
        reSetYuntaiHandler.removeCallbacksAndMessages(null)

        drone.gpsManager.closeLocation()
        // The decoder is reset for FPV and avoidance before it is stopped, and the reference is
        // then nulled so a new screen starts a fresh thread.
        if (app.decodeThread != null && app.decodeThread!!.isAlive) {
            app.decodeThread!!.setResettingFPV()
            app.decodeThread!!.setResettingAvoid()
            app.decodeThread!!.stopThread()
            app.decodeThread = null
        }
        System.gc()
    }


    private fun initsetCameraFrame() {
        mVBinding.setCameraLay.setCloundMoveListener(cloundMoveListener, drone)
    }

    private fun showFochView(x: Float, y: Float) {
        removeFocusArea()
        mVBinding.focusLay.visibility = View.VISIBLE
        // A tap outside the focus area hides both focus markers and sends nothing to the camera.
        if (!checkFocusIsInArea(x, y)) {
            mVBinding.touchFocusLay.visibility = View.GONE
            mVBinding.centerFocusLay.visibility = View.GONE
            return
        }
        // With metering locked, only the centre lock marker is shown. Otherwise only the touch
        // square is shown.
        if (photometricLock) {
            mVBinding.touchFocusLay.visibility = View.GONE
            mVBinding.centerFocusLay.visibility = View.VISIBLE
        } else {
            mVBinding.touchFocusLay.visibility = View.VISIBLE
            mVBinding.centerFocusLay.visibility = View.GONE
        }

        // The focus square is centred on the tap. With x=500 and focusWidth=100, the left margin
        // is 450.
        var params = RelativeLayout.LayoutParams(focusWidth, focusWidth)
        params.leftMargin = (x - focusWidth / 2.0).toInt()
        params.topMargin = (y - focusWidth / 2.0).toInt()
        mVBinding.focusTouch.layoutParams = params
        params = RelativeLayout.LayoutParams(focusCancelWidth, focusCancelWidth)
        // The cancel button sits inside the square's top-right corner. With x=500, focusWidth=100
        // and focusCancelWidth=30, the left margin is 520 and the button ends at 550, the square's
        // right edge.
        params.leftMargin = (x + focusWidth / 2.0 - focusCancelWidth).toInt()
        params.topMargin = (y - focusWidth / 2.0).toInt()
        mVBinding.cancelFocus.layoutParams = params
        params = RelativeLayout.LayoutParams(focusCenterWidth, focusCenterWidth)
        params.leftMargin = (x - focusCenterWidth / 2.0).toInt()
        params.topMargin = (y - focusCenterWidth / 2.0).toInt()
        mVBinding.lock.layoutParams = params
        // A locked metering state restores the default backlight mode instead of sending a focus
        // point.
        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(x,y)
        }
    }

    private fun vibrate() {
        val vib = AlretraApplication.getApplication()
            .getSystemService(VIBRATOR_SERVICE) as Vibrator //震动60毫秒
        // Gives a short 60 ms haptic pulse.
        vib.vibrate(60)
    }

    private val vbgsDelayedHandler: Handler = Handler()
    private var fpvCalculation = false

    /** 识别中按位置调云台，否则按速度调云台 */
    private fun sentClound(y: Float) {
        // The !! throws if airBaseParameters or isDetectioning is null.
        val b: Boolean = drone.airBaseParameters?.isDetectioning!!
        // While not detecting, the drag sets a speed. While detecting, it moves the gimbal by a
        // position step.
        if (!b) {
          setH117ACloundSpeed(y)
        } else {
          setH117AClound(y)
        }
    }

    override fun sentCloundStatic(moveY: Float, total: Float) {
        // Maps the drag fraction of total onto the angle span and then clamps it. For example,
        // moveY/total = 0.5 gives half of max minus min. A total of 0 produces a non-finite value,
        // and toInt turns that into an extreme Int before the clamp.
        lastServoRaw = (moveY / total * (Constants.maxCloundAngle - Constants.minCloundAngle)).toInt()
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
    }

    private fun setH117AClound(distance: Float) {
            // Distance is capped at 400, scaled down by 10 and rounded, then turned into a share
            // of the angle range per 90 steps using integer division. With a range of 90, a
            // distance of 250 adds 25 to lastServoRaw.
            val yunTai = Math.round((if (distance > 400) 400f else distance) / 10) *
                (Constants.maxCloundAngle - Constants.minCloundAngle) / 90
            // The change is relative, so lastServoRaw must hold the current position (see
            // setCloundBall) before this runs.
            lastServoRaw += yunTai
            if (lastServoRaw > Constants.maxCloundAngle) {
                lastServoRaw = Constants.maxCloundAngle
            }
            if (lastServoRaw < Constants.minCloundAngle) {
                lastServoRaw = Constants.minCloundAngle
            }

            sendCloudData(lastServoRaw)
            setCloundBall(lastServoRaw)
    }

    private fun setH117ACloundSpeed(distance: Float) {
        val cloudSpeed: Int
        // A zero distance means no drag, so the midpoint speed 4500 is used and also written to
        // ytSpeedValue; only this branch updates ytSpeedValue.
        if (distance == 0f) {
            cloudSpeed = 4500
            drone.airBaseParameters.ytSpeedValue = 4500
        } else {
            // The drag distance is clamped to the range -400..400 before it is scaled.
            var d = if (distance > 400) {
                400f
            } else {
                distance
            }

            if (distance < -400) {
                d = -400f
            }

            // Speed is centred on 4500. Positive drags map to 4500..9000 and negative drags to
            // 0..4500. For example, d=200 gives 6750, d=-200 gives 2250, and d=-400 gives 0.
            cloudSpeed = if (distance > 0) {
                (4500 + (d / 400 * 4500.0)).toInt()
            } else {
                ((1 + d / 400) * 4500.0).toInt()
            }
        }
        // The position sent below is unchanged. The speed is carried in ytScreenTouchSpeedValue,
        // so this field must be set before sendCloudData.
        drone.airBaseParameters.ytScreenTouchSpeedValue = cloudSpeed

        sendCloudData(lastServoRaw)
    }

    override fun relaySettingCloud(relaysettingC: Boolean) {
        rightOptionFragment?.relaySettingCloud(relaysettingC)
    }

    override fun setCloundBall(output_raw: Int) {
        // Storing the raw value here keeps the next relative step in setH117AClound in sync with
        // the ball shown on the right panel.
        lastServoRaw = output_raw
        rightOptionFragment?.setBall(output_raw, Constants.maxCloundAngle - Constants.minCloundAngle)
    }

}
