package com.alretra.drone.h717A.view

import android.view.View
import androidx.core.content.ContextCompat
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.databinding.H817dOptionRightFragmentBinding
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var view: H817dOptionRightFragmentBinding? = null
    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null
    private var translationYCurren: Float = 0f
    private var startY: Int = 0
    private var ballHight: Int = 0
    private var bgHight: Int = 0
    private var startYFocal: Int = 0
    private var ballHightFocal: Int = 0
    private var bgHightFocal: Int = 0
    private var drone: AlretraDrone? = null
    private var onBallTouchListener: View.OnTouchListener? = null
    private var totalPart: Int = 0
    private var cameraUpTouchListener: View.OnTouchListener? = null
    private var cameraDownTouchListener: View.OnTouchListener? = null
    private var mView: View? = null
    private var onCameraFocalTouchListener: View.OnTouchListener? = null

    private fun setCamType() {
        // The icon reflects the snap mode only in camera mode 0. In other modes the icon is
        // cleared when storage is available, and shows no_sd otherwise.
        if (drone != null && drone!!.hCamera != null && drone!!.hCamera.cameraMode == 0) {
            // With no SD card and no internal storage, the no_sd icon takes priority over any mode
            // icon.
            if (!drone!!.sdCardStatus.isSdcardStatus() && !AirType.isSDAndInternalStoragePlaneType(drone)) {
                h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                        .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.no_sd))
            } else {
                if (drone != null && drone!!.hCamera != null
                    && drone!!.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    h501mOptionCameraBinding?.camType?.setImageDrawable(null)
                    changeButtonEnable(false)
                } else {
                    h501mOptionCameraBinding?.timerCamTime?.visibility = View.GONE
                    // Throws if drone or hCamera became null, although the checks above guard this
                    // path.
                    val snap_mode: Int = drone?.hCamera?.snap_mode!!
                    if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_single))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_hdr))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_continuous))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_aeb))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_timing))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        val type =
                            if (drone == null || drone!!.hCamera == null) null else drone!!.hCamera.enPanoMode
                        // A panorama subtype with no match leaves the previous icon in place
                        // rather than clearing it.
                        if (type != null && type ==  H717CameraParamenter.FullSceneryType.Panorama_Sphere.getType()) {
                            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_spherical))
                        } else if (type != null && type ==  H717CameraParamenter.FullSceneryType.Panorama_180.getType()) {
                            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.panorama_180_01))
                        } else if (type != null && type ==  H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.getType()) {
                            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.panorama_vertical_02))
                        } else if (type != null && type ==  H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.getType()) {
                            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.panorama_wide_angle_03))
                        }
                    } else {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(null)
                    }
                }
            }
        } else if (drone?.sdCardStatus?.isSdcardStatus()!! || AirType.isSDAndInternalStoragePlaneType(drone)) {
            h501mOptionCameraBinding?.camType?.setImageDrawable(null)
        } else {
            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.no_sd))
        }
    }

    private fun initCloundView() {
        h501mOptionCameraBinding?.setCoundLay?.visibility = View.GONE
        h501mOptionCameraBinding?.setCameraRightLay?.visibility = View.VISIBLE
        h501mOptionCameraBinding?.setCameraRightBall?.setOnTouchListener(onBallTouchListener)
        h501mOptionCameraBinding?.setCameraRightBall?.alpha = 0.7f

        h501mOptionCameraBinding?.cameraUp?.setOnTouchListener(cameraUpTouchListener)
        // Empty click listeners keep the buttons clickable so they receive the press state; the
        // actual behaviour lives in the touch listeners.
        h501mOptionCameraBinding?.cameraUp?.setOnClickListener {  }
        h501mOptionCameraBinding?.cameraDown?.setOnTouchListener(cameraDownTouchListener)
        h501mOptionCameraBinding?.cameraDown?.setOnClickListener{}

        // The focal control is only made visible for H717 types. It is never hidden here, so an
        // earlier VISIBLE state persists.
        if (AirType.isH717Type(drone)) {
            h501mOptionCameraBinding?.setCameraFocal?.visibility = View.VISIBLE
        }
        h501mOptionCameraBinding?.setCameraBall?.setOnTouchListener(onCameraFocalTouchListener)
        h501mOptionCameraBinding?.setCameraBall?.alpha = 0.7f

        // Posting defers the read until after layout, when the focal control has real sizes. It
        // only re-reads when one of the cached values is still 0, so a later call keeps the first
        // measurement. mView must already be set, or the !! throws.
        mView!!.post(Runnable {
            if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                getViewFocalDatas()
            }
        })
    }

    override fun setCloundFineTuning(cloundFineTuning: Int) {
        super.setCloundFineTuning(cloundFineTuning)
        // 1 means up and 2 means down; any other value only reaches the superclass.
        when(cloundFineTuning) {
            1 ->
                setCloundFineTuningUp()
            2 ->
                setCloundFineTuningDown()
        }
    }

    fun setCloundFineTuningUp() {
        // Fine tuning only moves the ball locally while detection is active; otherwise the button
        // number is passed on as a click so the listener handles it. If drone or airBaseParameters
        // is null, the !! throws.
        if (drone?.airBaseParameters?.isDetectioning()!!) {
            // Moves the ball one step toward 0, where a step is the track length (bgHight -
            // ballHight) divided by totalPart using Int division; e.g. 300 - 60 = 240 over 12
            // parts gives 20 px per step. A quotient below 1 truncates to 0, so the ball does not
            // move. totalPart of 0 throws ArithmeticException.
            translationYCurren = translationYCurren - (bgHight - ballHight) / totalPart
            if (translationYCurren < 0) {
                translationYCurren = 0f
            }
            setBallPosition(translationYCurren)
            // The listener receives both the offset and the full track length, so it can work with
            // the position as a fraction of the track.
            getListener()?.sentCloundStatic(translationYCurren, bgHight - ballHight)
        } else {
            getListener()?.sentCloundClick(1)
        }
    }

    fun setCloundFineTuningDown() {
        if (drone?.airBaseParameters?.isDetectioning()!!) {
            // Same step as the up direction, added instead, and clamped at the bottom of the track
            // (bgHight - ballHight).
            translationYCurren = translationYCurren + (bgHight - ballHight) / totalPart
            if (translationYCurren > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            setBallPosition(translationYCurren)
            getListener()?.sentCloundStatic(translationYCurren, bgHight - ballHight)
        } else {
            getListener()?.sentCloundClick(2)
        }
    }

    private fun getViewDatas() {
        val location = IntArray(2)
        h501mOptionCameraBinding?.setCameraRightLay?.getLocationInWindow(location) //获取在窗口内的坐标
        // Heights are 0 until layout has run, so this must be called after the view is measured,
        // as with the posted runnable. The !! throws if the binding or the view is null.
        ballHight = h501mOptionCameraBinding?.setCameraRightBall?.height!!
        bgHight = h501mOptionCameraBinding?.setCameraRightLay?.height!!
        // Index 1 of getLocationInWindow is the window Y coordinate of the track's top edge, used
        // as the origin for touch positions.
        startY = location[1]
    }

    private fun setBallPosition(translationY: Float) {
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            // Clamp to the range 0..(bgHight - ballHight) before applying it. The checks read the
            // argument and not translationYCurren, so both bounds are tested against the raw
            // value.
            if (translationY > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            // The view is only written when the value changed, so repeated calls with the same
            // position leave the ball untouched.
            if (h501mOptionCameraBinding?.setCameraRightBall?.getTranslationY() != translationYCurren) {
                h501mOptionCameraBinding?.setCameraRightBall?.translationY = translationYCurren
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
