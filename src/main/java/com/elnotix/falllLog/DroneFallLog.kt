/*
 * Matches a flight-status handshake reporting a power loss or crash in the last flight against the
 * newest stored flight record. flyTrack copies the message fields into shared properties and skips
 * repeated messages. It then calls saveFallLog, which writes an error entry to preferences only
 * when the record's flight ID equals the reported flight number. On success it tags the record
 * with a crash reason, rewrites its header, posts a crash report and, if the server accepts it,
 * calls refreshDroneLog to load the abnormal list onto the drone's parameters. Last, it raises a
 * tip event chosen by altitude.
 */
package com.elnotix.falllLog

import android.text.TextUtils
import com.MAVLink.common.msg_data_transmission_handshake
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneVariable
import com.bridalor.drone.bean.CommonNotify
import com.elnotix.bean.RecordHead
import com.elnotix.file.FileRecord
import com.elnotix.util.TrackUtil
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DroneFallLog(myDrone: AlretraDrone) : AlretraDroneVariable(myDrone) {
    /**
     * Flight ID read from the newest record header, kept as a string so saveFallLog can compare it
     * with flyNumber.
     */
    private var logFlyNumber = "0"
    private var isSubmitedCrash=false
    var flyNumber = 0
    var datatType = 0
    var isPowerOff = 0
    var isFall = 0
    /**
     * Sum of isPowerOff, isFall and flyNumber from the last handled message. With power-off 1,
     * fall 0 and flight 12 it stores 13, so a resent identical message gives 13 again and is
     * skipped unless the recording state changed.
     */
    private var controlTemp = 0
    var isBomber = 0
    var restartType = 0
    var logTime: String = ""
    var headFile: RecordHead? = null
    /**
     * Recording state seen with the last handled message; a change alone lets an otherwise
     * repeated message through.
     */
    var isRecordingTemp=false


    internal var startTime = 0L
    /**
     * Acknowledges every message first, then decodes it and acts only on last-flight reports that
     * carry a power-off or fall flag.
     */
    fun flyTrack(fly_status:msg_data_transmission_handshake) {
        myDrone?.sendMsgAPIH517A?.respondFlyStatus()
        datatType = fly_status.type.toInt()
        isPowerOff = fly_status.jpg_quality.toInt()
        isFall = fly_status.payload.toInt()
        restartType = fly_status.width
        // Only the lowest bit of height is used, so isBomber is always 0 or 1.
        isBomber = (fly_status.height and 1)
        flyNumber = fly_status.size.toInt()
        TrackUtil.restartType = restartType.toString()+""
        var isRecordingTrack = (AlretraDroneApplication.getApplication() as AlretraDroneApplication).mTrackUtil.isRecordTrack
        // Both conditions are needed: a flag must be set and the type must be the last-time type.
        if ((isPowerOff > 0 || isFall > 0) && datatType == H517Constant.FlyID_Type.FlyID_Type_Lasttime.value) { //无人机断电或摔机


            if (controlTemp != (isPowerOff + isFall + flyNumber) || isRecordingTemp != isRecordingTrack) {
                controlTemp = isPowerOff + isFall + flyNumber
                isRecordingTemp = isRecordingTrack
                LogX.e("fallLog 是否正在记录飞行记录："+isRecordingTrack)
                // Without stored user info the record folder cannot be built, so the message is
                // dropped. controlTemp has already been updated, so an identical resend is not
                // retried.
                val userinfo = PreferencesUtils.getInstance().getPrefUserInfo()?:return
                val recordDir = FileRecord.txtrecordFilePath +  userinfo.getEmail()+ File.separator
                // Headers are read from the user's record folder, and the first entry is taken as
                // the newest flight.
                var list = FileRecord.getFileRecord().getJsonHead(recordDir)
                if (list == null||list.size==0){
                    return
                }
                var file = FallDataUtil.getLastRecordFile()
                logTime = file?.name.toString()

                headFile = list.get(0)
                logFlyNumber=headFile?.flyID.toString()

                LogX.e("fallLog 最新飞行记录："+logTime+" logFlyNumber:"+logFlyNumber)
                // saveFallLog must run after logFlyNumber is set, because it compares that value
                // with flyNumber.
                val write = saveFallLog()
                if (!"".equals(logTime) && write) {
                    var crashReason = ""
                    // isFall is a bit mask: bit 0 is Roll, bit 1 is RollSideways and bit 2 is
                    // Collision, and any power-off is appended last. For example, isFall 5 (binary
                    // 101) with isPowerOff 1 gives "Roll&Collision&PowerOff".
                    if (isFall and 0x01 == 0x01) {
                        if (TextUtils.isEmpty(crashReason)) {
                            crashReason = "Roll"
                        } else {
                            crashReason += "&Roll"
                        }
                    }
                    if (isFall shr 1 and 0x01 == 0x01) {
                        if (TextUtils.isEmpty(crashReason)) {
                            crashReason += "RollSideways"
                        } else {
                            crashReason += "&RollSideways"
                        }
                    }
                    if (isFall shr 2 and 0x01 == 0x01) {
                        if (TextUtils.isEmpty(crashReason)) {
                            crashReason += "Collision"
                        } else {
                            crashReason += "&Collision"
                        }
                    }
                    if (isPowerOff > 0) {
                        if (TextUtils.isEmpty(crashReason)) {
                            crashReason += "PowerOff"
                        } else {
                            crashReason += "&PowerOff"
                        }
                    }
                    FallDataUtil.recordFallRecordName(logTime,crashReason)

                    // The raw numeric flags, not the reason text, are copied into the header,
                    // which is then written as JSON to flyHeader.txt under the record file's path.
                    headFile?.setIsDrop(isFall.toString()+"")
                    headFile?.setIsPowOff(isPowerOff.toString()+"")
                    headFile?.setRestartType(restartType.toString()+"")
                    var recordHeadPath=file?.absolutePath + "/flyHeader.txt"
                    LogX.e("fallLog 头部记录路径："+recordHeadPath)
                    FileRecord.getFileRecord().writeHeadFile(FileRecord.gson.toJson(headFile), File(recordHeadPath)
                    )
                    if (!Utils.isFastCrash(5000L)&&!Utils.isOQCODevice()) {//5秒内防止崩溃多次提交
                        // The serial is taken from the live activation SN first and falls back to
                        // the record header's sn.
                        var airSn = ""
                        if (!TextUtils.isEmpty(myDrone?.airBaseParameters?.getActivationSN())) {
                            airSn = myDrone?.airBaseParameters?.getActivationSN()!!
                        }else if (headFile!=null){
                            airSn = headFile?.sn!!
                        }
                        var remoteSn = ""
                        if (!TextUtils.isEmpty(myDrone?.airBaseParameters?.getControlSN())) {
                            remoteSn = myDrone?.airBaseParameters?.getControlSN()!!
                        }else if (headFile!=null){
                            remoteSn = headFile?.remoteSn!!
                        }

                        // No report is built without an aircraft serial.
                        if (!TextUtils.isEmpty(airSn)) {
                            var map = HashMap<String, String>()
                            var userinfo = PreferencesUtils.getInstance().prefUserInfo
                            if (userinfo != null) {
                                map["email"] = userinfo.getEmail()
                            } else {
                                map["email"] = ""
                            }
                            if (!TextUtils.isEmpty(remoteSn)) {
                                map["remote_sn"] = remoteSn
                            } else {
                                map["remote_sn"] = ""
                            }
                            map["serial_number"] = airSn
                            map["type"] = "crash"
                            if (!TextUtils.isEmpty(logTime)) {
                                // For example, "X.alretraRecord" is sent as "X".
                                map["addtime"] = logTime!!.replace(".alretraRecord", "")
                            } else {
                                map["addtime"] = ""
                            }
                            map["description"] = "flyAbnormal:$isFall;powerOutage:$isPowerOff"
                            // The report is stored in a preference list with true before the
                            // request and stored again with false only after a success response.
                            PreferencesUtils.getInstance().putListHashMap(map, "SUBMITED_CRASH_LOG", true)
                            OkHttpUtil.getInstance().postBody("https://logs.example/index/api/droneLog.html", map, object : Callback {
                                // A failed request changes only the flag and leaves the stored
                                // report as it is.
                                override fun onFailure(call: Call, e: IOException) {
                                    isSubmitedCrash = false
                                }

                                // Runs on the HTTP client's callback thread, not the caller's
                                // thread.
                                override fun onResponse(call: Call, response: Response) {
                                    val responseData = response.body!!.string()
                                    try {
                                        val responseBean = Gson().fromJson<BaseResponseBean<String>>(responseData, object : TypeToken<BaseResponseBean<String>>() {}.type)
                                        // Only a response code of 1 counts as accepted; a parse
                                        // error counts as not accepted.
                                        isSubmitedCrash = responseBean.code == 1
                                        if (isSubmitedCrash) {
                                            refreshDroneLog(airSn)
                                            PreferencesUtils.getInstance().putListHashMap(map, "SUBMITED_CRASH_LOG", false)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        isSubmitedCrash = false
                                    }
                                }
                            })
                        }
                    }

                    // At 5 or more the tip event carries 1, otherwise 2; the non-null assertion
                    // throws if the drone or its parameters are missing.
                    if ((myDrone?.airBaseParameters?.altitude)!!>=5f){//空中提示
                        myDrone?.events?.notifyDroneEvent(DroneEventsType.BOMBER_TIP,1)
                    }else{
                        myDrone?.events?.notifyDroneEvent(DroneEventsType.BOMBER_TIP,2)
                    }
                }
            }
        }
    }
    /**
     * Asks the log server for the aircraft's log list and stores the parsed reply as the drone's
     * abnormal list.
     */
    fun refreshDroneLog(airSn: String){
        var map= HashMap<String,String>()
        map["serial_number"] = airSn
        OkHttpUtil.getInstance().postBody("https://logs.example/index/api/getDroneLog.html", map, object : Callback {
            // Failures are ignored, and the previous abnormal list stays in place.
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body!!.string()
                try {
                    var gson = Gson()
                    // The whole response wrapper is stored. ABNORMAL_DATA is sent only if parsing
                    // succeeds, because an exception skips the notify.
                    myDrone?.airBaseParameters?.airAbnormalList = gson.fromJson(responseData, object : TypeToken<BaseResponseBean<AbnormalList>>() {}.type)
                    myDrone?.events?.notifyDroneEvent(DroneEventsType.ABNORMAL_DATA,CommonNotify.DEFAUL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * Returns true only when the newest record belongs to the flight the controller reported;
     * otherwise it only logs the mismatch.
     */
    private fun saveFallLog():Boolean {
        // For example, header flight ID "12" and flyNumber 12 match, so the entry is written.
        if (logFlyNumber.equals("" + flyNumber)) {
            val serialNumber = PreferencesUtils.getInstance().getString("FLYSERIALNUMBER", "0")
            // The JSON is built by hand, so serialNumber and the numeric fields appear unquoted,
            // while time and restartType are quoted.
            val error = "{\"serialnumber\":$serialNumber,\"flyNumber\":$flyNumber,\"isPowerOff\":$isPowerOff,\"isFall\":$isFall,\"datatType\":$datatType,\"airName\":\"\",\"time\":\"$logTime\",\"restartType\":\"$restartType\"}"
            val reasonMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS")
            // Entries are keyed by the stored serial number, so a later entry with the same serial
            // replaces the earlier one.
            reasonMap!![serialNumber] = error
            PreferencesUtils.getInstance().putHashMap(reasonMap, "FLYERRORLOGS")
            LogX.e("fallLog =====================================写入飞行记录=========================="+error)
            return true
        }else{
            LogX.e("fallLog 编号不一致 飞行记录最新编号:"+logFlyNumber+" 飞控发送编号:"+flyNumber)
        }
        return false
    }
}
