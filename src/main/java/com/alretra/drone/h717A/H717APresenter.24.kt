package com.alretra.drone.h717A

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName

// Presenter of the H717A screen.
class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    lateinit var view: H717AContract.View
    lateinit var activity: FragmentActivity
    lateinit var drone: AlretraDrone
    private var needCheckAirType = false
    private var isErrorDrone = false
    private var airName: String? = null
    private var builder: CustomDialog.Builder? = null
    private var snExceptionBuilder: CustomDialog.Builder? = null
    private lateinit var backdelayHandler: Handler
    private var airIsConnection = false//判断飞机是否连接上
    private var lastFpvStatus = 0
    private fun checkAir() {
        var airType = -1
        // Without a model name nothing is decided. needCheckAirType keeps its value, so the check
        // can run again once the parameters arrive.
        if (drone.airBaseParameters == null || TextUtils.isEmpty(drone.airBaseParameters?.modelName)) {//模型名称为空
            return
        }
        // 按机型名称核对 airName 并确定机型编号
        when (drone.airBaseParameters?.modelName) {
            "AlretraAce" -> {
                // airName must equal the product code expected for this model name. Any other
                // value, including null, marks the drone as wrong.
                if ("H717CP" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 10
            }

            "ACEPRO" -> {
                if ("H717D" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 11
            }

            "ACESE" -> {
                if ("H717CK" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 9
            }

            "AceSe R", "ACESER", "ACE SE R" -> {
                if ("H717LY" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 12
            }

            "ACEPROR", "ACEPRORB", "ACEPRORC", "ACEPRORD" -> {
                if ("H717DR" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 13
            }

            "BLACKHAWK2", "BlacK Hawk-2+",
            "BackHawk 2+", "BLACKHAWK-2", "BLACKHAWK-2+", "BLACKHAWK 2+",
            "BlacKHawk-2", "BLACK HAWK-2+", "Black Hawk2",
            "BlacKHawk-2+", "Black-Hawk 2+",
            "BLACK-HAWK 2+" -> {
                if ("H717LYC" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 14
            }

            "ALRETRA ACE-2+",
            "HUBSANACE-2+", "ALRETRA ACE 2", "HUBSANACE2PRO",
            "ALRETRA ACE 2+", "HUBSANACE2D", "HUBSANACE2C", "HUBSANACE2", "HUBSANACE2+" -> {
                if ("H717E" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 15
            }

            "BLACKHAWK", "BLACK HAWK.", "Black Hawk L", "BLACKHAWKL", "Black Hawk", "BLACKHAWK PRO.", "BLACKHAWKPRO",
            "BLACK-HAWK", "BLACKHAWK PRO" -> {
                if ("H717F" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 16
            }

            "AlretraMini" -> {
                if ("H817YP" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 6
            }

            "ZinoMini" -> {
                if ("H817C9" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 5
            }

            "ZinoMiniSE" -> {
                if ("H817CY" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 4
            }

            "ZinoMiniSER" -> {
                if ("H817CR" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 8
            }

            "ZINO2" -> {
                if ("H517A" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 0

            }

            "ZinoMiniPro" -> {
                if ("H817D" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 3
            }

            "ZinoMiniProR", "ZinoMiniProRB" -> {
                if ("H817DR" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 7
            }

            "ZINO2+" -> {
                if ("H517P" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 1
            }

            "ZinoPro+" -> {
                if ("H117M" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 2
            }
            else -> {
                // An unrecognised model name is always an error, and airType stays at -1, which
                // errorPlan then sends with the ERROR_PLAY event.
                isErrorDrone = true
                needCheckAirType = false
            }
        }
        if (isErrorDrone) {//报错
//更换名称
            val string =
                String.format(activity.resources.getString(R.string.h_error_air1), AirName.optDRBAirToDRAirName(drone))
            errorPlan(string, airType)
        }
    }

    private fun errorPlan(msg: String, airType: Int) {
        // The builder also marks a dialog as showing. While it is set, repeated calls post no
        // second ERROR_PLAY event and open no second dialog. It is cleared only when the button is
        // pressed.
        if (builder == null) {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ERROR_PLAY, airType)
            builder = CustomDialog.Builder(activity)
            builder?.setMessage(msg)
            builder?.setTitle(R.string.title_alert)
            builder?.setButtonVisibility(false)
            builder?.setPositiveButton(R.string.h_error_air2) { dialog, _ ->
                dialog.dismiss()
                // All pending backdelayHandler callbacks are dropped before the screen is
                // finished.
                backdelayHandler.removeCallbacksAndMessages(null)
                builder = null
                view?.mFinish()
            }
            builder?.create()?.show(activity as Activity)
            builder?.setCancelable(false)
        }

    }


    private fun sNException(msg: String, isFinish: Boolean) {
        // Same single-dialog guard as errorPlan, kept in snExceptionBuilder.
        if (snExceptionBuilder == null) {
            snExceptionBuilder = CustomDialog.Builder(activity)
            snExceptionBuilder?.setMessage(msg)
            snExceptionBuilder?.setTitle(R.string.title_alert)
            snExceptionBuilder?.setButtonVisibility(false)
            snExceptionBuilder?.setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                snExceptionBuilder = null
                if (isFinish) {
                    view?.mFinish()
                } else { //不终止
                    // When the screen stays open, the SN problem is recorded on the drone
                    // parameters instead.
                    drone.airBaseParameters.remoteSNError = true
                }
            }
            snExceptionBuilder?.create()?.show(activity as Activity)
            snExceptionBuilder?.setCancelable(false)
        }
    }

    private fun tipBitDowne() {
        // The tip appears only on the change from 1 to 0. lastFpvStatus is updated on every call,
        // so a status that stays at 0 does not repeat it.
        if (drone.hCamera.fpvStatus == 0 && lastFpvStatus == 1) { //退出fpv显示
            val string = activity.getString(R.string.fpvTip3)
            noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
        }
        lastFpvStatus = drone.hCamera.fpvStatus
    }

    private fun forbidVDialog() {
        var preferencesUtils = PreferencesUtils.getInstance()
        val string = preferencesUtils.getString("SERVICE_VERSION_FORBIDDEN_117M", "")
        LogX.e("服务器禁止版本：$string")
        // An empty stored value means no version is forbidden.
        if ("" == string) return
        // Versions are compared only while the aircraft is connected.
        if (!airIsConnection) return
        val autopilotVer = drone.airBaseParameters?.autopilotVer
        val softwareVersion = drone.airBaseParameters?.softwareVersion
        val airRemoteVersion = drone.airBaseParameters?.airRemoteVersion
        val cloudVersion = drone.airBaseParameters?.cloudVersion
        LogX.e("云台版本：$cloudVersion   服务器数据：$string")
        var versionname = ""
        val render = activity.resources.getString(R.string.forbid_tip_1)
        // Versions are tried in the order autopilot, software, remote, cloud, and only the first
        // match goes into the message. Matching is a substring test: with the stored text
        // "1.0.5,1.0.6", an autopilotVer of "1.0.5" matches, and so would "1.0".
        versionname = if (!TextUtils.isEmpty(autopilotVer) && string!!.contains(autopilotVer!!)) {
            String.format(render, activity.resources.getString(R.string.forbid_tip_2), autopilotVer)
        } else if (!TextUtils.isEmpty(softwareVersion) && string!!.contains(softwareVersion!!)) {
            String.format(render, activity.resources.getString(R.string.forbid_tip_3), softwareVersion)
        } else if (!TextUtils.isEmpty(airRemoteVersion) && string!!.contains(airRemoteVersion!!)) {
            String.format(render, activity.resources.getString(R.string.forbid_tip_4), airRemoteVersion)
        } else if (!TextUtils.isEmpty(cloudVersion) && string!!.contains(cloudVersion!!)) {
            String.format(render, activity.resources.getString(R.string.status_list_text12), cloudVersion)
        } else {
            ""
        }
        // No listed version matched, so no dialog is shown.
        if ("" == versionname) return
        val string2 = activity.resources.getString(R.string.back);
        val builder = CustomDialog.Builder(activity)
        builder.setMessage(versionname)
        builder.setTitle(R.string.h517_fw_4)
        builder.setButtonVisibility(false)
        // The only button closes the screen.
        builder.setPositiveButton(string2) { dialog, _ ->
            dialog.dismiss()
            view?.mFinish()
        }

        builder.create().show(activity as Activity)
        builder.setCancelable(false)
    }


}
