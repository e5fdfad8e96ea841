/*
 * Tracks state reported by the remote controller. It keeps a camera-touch flag and plays a
 * stop-video voice prompt once per touch on an HT016 relayer. It also decodes the remote mode from
 * the buttons field of each manual-control message, raising events when the mode changes.
 * remoteModeType holds the decoded mode for callers.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_manual_control;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.Constants;

public class HT016 extends AlretraDroneVariable {

    public int remoteModeType = 0;

    public HT016(AlretraDrone mDrone) {
        super(mDrone);
    }

    /**
     * Latches that ensure each H117M mode event is raised only on a transition, not on every
     * message.
     */
    private boolean normalModel = false;
    private boolean proModel = false;

    /**
     * Stores the touch flag in commonButtonStatus; both branches do the same, so the relayer model
     * name does not change the result.
     */
    public void setRelayerTouchStatus(boolean relayerCmaeraIsTouch) {
        if (myDrone.relayHeartBeat.getModelName().equals("HT016")) {
            myDrone.commonButtonStatus.setRelayerCmaeraIsTouch(relayerCmaeraIsTouch);
        } else {
            myDrone.commonButtonStatus.setRelayerCmaeraIsTouch(relayerCmaeraIsTouch);
        }
    }

    /**
     * Clearing the flag after sending means one touch yields a single voice message, even if this
     * is called repeatedly.
     */
    public void playHT016TouchSound(){
        if (myDrone.relayHeartBeat.getModelName().equals("HT016")) {
            if (myDrone.commonButtonStatus.isRelayerCmaeraIsTouch()) {
                myDrone.mavLinkSendMessage.sendHT016VoiceStopVideo();
                myDrone.commonButtonStatus.setRelayerCmaeraIsTouch(false);
            }
        }
    }

    public void joystickModel(msg_manual_control msg_manual_control){
        if ("H117M".equals(myDrone.airBaseParameters.getAirSelectMode())){
            // For H117M only bit 0 matters. For example, buttons = 5 has bit 0 set and selects
            // normal mode, and buttons = 4 selects the pro mode.
            if ((msg_manual_control.buttons & 1) == 1) {
                if (!normalModel){
                    LogX.e("普通模式");
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT016_CHANGE_NORMAL_MODEL,CommonNotify.DEFAUL);
                    normalModel = true;
                    proModel = false;
                    remoteModeType = Constants.RemoteModeType.remote_mode_normal.getValue();
                }
            }else {
                if (!proModel){
                    LogX.e("专业模式");
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT016_CHANGE_PRO_MODEL,CommonNotify.DEFAUL);
                    normalModel = false;
                    proModel = true;
                    remoteModeType = Constants.RemoteModeType.remote_mode_sport.getValue();
                }
            }
        }else {
            // The shift binds tighter than the mask, so this takes bits 5 and 6 and gives 0 to 3.
            // For example, buttons = 64 gives 64 >> 5 = 2, and 2 & 3 = 2.
            int mode = msg_manual_control.buttons >> 5 & 3;
            // Because remoteModeType starts at 0, a first message decoding to 0 raises no change
            // event.
            if (mode != remoteModeType){
                remoteModeType = mode;
                //当前遥控器模式
                LogX.e("当前遥控器模式：" + remoteModeType);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.H_REMOTE_TYPE_CHANGE,CommonNotify.DEFAUL);
            }
        }
        // Raised for every message, whether or not the mode changed.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT016_CHANGE_STATE, CommonNotify.DEFAUL);
    }


    public int getRemoteModeType() {
        return remoteModeType;
    }

    public boolean isNormalModel() {
        return normalModel;
    }

    public void setNormalModel(boolean normalModel) {
        this.normalModel = normalModel;
    }

    public void setRemoteModeType(int remoteModeType) {
        this.remoteModeType = remoteModeType;
    }
}
