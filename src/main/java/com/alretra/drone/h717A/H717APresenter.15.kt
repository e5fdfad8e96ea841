package com.alretra.drone.h717A

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.IsLockConfirmDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MReturnBackDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

class H717APresenter(val activity: FragmentActivity, private val view: H717AContract.View, val drone: AlretraDrone, private val app: AlretraDroneApplication) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var backType: Int? = null
    private lateinit var addressIp: String
    private var level: Int = 0
    private var isLock: Boolean = false
    private var unloackTag = 0
    private var downing: Boolean = false
    private var isShowLockDialog: Boolean = false
    private var showingForceFlyTips: Boolean = false
    private var isLockConfirmDialog: IsLockConfirmDialog? = null
    private var formatDialog: H501MCommonDialog? = null
    private var commRunnableStatus: Int = 0
    private var userRequestFormatSDcard: Boolean = false
    private var needFormatSDCardTag: Boolean = false
    private lateinit var disConnectionTip: String
    private var wifiManager: WifiManager? = null
    private var wifiInfo: WifiInfo? = null
    private var mBSSID: String? = null


    /**
     * Guarded by showingForceFlyTips so repeated calls never stack a second dialog.
     */
    fun forceFlyTips() {
        if (showingForceFlyTips) {
            return
        }
        showingForceFlyTips = true
        val takeOffDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_501_no_gps_dialog_title), activity.resources.getString(R.string.alretra_501_no_gps_dialog_connect), activity.resources.getString(R.string.alretra_501_no_gps_dialog_take_off), activity.resources.getString(R.string.alretra_501_no_gps_dialog_give_up), R.drawable.alretra_501_gps_dialog_bg, 0)
        takeOffDialog.show(activity as H717AActivity)
        takeOffDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                if (!lowBatteryWarning()) {
                    sendUnLock(true)
                }
                takeOffDialog.dismiss()
            }

            override fun doCancel() {
                takeOffDialog.dismiss()
            }
        })
        // The flag is cleared in the dismiss listener, so both buttons reset it and a later call
        // can show the dialog again.
        takeOffDialog.setOnDismissListener { dialog -> showingForceFlyTips = false }
    }

    private fun setIsUnLockDialog(context: Context, title: String, confirmButtonText: String, cacelButtonText: String) {
        // Only one lock confirm dialog is ever shown at a time.
        if (isLockConfirmDialog != null && isLockConfirmDialog?.isShowing()!!) return

        isLockConfirmDialog = IsLockConfirmDialog(context, title, confirmButtonText, cacelButtonText)
        isLockConfirmDialog?.show(context as H717AActivity)
        isLockConfirmDialog?.setClicklistener(object : IsLockConfirmDialog.ClickListenerInterface {
            override fun doConfirm() {
                if (airIsBinding()) {
                    val canUnlockNoGps = PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)

                    if (!drone.airGPS.isGpsSignalGood() && canUnlockNoGps) {
                        if (!drone.battery.isSystemProtection) {
                            noticeTip(context.resources.getString(R.string.alretra_501_GPS_is_too_weak), AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    } else if (isLock) {  // unlock command sent.
                        setSelectUnLock(true)
                        unloackTag = 0
                        // With weak GPS the unlock is not sent here; forceFlyTips asks the pilot
                        // first and sends it only on confirm.
                        if (!drone.airGPS.isGpsSignalGood()) {
                            forceFlyTips()
                            unloackTag = 0
                        } else {
                            // The unlock is sent only when lowBatteryWarning returns false.
                            if (!lowBatteryWarning()) {
                                sendUnLock(true)
                            }
                        }
                    } else {  // lock command is sent
                        LogX.e("======发送上锁的命令=============")
                        unloackTag = 0
                        sendUnLock(false)
                    }
                }

                isShowLockDialog = false
                isLockConfirmDialog?.dismiss()
            }

            override fun doCancel() {
                setSelectUnLock(false)
                isShowLockDialog = false
                isLockConfirmDialog?.dismiss()
            }
        })
    }

    /**
     * isLock is set to the opposite of the aircraft's lock state, so confirming the dialog
     * requests the other state. It only changes while the dialog is showing.
     */
    private fun updateLockConfirmDialog(lock: Boolean) {
        if (lock) {
            if (isLockConfirmDialog != null) {
                if (isLockConfirmDialog?.isShowing()!!) {
                    isLockConfirmDialog?.setContextTitle(activity.resources.getString(R.string.alretra_603_lock_dron))
                    isLock = false
                }

            }

        } else {
            if (isLockConfirmDialog != null) {
                if (isLockConfirmDialog?.isShowing()!!) {
                    isLockConfirmDialog?.setContextTitle(activity.resources.getString(R.string.alretra_603_unlock_dron))
                    isLock = true
                }

            }

        }

    }

    private fun turnBack() {
        val turnBackNoGpsDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_501_no_gps_dialog_title), activity.resources.getString(R.string.alretra_501_turn_back_dialog_gps_weak), activity.resources.getString(R.string.alretra_501_turn_back_auto_manually), activity.resources.getString(R.string.alretra_501_turn_back_manually), R.drawable.alretra_501_gps_dialog_bg, 0)
        turnBackNoGpsDialog.show(activity as H717AActivity)
        turnBackNoGpsDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
                turnBackNoGpsDialog.dismiss()
            }

            override fun doCancel() {
                turnBackNoGpsDialog.dismiss()
            }
        })
    }

    private fun returnBackDialog(title: String, message: String, image: Int) {
        val mReturnBackDialog = H501MReturnBackDialog(activity, title, message, activity.resources.getString(R.string.ok), activity.resources.getString(R.string.cancel), image)
        mReturnBackDialog.show(activity as H717AActivity)
        // Set as soon as the dialog is shown, whichever button is pressed afterwards.
        TypeCommon.sendPhoneLat = true
        mReturnBackDialog.setClicklistener(object : H501MReturnBackDialog.OnCommonClickListenerInterface {
            override fun doConfirm(backType: Int) {
                if (getAirIsConnection()) {
                    if (backType == H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value) {
                        unloackTag = 0
                        isLock = false
                        // Direct landing clears the unlock state and marks the aircraft as
                        // descending.
                        downing = true
                        airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value)
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_OneKeyLand.value)
                    } else if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value) {
                        // With weak aircraft GPS, the pilot is offered a return to the take-off
                        // point instead. This dialog is dismissed first because the early return
                        // skips the dismiss at the end.
                        if (!drone.airGPS.isGpsSignalGood()) {
                            mReturnBackDialog.dismiss()
                            turnBack()
                            return
                        }
                        if (!Utils.gpsIsOPen(app)) {
                            noticeTip((activity as H717AActivity).resources.getString(R.string.alretra_gps_service_close), AnimMessage.SUGGEST_TYPE, 3000)
                        } else {
                            // A phone fix with accuracy above 20 is rejected. This dialog is still
                            // dismissed below.
                            if (app.localLatLon.locationAccuracy > 20) {
                                noticeTip((activity as H717AActivity).resources.getString(R.string.zino_return_tip1), AnimMessage.SUGGEST_TYPE, 3000)
                            } else {
                                // A latitude or longitude of zero or below counts as no phone fix.
                                // The early return leaves this dialog open.
                                if (app.localLatLon.notifyLat.toFloat() <= 0 || app.localLatLon.notifyLon.toFloat() <= 0) {
                                    noticeTip((activity as H717AActivity).resources.getString(R.string.zino_return_tip1), AnimMessage.SUGGEST_TYPE, 3000)
                                    return
                                }
                                tipDisPhoneAircraft(backType)
                            }
                        }
                    } else if (backType == H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.value) {
                        airBackInstructions(H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.value)
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_RETURN_CUSTOMIZE_POINT.value)
                    } else {
                        if (!drone.airGPS.isGpsSignalGood()) {
                            mReturnBackDialog.dismiss()
                            turnBack()
                            return
                        }
                        startReturnBack(backType)
                    }
                } else {
                    noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                }
                mReturnBackDialog.dismiss()
            }

            override fun doCancel() {
                mReturnBackDialog.dismiss()
            }
        })
    }

    /**
     * Type 1 prompts every time no format dialog is open. Other types prompt only once per
     * presenter, because the tag is set before showing and stays set.
     */
    private fun needFormatSDCard(dialogContent: String, type: Int) {
        if (formatDialog != null && formatDialog?.isShowing()!!) {
            return
        }
        if (type == 1) {
            showNeedFormatSDCard(dialogContent, type)
        } else {
            LogX.e("needFormatSDCardTag:" + needFormatSDCardTag)
            if (!needFormatSDCardTag) {
                needFormatSDCardTag = true
                showNeedFormatSDCard(dialogContent, type)
            }
        }
    }

    private fun showNeedFormatSDCard(dialogContent: String, type: Int) {
        var title = activity.resources.getString(R.string.alretra_zino_sdcard_format_title)
        if (AirType.isDetect817DorC9or717D(drone)) {
            title = activity.resources.getString(R.string.alretra_zino_sdcard_format_title_817D)
        }
        formatDialog = H501MCommonDialog(activity, title, dialogContent, activity.resources.getString(R.string.alretra_zino_sdcard_format_ok), activity.resources.getString(R.string.button_setup_cancel), 0, 0)
        // The dialog cannot be cancelled or closed by touching outside it, so only its two buttons
        // close it.
        formatDialog?.setCancelable(false)
        formatDialog?.setCanceledOnTouchOutside(false)
        formatDialog?.show(activity as H717AActivity)
        formatDialog?.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                LogX.e("格式化开始---》")
                formatDialog?.dismiss()
                // Cleared so that the open-dialog check in needFormatSDCard lets a later prompt
                // through.
                formatDialog = null
                // The pending runnable is cancelled before the status changes, so it cannot run
                // with WHAT_148.
                cancelCommRunnable()
                commRunnableStatus = MSGWHAT.WHAT_148
                userRequestFormatSDcard = true
                drone.sendMsgAPIH517A.sendFormatSDCardH717()
                startCommRunnable(5)
            }

            override fun doCancel() {
                LogX.e("格式化取消---》")
                formatDialog?.dismiss()
                formatDialog = null
                if (type == 0) {
                    needFormatSDCardTag = true
                }
            }
        })
    }

    /**
     * Returns whether a mission is loaded and mirrors that in the view.
     */
    private fun setUplaodStatu(): Boolean {
        return if (app.airMission.isEmpty()) {
            view.setUplaodStatu(false)
            false
        } else {
            view.setUplaodStatu(true)
            true
        }
    }

    private fun wifiInfo() {
        val service = AlretraApplication.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE)
        wifiManager = service as WifiManager
        wifiInfo = wifiManager?.connectionInfo
        val integer: Int = wifiManager?.connectionInfo?.ipAddress!!
        // WifiInfo reports the IPv4 address as an int, which is converted to text here.
        addressIp = Utils.intToIp(integer)
        mBSSID = wifiInfo?.bssid
        level = wifiInfo?.rssi!!
        drone.airPhoneBSSID.setPhoneBSSID(mBSSID)
        drone.airPhoneBSSID.setPhoneMAC(wifiInfo?.macAddress)
        // A signal of 0 is shown only while the aircraft is not connected.
        if (!drone.airConnectionStatus.isAirConnection()) {
            setWifiState(0, mBSSID)
        }
    }

    private fun setWifiState(signal: Int, ssid: String?) {
        // The view's WiFi state is left unchanged while a USB link is active.
        if (!drone.airConnectionStatus.isUSBConnect()) {
            view.setWifiState(signal, ssid)
        }
    }

}
