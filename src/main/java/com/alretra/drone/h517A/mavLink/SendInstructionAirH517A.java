/*
 * Turns mode and relay requests into commands through myDrone.sendMsgAPIH517A and, for several of
 * them, starts a main-thread polling timer that checks whether the drone or relay answered. A
 * request sets modeType and calls reStartTime. About 100 ms later mRunnable posts a message with
 * what equal to modeType to mHandler and reposts itself every 1000 ms, or every 500 ms for unlock.
 * mHandler checks the drone's reported state on each tick, counting ticks in modeTimeOut, and
 * cancels the runnable once the state is confirmed or the tick limit is reached. modeType and
 * modeTimeOut are shared by all these methods and are only touched on the main thread through the
 * handlers.
 */
package com.alretra.drone.h517A.mavLink;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alretra.drone.h517A.common.H517Constant;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;

public class SendInstructionAirH517A extends AlretraDroneVariable {
    /**
     * Holds the head-mode flag byte; bit 0x80 is set or cleared by the free-head request and sent
     * as a whole.
     */
    private short headMode = 0;
    private short followMode = 0;
    private short surroundFlyMode = 0; //环绕飞行
    private short waypointMode = 0; //航线
    private short returnBackMode = 0; //返航
    /**
     * Selects which timer branch runs. It holds one of the ALRETRA_* codes below, not the
     * AirAllModeType value.
     */
    private int modeType = 0;
    /**
     * Counts timer ticks for the current request; every request, reStartTime and cancelTime reset
     * it to 0.
     */
    private int modeTimeOut = 0; //防止飞机没有收到模式命令
    private final int ALRETRA_RETURN_BACK = 2;
    private final int ALRETRA_SURROUND = 3;
    private final int ALRETRA_WAYPOINT = 4;
    private final int ALRETRA_FOLLOW_ME = 1;
    private final int ALRETRA_UNLOCK = 5;
    private final int ALRETRA_RELAYER_REQUEST_WIFI_LIST = 6;
    private final int ALRETRA_RELAYER_SETTING_WIFI = 7;


    public SendInstructionAirH517A(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * 模式发送指令
     *
     * @param modeType 模式类型
     * @param start    开启或停止
     */
    public void sendModeInstruction(AlretraDroneInterfaces.AirAllModeType modeType, boolean start) {
        switch (modeType) {
            // Unlock needs a certified air unit; otherwise only the no-equipment event is raised
            // and nothing is sent.
            case ALRETRA_UNLOCK:
                if (myDrone.airRelayEquipmentCertification.isAirEquipmentCertification()) {
                    this.modeType = ALRETRA_UNLOCK;
                    modeTimeOut = 0;
                    reStartTime();
                } else {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_EQUIPMENT, CommonNotify.DEFAUL);
                }
                break;
            case ALRETRA_FORCE_UNLOCK:
                // Force unlock acts only when fewer than 6 GPS satellites are reported. It then
                // sets the joystick need-GPS flag to 1 and runs the same unlock timer, while with
                // 6 or more satellites it does nothing.
                if (myDrone.airRelayEquipmentCertification.isAirEquipmentCertification()) {
                    if (myDrone.airGPS.getGpsNumber() < 6) {
                        myDrone.joystick.setIsNeedGPS(1);
                        this.modeType = ALRETRA_UNLOCK;
                        modeTimeOut = 0;
                        reStartTime();
                    }
                } else {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_EQUIPMENT, CommonNotify.DEFAUL);
                }
                break;
            case ALRETRA_LOCK:
                if (start) {
                    myDrone.sendMsgAPIH517A.sendBackAir();
                }
                break;
            case ALRETRA_FREE_HEAD:
                // Mirrors the drone's current head-mode state into bit 0x80; for example, headMode
                // 0 becomes 0x80 (128) while the drone reports head mode, and goes back to 0
                // otherwise.
                if (myDrone.airMode.isHeadMode()) {
                    headMode |= 0x80;
                    myDrone.sendMsgAPIH517A.sendHeadModel(headMode);
                } else {
                    headMode &= ~0X80;
                    myDrone.sendMsgAPIH517A.sendHeadModel(headMode);
                }
                break;
            case ALRETRA_WAYPOINT_FLY:
                // The motor state decides between starting and stopping. A stop cancels the timer
                // before the stop command so that no confirmation tick runs afterwards, and
                // records a cancel user action whose type depends on whether wayType is 1.
                if (myDrone.airHeartBeat.isMotorRunning()) {
                    if (start) {
                        this.modeType = ALRETRA_WAYPOINT;
                        modeTimeOut = 0;
                        myDrone.sendMsgAPIH517A.startWayPointModel(true);
                        reStartTime();
                    } else {
                        modeTimeOut = 0;
                        timeHandler.removeCallbacks(mRunnable);
                        myDrone.sendMsgAPIH517A.startWayPointModel(false);
                        if (H517Constant.wayType == 1) {
                            H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.UA_CancerWayPoint.getValue());
                        } else {
                            H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.UA_CancerWayPointRecord.getValue());
                        }
                    }
                } else {
                    // With the motors stopped, an active waypoint mode is shut down the same way,
                    // and the motor-stop event is raised in every case.
                    if (myDrone.airMode.isWaypointMode()) {
                        modeTimeOut = 0;
                        timeHandler.removeCallbacks(mRunnable);
                        myDrone.sendMsgAPIH517A.startWayPointModel(false);
                        if (H517Constant.wayType == 1) {
                            H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.UA_CancerWayPoint.getValue());
                        } else {
                            H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.UA_CancerWayPointRecord.getValue());
                        }
                    }
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_STOP_NOTIFY, CommonNotify.DEFAUL);
                }
                break;
            default:
                timeHandler.removeCallbacks(mRunnable);
                break;
        }

    }


    /**
     * 模式发送指令
     *
     * @param modeType 模式类型
     * @param start    开启或停止
     */
    public void sendModeInstruction(AlretraDroneInterfaces.AirAllModeType modeType, boolean start, int index) {
        if (modeType == AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY && myDrone.airHeartBeat.isMotorRunning() && start) {
            this.modeType = ALRETRA_WAYPOINT;
            modeTimeOut = 0;
            myDrone.sendMsgAPIH517A.startWayPointModel((Boolean) true, index, 0);
            reStartTime();
        }
    }

    /**
     * 自拍杆无人机中转指令
     *
     * @param relayerType 中转指令类型
     */
    public void sendRelayerInstruction(AlretraDroneInterfaces.RelayerType relayerType) {
        switch (relayerType) {
            // The old wifi list is cleared before the request, so entries left from an earlier
            // request cannot satisfy the check in the handler.
            case ALRETRA_REQUEST_WIFI_LIST:
                this.modeType = ALRETRA_RELAYER_REQUEST_WIFI_LIST;
                modeTimeOut = 0;
                myDrone.airRelayAck.cleanRelayWifiList();
                myDrone.sendMsgAPIH517A.sendRequestWifiList();
                reStartTime();
                break;
            case ALRETRA_SET_WIFI:
                this.modeType = ALRETRA_RELAYER_SETTING_WIFI;
                modeTimeOut = 0;
                myDrone.sendMsgAPIH517A.sendSetWifi(myDrone.relayList.getRelayerKey(), myDrone.relayList.getRelayerSSID());
                // Setting the flag to 100 marks the reply as pending; the handler acts only once
                // the relay reply changes it to 1 (success) or 0 (failure).
                myDrone.airRelayAck.setRelayerSettingIsSuccess(100);
                reStartTime();
                break;
        }
    }


    private Handler timeHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run queues one message rather than handling the check itself, so the check runs in
     * mHandler after this repost has already been scheduled.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                Message message = new Message();
                message.what = modeType;
                mHandler.sendMessage(message);
                // 5 is ALRETRA_UNLOCK, which repeats every 500 ms instead of 1000 ms.
                if (modeType == 5) {
                    timeHandler.postDelayed(this, 500);
                } else {
                    timeHandler.postDelayed(this, 1000);
                }
            }

        }
    };

    /**
     * Removing pending callbacks first keeps one timer chain at most, so a repeated request
     * restarts the count instead of doubling the ticks.
     */
    private void reStartTime() {
        modeTimeOut = 0;
        timeHandler.removeCallbacks(mRunnable);
        timeHandler.postDelayed(mRunnable, 100);
    }

    /**
     * Tick limits: follow, return and surround give up after 3 ticks (about 2.1 s, with ticks at
     * 0.1, 1.1 and 2.1 s), waypoint after 4, and the relay requests after 9 (about 8.1 s). The
     * relay requests raise a timeout event when they give up; the mode checks stop silently.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALRETRA_FOLLOW_ME:
                    modeTimeOut++;
                    // The timer is already cancelled on the third tick, so this return only covers
                    // a tick that was queued before that cancel.
                    if (modeTimeOut > 3) {
                        return;
                    }
                    if (myDrone.airMode.isFollowMode()) {
                        modeTimeOut = 0;
                        timeHandler.removeCallbacks(mRunnable);
                    } else {
                        if (modeTimeOut == 3) {
                            modeTimeOut = 0;
                            timeHandler.removeCallbacks(mRunnable);
                        }
                    }
                    break;
                case ALRETRA_RETURN_BACK:
                    modeTimeOut++;
                    if (modeTimeOut > 3) {
                        return;
                    }
                    if (myDrone.airMode.isReturnBackMode()) {
                        modeTimeOut = 0;
                        timeHandler.removeCallbacks(mRunnable);
                    } else {
                        if (modeTimeOut == 3) {
                            modeTimeOut = 0;
                            timeHandler.removeCallbacks(mRunnable);
                        }
                    }
                    break;
                case ALRETRA_SURROUND:
                    modeTimeOut++;
                    if (modeTimeOut > 3) {
                        return;
                    }
                    if (myDrone.airMode.isSurroundFly()) {
                        modeTimeOut = 0;
                        timeHandler.removeCallbacks(mRunnable);
                    } else {
                        if (modeTimeOut == 3) {
                            modeTimeOut = 0;
                            timeHandler.removeCallbacks(mRunnable);
                        }
                    }
                    break;
                case ALRETRA_WAYPOINT:
                    modeTimeOut++;
                    if (modeTimeOut > 4) {
                        return;
                    }
                    if (myDrone.airMode.isWaypointMode()) {
                        modeTimeOut = 0;
                        timeHandler.removeCallbacks(mRunnable);
                    } else {
                        if (modeTimeOut == 4) {
                            modeTimeOut = 0;
                            timeHandler.removeCallbacks(mRunnable);
                        }
                    }
                    break;
                // The first tick sends one touch-up command and then removes the 500 ms repost
                // that mRunnable scheduled just before, so each unlock request sends a single
                // touch-up about 100 ms after the request.
                case ALRETRA_UNLOCK:
                    myDrone.sendMsgAPIH517A.sendTouchUp();
                    timeHandler.removeCallbacks(mRunnable);
                    break;
                case ALRETRA_RELAYER_REQUEST_WIFI_LIST:
                    modeTimeOut++;
                    if (modeTimeOut >= 9) {
                        timeHandler.removeCallbacks(mRunnable);
                        modeTimeOut = 0;
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_REQUEST_WIFI_LIST_TIME_OUT, CommonNotify.DEFAUL);
                    } else {
                        // Success needs both the relayer count and the collected wifi list to be
                        // non-empty; until then the timer keeps ticking.
                        if (myDrone.airRelayAck.getRelayerListSize() > 0 && myDrone.airRelayAck.getRelayWifiLists().size() > 0) { //找到自拍杆wifi
                            timeHandler.removeCallbacks(mRunnable);
                            modeTimeOut = 0;
                            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_WIFI_LIST, CommonNotify.DEFAUL);
                        }
                    }
                    break;
                case ALRETRA_RELAYER_SETTING_WIFI:
                    modeTimeOut++;
                    if (modeTimeOut >= 9) {
                        timeHandler.removeCallbacks(mRunnable);
                        modeTimeOut = 0;
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_TIME_OUT, CommonNotify.DEFAUL);
                    } else {
                        // While the flag is still at the pending value of 100, neither branch runs
                        // and polling continues until the ninth tick.
                        if (myDrone.airRelayAck.getRelayerSettingIsSuccess() == 1) {
                            timeHandler.removeCallbacks(mRunnable);
                            modeTimeOut = 0;
                            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_SUCCESS, CommonNotify.DEFAUL);
                        } else if (myDrone.airRelayAck.getRelayerSettingIsSuccess() == 0) {
                            timeHandler.removeCallbacks(mRunnable);
                            modeTimeOut = 0;
                            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_FAILED, CommonNotify.DEFAUL);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Stops polling without changing modeType; a later reStartTime resumes with whatever mode was
     * last set.
     */
    public void cancelTime() {
        modeTimeOut = 0;
        timeHandler.removeCallbacks(mRunnable);
    }

}
