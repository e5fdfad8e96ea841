package com.alretra.drone.h717A

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.elnotix.falllLog.FallDataUtil
import java.lang.ref.WeakReference

/**
 * Drives periodic link, status and upload work from a 100 ms background clock and hands UI work to
 * the main-thread handler.
 */
class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    internal lateinit var view: H717AContract.View
    internal lateinit var drone: AlretraDrone
    private var yunTaiTimerTag = false
    private lateinit var mMyHandler: MyHandler
    private var firmwareUCheckTime = 0
    private var isRecordPathTag = false
    private var needFirmwareUCheck = false
    private var fallDataStr: String? = null

    inner class MyHandler : Handler{
        private val mActivityReference: WeakReference<Activity>


        /**
         * Bound to the main looper, so every message posted from the worker threads is handled on
         * the UI thread; the activity is held weakly so a queued message does not keep it alive.
         */
        constructor(activity: Activity): super(Looper.getMainLooper()){

            mActivityReference = WeakReference(activity)
        }


    }

    /**
     * Calls ajustCloud every 200 ms until yunTaiTimerTag is cleared. An interrupt skips the final
     * relaySettingCloud(false).
     */
    inner class CloudAjustThread : Thread() {
        override fun run() {
            try {
                while (yunTaiTimerTag) {
                    ajustCloud()
                    Thread.sleep(200)
                }
                view.relaySettingCloud(false)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }

    // Ticks every 100 ms while the app is running
    inner class ClockThread : Thread() {
        override fun run() {
            try {
                while (appRunning) {
                    // Relay heartbeat timed out: mark the USB link as disconnected
                    if (drone.relayHeartBeat.outofZJTime >= 40) {
                        drone.relayHeartBeat?.setUSBConected(false)
                        drone.relayHeartBeat?.outofZJTime = 0
                        val message = Message()
                        message.what = MSGWHAT.WHAT_161
                        mMyHandler.sendMessage(message)
                    } else {
                        // Every 2 s, and only when the heartbeat has not just timed out.
                        if (clockCount % 20 == 0) {
                            if (drone.airConnectionStatus.isRelayConnection) {
                                val message = Message()
                                message.what = MSGWHAT.WHAT_164
                                mMyHandler.sendMessage(message)
                            }
                        }
                    }
                    if (drone.relayHeartBeat != null) {
                        drone.relayHeartBeat.outofZJTime = drone.relayHeartBeat.outofZJTime + 1
                    }

                    // Every 3 s. The 4G checks are skipped entirely once logged out of 4G.
                    if (clockCount % 30 == 0) {
                        if (!APPSetting.isLogout4G) {
                            if (BaseNetworkManager.getInstance().isNetworkConnected() != 2 && drone.air4GData.isHas4G && drone.air4GData.getIsLoginRtmPlane() == 2) {
                                val message = Message()
                                message.what = MSGWHAT.WHAT_160
                                message.obj = 3
                                mMyHandler.sendMessage(message)
                            }
                            if (drone.air4GData.getIsLoginRtmPlane() == 0
                                || drone.air4GData.getIsLoginRtmJoystic() == 0
                            ) {
                                val message = Message()
                                message.what = MSGWHAT.WHAT_162
                                mMyHandler.sendMessage(message)
                            }
                            if (isToggleOpen()) {
                                val message = Message()
                                message.what = MSGWHAT.WHAT_163
                                mMyHandler.sendMessage(message)
                            }
                        }
                    }
                    if (airIsConnection && clockCount % 2 == 0) {
                        checkFPV()
                    }
                    if (isRecordPathTag && clockCount % 2 == 0) {
                        trackBatterStatus()
                    }
                    // Retries the time sync every 2 s until it succeeds, but not during a firmware
                    // update or while in the album.
                    if (clockCount % 20 == 0 && airIsConnection && !drone.airBaseParameters.isSyncTimeSuccess && !TypeCommon.isInUpdate && !TypeCommon.isInAblum) {
                        drone.sendMsgAPIH517A.sendSysTime()
                    }
                    if (clockCount % 5 == 0 && isRecordPathTag) {
                        fallDataStr = FallDataUtil.serializeFallData()
                    }
                    if (readyShowStatusList && needShowStatusList) {
                        statusCount++
                        if (needShowStatusList && statusCount >= 150) {
                            needShowStatusList = false
                            val message = Message()
                            message.what = MSGWHAT.WHAT_152
                            mMyHandler.sendMessage(message)
                        }
                    }
                    if (needFirmwareUCheck && airIsConnection) {
                        firmwareUCheckTime++
                        if (firmwareUCheckTime < 40) {
                            if (firmwareUCheckTime % 5 == 0) {
                                if (drone.sendMsgAPIH517A != null)
                                    drone.sendMsgAPIH517A
                                        .sendFirmwareUpdateStepV2(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value)
                            }
                        } else {
                            needFirmwareUCheck = false
                        }
                    }

                    //禁飞区检测
                    if (beginCheckForbid) {
                        // The count is checked before it is incremented, so starting from 0 the
                        // message goes out on the sixth tick, about 0.5 s later, and the check
                        // then stops.
                        if (forbidCount >= 5) {
                            beginCheckForbid = false
                            forbidCount = 0
                            val message = Message()
                            message.what = MSGWHAT.WHAT_155
                            mMyHandler.sendMessage(message)
                        }
                        forbidCount++
                    }
                    if (clockCount % 5 == 0) {
                        if (airIsConnection) {
                            if (drone.sendMsgAPIH517A != null)
                                drone.sendMsgAPIH517A.fkParams()
                        }
                    }
                    clockCount++
                    if (clockCount >= 3000) {
                        clockCount = 1
                    }
                    if (sendingWaypoint) {
                        // One waypoint is sent per tick up to the limit. After that, WHAT_141 is
                        // posted on every tick for as long as sendingWaypoint stays set.
                        if (waypointSendTime < limitWaypointNumber()) {
                            if (APPSetting.showWayPointNewUI) {
                                sendNextWaypointNew(currenSendWPIndex)
                            } else {
                                sendNextWaypoint(currenSendWPIndex, 5)
                            }
                            waypointSendTime++
                        } else {
                            val message = Message()
                            message.what = MSGWHAT.WHAT_141
                            mMyHandler.sendMessage(message)
                        }
                    }
                    // Every 40 ticks (4 s), the accumulated byte count is converted to bits,
                    // averaged over the 4 s and divided by 1024. For example, 204800 bytes gives
                    // 204800*8/4/1024 = 400.
                    if (fpvRateCount >= 40) {
                        fpvRateCount = 0
                        H517Constant.fpvRate =
                            Utils.formatScale2(H517Constant.fpvDataLength * 8 / 4 / 1024f) + "KB"
                        H517Constant.fpvDataLength = 0
                    }
                    fpvRateCount++
                    Thread.sleep(100)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Message codes for mMyHandler. Each value must stay unique, or two messages would take the
     * same branch.
     */
    object MSGWHAT {
        internal var CALIBRATION_HORIZONTAL = 131 //校准水平
        internal var CALIBRATION_VERTICAL = 132 //垂直
        internal var CALIBRATION_OVER = 133 //校准结束
        internal var WHAT_8 = 8
        internal var WHAT_111 = 111
        internal var WHAT_112 = 112
        internal var WHAT_114 = 114
        internal var WHAT_115 = 115
        internal var WHAT_130 = 130
        internal var WHAT_134 = 134
        internal var WHAT_139 = 139
        internal var WHAT_140 = 140
        internal var WHAT_141 = 141
        internal var WHAT_142 = 142
        internal var WHAT_143 = 143
        internal var WHAT_144 = 144
        internal var WHAT_145 = 145
        internal var WHAT_146 = 146
        internal var WHAT_148 = 148
        internal var WHAT_149 = 149
        internal var WHAT_150 = 150
        internal var WHAT_151 = 151
        internal var WHAT_152 = 152
        internal var WHAT_155 = 155
        internal var WHAT_156 = 156
        internal var WHAT_157 = 157
        internal var WHAT_158 = 158
        internal var WHAT_159 = 159
        internal var WHAT_160 = 160
        internal var WHAT_161 = 161
        internal var WHAT_162 = 162
        internal var WHAT_163 = 163
        internal var WHAT_164 = 164
        internal var WHAT_165 = 165

    }

}
