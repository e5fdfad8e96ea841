package com.alretra.drone.h717A

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseWaypointTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.paidMode.utils.PaidModesUtil
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717APresenter(private val activity: FragmentActivity, private val view: H717AContract.View, private val drone: AlretraDrone) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var airHeadMode = 0
    private var airIsConnection = false
    private var calibrationCompass: H501MCalibrationCompass? = null
    private var isShowITWrapping = false
    private var type = 0
    private var chooseFollowType = 0
    private var chooseSurroundType = 0

    /**
     * 延时摄影模式下提示先关闭再操作
     */
    private fun isTlapseMode(): Boolean {
        // Time-lapse check with an inverted result. It returns false, after a notice, when the
        // snap mode is time-lapse and cameraMode is 0, and true otherwise. hCamera must be
        // non-null here because the !! throws otherwise.
        if ((drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) &&
            (drone.hCamera?.cameraMode!! == 0)
        ) {
            noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),AnimMessage.SUGGEST_TYPE,3000)
            return false
        }
        return true
    }


    private fun isCamraVerShot():Boolean{
        if(drone.hCamera.isVerShoot == 1){
            noticeTip(activity.resources.getString(R.string.Fuc_notopen_vershot),AnimMessage.SUGGEST_TYPE,5000)
            return true
        }
        return false
    }

    /**
     * 云台状态检测
     */
    private fun isCloudGoodState():Boolean{
        if(TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)||!drone.airBaseParameters.isCloudGood){
            noticeTip(activity.resources.getString(R.string.Fuc_notopen_gimbalerror),AnimMessage.SUGGEST_TYPE,3000)
            return false
        }
        return true
    }

    /**
     * 判断是否可以执行智能巡检
     */
    override fun checkCanLineMode(): Boolean {
        // When the detection-test preference is set, every check below is skipped. That includes
        // connection, flight, battery and height, and no notice is shown.
        if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)){
            return true
        }
        // && short-circuits, so the checks run in this order and stop at the first failure. Only
        // that failure's notice appears. lowBatteryNumber returns true when low, hence the
        // negation.
        return airISConnection() && airIsFly() && ! lowBatteryNumber() && airIsBinding()&&isGPSMode()&&heightCheck4m()
    }

    /**
     * 判断是否可以执行区域巡检
     */
    override fun checkCanRangeMode(): Boolean {
        if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)){
            return true
        }
        return airISConnection() && airIsFly() && ! lowBatteryNumber() && airIsBinding()&&isGPSMode()&&heightCheck5m()
    }


    /**
     * 智能巡检模式，最低要求高度四米
     */
    private fun heightCheck4m(): Boolean {
        val heightValue = drone.airBaseParameters.altitude
        // Strictly greater than 4, so an altitude of exactly 4 is rejected.
        val canDetect = if (heightValue > 4)true
        else{
            noticeTip(activity.resources.getString(R.string.tips49),AnimMessage.SUGGEST_TYPE,3000)
            false
        }
        return canDetect
    }


    /**
     * 区域巡检模式，最低要求高度五米
     */
    private fun heightCheck5m(): Boolean {
        val heightValue = drone.airBaseParameters.altitude
        // Strictly greater than 5, so exactly 5 is rejected.
        val canDetect = if (heightValue > 5F)true
        else{
            noticeTip(activity.resources.getString(R.string.gz_low_heigt_error_one),AnimMessage.SUGGEST_TYPE,3000)
            false
        }
        return canDetect
    }


    /**
     * 判断是否可以进入 GPS 模式
     * @return boolean
     */
    override fun isGPSMode(): Boolean {
        // Only airHeadMode 3 passes. Value 16 gets the no-GPS notice, and every other value gets
        // the generic mode notice.
        val isGPSMode = when (airHeadMode) {
            3 -> true
            else -> {
                var noticeString = activity.resources.getString(R.string.h501m_start_mode_false)
                if (airHeadMode == 16) {
                    noticeString = activity.resources.getString(R.string.no_gps_tip1)
                }
                noticeTip(noticeString, AnimMessage.SUGGEST_TYPE, 3000)
                false
            }
        }
        return isGPSMode
    }


    /**
     * 根据设置更新摇杆是否需要 GPS
     */
    private fun getNeedGPS() {
        val hNO_GPS_CAN_UNLOCK_117A =
            PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)

        // The stored flag is forwarded as 1 or 0. With the default false, 0 is sent.
        if (hNO_GPS_CAN_UNLOCK_117A) {
            drone.joystick.setIsNeedGPS(1)
        } else {
            drone.joystick.setIsNeedGPS(0)
        }
    }

    private fun chooseFollowType() {
        // Only one follow dialog at a time. While one is showing, a second call returns without
        // rebuilding it or its listeners.
        if(chooseFollowTypeWDialog != null){
            if(chooseFollowTypeWDialog!!.isShowing){
                return
            }
        }
        var wAdapter = H501MChooseFollowTypeDialog(activity, drone)
        chooseFollowTypeWDialog = wAdapter
        wAdapter.show(activity as H717AActivity)
        // The dismiss listener set just below clears this flag, so it tracks the dialog's
        // visibility.
        cFTypeWDigShowing = true
        chooseFollowTypeWDialog?.setOnDismissListener { cFTypeWDigShowing = false }


        chooseFollowTypeWDialog?.setClicklistener(object : H501MChooseFollowTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // Debounce keyed "detect": a repeat confirm within 2000 ms is ignored. The
                // surround dialog uses its own key, so the two do not block each other.
                if (Utils.isFastClick("detect",2000)){
                    return
                }
                when (type) {
                    // Type 1 switches straight to mode 3. Every other type goes through the
                    // detection path.
                    1 -> {
                        setMode(3)
                       chooseFollowTypeWDialog?.dismiss()
                    }
                    else -> {
                        // Paid-mode gating applies only to H717F aircraft with the paid-function
                        // preference on and in test mode. If paidModesBean is null, nothing runs
                        // and the dialog stays open.
                        if (AirType.isH717FAir(drone)&& PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&Utils.isTestMode()){
                            val paidModesBean = PaidModesUtil.paidModesBean
                            paidModesBean?.let {
                                val paidModesBeanIfNeedPaid = PaidModesUtil.followModeIsNeedPaid(type,it)
                                LogX.e("***** 模式是否需要付费："+PaidModesUtil.isNotEmpty(paidModesBeanIfNeedPaid))
                                if (PaidModesUtil.isNotEmpty(paidModesBeanIfNeedPaid)) {
                                    view.showPaidModesDialog(paidModesBeanIfNeedPaid)
                                } else {
                                    doFollowMode2()
                                }
                            }
                        } else {
                            doFollowMode2()
                        }
                    }
                }
            }

            override fun doCancel() {
                chooseFollowTypeWDialog?.dismiss()
            }
        })
    }

    override fun doIntelligenceFollowMode(){
        LogX.e("***** 执行智能图像跟随")
        doFollowMode2()
    }


    private fun doFollowMode2() {
        // false marks the follow path; doSurroundMode2 sets true. It is set before checkCanGZ, so
        // it changes even when the checks fail.
        isShowITWrapping = false
        if (checkCanGZ()) {
            // In cameraMode 0, panorama snap mode is switched back to normal before detection is
            // prepared. Other snap modes are left unchanged.
            if((drone.hCamera!=null) && ((drone.hCamera?.cameraMode) == 0)){
                if ((drone.hCamera!=null) && ((drone.hCamera?.snap_mode)== H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value)){
                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
                }
            }
            //发送检测准备指令并同步飞控时间
            H517Constant.obtModeSwitchRxTime()
            detectOption(H517Constant.DetectOption.PREPARE.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),0F)
            drone.sendMsgAPIH517A?.sendFKSysTime()
            // Reached only when checkCanGZ passes. On failure the follow dialog stays open for
            // another choice.
            chooseFollowTypeWDialog?.dismiss()
        }
    }



    private fun chooseSurroundType() {
        if(chooseSurroundTypeWDialog != null){
            if(chooseSurroundTypeWDialog!!.isShowing){
                return
            }
        }
        val wAdapter = H501MChooseSurroundTypeDialog(activity, drone)
        chooseSurroundTypeWDialog = wAdapter
        wAdapter.show(activity as H717AActivity)
        cSTypeWDigShowing = true
        chooseSurroundTypeWDialog?.setOnDismissListener { cSTypeWDigShowing = false }
        chooseSurroundTypeWDialog?.setClicklistener(object : H501MChooseSurroundTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                if (Utils.isFastClick("surround",2000)){
                    return
                }
                when (type) {
                    1 -> {
                            // Type 1 switches straight to mode 4 without the 4G or paid checks.
                            setMode(4)
                            chooseSurroundTypeWDialog?.dismiss()
                    }
                    else -> {
                        // Non-type-1 surround is refused while 4G is on, unless in test mode. The
                        // dialog stays open. air4GData must be non-null because !! throws.
                        if (drone.air4GData?.isOnoff4G!!&&!isTestMode()) {
                            noticeTip(activity.resources
                                .getString(R.string.agora_4g_no_feature_tip),AnimMessage.SUGGEST_TYPE,3000)
                            return
                        }
                        if (AirType.isH717FAir(drone)&& PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&Utils.isTestMode()){
                            val paidModesBean = PaidModesUtil.paidModesBean
                            paidModesBean?.let {
                                val paidModesBeanIfNeedPaid = PaidModesUtil.surroundModeIsNeedPaid(type,it)
                                LogX.e("***** 模式是否需要付费："+PaidModesUtil.isNotEmpty(paidModesBeanIfNeedPaid))
                                if (PaidModesUtil.isNotEmpty(paidModesBeanIfNeedPaid)) {
                                    view.showPaidModesDialog(paidModesBeanIfNeedPaid)
                                } else {
                                    doSurroundMode2()
                                }
                            }
                        } else {
                            doSurroundMode2()
                        }
                    }
                }
            }

            override fun doCancel() {
                chooseSurroundTypeWDialog?.dismiss()
            }
        })
    }

    override fun doImageSurroundMode() {
        LogX.e("***** 执行图像环绕")
        doSurroundMode2()
    }


    private fun doSurroundMode2() {
        isShowITWrapping = true
        if (checkCanGZ()) {
            if((drone.hCamera!=null) && ((drone.hCamera?.cameraMode) == 0)){
                if ((drone.hCamera!=null) && ((drone.hCamera?.snap_mode)== H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value)){
                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
                }
            }
            //发送检测准备指令并同步飞控时间
            H517Constant.obtModeSwitchRxTime()
            detectOption(H517Constant.DetectOption.PREPARE.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),0F)
            drone.sendMsgAPIH517A?.sendFKSysTime()
        }
    }

    /**
     * 选点飞行模式
     */
    private fun chooseWaypointType() {
        val chooseWDialog = H501MChooseWaypointTypeDialog(
                activity,
                activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_title),
                activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_message),
                activity.resources.getString(R.string.alretra_hy007_calibration),
                activity.resources.getString(R.string.cancel),
                0
        )

        chooseWDialog.show(activity as H717AActivity)
        chooseWDialog.setClicklistener(object : H501MChooseWaypointTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // Type 1 selects mode 2, any other type mode 5. The dialog is dismissed either
                // way.
                if (type == 1) {
                    setMode(2)
                } else {
                    setMode(5)
                }
                chooseWDialog.dismiss()
            }

            override fun doCancel() {
                chooseWDialog.dismiss()
            }
        })
    }

    /**
     * 判断飞机是否已通过中继设备认证
     */
    private fun airIsBinding(): Boolean {
        var isBand = false
        // Passes only when the relay certification flag is set. Otherwise it always returns false.
        // The certification dialog is opened only if that page is not in front, no compass
        // calibration is showing, and usAirUSB is not 1.
        if (!drone.airRelayEquipmentCertification.isAirEquipmentCertification) {
            if (!checkEquipment()) {
                if(calibrationCompass!=null){
                    if(calibrationCompass!!.isShowing){
                        return false
                    }
                }
                if (drone.airHeartBeat?.usAirUSB == 1) {
                    return false
                }
                startCDialog()
            }
        } else {
            isBand = true
        }

        return isBand
    }

    /**
     * 判断当前 GPS 是否锁定
     */
    private fun airIsGpsTest(): Boolean {
        // When the location GPS is not in test state, GPS status is checked and the mode selector
        // is hidden. This happens before the Debug shortcut, so it runs even in Debug.
        var isTestGPS = drone.locationGPS.isTestGPS
        if (!isTestGPS) {
            checkGPSStatus()
            showSelectModle(false)
        }

        if (APPSetting.Debug) {
            return true
        }

        // The result comes only from signal quality, replacing the earlier isTestGPS value.
        isTestGPS = drone.airGPS.isGpsSignalGood

        if (!isTestGPS) {
            val noticeString = activity.resources.getString(R.string.alretra_501_GPS_is_too_weak)
            noticeTip(noticeString,AnimMessage.SUGGEST_TYPE,3000)
        }

        return isTestGPS
    }

    /**
     * 飞机是否在空中
     */
    private fun airIsFly(): Boolean {
        val motor = drone.airHeartBeat.isMotorRunning
        if (!motor) {
            val noticeString = activity.resources.getString(R.string.alretra_501_open_fly)
            noticeTip(noticeString,AnimMessage.SUGGEST_TYPE,3000)
            return false
        }
        return true
    }

    /**
     * 判断设备认证页面是否在前台
     */
    private fun checkEquipment(): Boolean {
        // The certification page is matched by its fully qualified class name. Renaming or moving
        // that dialog makes this always false.
        return Utils.isForeground(
                activity,
                "com.alretra.drone.dialogs.EquipmentCertificationDialog"
        )
    }

    /**
     * 低电模式检测
     */
    private fun lowBatteryWarning(): Boolean {
        // Returns true, meaning blocked, when the battery function flag is off. It shows a
        // 5-second warning.
        if (!drone.battery.isBatteryFunction) {
            val noticeString = activity.resources.getString(R.string.h501m_lowe_battery_forbidden)
            noticeTip(noticeString,AnimMessage.WARNING_TYPE,5000)
            return true
        }
        return false
    }

    /**
     * 低电量判断
     */
    override fun lowBatteryNumber(): Boolean {
        val powerValue = drone.battery.batteryValue
        // Inclusive threshold: 25 counts as low and 26 passes. The percent sign is passed as a
        // format argument alongside the value.
        val isLow = if (powerValue <= 25) {
            val noticeString = activity.resources.getString(R.string.alretra_battery_notify)
            noticeTip(String.format(noticeString, powerValue, "%"),AnimMessage.WARNING_TYPE,5000)
            true
        } else {
            false
        }
        return isLow
    }

    /**
     * 飞机是否连接
     */
    private fun airISConnection(): Boolean {
        // Reads the cached connection flag, not the drone directly. When disconnected it also
        // hides the mode selector.
        var isAirConnection = airIsConnection
        if (!isAirConnection) {
            val noticeString = activity.resources.getString(R.string.disconnected)
            noticeTip(noticeString,AnimMessage.SUGGEST_TYPE,3000)
            showSelectModle(false)
            return false
        }
        return isAirConnection
    }

    ////////////////以下为H501M提示框相关///////////////

    private var cSTypeWDigShowing = false
    var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null


    private var cFTypeWDigShowing = false
    var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null


}
