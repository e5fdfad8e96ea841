/*
 * Drives a step-by-step firmware upgrade of the aircraft or remote over the drone link, one
 * firmware at a time. setFirmwares loads the list and sizes, and sendCleanVersion marks the target
 * as upgrading. Each reply that reaches onDroneEvent triggers the next step: PREPARE, BEGIN,
 * package transfer through the FirmwareFileSend singleton, MD5, RESTART and END, then the next
 * firmware, and finally the real version string. delayedType records which step awaits a reply,
 * and delayedRunnable, ticking each second on the main looper after setListener, resends that step
 * until a reply changes it. Progress, status text, step changes and failures go out through
 * FirmwareSendListener.
 */
package com.alretra.drone.h517A.firmwareUpdate

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.MAVLink.common.msg_command_long
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareFileSend
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

import java.io.File
import java.util.concurrent.BlockingQueue

/**
 * Registers itself for drone events on construction and as FirmwareFileSend's listener for each
 * firmware, so both the drone's replies and the file sender's callbacks arrive here; ondestroy
 * undoes the registration and stops the timer.
 */
class FirmwareUpdateManager(
    var drone: AlretraDrone?,
    var context: Context
) : AlretraDroneInterfaces.OnDroneListener, FirmwareFileSend.SendFilelistener {
    /**
     * Package index from the previous progress update; a repeat of the same index adds nothing to
     * sendCount.
     */
    var tempPackageIndex = 0
    /**
     * Running count for the current firmware's progress: reset to 0 each time updateFW starts a
     * firmware, then increased for each new package index.
     */
    private var sendCount = 0L
    /**
     * Taken from the size map's entry under key 100; here it is only logged.
     */
    private var totalSize = 0L
    /**
     * Path of the file being sent, set by isHasNextFile and also saved in preferences under
     * FIRMWARE_UPDATE_URL.
     */
    private var srcPathTest = ""
    /**
     * File length divided by 240 and truncated, e.g. 1000 bytes gives 4; shown as the package
     * total in status text.
     */
    private var totalC = 0
    private var filePahts: List<String> = ArrayList()
    /**
     * Starts at -1 so the first isHasNextFile call selects filePahts[0].
     */
    private var fileIndex = -1
    private var firmwares = ArrayList<FirmwareBean>()
    private var productType = 1 //飞机1 遥控2
    private var version: String = ""
    /**
     * Index of the next firmware for updateFW; it is incremented right after a firmware starts, so
     * during its transfer it is one past the firmware being sent.
     */
    private var currentUDSyst: Int = 0
    private var firmwareCount = 0
    private var needSendQueue = false
    private var sendQueueRunning = false
    /**
     * Option number of the firmware being sent ORed with 0x40; this goes in every step message,
     * while fileTypeName keeps the plain option number for the size lookup.
     */
    private var fileType = 0
    /**
     * Last transfer phase seen (BEGIN, TRANS or MD5); an MD5 success moves on to the next file
     * only when this is BEGIN or TRANS.
     */
    private var step = 1
    /**
     * Last percent passed to upProcess; starting at -1 lets the first computed percent be
     * reported.
     */
    var temptotalProcess = -1
    /**
     * Text sent with SET_TOTAL_VER: "upgrading" at the start, the target version at the end; the
     * timer keeps the aircraft light on while it reads "upgrading".
     */
    private var rgstr = ""
    /**
     * System id for the version message, ORed with 0x40; it keeps its old value unless productType
     * is 1 or 2.
     */
    private var fType = 1
    /**
     * Short label of the current firmware used in status strings.
     */
    private var cfwStr = ""
    /**
     * Set when the first PREPARE success arrives, so repeated PREPARE replies start BEGIN only
     * once per firmware.
     */
    private var isPrepare = false
    private var isSending = false
    private var srcFile: File? = null
    var lastIndexACKTest = 0
    var indexACKCountTest = 0
    var timeTemp: Long = 0
    private var lostQueue: BlockingQueue<ArrayList<Int>>? = null
    private var fsListener: FirmwareSendListener? = null
    var md5S: ShortArray? = null
    var md5SPayload: ShortArray? = null
    /**
     * Set by sendNewVersion; from then on sendCleanVersion sends nothing and a SET_TOTAL_VER
     * success no longer calls updateFW.
     */
    private var isFinsih = false
    var fileTypeName = 0
    /**
     * Sizes keyed by option number, plus an entry under key 100 read as the total; the progress
     * methods divide by the current firmware's entry.
     */
    private var filseSizes: HashMap<Int, Long>? = null
    /**
     * One-second timer ticks spent without a USB connection; drives the disconnect warning.
     */
    var usbDisconnectTime = 0
    var restartDisconnectTime = 0
    var showUSBExcepter = false//是否正在提示usb断开
    var canShowUSBDis = true
    private var currentStep: Int = 1
    /**
     * Step awaiting a reply, which the timer resends; replies set it to 100, taking it off the
     * step being resent.
     */
    var delayedType = 100
    /**
     * Per-step tick counters for the timer: a step is resent when its counter hits a multiple of 2
     * (3 for MD5, 10 for the gimbal's END), and resending stops past 500. Status text shows the
     * counter halved.
     */
    var delayed_UPDATE_SET_TOTAL_VER = 0
    var delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
    var delayed_UPGRADE_BEGAIN = 0
    var delayed_UPGRADE_PREPARE = 0
    var delayed_UPGRADE_MD5 = 0
    var delayed_UPGRADE_RESTART = 0
    var delayed_UPGRADE_END = 0
    /**
     * Bound to the main looper, so delayedRunnable runs on the UI thread.
     */
    private val delayedHandler = Handler(Looper.getMainLooper())

    init {
        // Replies are handled from construction on, but listener callbacks are dropped until
        // setListener supplies a listener.
        drone?.events?.addDroneListener(this)
    }

    /**
     * Besides storing the listener, this starts the one-second resend timer; nothing is resent
     * before this call.
     */
    fun setListener(listener: FirmwareSendListener) {
        this.fsListener = listener
        delayedHandler.postDelayed(delayedRunnable, 1000)
    }

    /**
     * Screen callbacks: overall percent, status text, step 1 to 3, toasts, failures (1 for a
     * missing file, 2 for the NEED_SD event, other values from a failed MD5 reply) and, each tick,
     * the current delayedType.
     */
    interface FirmwareSendListener {
        fun upProcess(process: Int)
        fun statusStr(statusStr: String?)
        fun upCurrentStep(step: Int)
        fun showToats(str: String?, time: Int)
        fun onFailed(type: Int)
        fun showTips(type: Int)
    }

    fun setFirmwares(
        firmwares: ArrayList<FirmwareBean>, productType: Int, version: String
    ) {//升级的文件
        // Must run before sendCleanVersion: it points currentUDSyst back at the first firmware and
        // builds the size map.
        currentUDSyst = 0
        this.productType = productType
        this.firmwares = firmwares
        this.version = version
        filseSizes = FirmwareUtils.calculationFilesSize(firmwares)
        if (filseSizes != null && filseSizes!!.isNotEmpty()) {
            //获取所有待升级的文件大小
            totalSize = filseSizes!![100]!!
        }
        LogX.e("firmware init $totalSize")
        firmwareCount = firmwares.size
    }

    fun sendCleanVersion() {
        rgstr = "upgrading"
        // Once sendNewVersion has set isFinsih, this returns without sending.
        if (isFinsih) {
            return
        }
        // The system id is ORed with 0x40, the same way fileType is built from the option number.
        if (productType == 1) {
            fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()
                .toInt() or 0x40
        } else if (productType == 2) {
            fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.getValue() or 0x40
        }

        LogX.e("firmware  第一步 rgstr=$rgstr  fType=$fType ")
        // The counter halved is the number of resends so far, since the timer resends on every
        // second tick.
        fsListener?.statusStr(
            "Upgrading··" + cfwStr + " send SET_TOTAL_VER " + delayed_UPDATE_SET_TOTAL_VER / 2
        )
        drone?.sendMsgAPIH517A?.sendFirmwareFile(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue(),
            fType,
            rgstr.length,
            FirmwareUtils.bytesToShort(rgstr.toByteArray())
        )
        // Set after sending, so the timer keeps resending this step until a reply changes
        // delayedType; an INTO_UPDATING success then calls updateFW.
        delayedType =
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()
    }

    private fun sendPrepare() {
        // The message goes out on a background thread, while delayedType below is set at once on
        // the calling thread, so the timer may resend before this thread has run.
        Thread {
            LogX.e("firmware  ====》 第二步 发送 sendPrepare fileType=$fileType ")
            fsListener?.statusStr(
                "Upgrading··$cfwStr send PREPARE ${delayed_UPGRADE_PREPARE / 2}"
            )
            srcFile = File(srcPathTest)
            drone?.sendMsgAPIH517A?.sendFirmwareUpdateStep(
                FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.getValue(),
                fileType,
                srcFile!!.length()
            )
            // Same truncated 240-per-package count as in the field comment, e.g. 481 bytes gives
            // 2.
            totalC = (srcFile!!.length() / 240.0).toInt()
        }.start()
        delayedType =
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.getValue()
    }

    private fun sendBegain() {
        // Same message shape as PREPARE with the BEGIN step; also used to start each further file
        // of a multi-file firmware.
        Thread {
            LogX.e("firmware  ====》第三步 发送 begin fileType=$fileType ")
            fsListener?.statusStr(
                "Upgrading··$cfwStr send BEGAN ${delayed_UPGRADE_BEGAIN / 2}"
            )
            srcFile = File(srcPathTest)
            drone?.sendMsgAPIH517A?.sendFirmwareUpdateStep(
                FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.getValue(),
                fileType,
                srcFile!!.length()
            )
            totalC = (srcFile!!.length() / 240.0).toInt()
        }.start()
        delayedType =
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.getValue()
    }

    override fun sendMD5(md5S: ShortArray?, md5SPayload: ShortArray?) {//STEP 5  MD5校验
        // Kept so the timer can resend the same hash every third tick until an MD5 reply arrives;
        // the length field comes from md5S, which must not be null.
        this.md5S = md5S
        this.md5SPayload = md5SPayload
        LogX.e("firmware  ====》第五步 md5 fileType=$fileType ")
        fsListener?.statusStr("Upgrading··" + cfwStr + " send MD5 " + delayed_UPGRADE_MD5 / 2)
        drone?.sendMsgAPIH517A?.sendFirmwareFile(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.getValue(),
            fileType,
            md5S!!.size,
            md5SPayload
        )
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.getValue()
    }

    /**
     * Sent by the timer on every second tick while delayedType is RESTART, and directly by
     * checkHasNextFile; srcFile must already be set by PREPARE or BEGIN.
     */
    private fun sendRestart() {//STEP 6
        LogX.e("firmware  ====》第六步 发送 RESTART fileType=$fileType ${delayed_UPGRADE_RESTART / 2}")
        fsListener?.statusStr("Upgrading··" + cfwStr + " send RESTART " + delayed_UPGRADE_RESTART / 2)
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStep(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.getValue(),
            fileType,
            srcFile!!.length()
        )
        delayedType =
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.getValue()
    }

    /**
     * Sent only by the timer, every second tick (every tenth for the gimbal) after a RESTART reply
     * sets delayedType to END.
     */
    private fun sendEnd() {//STEP 7
        LogX.e("firmware  ====》 第七步 发送 end  fileType=$fileType }")
        fsListener?.statusStr("Upgrading··$cfwStr send END ${delayed_UPGRADE_END / 2}")
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStep(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.getValue(),
            fileType,
            srcFile!!.length()
        )
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.getValue()
    }

    private fun sendNewVersion() {//STEP8
        // Last step: the target version replaces "upgrading" and isFinsih is set; a
        // SET_TOTAL_VER_FINISH success then reports step 3, a failure resends.
        rgstr = version
        isFinsih = true
        if (productType == 1) {
            fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()
                .toInt() or 0x40
        } else if (productType == 2) {
            fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.getValue() or 0x40
        }
        LogX.e("firmware  升级完成设置版本号 version=$version  fType=$fType")
        fsListener?.statusStr(
            "Upgrading··" + cfwStr + " send SET_TOTAL_VER " + delayed_UPDATE_SET_TOTAL_VER_FINISH / 2
        )
        drone?.sendMsgAPIH517A?.sendFirmwareFile(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue(),
            fType, rgstr.length, FirmwareUtils.bytesToShort(rgstr.toByteArray())
        )
        // delayedType takes the FINISH value though the message carries SET_TOTAL_VER, which lets
        // onDroneEvent tell this reply from the first one.
        delayedType =
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.getValue()
    }

    private fun updateCurrentStep(step: Int) {
        // Kept for the guards in onDroneEvent that stop the displayed step from going back.
        currentStep = step
        fsListener?.upCurrentStep(step)
    }

    /**
     * Sends the firmware at currentUDSyst and then advances the index. When the file does not
     * exist, nothing is sent and the listener is told the upgrade failed (type 1). When every
     * firmware is done, it sends the real version.
     */
    private fun updateFW() {//循环遍历升级
        LogX.e("firmware   currentUDSyst=$currentUDSyst firmwares.size=${firmwares.size}")
        if (currentUDSyst < firmwares.size) {
            val bean: FirmwareBean = firmwares[currentUDSyst]
            val src: String = Constants.ALRETRA_FIRMWARE + bean.getFirmwarepath()
            val file = File(src)
            LogX.e("firmware 开始升级 $currentUDSyst  软件类型=${bean.softwareName} path:${file.path}")
            // Known names map to a short label; any other name is shown unchanged.
            cfwStr = bean.softwareName
            when (bean.softwareName) {
                "TOFNo1" -> {
                    cfwStr = "TOF"
                }
                "PlaneVideo" -> {
                    cfwStr = "IT"
                }
                "PlaneGimbal" -> {
                    cfwStr = "G"
                }
                "PlaneFlyControl" -> {
                    cfwStr = "FC"
                }
                "Battery" -> {
                    cfwStr = "Bat"
                }
                "PlaneRepeater" -> {
                    cfwStr = "PW"
                }
                "RemoteStick" -> {
                    cfwStr = "RS"
                }
                "RemoteWifi" -> {
                    cfwStr = "RW"
                }
            }
            if (file.exists()) {
                LogX.e("firmware 开始升级 ${file.absolutePath}")
                // sendFirmware lists the files found at src and sends them in turn, starting with
                // PREPARE.
                sendFirmware(
                    FirmwareCommon.getOptionNumber(bean.softwareName), src
                )
                // Incremented only when the firmware is started, so a missing file leaves the
                // index on the same firmware; the progress percent counts currentUDSyst - 1
                // firmwares as finished.
                currentUDSyst++
                sendCount = 0
            } else {
                fsListener?.onFailed(1)
            }
        } else {
            sendNewVersion()
        }
    }

    private fun sendFirmware(type: Int, path: String) {
        isPrepare = false
        isSending = false
        // Exits and resets the shared FirmwareFileSend singleton and clears the per-firmware
        // flags, so state left by the previous firmware does not carry over.
        FirmwareFileSend.getInstance(context).exit(false)
        FirmwareFileSend.getInstance(context).reset()
        FirmwareCommon.sendingType = type
        FirmwareFileSend.getInstance(context).setListener(this)
        fileTypeName = type
        // Example: option number 3 gives 3 or 0x40 = 0x43, i.e. 67.
        fileType = type or 0x40
        PreferencesUtils.getInstance().putInt("FIRMWARE_UPDATE_TYPE", fileType)
        filePahts = FileUtils.getFilesAllName(path)
        fileIndex = -1
        // PREPARE goes out only when the path has at least one file. Otherwise nothing is sent for
        // this firmware and the listener is told the upgrade failed (type 1).
        if (isHasNextFile()) {
            sendPrepare()
        } else {
            fsListener?.onFailed(1)
        }
    }

    fun sendResetRemoteStickMavLink() {
        // Builds a MAVLink COMMAND_LONG with command 0 and the remote stick as sysid and sends it
        // packed as a relay packet; throws if drone is null.
        val msg_command_long = msg_command_long().apply {
            command = 0
            sysid =
                H517Constant.MAV_SYSID_REMOTE_STICK
        }
        drone!!.mavLinkClient.sendRelayPacker(msg_command_long.pack())
    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?,
        mObjece: Any?
    ) {//事件回调
        // Each reply advances the upgrade; most branches first set delayedType to 100 so the timer
        // stops resending the step just answered.
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING -> {
                // Drops this reply when Utils.isFastClick_fw_updatingUpdate(1000) returns true.
                if (Utils.isFastClick_fw_updatingUpdate(1000)) {
                    return
                }
                val status = mObjece as Int
                // delayedType tells which SET_TOTAL_VER exchange this answers: the final version
                // or the initial "upgrading" marker.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.getValue()) {
                    when (status) {
                        0 -> {
                            //设置版本号失败 重发
                            LogX.e("firmware   设置版本号 $version 失败 重传设置版本号")
                            sendNewVersion()
                        }
                        1 -> {
                            delayedType = 100
                            LogX.e("firmware   设置版本号 $version 完成 全部升级完成  升级状态：$isFinsih")
                            if (isFinsih) {//所有文件传送完成
                                fsListener?.statusStr("Finished")
                                updateCurrentStep(3)
                                if (productType == 1) {
                                    //飞机灯
                                    drone?.sendMsgAPIH517A?.firmwareUpdateLight(0)
                                }
                            }
                        }
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                    when (status) {
                        0 -> {
                            //设置版本号失败 重发
                            LogX.e("firmware   设置版本号 upgrading 失败 重传设置版本号")
                            sendCleanVersion()
                        }
                        1 -> {
                            LogX.e("firmware   设置版本号 upgrading 完成 开始固件升级  升级状态：$isFinsih")
                            delayedType = 100
                            if (!isFinsih) {
                                updateFW()
                            }
                        }
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE -> {
                // A PREPARE reply arriving after BEGIN went out is ignored, so it cannot cancel
                // BEGIN's resend.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.getValue()) {
                    return
                }
                delayedType = 100
                when (mObjece as Int) {
                    1 -> {
                        if (!isPrepare)  //仅准备一次
                        {
                            isPrepare = true
                            sendBegain()
                            if (currentStep < 2) {//如果状态变成了2 就不再修改状态
                                updateCurrentStep(1);
                            }
                            fsListener?.statusStr("prepare")
                            LogX.e("准备升级")
                        }
                    }
                    2 -> {
                        // Status 2 asks for a remote restart; the step becomes 2 without starting
                        // BEGIN.
                        updateCurrentStep(2)
                        fsListener?.statusStr("need restart remote")
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN -> {//开始固件升级
                delayedType = 100
                // delayedType is cleared before this check, so even a reply dropped by
                // Utils.isFastClick_fwUpdate(50) stops the BEGIN resend.
                if (Utils.isFastClick_fwUpdate(50)) return
                LogX.e("firmware 开始升级 currentStep=$currentStep  srcPathTest=$srcPathTest")
                if (currentStep < 3) {//如果状态变成了3 就不再修改状态
                    updateCurrentStep(2)
                }
                // isNeetWaitACK picks the mode: ACK-driven, where each TRANS_INDEX_ACK asks for
                // the next package and sending starts with index -1, or sending the whole file in
                // one go.
                if (FirmwareUtils.isNeetWaitACK(FirmwareCommon.sendingType, drone!!)) {
                    LogX.e("firmware began send OnePackage -1")
                    FirmwareFileSend.getInstance(context).sendOnePackage(
                        srcPathTest, fileType, drone, -1
                    )
                    isSending = true
                } else {
                    LogX.e("firmware began send one file")
                    FirmwareFileSend.getInstance(context).sendFile(srcPathTest, fileType, drone)
                }
                step = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.getValue()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_LOSE -> {
                // An MD5 resend under way is kept; any other pending step is cleared.
                if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.getValue()) {
                    delayedType = 100
                }
                val s = if (TypeCommon.itLessV062) 10 else 20//两次补发丢包的最小间隔(ms)
                // Reports closer together than s are dropped, e.g. with s = 20 a report 15 ms
                // after the last resend is ignored.
                if (System.currentTimeMillis() - timeTemp > s) {
                    val lostPackage = mObjece as ArrayList<Int>
                    FirmwareFileSend.getInstance(context)
                        .sendFileLose(srcPathTest, fileType, drone, lostPackage)
                    val lostString = lostPackage.toArray().toString()
                    fsListener?.statusStr(
                        "Upgrading.. $cfwStr send lost ${lostPackage[0]} / $totalC"
                    )
                    timeTemp = System.currentTimeMillis()
                }
                // Marks the transfer as under way, so the next MD5 success moves on to the next
                // file.
                step = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK -> {
                // Gimbal ACKs less than 20 ms after the previous accepted one are dropped before
                // timeTemp is updated, so a burst is measured from the last accepted ACK.
                if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneGimbal.getValue())
                        .toInt() or 0x40 && System.currentTimeMillis() - timeTemp < 20
                ) {//设置云台连续发送速度过快
                    LogX.e("firmware==========速度过快：${(System.currentTimeMillis() - timeTemp)}")
                    return
                }
                timeTemp = System.currentTimeMillis()
                // Any ACK shows PREPARE and BEGIN were received, so their resends stop.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.getValue() ||
                    delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.getValue()
                ) {
                    delayedType = 100
                }
                val indexACK = mObjece as Int
                if (productType == 1) {
                    setUPAirProcess(indexACK, 1)
                } else {
                    setUPRemoteProcess(indexACK, 1)
                }
                LogX.e("firmware========== indexACK= $indexACK indexACKCountTest:$indexACKCountTest  lastIndexACKTest = $lastIndexACKTest")

                // Counts how many times in a row the same index is acknowledged, e.g. 7, 7, 7
                // gives 0, 1, 2; shown in the status text.
                if (lastIndexACKTest == indexACK) {
                    indexACKCountTest++
                } else {
                    indexACKCountTest = 0
                }
                fsListener?.statusStr(
                    "Upgrading·· " + cfwStr + " send " + indexACK + "*" + indexACKCountTest + " " + totalC + "  " + drone?.airBaseParameters?.firmwareStreamOff
                )
                FirmwareFileSend.getInstance(context)
                    .sendOnePackage(srcPathTest, fileType, drone, indexACK)
                // Zeroed so the END resend count starts afresh after transfer activity.
                delayed_UPGRADE_END = 0
                lastIndexACKTest = indexACK
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5 -> {
                // Once RESTART is pending, further MD5 replies are ignored so they cannot clear
                // its resend.
                if (delayedType
                    == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.getValue()
                ) {
                    LogX.e("MD5校验成功 已经在发restart")
                    return
                }
                needSendQueue = false
                delayedType = 100
                when (mObjece!! as Int) {
                    1 -> {//发送下一个文件
                        // Only the first success after BEGIN or TRANS moves on, because step
                        // becomes MD5 below; a repeated success is absorbed.
                        if (step == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue()
                            || step == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.getValue()) {
                            checkHasNextFile()
                        }
                        step = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.getValue()
                    }
                    else -> {
                        // Any status other than 1 is passed to the listener as the failure type.
                        fsListener?.onFailed(mObjece)
                        LogX.e("MD5校验失败")
                        fsListener?.statusStr("Upgrading··" + cfwStr + " MD5 check false")
                    }
                }
                delayed_UPGRADE_END = 0
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART -> {
                delayedType = 100
                LogX.e("firmware====  开始发送end $fileType")
                // The final value is END, so the timer begins sending END on its next qualifying
                // tick.
                delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.getValue()
                LogX.e("firmware==== yes 开始发送end $fileType")
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_END -> {
                // delayedType is kept when it already holds SET_TOTAL_VER_FINISH or PREPARE and
                // cleared otherwise; updateFW then starts the next firmware or the final version.
                if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.getValue() &&
                delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.getValue()){
                    delayedType = 100}
                fsListener?.statusStr("complete")
                updateFW()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_NEED_SD -> {
                delayedType = 100
                fsListener?.onFailed(2)
            }
            else -> {}
        }
    }

    /**
     * Called on MD5 success: starts BEGIN for the next file of this firmware, or moves to RESTART
     * when none is left; isHasNextFile advances fileIndex and srcPathTest as a side effect.
     */
    private fun checkHasNextFile() {
        if (isHasNextFile()) {//发送升级下一个文件
            LogX.e("firmware 继续发送文件")
            FirmwareFileSend.getInstance(context).reset()
            sendBegain() //多文件升级时使用
        } else {//发送升级结束
            LogX.e("firmware 文件发送完  sendRestart")
            // For the gimbal, RESTART is not sent now; setting delayedType lets the timer send it
            // on its next even tick.
            if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneGimbal.getValue())
                    .toInt() or 0x40
            ) {
                //云台设置restart比较特殊
                delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.getValue()
                LogX.e("firmware==== yes 开始发送restart $fileType")
            } else {
                sendRestart()
            }
        }
    }

    /**
     * File sender callback for a finished file: starts the next file, or in ACK mode queues
     * RESTART for the timer unless END is already pending; otherwise nothing more happens here.
     */
    override fun sendFinish() {
        LogX.e("firmware one file")
        if (isHasNextFile()) {
            LogX.e("send another file")
            FirmwareFileSend.getInstance(context).reset()
            sendBegain()
        } else if (FirmwareUtils.isNeetWaitACK(
                FirmwareCommon.sendingType, drone!!
            )
        ) {
            LogX.e("firmware send end===")
            if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.getValue()){
                delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.getValue()
                LogX.e("firmware==== yes 开始发送restart $fileType")

            }
        }
    }

    override fun sendProcess(
        ftotalSize: Long,
        packageIndex: Int,
        sendCount: Int,
        perProcess: Int
    ) {//实际显示的进度
        // Shows a percent when more than one package is counted per update, else index over total.
        if (productType == 1) {
            setUPAirProcess(packageIndex, sendCount)
        } else {
            setUPRemoteProcess(packageIndex, sendCount)
        }

        if (sendCount > 1) {
            fsListener?.statusStr("Upgrading··· $cfwStr $perProcess% ")
        } else {
            fsListener?.statusStr("Upgrading··· $cfwStr $packageIndex/$ftotalSize ")
        }
    }

    /**
     * Returns this firmware's share in percent and reports the overall percent. With 4 firmwares,
     * the second being sent (currentUDSyst 2), sendCount 50 and a size entry of 24000: 50 * 240 /
     * 24000 = 0.5, times 100 / 4 = 12.5, plus 25 * (2 - 1) = 37.5, reported as 37.
     */
    private fun setUPAirProcess(packageIndex: Int, sendCountTemp: Int): Int {
        if (this.sendCount <= filseSizes!![fileTypeName]!! && tempPackageIndex != packageIndex) {//总个数<待升级的总个数时才累加
            this.sendCount += sendCountTemp.toLong()
        }
        var process: Double = this.sendCount * 240.toDouble() / filseSizes!![fileTypeName]!!.toDouble()
        // Capped at 1, so one firmware never adds more than its 100 / firmwareCount share.
        val v = if (process > 1) 1.0 else process
        process = v * 100.0 / firmwareCount
        val percent = ((1.0 / firmwareCount) * 100.0 * (currentUDSyst - 1) + process).toInt()
        if (temptotalProcess != percent) {
            fsListener?.upProcess(percent)
        }
        tempPackageIndex = packageIndex
        temptotalProcess = percent
        return process.toInt()
    }

    /**
     * Same calculation as setUPAirProcess, used when productType is not 1.
     */
    private fun setUPRemoteProcess(packageIndex: Int, sendCountTemp: Int): Int {
        if (this.sendCount <= filseSizes!![fileTypeName]!! && tempPackageIndex != packageIndex) {//总个数<待升级的总个数时才累加
            this.sendCount += sendCountTemp.toLong()
        }
        var process: Double = this.sendCount * 240.toDouble() / filseSizes!![fileTypeName]!!.toDouble()
        val v = if (process > 1) 1.0 else process
        process = v * 100.0 / firmwareCount
        val percent = ((1.0 / firmwareCount) * 100.0 * (currentUDSyst - 1) + process).toInt()
        if (temptotalProcess != percent) {
            fsListener?.upProcess(percent)
        }
        tempPackageIndex = packageIndex
        temptotalProcess = percent
        return process.toInt()
    }

    /**
     * Not a pure check: when another file exists, it advances fileIndex, sets srcPathTest and
     * saves the path in preferences.
     */
    private fun isHasNextFile(): Boolean {
        LogX.e("firmware  fileIndex=$fileIndex  size=${filePahts.size} ${fileIndex < filePahts.size - 1}")
        return if (fileIndex < filePahts.size - 1) {
            srcPathTest = filePahts[++fileIndex]
            PreferencesUtils.getInstance()
                .putString("FIRMWARE_UPDATE_URL", srcPathTest)
            true
        } else {
            false
        }

    }

    fun ondestroy() {
        // Undoes the constructor's registration, stops the timer chain, clears firmwareStreamOff
        // and tells the file sender to exit.
        drone?.events?.removeDroneListener(this)
        delayedHandler.removeCallbacksAndMessages(null)
        drone?.airBaseParameters?.firmwareStreamOff = false
        FirmwareFileSend.getInstance(context).exit(true)
    }

    fun commNotify(message: String, duration: Int) {
        // Shows the toast through the application context, not this manager's context.
        AlretraToast.getAlretraToast().showToastMessage(
            AlretraApplication.getApplication(), message, duration
        )
    }

    private fun queueSendLost() {
        // Resends queued lost-package lists on a background thread, 10 ms apart; take() blocks
        // until a list is queued, so needSendQueue is only rechecked between lists.
        Thread {
            while (needSendQueue) {
                val lostPackage: ArrayList<Int>? = lostQueue?.take()
                LogX.e("firmware ===》  Lose开始发送文件 lostPackage：一共${lostQueue?.size}")
                FirmwareFileSend.getInstance(context)
                    .sendFileLose(srcPathTest, fileType, drone, lostPackage)
                Thread.sleep(10)
            }
            // Cleared once the loop ends because needSendQueue turned false.
            sendQueueRunning = false
        }.start()
    }

    fun sendTrans() {

    }

    /**
     * Each second: resends the step named by delayedType when its counter hits that step's
     * multiple, stops past 500, keeps the aircraft light on while upgrading, watches the USB link,
     * reports delayedType through showTips, then reposts itself.
     */
    private val delayedRunnable = object : Runnable {//延迟重发
        override fun run() {
            if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.getValue()) {
                delayed_UPGRADE_END++
                val t = if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneGimbal.getValue()) or 0x40) 10 else 2
                if (delayed_UPGRADE_END % t == 0) {
                    LogX.e("firmware ===重发 UPGRADE_END  $fileType $delayed_UPGRADE_END ")
                    sendEnd()
                    // The stop is checked only on a sending tick, so with t = 10 it comes at count
                    // 510, with t = 2 at 502.
                    if (delayed_UPGRADE_END > 500) {
                        delayedType = 100
                        delayed_UPGRADE_END = 0
                    }
                }
                // For the remote WiFi firmware, every 7th tick without USB during END shows a
                // reconnect toast, unless the general USB warning is showing.
                if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.RemoteFW.RemoteWifi.getValue()) or 0x40) {
                    //升级中断开才提示重连
                    val isConnByUSB = if (drone?.airConnectionStatus != null) drone?.airConnectionStatus!!.isUSBConnect else null
                    if (!isConnByUSB!! && !showUSBExcepter) {
                        restartDisconnectTime++
                        if (restartDisconnectTime % 7 == 0 && canShowUSBDis) {
                            fsListener?.showToats(context.getString(R.string.firmware_update_tips_4), 5000)

                            restartDisconnectTime = 0
                        }
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.getValue()) {
                delayed_UPGRADE_RESTART++
                if (delayed_UPGRADE_RESTART % 2 == 0) {
                    sendRestart()
                    if (delayed_UPGRADE_RESTART > 500) {
                        delayedType = 100
                        delayed_UPGRADE_RESTART = 0
                    }
                }
                // For the repeater, ticks without an air connection during RESTART count toward a
                // toast every 7th tick; the counter is not reset here.
                if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneRepeater.getValue()) or 0x40) {
                    val isConnByAir = if (drone?.airConnectionStatus != null) drone?.airConnectionStatus!!.isAirConnection else null
                    if (!isConnByAir!! && !showUSBExcepter) {
                        restartDisconnectTime++
                        if (restartDisconnectTime % 7 == 0 && canShowUSBDis) {
                            fsListener?.showToats(context.getString(R.string.firmware_update_tips_2), 5000)
                        }
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                delayed_UPDATE_SET_TOTAL_VER++
                if (delayed_UPDATE_SET_TOTAL_VER % 2 == 0) {
                    LogX.e("firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendCleanVersion()
                    if (delayed_UPDATE_SET_TOTAL_VER > 500) {
                        delayedType = 100
                        delayed_UPDATE_SET_TOTAL_VER = 0
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.getValue()) {
                delayed_UPGRADE_MD5++
                if (delayed_UPGRADE_MD5 % 3 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_MD5")
                    sendMD5(md5S, md5SPayload)
                    if (delayed_UPGRADE_MD5 > 500) {
                        delayedType = 100
                        delayed_UPGRADE_MD5 = 0
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.getValue()) {
                delayed_UPGRADE_PREPARE++
                if (delayed_UPGRADE_PREPARE % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_PREPARE")
                    sendPrepare()
                    if (delayed_UPGRADE_PREPARE > 500) {
                        delayedType = 100
                        delayed_UPGRADE_PREPARE = 0
                    }
                }

            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.getValue()) {
                delayed_UPGRADE_BEGAIN++
                if (delayed_UPGRADE_BEGAIN % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_BEGAIN")
                    sendBegain()
                    if (delayed_UPGRADE_BEGAIN > 500) {
                        delayedType = 100
                        delayed_UPGRADE_BEGAIN = 0
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.getValue()) {
                delayed_UPDATE_SET_TOTAL_VER_FINISH++
                if (delayed_UPDATE_SET_TOTAL_VER_FINISH % 2 == 0) {
                    LogX.e("firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendNewVersion()
                    if (delayed_UPDATE_SET_TOTAL_VER_FINISH > 500) {
                        delayedType = 100
                        delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
                    }
                }
            }
            // While rgstr is "upgrading" on the aircraft, the light command is repeated every
            // tick.
            if ("upgrading" == rgstr && productType == 1) {
                //飞机灯开
                drone?.sendMsgAPIH517A?.firmwareUpdateLight(1)
            }
            val isConnByUSB = if (drone?.airConnectionStatus != null) drone?.airConnectionStatus!!.isUSBConnect else null
            // From 90 ticks without USB, every 7th tick (91, 98, ...) sets showUSBExcepter and
            // shows a toast if the upgrade screen is in the foreground.
            if (!isConnByUSB!!) {
                usbDisconnectTime++
                if (usbDisconnectTime >= 90 && usbDisconnectTime % 7 == 0) {
                    showUSBExcepter = true
                    if (canShowUSBDis && Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity")) {
                        fsListener?.showToats(context.getString(R.string.firmware_update_tips_3), 4000)
                    }

                }
                // Wraps the counter after 10000 ticks.
                if (usbDisconnectTime > 10000) {
                    usbDisconnectTime = 0
                }
            } else {
                // With USB back, the warning flag and counter are cleared.
                showUSBExcepter = false
                usbDisconnectTime = 0
            }
            fsListener?.showTips(delayedType)
            // Reposts itself; in the code here only ondestroy's removeCallbacksAndMessages ends
            // the chain.
            delayedHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Lets the screen turn the disconnect toasts off or on; the counters keep running either way.
     */
    fun canShowDisconn(showUSBDis: Boolean) {
        canShowUSBDis = showUSBDis
    }

}
