/*
 * Copies live drone telemetry and app preferences into the shared track record in the
 * application's mTrackUtil, and from time to time rewrites the flight header file from that
 * record. Each public track or update method forwards to a private init method, which reads the
 * current drone object and sets mTrackUtil fields. startFlyRecording first loads the signed-in
 * user, which the email and header steps read, then runs five of those init methods in a row.
 * initTrackYuntai also builds a '#'-separated status string and, when the sample index and Wi-Fi
 * signal allow it, starts updataHeader on an IO thread. That task merges mTrackUtil values into
 * the newest stored header and writes it as flyHeader.txt into the last record directory.
 */
package com.elnotix.util

import android.text.TextUtils
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.common.MonitorGPSStatus
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.drone.variables.Version
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.utils.AirType
import com.bridalor.utils.RxDisposeManager
import com.elnotix.bean.RecordHead
import com.elnotix.falllLog.FallDataUtil
import com.elnotix.file.FileRecord
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * The application and drone are read on each call: the object outlives an Application that the
 * process makes anew (as Robolectric does for each test).
 */
object TrackDroneDataUtil {
    private val app get() = AlretraDroneApplication.getApplication() as AlretraDroneApplication
    private val drone get() = (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone
    /**
     * Cached user profile, read from preferences only in startFlyRecording. Until that first call
     * it stays null, so the other entry points write an empty email and updataHeader uses the
     * not-logged-in record path.
     */
    private var userInfo: UserInfoResponse? = null

    /**
     * Loads userInfo first because initTrackData and initUpdateVersion both read it for the email.
     * initTrackData sets some version fields and FlyID, and initUpdateVersion then sets them again
     * from the same drone sources.
     */
    fun startFlyRecording(
        fallDataStr: String,
        droneName: String,
        motorStatus: Int,
        homeLat: Double,
        homeLng: Double
    ) {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        initTrackData(fallDataStr)
        initUpdateVersion()
        initTrackBatterStatus(droneName)
        initUpdatOBSFInfo()
        initGPSStatusandMotroStatus(motorStatus)
    }


    /**
     * Refreshes only the fields from initTrackData and keeps the cached userInfo, so the email
     * reflects the profile loaded by the last startFlyRecording.
     */
    fun trackData(fallDataStr: String) {
        initTrackData(fallDataStr)
    }

    /**
     * Snapshots firmware versions, battery counters and the fall log text into mTrackUtil. The
     * email is taken from userInfo, falling back to an empty string when there is no profile or
     * its email is empty.
     */
    private fun initTrackData(fallDataStr: String) {

        // The stored over-discharge log (empty if never saved) is kept as batteryGuoFangStr, which
        // setHeaderData later copies into historyoverDischargedMsg when it is not empty.
        val batLog = PreferencesUtils.getInstance().getString("BATTERY_OVER_DISCHARGE", "")

        app.mTrackUtil.setPictureVer(drone.airBaseParameters.softwareVersion)
        app.mTrackUtil.verRS = drone.relayHeartBeat.softwareVer
        app.mTrackUtil.verRW = drone.relayHeartBeat.remotoStickVer
        app.mTrackUtil.verPW = drone.airBaseParameters.airRemoteVersion
        app.mTrackUtil.setFlyID(drone.droneFallLog.flyNumber.toString())
        app.mTrackUtil.tofVer = drone.airBaseParameters.tofVersion.toString()
        app.mTrackUtil.fallDataStr = fallDataStr
        // xudianCount is written only when airSelectMode is "H117M"; for other modes it keeps any
        // earlier value.
        if ("H117M" == drone.airBaseParameters.airSelectMode) {
            app.mTrackUtil.xudianCount = drone.battery.voltage2.toString()
        }
        app.mTrackUtil.haodianFastCount = drone.battery.voltage3.toString()
        app.mTrackUtil.batteryGuoFangStr = batLog
        app.mTrackUtil.overDischarged = drone.battery.batteryFunction.toString()

        if (null != userInfo) {
            if (!TextUtils.isEmpty(userInfo!!.email)) {
                app.mTrackUtil.setUserEmail(userInfo!!.email)
            } else {
                app.mTrackUtil.setUserEmail("")
            }
        } else {
            app.mTrackUtil.setUserEmail("")
        }

    }

    fun trackBatterStatus(droneName: String) {
        initTrackBatterStatus(droneName)
    }

    /**
     * Fills battery and flight-log fields from the drone. Note that droneName picks the branches
     * here, while other methods test drone.airBaseParameters.airSelectMode.
     */
    private fun initTrackBatterStatus(droneName: String) {

        app.mTrackUtil.setAirBattery(drone.battery.batteryValue)
        app.mTrackUtil.setRmtBattery(drone.battery.remoteBatteryValue)
        // batCapacity is written for every name except "H117M", so an H117M keeps whatever value
        // it had before.
        if (droneName != "H117M") app.mTrackUtil.batCapacity = drone.battery.voltage0.toString()

        // verBat comes from the H117M field for that name, from airBaseParameters for H717 types,
        // and is left unchanged for any other drone.
        if (droneName == "H117M") {
            app.mTrackUtil.verBat = drone.battery.batteryVersionH117M.toString()
        } else if (AirType.isH717Type(drone)) {
            app.mTrackUtil.verBat = drone.airBaseParameters.batteryVersion.toString()
        }
        app.mTrackUtil.setBatteryStatus(drone.battery.batteryFunction.toString())

        // Strips every square bracket from the text form, so a value that prints as [3, 0, 1] is
        // stored as "3, 0, 1"; a null fly_log gives a null hil_sen.
        var hil_sen = drone.airBaseParameters?.fly_log?.toString()
            ?.replace("[", "")
            ?.replace("]", "")
        var hil_state = drone.airBaseParameters?.fly_log2?.toString()?.replace("[", "")?.replace("]", "")

        app.mTrackUtil.hil_sen = hil_sen
        app.mTrackUtil.hil_state = hil_state
        // The !! throws a NullPointerException if overchangeTimes is null. Counts of 1000 or more
        // leave batteryGuoFang at its previous value.
        if (drone.airBaseParameters?.overchangeTimes!! < 1000)
            app.mTrackUtil.batteryGuoFang = drone.airBaseParameters?.overchangeTimes.toString()
        app.mTrackUtil.volAndPowerNotMathchMax = drone.battery.volAndPowerNotMathchMax
        app.mTrackUtil.volAndPowerNotMathchBigger = drone.battery.volAndPowerNotMathchBigger
    }


    fun trackGPSStatusandMotroStatus(motorStatus: Int) {
        initGPSStatusandMotroStatus(motorStatus)
    }

    /**
     * Records GPS status, satellite count and motor state. The interference flag is re-evaluated
     * only while the motors are rotating; in any other motor state it keeps its last value.
     */
    private fun initGPSStatusandMotroStatus(motorStatus: Int) {
        app.mTrackUtil.setGPSStatus((drone.airGPS.gpsSignalStatus).toString())
        app.mTrackUtil.stMotor = (motorStatus.toString())
        app.mTrackUtil.setAirGPSNumber(drone.airGPS.gpsNumber)
        if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            // lostGPS judges loss from the satellite count alone: 1 marks interference, 0 clears
            // it.
            if (MonitorGPSStatus.lostGPS(drone.airGPS.gpsNumber))
                app.mTrackUtil.setGpsInterf(1)
            else
                app.mTrackUtil.setGpsInterf(0)
        }
    }

    /**
     * Public wrapper for the gimbal and status snapshot. homeLat and homeLng go both into the '#'
     * status string and into the "lat,lng" home field.
     */
    fun trackYuntai(homeLat: Double, homeLng: Double) {
        initTrackYuntai(homeLat, homeLng)
    }

    /**
     * Gathers gimbal, battery, sensor, TOF and setting values into mTrackUtil. It ends by possibly
     * scheduling a header rewrite, so that rewrite sees the values set just above it.
     */
    private fun initTrackYuntai(homeLat: Double, homeLng: Double) {
        var errGimStr: String? = ""
        var gimnorStr = "1"
        // A healthy gimbal gives gimnorStr "1" with an empty error. Otherwise it gives "0", and
        // the gimbal exception is stored as text.
        if (!drone.airBaseParameters.isCloudGood) {
            errGimStr = drone.airBaseParameters.yuntaiException.toString()
            gimnorStr = "0"
        }
        // The loop count comes from voltage0 on an H117M and from voltage2 on every other mode.
        val batCount = if ("H117M" == drone.airBaseParameters.airSelectMode)
            drone.battery.voltage0
        else
            drone.battery.voltage2

        // Maps the stored remote mode to a 1-based code: 0 or a missing value gives "1", 1 gives
        // "2", and any other number gives "3".
        val moduleJstStr = when (PreferencesUtils.getInstance()
            .getInt(Constants.H517A_REMOTE_MODE, 0)) {
            0 -> "1"
            1 -> "2"
            else -> "3"
        }

        val voltage6_2 = drone.battery.voltage6_2
        val voltage6_1 = drone.battery.voltage6_1
        val voltage7_2 = drone.battery.voltage7_2
        val voltage7_1 = drone.battery.voltage7_1

        val batPoutStr = drone.airBaseParameters.voltage
        val camDisStr = drone.airBaseParameters.altitude_local
        val usbStatus = Utils.boolean2IntStr(drone.airConnectionStatus.isUSBConnect)
        val smModeStr = Utils.boolean2IntStr(drone.airMode.isHeadMode)
        val batFunction = drone.battery.batteryFunction
        val batXunDian = Utils.boolean2IntStr(drone.battery.isBatteryXundian)
        val batIsold = Utils.boolean2IntStr(drone.battery.isBatteryOld)
        val streamStr = drone.airSysStatus.sensors_present
        val streamJianceStr = drone.airSysStatus.sensors_health
        val bsCount = drone.airSysStatus.errors_count1
        val sjCount = drone.airSysStatus.errors_count2

        val totalflytime = drone.airBaseParameters.totalFlyTime
        val statusTof = drone.tofParameter.tofStatus
        val bottoomDistance = drone.tofParameter.bottoomDistance
        val glStatus = drone.tofParameter.glStatus
        val glQuality = drone.tofParameter.glQuality
        val usbOnOff = Utils.boolean2IntStr(drone.airConnectionStatus.isUSBConnect)
        // Raw cell values are divided by 1000 before three-decimal formatting, so a reading of
        // 3850 becomes 3.85 before Utils.formateDoubleThree.
        var v2Str = (voltage6_2 / (1000.0)).let { Utils.formateDoubleThree(it) }
        var v1str = (voltage6_1 / (1000.0)).let { Utils.formateDoubleThree(it) }
        var v3str = (voltage7_2 / (1000.0)).let { Utils.formateDoubleThree(it) }
        var v4str = (voltage7_1 / (1000.0)).let { Utils.formateDoubleThree(it) }
        val cloudMac = drone.airBSSID?.airBssid
        val oldLowPower = PreferencesUtils.getInstance()
            .getBoolean("LOWPOWER_RETURN_BACK_OFF", false).toString()
        // Fields are separated only by '#' and identified by position. The doubled '#' after
        // usbStatus leaves an empty field before smModeStr, and the four cell voltages share one
        // field, each followed by "V ". Adding, removing or reordering a term shifts every later
        // field.
        val yuntaiStatus = gimnorStr + "#" +
                batPoutStr + "#" +
                camDisStr + "#" +
                homeLat + "#" +
                homeLng + "#" +
                usbStatus + "#" +
                "#" + smModeStr + "#" +
                batFunction + "#" +
                batXunDian + "#" +
                batIsold + "#" +
                streamStr + "#" +
                streamJianceStr + "#" +
                bsCount + "#" +
                sjCount + "#" +
                totalflytime + "#" +
                statusTof + "#" +
                bottoomDistance + "#" +
                glStatus + "#" +
                glQuality + "#" +
                batCount + "#" +
                usbOnOff + "#" +
                v2Str + "V " +
                v1str + "V " +
                v3str + "V " +
                v4str + "V #" +
                cloudMac + "#" +
                oldLowPower + "#" +
                drone.battery.batteryType + "#" +
                drone.airBaseParameters.getAPHardwareVer() + "#" +
                drone.airBaseParameters.imuTemperature + "#" +
                Utils.boolean2IntStr(drone.battery.isBatteryReady) + "#" +
                H517Constant.cUserAction + "#" +
                drone.ht016.remoteModeType
       // 1 when the battery is flagged as long unused, else 0; reused in batStatus and
       // islongUnUse.
       var batEStatus= if((drone.battery.isLongUnUsedBattery)) 1 else 0
        // Total voltage divided by 10, so a raw 126 is stored as "12.6".
        app.mTrackUtil.zongV = (drone.airBaseParameters.voltage / 10.0f).toString()
        app.mTrackUtil.setBatteryLoopCount(batCount.toString())
        app.mTrackUtil.setYuntaiStatus(yuntaiStatus)
        app.mTrackUtil.setHomeLAL("$homeLat,$homeLng")
        app.mTrackUtil.isHead = Utils.boolean2IntStr(drone.airMode.isHeadMode)
        app.mTrackUtil.setPVoltage(
            Utils.formateDoubleThree(voltage6_2 / 1000.0) + "," + Utils.formateDoubleThree(voltage6_1 / 1000.0) + "," +
                    Utils.formateDoubleThree(
                        voltage7_2 / 1000.0
                    ) + "," + Utils.formateDoubleThree(voltage7_1 / 1000.0))
        app.mTrackUtil.qyjAlt = drone.airBaseParameters.altitude_local.toString()
        // Three battery flags joined by commas, in the order isBatteryXundian, isBatteryOld, then
        // batEStatus.
        app.mTrackUtil.batStatus = Utils.boolean2IntStr(drone.battery.isBatteryXundian)
            .toString() + "," + Utils.boolean2IntStr(drone.battery.isBatteryOld)
            .toString() + "," + batEStatus
        app.mTrackUtil.isXuDian = Utils.boolean2IntStr(drone.battery.isBatteryXundian)
        app.mTrackUtil.isOld = Utils.boolean2IntStr(drone.battery.isBatteryOld)
        app.mTrackUtil.islongUnUse = batEStatus.toString()
        app.mTrackUtil.setSens_FHC(
            "" + drone.airSysStatus.sensors_present + "," + drone.airSysStatus.sensors_health + "," + drone.airSysStatus.errors_count1)

        // H717 types read TOF and optical-flow health from the V2 TOF and opticalFlowData objects;
        // every other type reads all three values from tofParameter.
        if (AirType.isH717Type(drone)) {
            app.mTrackUtil.stTOF = drone.tofParameterV2.isHealth.toString()
            app.mTrackUtil.stGL = drone.opticalFlowData.isHealth.toString()
            app.mTrackUtil.quGL = drone.opticalFlowData.quality.toString()
        } else {
            app.mTrackUtil.stTOF = drone.tofParameter.tofStatus.toString()
            app.mTrackUtil.stGL = drone.tofParameter.glStatus.toString()
            app.mTrackUtil.quGL = drone.tofParameter.glQuality.toString()
        }

        app.mTrackUtil.verFCHW = drone.airBaseParameters.getAPHardwareVer()
        app.mTrackUtil.ua = "${H517Constant.cUserAction}"
        app.mTrackUtil.setRmode("${drone.ht016.remoteModeType}")
        app.mTrackUtil.moJst = moduleJstStr
        app.mTrackUtil.planeMac = drone.airBSSID?.airBssid
        if (AirType.isH717Type(drone)) {
            app.mTrackUtil.disTOF = drone.tofParameterV2.bottomDis.toString()
        } else {
            app.mTrackUtil.disTOF = drone.tofParameter.bottoomDistance.toString()
        }

        // The TOF reflection quality is recorded only for PID-parameter plane types; every other
        // type gets an empty string.
        if (AirType.isPIDParameterPlaneType(drone)) {
            app.mTrackUtil.tofReflection = drone.tofParameterV2.quality.toString()
        } else {
            app.mTrackUtil.tofReflection = ""
        }


        app.mTrackUtil.batteryType = drone.battery.batteryType.toString()
        app.mTrackUtil.stMag = drone.airSysStatus.errors_count2.toString()
        app.mTrackUtil.temprate = drone.battery.temperature.toString()
        app.mTrackUtil.isGimnor = gimnorStr
        app.mTrackUtil.errGim = errGimStr

        app.mTrackUtil.setUseOriginalCharger(drone.airBaseParameters.illegalCharger)
        app.mTrackUtil.setUseNonOriginalChargerTimes(drone.airBaseParameters.illegalChargerCount)
        app.mTrackUtil.setBatEStatus(drone.airBaseParameters.batEStatusH517P)

        // The alternate point is stored as "lat,lng". A null or empty latitude leaves
        // alternatePoint at its previous value, and the longitude is not checked.
        val h517pLat = PreferencesUtils.getInstance().getString("ALTERNATE_LAT", "0")
        val h517pLon = PreferencesUtils.getInstance().getString("ALTERNATE_LNG", "0")
        if (!h517pLat.isNullOrEmpty()) {
            app.mTrackUtil.alternatePoint = "$h517pLat,$h517pLon"
        }
        if (PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)) {
            app.mTrackUtil.setpPowAct("1")
        } else {
            app.mTrackUtil.setpPowAct("0")
        }

        // The preference key for the minimum return height depends on the plane type. When that
        // key has no stored value, AirType.isFlightdataDefaultHeight supplies the default.
        val key = if (AirType.isDetect517or117PlaneType(drone.airBaseParameters.airSelectMode)) {
            "MIN_BACK_HEIGHT_H517P"
        } else if (AirType.isH717Type(drone)) {
            "MIN_BACK_HEIGHT_H717B"
        } else {
            ""
        }
        val miniBackHeight = PreferencesUtils.getInstance().getInt(
            key,
            AirType.isFlightdataDefaultHeight(drone)
        )
        app.mTrackUtil.returnHeight = miniBackHeight.toString()

        app.mTrackUtil.fillLightSet =
            PreferencesUtils.getInstance().getInt(Constants.FILL_LIGHT_STATUS, 0).toString()
        app.mTrackUtil.avoidanceSet = app.drone.airMode.avoidanceStatus.toString()
        // The front distance is multiplied by 100 before printing, for example 1.5 becomes 150 in
        // the number's own format.
        app.mTrackUtil.binbot_dis = "${drone.tofParameter.frontDistance * 100}"

        if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
            app.mTrackUtil.antiWind = "1"
        } else {
            app.mTrackUtil.antiWind = "0"
        }

        app.mTrackUtil.isSupport24GSwitch = if (Utils.isSupport24GSwitch()) 1 else 0
        app.mTrackUtil.setAirHeight(Utils.commRetainDouble(drone.airBaseParameters.altitude, 1))
        // idxValue is not changed here, so the rewrite runs whenever the current index is a
        // multiple of 8, index 0 included, and the Wi-Fi signal level is at least 3.
        if (app.mTrackUtil.idxValue % 8 == 0 && app.mTrackUtil.getAirWifiSignal() >= 3) {
            // every 8th sample, rewrite the header
            updataHeader()
        }
    }

    /**
     * 更新 header
     * **/
    private fun updataHeader() {
        // The callable picks the per-user record folder, or the no-login folder when userInfo is
        // null, and reads the header at index 0. It merges mTrackUtil into that header and writes
        // it next to the newest record. If no header or record is found, json is null and !!
        // throws, so the stream ends in the error consumer, which does nothing.
        Observable
            .fromCallable {
                var flyPath = if (userInfo == null)
                    FileRecord.txtrecordFilePathNoLogin
                else
                    FileRecord.txtrecordFilePath + userInfo?.email + File.separator
                // The logged-in path is the base path plus the email plus a separator, so each
                // user's records live in a folder named by their email.
                val headTxt = FileRecord.getFileRecord().getJsonHeadFromIndex(flyPath, 0)

                val json = headTxt?.let { head ->
                    var recordFile = if (userInfo == null) {
                        FallDataUtil.getNLLastRecordFile()
                    } else {
                        FallDataUtil.getLastRecordFile()
                    }
                    recordFile?.let {
                        val recordHead = setHeaderData(head)
                        // The record file is treated as a directory: the header goes to
                        // flyHeader.txt inside it.
                        val path = it.absolutePath + File.separator + "flyHeader.txt"
                        FileRecord.getFileRecord()
                            .writeHeadFile(FileRecord.gson.toJson(recordHead), File(path))
                        recordHead
                    }
                }
                json!!
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { it ->

                },
                { error ->
                }
            ).apply {
                // The subscription is registered under the "saveFile" key, so it can be disposed
                // together with other file saves through RxDisposeManager.
                RxDisposeManager.add("saveFile",this)
            }
    }

    /**
     * 设置config 的配置信息
     * **/
    private fun setHeaderData(header: RecordHead): RecordHead {

        if (!TextUtils.isEmpty(app.mTrackUtil.autopilotVer)) {
            header.verFC = app.mTrackUtil.autopilotVer
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.verFCHW)) {
            header.verFCHW = app.mTrackUtil.verFCHW
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.yuntaiVer)) {
            header.verG = app.mTrackUtil.yuntaiVer
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.pictureVer)) {
            header.verIT = app.mTrackUtil.pictureVer
        }

        // restartType is read from TrackUtil itself, not from the mTrackUtil instance.
        if (!TextUtils.isEmpty(TrackUtil.restartType)) {
            header.restartType = TrackUtil.restartType
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.planeMac)) {
            (header.planeMac) = app.mTrackUtil.planeMac
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.tofVer)) {
            header.verTOF = app.mTrackUtil.tofVer
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.verRW)) {
            header.verRW = app.mTrackUtil.verRW
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.verRS)) {
            header.verRS = app.mTrackUtil.verRS
        }


        if (!TextUtils.isEmpty(app.mTrackUtil.verRW1002)) {
            header.verRW1002 = app.mTrackUtil.verRW1002
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.verPW1002)) {
            header.verPW1002 = app.mTrackUtil.verPW1002
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.verPW)) {
            header.verPW = app.mTrackUtil.verPW
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.fallDataStr)) {
            header.historyflyErrorMsg = app.mTrackUtil.fallDataStr
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.batteryGuoFangStr)) {
            header.historyoverDischargedMsg = app.mTrackUtil.batteryGuoFangStr

        }

        if (!TextUtils.isEmpty(app.mTrackUtil.SN)) {
            header.setSN(app.mTrackUtil.SN)
        }

        if (!TextUtils.isEmpty(app.mTrackUtil.remoteSn)) {
            header.remoteSn = app.mTrackUtil.remoteSn
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.batSerialNum)) {
            header.batSerialNum = app.mTrackUtil.batSerialNum
        }
        // The platform text takes the form "android-<system version>-<model>".
        header!!.plat = ("android-" + Utils.getSystemVersion() + "-" + Utils.getSystemModel())
        header!!.flyID = obtHeadDefault(app.mTrackUtil.FlyID)
        header!!.verApp = Version.getVersionNamse(AlretraDroneApplication.getApplication())
        // The header format code is fixed at "20" and does not depend on the app version.
        header!!.verCode = "20" // 版本号

        header!!.userEmail = obtHeadDefault(app.mTrackUtil.userEmail)

        // The charger, flight-time, age and error-code fields are copied as they are, empty or
        // not, so they replace whatever the stored header held.
        header.useOriginalCharger = app.mTrackUtil.getUseOriginalCharger()
        header.useNonOriginalChargerTimes = app.mTrackUtil.getUseNonOriginalChargerTimes()

        header.totalflytime = app.mTrackUtil.totalflytime

        header!!.verBat = (obtHeadDefault(app.mTrackUtil.verBat))

        header!!.batLog_1 = (obtHeadDefault(app.mTrackUtil.BatLog_1))
        header!!.batLog_2 = (obtHeadDefault(app.mTrackUtil.BatLog_2))
        header!!.batLog_3 = (obtHeadDefault(app.mTrackUtil.BatLog_3))
        header!!.batLog_4 = (obtHeadDefault(app.mTrackUtil.BatLog_4))

        header!!.batCoulomVer = (obtHeadDefault(app.mTrackUtil.batCoulomVet))

        header!!.aircraftName = (obtHeadDefault(app.mTrackUtil.AircraftName))
        header!!.remoteName = (obtHeadDefault(app.mTrackUtil.RemoteName))

        header!!.setITErrorCode(app.mTrackUtil.ITErrorCode)
        header!!.setRUSBErrorCode(app.mTrackUtil.RUSBErrorCode)

        // batFcc is read straight from the drone at write time rather than from mTrackUtil, so it
        // can be newer than the other fields.
        header!!.batFcc = drone.airBaseParameters.batFcc

        header!!.setETimeMotorStatus(app.mTrackUtil.ETimeMotorStatus)

        header!!.setFCtestTime(app.mTrackUtil.fcTestTime)
        header!!.setFCtestFlag(app.mTrackUtil.fcTestFlag)

        header.lastAgeDate = app.mTrackUtil.lastAgeDate
        header.ageTimes = app.mTrackUtil.ageTimes
        header.ageStatus_arm1 = app.mTrackUtil.getAgeStatus_arm1()
        header.ageStatus_arm2 = app.mTrackUtil.getAgeStatus_arm2()
        header.ageStatus_arm3 = app.mTrackUtil.getAgeStatus_arm3()
        header.ageStatus_arm4 = app.mTrackUtil.getAgeStatus_arm4()

        // The plane name falls back from the H117 Pro name to airSelectMode when the former is
        // null or empty. It is then looked up in PLANE2CODE, and a name with no code gives an
        // empty planeType.
        val air_select_mode = drone.airBaseParameters.airSelectMode
        var planeName = app.mTrackUtil.getH117ProAirName()
        if (null == planeName || planeName == "") {
            planeName = air_select_mode
        }
        val plane_type_str: String? = AirType.PLANE2CODE.get(planeName)
        if (TextUtils.isEmpty(plane_type_str)) {
            header.planeType = ""
        } else {
            header.planeType = plane_type_str
        }


        header.batteryType = obtHeadDefault(app.mTrackUtil.batteryType)

        return header
    }

    /**
     * Returns str when it has text, otherwise "", so a non-null argument comes back unchanged.
     */
    private fun obtHeadDefault(str: String): String {
        return if (!TextUtils.isEmpty(str)) {
            str
        } else {
            ""
        }
    }

    fun updatOBSFInfo() {
        initUpdatOBSFInfo()
    }

    /**
     * Builds obstacle-sensor summaries. Avoidance planes get one line per side. Other planes only
     * get front and back distance lists, and their four other side fields keep earlier values.
     */
    private fun initUpdatOBSFInfo() {
        if (AirType.isAvoidancePlaneType(drone)) {
            var frontInfo = ""
            var backInfo = ""
            var leftInfo = ""
            var rightInfo = ""
            var topInfo = ""
            var bottomInfo = ""
            // Each side line is that side's status, its first five distances, its health flag and
            // the global avoidance status, joined by full-width commas. If the forward or back
            // array is null or holds fewer than 5 entries, all six sides are stored as empty
            // strings.
            if (drone.avoidanceData.forward.dis != null && drone.avoidanceData.forward.dis.size >= 5 && (drone.avoidanceData.back.dis != null && drone.avoidanceData.back.dis.size >= 5)) {
                frontInfo = app.drone.airMode.smQStatus.toString() + "，" + Utils.formateFloat(
                    drone.avoidanceData.forward.dis[0]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.forward.dis[1]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.forward.dis[2]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.forward.dis[3]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.forward.dis[4]
                ) + "，" + drone.avoidanceData.forward.isHealth + "，" + app.drone.airMode.avoidanceStatus
                backInfo = app.drone.airMode.smHStatus.toString() + "，" + Utils.formateFloat(
                    drone.avoidanceData.back.dis[0]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.back.dis[1]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.back.dis[2]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.back.dis[3]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.back.dis[4]
                ) + "，" + drone.avoidanceData.back.isHealth + "，" + app.drone.airMode.avoidanceStatus
                leftInfo = app.drone.airMode.smLStatus.toString() + "，" + Utils.formateFloat(
                    drone.avoidanceData.left.dis[0]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.left.dis[1]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.left.dis[2]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.left.dis[3]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.left.dis[4]
                ) + "，" + drone.avoidanceData.left.isHealth + "，" + app.drone.airMode.avoidanceStatus
                rightInfo = app.drone.airMode.smRStatus.toString() + "，" + Utils.formateFloat(
                    drone.avoidanceData.right.dis[0]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.right.dis[1]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.right.dis[2]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.right.dis[3]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.right.dis[4]
                ) + "，" + drone.avoidanceData.right.isHealth + "，" + app.drone.airMode.avoidanceStatus
                topInfo = app.drone.airMode.smSStatus.toString() + "，" + Utils.formateFloat(
                    drone.avoidanceData.top.dis[0]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.top.dis[1]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.top.dis[2]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.top.dis[3]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.top.dis[4]
                ) + "，" + drone.avoidanceData.top.isHealth + "，" + app.drone.airMode.avoidanceStatus
                bottomInfo = app.drone.airMode.smXStatus.toString() + "，" + Utils.formateFloat(
                    drone.avoidanceData.bottom.dis[0]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.bottom.dis[1]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.bottom.dis[2]
                ) + "，" + Utils.formateFloat(drone.avoidanceData.bottom.dis[3]) + "，" + Utils.formateFloat(
                    drone.avoidanceData.bottom.dis[4]
                ) + "，" + drone.avoidanceData.bottom.isHealth + "，" + app.drone.airMode.avoidanceStatus
            }
            app.mTrackUtil.obsFInfo = frontInfo
            app.mTrackUtil.obsRInfo = backInfo
            app.mTrackUtil.obsLeftInfo = leftInfo
            app.mTrackUtil.obsRightInfo = rightInfo
            app.mTrackUtil.obsTopInfo = topInfo
            app.mTrackUtil.obsBottomInfo = bottomInfo
        } else {
            // For planes without avoidance hardware, the five front and five back distances come
            // from airBaseParameters and are joined with full-width commas in index order.
            val fDis = Utils.formateFloat(drone.airBaseParameters.getfDis1()) + "，" +
                    Utils.formateFloat(drone.airBaseParameters.getfDis2()) + "，" +
                    Utils.formateFloat(drone.airBaseParameters.getfDis3()) + "，" +
                    Utils.formateFloat(drone.airBaseParameters.getfDis4()) + "，" +
                    Utils.formateFloat(drone.airBaseParameters.getfDis5())

            val bDis = Utils.formateFloat(drone.airBaseParameters.getbDis1()) + "，" +
                    Utils.formateFloat(drone.airBaseParameters.getbDis2()) + "，" +
                    Utils.formateFloat(drone.airBaseParameters.getbDis3()) + "，" +
                    Utils.formateFloat(drone.airBaseParameters.getbDis4()) + "，" +
                    Utils.formateFloat(drone.airBaseParameters.getbDis5())

            app.mTrackUtil.obsFInfo = fDis
            app.mTrackUtil.obsRInfo = bDis
        }
    }

    fun updateVersion() {
        initUpdateVersion()
    }

    /**
     * Copies version strings, names and serial numbers into mTrackUtil. Serials and total flight
     * time are only replaced by non-empty or positive values, so one empty reading does not wipe
     * what is already known.
     */
    private fun initUpdateVersion() {

        app.mTrackUtil.setAutopilotVer(drone.airBaseParameters.autopilotVer)
        app.mTrackUtil.setYunTaiVer(drone.airBaseParameters.cloudVersion)

        app.mTrackUtil.setPictureVer(drone.airBaseParameters.softwareVersion)
        app.mTrackUtil.setVerRS(drone.relayHeartBeat.softwareVer)
        app.mTrackUtil.setVerRW(drone.relayHeartBeat.remotoStickVer)
        app.mTrackUtil.setVerRW(drone.relayHeartBeat.remotoStickVer)

        app.mTrackUtil.setAircraftName(drone.airBaseParameters.modelName)
        // The !! throws a NullPointerException if the remote model name is null, which stops the
        // remaining fields in this method from being set.
        app.mTrackUtil.setRemoteName(drone.relayHeartBeat?.h501m_modelName!!)

        app.mTrackUtil.setVerRW1002(drone.relayHeartBeat.wifiVersion)
        app.mTrackUtil.setVerPW1002(drone.airBaseParameters.getPW1002Var())

        app.mTrackUtil.setVerPW(drone.airBaseParameters.airRemoteVersion)
        app.mTrackUtil.setTofVer(drone.airBaseParameters.tofVersion.toString())
        app.mTrackUtil.setFlyID(drone.droneFallLog.flyNumber.toString())

        // H717 types take the battery serial from batSN; other types use the text form of
        // voltage4.
        if (AirType.isH717Type(drone)) {
            app.mTrackUtil.batSerialNum = drone.airBaseParameters.batSN
        } else {
            app.mTrackUtil.batSerialNum = drone.battery.voltage4.toString()
        }

        if (null != userInfo && !TextUtils.isEmpty(userInfo!!.email)) {
            app.mTrackUtil.setUserEmail(userInfo!!.email)
        } else {
            app.mTrackUtil.setUserEmail("")
        }


        if (!TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
            app.mTrackUtil.setSN(drone.airBaseParameters.activationSN)
        }

        if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN)) {
            app.mTrackUtil.remoteSn = drone.airBaseParameters.controlSN
        }

        // 获取总飞行时间  只在总飞累计时间大于0的时候才有效.

        if (drone.airBaseParameters.totalFlyTime > 0) {
            app.mTrackUtil.setTotalflytime(drone.airBaseParameters.totalFlyTime)
        }

    }
}
