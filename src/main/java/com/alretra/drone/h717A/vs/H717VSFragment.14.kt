package com.alretra.drone.h717A.vs

import android.content.Context
import android.os.Handler
import android.os.Vibrator
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.VSNoticeAnimationManager
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone

class H717VSFragment() : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener,FollowModeDialogFragment.FollowModeDialogListener {
    companion object {
        private var mFragment: H717VSFragment? = null
    }

    private var lastServoRaw = 0
    private var showCamSet = false
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    private var listener: VSFOptionListener? = null
    private var speekLastServoRaw = 0
    private var isFullScreen = false
    private val upLongPressHandler = Handler()
    private var camOtherFrag: VSCamOtherFragment? = null
    private var mMyDetetionHandler: MyHandlerDetectin? = null
    private var mVSFDetectHandler: VSFDetectHandler? = null
    private var mVSFHandler: VSFHandler? = null
    private lateinit var drone: AlretraDrone
    private var showLatlon = false
    private var parameterUnit = 0
    private var tempSpeak: String? = null
    private var tempAirhight: String? = null
    private var vibrate = true
    private val zoomHandler = Handler()
    private var vsNoticeAnimationManager: VSNoticeAnimationManager? = null
    private var timerShow = false
    private var closeTime = 0
    private var showingFocalView = false
    private var tempTimerCamTime = 0
    private var startY = 0
    private var bgHight = 0
    private var ballHight = 0
    private var translationYCurren = 0f
    private var showingCamSet = false
    private lateinit var mActivity: H717AActivity
    private var avod: AvoidanceShow? = null

    /**
     * 显示副信息窗口
     */
    fun showSlidingDrawerRight(show: Boolean) {
        if (show) {
            // The side drawer exists only for window tag 1. In full screen its slide button is
            // disabled but the drawer stays visible.
            if (mActivity.windowsTag == 1) {
                mVBind.SlidingDrawerRight.visibility = View.VISIBLE
                if (isFullScreen) {
                    showSlidingDrawerRightEnable(false)
                } else {
                    showSlidingDrawerRightEnable(true)
                }
            } else {
                mVBind.SlidingDrawerRight.visibility = View.GONE
            }
        } else {
            mVBind.SlidingDrawerRight.visibility = View.GONE
        }
    }

    private fun showSlidingDrawerRightEnable(show: Boolean) {
        mVBind.slideButtonLeft.isEnabled = show
    }

    /**
     * 显示数据，数据格式转换，英里或公里
     */
    override fun onResume() {
        LogX.e("H717VSFragment onResume")
        super.onResume()
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1))

        val tempParameterUnit = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        // Labels are reset only when the unit setting actually changed, so ordinary resumes keep
        // the values already shown.
        if (tempParameterUnit != parameterUnit) {
            parameterUnit = tempParameterUnit
            updateUnit()
        }
        showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
    }

    /**
     * Writing "0.0" also refreshes the cached temp values, so the next real reading is redrawn in
     * the new unit.
     */
    private fun updateUnit() {
        setSpeakView("0.0")
        setAirhightView("0.0")
        setHNAValueView("0.0")
    }

    /**
     * 显示速度
     */
    fun setSpeakView(speed: String) {
        // 0：米/秒，1：公里/小时，其他：英里/小时
        when (parameterUnit) {
            0 -> {
                // Redraw only on a changed string. The cache is keyed on the raw input, so a unit
                // change must go through updateUnit to be shown.
                if (tempSpeak != speed) {
                    mVBind.HSNAValue.text = "${speed}m/s"
                    tempSpeak = speed
                }
            }
            1 -> {
                if (tempSpeak != speed) {
                    mVBind.HSNAValue.text = "${Utils.doubleBigDec(speed.toDouble() * 3.6)}km/h"
                    tempSpeak = speed
                }
            }
            else -> {
                if (tempSpeak != speed) {
                    mVBind.HSNAValue.text = "${CommonTools.floatDouble_OnePoint(Utils.ms2mph(speed.toDouble()))}mph"
                    tempSpeak = speed
                }
            }
        }
    }

    /**
     * 显示飞行高度
     */
    fun setAirhightView(dist: String) {
        when (parameterUnit) {
            // Units 0 and 1 are both metric, so heights stay in metres; only the imperial setting
            // converts to feet.
            0, 1 -> {
                if (tempAirhight != dist) {
                    mVBind.VSNAValue.text = "${dist}m"
                    tempAirhight = dist
                }
            }
            else -> {
                if (tempAirhight != dist) {
                    mVBind.VSNAValue.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft"
                    tempAirhight = dist
                }
            }
        }
    }

    private var tempHNAValue: String? = null
    fun setHNAValueView(dist: String) {
        when (parameterUnit) {
            0, 1 -> {
                if (tempHNAValue != dist) {
                    mVBind.HNAValue.text = "${dist}m"
                    tempHNAValue = dist
                }
            }
            else -> {
                if (tempHNAValue != dist) {
                    mVBind.HNAValue.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft"
                    tempHNAValue = dist
                }
            }
        }
    }

    override fun onDestroy() {
        LogX.e("H717VSFragment onDestroy")
        // Every handler and named timer is cleared before super.onDestroy so no pending callback
        // touches the destroyed binding. The static reference is cleared last.
        mVSFHandler?.removeCallbacksAndMessages(null)
        upLongPressHandler.removeCallbacksAndMessages(null)
        zoomHandler.removeCallbacksAndMessages(null)
        mMyDetetionHandler?.removeCallbacksAndMessages(null)
        mVSFDetectHandler?.removeCallbacksAndMessages(null)
        avod?.stop()

        vsNoticeAnimationManager?.release()

        RxTimerUtil.cancel("bzFasterProgress")
        RxTimerUtil.cancel("H717VSFragment_1")
        fnStopAllMode()

        super.onDestroy()
        mFragment = null
    }

    /**
     * 震动
     */
    fun vibrate() {
        val vibrator = AlretraApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(60)
    }

    /**
     * 云台控制发送指令，数据处理
     */
    fun sentLTBClound(moveY: Float) {
        // While detection is active the gimbal follows drag offsets by position; otherwise it is
        // driven by speed. The !! throws if airBaseParameters or the flag is null.
        val isDetetion = drone.airBaseParameters?.isDetectioning!!
        if (!isDetetion) {
            setH117ACloundSpeed(moveY)
        } else {
            setH117AClound(moveY)
        }
    }

    /**
     * 云台静态拖动控制
     */
    fun sentCloundStatic(moveY: Float, total: Float) {
        // The drag position is taken as a fraction of the track height and scaled to the angle
        // range. This value starts at 0, not minCloundAngle, and is then clamped to the min/max
        // bounds.
        lastServoRaw = (moveY / total * (Constants.maxCloundAngle - Constants.minCloundAngle)).toInt()
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
    }

    /**
     * 按拖动位移增量控制云台
     */
    private fun setH117AClound(move_Y: Float) {
        var moveY = move_Y
        // Only the upper bound is capped here; negative moveY passes through unclamped, and the
        // final angle is kept in range by the min/max checks below.
        moveY = if (moveY > 400) 400f else moveY
        // Every 10 px of drag is one step of 1/90 of the angle range. With a range of 9000, moveY
        // 400 gives 40 * 9000 / 90 = 4000. The integer division happens after the multiply, so
        // small ranges still give non-zero steps.
        val offset = Math.round(moveY / 10.0f) * (Constants.maxCloundAngle - Constants.minCloundAngle) / 90
        lastServoRaw += offset
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
        setCloundBall(lastServoRaw)
    }

    /**
     * 速度控制云台时调用
     */
    private fun setH117ACloundSpeed(move_Y: Float) {
        var moveY = move_Y
        val value: Double
        if (moveY == 0f) {
            value = 4500.0
            drone.airBaseParameters.ytSpeedValue = 4500
        } else {
            // Drag input is clamped to ±400 so the speed value stays within 0..9000: +400 gives
            // 9000, -400 gives 0, -200 gives 2250.
            if (moveY > 400) {
                moveY = 400f
            }
            if (moveY < -400) {
                moveY = -400f
            }
            value = if (moveY > 0) {
                4500 + (moveY / 400.0f) * 4500.0
            } else {
                (1 + moveY / 400.0f) * 4500.0
            }
        }
        // Only the touch speed value is updated from the drag; the angle sent below is the
        // unchanged lastServoRaw, so the drone moves the gimbal by speed rather than by position.
        drone.airBaseParameters.ytScreenTouchSpeedValue = value.toInt()
        sendCloudData(lastServoRaw)
    }

    fun setCloundBall(output_raw: Int) {
        lastServoRaw = output_raw
        setBall(output_raw.toFloat(), Constants.maxCloundAngle - Constants.minCloundAngle)
    }

    fun setNewCloundBall(output_raw: Int) {
        var outputRaw = output_raw
        // Readings above 9000 are treated as out of range and reset to 0, so the ball is never
        // placed past the bottom of the track.
        if (outputRaw > 9000) {
            outputRaw = 0
        }
        speekLastServoRaw = outputRaw
        lastServoRaw = outputRaw
        setBall(outputRaw.toFloat(), Constants.maxCloundAngle - Constants.minCloundAngle)
    }

    /**
     * 获取控制球拖动范围
     */
    private fun getViewDatas() {
        val location = IntArray(2)
        mVBind.setCameraRightLay.getLocationInWindow(location)
        ballHight = mVBind.setCameraRightBall.height
        bgHight = mVBind.setCameraRightLay.height
        startY = location[1]
    }

    /**
     * 刷新控制球位置
     */
    private fun setBallPosition(translationY: Float) {
        translationYCurren = translationY
        try {
            // The ball is clamped to 0..(bgHight - ballHight) so it never leaves its track. The
            // translation is written only when it changes, to avoid needless relayouts.
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            if (mVBind.setCameraRightBall.translationY != translationYCurren)
                mVBind.setCameraRightBall.translationY = translationYCurren
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据角度设置控制球位置
     */
    fun setBall(angle: Float, total: Int) {
        // View sizes read as 0 before layout has run, so they are fetched again lazily until every
        // one is non-zero.
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        // The angle fraction is mapped onto the free travel of the track (background height minus
        // ball height). For example, angle 4500 of 9000 on a 300 px track with a 40 px ball gives
        // 130 px.
        setBallPosition(angle / total * (bgHight - ballHight))
    }

    /**
     * 发送云台数据
     */
    private fun sendCloudData(Servo_raw: Int) {
        lastServoRaw = Servo_raw
        listener?.sendCloudPlatform(lastServoRaw)
    }

    /**
     * 发送云台数据
     */
    fun sendCloudPlatform(lastServo_raw: Int) {
        this.lastServoRaw = lastServo_raw
        listener?.sendCloudPlatform(lastServo_raw)
    }

    /**
     * 点击方式控制云台
     */
    fun sentCloundClick(type: Int) {
        if (type == 1) {
            // Each click moves the angle by a fixed 100 raw units; type 1 moves toward
            // minCloundAngle, any other value moves toward the max.
            lastServoRaw -= 100
        } else {
            lastServoRaw += 100
        }
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        // A click sends through the separate click channel, not sendCloudPlatform.
        listener?.sendCloudPlatformClick(lastServoRaw)
    }

    /**
     * 发送当前云台数据
     */
    fun sentCloundSpeek() {
        listener?.sendCloudPlatform(lastServoRaw)
    }

    /**
     * 显示相机设置界面
     */
    fun showCameraSet() {
        if (!showCamSet) {

            //隐藏原创视频弹窗
            if (isShowViewDialog()) removeOriginalityFrag(1)
            // A fragment that already exists and is visible is left as is; otherwise it is
            // (re)attached into the settings container.
            if (camOtherFrag == null) {
                camOtherFrag = VSCamOtherFragment()
                childFragmentManager.beginTransaction().replace(R.id.cameraSettingFrag, camOtherFrag!!)
                    .commitAllowingStateLoss()
            } else if (camOtherFrag?.isVisible!!) {

            } else {
                childFragmentManager.beginTransaction().replace(R.id.cameraSettingFrag, camOtherFrag!!)
                    .commitAllowingStateLoss()
            }
            cameraSet(false)
            mVBind.cameraSettingUnClick.visibility = View.VISIBLE
            mVBind.cameraSettingFrag.visibility = View.VISIBLE
            // The blocking overlay and then the settings panel are brought to the front in this
            // order, so the panel sits above the overlay that catches outside taps to close it.
            mVBind.rootView.bringToFront()
            mVBind.rootView.bringChildToFront(mVBind.cameraSettingUnClick)
            mVBind.rootView.bringChildToFront(mVBind.cameraSettingFrag)
            //页面点击事件
            mVBind.cameraSettingUnClick.setOnClickListener {
               cancelCameraSet()
            }
            showingCamSet = true
            showCamSet = true
        } else {
            cancelCameraSet()
        }
    }

    fun cameraSet(show: Boolean) {
        showingFocalView = show
        if (show) {
            mVBind.setCoundLay.visibility = View.GONE
            mVBind.llPTZAngle.visibility = View.VISIBLE
        } else {
            mVBind.setCoundLay.visibility = View.GONE
            mVBind.llPTZAngle.visibility = View.GONE
        }
    }

    /**
     * 关闭相机设置
     */
    override fun cancelCameraSet() {
        if (showCamSet) {
            showingCamSet = false
            showCamSet = false
            // Closing the settings view brings back the gimbal angle panel that was hidden when it
            // opened.
            cameraSet(true)
            if (camOtherFrag != null) {
                childFragmentManager.beginTransaction().remove(camOtherFrag!!).commitAllowingStateLoss()
                camOtherFrag = null
            }
            mVBind.cameraSettingUnClick.visibility = View.GONE
            mVBind.cameraSettingFrag.visibility = View.GONE
        }
    }

    /**
     * 原创视频弹窗是否在显示
     */
    private fun isShowViewDialog(): Boolean {
        if (orgVideoMemuDialog != null) {
            if (orgVideoMemuDialog?.isVisible!!) {
                return true
            }
        }
        return false
    }

    /**
     * 定时拍照倒计时
     */
    fun updateTimerCamera(timerCamShow: Boolean) {
        // The return-home countdown shares the timerCamera label and takes priority; while it
        // shows, photo timer updates are ignored.
        if (!timerShow) {//如果不显示回航时间时执行
            if (timerCamShow) {
                if (tempTimerCamTime != drone.hCamera.timerCamTime) {
                    if (mVBind.timerCamera.visibility == View.GONE) {
                        mVBind.timerCamera.visibility = View.VISIBLE
                    }
                    mVBind.timerCamera.text = "${drone.hCamera.timerCamTime}"
                    tempTimerCamTime = drone.hCamera.timerCamTime
                }
            } else {
                if (mVBind.timerCamera.visibility == View.VISIBLE) {
                    mVBind.timerCamera.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 设置定时回航
     */
    fun closeAirTimer(timerShow: Boolean) {
        this.timerShow = timerShow
        if (timerShow) {
            if (mVBind.timerCamera.visibility == View.GONE) mVBind.timerCamera.visibility = View.VISIBLE
            if (closeTime != drone.airMode.closeTime) {
                mVBind.timerCamera.text = "${drone.airMode.closeTime}"
                closeTime = drone.airMode.closeTime
            }
            // A closeTime of 0 hides the label even while the timer is enabled.
            if (drone.airMode.closeTime == 0) {
                mVBind.timerCamera.visibility = View.GONE
            }
        } else {
            if (mVBind.timerCamera.visibility == View.VISIBLE) mVBind.timerCamera.visibility = View.GONE
        }
    }
}
