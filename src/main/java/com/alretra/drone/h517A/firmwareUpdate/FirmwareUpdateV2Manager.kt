/*
 * Runs a multi-file firmware upgrade as a reply-driven state machine over the drone's message API
 * and reports progress to a FirmwareSendListener. The sequence is: write a placeholder total
 * version, send PREPARE, then for each SendFileInfoBean send BEGIN, transfer the file through the
 * FirmwareFileSendV2 singleton and check its MD5, then send RESTART, poll status, and finally
 * write the real version. delayedType holds the step whose reply is awaited. onDroneEvent drops
 * replies that do not match it and advances the sequence, while a once-per-second runnable resends
 * the pending command, watches USB and air link loss, and pushes progress. setFirmwares must run
 * before the flow starts, setListener starts the tick loop, and ondestroy stops it.
 */
package com.alretra.drone.h517A.firmwareUpdate

import android.content.Context
import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_TYPE
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareFileSendV2
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Registers itself for drone events in init and as the file sender's listener in setFirmwares;
 * both callbacks and the tick runnable read and write the same fields below.
 */
class FirmwareUpdateV2Manager(var drone: AlretraDrone?, var context: Context) :
    AlretraDroneInterfaces.OnDroneListener,
        FirmwareFileSendV2.SendFilelistener {
    /**
     * Real version string, written to the drone by sendNewVersion at the end; for product types 3
     * and 4 it is only copied into rgstr.
     */
    private var versionID: String = ""
    private var firmwares: ArrayList<FirmwareBean> = ArrayList()
    /**
     * Index into sendFileInfos of the file being sent; set to 0 on PREPARE and moved by
     * checkHasNextFile and by MD5 failures.
     */
    private var currentIndex = 0
    /**
     * Recomputed from finishState bits on every status-phase progress tick, so it never
     * accumulates across ticks.
     */
    private var needUpdateCount = 0
    private var firmwareCount = 0
    /**
     * lastPerFProcess is the last overall percentage sent, lastPerFProcessTemp the raw process of
     * the last recompute, and lastPerFID the firmwareID seen on the last status tick; together
     * they let a tick reuse the previous value when process has not risen for the same firmware.
     */
    private var lastPerFProcess = 0.0
    private var lastPerFProcessTemp = 0.0
    private var lastPerFID = 0

    private var fileType: Int = 1

    /**
     * Step number reported through upCurrentStep: 1 when the first BEGIN goes out, 2 during
     * transfer and progress, 3 when finished.
     */
    private var currentStep: Int = 1

    private var fsListener: FirmwareSendListener? = null

    // 公共升级版本号
    private var rgstr: String = ""
    /**
     * Becomes true once the final version is written, or on a product 3/4 finish; it turns
     * sendCleanVersion into a no-op and makes an INTO_UPDATING reply mean completion. setFirmwares
     * does not clear it.
     */
    private var isFinsih: Boolean = false
    private var fType: Int = 1
    /**
     * Types 3 and 4 skip the upgrade light and finish on status 0 without writing the version.
     */
    private var productType: Int = 1
    private var sendFileInfos: ArrayList<SendFileInfoBean> = ArrayList()
    private var currentFile: SendFileInfoBean? = null
    private var hasPlaneVideo: Boolean = false
    /**
     * Kept so that MD5 resends from the tick repeat the digest last handed to sendMD5.
     */
    private var md5S: ShortArray? = null
    /**
     * Set after the last file when hasPlaneVideo is true. It is cleared once status shows a
     * firmware other than plane video, on air link loss, or on finish.
     */
    private var needShowUpdating: Boolean = false
    /**
     * Step whose reply is awaited; 100 means none, so the tick resends nothing and leaves the
     * light alone.
     */
    var delayedType = 100
    /**
     * Number of 2048-unit packages across all files, the divisor of transfer progress; 0 disables
     * that progress.
     */
    private var totalPackage: Long = 0
    /**
     * Ticks since the last updating tip; a tip shows whenever it is a multiple of 15.
     */
    private var tipCount = 0
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so every tick runs
     * on that thread.
     */
    private val delayedHandler: Handler = Handler()

    /**
     * One tick per second: resend the awaited step, drive the light, watch USB, trigger the
     * lost-packet resend, push progress and show tips.
     */
    private val delayedRunnable = object : Runnable {
        override fun run() {
            if (delayedType == HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value) {
                // Each step counter grows once per tick while waiting and is not reset here, so a
                // resend happens on every second waiting tick (about every 2 s); status strings
                // show counter/2 as the retry count.
                delayed_UPDATE_SET_TOTAL_VER++
                if (delayed_UPDATE_SET_TOTAL_VER % 2 == 0) {
                    LogX.e("firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendCleanVersion()
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value) {
                delayed_UPGRADE_PREPARE++
                if (delayed_UPGRADE_PREPARE % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_PREPARE")
                    sendPrepare()
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value) {
                delayed_UPGRADE_BEGAIN++
                if (delayed_UPGRADE_BEGAIN % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_BEGAIN")
                    sendBegain()
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value) {
                // MD5 is resent every third tick, and only while no lost-packet resend is pending,
                // because sendMD5 clears needSendLost and would cancel that resend.
                delayed_UPGRADE_MD5++
                if (delayed_UPGRADE_MD5 % 3 == 0 && !FirmwareFileSendV2.needSendLost) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_MD5")
                    sendMD5(md5S)
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value) {
                delayed_UPGRADE_RESTART++
                if (delayed_UPGRADE_RESTART % 2 == 0) {
                    sendRestart()
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
                delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS++
                if (delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS")
                    requestStatus()
                }
                // While polling status with the air link down and no USB warning showing, every
                // 7th disconnected tick clears needShowUpdating and shows a toast;
                // restartDisconnectTime is never reset.
                if (!drone?.airConnectionStatus?.isAirConnection!! && !showUSBExcepter) {
                    ++restartDisconnectTime
                    if (restartDisconnectTime % 7 == 0) {
                        needShowUpdating = false

                        LogX.e("needShowUpdating3:$needShowUpdating")
                        fsListener?.showToats(context.getString(R.string.firmware_update_tips_2), 5000)
                    }
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                delayed_UPDATE_SET_TOTAL_VER_FINISH++
                if (delayed_UPDATE_SET_TOTAL_VER_FINISH % 2 == 0) {
                    LogX.e("firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendNewVersion()
                }
            }

            // Keeps the upgrade light on every tick while a step is pending, except for product
            // types 3 and 4.
            if (delayedType != 100 && (productType != 3 && productType != 4)) {
                //变换灯效
                drone?.sendMsgAPIH517A?.firmwareUpdateLight(1)
            }

            // With USB down, the first warning comes at tick 63 (the first multiple of 7 at or
            // above 60) and repeats every 7 ticks, only while FirmwareUpdateActivity is in the
            // foreground. Above 10000 the count restarts from 0, and reconnecting clears it at
            // once.
            if (!drone?.airConnectionStatus?.isUSBConnect!!) {
                ++usbDisconnectTime
                if (usbDisconnectTime >= 60) {
                    if (usbDisconnectTime % 7 == 0) {
                        showUSBExcepter = true
                        if (Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity")) {
                            fsListener?.showToats(context.getString(R.string.firmware_update_tips_3), 4000)
                        }
                    }
                }

                if (usbDisconnectTime > 10000) {
                    usbDisconnectTime = 0
                }
            } else {
                showUSBExcepter = false
                usbDisconnectTime = 0
            }

            // Lost-packet resend fires once, on the fifth tick after needSendLost is seen.
            // sendLostCount is reset by sendMD5 and by the ALRETRA_FIRMWARE_SEND_LOST event, which
            // rearms it.
            if (FirmwareFileSendV2.needSendLost) {
                sendLostCount++
                if (sendLostCount == 5) {
                    FirmwareFileSendV2.getInstance(context).sendFileLost(currentFile, drone)
                }
            }
            // Progress is pushed only during transfer and status polling, since only those phases
            // have a measurable amount.
            if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value ||
                    delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
                setUPAirProcess()
            }
            if (needShowUpdating) {
                LogX.e("needShowUpdating4:tipCount$tipCount")
                // With tipCount set to 15 by checkHasNextFile, the first tip shows on the next
                // tick and then every 15 ticks.
                if (tipCount % 15 == 0) {
                    tipCount = 0
                    showUpdatingTips()
                }
                tipCount++
            }

            // Reposting from inside run keeps the loop alive until ondestroy removes all
            // callbacks.
            delayedHandler.postDelayed(this, 1 * 1000.toLong())
        }
    }

    /**
     * Stores the listener and starts the tick loop; each call posts another self-reposting chain,
     * so a second call would double the tick rate.
     */
    fun setListener(listener: FirmwareSendListener) {
        fsListener = listener
        delayedHandler.postDelayed(delayedRunnable, 1 * 1000.toLong())
    }

    /**
     * The matching removeDroneListener is in ondestroy.
     */
    init {
        drone?.events?.addDroneListener(this)
    }

    /**
     * Tick counters for link-loss warnings and the lost-packet resend.
     */
    var restartDisconnectTime = 0
    var usbDisconnectTime = 0
    var showUSBExcepter = false
    var sendLostCount = 0

    /**
     * Per-step retry counters, bumped by the tick while that step is awaited; setFirmwares does
     * not reset them.
     */
    var delayed_UPDATE_SET_TOTAL_VER = 0
    var delayed_UPGRADE_PREPARE = 0
    var delayed_UPGRADE_BEGAIN = 0
    var delayed_UPGRADE_MD5 = 0
    var delayed_UPGRADE_RESTART = 0
    var delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS = 0
    var delayed_UPDATE_SET_TOTAL_VER_FINISH = 0

    /**
     * 开始升级
     */
    fun setFirmwares(tempFirmwares: ArrayList<FirmwareBean>, productType: Int, version: String, hasPlaneVideo: Boolean) {
        // Runs before the list is replaced, so it logs the previous list's size.
        LogX.e("firmware firmwares=" + firmwares.size + "  version=" + version)

        this.hasPlaneVideo = hasPlaneVideo
        currentUDSyst = 0
        this.productType = productType
        firmwares.clear()
        firmwares.addAll(tempFirmwares)
        versionID = version
        this.firmwareCount = firmwares.size
        // Builds the per-file send list walked by currentIndex; it must be non-empty before
        // PREPARE arrives.
        this.sendFileInfos = FirmwareUtils.getSendFileInfo(firmwares)
        // Registers this as the SendFilelistener of the shared sender; sendMD5 below is that
        // interface's callback.
        FirmwareFileSendV2.getInstance(context).setListener(this)
        // 计算总长度
        val map = FirmwareUtils.calculationFilesSizeV2(firmwares)
        // The value under key 100 is divided by 2048 in Long arithmetic, e.g. 5000 gives 2; an
        // empty map leaves the previous totalPackage.
        if (!map.isEmpty()) {
            totalPackage = map[100]!! / 2048
        }
    }

    /**
     * First step: writes the placeholder "upgrading" as total version. Its INTO_UPDATING reply
     * leads to sendPrepare, and after isFinsih it does nothing.
     */
    fun sendCleanVersion() {
        rgstr = "upgrading"
        if (!isFinsih) {
            // Sets bit 0x40 on the plane-repeater id; sendNewVersion uses the same target.
            fType = HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40
            LogX.e("firmware  第一步 rgstr = $rgstr  fType=$fType ")
            fsListener?.statusStr("Upgrading·· send SET_TOTAL_VER " + (delayed_UPDATE_SET_TOTAL_VER / 2))
            // The text is sent as its bytes packed by bytesToShort, together with the byte length.
            drone?.sendMsgAPIH517A?.sendFirmwareFile(HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value, fType, rgstr.length, FirmwareUtils.bytesToShort(rgstr.toByteArray()))
            delayedType = HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value
        }
    }

    /**
     * Its PREPARE reply makes onDroneEvent reset currentIndex and begin the first file.
     */
    fun sendPrepare() {
        LogX.e("firmware  ====》 第二步 发送 sendPrepare fileType=$fileType ")
        fsListener?.statusStr("Upgrading·· send PREPARE " + (delayed_UPGRADE_PREPARE / 2))
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value)
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value
    }

    /**
     * sendFileInfos[currentIndex] throws IndexOutOfBoundsException when the index is out of range,
     * and sysID, fileSize, name and id must be non-null. The BEGIN reply triggers transFile.
     */
    private fun sendBegain() {
        LogX.e("firmware  ====》第三步 发送 begin " + "currentIndex = $currentIndex" + " size = ${sendFileInfos.size}")

        currentFile = sendFileInfos[currentIndex]

        LogX.e("firmware  ====》第三步 发送 begin currentFile = ${currentFile?.toString()}")
        LogX.e("firmware  ====》第三步 发送 begin fileType=$fileType ")
        fsListener?.statusStr("Upgrading·· " + FirmwareUtils.getCusFirmwareName(currentFile?.sysID!!) + " send BEGAN " + (delayed_UPGRADE_BEGAIN / 2) + "  " + currentFile?.fileSize + " ")

        drone?.sendMsgAPIH517A?.sendFirmwareBegin(currentFile?.sysID!!, currentFile?.fileSize!!.toInt(), currentFile?.name!!, HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value, currentFile?.id!!)

        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value
    }

    /**
     * Stops and resets the shared sender before sending the current file. TRANS has no resend
     * branch in the tick; progress comes from FirmwareFileSendV2.totalSendPackage instead.
     */
    private fun transFile() {
        LogX.e("firmware  ====》第四步 transFile")
        FirmwareFileSendV2.getInstance(context).exit(false)
        FirmwareFileSendV2.getInstance(context).reset()
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value

        LogX.e("firmware  ====》第四步 " + currentFile?.name + "    " + currentFile?.fileSize)

        FirmwareFileSendV2.getInstance(context).sendFile(currentFile, drone)
        fsListener?.statusStr("trans·· " + FirmwareUtils.getCusFirmwareName(currentFile?.sysID!!) + " send  " + currentFile?.id + "   " + currentFile?.fileSize + " ")
    }

    private var currentUDSyst: Int = 0

    /**
     * Saves the digest for tick resends and clears both sendLostCount and needSendLost, which
     * stops a pending lost-packet resend. The MD5 reply goes to checkHasNextFile.
     */
    override fun sendMD5(md5S: ShortArray?) {
        this.md5S = md5S
        sendLostCount = 0
        LogX.e("firmware  ====》第五步 md5  ")
        FirmwareFileSendV2.needSendLost = false
        fsListener?.statusStr("Upgrading·· " + FirmwareUtils.getCusFirmwareName(currentFile?.sysID!!) +" send MD5 "+(delayed_UPGRADE_MD5/2)+"  "+currentFile?.fileSize+" ")
        drone?.sendMsgAPIH517A?.sendFirmwareMD5(HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value, currentFile!!.id, md5S)
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value
    }

    /**
     * Sent after the last file; the RESTART reply leads to requestStatus. The status text needs
     * firmwareUpdateInfo.firmwareID to be non-null.
     */
    private fun sendRestart() {
        LogX.e("firmware  ====》第六步 发送 RESTART fileType=$fileType ${delayed_UPGRADE_RESTART / 2}")
        fsListener?.statusStr("Upgrading·· " + FirmwareUtils.getCusFirmwareName(drone?.firmwareUpdateInfo?.firmwareID!!) + " send RESTART " + delayed_UPGRADE_RESTART / 2)

        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value)
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value
    }

    /**
     * Resent every second tick while status is awaited; ALRETRA_FIRMWARE_STATUS replies carry
     * finishState, and 0 ends polling.
     */
    fun requestStatus() {
        LogX.e("firmware  ====》 第七步 发送 requestStatus  ")

        // Status text is shown only after the drone reports a process above 0.
        if (drone?.firmwareUpdateInfo?.process!! > 0) {
            fsListener?.statusStr("Upgrading·· " + FirmwareUtils.getCusFirmwareName(drone?.firmwareUpdateInfo?.firmwareID!!) + "  " + drone?.firmwareUpdateInfo?.process + "%" + "  status = " + drone?.firmwareUpdateInfo?.finishState)
        }
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value)

        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value
    }

    /**
     * Final step: writes the real version and marks isFinsih, so the following INTO_UPDATING reply
     * completes the upgrade instead of restarting it.
     */
    private fun sendNewVersion() {
        rgstr = versionID
        isFinsih = true
        fType = HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40
        LogX.e("firmware  升级完成设置版本号 version=$versionID  fType=$fType")
        fsListener?.statusStr("Upgrading·· send SET_TOTAL_VER " + (delayed_UPDATE_SET_TOTAL_VER_FINISH / 2))
        drone?.sendMsgAPIH517A?.sendFirmwareFile(HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value, fType, rgstr.length, FirmwareUtils.bytesToShort(rgstr.toByteArray()))
        delayedType = HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value
    }


    private fun updateCurrentStep(step: Int) {
        currentStep = step
        fsListener?.upCurrentStep(currentStep)
    }

    /**
     * Maps progress onto 0–100: transfer fills 0–50, flashing fills 50–100. Ends by forcing step 2
     * and calling upProcess, except on the status-phase return for firmwareID 100.
     */
    private fun setUPAirProcess() {
        needUpdateCount = 0
        var sendProcess = 0.0
        if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
            if (drone?.firmwareUpdateInfo?.firmwareID == 100) {
                return
            }
            // finishState 中对应位为 1 的固件仍需升级
            if (drone?.firmwareUpdateInfo?.finishState!!.toInt().shr(2).and(1) == 1) {
                ++needUpdateCount
            }
            if (drone?.firmwareUpdateInfo?.finishState!!.toInt().shr(3).and(1) == 1) {
                ++needUpdateCount
            }
            if (drone?.firmwareUpdateInfo?.finishState!!.toInt().shr(5).and(1) == 1) {
                ++needUpdateCount
            }
            if (drone?.firmwareUpdateInfo?.finishState!!.toInt().shr(7).and(1) == 1) {
                ++needUpdateCount
            }
            if (drone?.firmwareUpdateInfo?.finishState!!.toInt().shr(9).and(1) == 1) {
                ++needUpdateCount
            }
            if (drone?.firmwareUpdateInfo?.finishState!!.toInt().shr(10).and(1) == 1) {
                ++needUpdateCount
            }

            val fCount = firmwareCount
            val finishCount = (firmwareCount - needUpdateCount).toDouble()

            LogX.e("firmware  进度 needUpdateCount:$needUpdateCount firmwareCount：$fCount finishCount：$finishCount")
            val process = drone?.firmwareUpdateInfo?.process!!
            LogX.e("firmware  进度 process:$process finishCount：$finishCount")
            //直接取上一次的
            if (lastPerFID != drone?.firmwareUpdateInfo?.firmwareID || drone?.firmwareUpdateInfo?.process!!.toInt() > lastPerFProcessTemp.toInt()) {

                // E.g. 4 firmwares with 2 bits set give finishCount 2 and preFinish 75; process 40
                // adds 40/4/2 = 5, giving 80.
                val preFinish = finishCount * 50.0 / firmwareCount + 50.0
                val currentPerFinish = drone?.firmwareUpdateInfo?.process!!.toDouble() / firmwareCount / 2.0
                sendProcess = preFinish + currentPerFinish
                lastPerFProcess = sendProcess
                LogX.e("firmware 升级 进度 sendProcess:$sendProcess ")
                lastPerFProcessTemp = drone?.firmwareUpdateInfo?.process!!.toDouble()
                LogX.e("firmware  进度 更新Per lastPerFProcessTemp:$lastPerFProcessTemp ")
            } else {
                if (lastPerFProcess > 0) {
                    sendProcess = lastPerFProcess
                }
                LogX.e("firmware  进度 不更新 lastPerFProcess:$sendProcess ")
            }
            //暂定50%前，是图片提示，不显示进度。后/2
            if (drone?.firmwareUpdateInfo?.firmwareID != 100 &&
                    lastPerFID != HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value &&
                    drone?.firmwareUpdateInfo?.firmwareID != HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value) {
                needShowUpdating = false
                LogX.e("needShowUpdating1:false  lastPerFID:$lastPerFID firmwareID:${drone?.firmwareUpdateInfo?.firmwareID}")
            }

            lastPerFID = drone?.firmwareUpdateInfo?.firmwareID!!

            LogX.e("firmware 升级 进度 sendProcess:$sendProcess ")

        } else if (totalPackage != 0L) {
            // Long division: 250 of 500 packages gives percent 50 and progress 25. Progress is
            // capped at 50 and the shown percent at 100.
            val percent = 100 * FirmwareFileSendV2.totalSendPackage / totalPackage
            sendProcess = (percent / 2).toDouble()
            if (sendProcess >= 50) {
                sendProcess = 50.0
            }
            var shownPercent = percent
            if (percent >= 100) {
                shownPercent = 100
            }
            fsListener?.statusStr("Upgrading·· " + FirmwareUtils.getCusFirmwareName(currentFile?.sysID!!) + " Trans  " + shownPercent + " %  ")
        }

        lastPerFProcess = sendProcess
        LogX.e("firmware  进度 tSend=" + FirmwareFileSendV2.totalSendPackage + "  tP=" + totalPackage + " pr:" + sendProcess + " ")
        if (currentStep != 2) {
            updateCurrentStep(2)
        }
        fsListener?.upProcess(sendProcess.toInt(), lastPerFID)
    }

    /**
     * Each reply is acted on only when delayedType shows its step is awaited, so late resent
     * replies do not advance the sequence twice.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, mObjece: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE -> {
                // When the debounce check reports true the event is dropped; windows are 500 ms
                // for PREPARE, 50 ms for BEGIN and 3000 ms for INTO_UPDATING.
                if (Utils.isFastClick_fw_prepareUpdate(500)) {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_PREPARE 拦截")
                    return
                }
                if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value) {
                    currentIndex = 0
                    sendBegain()
                    updateCurrentStep(1)
                } else {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_PREPARE 拦截")
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN -> {
                if (Utils.isFastClick_fwUpdate(50L)) {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_BEGAIN 拦截")
                    return
                }
                if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value) {
                    LogX.e("firmware 开始升传文件")
                    updateCurrentStep(2)
                    transFile()
                } else {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_BEGAIN 拦截")
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5 -> {
                if (delayedType != HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value) {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_MD5 拦截")
                    return
                }
                // The payload must be an Int, where 0 means the digest matched. On failure the
                // index is stepped back so checkHasNextFile's increment lands on the same file
                // again; e.g. index 2 goes to 1 and back to 2, which begins file 2 again.
                val md5State = mObjece as Int
                if (md5State == 0) {
                    checkHasNextFile()
                } else {
                    currentIndex--
                    LogX.e("MD5校验失败")
                    checkHasNextFile()
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART -> {
                requestStatus()
            }
            // Ignored once the final version is pending. Otherwise it keeps the machine in status
            // polling, and the payload must be a Float, where 0 means all done.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_FIRMWARE_STATUS -> {
                if (delayedType == HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                    LogX.e("ALRETRA_FIRMWARE_STATUS 拦截")
                    return
                }
                delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value
                val finishState = mObjece as Float
                if (finishState == 0f) {
                    if (productType == 3 || productType == 4) {
                        rgstr = versionID
                        isFinsih = true
                        delayedType = 100
                        needShowUpdating = false
                        fsListener?.statusStr(context.resources.getString(R.string.firmware_finish_tip1))
                        updateCurrentStep(3)
                        LogX.e("firmware   电池全部升级完成")
                    } else {
                        sendNewVersion()
                    }
                    // Clears the drone's cached update info so later progress ticks start from
                    // zero.
                    drone?.firmwareUpdateInfo?.process = 0.0f
                    drone?.firmwareUpdateInfo?.firmwareID = 0
                    drone?.firmwareUpdateInfo?.finishState = 0.0f
                }
            }
            // Stops the machine (no step awaited) and reports failure type 2.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_NEED_SD -> {
                delayedType = 100
                fsListener?.onFailed(2)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_FIRMWARE_SEND_LOST -> {
                sendLostCount = 0
            }
            // Reply to either version write: before isFinsih it starts PREPARE, after it the
            // upgrade is complete, and the light gets value 0.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING -> {
                if (Utils.isFastClick_fw_updatingUpdate(3000L)) {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_INTO_UPDATING 拦截")
                    return
                }
                if (delayedType == HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value
                        || delayedType == HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {

                    if (!isFinsih) {
                        sendPrepare()
                        return
                    }

                    delayedType = 100
                    needShowUpdating = false
                    LogX.e("firmware   全部升级完成")
                    //变换灯效
                    drone?.sendMsgAPIH517A?.firmwareUpdateLight(0)
                    fsListener?.statusStr(context.resources.getString(R.string.firmware_finish_tip1))
                    updateCurrentStep(3)
                } else {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_INTO_UPDATING 拦截")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Advances to the next file and begins it, or after the last file reports completion and sends
     * RESTART.
     */
    private fun checkHasNextFile() {
        if (isHasNextFile()) {
            currentIndex++
            LogX.e("firmware 继续发送文件")
            sendBegain()
        } else {
            LogX.e("firmware 文件发送完  sendRestart")
            fsListener?.sentFileFinish()
            sendRestart()
            if (hasPlaneVideo) {
                needShowUpdating = true
                LogX.e("needShowUpdating2:$needShowUpdating")
                // A multiple of 15, so the tick shows the first tip at once.
                tipCount = 15
            }
        }
    }

    /**
     * Left empty; transfer progress is read from FirmwareFileSendV2.totalSendPackage on each tick
     * instead.
     */
    override fun sendProcess(totalSize: Long, packageIndex: Int, sendCount: Int, perProcess: Int) {
    }

    /**
     * True while another file follows: with 3 files, index 0 and 1 give true and index 2 gives
     * false.
     */
    private fun isHasNextFile(): Boolean {
        LogX.e("****************  currentIndex =  $currentIndex" + "       sendFileInfos.size = ${sendFileInfos.size}")
        return currentIndex < sendFileInfos.size - 1
    }

    /**
     * Callbacks into the upgrade screen; all calls go through the nullable fsListener, so nothing
     * is reported before setListener.
     */
    interface FirmwareSendListener {
        /**
         * 返回升级失败的信息
         */
        fun onFailed(type: Int)

        /**
         * 发送进度
         *
         * @param process 发送数据的进度
         * @param firmwareType 当前正在发送数据的设备类型
         */
        fun upProcess(process: Int, firmwareType: Int)

        /**
         * 升级状态
         */
        fun statusStr(statusStr: String)

        /**
         * 发送完成
         */
        fun sentFileFinish()

        /**
         * Receives 1, 2 or 3 from updateCurrentStep.
         */
        fun upCurrentStep(step: Int)

        /**
         * Durations passed here are 4000 or 5000.
         */
        fun showToats(str: String, time: Int)
    }

    /**
     * Unregisters from drone events, removes every posted tick so the loop stops, sets
     * firmwareStreamOff to false and calls exit(true) on the shared sender.
     */
    fun ondestroy() {
        drone?.events?.removeDroneListener(this)
        delayedHandler.removeCallbacksAndMessages(null)
        drone?.airBaseParameters?.firmwareStreamOff = false
        FirmwareFileSendV2.getInstance(context).exit(true)
    }

    private fun showUpdatingTips() {
        fsListener?.showToats(context.getString(R.string.firmware_update_tips_7), 5000)
    }

}
