/*
 * Turns flight-mode and relay requests into commands sent through myDrone.sendMsgAPIH517A, and for
 * several of them starts a polling loop that waits for the drone's reported state to confirm the
 * result. sendModeInstruction and sendRelayerInstruction set modeType, zero modeTimeOut and call
 * reStartTime. mRunnable then posts a message carrying modeType to mHandler at each tick. mHandler
 * counts ticks in modeTimeOut and reads state from myDrone until success, failure or a tick limit
 * removes the runnable. modeType and modeTimeOut are the state these parts share, and both
 * handlers run on the main looper.
 */
package com.alretra.drone.alretraDrone.mavLink;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alretra.drone.h517A.common.H517Constant;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;

/**
 * H501M向飞行器发送指令
 */

public class AlretraSendInstructionAirH501M extends AlretraDroneVariable {


    //无头模式，第7位为开关
    private short headMode =  (short)0;
    //跟随模式 0：关   1：开
    private short followMode = (short) 0;
    //环绕模式 0：关   1：开
    private short surroundFlyMode = (short) 0;
    //航点模式 0：关   1：开
    private short waypointMode = (short) 0;
    private short returnBackMode = (short) 0;

    /**
     * Selects which mHandler case runs on each tick; the value is read when the tick fires, so a
     * new start changes the behaviour from the next tick on.
     */
    private int modeType =0;
    /**
     * Tick counter for the active loop, compared against each case's limit; every start and every
     * stop sets it back to 0.
     */
    private int modeTimeOut = 0;
    private final int ALRETRA_RETURN_BACK = 2;      //一键返航
    private final int ALRETRA_SURROUND    = 3;      //环绕
    private final int ALRETRA_WAYPOINT    = 4;      //航点
    private final int ALRETRA_FOLLOW_ME   = 1;      //跟随飞行
    private final int ALRETRA_UNLOCK      = 5;      //解锁

    private final int ALRETRA_RELAYER_REQUEST_WIFI_LIST = 6; //中继搜网
    private final int ALRETRA_RELAYER_SETTING_WIFI = 7;      //设置中继网络

    public AlretraSendInstructionAirH501M(AlretraDrone drone){
        super(drone);
    }

    /********************************************************飞行模式设置********************************/

    //当命令被resend的时候，需要一个循环，不断发resend的指令，
    //当ack的时候，把状态号的改成自己需要的状态，就可以结束这个循环

    /**
     * 飞行模式
     * @param mode
     * @param tap true 主动触发，   false 被动触发
     */
    public void sendModeInstruction(AlretraDroneInterfaces.AirAllModeType mode,boolean tap){
        switch (mode){
            case ALRETRA_FREE_HEAD:                  //无头模式
                // Mirrors airMode.isHeadMode() into bit 7, for example 0 becomes 128 when on, and
                // 128 becomes 0 when off, before the value is sent.
                if(myDrone.airMode.isHeadMode()){
                    headMode |= (1<<7);
                    myDrone.sendMsgAPIH517A.sendHeadModel(headMode);
                }else{
                    headMode &= ~(1<<7);
                    myDrone.sendMsgAPIH517A.sendHeadModel(headMode);
                }
                break;
            case ALRETRA_WAYPOINT_FLY:               //定点飞行
                // With the motors running, a tap starts waypoint mode and its confirm loop, and a
                // non-tap call ends it; with the motors off, only the ending path can run.
                if (myDrone.airHeartBeat.isMotorRunning()){
                    if(tap){
                        modeType = ALRETRA_WAYPOINT;
                        modeTimeOut = 0;
                        //定点
                        myDrone.sendMsgAPIH517A.startWayPointModel(true);
                        reStartTime();
                    }else{//结束
                        modeTimeOut = 0;
                        // Ending cancels any pending confirm tick so a start loop cannot keep
                        // polling after the stop command.
                        timeHandler.removeCallbacks(mRunnable);
                        myDrone.sendMsgAPIH517A.startWayPointModel(false);
                        // wayType 1 records UA_CancerWayPoint; every other value records
                        // UA_CancerWayPointRecord.
                        if(H517Constant.wayType ==1){
                            H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.UA_CancerWayPoint.getValue());
                        }else {
                            H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.UA_CancerWayPointRecord.getValue());
                        }

                    }
                }else{
                    //当电机为关闭或电机状态为未知时，要判断当前定点的开关状态。如果是为开状态的话，就要关闭定点
                    if (myDrone.airMode.isWaypointMode()){
                        modeTimeOut = 0;
                        timeHandler.removeCallbacks(mRunnable);
                        myDrone.sendMsgAPIH517A.startWayPointModel(false);
                        if(H517Constant.wayType ==1){
                            H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.UA_CancerWayPoint.getValue());
                        }else {
                            H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.UA_CancerWayPointRecord.getValue());
                        }
                    }
                    //通知UI电机已停止
                    myDrone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_STOP_NOTIFY, CommonNotify.DEFAUL);

                }
                break;
            case ALRETRA_UNLOCK:            //解锁
                // No command is sent here; the unlock command goes out on the loop's first tick,
                // about 100 ms later.
                if (myDrone.airRelayEquipmentCertification.isAirEquipmentCertification()){
                    modeType = ALRETRA_UNLOCK;
                    modeTimeOut = 0;
                    reStartTime();
                }else {
                    myDrone.events.notifyDroneEvent(//没有接收到设备认证码
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_EQUIPMENT,CommonNotify.DEFAUL);
                }
                break;
            case ALRETRA_FORCE_UNLOCK:      //强制解锁
                if (myDrone.airRelayEquipmentCertification.isAirEquipmentCertification()){
                    //强制解锁如果GPS大于等于6不发以下指令
                    if (myDrone.airGPS.getGpsNumber() < 6){
                        // The GPS flag is set before the loop starts, so it is already in place
                        // when the unlock tick sends its command.
                        myDrone.joystick.setIsNeedGPS(1);//强制解锁
                        modeType = ALRETRA_UNLOCK;
                        modeTimeOut = 0;
                        reStartTime();
                    }
                }else {
                    myDrone.events.notifyDroneEvent(//没有接收到设备认证码
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_EQUIPMENT,CommonNotify.DEFAUL);
                }
                break;
            case ALRETRA_LOCK:
                // Lock only acts on a tap and starts no confirm loop.
                if(tap){
                    myDrone.sendMsgAPIH517A.sendBackAir();
                }
                break;
            default:
                // Any other mode stops the loop but leaves modeType and modeTimeOut as they are;
                // the next start resets them.
                timeHandler.removeCallbacks(mRunnable);
                break;
        }
    }

    //设置中继指令
    public void sendRelayerInstruction(AlretraDroneInterfaces.RelayerType mode){
        switch (mode){
            case ALRETRA_REQUEST_WIFI_LIST:     //请求中继热点列表
                modeType = ALRETRA_RELAYER_REQUEST_WIFI_LIST;
                modeTimeOut = 0;
                //清空集合
                myDrone.airRelayAck.cleanRelayWifiList();
                myDrone.sendMsgAPIH517A.sendRequestWifiList();
                reStartTime();
                break;
            case ALRETRA_SET_WIFI:              //设置中继列表
                modeType = ALRETRA_RELAYER_SETTING_WIFI;
                modeTimeOut = 0;
                myDrone.sendMsgAPIH517A.sendSetWifi(myDrone.relayList.getRelayerKey(),myDrone.relayList.getRelayerSSID());
                // 100 is neither 1 nor 0, so neither result branch fires until a reply overwrites
                // it; until then the loop keeps waiting or times out.
                myDrone.airRelayAck.setRelayerSettingIsSuccess(100);
                reStartTime();
                break;
        }

    }

    /**
     * 重置状态机
     */
    private void reStartTime(){
        modeTimeOut = 0;
        // Pending ticks are removed first so repeated starts never leave two copies of mRunnable
        // chained on the queue.
        timeHandler.removeCallbacks(mRunnable);
        timeHandler.postDelayed(mRunnable, 100);
    }

    /**
     * Stops the loop from outside without changing modeType.
     */
    public void cancelTime(){
        modeTimeOut = 0;
        timeHandler.removeCallbacks(mRunnable);
    }

    /**
     * Both handlers use the main looper, so ticks and handleMessage run on one thread and read
     * modeType and modeTimeOut without locks.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself after every tick, every 500 ms while modeType is ALRETRA_UNLOCK and every 1000
     * ms otherwise. The loop ends only when a mHandler case, cancelTime, reStartTime or the
     * default mode branch removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // If mHandler were null no message is sent and nothing is reposted, so the loop would
            // end.
            if (mHandler != null){
                Message msg = mHandler.obtainMessage();
                if (msg != null){
                    msg.what = modeType;
                    // sendMessage only queues the message, so the next tick below is posted before
                    // handleMessage runs; its removeCallbacks therefore cancels that
                    // already-posted tick.
                    mHandler.sendMessage(msg);
                }
                if (modeType == ALRETRA_UNLOCK){
                    timeHandler.postDelayed(mRunnable,500);
                }else{
                    timeHandler.postDelayed(mRunnable, 1000);
                }
            }

        }
    };

    /**
     * Each confirming case adds one to modeTimeOut per tick and ends the loop on success or when
     * the limit is reached.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Ends as soon as isReturnBackMode is true, otherwise on the third tick; for
                // example a confirm seen on tick 2 resets the counter and removes the loop there,
                // and the limit stops any tick 4 from happening.
                case ALRETRA_RETURN_BACK:
                    modeTimeOut = modeTimeOut + 1;
                    if (modeTimeOut <= 3){
                        if (myDrone.airMode.isReturnBackMode()){
                            modeTimeOut = 0;
                            timeHandler.removeCallbacks(mRunnable);
                        }else{
                            if (modeTimeOut == 3){
                                modeTimeOut = 0;
                                timeHandler.removeCallbacks(mRunnable);
                            }
                        }
                    }
                    break;
                // Same three-tick rule as return-back, keyed on isSurroundFly.
                case ALRETRA_SURROUND:
                    //发送指令 代解析飞行器状态
                    modeTimeOut = modeTimeOut + 1;
                    if (modeTimeOut <= 3){
                        if (myDrone.airMode.isSurroundFly()){
                            modeTimeOut = 0;
                            timeHandler.removeCallbacks(mRunnable);
                        }else{
                            if (modeTimeOut == 3){
                                modeTimeOut = 0;
                                timeHandler.removeCallbacks(mRunnable);
                            }
                        }
                    }
                    break;
                // Waypoint allows four ticks; with the 100 ms first tick and 1000 ms repeats, the
                // last check falls about 3.1 s after the start.
                case ALRETRA_WAYPOINT:
                    //发送指令 代解析飞行器状态
                    modeTimeOut = modeTimeOut + 1;
                    if (modeTimeOut <= 4){
                        if (myDrone.airMode.isWaypointMode()){
                            modeTimeOut = 0;
                            timeHandler.removeCallbacks(mRunnable);
                        }else {
                                if (modeTimeOut == 4){
                                    modeTimeOut = 0;
                                    timeHandler.removeCallbacks(mRunnable);
                                }
                            }
                    }
                    break;
                // Same three-tick rule, keyed on isFollowMode.
                case ALRETRA_FOLLOW_ME:
                    //发送指令 待解析飞行器状态
                    modeTimeOut = modeTimeOut + 1;
                    if (modeTimeOut <= 3){
                        if (myDrone.airMode.isFollowMode()){
                            modeTimeOut = 0;
                            timeHandler.removeCallbacks(mRunnable);
                        }else{
                            if (modeTimeOut == 3){
                                modeTimeOut = 0;
                                timeHandler.removeCallbacks(mRunnable);
                            }
                        }
                    }
                    break;
                // Sends one unlock command on the first tick and stops; modeTimeOut is not used in
                // this case.
                case ALRETRA_UNLOCK:
                    //发送一次解锁指令后停止循环
                    myDrone.sendMsgAPIH517A.sendTouchUp();
                    timeHandler.removeCallbacks(mRunnable);
                    break;
                case ALRETRA_RELAYER_REQUEST_WIFI_LIST:{
                    // Ticks 1 to 8 check for data and tick 9 times out, which is about 100 + 8 ×
                    // 1000 = 8100 ms after the start.
                    modeTimeOut = modeTimeOut + 1;
                    if (modeTimeOut >= 9){
                        timeHandler.removeCallbacks(mRunnable);
                        modeTimeOut = 0;
                        myDrone.events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ALRETRA_REQUEST_WIFI_LIST_TIME_OUT,CommonNotify.DEFAUL);
                    }else{
                        //在这里判断数组是否有数据了
                        if ((myDrone.airRelayAck.getRelayerListSize() > 0) && (myDrone.airRelayAck.getRelayWifiLists().size() > 0)){
                            timeHandler.removeCallbacks(mRunnable);
                            modeTimeOut = 0;
                            myDrone.events.notifyDroneEvent(
                                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_WIFI_LIST,CommonNotify.DEFAUL);
                        }
                    }
                    break;
                }
                case ALRETRA_RELAYER_SETTING_WIFI:
                    // Uses the same nine-tick timeout as the list request; any result other than 1
                    // or 0, such as the 100 set at start, keeps the loop waiting.
                    modeTimeOut = modeTimeOut + 1;
                    if (modeTimeOut >= 9){
                        timeHandler.removeCallbacks(mRunnable);
                        modeTimeOut = 0;
                        //设置超时取消状态机
                        myDrone.events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_TIME_OUT,CommonNotify.DEFAUL);
                    }else{
                        //在这里判断设置结果 1 成功 0 失败
                        if (myDrone.airRelayAck.getRelayerSettingIsSuccess() == 1){//设置成功
                            timeHandler.removeCallbacks(mRunnable);
                            modeTimeOut = 0;
                            myDrone.events.notifyDroneEvent(
                                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_SUCCESS,CommonNotify.DEFAUL);
                        }else if (myDrone.airRelayAck.getRelayerSettingIsSuccess() == 0){//设置失败
                            timeHandler.removeCallbacks(mRunnable);
                            modeTimeOut = 0;
                            myDrone.events.notifyDroneEvent(
                                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_FAILED,CommonNotify.DEFAUL);
                        }
                    }
                    break;
            }
        }
    };

}
