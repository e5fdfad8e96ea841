/*
 * Unpacks vision position estimate messages into two TargetPositionV2 holders, one for park
 * detections and one for all other detections, and raises a drone event after each update. The x,
 * y and roll floats are not used as numbers but as 32-bit containers whose raw bits carry packed
 * integer fields, while pitch and usec are passed through as they are. The event is sent only
 * after the holder is updated, so a listener that reads it through the getters sees the new
 * values.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_vision_position_estimate;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.detectionControl.v2.TargetPositionV2;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * 目标识别
 */
public class DetectMode extends AlretraDroneVariable {

    /**
     * Reused for every non-park detection: updatePositionInfo overwrites it in place rather than
     * replacing it, so a reference held elsewhere keeps seeing updates unless setTargetPositionV2
     * swaps the object.
     */
    public TargetPositionV2 targetPositionV2=new TargetPositionV2();
    /**
     * Updated in place the same way, but only for messages whose compid is 9.
     */
    public TargetPositionV2 parkPosition=new TargetPositionV2();

    public DetectMode(AlretraDrone drone) {
        super(drone);
    }

    public void updatePositionInfo(msg_vision_position_estimate msg_camera_scaled){
       // floatToRawIntBits keeps the exact bit pattern, NaN patterns included, which matters
       // because these floats carry packed integers rather than real coordinates.
       int x =  Float.floatToRawIntBits(msg_camera_scaled.x);
       int y =  Float.floatToRawIntBits(msg_camera_scaled.y);
       int roll =  Float.floatToRawIntBits(msg_camera_scaled.roll);

        //Bit 0-15 x_int16,Bit 16-31 y_int16 :   得到最终的x与y值   大图的x,y,w,h：
        int p_x = x&0xffff;
        // x>>16 is an arithmetic shift, so the upper half is sign-extended (-32768..32767) while
        // the masked lower half is 0..65535; e.g. bits 0x00C80064 give p_x 100 and p_y 200, and y
        // splits the same way into width and height.
        int p_y = x>>16;
        int p_w = y&0xffff;
        int p_h = y>>16;
        //roll 按字节拆分
        int r_score = roll&0xff;
        // Shift binds tighter than &, so each line takes one byte (0..255): bits 0-7 are the
        // score, 8-15 the type, 16-23 the status and 24-31 go into current1.
        int r_type = roll>>8&0xff;
        int r_status = roll>>16&0xff;
        int current1 = roll>>24&0xff;
        float pitch = msg_camera_scaled.pitch;
        long current = msg_camera_scaled.usec;
        //识别BUG显示
        String detectAirModeinfo=myDrone.airMode.getAirCurrentMode()+"="+"x:"+p_x+",y:"+p_y+",w:"+p_w+",h:"+p_h+",scores:"+pitch+",type:"+r_type;
        app.mTrackUtil.setFlyModeInfo(detectAirModeinfo);
        // Component id 9 updates parkPosition and raises DETECT_PARK; every other component id
        // updates targetPositionV2 and raises DETECT_POSITION.
        if (msg_camera_scaled.compid==9){
            parkPosition.updateDate(p_x,p_y,p_w,p_h,r_score,r_type,
                    r_status,current,current1,pitch);
            LogX.e("park:"+parkPosition.toString());
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_PARK, CommonNotify.DEFAUL);
        }else{
            targetPositionV2.updateDate(p_x,p_y,p_w,p_h,r_score,r_type,
                    r_status,current,current1,pitch);
            float target_angle_relative =  msg_camera_scaled.z;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_POSITION, CommonNotify.DEFAUL);
        }


    }

    public TargetPositionV2 getParkPosition() {
        return parkPosition;
    }

    public TargetPositionV2 getTargetPositionV2() {
        return targetPositionV2;
    }

    public void setParkPosition(TargetPositionV2 parkPosition) {
        this.parkPosition = parkPosition;
    }

    public void setTargetPositionV2(TargetPositionV2 targetPositionV2) {
        this.targetPositionV2 = targetPositionV2;
    }
}
