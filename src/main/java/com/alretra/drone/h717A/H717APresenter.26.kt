package com.alretra.drone.h717A

import android.content.res.AssetManager
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class H717APresenter(private val activity: FragmentActivity, override val view: H717AContract.View, override val drone: AlretraDrone, private val app: AlretraDroneApplication) : H717AContract.Presenter,AlretraDroneInterfaces.OnDroneListener {

    private var type = 0
    private var bzUpdateTipsDig:CommonDialog? = null
    /**
     * 避障系统自动升级提示
     */
    fun bzUpdateTips() {
        if(AirType.isAir717DParams(drone)) {
            var strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
            var strLeftBtn: Int = R.string.cancel
            var strRightBtn: String = activity.resources.getString(R.string.tips32)

            when {
                // The !! requires forward and back data to be present and throws otherwise. Status
                // 2 is tested first, so forward 2 with back 4 takes this branch. When neither
                // branch matches, the defaults set above stay.
                drone.avoidanceData?.forward?.updateStatus!! == 2 || drone.avoidanceData?.back?.updateStatus!! == 2 -> {
                    strBzTipMsg = String.format(activity.getString(R.string.tips35), drone.airBaseParameters.airSelectMode?.uppercase())
                    strLeftBtn = R.string.h501m_surround_study_tip14
                    strRightBtn = ""
                }
                drone.avoidanceData?.forward?.updateStatus!! == 4 || drone.avoidanceData?.back?.updateStatus!! == 4
                    -> {
                    strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
                    strLeftBtn = R.string.h501m_surround_study_tip14
                    strRightBtn = activity.resources.getString(R.string.tips32)
                }
            }
            // Each call builds a new dialog and overwrites this reference. The left button only
            // dismisses. The right button starts avoidance first and then dismisses.
            bzUpdateTipsDig = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(strBzTipMsg)
                    .setDisListener {
                    }
                    .setLeftButton(strLeftBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setRightButton(strRightBtn) { dialog, _ ->
                        startAvoidance()
                        dialog.dismiss()
                    }
                    .build()
            bzUpdateTipsDig?.show()
        } else {
            // The defaults match the 717D branch. Statuses handled here are 2 and 3 rather than 2
            // and 4.
            var strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
            var strLeftBtn: Int = R.string.cancel
            var strRightBtn: String = activity.resources.getString(R.string.tips32)

            when {
                drone.avoidanceData?.forward?.updateStatus!! == 2 || drone.avoidanceData?.back?.updateStatus!! == 2 -> {
                    strBzTipMsg = String.format(activity.getString(R.string.tips35), drone?.airBaseParameters?.airSelectMode?.uppercase())
                    strLeftBtn = R.string.h501m_surround_study_tip14
                    strRightBtn = ""
                }

                // Unlike status 2, this branch keeps the default right button, so the dialog can
                // still start avoidance.
                drone.avoidanceData?.forward?.updateStatus!! == 3 || drone.avoidanceData?.back?.updateStatus!! == 3
                    -> {
                    strBzTipMsg = String.format(activity.getString(R.string.tips39), drone?.airBaseParameters?.airSelectMode?.uppercase())
                    strLeftBtn = R.string.h501m_surround_study_tip14
                }
            }
            bzUpdateTipsDig = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(strBzTipMsg)
                    .setDisListener {
                    }
                    .setLeftButton(strLeftBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setRightButton(strRightBtn) { dialog, _ ->
                        startAvoidance()
                        dialog.dismiss()
                    }
                    .build()
            bzUpdateTipsDig?.show()

        }

    }


    private var bzUpdateNewTipsDig:CommonDialog? = null
    /**
     * 避障系统自动升级提示
     */
    fun bzUpdateNewTips() {

        // MUST goes to the guided flow. NEED and UNKNOWN show a confirm dialog. Any other value
        // shows a notice with no dialog.
        if (drone.avoidanceData.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_MUST.value) {
            newBZGuidTips()
        }else if (drone.avoidanceData.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_NEED.value || drone.avoidanceData.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value) {
            // Both aircraft branches currently build the same dialog, with the same message and
            // buttons.
            if(AirType.isAir717DParams(drone)) {
                val strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
                val strLeftBtn: Int = R.string.h501m_surround_study_tip14
                val strRightBtn: Int = R.string.tips32

                bzUpdateNewTipsDig = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(strBzTipMsg)
                    .setDisListener {
                    }
                    .setLeftButton(strLeftBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setRightButton(strRightBtn) { dialog, _ ->
                        startAvoidance()
                        dialog.dismiss()
                    }
                    .build()
                bzUpdateNewTipsDig?.show()
            } else {
                val strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
                val strLeftBtn: Int = R.string.h501m_surround_study_tip14
                val strRightBtn: Int = R.string.tips32

                bzUpdateNewTipsDig = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(strBzTipMsg)
                    .setDisListener {
                    }
                    .setLeftButton(strLeftBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setRightButton(strRightBtn) { dialog, _ ->
                        startAvoidance()
                        dialog.dismiss()
                    }
                    .build()
                bzUpdateNewTipsDig?.show()

            }
        }else {
            val strBzTipMsg = activity.getString(R.string.tips41)
            noticeTip(strBzTipMsg, AnimMessage.SUGGEST_TYPE, 3000)
        }

    }

    /**
     * 开启避障系统
     */
    override fun startAvoidance() {

        //摄像头温度控制
        if (drone?.airMode?.avoidanceStatus == 0 && AirType.isAvoidancePlaneType(drone)) {
            // toInt() truncates, so 95.9 passes and 96.0 blocks. The limit applies only while
            // avoidanceStatus is 0 and the aircraft type supports avoidance.
            if (drone.hCamera?.camTemperature?.toInt()!! > 95) { //摄像头温度控制 95度
                val strBzTipMsg = activity.resources.getString(R.string.tips27)
                noticeTip(strBzTipMsg, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
        }


        // Each guard below applies only while avoidanceStatus is 0 and returns before anything is
        // sent. With any other status the command goes out unchecked.
        if (drone?.airMode?.avoidanceStatus == 0 && !drone.airHeartBeat.isMotorRunning) {
            val strLearn = activity.resources.getString(R.string.alretra_501_open_fly)
            noticeTip(strLearn, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }

        if (drone?.airMode?.avoidanceStatus == 0 && drone?.ht016?.remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value) {
            val strLearn = activity.resources.getString(R.string.bz_tip6)
            noticeTip(strLearn, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        if (drone?.airMode?.avoidanceStatus == 0 && PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
            val strLearn = activity.resources.getString(R.string.bz_tip7)
            noticeTip(strLearn, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }


        // The user action is recorded before the command is sent, so it is set even if
        // sendMsgAPIH517A is null and nothing goes out.
        H517Constant.setCUserAction(H517Constant.UserAction.UA_ForceOpen_Obstacle.getValue())
        // The second argument comes from the APP_CONTLOR preference and falls back to 0 when it is
        // unset.
        drone.sendMsgAPIH517A?.setAvoidance(1, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
    }


    private fun limitWaypointNumber(): Int {
        // The 4G link raises the multiplier: waypointNumber 10 gives 200 with 4G on and 50 with it
        // off.
        return if (drone.air4GData.isOnoff4G) (app.getAirMission().waypointNumber * 20) else (app.getAirMission().waypointNumber * 5)
    }

    private fun getString(id: Int): String {
        return activity.getString(id)
    }

    private fun showToastUitl(string: String) {
        ToastUitl.showShort(string)
    }

    private fun showToastUitl(id: Int) {
        ToastUitl.showShort(getString(id))
    }

    private fun showToastUitl(string: String, duration: Int) {
        ToastUitl.show(string, duration)
    }

    private fun showToastUitl(id: Int, duration: Int) {
        ToastUitl.show(getString(id), duration)
    }


    private fun isDDForbidArea() {
        var isDD = false
        val latitudeF = app.getFreshcoordinate().lat

        val longitudeF = app.getFreshcoordinate().lon //经度

        val latitudeC = app.getLocalLatLon().notifyLat

        val longitudeC = app.getLocalLatLon().notifyLon //经度
        // A 0.0 in either axis counts as no fix. The fresh coordinate is used only when the local
        // one lacks a fix and both of its own axes are non-zero. Otherwise isDD stays false.
        if (latitudeC == 0.0 || longitudeC == 0.0) {
            if (latitudeF != 0.0 && longitudeF != 0.0) {
                // Longitude is passed before latitude.
                isDD = isInAirNoFlyArea(longitudeF, latitudeF)
            }
        } else {
            isDD = isInAirNoFlyArea(longitudeC, latitudeC)
        }
        if (isDD ) {
            view.showAirportForbidAreaTips()
        }
        LogX.e("***** 是否处于丹东禁飞区 ***** false  fLat:" + latitudeF + " fLon:" + longitudeF + " cLat:" + latitudeC + " cLon:" + longitudeC)
    }

    private fun getJSONData(): String {
        val assetManager: AssetManager = activity.assets//获得assets资源管理器
        var inputStream: InputStream
        // Lines are joined with their line breaks dropped, so the result is one continuous string.
        val json = StringBuffer()
        try {
            // On any read failure the exception is printed and whatever was read so far is
            // returned, which may be nothing.
            inputStream = assetManager.open("dandong.json") //使用assets管理器打开assets文件下的dandong.json


            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                json.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json.toString()
    }

    private fun getJSONData(fileName: String): String {
        val assetManager: AssetManager = activity.assets//获得assets资源管理器
        var inputStream: InputStream
        val json = StringBuffer()
        try {
            // Same as the no-argument version, except failures are swallowed silently and the file
            // name is supplied by the caller.
            inputStream = assetManager.open(fileName) //使用assets管理器打开assets文件下的指定文件


            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                json.append(line)
            }
        } catch (e: Exception) {
        }
        return json.toString()
    }

}
