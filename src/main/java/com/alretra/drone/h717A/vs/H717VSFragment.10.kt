package com.alretra.drone.h717A.vs

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter.CamSnapMode
import com.bridalor.drone.bean.H717CameraParamenter.FullSceneryType
import com.bridalor.drone.bean.H717CameraParamenter.HBS_RES_E
import com.bridalor.drone.bean.H717CameraParamenter.VPS_CTIS_ST_E
import com.bridalor.utils.AirType
import kotlin.math.abs

class H717VSFragment() : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {

    private lateinit var drone: AlretraDrone


    private var bgHightFocal = 0
    private var ballHightFocal = 0
    private var startYFocal = 0

    private var tipImageWrappingDialog: CommonDialog? = null
    private var tipFllowDialog: CommonDialog? = null

    private var onBallTouchListener: View.OnTouchListener? = null
    private var cameraUpTouchListener: View.OnTouchListener? = null
    private var cameraDownTouchListener: View.OnTouchListener? = null
    private var onCameraFocalTouchListener: View.OnTouchListener? = null

    private fun showTipImageWrappingDialog() {
        // If the tip is already on screen, a second call returns early, so dialogs do not stack.
        if (tipImageWrappingDialog != null && tipImageWrappingDialog?.isShowing() == true) {
            return
        }
        tipImageWrappingDialog =
            CommonDialog.BuilderType(context).setDialogType(CommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip).setContent(R.string.affecting_surrounding_effect)
                .setPicGif(R.raw.pop_follow_page_image_wrapping)
                .setRightButton(R.string.i_got_it) { dialog, _ ->
                    dialog.dismiss()
                }.setDisListener {
                    // Clearing the reference on dismiss makes the next call build a fresh dialog.
                    tipImageWrappingDialog = null
                }.build()
        tipImageWrappingDialog?.show()
        // Sets the flag on the drone's air mode once the tip has been shown.
        drone.airMode.setTipImageWrapping(true)
    }

    private fun showTipFllowDialog() {
        // Same guard as the image wrapping tip, so only one follow tip is shown at a time.
        if (tipFllowDialog != null && tipFllowDialog?.isShowing() == true) {
            return
        }
        tipFllowDialog = CommonDialog.BuilderType(context).setDialogType(CommonDialog.PIC_TITLE_TIPS)
            .setTitle(R.string.warm_tip).setContent(R.string.horizontal_plane_greater_25)
            .setPicGif(R.raw.pop_follow_page_image_follow)
            .setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()
            }.setDisListener {
                // Cleared on dismiss so the next call builds the dialog again.
                tipFllowDialog = null
            }.build()
        tipFllowDialog?.show()
        drone.airMode.setTipFllow(true)
    }

    private var avod: AvoidanceShow? = null
    private var airMode = 0

    private var airIsConnection = false




    fun updateAvoidanceView() {
        // Only these aircraft types update the avoidance view. For other types the layout keeps
        // whatever visibility it already has.
        if (AirType.isDetect817DorC9or717D(drone)) {
            // The panel shows only when the aircraft is connected, avoidance is on, and at least
            // one of the forward or back sensors reports a nonzero health value.
            if (airIsConnection && drone.airMode.getAvoidanceStatus() != 0 && (drone.avoidanceData.getForward().getIsHealth() != 0 || drone.avoidanceData.getBack().getIsHealth() != 0)) {
                if (avod == null) {
                    avod = AvoidanceShow()
                }

                // This runs only on the switch from hidden to shown. WIND_OPTION is cleared at
                // that moment, so the two panels do not stay enabled together.
                if (mVBind.bzLayout.visibility == View.GONE) {
                    mVBind.bzLayout.visibility = View.VISIBLE
                    if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
                        PreferencesUtils.getInstance()
                            .putBoolean(Constants.WIND_OPTION, false)
                    }
                }
                if (avod != null) {
                    avod!!.updateAvoidanceViewVs(
                        drone,
                        mVBind,
                        context,
                        PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
                    )
                }

            } else {
                // The AvoidanceShow is stopped only on the switch from shown to hidden. It is kept
                // and reused the next time the panel appears.
                if (mVBind.bzLayout.visibility == View.VISIBLE) {
                    mVBind.bzLayout.visibility = View.GONE
                    if (avod != null) {
                        avod!!.stop()
                    }
                }
            }
        }
    }



    private fun cameraPhotosOrVideoBtEnable(enable: Boolean) {
        // The 0.5 alpha is the visual cue that the capture button is disabled. Enabled state and
        // alpha always change together.
        if (enable) {
            mVBind.cameraPhotosOrVideo.setEnabled(true)
            mVBind.cameraPhotosOrVideo.setAlpha(1f)
        } else {
            mVBind.cameraPhotosOrVideo.setEnabled(false)
            mVBind.cameraPhotosOrVideo.setAlpha(0.5f)
        }
    }

    // region 云台设置 layout 部分
    private fun initCloundView() {
        // Swaps the gimbal settings layout for the right-side camera controls, and attaches the
        // touch listeners held in the fields above. Those fields may still be null when this runs,
        // which leaves the views without a touch listener.
        mVBind.setCoundLay.setVisibility(View.GONE)
        mVBind.setCameraRightLay.setVisibility(View.VISIBLE)

        mVBind.setCameraRightBall.setOnTouchListener(onBallTouchListener)
        // The pitch and focal balls are drawn partly transparent at 0.7.
        mVBind.setCameraRightBall.setAlpha(0.7f)
        mVBind.cameraUp.setOnTouchListener(cameraUpTouchListener)
        mVBind.cameraUp.setOnClickListener { v: View? -> }
        mVBind.cameraDown.setOnTouchListener(cameraDownTouchListener)
        mVBind.cameraDown.setOnClickListener { v: View? -> }
        mVBind.setCameraBall.setOnTouchListener(onCameraFocalTouchListener)
        mVBind.setCameraBall.setAlpha(0.7f)
    }

    private var userSetZoom = 0.0

    private var tempZoom = 0.0

    private fun setFocalBallPosition(translationY: Float) {
        // The sizes and the window position of the slider are read lazily on first use, because
        // the views have no size until layout. Any zero value triggers a re-read.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        this.translationYCurren = translationY

        try {
            // Only the lower bound is clamped here, so the ball cannot move above the top of its
            // track. Nothing in this method limits the upper bound.
            if (this.translationYCurren < 0)
                this.translationYCurren = 0f
            mVBind.setCameraBall.setTranslationY(this.translationYCurren)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var maxZoom = 0.0
    private var minZoom = 0.0
    private var translationYCurren = 0f

    private fun valueUpdateDis(dis: Float) {
        LogX.e("H717VSFragment valueUpdateDis  dis = " + dis)
        //将运动距离转化为minZoom~maxZoom的数据
        this.userSetZoom = minZoom + dis / bgHightFocal * (maxZoom - minZoom)
        val show = Utils.formateDoubleOne(this.userSetZoom)
        mVBind.setCameraBall.text = "$show" + "x"
        // Zoom values strictly between 2.5 and 2.6 snap down to 2.5, the upper limit of the low
        // range in setZoomRangeNew. Without this, a drag could ask for a zoom in the gap between
        // the two 4K recording ranges.
        if (this.userSetZoom > 2.5 && this.userSetZoom < 2.6) {
            this.userSetZoom = 2.5
        }
        // A new zoom is sent only after it moves at least 0.1 from the last value sent, which
        // limits traffic to the drone during a drag. The two branches below still send the exact
        // end value once the drag comes within 0.1 of either end. So a step smaller than 0.1 at
        // the edge is not lost, and each end is sent only once.
        if (abs(this.userSetZoom - tempZoom) >= 0.1f) {
            tempZoom = this.userSetZoom
            sentFocalData(this.tempZoom)
        } else if (this.userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            sentFocalData(this.tempZoom)
        } else if (this.userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            sentFocalData(this.tempZoom)
        }
    }

    private fun getViewFocalDatas() {
        val location = IntArray(2)

        mVBind.setCameraBg.getLocationInWindow(location)
        ballHightFocal = mVBind.setCameraBall.getHeight()
        bgHightFocal = mVBind.setCameraBg.getHeight()
        startYFocal = location[1]
    }

    private fun setCamType() {
        var temp: Int
        val hCamera = drone.hCamera
        // cameraMode 0 is the branch that shows snap mode icons. Any other mode shows no icon
        // unless storage is missing.
        if (hCamera != null && hCamera.cameraMode == 0) {
            // An aircraft with internal storage counts as having storage even when no SD card is
            // present. Without either, only the no_sd icon is shown.
            if (drone.sdCardStatus.isSdcardStatus() || AirType.isSDAndInternalStoragePlaneType(
                    drone
                )
            ) {
                val hCamera1 = drone.hCamera
                // While a timed capture is running, the icon is cleared. This branch does not hide
                // timerCamTime, so the countdown view is left as it is.
                if (hCamera1 != null && hCamera1.timerCamStatus == VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    mVBind.camType.setImageDrawable(null)
                } else {
                    mVBind.timerCamTime.setVisibility(View.GONE)
                    temp = drone.hCamera!!.snap_mode
                    if (temp == CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_single
                                )
                            )
                    } else if (temp == CamSnapMode.VPS_SNAP_MODE_HDR.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_hdr
                                )
                            )
                    } else if (temp == CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_continuous
                                )
                            )
                    } else if (temp == CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_aeb
                                )
                            )
                    } else if (temp == CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_timing
                                )
                            )
                    } else if (temp == CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        // A panorama type not listed below leaves the previous icon in place
                        // rather than clearing it.
                        var panoramaType = drone.hCamera?.enPanoMode
                        if (panoramaType == FullSceneryType.Panorama_Sphere.type) {
                            mVBind.camType
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.camera_spherical
                                    )
                                )
                        } else if (panoramaType == FullSceneryType.Panorama_180.type) {
                            mVBind.camType
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panorama_180_01
                                    )
                                )
                        } else if (panoramaType == FullSceneryType.Panorama_verticalgrip.type) {
                            mVBind.camType
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panorama_vertical_02
                                    )
                                )
                        } else if (panoramaType == FullSceneryType.Panorama_Ultra_wide_angle.type) {
                            mVBind.camType
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panorama_wide_angle_03
                                    )
                                )
                        }
                    } else {
                        // Unknown snap modes clear the icon.
                        mVBind.camType.setImageDrawable(null)
                    }
                }
            } else {
                mVBind.camType
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_sd))
            }
        } else {
            if (drone.sdCardStatus.isSdcardStatus() || AirType.isSDAndInternalStoragePlaneType(
                    drone
                )
            ) {
                mVBind.camType.setImageDrawable(null)
            } else {
                mVBind.camType
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_sd))
            }
        }
    }
    // endregion


    private fun setZoomRangeNew(camRes: Int) {
        // Only 4K while recording narrows the zoom range. Drones without 6x fixed zoom get
        // 1.0..2.5 at camZoom 25 or less, and 2.6..6.0 above it. 4K when not recording gets
        // 1.0..6.0, and every other resolution gets 1.0..2.5.
        if (camRes == HBS_RES_E.HBS_RES_4K.value) {
            if (drone.airMode.isRecord()) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {
                    if (drone.hCamera!!.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }

    companion object {
        /**
         * Holds the most recently created instance. Each call to newInstance replaces it.
         */
        private var mFragment: H717VSFragment? = null
        fun newInstance(
            activity: H717AActivity,
            picWidth: Int,
            picHeight: Int,
            mApp: AlretraDroneApplication
        ): H717VSFragment? {
            mFragment = H717VSFragment(activity, mApp)
            val args = Bundle()
            // Picture width and height are passed through the arguments under these keys.
            args.putInt("VSF_PIC_WIDTH", picWidth)
            args.putInt("VSF_PIC_HEIGHT", picHeight)
            mFragment!!.setArguments(args)
            return mFragment
        }
    }
}
