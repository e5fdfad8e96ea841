package com.alretra.drone.h717A.vs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {
    private lateinit var drone: AlretraDrone
    private var isSceneryVideo: Boolean = false

    private lateinit var mActivity: H717AActivity

    private var airMode = 0
    private var beginnerRunning = false
    private var driftRunning = false
    private var ellipseRunning = false
    private var goAwayRunning = false
    private var gzDeveloperMode = false
    private var isLost = false
    var listener: VSFOptionListener? = null
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    private var roketRunning = false
    private var runningMode = false
    private var showStepTwo = false
    private var ellipseTurn = 1
    private var fullScenerySetAngle = 90.0f
    private var fullScenerySetSpeed = 10.0f

    fun setSceneryVideoMode(status: Boolean) {
        // runningMode is called only when the scenery video flag actually changes, so repeated
        // calls with the same value send nothing.
        if (this.isSceneryVideo != status) {
            runningMode(status, 0)
        }
        this.isSceneryVideo = status
    }

    //模式选择
    private var isOriginalityModeClick = false
    private fun showOriginalityVideoMemuDialog(type: Int) {
        isOriginalityModeClick = true
        mVBind.originalityLay.visibility = View.VISIBLE
        orgVideoMemuDialog = OriginalityVideoDialogH717Fragment()
        val bundle = Bundle()
        bundle.putString("args", type.toString())
        orgVideoMemuDialog?.arguments = bundle
        //相机模式为0时切换录像模式
        if (drone.hCamera.cameraMode == 0) {
            drone.sendMsgAPIH517A.sendRecordingMode(3)
        }
        // commitAllowingStateLoss lets the menu be attached even after onSaveInstanceState, at the
        // cost of the transaction being lost if state is restored.
        childFragmentManager.beginTransaction().replace(R.id.originalityLay, orgVideoMemuDialog!!)
            .commitAllowingStateLoss()
        orgVideoMemuDialog?.setClicklistener(object :
            OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {
            override fun selectMode(type: String) {
                // Picking the mode already returned by getBackStr() does nothing, so a repeated
                // tap does not resend PREPARE.
                if (getBackStr() != type) {
                    when {
                        type == H517Constant.getHelixCameraStr() -> {//全景拍摄
                            // Panorama needs at least 5 units of altitude; below that the tip is
                            // shown and selection stops here, leaving originalityType unchanged.
                            if (drone.airBaseParameters.altitude < 5) {
                                noticeTip(
                                    getString(R.string.gz_low_heigt_error_one),
                                    AnimMessage.SUGGEST_TYPE,
                                    3000
                                )
                                return
                            } else {
                                // originalityType 18 is the panorama mode; the guide dialog later
                                // sends it as the PREPARE mode id.
                                originalityType = 18
                                if (PreferencesUtils.getInstance()
                                        .getBoolean("SHOW_GUIDE_FULLSCENERY", true)
                                ) {
                                    showOriginalityGuide(H517Constant.getHelixCameraStr())
                                }
                            }
                        }
                        // Each drawing mode sets showStepTwo and gzType = 1 and sends PREPARE with
                        // its own mode value; drawing begins only when the matching *StartSuccess
                        // callback reports success.
                        type == H517Constant.getEllipseStr() //环绕模式
                        -> {
                            H517Constant.obtModeSwitchRxTime();
                            showStepTwo = true
                            originalityType = 19
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.value,
                                AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        (type == "11") //拉升模式
                        -> {
                            H517Constant.obtModeSwitchRxTime();
                            showStepTwo = true
                            originalityType = 11
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.value,
                                AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        (type == "20") //离开模式
                        -> {
                            H517Constant.obtModeSwitchRxTime();
                            showStepTwo = true
                            originalityType = 20
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.value,
                                AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        (type == "22") //漂移模式
                        -> {
                            H517Constant.obtModeSwitchRxTime();
                            showStepTwo = true
                            originalityType = 22
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.value,
                                AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                    }
                }

            }

            override fun ellipseTurn(type: Int) {
                setEllipseTurn(type)
            }

            override fun setRocketDistance(dis: Int) {
                this@H717VSFragment.setRocketDistance(dis)
            }

            override fun startFlickMode(mode: Int) {
                this@H717VSFragment.setFlickMode(mode)
            }

            override fun helixSetAngle(angle: Int) {
                //飞行角度设置
                fullScenerySetAngle = angle.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetAngle(fullScenerySetAngle)
            }

            override fun helixSetSpeed(speed: Int) {
                //飞行速度
                fullScenerySetSpeed = speed.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetSpeed(fullScenerySetSpeed)
            }

            override fun helixStart() {
                // Panorama cannot start while the drone is recording; the stored angle and speed
                // are sent only when it is idle.
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    //下发飞行设置值
                    drone.sendMsgAPIH517A.sendFullSceneryStart(
                        fullScenerySetAngle,
                        fullScenerySetSpeed
                    )
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_FullScreen.value)
                }

            }

        })
        // Type 2 opens the menu straight into panorama, running the same altitude and guide checks
        // as choosing it from the menu.
        if (type == 2) {
            if (drone.airBaseParameters.altitude < 5) {
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                originalityType = 18
                if (PreferencesUtils.getInstance()
                        .getBoolean("SHOW_GUIDE_FULLSCENERY", true)
                ) {
                    showOriginalityGuide(H517Constant.getHelixCameraStr())
                }
            }
        }
    }

    private fun removeOriginalityFrag(status: Int) {
        isOriginalityModeClick = false
        mVBind.originalityLay.visibility = View.GONE
        if (orgVideoMemuDialog != null) {
            // A fragment already being removed is not removed again; the reference is cleared
            // either way, so a new menu can be created.
            if (!orgVideoMemuDialog!!.isRemoving) {
                childFragmentManager.beginTransaction().remove(orgVideoMemuDialog!!)
                    .commitAllowingStateLoss()
            }
            orgVideoMemuDialog = null
        }
    }

    //=================================== 创意拍摄 ===============================================
    // 开始绘制
    internal fun goEllipseDraw() {
        // Drawing requires altitude above 4, the same threshold as the panorama check above;
        // developer mode skips the altitude check.
        if (drone.airBaseParameters.altitude > 4 || gzDeveloperMode) {
            // Window tag 1 triggers switchPlay before drawing.
            if (mActivity.getWindowsTag() == 1) listener?.switchPlay()
            //提示用户绘制形状
            noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
            //检测开始绘图
            startOrStopDetectionMode(true)
            // 开始绘制
            startFingerDraw()
        } else {
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    fun ellipseStartSuccess(success: Boolean) {
        if (success) {
            // Zoom above 10 is reset to focal length 1.0 before tracking starts; appSetCamZoom is
            // cleared first so the reset is not treated as a user zoom.
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            // Only the first success while the mode is not running opens the drawing guide and
            // hides the menu; later successes only keep the running flag and type.
            if (!ellipseRunning) {
                goEllipseDraw()//绘制页绘制引导页
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE//隐藏模式选择页
            }
            ellipseRunning = true
            originalityType = 19
        } else {
            // The number passed with a failed start differs per mode: 15 ellipse, 16 rocket, 17 go
            // away, 20 drift.
            startOrStopDetectionMode(false, 15)//停止
        }
    }

    fun rocketStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!roketRunning) {
                goEllipseDraw()//绘制页绘制引导页
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE//隐藏模式选择页
            }
            roketRunning = true
            originalityType = 11
        } else {
            startOrStopDetectionMode(false, 16)//停止
        }
    }

    fun goAwayStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!goAwayRunning) {
                goEllipseDraw()//绘制页绘制引导页
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE//隐藏模式选择页
            }
            goAwayRunning = true
            originalityType = 20
        } else {
            startOrStopDetectionMode(false, 17)//停止
        }
    }

    fun driftStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!driftRunning) {
                // Drift skips the drawing guide while the creativity view has cancelFrame set, but
                // is still marked running.
                if (!mVBind.vsfCreativityDrawView.cancelFrame) {
                    goEllipseDraw()//绘制页绘制引导页
                    isOriginalityModeClick = false
                    mVBind.originalityLay.visibility = View.GONE//隐藏模式选择页
                }
            }
            driftRunning = true
            originalityType = 22
        } else {
            startOrStopDetectionMode(false, 20)//停止
        }
    }

    fun beginnerStartSuccess(success: Boolean) {
        if (success) {
            beginnerRunning = true
        } else {
            // A failed beginner start also turns beginner mode off and asks the listener to stop
            // mode 2.
            beginnerRunning = false
            setBeginnerMode(false)//关闭新手模式
            listener?.stopMode(2)
        }
    }

    private fun showOriginalityGuide(type: String) {
        // A type other than ellipse or panorama shows the guide with empty title and content.
        var title = ""
        var cotent = ""
        if (type == H517Constant.getEllipseStr()) {
            title = getString(R.string.circleCamera)
            cotent = getString(R.string.h_rocket_mode_guide_2)
        } else if (type == H517Constant.getHelixCameraStr()) {
            title = getString(R.string.helixCamera)
            cotent = getString(R.string.h_rocket_mode_guide_3)
        }
        // The guide dialog's result always sends PREPARE with the current originalityType,
        // whatever result value it reports.
        val dialog = OriginalityGuideDialog(
            context as Context,
            title,
            cotent,
            2
        )
        dialog.show(context as Activity)
        dialog.setClicklistener(
            object : OriginalityGuideDialog.OnCommonClickListenerInterface {
                override fun result(result: Int) {
                    listener?.detectVSFOption(
                        H517Constant.DetectOption.PREPARE.value, originalityType
                            .toShort(),
                        0f,
                        0f,
                        0
                    )
                }
            }
        )
    }

    private var originalityType = 1 //模式类型

    /**
     * Detection is stopped before all modes are stopped.
     */
    fun fnStopAllMode() {
        editorToolChanged(Common.EditorTools.stopDetectionMode)
        editorToolChanged(Common.EditorTools.STOP_ALLMODE)
    }

    //=====================================回调============================================================

    private var lostRunnable: Runnable? = null
    private val lostHandler = Handler(Looper.getMainLooper())

    private var autoVideoSize = 50
    private var airIsConnection = false
    private fun vsSendSwitchVideoSize(videoSize: Int) {
        // The bitrate is sent only while connected and only when it changes; autoVideoSize starts
        // at 50, so a first request of 50 is never sent.
        if (airIsConnection && autoVideoSize != videoSize) {
            autoVideoSize = videoSize
            LogX.e("设置码流大小：" + videoSize)
            drone.sendMsgAPIH517A.sendSwichVideoSize(videoSize)
        }
    }

    private fun setFingerDetectStatus(status: Int) {
        //检测丢丢包处理显示提示
        if (status == 3) {
            if (!isLost) {
                //关闭刷新数据
                if (H517Constant.isCloseRefresh()) {
                    noticeTip(
                        getString(R.string.h_gz_error_1),
                        AnimMessage.WARNING_TYPE,
                        5000
                    )
                    // lostRunnable runs 5000 ms after the warning, matching the warning's display
                    // time.
                    lostHandler.postDelayed(lostRunnable, 5000)
                }
            }
            isLost = true
        } else {
            isLost = false
        }
        (mVBind.vsfFingerDrawView).setDetectStatus(status)
        (mVBind.vsfViewFollowModeSelect).setDetectStatus(drone, status)

    }

    private var gzType = 0

    /**
     * Same lost-target handling as setFingerDetectStatus, but the status reaches only the
     * creativity draw view.
     */
    private fun setCreativityStatus(status: Int) {
        //检测丢丢包处理显示提示
        if (status == 3) {
            if (!isLost) {
                //关闭刷新数据
                if (H517Constant.isCloseRefresh()) {
                    noticeTip(
                        getString(R.string.h_gz_error_1),
                        AnimMessage.WARNING_TYPE,
                        5000
                    )
                    lostHandler.postDelayed(lostRunnable, 5000)
                }
            }
            isLost = true
        } else {
            isLost = false
        }
        (mVBind.vsfCreativityDrawView).setDetectStatus(status)
    }


}
