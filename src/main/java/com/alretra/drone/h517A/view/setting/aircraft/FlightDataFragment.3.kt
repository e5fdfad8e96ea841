package com.alretra.drone.h517A.view.setting.aircraft

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingAircraftBinding
import com.alretra.drone.dialogs.CheckGPSDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.IMUCalibrationActivity
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.FunctionServiceConfig
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType

/**
 * Aircraft setting screen: wires the click and seek listeners of the settings views
 * and refreshes their texts and states from the connected drone.
 */
class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    interface OnCancelSettingDialog {
        fun cancelDialog()
    }

    private var curMaxFlyHeight = 0
    /**
     * This starts at 500 and is replaced with MAX_HEIGHT when the height limit is unavailable.
     */
    private var maxReturnHeight = 500
    private var drone: AlretraDrone? = null

    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private  var mView: H517aSettingAircraftBinding? = null
    private var view: View? = null
    private var listener: OnCancelSettingDialog? = null
    private var droneName: String? = null
    private var backHeightKey = "MIN_BACK_HEIGHT"
    private var maxFlyHeightKey = "MAX_FLY_HEIGHT"
    private var app: AlretraDroneApplication? = null

    private var isClickAVBt_open = false //开启智能避障按钮
    private var isClickAVBt_close = false //关闭智能避障按钮
    private var isClickAFBt_open = false //开启智能跟飞按钮

    private var MAX_HEIGHT = 500

    fun initView() {
        // Only H117M gets the battery-specific setup.
        if ("H117M" == droneName) {
            h117MBattery()
        }
        getPreferenceBack()
        initParameterList()
        getUnit()

        mView?.settingAirModel517a?.text = AirName.optGetSettingAirModel517a(drone)
        mView?.showGPSPrecision?.text = ""
        mView?.cancelBindingStstus?.visibility = View.GONE
        //Waypoint Parameter Settings
        mView?.waypointParameterSetting517?.setOnClickListener { addAirCraft() }
        //Remote ID
        mView?.llRemotelyRID?.setOnClickListener { remotelyRID() }
        //General Function Settings
        mView?.otherSetting?.setOnClickListener { addOtherSetting() }

        // With no stored value, the current maximum flight height is 25.
        curMaxFlyHeight = PreferencesUtils.getInstance().getInt(maxFlyHeightKey, 25)
        // The max-height row is shown only while the aircraft is connected and reports that it
        // supports a height limit. Otherwise the row is hidden and the return-height cap falls
        // back to MAX_HEIGHT (500).
        if (drone?.airConnectionStatus?.isAirConnection!! && drone!!.airBaseParameters.isMaxHeightSupported) {
            showMaxHeightSet()
        } else {
            //未连接或不支持限高设置时，返航高度上限使用默认值
            maxReturnHeight=MAX_HEIGHT
            mView?.maxFlyHeightLay?.visibility = View.GONE
        }

        //按机型设置返航高度的存储键和范围
        if (AirType.isDetect517or117PlaneType(droneName)){
            // Each model family stores its return height under its own key, so switching aircraft
            // does not carry one model's value over to another.
            backHeightKey = "MIN_BACK_HEIGHT_H517P"
            // On 517/117 models the seek bar's upper end follows maxReturnHeight. With the
            // fallback above, that gives a range of 20–500 m and a "500m" end label.
            mView?.turnBackHeightSeekBar?.max = maxReturnHeight.toFloat()
            mView?.turnBackHeightSeekBar?.customTickTexts(arrayOf("20m", "${maxReturnHeight}m"))
        } else if (AirType.isH717Type(drone)) {
            backHeightKey = "MIN_BACK_HEIGHT_H717B"
            // On H717 models the upper end is always 500, but the end label still prints
            // maxReturnHeight. The two differ only if maxReturnHeight is not 500.
            mView?.turnBackHeightSeekBar?.max = 500f
            mView?.turnBackHeightSeekBar?.customTickTexts(arrayOf("20m", "${maxReturnHeight}m"))
        }
        // The 20 m floor applies to every model and matches the "20m" start label set above.
        mView?.turnBackHeightSeekBar?.min = 20f
        mView?.turnBackHeightSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            // The value is saved only when the finger is lifted, not while dragging, so one drag
            // writes preferences once.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progress = seekBar?.progress
                // This re-applies the released progress to the bar. The bar and the stored value
                // then both hold the same number.
                mView?.turnBackHeightSeekBar?.setProgress(progress?.toFloat()!!)
                PreferencesUtils.getInstance().putInt(backHeightKey, progress!!)
                LogX.e("设置的值：" + PreferencesUtils.getInstance().getInt(backHeightKey, 0))
            }
        })
        //Test GPS timeout
        mView?.gpsTestTimeout?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 6 is EditorInfo.IME_ACTION_DONE. Only the Done key commits the timeout; other
                // editor actions fall through to return false.
                if (actionId == 6) {
                    (v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        v?.windowToken,0
                    )

                    val strGPSTimeOut = (mView?.gpsTestTimeout?.text.toString()) +""
                    // An empty field is treated like an out-of-range value and also resets to 15.
                    if ("" != strGPSTimeOut) {
                        val intTimeout = Integer.valueOf(strGPSTimeOut)
                        // Accepts 5 to 30 seconds inclusive. For example, 30 is stored, while 31
                        // or 4 shows an error and resets the field and the stored value to 15.
                        if (5 <= intTimeout && intTimeout < 31) {
                            PreferencesUtils.getInstance()
                                .putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", intTimeout)
                            // Returning true consumes the Done action only on a valid entry. The
                            // reset paths return false.
                            return true
                        } else {
                            getApp()?.toastUtil?.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                            mView?.gpsTestTimeout?.setText("15")
                            PreferencesUtils.getInstance()
                                .putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
                        }
                    } else {
                        getApp()?.toastUtil?.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                        mView?.gpsTestTimeout?.setText("15")
                        PreferencesUtils.getInstance()
                            .putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
                    }
                }
                return false
            }
        })
        // 启动配对
        mView?.startBinding?.setOnClickListener {
            // Binding requires a connected aircraft with stopped motors. Only then is the request
            // flag stored and the dialog closed through the listener, which must be set before
            // this click.
            if (!drone!!.airConnectionStatus.isAirConnection) {
                app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
            } else if (drone!!.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                app?.toastUtil?.showToast(
                    activity, AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running)
                )
            } else {
                // The flag is written before the dialog closes, so whatever reacts to the close
                // can already read the request.
                PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUEST_BIND, true)
                listener!!.cancelDialog()
            }
        }
        //启动取消配对
        mView?.cancelBindingStstus?.setOnClickListener {

        }
        //罗盘校准
        mView?.callCalibrationGeomagnetic?.setOnClickListener {
            // Every calibration follows the same order: connection check, certification check,
            // motors stopped, checkDo(). Only after all four pass is a request flag stored and the
            // activity finished.
            if (!airIsConnection()) return@setOnClickListener
            if (!airIsEquipmentCertification()) return@setOnClickListener
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                if (checkDo()) {
                    PreferencesUtils.getInstance()
                        .putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, true)
                    // Finishing the activity is what hands control back with the stored
                    // calibration flag set.
                    activity!!.finish()
                }
            } else {
                app?.toastUtil?.showToast(
                    activity, resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
        //水平校准(粗调)
        mView?.compassHorizontalCalibration?.setOnClickListener {

            if (!airIsConnection()) return@setOnClickListener
            if (!airIsEquipmentCertification()) return@setOnClickListener

            // A missing airMode counts as "running" here, so level calibration is refused unless
            // the motor status is known to be stopped.
            if (drone?.airMode == null || drone?.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                app?.toastUtil?.showToast(
                    activity, resources.getString(R.string.alretra_501_air_is_running)
                )
            } else {
                if (checkDo()) {
                    // H717CK and H717CP get the horizontalTips() prompt instead of the stored
                    // level-calibration flag. For them the activity is not finished here.
                    if ("H717CK" == droneName || "H717CP" == droneName) {
                        horizontalTips()
                    } else {
                        PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                        activity!!.finish()
                    }
                }
            }
        }
        //推力校准
        mView?.tlyCalibration?.setOnClickListener {

            if (!airIsConnection()) return@setOnClickListener
            if (!airIsEquipmentCertification()) return@setOnClickListener

            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                if (checkDo()) {
                    PreferencesUtils.getInstance().putBoolean(Constants.CALLCALIBRATION_TLY, true)
                    activity!!.finish()
                }
            } else {
                app?.toastUtil?.showToast(
                    activity, resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
        //IMU校准
        mView?.imuCalibration?.setOnClickListener {

            if (!airIsConnection()) return@setOnClickListener
            if (!airIsEquipmentCertification()) return@setOnClickListener

            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                if (checkDo()) {
                    val intent = Intent()
                    // IMU calibration opens its own activity instead of storing a flag. The
                    // settings activity is still finished afterwards.
                    if (context != null) intent.setClass(
                        context!!, IMUCalibrationActivity::class.java
                    )
                    if (context != null) context!!.startActivity(intent)
                    activity!!.finish()
                }
            } else {
                app?.toastUtil?.showToast(
                    activity, resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
        //启动GPS检测
        mView?.startGPSTest?.setOnClickListener {
            // The GPS test is blocked only when the connection status exists and says
            // disconnected. A null status lets the test open.
            if (drone?.airConnectionStatus != null && !drone?.airConnectionStatus!!.isAirConnection) {
                app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
            }else{
                startActivity(Intent(activity, CheckGPSDialog::class.java))
                // The GPS check dialog is started first and this activity is then closed, so the
                // dialog stays on top of whatever was below.
                if (activity != null) activity!!.finish()
            }
        }
        //参数档
        mView?.parameterSpinners?.setOnClickListener {
            val width = mView?.parameterSpinners?.width
            LogX.e("---->  $width ")
            // The drop-down is sized to the spinner's current width, so it lines up with the field
            // it opens from.
            mSpinerPopWindow?.width = width!!
            mSpinerPopWindow?.isFocusable = false
            mSpinerPopWindow?.isClippingEnabled = false
            mSpinerPopWindow?.showAsDropDown(mView?.parameterSpinners)
        }
        // Certification text and the bind button label are set only while connected. When
        // disconnected, the layout's defaults stay.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            if (drone!!.airRelayEquipmentCertification.isAirEquipmentCertification) {
                mView?.otherAuthenticationStatus?.text =
                    AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_yes)
                mView?.startBinding!!.text = AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14_1)
            } else {
                mView?.startBinding!!.text = AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14)
                mView?.otherAuthenticationStatus!!.text =
                    AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_no)
            }
        }
        mView?.openAutoPark?.setOnClickListener {
            // Outside test mode, models with the APRON function get a toast and the auto-park
            // toggle is refused.
            if (!Utils.isTestMode()){
                val modelName: String? = drone?.airBaseParameters?.modelName
                if (FunctionServiceConfig.showFunction(modelName,FunctionServiceConfig.Function.APRON)){
                    app?.toastUtil?.showToast(activity, resources.getString(R.string.cam_unuse_text1))
                    return@setOnClickListener
                }
            }
            // setIsOpenPark receives the current stored value and works out the new state from it.
            setIsOpenPark(PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false))
        }
        //电源选项开关
        mView?.powerOption?.setOnClickListener {
            val appControlStatus =
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            // APP_CONTLOR flips between 0 and 1. Its current value is passed to every drone
            // command sent from this screen.
            if (appControlStatus == 1) {
                PreferencesUtils.getInstance().putInt("APP_CONTLOR", 0)
                // Icon mapping is inverted relative to the stored value: 0 shows the "on" image
                // and 1 shows the "off" image.
                mView?.powerOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
            } else {
                PreferencesUtils.getInstance().putInt("APP_CONTLOR", 1)
                mView?.powerOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
            }
        }
        //开启关闭风力
        mView?.windOption?.setOnClickListener {
            // Except on H817C9, wind can be toggled only when airMode is present and
            // avoidanceStatus is 0. Otherwise a toast explains why.
            if ("H817C9" != drone?.airBaseParameters?.airSelectMode) {
                if(drone == null
                    || drone?.airMode == null
                    || drone?.airMode!!.avoidanceStatus != 0){
                    app?.toastUtil?.showToast(
                        AlretraDroneApplication.getApplication(),
                        resources.getString(R.string.bz_tip8)
                    )
                    return@setOnClickListener
                }
            }
            setWind(PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false))

        }
        mView?.ivAirGroundClearance?.setOnClickListener {
            setAirGroundClearance(
                PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_AIR_GROUND_CLEARANCE, false),
            )

        }
        //QSM
        mView?.qsmOption?.setOnClickListener {
            var qSMSwitchStatus = drone?.run { airMode?.smQStatus }
            // This is a toggle: 0 becomes 1, and anything else, including a null status when
            // airMode is missing, becomes 0. The same rule applies to HSM, GL and TOF.
            qSMSwitchStatus=if (qSMSwitchStatus == 0) 1 else 0
            // The second argument selects the SM channel: 1 for QSM here and 2 for HSM below.
            drone?.sendMsgAPIH517A?.setSM(
                qSMSwitchStatus, 1,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        //HSM
        mView?.hsmOption?.setOnClickListener {
            var hSMSwitchStatus = drone?.run { airMode?.smHStatus }
            hSMSwitchStatus = if (hSMSwitchStatus == 0) 1 else 0
            drone?.sendMsgAPIH517A?.setSM(
                hSMSwitchStatus, 2,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        //GL
        mView?.glOption?.setOnClickListener {
            var glStatus = drone?.run { airMode?.glStatus }
            glStatus = if (glStatus == 0) 1 else 0
            drone?.sendMsgAPIH517A?.setGL(
                glStatus, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )
        }
        //TOF开关机
        mView?.TOFOption?.setOnClickListener {
            var tofXStatus = drone?.run { airMode?.tofXStatus }
            tofXStatus =
                if (tofXStatus == 0) 1 else 0
            // The user action is recorded before the TOF command is sent, matching the target
            // state (1 for open, 0 for close).
            if (tofXStatus == 1){
                H517Constant.setCUserAction(H517Constant.UserAction.FlyRecord_UserAction_openTOF.value)
            }else{
                H517Constant.setCUserAction(H517Constant.UserAction.FlyRecord_UserAction_closeTOF.value)
            }
            drone?.sendMsgAPIH517A?.setTOF(
                tofXStatus, Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_BOTTOM.value,
                1
            )
        }
        //bypass按钮
        mView?.tvBypassBtn?.setOnClickListener {
             // The three avoidance buttons are locked and a progress indicator is shown for 3
             // seconds. This happens before any check, so even a refused click keeps them locked
             // until the timer restores them.
             mView?.bypassProgress?.visibility = View.VISIBLE
             mView?.airStopProgress?.visibility = View.GONE
             mView?.aFCloseProgress?.visibility = View.GONE
             mView?.bzOperateContent?.alpha = 0.3f
             mView?.tvBypassBtn?.isEnabled = false
            mView?.tvAirStopBtn?.isEnabled = false
            mView?.tvAFCloseBtn?.isEnabled = false

            //开启定时器 3秒后恢复按钮状态
            RxTimerUtil.timer("bzFasterProgress", 3000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    mView?.bypassProgress?.visibility = View.GONE
                     mView?.airStopProgress?.visibility = View.GONE
                     mView?.aFCloseProgress?.visibility = View.GONE
                     mView?.bzOperateContent?.alpha = 1f
                     mView?.tvBypassBtn?.isEnabled = true
                    mView?.tvAirStopBtn?.isEnabled = true
                    mView?.tvAFCloseBtn?.isEnabled = true
                }
            })
            // Bypass checks run in a fixed order, and the first failure shows its toast and stops:
            // connected, motors running, wind option off, not in sport mode, camera temperature at
            // most 95, avoidance data up to date.
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }
            if (!drone?.airHeartBeat?.isMotorRunning!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.alretra_501_open_fly)
                )
                return@setOnClickListener
            }
            // The wind, sport-mode, temperature and update checks apply only when switching on
            // from avoidanceStatus 0.
            val bzWindOptionConfig = PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
            if(drone?.airMode != null
                && drone?.airMode!!.avoidanceStatus == 0 && bzWindOptionConfig){
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.bz_tip7)
                )
                return@setOnClickListener
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                val ht016 = drone?.ht016
                if (ht016 != null){
                    if (ht016.remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value){
                        app?.toastUtil?.showToast(
                            AlretraDroneApplication.getApplication(),
                            resources.getString(R.string.bz_tip6)
                        )
                        return@setOnClickListener
                    }
                }
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                if (AirType.isAvoidanceFeaturesPlaneType(drone)) {
                    val camTemperature = drone?.hCamera?.camTemperature?.toInt()
                    // The limit is strict: a camera temperature of 95 passes and 96 is refused.
                    if (camTemperature!! > 95) {
                        app?.toastUtil?.showToast(
                            AlretraDroneApplication.getApplication(),
                            resources.getString(R.string.tips27)
                        )
                        return@setOnClickListener
                    }
                }
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                if (drone?.hCamera != null && drone?.hCamera!!.isAvoidanceNewVersion == 1) {
                    // With the new transmission version, the command is allowed only when
                    // avoidanceTargetSystem equals HBS_CALIB_REQUIRED_BUTT. Missing avoidance data
                    // is refused as well.
                    if (drone?.avoidanceData == null || drone?.avoidanceData!!.avoidanceTargetSystem != H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value) {
                        // The argument passed to the update tips matches the avoidance mode this
                        // button sends: 2 here, 1 for the stop button.
                        bzUpdateNewTips(2)
                        return@setOnClickListener
                    }
                } else {//兼容老版本的图传
                    val isForwardHasUpdate = drone?.run {
                        if (avoidanceData?.forward != null){
                            avoidanceData?.forward
                        } else null
                    }?.updateStatus
                    // With the older version, a forward or back sensor whose updateStatus is above
                    // 0 shows the update prompt instead of sending. Forward is checked before
                    // back.
                    if (isForwardHasUpdate!! > 0) {
                        bzUpdateTips(2)
                        return@setOnClickListener
                    }
                    val isBackHasUpdate = drone?.run {
                        if (avoidanceData?.back != null){
                            avoidanceData?.back
                        } else null
                    }?.updateStatus
                    if (isBackHasUpdate!! > 0) {
                        bzUpdateTips(2)
                        return@setOnClickListener
                    }
                }
            }

            // These flags record what the user asked for, based on the status before sending. 0
            // means turning avoidance on, 1 means switching from stop, 2 means switching from
            // bypass, which also turns follow-flight off.
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0) {
                isClickAVBt_open = true
                isClickAVBt_close = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 1) {
                isClickAVBt_close = true
                isClickAVBt_open = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 2) {
                isClickAVBt_close = true
                isClickAVBt_open = true
                isClickAFBt_open = false //关闭跟飞
            }

            // Mode 2 is sent for bypass, 1 from the stop button and 0 from the close button.
            drone?.sendMsgAPIH517A?.setAvoidance(
                2,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        //停控按钮
        mView?.tvAirStopBtn?.setOnClickListener {
            mView?.bypassProgress?.visibility = View.GONE
            mView?.airStopProgress?.visibility = View.VISIBLE
            mView?.aFCloseProgress?.visibility = View.GONE
            mView?.bzOperateContent?.alpha = 0.3f
            mView?.tvBypassBtn?.isEnabled = false
            mView?.tvAirStopBtn?.isEnabled = false
            mView?.tvAFCloseBtn?.isEnabled = false

            //开启定时器 3秒后恢复按钮状态
            RxTimerUtil.timer("bzFasterProgress", 3000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                     mView?.bypassProgress?.visibility = View.GONE
                     mView?.airStopProgress?.visibility = View.GONE
                     mView?.aFCloseProgress?.visibility = View.GONE
                    mView?.bzOperateContent?.alpha = 1f
                    mView?.tvBypassBtn?.isEnabled = true
                    mView?.tvAirStopBtn?.isEnabled = true
                    mView?.tvAFCloseBtn?.isEnabled = true
                }
            })
            // The stop button runs the same checks, in the same order, as bypass.
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }
            if (!drone?.airHeartBeat?.isMotorRunning!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.alretra_501_open_fly)
                )
                return@setOnClickListener
            }
            val bzWindOptionConfig =
                PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
            if(drone?.airMode != null
                && drone?.airMode!!.avoidanceStatus == 0 && bzWindOptionConfig){
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.bz_tip7)
                )
                return@setOnClickListener
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                val ht016 = drone?.ht016
                if (ht016 != null){
                    if (ht016.remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value){
                        app?.toastUtil?.showToast(
                            AlretraDroneApplication.getApplication(),
                            resources.getString(R.string.bz_tip6)
                        )
                        return@setOnClickListener
                    }
                }

            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                if (AirType.isAvoidanceFeaturesPlaneType(drone)) {
                    val camTemperature = drone?.hCamera?.camTemperature?.toInt()
                    if (camTemperature!! > 95) {
                        app?.toastUtil?.showToast(
                            AlretraDroneApplication.getApplication(),
                            resources.getString(R.string.tips27)
                        )
                        return@setOnClickListener
                    }
                }
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                if (drone?.hCamera != null && drone?.hCamera!!.isAvoidanceNewVersion == 1) {
                    if (drone?.avoidanceData == null || drone?.avoidanceData!!.avoidanceTargetSystem != H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value) {
                        bzUpdateNewTips(1)
                        return@setOnClickListener
                    }
                } else {//兼容老版本的图传
                    val isForwardHasUpdate = drone?.run {
                        if (avoidanceData?.forward != null){
                            avoidanceData?.forward
                        } else null
                    }?.updateStatus
                    if (isForwardHasUpdate!!> 0) {
                        bzUpdateTips(1)
                        return@setOnClickListener
                    }
                    val isBackHasUpdate = drone?.run {
                        if (avoidanceData?.back != null){
                            avoidanceData?.back
                        } else null
                    }?.updateStatus
                    if (isBackHasUpdate!! > 0) {
                        bzUpdateTips(1)
                        return@setOnClickListener
                    }

                }
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0) {
                isClickAVBt_open = true
                isClickAVBt_close = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 1) {
                isClickAVBt_close = true
                isClickAVBt_open = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 2) {
                isClickAVBt_close = true
                isClickAVBt_open = true
                isClickAFBt_open = false //关闭跟飞
            }
            drone?.sendMsgAPIH517A?.setAvoidance(
                1,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        //关闭避障按钮
        mView?.tvAFCloseBtn?.setOnClickListener {

            mView?.bypassProgress?.visibility = View.GONE
            mView?.airStopProgress?.visibility = View.GONE
            mView?.aFCloseProgress?.visibility = View.VISIBLE
            mView?.bzOperateContent?.alpha = 0.3f
            mView?.tvBypassBtn?.isEnabled = false
            mView?.tvAirStopBtn?.isEnabled = false
            mView?.tvAFCloseBtn?.isEnabled = false

            //开启定时器 3秒后恢复按钮状态
            RxTimerUtil.timer("bzFasterProgress", 3000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    mView?.bypassProgress?.visibility = View.GONE
                    mView?.airStopProgress?.visibility = View.GONE
                    mView?.aFCloseProgress?.visibility = View.GONE
                    mView?.bzOperateContent?.alpha = 1f
                    mView?.tvBypassBtn?.isEnabled = true
                    mView?.tvAirStopBtn?.isEnabled = true
                    mView?.tvAFCloseBtn?.isEnabled = true
                }
            })

            // Close does nothing while avoidanceStatus is already 0. Only after that is the
            // connection checked.
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                return@setOnClickListener
            }
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(
                    activity,
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }

            // At this point status 0 has already returned, so only the 1 and 2 branches can run.
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0) {
                isClickAVBt_open = true
                isClickAVBt_close = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 1) {
                isClickAVBt_close = true
                isClickAVBt_open = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 2) {
                isClickAVBt_close = true
                isClickAVBt_open = true
                isClickAFBt_open = false //关闭跟飞
            }

            drone?.sendMsgAPIH517A?.setAvoidance(
                0,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        // Stored preferences are applied to the views first.
        getPreference()
        // After that, APRON models outside test mode always have auto-park forced off in
        // preferences.
        if (!Utils.isTestMode()){
            val modelName: String? = drone?.airBaseParameters?.modelName
            if (FunctionServiceConfig.showFunction(modelName,FunctionServiceConfig.Function.APRON)){
                 PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, false)
            }
        }
    }
}
