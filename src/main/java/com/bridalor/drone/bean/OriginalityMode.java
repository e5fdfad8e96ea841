/*
 * Holds panorama progress and the running flags for the panorama and planet shots. Only the
 * panorama counters are filled from an incoming command message; the running flags, coordinates
 * and ack status change solely through their setters. Each panorama update raises a
 * FULLSCENERY_UPDATE event.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_command_long;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class OriginalityMode extends AlretraDroneVariable {

    private int fsTotalCount = 0; //全景图拍摄总数 param2
    private int fsCurrent = 0; //全景图当前张数 param1
    private int fsType = 0;  //全景图拍摄类型 target_component

    double surroundDelayCamLat; //星球图经纬度
    double surroundDelayCamLon;

    private boolean isFullSceneryCamRunning = false;//全景图
    private boolean isDelayCamRunning = false;//星球图

    public OriginalityMode(AlretraDrone mDrone) {
        super(mDrone);
    }

    /**
     * Package-private value exposed through getAckStatus and setAckStatus; nothing in this class
     * derives it.
     */
    int ackStatus;

    // 全景图
    public void setFullSceneryStatus(msg_command_long msg_command_long) {

        fsTotalCount = (int) msg_command_long.param2;
        fsCurrent = (int) msg_command_long.param1;
        fsType = msg_command_long.target_component;
        LogX.e("全景图 当前张数:" + fsCurrent + " 总张数：" + fsTotalCount + " 类型：" + fsType);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.FULLSCENERY_UPDATE, CommonNotify.DEFAUL);
    }

    public int getAckStatus() {
        return ackStatus;
    }

    public int getFsCurrent() {
        return fsCurrent;
    }

    public int getFsTotalCount() {
        return fsTotalCount;
    }

    public int getFsType() {
        return fsType;
    }

    public double getSurroundDelayCamLat() {
        return surroundDelayCamLat;
    }

    public double getSurroundDelayCamLon() {
        return surroundDelayCamLon;
    }

    public boolean isDelayCamRunning() {
        return isDelayCamRunning;
    }

    public boolean isFullSceneryCamRunning() {
        return isFullSceneryCamRunning;
    }

    public void setAckStatus(int ackStatus) {
        this.ackStatus = ackStatus;
    }

    public void setDelayCamRunning(boolean delayCamRunning) {
        isDelayCamRunning = delayCamRunning;
    }

    public void setFsCurrent(int fsCurrent) {
        this.fsCurrent = fsCurrent;
    }

    public void setFsTotalCount(int fsTotalCount) {
        this.fsTotalCount = fsTotalCount;
    }

    public void setFsType(int fsType) {
        this.fsType = fsType;
    }

    public void setFullSceneryCamRunning(boolean fullSceneryCamRunning) {
        isFullSceneryCamRunning = fullSceneryCamRunning;
    }

    public void setSurroundDelayCamLat(double surroundDelayCamLat) {
        this.surroundDelayCamLat = surroundDelayCamLat;
    }

    public void setSurroundDelayCamLon(double surroundDelayCamLon) {
        this.surroundDelayCamLon = surroundDelayCamLon;
    }
}
