package com.alretra.drone.h517A

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName

class H517APresenter(
    private val activity: Activity,
    private val view: H517AContract.View
) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private val drone: AlretraDrone
    private val backdelayHandler = Handler(Looper.getMainLooper())

    private var airName: String? = null
    private var builder: CustomDialog.Builder? = null
    private var isErrorDrone = false
    private var airIsConnection = false
    private var lastFpvStatus = 0

    init {
        drone = AlretraDrone.getInstance()
    }

    private fun checkAir() {
        // Stays -1 only when the model name matches no branch, so errorPlan then receives -1 as
        // the air type.
        var t = -1
        val modelName = drone.airBaseParameters?.modelName
        // A null or empty model name returns before needCheckAirType is cleared, so the check can
        // run again once the parameters arrive.
        if (modelName.isNullOrEmpty()) return
        // Several spellings of one model map to the same expected airName and index. For example,
        // every Black Hawk 2 and 2+ variant expects "H717LYC" with index 14.
        when (modelName) {
            "ZINO2" -> {
                if ("H517A" != airName) isErrorDrone = true
                t = 0
            }
            "ZINO2+" -> {
                if ("H517P" != airName) isErrorDrone = true
                t = 1
            }
            "ZinoPro+" -> {
                if ("H117M" != airName) isErrorDrone = true
                t = 2
            }
            "ZinoMiniPro" -> {
                if ("H817D" != airName) isErrorDrone = true
                t = 3
            }
            "ZinoMiniProR","ZinoMiniProRB" -> {
                if ("H817DR" != airName) isErrorDrone = true
                t = 7
            }
            "ZinoMiniSE" -> {
                if ("H817CY" != airName) isErrorDrone = true
                t = 4
            }
            "ZinoMini" -> {
                if ("H817C9" != airName) isErrorDrone = true
                t = 5
            }
            "AlretraMini" -> {
                if ("H817YP" != airName) isErrorDrone = true
                t = 6
            }
            "ZinoMiniSER" -> {
                if ("H817CR" != airName) isErrorDrone = true
                t = 8
            }
            "ACESE" -> {
                if ("H717CK" != airName) isErrorDrone = true
                t = 9
            }
            "AlretraAce" -> {
                if ("H717CP" != airName) isErrorDrone = true
                t = 10
            }
            "ACEPRO" -> {
                if ("H717D" != airName) isErrorDrone = true
                t = 11
            }
            "AceSe R", "ACESER","ACE SE R" -> {
                if ("H717LY" != airName) isErrorDrone = true
                t = 12
            }
            "ACEPROR", "ACEPRORB","ACEPRORC","ACEPRORD"-> {
                if ("H717DR" != airName) isErrorDrone = true
                t = 13
            }
            "Black Hawk2", "BLACKHAWK-2", "BLACKHAWK2" -> {
                if ("H717LYC" != airName) isErrorDrone = true
                t = 14
            }
            "BLACK HAWK-2+", "BlacKHawk-2", "BlacKHawk-2+", "BackHawk 2+", "BLACKHAWK 2+", "Black-Hawk 2+",
            "BlacK Hawk-2+",
            "BLACK-HAWK 2+",
            "BLACKHAWK-2+" -> {
                if ("H717LYC" != airName) isErrorDrone = true
                t = 14
            }
            "HUBSANACE2", "ALRETRA ACE 2", "HUBSANACE-2+", "HUBSANACE2+",
            "HUBSANACE2PRO","HUBSANACE2C","HUBSANACE2D","ALRETRA ACE-2+","ALRETRA ACE 2+" -> {
                if ("H717E" != airName) isErrorDrone = true
                t = 15
            }
            "BLACKHAWKPRO","BLACKHAWKL","BLACKHAWK PRO.","Black Hawk","BLACKHAWK","BLACK-HAWK","BLACKHAWK PRO","BLACK HAWK." -> {
                if ("H717F" != airName) isErrorDrone = true
                t = 16
            }
            "Black Hawk L" -> {
                if ("H717F" != airName) isErrorDrone = true
                t = 16
            }
            else -> {
                isErrorDrone = true
            }
        }
        // Cleared before the dialog is shown, so a mismatch is reported by a single pass rather
        // than on every later call.
        needCheckAirType = false
        if (isErrorDrone) {
            val error = activity.resources.getString(R.string.h_error_air1)
            // The message names the aircraft reported by the drone, not the airName field it was
            // compared with.
            val airName = AirName.optDRBAirToDRAirName(drone)
            val string = String.format(error, airName)
            errorPlan(string, t)
        }
    }

    //机型不匹配时提示
    private fun errorPlan(msg: String, airType: Int) {
        // The builder acts as the "already shown" flag: while it is non-null, repeated mismatches
        // neither re-notify the ERROR_PLAY event nor stack dialogs. It is reset only when the
        // button is pressed.
        if (builder == null) {
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ERROR_PLAY,
                airType
            )
            builder = CustomDialog.Builder(activity as Context)
            builder?.setMessage(msg)
            builder?.setTitle(R.string.title_alert)
            builder?.setButtonVisibility(false)
            builder?.setPositiveButton(
                R.string.h_error_air2
            ) { dialog, which ->
                dialog.dismiss()
                // Drops anything still queued on the main-thread handler before the view finishes.
                backdelayHandler.removeCallbacksAndMessages(null)
                builder = null
                view.mFinish()
            }
            builder?.create()?.show(activity)
            builder?.setCancelable(false)
        }
    }

    private var snExceptionBuilder: CustomDialog.Builder? = null
    private var needCheckAirType = false
    //序列号异常时提示
    private fun sNException(msg: String) {
        // Same single-dialog guard as errorPlan. It is reset only by the button, which also
        // finishes the view.
        if (snExceptionBuilder == null ) {
            snExceptionBuilder = CustomDialog.Builder(activity as Context)
            snExceptionBuilder?.setMessage(msg)
            snExceptionBuilder?.setTitle(R.string.title_alert)
            snExceptionBuilder?.setButtonVisibility(false)
            snExceptionBuilder?.setPositiveButton(R.string.ok
            ) { dialog, which ->
                dialog.dismiss()
                snExceptionBuilder = null
                view.mFinish()
            }
            snExceptionBuilder?.create()?.show(activity)
            snExceptionBuilder?.setCancelable(false)
        }
    }

    //如果fpv关闭，提示关闭fpv
    private fun tipBitDowne() {
        // Tips only on a 1 → 0 transition. The first call cannot tip because lastFpvStatus starts
        // at 0, and a status that stays at 0 tips only once.
        if (drone.hCamera.fpvStatus == 0 && lastFpvStatus == 1) {
            var tip =  activity.getString(R.string.fpvTip3)
            noticeTip(tip, 1, 3000)
        }
        lastFpvStatus = drone.hCamera.fpvStatus
    }

    //禁用版本提示
    private fun forbidVDialog(){
        val fvStr = PreferencesUtils.getInstance().getString("SERVICE_VERSION_FORBIDDEN_117M","")
        LogX.e("服务器禁止版本：$fvStr")
        // An empty stored list means no versions are forbidden.
        if ("" == fvStr) return
        if (!airIsConnection) return
        val apv: String? = drone.airBaseParameters?.autopilotVer
        val clv: String? = drone.airBaseParameters?.softwareVersion
        val rbv: String? = drone.airBaseParameters?.airRemoteVersion
        val cv: String? = drone.airBaseParameters?.cloudVersion
        LogX.e("云台版本：$cv   服务器数据：$fvStr")
        val forbidT1 = activity.resources.getString(R.string.forbid_tip_1)
        // Checked in a fixed order (autopilot, software, remote, cloud), and only the first match
        // is reported. The match is a substring test, so a version "1.2" also matches a list
        // containing "1.23".
        val forbidText =
            if (!apv.isNullOrEmpty() && fvStr.contains(apv))
                String.format(forbidT1,activity.resources.getString(R.string.forbid_tip_2),apv)
            else if (!clv.isNullOrEmpty() && fvStr.contains(clv))
                String.format(forbidT1,activity.resources.getString(R.string.forbid_tip_3),clv)
            else if (!rbv.isNullOrEmpty() && fvStr.contains(rbv))
                String.format(forbidT1,activity.resources.getString(R.string.forbid_tip_4),rbv)
            else if (!cv.isNullOrEmpty() && fvStr.contains(cv))
                String.format(forbidT1,activity.resources.getString(R.string.status_list_text12),cv)
            else ""
        if ("" == forbidText) return
        val backText = activity.resources.getString(R.string.back)
        var dialog : CustomDialog? = null
        // Unlike the other dialogs, this one has no guard, so each call that finds a match shows a
        // new dialog.
        val builderForbid = CustomDialog.Builder(activity as Context)
        builderForbid.setMessage(forbidText)
        builderForbid.setTitle(R.string.h517_fw_4)
        builderForbid.setButtonVisibility(false)
        builderForbid.setPositiveButton(backText
        ) { dialog, which ->
            dialog.dismiss()
            view.mFinish()
        }
        dialog = builderForbid.create()
        dialog.show(activity)
        builderForbid.setCancelable(false)
    }
}
