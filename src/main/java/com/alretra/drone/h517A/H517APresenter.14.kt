package com.alretra.drone.h517A

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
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

class H517APresenter(
    private val activity: Activity,
    private val view: H517AContract.View,
    private val drone: AlretraDrone,
    private val app: AlretraDroneApplication
) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var backType: Int? = null
    private var downing = false
    private var formatDialog: H501MCommonDialog? = null
    private var isLock = false
    private var isLockConfirmDialog: IsLockConfirmDialog? = null
    private var isShowLockDialog = false
    private var level = 0
    private var unloackTag = 0
    private lateinit var disConnectionTip: String

    private var mBSSID: String? = null
    private var wifiManager: WifiManager? = null
    private var wifiInfo: WifiInfo? = null
    private var addressIp = ""


    /**
     * Each call builds and shows a new dialog and overwrites the previous reference.
     */
    private fun setIsUnLockDialog(
        context: Context,
        title: String,
        confirmButtonText: String,
        cacelButtonText: String
    ) {
        isLockConfirmDialog =
            IsLockConfirmDialog(context, title, confirmButtonText, cacelButtonText)
        isLockConfirmDialog!!.show(context as H517AActivity)
        isLockConfirmDialog?.setClicklistener(object : IsLockConfirmDialog.ClickListenerInterface {
            override fun doConfirm() {
                if (airIsBinding()) {
                    // When this preference is set and GPS is weak, only a tip is shown. No lock or
                    // unlock command is sent in that case.
                    val checkGpsTag = PreferencesUtils.getInstance().getBoolean(
                            Constants.H_NO_GPS_CAN_UNLOCK_117A,
                            false
                        )
                    //如果无gps可以解锁--但是当没有gps信号时，告诉不能解锁
                    if (!drone.airGPS.isGpsSignalGood() && checkGpsTag) {
                        noticeTip(
                            context.resources.getString(R.string.h117_GPS_is_too_weak_fly),
                            1,
                            3000
                        )
                    } else {
                        if (isLock) {
                            selectUnLock = true
                            unloackTag = 0
                            // With weak GPS, unlocking goes through the force-fly prompt instead
                            // of sending the command directly.
                            if (!drone.airGPS.isGpsSignalGood()) {
                                forceFlyTips()
                                unloackTag = 0
                            } else {
                                //不能将isLock设置为false
                                if (!lowBatteryWarning()) {
                                    // Unlock is sent only when lowBatteryWarning() returns false.
                                    sendUnLock(true)
                                }
                            }
                        } else {
                            LogX.e("======发送上锁的命令=============")
                            //不能将isLock设置为true
                            unloackTag = 0
                            sendUnLock(false)
                        }
                    }
                }
                // The dialog closes even when the aircraft is not bound and nothing was sent.
                isShowLockDialog = false
                isLockConfirmDialog?.dismiss()
            }

            override fun doCancel() {
                selectUnLock = false
                isShowLockDialog = false
                isLockConfirmDialog?.dismiss()
            }
        })

    }

    /**
     * The field isLock holds what the dialog's confirm button will do: true sends unlock, false
     * sends lock. This flips it to the opposite of the reported state, but only while the dialog
     * is on screen.
     */
    private fun updateLockConfirmDialog(isLock: Boolean) {
        if (isLock) {
            if (isLockConfirmDialog != null && isLockConfirmDialog!!.isShowing) {
                isLockConfirmDialog?.setContextTitle(activity.resources.getString(R.string.alretra_603_lock_dron))
                this.isLock = false
            }
        } else { //解锁
            if (isLockConfirmDialog != null && isLockConfirmDialog!!.isShowing) {
                isLockConfirmDialog?.setContextTitle(activity.resources.getString(R.string.alretra_603_unlock_dron))
                this.isLock = true
            }
        }
    }

    private fun turnBack() {
        val turnBackNoGpsDialog = H501MCommonDialog(
            activity,
            activity.resources.getString(R.string.alretra_501_no_gps_dialog_title),
            activity.resources.getString(R.string.alretra_501_turn_back_dialog_gps_weak),
            activity.resources.getString(R.string.alretra_501_turn_back_auto_manually),
            activity.resources.getString(R.string.alretra_501_turn_back_manually),
            R.drawable.alretra_501_gps_dialog_bg,
            0
        )
        turnBackNoGpsDialog.show(activity as H517AActivity)
        turnBackNoGpsDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // Confirming starts return type 2.
                    startReturnBack(2)
                    turnBackNoGpsDialog.dismiss()
                }

                override fun doCancel() {
                    turnBackNoGpsDialog.dismiss()
                }
            })
    }

    private fun returnBackDialog(title: String, content: String, image: Int) {
        val mReturnBackDialog = H501MReturnBackDialog(
            activity,
            title,
            content,
            activity.resources.getString(R.string.ok),
            activity.resources.getString(R.string.cancel),
            image
        )
        mReturnBackDialog.show(activity as H517AActivity)
        // The flag is set as soon as the dialog shows, before the user picks any option.
        TypeCommon.sendPhoneLat = true
        mReturnBackDialog.setClicklistener(object : H501MReturnBackDialog.OnCommonClickListenerInterface {
                override fun doConfirm(returnBackType: Int) {
                    if (airIsConnection) {
                        if (returnBackType == H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value) {
                            // A direct landing clears the unlock tag, marks the aircraft as not
                            // locked and sets downing before the land command goes out.
                            unloackTag = 0
                            isLock = false
                            downing = true
                            airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value)
                            H517Constant.setCUserAction(H517Constant.UserAction.UA_OneKeyLand.value)
                        } else if (returnBackType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value) {
                            // Returning to the phone needs phone GPS on, an accuracy of 20 or
                            // better and a positive latitude and longitude.
                            if (!Utils.gpsIsOPen(app as Context)) {
                                noticeTip(
                                    (activity as H517AActivity).resources.getString(R.string.alretra_gps_service_close),
                                    1, 3000
                                )
                            } else if (app.localLatLon.locationAccuracy > 20) {
                                // Here the tip is shown and the dialog is still dismissed below.
                                noticeTip(
                                    (activity as H517AActivity).resources.getString(R.string.zino_return_tip1),
                                    1, 3000
                                )
                            } else if (app.localLatLon.notifyLat.toFloat() <= 0 ||
                                app.localLatLon.notifyLon.toFloat() <= 0
                            ) {
                                noticeTip(
                                    (activity as H517AActivity).resources.getString(R.string.zino_return_tip1),
                                    AnimMessage.SUGGEST_TYPE, 3000
                                )
                                // This returns before dismiss, so the dialog stays open after this
                                // tip.
                                return
                            } else {
                                startReturnBack(returnBackType)
                            }
                        } else {
                            startReturnBack(returnBackType)
                        }
                    } else {
                        noticeTip(disConnectionTip, 1, 3000)
                    }
                    mReturnBackDialog.dismiss()
                }

                override fun doCancel() {
                    mReturnBackDialog.dismiss()
                }
            })
    }

    private fun  needFormatSDCard(dialogContent: String, type: Int) {
        // Only one format dialog may be on screen at a time.
        if (formatDialog != null && formatDialog!!.isShowing) {
            return
        }
        // Status 1 suppresses the format prompt entirely.
        if (drone.sdCardStatus.sdStatus == 1) {
            return
        }
        // Type 1 prompts every time. Other types prompt only once, until needFormatSDCardTag is
        // reset.
        if (type == 1) {
            showNeedFormatSDCard(dialogContent, type)
        } else {
            LogX.e("needFormatSDCardTag:$needFormatSDCardTag")
            if ( !needFormatSDCardTag) {
                needFormatSDCardTag = true
                showNeedFormatSDCard(dialogContent, type)
            }
        }
    }

    private var needFormatSDCardTag = false
    private var commRunnableStatus = 0
    private var userRequestFormatSDcard = false
    private fun showNeedFormatSDCard(dialogContent: String, type: Int) {
        formatDialog = H501MCommonDialog(
            activity,
            activity.resources.getString(R.string.alretra_zino_sdcard_format_title),
            dialogContent,
            activity.resources.getString(R.string.alretra_zino_sdcard_format_ok),
            activity.resources.getString(R.string.button_setup_cancel),
            0, 0
        )
        // Not cancelable, so only the two buttons can close it and clear formatDialog.
        formatDialog!!.setCancelable(false)
        formatDialog!!.setCanceledOnTouchOutside(false)
        formatDialog?.show(activity as H517AActivity)
        formatDialog!!.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    LogX.e("格式化开始---》")
                    formatDialog?.dismiss()
                    formatDialog = null
                    // Any running comm runnable is cancelled before its status is switched to the
                    // format request. Otherwise the old run would handle the new status.
                    cancelCommRunnable()
                    commRunnableStatus = MSGWHAT.WHAT_148
                    userRequestFormatSDcard = true
                    // Some aircraft types take the 717 variant of the format command.
                    if (AirType.isSdcardFormat717(drone)) {
                        drone.sendMsgAPIH517A.sendFormatSDCardH717()
                    } else {
                        drone.sendMsgAPIH517A.sendFormatSDCard()
                    }
                    val commAllTime = 5
                    // The runnable restarts with 5 after the format command is sent.
                    startCommRunnable(commAllTime)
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

    private fun setUplaodStatu(): Boolean {
        val isUploadStatus: Boolean
        // The view's upload flag and the return value are both true only when airMission holds
        // entries.
        isUploadStatus = if (app.airMission.isEmpty()) {
            view.setUplaodStatu(false)
            false
        } else {
            view.setUplaodStatu(true)
            true
        }
        return isUploadStatus
    }

    private fun wifiInfo() {
        wifiManager =
            AlretraApplication.getApplication().applicationContext.getSystemService(
                Context.WIFI_SERVICE
            ) as WifiManager
        wifiInfo = wifiManager?.connectionInfo
        addressIp = Utils.intToIp(wifiManager?.connectionInfo?.ipAddress!!)
        mBSSID = wifiInfo?.bssid
        level= wifiInfo?.rssi!!
        drone.airPhoneBSSID.phoneBSSID=mBSSID
        drone.airPhoneBSSID.phoneMAC=wifiInfo?.macAddress

        // With no aircraft link, 0 bars are shown whatever the phone's Wi-Fi RSSI is.
        if (!drone.airConnectionStatus.isAirConnection()) {
            setWifiState(0, mBSSID)
        } else {
            // RSSI is bucketed into signal bars. 0 to -55 dBm gives 4, -56 to -75 gives 3, -76 to
            // -85 gives 2 and -86 to -100 gives 1. For example, -60 gives 3. Anything above 0 or
            // below -100 falls through to 0.
            if (level <= 0 && level >= -55) {
                setWifiState(4, mBSSID)
            } else if (level < -55 && level >= -75) {
                setWifiState(3, mBSSID)
            } else if (level < -75 && level >= -85) {
                setWifiState(2, mBSSID)
            } else if (level < -85 &&level >= -100) {
                setWifiState(1, mBSSID)
            } else {
                setWifiState(0, mBSSID)
            }
        }
    }

    // USB 连接时不更新 wifi 信号
    private fun setWifiState(level: Int, bssid: String?) {
        // While the aircraft is connected over USB, the view keeps its last Wi-Fi state. The bars
        // are never pushed.
        if (!drone.airConnectionStatus.isUSBConnect()) {
            view.setWifiState(level, bssid)
        }
    }
}
