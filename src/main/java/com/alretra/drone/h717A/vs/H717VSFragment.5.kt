package com.alretra.drone.h717A.vs

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.dialog.VSFModeChooseDialog
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {


    private lateinit var mActivity: H717AActivity
    private lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication

    private var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null
    private var cSTypeWDigShowing = false
    private var followModeDialogFragment: FollowModeDialogFragment? = null
    private var showingFollowDialog = false
    private var listener: VSFOptionListener? = null

    private var modeChooseDialog: VSFModeChooseDialog? = null

    private var isDetectionMode = false
    private var isEllipse = false
    private var isRoket = false
    private var isMasterLens = false
    private var isRangeMode = false
    private var isGoAway = false
    private var isDrift = false
    private var isBeginnerMode = false
    private var isDelayMode = false
    private var isFullScenery = false
    private var runningMode = false

    private var isPicGZRuning = false //图片跟踪是否运行

    private var airIsConnection = false


    private var chooseSurroundType = 0 //用于正反绕选择显示标记

    private var locationManager: LocationManager? = null

    /**
     * 正反选项
     */
    private fun chooseSurroundType() {
        chooseSurroundTypeWDialog = H501MChooseSurroundTypeDialog(
            context,
            drone
        )
        chooseSurroundTypeWDialog?.show(context as Activity)
        cSTypeWDigShowing = true
        chooseSurroundTypeWDialog?.setOnDismissListener {
            cSTypeWDigShowing = false
        }
        chooseSurroundTypeWDialog?.setClicklistener(object :
            H501MChooseSurroundTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // Throttles repeated confirms under the "surround" key, so a second tap within
                // 2000 ms is ignored.
                if (Utils.isFastClick("surround", 2000)) return

                // Type 1 goes straight to mode 4 and closes the picker; every other type starts
                // the image-tracking detect flow below.
                if (type == 1) {
                    setMode(4)
                    getChooseSurroundTypeWDialog()?.dismiss()
                } else {
                    //先退出延时摄影
                    if (drone.hCamera?.snap_mode!!
                        == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                        && drone.hCamera?.cameraMode!! == 0
                    ) {
                        noticeTip(
                            getString(R.string.Fuc_Operation_NeedCloseCTtis),
                            1,
                            3000
                        )
                        return
                    }

                    if (checkCanGZ()) {
                        setShowITWrapping(true)

                        // A panorama snap mode in photo mode is switched back to normal before
                        // detection starts, and only in that case.
                        if (drone.hCamera?.cameraMode == 0 && drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                            drone.sendMsgAPIH517A?.sendCameraParameterH717(
                                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                            ) //先关闭全景照片
                        }
                        //发起探测
                        H517Constant.obtModeSwitchRxTime()
                        getListener()?.detectVSFOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                        // The flight-controller system time is sent after the detect request, as
                        // the last step of this branch.
                        drone.sendMsgAPIH517A?.sendFKSysTime()
                    }
                }
            }

            override fun doCancel() {
                getChooseSurroundTypeWDialog()?.dismiss()
            }
        })
    }

    /**
     * 图追运行
     */
    fun goImageFollow() {
        // When windowsTag is 1, the listener is asked to switch play first, before the detection
        // command and finger drawing start.
        if (mActivity.windowsTag == 1) {
            listener?.switchPlay()
        }
        //图片跟踪指令
        startOrStopDetectionMode(true)
        startFingerDraw()
        // The running flag is set only after detection mode and finger drawing have been started.
        isPicGZRuning = true
    }

    /**
     * 是否能进入图片跟踪模式
     * 1.无人机连接正常
     * 2.在飞机状态
     * 3.云台工作正常
     * 4.电量充足
     * 5.gps模式
     * 6.飞行高度足够
     */
    fun checkCanGZ(): Boolean {

        // With the debug preference SHOW_DETECTION_TEST on, every precondition is skipped and no
        // notice is shown.
        if(PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)){
            //调试开关打开时跳过检测
            return true
        }
        // Checks run left to right and stop at the first failure, so the user sees only the first
        // unmet condition's notice. Order: link, motors, gimbal, battery, GPS mode, height.
        return airISConnection() && airIsFly() && isCloudGoodState() && !lowBatteryNumber()
                && isGPSMode() && heightCheck()
    }

    /**
     * 1.无人机连接
     */
    private fun airISConnection(): Boolean {
        if (!airIsConnection) {
            noticeTip(
                getString(R.string.disconnected),
                1,
                3000
            )
            showSelectModle(false)
            return false
        }
        return true
    }

    /**
     * 2.在飞机状态
     */
    private fun airIsFly(): Boolean {
        if (!drone.airHeartBeat.isMotorRunning) {
            noticeTip(
                getString(R.string.alretra_501_open_fly),
                1,
                3000
            )
            return false
        } else {
            return true
        }
    }

    /**
     * 3.判断云台是否ready
     */
    private fun isCloudGoodState(): Boolean {
        // The gimbal counts as ready only when a gimbal version string has been reported and the
        // good-state flag is set; an empty or null version fails even if the flag is true.
        if (!TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) && drone.airBaseParameters.isCloudGood) {
            return true
        } else {
            noticeTip(
                getString(R.string.Fuc_notopen_gimbalerror),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return false
        }
    }

    /**
     * 4.电量低
     */
    fun lowBatteryNumber(): Boolean {
        val batteryValue = drone.battery.batteryValue
        // Low means 25 or below, so 25 blocks tracking and 26 passes. The notice uses a "%"
        // argument, for example 20 and "%" for a 20% reading.
        val b = (batteryValue <= 25)//定义  25%属于低电量
        if (b) {
            val string = getString(R.string.alretra_battery_notify)
            noticeTip(
                String.format(string, batteryValue, "%"),
                2,
                5000
            )
        }
        return b
    }

    /**
     * 3.GPS信号强度
     */
    private fun airIsGpsTest(): Boolean {
        val gpsTest = drone.locationGPS.isTestGPS
        if (!gpsTest) {
            checkGPSStatus()
            showSelectModle(false)
        }
        val isOk = drone.airGPS.isGpsSignalGood
        if (!isOk) {
            noticeTip(
                getString(R.string.alretra_501_GPS_is_too_weak),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        }
        return isOk
    }

    /**
     * 5.GPS模式
     */
    fun isGPSMode(): Boolean {
        // Only air mode 3 is accepted; mode 16 gets the no-GPS message and any other mode the
        // generic start-mode message.
        if (drone.airMode.airCurrentMode != 3) {
            var string = getString(R.string.h501m_start_mode_false)
            if (drone.airMode.airCurrentMode == 16) {
                string = getString(R.string.no_gps_tip1)
            }
            noticeTip(
                string,
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return false
        } else {
            return true
        }
    }

    /**
     * 6.飞行高度
     */
    private fun heightCheck(): Boolean {
        val a = drone.airBaseParameters.altitude
        // The check is strictly greater than 4.0, so an altitude of exactly 4.0 fails.
        val b = a > 4.0f
        if (!b) {
            noticeTip(
                getString(R.string.tips49),
                1,
                3000
            )
        }
        return b
    }

    /**
     * GPS设备检测 先判断有没有
     */
    private fun checkGPSStatus() {
        // Without a GPS device only the no-driver notice is shown; the provider-enabled check runs
        // only when a device exists.
        if (Utils.hasGPSDevice(context)) {
            locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                noticeTip(
                    getString(R.string.alretra_GPS_dont_opoen),
                    1,
                    3000
                )
            }
        } else {
            noticeTip(
                getString(R.string.alretra_no_gps_drvier),
                1,
                3000
            )
        }
    }

    //显示跟随模式菜单页
    fun showFollowModeView(type: Int) {
        showSelectModle(false)
        hintLeftRightView(true)
        mVBind.modeDialogView.visibility = View.VISIBLE
        // While the follow panel is already showing, the fragment replace and GPS count update are
        // skipped, though the container is still made visible.
        if (!showingFollowDialog) {
            if (followModeDialogFragment == null) {
                followModeDialogFragment = FollowModeDialogFragment()
                followModeDialogFragment?.setFollowModeDialogListener(this)

                // Both branches replace the container with the same instance; only the first also
                // creates it and registers this fragment as its listener.
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.modeDialogView,
                        followModeDialogFragment!!
                    ).commitAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.modeDialogView,
                        followModeDialogFragment!!
                    ).commitAllowingStateLoss()
            }
            // Passes the phone's local GPS satellite count to the panel.
            followModeDialogFragment?.setFollowGpsSign(app.localLatLon.localGPSNumber.toFloat())
        }
        showingFollowDialog = true
    }

    private fun removeFollowModeDialogFragment() {
        if (followModeDialogFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(followModeDialogFragment!!).commitAllowingStateLoss()
            // Clearing the reference makes the next showFollowModeView build a new panel with its
            // listener.
            followModeDialogFragment = null
        }
        showingFollowDialog = false
    }

    /**************************   Mode选择    start  */

    /**
     * follow mode dialog start
     */
    override fun startFollow() {
        listener?.startVSFFollow()
    }

    /**
     * The second follow step is shown only when the start is confirmed; a false status leaves the
     * panel unchanged.
     */
    fun startFollowCallBack(status: Boolean){
        if(status){
            followModeDialogFragment?.stepTwo()
        }
    }

    override fun cancelFollow() {
        listener?.cancelVSFFollow()
    }

    /**
     * The panel is reset only on a confirmed cancel; on failure the follow view stays up and
     * showingFollowDialog stays true.
     */
    fun cancelFollowCallBack(status: Boolean){
        if(status){
            followModeDialogFragment?.cancelFollow()
            hintLeftRightView(false)
            backFollow()
            showingFollowDialog = false
        }
    }

    override fun hintFollow(type:Int) {
        hintLeftRightView(false)
        backFollow()
        showingFollowDialog = false
    }

    fun showRightMapHistoryView(show: Boolean) {
        // The right drawer is shown only when the map-history view is being hidden and windowsTag
        // is 1; every other case hides it.
        if ((!show) && mActivity.windowsTag == 1) {
            showSlidingDrawerRight(true)
        } else {
            showSlidingDrawerRight(false)
        }
    }

    fun dismissModeDialog() {
        if (modeChooseDialog != null) {
            if (modeChooseDialog!!.isShowing) {
                modeChooseDialog?.dismiss()
            }
        }
    }

    private fun hintLeftView(hint: Boolean) {
        if (hint) {
            mVBind.alretraModeLayout.visibility = View.INVISIBLE
            mVBind.h501mOptionLeftFragment.visibility = View.INVISIBLE
        } else {
            mVBind.alretraModeLayout.visibility = View.VISIBLE
            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
        }
        listener?.hintLeftView(hint)
    }

    /**
     * runningMode is called only on a real change of state, so repeating the same status sends
     * nothing. The flag is stored after the call, so runningMode sees the old value.
     */
    fun detectionMode(status: Boolean) {
        if (isDetectionMode != status) {
            runningMode(status, 0)
        }
        isDetectionMode = status
    }

    fun setEllipseMode(status: Boolean) {
        if (isEllipse != status) {
            runningMode(status, 0)
        }
        isEllipse = status
    }

    fun setRoketMode(status: Boolean) {
        if (isRoket != status) {
            runningMode(status, 0)
        }
        isRoket = status
    }

    fun setMasterLensMode(status: Boolean) {
        if (isMasterLens != status) {
            runningMode(status, 0)
        }
        isMasterLens = status
    }

    fun setRangeMode(status: Boolean) {
        if (isRangeMode != status) {
            runningMode(status, 0)
        }
        isRangeMode = status
    }

    fun setGoAwayMode(status: Boolean) {
        if (isGoAway != status) {
            runningMode(status, 0)
        }
        isGoAway = status
    }

    fun setDriftMode(status: Boolean) {
        if (isDrift != status) {
            runningMode(status, 0)
        }
        isDrift = status
    }

    /**
     * Unlike the other mode setters, this one calls runningMode without the second argument.
     */
    fun setBeginnerMode(status: Boolean) {
        if (isBeginnerMode != status) {
            runningMode(status)
        }
        isBeginnerMode = status
    }

    fun setDelaynMode(status: Boolean) {
        if (isDelayMode != status) {
            runningMode(status, 0)
        }
        isDelayMode = status
    }

    fun setFullSceneryMode(status: Boolean) {
        if (isFullScenery != status) {
            runningMode(status, 0)
        }
        isFullScenery = status
    }
    /**************************   Mode选择    end  */
}
