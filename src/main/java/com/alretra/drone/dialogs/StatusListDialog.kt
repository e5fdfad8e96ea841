/*
 * A full-screen status panel that shows the relay, remote and aircraft firmware versions, storage,
 * battery, calibration, gimbal, optical-flow, TOF and RID state of the application's drone.
 * Calling show() triggers onCreate the first time. onCreate registers the dialog as a drone event
 * listener, then init() builds the window, hides rows by aircraft type, wires the buttons and
 * fills every value through initData(). Later drone events either rerun initData() or patch a
 * single row. The callCalibrationWrong flag links the two paths: the calibration events set it,
 * and initData() reads it for the overall system row. title and errorType are read only inside
 * init(), so setTitle and setError must come before the first show, and mDismiss() is the only
 * place the listener is removed.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.bean.RIDData
import com.alretra.drone.databinding.StatusListDialogBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.DroneSettingActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.TOFParameterH517
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType

/**
 * Receives drone events through OnDroneListener once onCreate has registered it. The constructor
 * context is the one used for strings, colours and starting activities.
 */
class StatusListDialog(mContext: Context) : Dialog(mContext, R.style.new_guide_Dialog), OnDroneListener {
    /**
     * Taken from the process-wide application in the init block and again in onCreate. setApp can
     * replace it, and it supplies the toast helper used by every rejection message below.
     */
    private var app: AlretraDroneApplication
    /**
     * Shared drone model. Every status row reads it, and every button check reads it. It is
     * fetched once at construction and refreshed in onCreate, but setApp does not refresh it.
     */
    private var drone: AlretraDrone
    /**
     * Stays null until init() inflates the layout. Because nearly every view access goes through
     * ?., an event that arrives before init() skips the view updates, though the !! reads on drone
     * data still run.
     */
    private var mVDBind: StatusListDialogBinding? = null

    //判断是否是校准系统出错
    private var callCalibrationWrong = false

    //是否可以点击空白区域关闭
    private var isDismiss = false
    private var title: String? = null

    /**
     * Any non-zero value makes init() measure the list and header heights after layout. Zero, the
     * default, skips that measuring.
     */
    private var errorType = 0

    /**
     * Set from a delayed post in init(), and only when errorType is non-zero.
     */
    private var scrollHeight = 0
    /**
     * Set from a view post in init(), under the same errorType condition as scrollHeight.
     */
    private var statusHeadHeight = 0

    /**
     * Gives app and drone values at construction, because both are non-null properties and must be
     * set before any member can read them.
     */
    init {
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
    }

    /**
     * The listener is added before init(), so an event can arrive while the binding is still null.
     * Those events are absorbed by the ?. calls on mVDBind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        drone!!.events.addDroneListener(this)
        init()
    }

    /**
     * Four event groups rerun initData(). The gimbal, calibration, avoidance and RID events each
     * rewrite only their own row, and every other event type is ignored.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when (event) {

            // Relay or aircraft connection changes and version reports can touch many rows, so the
            // whole panel is rebuilt rather than patched.
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION,
            DroneEventsType.ALRETRA_RELAYER_VERSION_INFO,
            DroneEventsType.ALRETRA_AIR_DISCONNECTION,
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION-> initData()

            DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS -> {
                // The !! throws if the drone, its airBaseParameters or isCloudGood is null.
                if (drone?.airBaseParameters?.isCloudGood!!) {//未出错
                    mVDBind?.cloudStatus?.text = context.getString(R.string.cloudStatusGood)
                    mVDBind?.cloudStatus?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
                } else {
                    // The hex form of yuntaiException is left-padded with zeros to four
                    // characters. For example, a two-character result such as "a5" becomes "00a5".
                    // A result of four or more characters, or an empty one, is left as is.
                    var yuntaiExceptionStr = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
                    if (yuntaiExceptionStr.length < 4) {
                        if (yuntaiExceptionStr.length >= 3) {
                            yuntaiExceptionStr = "0$yuntaiExceptionStr"
                        } else if (yuntaiExceptionStr.length >= 2) {
                            yuntaiExceptionStr = "00$yuntaiExceptionStr"
                        } else if (yuntaiExceptionStr.length >= 1) {
                            yuntaiExceptionStr = "000$yuntaiExceptionStr"
                        }
                    }
                    // The text is the "bad" label, then cloudErrorCode, then "0x", then the padded
                    // hex, joined with no separators.
                    mVDBind?.cloudStatus?.text = context.getString(R.string.cloudStatusBad) + drone.airBaseParameters.cloudErrorCode + "0x" + yuntaiExceptionStr
                    mVDBind?.cloudStatus?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.red))
                }
            }

            // Besides colouring the row red, this stores the failure in callCalibrationWrong, so
            // the next initData() also reports the system row as bad.
            DroneEventsType.ALRETRA_CALIBRATION_WRONG //校准错误
            -> {
                mVDBind?.callCalibrationWrong?.text = context.getString(R.string.cloudStatusBad)
                mVDBind?.callCalibrationWrong?.setTextColor(ContextCompat.getColor(context, R.color.red))
                mVDBind?.callCalibrationGeomagnetic?.background = ContextCompat.getDrawable(context, R.drawable.h517a_setting_button_error_bg)
                callCalibrationWrong = true
            }

            // Clears the flag set by the wrong-calibration branch and restores the normal button
            // background.
            DroneEventsType.ALRETRA_CALIBRATION_NORMAL //校准正确
            -> {
                mVDBind?.callCalibrationWrong?.text = context.getString(R.string.cloudStatusGood)
                mVDBind?.callCalibrationWrong?.setTextColor(ContextCompat.getColor(context, R.color.white))
                mVDBind?.callCalibrationGeomagnetic?.background = ContextCompat.getDrawable(context, R.drawable.h517a_setting_button_bg)
                callCalibrationWrong = false
            }

            // A battery event refreshes the whole panel, including voltage and percentage.
            DroneEventsType.ALRETRA_BATTERY -> initData()

            // Shows how many battery-drain attempts are left. For example, with an allowance of 3
            // and exhaustionModeTimes 1 it shows 2. Once the count reaches or passes the
            // allowance, it shows 0 rather than a negative number.
            DroneEventsType.AVOIDANCE_STATUS  ->
            {
                       if(drone?.airMode?.exhaustionModeTimes!! >= AirType.batteryDrainOpportunity(drone))
                       {
                mVDBind?.batteryStruggles?.text = context.getString(R.string.status_list_text33) + "0"

                mVDBind?.batteryStrugglesContext?.let {
                    // The format string is filled with the literal "1%" and the allowance count.
                    it.text = String.format(context.getString(R.string.status_list_text32), "1%", AirType.batteryDrainOpportunity(drone).toString())
                }
                       } else {
                mVDBind?.batteryStruggles?.text = context.getString(R.string.status_list_text33) + (AirType.batteryDrainOpportunity(drone) - drone.airMode?.exhaustionModeTimes!!)
                mVDBind?.batteryStrugglesContext?.text = String.format(context.getString(R.string.status_list_text32), "1%", AirType.batteryDrainOpportunity(drone).toString())
                       }
            }

            // The three checks are independent, and together they cover isChecked 1 with a zero or
            // non-zero errorCode, and isChecked 0. Any other isChecked value, or null ridData,
            // leaves the row unchanged.
            DroneEventsType.ALRETRA_RID_HB -> {
                if (drone?.ridData != null && drone.ridData.isChecked == 1 && drone.ridData.errorCode == 0) {
                    mVDBind?.tvRIDFunctionStatus?.text = context.getString(R.string.cloudStatusGood)
                    mVDBind?.tvRIDFunctionStatus?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
                }
                if (drone?.ridData != null && drone.ridData.isChecked == 1 && drone.ridData.errorCode != 0) {
                    var errorCode = drone.ridData.errorCode
                    // Integer.toHexString gives lowercase hex without padding, so an errorCode of
                    // 26 is shown as " 0x1a".
                    mVDBind?.tvRIDFunctionStatus?.text = context.resources.getString(R.string.cloudStatusBad) + " -code:" + " 0x" + Integer.toHexString(errorCode)
                    mVDBind?.tvRIDFunctionStatus?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.red))
                }
                if (drone?.ridData != null && drone.ridData.isChecked == 0) {
                    /**
                     * RID未就绪
                     */
                    mVDBind?.tvRIDFunctionStatus?.text = context.resources.getString(R.string.rid_not_ready).toString() + ""
                    mVDBind?.tvRIDFunctionStatus?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.yellow))
                }
            }
            else -> {

            }
        }
    }

    /**
     * Only detaches this dialog from drone events. dismiss() does not call it, so the owner must
     * call it, or the drone keeps a reference to the dialog and keeps delivering events to it.
     */
    fun mDismiss() {
        drone?.events!!.removeDroneListener(this)
    }

    /**
     * Runs once from onCreate. It sets up the window, chooses which rows exist for the connected
     * aircraft type, fills the battery-drain row, attaches the button handlers and then fills the
     * data through initData().
     */
    fun init() {
        // Every later view access depends on this binding, which is why init() must run before
        // initData() or any handler.
        mVDBind = StatusListDialogBinding.inflate(LayoutInflater.from(context));

        setContentView(mVDBind!!.getRoot());
        var window = getWindow()
        // Removing decor padding and using MATCH_PARENT for both sides makes the dialog cover the
        // whole screen.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams: WindowManager.LayoutParams? = window?.getAttributes()
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(layoutParams)

        // The H117M type hides three rows. The type checks that follow can change other rows.
        if (AirType.isH117MAir(drone) ) {
            mVDBind?.rsLay?.visibility= View.GONE
            mVDBind?.lightLayout?.visibility= View.GONE
            mVDBind?.tofLayout?.visibility= View.GONE
        }

        if (AirType.isH717Type(drone)) {
            mVDBind?.pwLay?.setVisibility(View.GONE)
        }else{
            mVDBind?.pwLay?.setVisibility(View.VISIBLE)
        }

        // The battery-drain row is hidden for 517/117 aircraft and for types flagged as not
        // showing struggling mode.
        if (AirType.is517or117Plane(drone) || AirType.isNotShowStrugglingModeType(drone)) {
            mVDBind!!.rlBatteryStruggles.setVisibility(View.GONE)
        } else {
            mVDBind!!.rlBatteryStruggles.setVisibility(View.VISIBLE)
        }

        if (AirType.isDetect517or117PlaneType(drone.airBaseParameters.airSelectMode)) {
            mVDBind?.otherGyroscopeCalibrationRoot?.setVisibility(View.VISIBLE)
        } else {
            mVDBind?.otherGyroscopeCalibrationRoot?.setVisibility(View.GONE)
        }

        // The RID row appears only when a RID module is reported installed and its region is the
        // US or the EU. The !! on ridData throws if it is null.
        if (drone!!.ridData!!.isRIDIsInstalled()
                &&  (drone!!.ridData.reginID == RIDData.COUNTRY_REGION.COUNTRY_REGION_US.value()
                ||  drone!!.ridData.reginID == RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value())
        ) {
            mVDBind?.rlRIDFunctionStatus?.setVisibility(View.VISIBLE)
        } else {
            mVDBind?.rlRIDFunctionStatus?.setVisibility(View.GONE)
        }

        // Fills the battery-drain row at startup with the same remaining-count rule as the
        // AVOIDANCE_STATUS event. When the aircraft is not connected, the count is shown as 0.
        if (drone!!.airConnectionStatus.isAirConnection) {
            if (drone!!.airMode!!.exhaustionModeTimes >= AirType.batteryDrainOpportunity(drone)) {
                mVDBind?.batteryStruggles?.setText(context.getString(R.string.status_list_text33) + "0")
                if (mVDBind?.batteryStrugglesContext != null) {
                    mVDBind?.batteryStrugglesContext?.setText(
                            String.format(context.getString(R.string.status_list_text32), "1%", AirType.batteryDrainOpportunity(drone).toString())
                    )
                }
            } else {
                mVDBind?.batteryStruggles?.setText(context.getString(R.string.status_list_text33) + (AirType.batteryDrainOpportunity(drone) - drone.airMode!!.exhaustionModeTimes))
                if (mVDBind?.batteryStrugglesContext != null) {
                    mVDBind?.batteryStrugglesContext?.setText(
                            String.format(context.getString(R.string.status_list_text32), "1%", AirType.batteryDrainOpportunity(drone).toString())
                    )
                }
            }
        } else {
            mVDBind?.batteryStruggles?.setText(context.getString(R.string.status_list_text33) + "0")
            if (mVDBind?.batteryStrugglesContext != null) {
                mVDBind?.batteryStrugglesContext?.setText(
                        String.format(context.getString(R.string.status_list_text32), "1%", AirType.batteryDrainOpportunity(drone).toString())
                )
            }
        }

        // This runs after the branches above, so its text is the one left in place. It replaces
        // each literal "%s" in the raw resource string with the allowance count, instead of
        // calling String.format.
        mVDBind?.batteryStrugglesContext?.text = context.getString(R.string.status_list_text32).replace("%s", AirType.batteryDrainOpportunity(drone).toString())

        if (AirType.isCalibrationRootPlaneType(drone)) {
            mVDBind?.callCalibrationRoot?.visibility = View.GONE
        } else {
            mVDBind?.callCalibrationRoot?.visibility = View.VISIBLE
        }

        if (AirType.isAvoidancePlaneType(drone)) {
            mVDBind?.bzTipLine?.visibility = View.VISIBLE
            mVDBind?.bzTipLay?.visibility = View.VISIBLE
            // The avoidance tip animation is loaded only for aircraft types that show the
            // avoidance row.
            AirImage.optBzTipsPicGif(context, drone, mVDBind!!.picGif)
        } else {
            mVDBind?.bzTipLine?.visibility = View.GONE
            mVDBind?.bzTipLay?.visibility = View.GONE
        }

        if (AirType.isH717Type(drone)) {
            mVDBind?.remoteControlAntennaTipsLay?.visibility = View.VISIBLE
            mVDBind?.remoteControlAntennaTipsLine?.visibility = View.VISIBLE
            Glide.with(context).load(R.raw.image_equipment_status_list_page_717ly).into(mVDBind!!.remoteControlAntennaGif)
        } else {
            mVDBind?.remoteControlAntennaTipsLay?.visibility = View.GONE
            mVDBind?.remoteControlAntennaTipsLine?.visibility = View.GONE
        }

        // Aircraft with both SD and internal storage show two capacity rows. Other aircraft show
        // the single SD row, and initData() fills whichever set is visible.
        if (AirType.isSDAndInternalStoragePlaneType(drone)) {
            mVDBind?.droneRamLay?.visibility = View.VISIBLE
            mVDBind?.sdRamLay?.visibility = View.VISIBLE
            mVDBind?.sdCLay?.visibility = View.GONE
        } else {
            mVDBind?.droneRamLay?.visibility = View.GONE
            mVDBind?.sdRamLay?.visibility = View.GONE
            mVDBind?.sdCLay?.visibility = View.VISIBLE
        }

        // An empty listener still makes the header clickable, so taps on it are consumed and do
        // nothing.
        mVDBind?.statusHeadHeight?.setOnClickListener(View.OnClickListener {
            // 占位
        })

        mVDBind?.dialogTittleTxt?.text = title
        mVDBind?.dialogCancel?.setOnClickListener(View.OnClickListener { v -> dismiss() })
        // isDismiss is false, so the back key and outside taps do not cancel the dialog, and the
        // cancel button is the way to close it.
        setCancelable(isDismiss)

        // The checks run in a fixed order: connection, equipment certification, then the mode and
        // timer checks in checkDo, and finally stopped motors. Each failure shows its own message,
        // or opens the certification screen, and stops there. On success the calibration request
        // is only stored as a preference flag before the dialog closes.
        mVDBind?.callCalibrationGeomagnetic?.setOnClickListener { v ->
            if (airIsConnection() && airIsEquipmentCertification()) {
                if (checkDo()) {
                    if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, true)
                        dismiss()
                    } else {
                        app!!.toastUtil.showToast(context, context.resources.getString(R.string.alretra_501_air_is_running))
                    }
                }
            }
        }
        // Level calibration goes through the same checks and, like geomagnetic calibration, only
        // records a preference flag.
        mVDBind?.callCalibrationLevel?.setOnClickListener { v ->
            if (airIsConnection() && airIsEquipmentCertification()) {
                if (checkDo()) {
                    if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                        dismiss()
                    } else {
                        app!!.toastUtil.showToast(context, context.resources.getString(R.string.alretra_501_air_is_running))
                    }
                }
            }
        }
        // Gimbal calibration uses the same checks, but sends the command to the aircraft directly.
        // It then broadcasts a calibration-status event with -1 before closing.
        mVDBind?.otherGyroscopeCalibration?.setOnClickListener { v ->
            if (airIsConnection() && airIsEquipmentCertification()) {
                if (checkDo()) {
                    if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        drone!!.sendMsgAPIH517A.sendYunTaiCalibration()
                        drone!!.events.notifyDroneEvent(DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, -1)
                        dismiss()
                    } else {
                        app!!.toastUtil.showToast(context, context.resources.getString(R.string.alretra_501_air_is_running))
                    }
                }
            }
        }
        // Aircraft types matching isDetect817DorC9or717 make this button do nothing. For the rest
        // it needs connectionType 1 and stopped motors before opening the settings screen at its
        // connection page.
        mVDBind?.settingAirModel?.setOnClickListener { v ->
            if (!AirType.isDetect817DorC9or717(drone)) {
                if (drone!!.airConnectionStatus != null && drone!!.airConnectionStatus.connectionType == 1) {
                    if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        val intent = Intent()
                        intent.putExtra("todo", H517Constant.TO_CONNECT_SET)
                        intent.setClass(context, DroneSettingActivity::class.java)
                        context.startActivity(intent)
                        dismiss()
                    } else {
                        app!!.toastUtil.showToast(context, context.getString(R.string.alretra_501_air_is_running))
                    }
                } else {
                    app!!.toastUtil.showToast(context, context.getString(R.string.h117_relay_no_connect))
                }
            }
        }

        // Unlike the calibration buttons, the guide button checks only the motor state, not the
        // connection or certification.
        mVDBind?.newGuide?.setOnClickListener { v ->
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, true)
                dismiss()
            } else {
                app!!.toastUtil.showToast(app, AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running))
            }
        }

        // Called last so that the visibility choices above are already made when the values are
        // filled in.
        initData()

        if (errorType != 0) {
            // The list height is read 200 ms later, after layout, because height is still 0 at
            // this point.
            mVDBind?.statusLay?.postDelayed({
                LogX.e("状态列表高度2：" + mVDBind?.statusLay?.height)
                scrollHeight = mVDBind?.statusLay!!.height
            }, 200)
            // The header height is read after the next layout pass.
            mVDBind?.statusHeadHeight?.post{
                LogX.e("状态列表高度2：" + mVDBind?.statusHeadHeight?.height)
                statusHeadHeight = mVDBind?.statusHeadHeight!!.height
            }
        }

        // The open-time row is shown only for H717DR aircraft, and only when the stored service
        // config has both the Chinese and English texts. Utils.isLunarSetting() picks which text
        // to use.
        if (AirType.isH717DRAir(drone)) {
            val dtoBean = PreferencesUtils.getInstance().serviceConfig
            if (dtoBean != null
                && dtoBean.config != null
                && !TextUtils.isEmpty(dtoBean.config.h717dr_fuc_openTime_cn)
                && !TextUtils.isEmpty(dtoBean.config.h717dr_fuc_openTime_en)
            ) {
                mVDBind?.openTimeLay?.visibility = View.VISIBLE
                //显示时间限制 ，根据选择语言显示
                if (Utils.isLunarSetting()) {
                    mVDBind?.openTime?.setText(dtoBean.config.h717dr_fuc_openTime_cn)
                } else {
                    mVDBind?.openTime?.setText(dtoBean.config.h717dr_fuc_openTime_en)
                }
            }
        }
    }

    /**
     * Returns false and shows a toast when airCurrentMode is 17, or when the timer camera status
     * is ongoing. For example, mode 5 with no ongoing timer shot returns true, while mode 17 goes
     * straight to the toast. A null airMode or hCamera counts as not blocking.
     */
    fun checkDo(): Boolean {
        // 飞行模式为 17 或延时拍摄进行中时不允许操作
        var air = drone
        var airMode = air?.airMode
        if (air == null || airMode == null || airMode!!.airCurrentMode != 17) {
            air = drone
            if (air == null)
                return true
            var hCamera = air?.hCamera
            if (hCamera == null || hCamera.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) return true
        }
        app!!.toastUtil.showToast(context, context.getString(R.string.zino_album_tip3))
        return false
    }

    /**
     * Rebuilds every version, storage, battery and sensor row from the current drone state. Runs
     * from init() and again on connection, version and battery events.
     */
    private fun initData() {
        //中继器固件版本处理
        if (drone!!.airConnectionStatus.connectionType != 1 || !drone!!.airConnectionStatus.isRepeaterConnection) {
            mVDBind?.relayNameText?.text = context.getString(R.string.h517_fw_21)
            mVDBind?.relayNameText?.setTextColor(ContextCompat.getColor(context, R.color.red))
            mVDBind?.remoteRW?.text = ""
            mVDBind?.remoteRS?.text = ""
            // HT018F aircraft keep the extra relay Wi-Fi version row visible, even while
            // disconnected, with empty text.
            if (AirType.isHT018FPlaneType(drone)) {
                mVDBind?.remoteRW1002Lay?.setVisibility(View.VISIBLE)
                mVDBind?.remoteRW1002Ver?.text = ""
            } else {
                mVDBind?.remoteRW1002Lay?.setVisibility(View.GONE)
            }
        } else {
            mVDBind?.relayNameText?.text = context.getString(R.string.h517_fw_22)
            mVDBind?.relayNameText?.setTextColor(ContextCompat.getColor(context, R.color.mediumturquoise))

            // An empty version string is shown as the placeholder text in red, and a present
            // version in white. The same rule is used for the other version rows below.
            if (TextUtils.isEmpty(drone!!.relayHeartBeat.softwareVer)) { //软件版本
                mVDBind?.remoteRW?.text = context.getString(R.string.status_list_text20)
                mVDBind?.remoteRW?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.remoteRW?.text = AirName.optGetSoftwareVer(drone)
                mVDBind?.remoteRW?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            if (TextUtils.isEmpty(drone?.relayHeartBeat?.remotoStickVer)) {
                mVDBind?.remoteRS?.text = context.getString(R.string.status_list_text20)
                mVDBind?.remoteRS?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.remoteRS?.text = AirName.optGetRemotoStickVer(drone)
                mVDBind?.remoteRS?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            if (AirType.isHT018FPlaneType(drone)) {
                mVDBind?.remoteRW1002Lay?.setVisibility(View.VISIBLE)
                mVDBind?.remoteRW1002Ver?.text = drone?.relayHeartBeat?.wifiVersion
                mVDBind?.remoteRW1002Ver?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                mVDBind?.remoteRW1002Lay?.setVisibility(View.GONE)
            }
        }

        // Every aircraft-side row is filled only while the aircraft is connected. The else branch
        // blanks them or sets placeholders.
        if (drone!!.airConnectionStatus!!.isAirConnection) {
            mVDBind?.settingAirModel?.setText(context.getString(R.string.h517_fw_22))
            mVDBind?.settingAirModel?.setTextColor(ContextCompat.getColor(context, R.color.mediumturquoise))
            if (TextUtils.isEmpty(drone!!.airBaseParameters?.autopilotVer)) {
                mVDBind?.settingAirVersion?.setText(context.getString(R.string.status_list_text20))
                mVDBind?.settingAirVersion?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.settingAirVersion?.setText(drone!!.airBaseParameters?.autopilotVer)
                mVDBind?.settingAirVersion?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            if (TextUtils.isEmpty(drone!!.airBaseParameters?.softwareVersion)) {
                mVDBind?.settingAutopilotVer?.setText(context.getString(R.string.status_list_text20))
                mVDBind?.settingAutopilotVer?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.settingAutopilotVer?.setText(drone!!.airBaseParameters?.softwareVersion)
                mVDBind?.settingAutopilotVer?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            if (AirType.isCantainPW1002VerPlaneType(drone)) { //此信息来源飞机
                mVDBind?.settingPW1002VerLay?.setVisibility(View.VISIBLE)
                mVDBind?.settingPW1002Ver?.setText(drone!!.airBaseParameters?.getPW1002Var())
                mVDBind?.settingPW1002Ver?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                mVDBind?.settingPW1002VerLay?.setVisibility(View.GONE)
            }
            if (TextUtils.isEmpty(drone!!.airBaseParameters?.cloudVersion)) {
                mVDBind?.cloudVersion?.setText(context.getString(R.string.status_list_text20))
                mVDBind?.cloudVersion?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.cloudVersion?.setText(drone!!.airBaseParameters?.cloudVersion)
                mVDBind?.cloudVersion?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                // Shows free/total storage converted from MB by Utils.MBtoGB. The !! on
                // sdCardStatus or on any size field throws if it is null.
                if (drone!!.sdCardStatus!!.isSdcardStatus) {
                    if (mVDBind?.sdRam != null) {
                        mVDBind?.sdRam?.text = Utils.MBtoGB(drone!!.sdCardStatus.sd_surplus!!) + "/" + Utils.MBtoGB(drone!!.sdCardStatus.sd_capacity!!)
                    }
                    mVDBind?.sdRam?.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    mVDBind?.sdRam?.text = context.getString(R.string.status_list_text21)
                    mVDBind?.sdRam?.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
                // The internal-storage row is filled whether or not an SD card is present.
                if (mVDBind?.droneRam != null) {
                    mVDBind?.droneRam?.text = Utils.MBtoGB(drone!!.sdCardStatus.drone_surplus!!) + "/" + Utils.MBtoGB(drone!!.sdCardStatus.drone_capacity!!)
                }
                mVDBind?.droneRam?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                if (drone!!.sdCardStatus!!.isSdcardStatus) {
                    mVDBind?.sdCapacity?.text = Utils.MBtoGB(drone!!.sdCardStatus.sd_surplus!!) + "/" + Utils.MBtoGB(drone!!.sdCardStatus.sd_capacity!!)
                    mVDBind?.sdCapacity?.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    mVDBind?.sdCapacity?.text = context.getString(R.string.status_list_text21)
                    mVDBind?.sdCapacity?.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                }
            }
            // voltage1 is divided by 100, so a value of 1168 is shown as "11.68V". The !! throws
            // if voltage1 is null.
            mVDBind?.batteryV?.text = (drone!!.battery.voltage1!! / 100f).toString() + "V"
            mVDBind?.batteryM?.text = "${drone!!.battery.batteryValue}%"

            // Level calibration counts as good only when no horizontal calibration is needed and
            // the 3D gyro check passed.
            if (!drone!!.compassCalibration.needHorizontalCalibration && drone!!.airSysStatus.SENSOR_3D_GYRO_PASS) {
                mVDBind?.callCalibrationStatus?.text = context.getString(R.string.cloudStatusGood)
                mVDBind?.callCalibrationStatus?.setTextColor(ContextCompat.getColor(context, R.color.white))
                mVDBind?.callCalibrationLevel?.background = ContextCompat.getDrawable(context, R.drawable.h517a_setting_button_bg)
            } else {
                mVDBind?.callCalibrationStatus?.text = context.getString(R.string.cloudStatusBad)
                mVDBind?.callCalibrationStatus?.setTextColor(ContextCompat.getColor(context, R.color.red))
                mVDBind?.callCalibrationLevel?.background = ContextCompat.getDrawable(context, R.drawable.h517a_setting_button_error_bg)
            }

            if (TextUtils.isEmpty(drone!!.airBaseParameters?.airRemoteVersion)) {/*飞机连接的时候，遥控器版本验证*/
                mVDBind?.pwVersion?.text = context.getString(R.string.status_list_text20)
                mVDBind?.pwVersion?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.pwVersion?.text = drone!!.airBaseParameters?.airRemoteVersion
                mVDBind?.pwVersion?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            // The overall system row is good only when the gimbal is good, no wrong-calibration
            // event is pending, and no horizontal calibration is needed.
            if (drone!!.airBaseParameters?.isCloudGood!! && !callCalibrationWrong && !drone!!.compassCalibration.needHorizontalCalibration) {
                mVDBind?.sysStatus?.text = context.getString(R.string.cloudStatusGood)
                mVDBind?.sysStatus?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                mVDBind?.sysStatus?.text = context.getString(R.string.cloudStatusBad)
                mVDBind?.sysStatus?.setTextColor(ContextCompat.getColor(context, R.color.red))
            }

            // H717 aircraft take optical-flow health from opticalFlowData, and the others from the
            // TOF parameters. Both are compared against the TOFParameterH517 status values, and
            // any other value leaves the row unchanged.
            var status = 0
            if (AirType.isH717Type(drone)) {
                status = drone!!.opticalFlowData.isHealth
            } else {
                status = drone!!.tofParameter.glStatus
            }

            if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_NORMAL.value) {
                mVDBind?.glStatu?.text = context.getString(R.string.cloudStatusGood)
                mVDBind?.glStatu?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.value) {
                mVDBind?.glStatu?.text = context.getString(R.string.status_list_text26)
                mVDBind?.glStatu?.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            } else if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_RANGE_LIMIT.value) {
                mVDBind?.glStatu?.text = context.getString(R.string.status_list_text27)
                mVDBind?.glStatu?.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            } else if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.value) {
                mVDBind?.glStatu?.text = context.getString(R.string.cloudStatusBad)
                mVDBind?.glStatu?.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            }

            // The TOF rule depends on the aircraft type. For H717, any non-zero isHealth is good.
            // For the others, only tofStatus 1 is good.
            if (AirType.isH717Type(drone)) {
                if (drone!!.tofParameterV2.isHealth != 0) {
                    mVDBind?.tofStatu?.text = context.getString(R.string.cloudStatusGood)
                    mVDBind?.tofStatu?.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    mVDBind?.tofStatu?.text = context.getString(R.string.cloudStatusBad)
                    mVDBind?.tofStatu?.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            } else {
                if (drone!!.tofParameter.tofStatus == 1) {
                    mVDBind?.tofStatu?.text = context.getString(R.string.cloudStatusGood)
                    mVDBind?.tofStatu?.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    mVDBind?.tofStatu?.text = context.getString(R.string.cloudStatusBad)
                    mVDBind?.tofStatu?.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            }
        } else {
            // When disconnected, version and sensor rows are cleared, and storage and battery rows
            // show the default placeholder.
            mVDBind?.settingAirModel?.setText(context.getString(R.string.h517_fw_21))
            mVDBind?.settingAirModel?.setTextColor(ContextCompat.getColor(context, R.color.red))
            mVDBind?.settingAirVersion?.text = ""
            mVDBind?.settingAutopilotVer?.text = ""
            mVDBind?.cloudVersion?.text = ""
            mVDBind?.pwVersion?.text = ""
            if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                mVDBind?.sdRam?.text = context.getString(R.string.record_defaul_text_value)
                mVDBind?.sdRam?.setTextColor(ContextCompat.getColor(context, R.color.white))
                mVDBind?.droneRam?.text = context.getString(R.string.record_defaul_text_value)
                mVDBind?.droneRam?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                mVDBind?.sdCapacity?.text = context.getString(R.string.record_defaul_text_value)
                mVDBind?.sdCapacity?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            mVDBind?.batteryV?.text = context.getString(R.string.record_defaul_text_value)
            mVDBind?.batteryM?.text = context.getString(R.string.record_defaul_text_value)
            mVDBind?.callCalibrationWrong?.text = ""
            mVDBind?.callCalibrationStatus?.text = ""
            mVDBind?.cloudStatus?.text = ""
            mVDBind?.sysStatus?.text = ""
            mVDBind?.glStatu?.text = ""
            mVDBind?.tofStatu?.text = ""
            if (AirType.isCantainPW1002VerPlaneType(drone)) { //此信息来源飞机
                mVDBind?.settingPW1002VerLay?.setVisibility(View.VISIBLE)
                mVDBind?.settingPW1002Ver?.text = ""
            } else {
                mVDBind?.settingPW1002VerLay?.setVisibility(View.GONE)
            }
            // The remaining-count row shows "--" here, but init() shows 0 in the same disconnected
            // state.
            mVDBind?.batteryStruggles?.setText(context.getString(R.string.status_list_text33) + "--")

        }
    }

    /**
     * Shows the disconnected toast and returns false when the aircraft link is down. The button
     * handlers call it first.
     */
    private fun airIsConnection(): Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app!!.toastUtil.showToast(context, context.resources.getString(R.string.disconnected))
            return false
        }
        return true
    }

    /**
     * Fails only when neither the aircraft nor the repeater is certified. In that case it opens
     * the certification screen and closes this dialog.
     */
    private fun airIsEquipmentCertification(): Boolean {
        if (!drone.airRelayEquipmentCertification.isAirEquipmentCertification
                        && !drone.airRelayEquipmentCertification.isRepeaterEquipmentCertification) {
            val intent = Intent(context, EquipmentCertificationDialog::class.java)
            context.startActivity(intent)
            dismiss()
            return false
        }
        return true
    }

    /**
     * Builds the same padded gimbal error text as the ALRETRA_CLOUD_ERROR_TIPS branch. The !!
     * throws when yuntaiException is null.
     */
    private fun backCloudStatus(drone: AlretraDrone) {
        var yuntaiExceptionStr = Utils.IntToHex(drone.airBaseParameters.yuntaiException!!)
        if (yuntaiExceptionStr.length < 4) {
            if (yuntaiExceptionStr.length >= 3) {
                yuntaiExceptionStr = "0$yuntaiExceptionStr"
            } else if (yuntaiExceptionStr.length >= 2) {
                yuntaiExceptionStr = "00$yuntaiExceptionStr"
            } else if (yuntaiExceptionStr.length >= 1) {
                yuntaiExceptionStr = "000$yuntaiExceptionStr"
            }
        }
        mVDBind?.cloudStatus?.text = context.getString(R.string.cloudStatusBad) + drone.airBaseParameters.cloudErrorCode + "0x" + yuntaiExceptionStr
        mVDBind?.cloudStatus?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.red))
    }

    /**
     * The window is made non-focusable while it is added, so that showing the dialog does not take
     * focus from the activity. The flag is then cleared and the layout is pushed to the window
     * manager so that the change takes effect. super.show() runs onCreate the first time and then
     * onStart, so setTitle and setError must be called before this.
     */
    fun show(context: Activity) {
        //Set the dialog to not focusable.
        window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()
        //Clear the not focusable flag from the window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.updateViewLayout(window!!.decorView, window!!.attributes)
    }

    /**
     * Runs inside super.show(), before the window is added. It sets the non-focusable flag again
     * and applies the immersive flags that hide the navigation and status bars, and show() clears
     * the focus flag afterwards.
     */
    override fun onStart() {
        super.onStart()
        window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window!!.decorView.systemUiVisibility = flags
    }

    /**
     * Each time the window gains focus, the immersive flags are applied again, this time with
     * LAYOUT_FULLSCREEN added, and the window is marked non-focusable once more.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Additional UI flags to use when focusing window.
            window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            window!!.decorView.systemUiVisibility = flags
        }
    }
    //<editor-fold desc="set / get">

    fun getApp(): AlretraDroneApplication {
        return app
    }

    /**
     * Changes only the source of toasts. The drone reference stays the one taken in onCreate.
     */
    fun setApp(app: AlretraDroneApplication) {
        this.app = app
    }

    /**
     * Read only in init(), so it has no effect once the dialog has been created.
     */
    fun setError(error: Int) {
        errorType = error
    }

    /**
     * Overloads Dialog.setTitle with a String parameter and only stores the text. init() copies it
     * into the header view, so it must be called before the first show.
     */
    fun setTitle(title: String) {
        this.title = title
    }
}
