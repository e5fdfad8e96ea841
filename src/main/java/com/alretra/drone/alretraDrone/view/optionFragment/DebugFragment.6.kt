package com.alretra.drone.alretraDrone.view.optionFragment

import android.view.View
import androidx.fragment.app.Fragment
import com.IxbeNex.common.msg_manual_control
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Nullable so every UI write can skip with ?. when no layout is bound, without crashing the
     * event handler.
     */
    private var view: H717TestLayoutBinding? = null
    /**
     * Caches start at -1 so the first reading differs and is shown, as long as the drone never
     * reports -1.
     */
    private var tempNewRemoteFrequencyband = -1
    private var tempNewAirFrequencyband = -1
    private var tempBatPower = -1
    private var tempMotilityAbnormalAlertParam3 = -1
    private var tempMotilityAbnormalAlert = -1
    private var tempIsMotilityAbnormalAlert = false
    private var tempBitrate4G = -1
    private var tempYtTemperatrue = -1
    /**
     * Quaternion caches start at 0f, so a first reading of exactly 0 for both parts is never
     * displayed.
     */
    private var tempHilstateAttiQuat2 = 0f
    private var tempHilstateAttiQuat3 = 0f

    private var tempMainCam = -1
    private var tempCeva = -1
    private var tempPzlx  = -1
    private var tempTxsf = -1
    private var tempCupRate = -1
    private var tempIsRecord = false

    // Shows drone state on the debug screen; the last shown values are cached so unchanged readouts are skipped.
    override fun onDroneEvent(
        droneEventsType: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        any: Any?,
    ) {
        when (droneEventsType) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CEVA -> {
                val airBaseParameters = drone?.airBaseParameters
                // Rebuilds the text only when at least one of the four values differs from its
                // cached copy.
                if (tempCeva != airBaseParameters?.getCeva() || tempPzlx != airBaseParameters?.getPzlx() || tempTxsf != airBaseParameters?.getTxsf() || tempCupRate != airBaseParameters?.getCupRate()) {
                    var content = ""
                    if (airBaseParameters?.getCeva() == 1) {
                        content = "CEVA:开\n"
                    } else {
                        content = "CEVA:关\n"
                    }
                    if (airBaseParameters?.getPzlx() == 1) {
                        content = content + "拍照录像:开\n"
                        setImgStatus(view?.campicSet,true)
                    } else {
                        content = content + "拍照录像:关\n"
                        setImgStatus(view?.campicSet,false)
                    }
                    // Txsf values other than 0, 1 and 2 add no antenna line to the text.
                    when (airBaseParameters?.getTxsf()) {
                        0 -> {
                            content = content + "天线:关\n"
                        }
                        1 -> {
                            content = content + "天线:一发一收\n"
                        }
                        2 -> {
                            content = content + "天线:两发两收\n"
                        }
                    }
                    content = content + "cpu频率:" + airBaseParameters?.getCupRate()
                    view?.airlog?.setText(content)
                }
                if (tempMainCam != airBaseParameters?.getMainCam()) {
                    var mainCam = ""
                    if (airBaseParameters?.getMainCam() == 1) {
                        setImgStatus(view?.mainCameSet,true)
                        mainCam = "主摄:开\n"
                    } else {
                        setImgStatus(view?.mainCameSet,false)
                        mainCam = "主摄:关\n"
                    }
                    view?.airlog2?.setText(mainCam)
                    // airBaseParameters must be non-null here, or the !! throws a
                    // NullPointerException.
                    tempMainCam = airBaseParameters?.getMainCam()!!
                }

            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRBASEPARAMETERS -> {
                // Refreshes at most once per 1000 ms window under the "RemoteLog" key.
                if (Utils.isFastClick("RemoteLog",1000)) {
                    val text = view?.remoteLog
                    if (text == null) return
                    text.setText(
                        "agcValue0:" + drone?.airBaseParameters?.getAgcValue0()+
                                "\nagcValue1:" + drone?.airBaseParameters?.getAgcValue1()+
                                "\nskyAgc0:" + drone?.airBaseParameters?.getSkyAgc0()+
                                "\nskyAgc1:" + drone?.airBaseParameters?.getSkyAgc1()
                    )
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_YTTEMPERATURE -> {
                val airBaseParameters = drone?.airBaseParameters
                // Returning ends the handler, which is fine because this branch has no later
                // steps.
                if (tempYtTemperatrue == airBaseParameters?.getYtTemperatrue()) return
                view?.ytTemperatrue?.setText("云台温度：" + drone?.airBaseParameters?.getYtTemperatrue())
                // This non-null assertion throws if airBaseParameters is null.
                tempYtTemperatrue = drone?.airBaseParameters!!.getYtTemperatrue()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HILSTATE_ATTI_QUAT -> {
                // Skips the update only when both the velocity and position values match their
                // caches.
                if (tempHilstateAttiQuat2 == drone?.airBaseParameters?.getHilstate_atti_quat2() && tempHilstateAttiQuat3 == drone?.airBaseParameters?.getHilstate_atti_quat3()) return
                view?.hilstateAttiQuatLog?.setText(
                    "精度值:" + "\n" +
                            "速度精度:" +
                            getBigDecimalValue(drone?.airBaseParameters?.getHilstate_atti_quat2().toString()) + "\n" +
                            "位置精度:" +
                            getBigDecimalValue(drone?.airBaseParameters?.getHilstate_atti_quat3().toString())
                )
                // Both caches are written only after the text is set, so the next event compares
                // against what is shown.
                tempHilstateAttiQuat2 = drone?.airBaseParameters!!.getHilstate_atti_quat2()
                tempHilstateAttiQuat3 = drone?.airBaseParameters!!.getHilstate_atti_quat3()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_START_RECORD -> {
                // Start and stop share one cache, so whichever event comes first with a new value
                // updates the label. The wording comes from the event type, not the value.
                if (tempIsRecord == drone?.airMode?.isRecord) return
                view?.recordState?.setText("录像状态--在录像：" + drone?.airMode?.isRecord + " ")
                tempIsRecord = drone?.airMode!!.isRecord
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_STOP_RECORD -> {
                if (tempIsRecord == drone?.airMode?.isRecord) return
                view?.recordState?.setText("录像状态--不在录像：" + drone?.airMode?.isRecord + " ")
                tempIsRecord = drone?.airMode!!.isRecord
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SMART_DETECT_UPDATE -> {
                setSmartDetectStatus()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_HEARTBEAT -> {
                // relayHeartBeat must be non-null, or the !! throws before any comparison.
                if (tempNewRemoteFrequencyband != drone?.relayHeartBeat!!.newRemoteFrequencyband) {
                    view?.relayFrequencyBand?.setText("遥控器 频段" + getFrequencyBand(drone?.relayHeartBeat!!.newRemoteFrequencyband))
                    tempNewRemoteFrequencyband = drone?.relayHeartBeat!!.newRemoteFrequencyband
                }
            }
            AlretraDroneInterfaces.DroneEventsType.AIR_HEART_BEAT -> {
                // The air band is read from the air heartbeat's newRemoteFrequencyband field.
                if (tempNewAirFrequencyband != drone?.airHeartBeat!!.newRemoteFrequencyband) {
                    view?.airFrequencyBand?.setText("飞行器 频段" + getFrequencyBand(drone?.airHeartBeat!!.newRemoteFrequencyband))
                    tempNewAirFrequencyband = drone?.airHeartBeat!!.newRemoteFrequencyband
                }
                // Any one of the three alert fields changing redraws all three together.
                if (tempMotilityAbnormalAlertParam3 != drone?.airMode!!.motilityAbnormalAlertParam3 || tempMotilityAbnormalAlert != drone?.airMode!!.motilityAbnormalAlert
                    || tempIsMotilityAbnormalAlert != drone?.airMode!!.isMotilityAbnormalAlert
                ) {
                    view?.testLog?.setText(
                        "Param3 : " + drone?.airMode!!.motilityAbnormalAlertParam3 + "\n"
                            + "motilityAbnormalAlert : " + drone?.airMode!!.motilityAbnormalAlert + "\n"
                            + "isMotilityAbnormalAlert : " + drone?.airMode!!.isMotilityAbnormalAlert
                    )
                    tempMotilityAbnormalAlertParam3 = drone?.airMode!!.motilityAbnormalAlertParam3
                    tempMotilityAbnormalAlert = drone?.airMode!!.motilityAbnormalAlert
                    tempIsMotilityAbnormalAlert = drone?.airMode!!.isMotilityAbnormalAlert
                }
                // This check comes last so the band and alert readouts above still update when
                // battery power is unchanged.
                if (tempBatPower == drone?.airMode?.bat_power) return
                view?.batPowerStatus?.setText("电池功率：" + drone?.airMode?.bat_power)
                tempBatPower = drone?.airMode!!.bat_power
            }
            AlretraDroneInterfaces.DroneEventsType.AIR_4G -> {
                if (tempBitrate4G != drone?.air4GData!!.bitrate4G) {
                    view?.fpv4GRateInfo?.setText("4G图传码率\n" + drone?.air4GData!!.bitrate4G + " KB")
                    tempBitrate4G = drone?.air4GData!!.bitrate4G
                }
                // Returns when isFastClick reports true under the "4GInfoLog" key, limiting this
                // log line to the 1000 ms window. The bitrate above is not limited.
                if (Utils.isFastClick("4GInfoLog",1000)) return
                val g4Tnfo = view?.g4Tnfo ?: return
                g4Tnfo?.setText("4GInfo: " + drone?.air4GData.toString())
            }
            AlretraDroneInterfaces.DroneEventsType.AUTO_SEND_ROCKER_4G_CALLBACK -> { //4G下通过RTM发送摇杆数据
                // The payload must be a msg_manual_control, or this cast throws a
                // ClassCastException.
                val manualControl = any as msg_manual_control
                val send4gRocker = view?.send4gRocker
                if (send4gRocker == null) return

                send4gRocker.setText("4G下通过RTM发送摇杆数据到飞机：\n" + "xx:" + manualControl.x + "  yy:" + manualControl.y + "  zz:" + manualControl.z + "  rr:" + manualControl.r)
            }
            else -> {}
        }
    }

}
