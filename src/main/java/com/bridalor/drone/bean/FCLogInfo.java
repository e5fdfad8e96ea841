/*
 * Decodes a flight-controller log report carried in a MAVLink mission_item_int message, whose
 * generic fields are reused as log values, into typed fields that the rest of the app reads
 * through getters. setFCLogInfo copies every field in one pass and then raises FCLOGINFO_BUS, so
 * listeners reacting to that event see a full snapshot from a single message. The setters only
 * overwrite single fields and raise no event. Until the first message arrives all numbers are zero
 * and verBat is null.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_mission_item_int;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class FCLogInfo extends AlretraDroneVariable{
//FlightControl logging
//°	param1 = fcLogVersionBat
//°	param2 = volDiffDt
//°      param3 = batErrorCnt
//°	param4 = fcTestTime
//°	x = fcAcc_total
//°	y = pyhagorous3_ACC
//°	z = pyhagorous3_GYRO
//°	seq = optFlowEnabled
//°	command = imuSensorError
//°	target_system = gpsPositionStatus
//°	target_component = fcTestFlag
//°	frame = cntAge
//°	current = p1 | (p2<<1) | (p3<<2) | (p4<<3)

    String verBat;//fcLogVersionBat
    /**
     * Fields are package-private and hold only the last decoded message; no history is kept.
     */
    float volDiffDt;
    float batErrorCnt;
    int fcTestTime;
    int accZ;//fcAcc_total
    int pyhagorous3_ACC;
    float pyhagorous3_GYRO;
    int optFlowEnabled;
    int imuSensorError;//imu陀螺仪传感器 0 1；
    int gpsPositionStatus;
    int fcTestFlag;
    int ageTimes;//cntAge
    /**
     * Each arm flag is one bit of message.current, so after setFCLogInfo it is always 0 or 1.
     */
    int AgeStatus_arm1;   //状态量：1 or 0
    int AgeStatus_arm2;
    int AgeStatus_arm3;
    int AgeStatus_arm4;
    public FCLogInfo(AlretraDrone drone) {
        super(drone);
    }

    public void setFCLogInfo(msg_mission_item_int message){
        // A zero param1 becomes an empty string instead of "0.0"; any nonzero float goes through
        // String.valueOf, e.g. 3.0 becomes "3.0".
        if(message.param1!=0){
            verBat=String.valueOf(message.param1);
        }else{
            verBat="";
        }
        volDiffDt=message.param2;
        batErrorCnt=message.param3;
        // The cast truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
        fcTestTime=(int)message.param4;
        accZ= message.x;
        pyhagorous3_ACC=message.y;
        pyhagorous3_GYRO=message.z;
        optFlowEnabled=message.seq;
        imuSensorError=message.command;
        gpsPositionStatus=message.target_system;
        fcTestFlag=message.target_component;
        ageTimes=message.frame;
        // Bits 0..3 of current map to arms 1..4; e.g. current 10 (binary 1010) gives arm1 0, arm2
        // 1, arm3 0, arm4 1, and bits above 3 are ignored.
        AgeStatus_arm1=message.current&0x1;
        AgeStatus_arm2=(message.current>>1)&0x1;
        AgeStatus_arm3=(message.current>>2)&0x1;
        AgeStatus_arm4=(message.current>>3)&0x1;
        // Sent last so that no listener reacting to it sees a half-updated set of fields.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.FCLOGINFO_BUS, CommonNotify.DEFAUL);
    }



    /*
    	 * =========================================================================
		 * 				GETS
		 * =========================================================================
     */
    public int getAccZ() {
        return accZ;
    }

    public int getAgeStatus_arm1() {
        return AgeStatus_arm1;
    }

    public int getAgeStatus_arm2() {
        return AgeStatus_arm2;
    }

    public int getAgeStatus_arm3() {
        return AgeStatus_arm3;
    }

    public int getAgeStatus_arm4() {
        return AgeStatus_arm4;
    }

    public int getAgeTimes() {
        return ageTimes;
    }

    public float getBatErrorCnt() {
        return batErrorCnt;
    }

    public int getFcTestFlag() {
        return fcTestFlag;
    }

    public int getFcTestTime() {
        return fcTestTime;
    }

    public int getGpsPositionStatus() {
        return gpsPositionStatus;
    }

    public int getImuSensorError() {
        return imuSensorError;
    }

    public int getOptFlowEnabled() {
        return optFlowEnabled;
    }

    public int getPyhagorous3_ACC() {
        return pyhagorous3_ACC;
    }

    public float getPyhagorous3_GYRO() {
        return pyhagorous3_GYRO;
    }

    /**
     * Returns null before the first setFCLogInfo call, and an empty string after a message whose
     * param1 was zero.
     */
    public String getVerBat() {
        return verBat;
    }

    public float getVolDiffDt() {
        return volDiffDt;
    }


    /*
	 * =========================================================================
	 * 				SETS
	 * =========================================================================
	 */

    public void setAccZ(int accZ) {
        this.accZ = accZ;
    }

    public void setAgeStatus_arm1(int ageStatus_arm1) {
        AgeStatus_arm1 = ageStatus_arm1;
    }

    public void setAgeStatus_arm2(int ageStatus_arm2) {
        AgeStatus_arm2 = ageStatus_arm2;
    }

    public void setAgeStatus_arm3(int ageStatus_arm3) {
        AgeStatus_arm3 = ageStatus_arm3;
    }

    public void setAgeStatus_arm4(int ageStatus_arm4) {
        AgeStatus_arm4 = ageStatus_arm4;
    }

    public void setAgeTimes(int ageTimes) {
        this.ageTimes = ageTimes;
    }

    public void setBatErrorCnt(float batErrorCnt) {
        this.batErrorCnt = batErrorCnt;
    }

    public void setFcTestFlag(int fcTestFlag) {
        this.fcTestFlag = fcTestFlag;
    }

    public void setFcTestTime(int fcTestTime) {
        this.fcTestTime = fcTestTime;
    }

    public void setGpsPositionStatus(int gpsPositionStatus) {
        this.gpsPositionStatus = gpsPositionStatus;
    }

    public void setImuSensorError(int imuSensorError) {
        this.imuSensorError = imuSensorError;
    }

    public void setOptFlowEnabled(int optFlowEnabled) {
        this.optFlowEnabled = optFlowEnabled;
    }

    public void setPyhagorous3_ACC(int pyhagorous3_ACC) {
        this.pyhagorous3_ACC = pyhagorous3_ACC;
    }

    public void setPyhagorous3_GYRO(float pyhagorous3_GYRO) {
        this.pyhagorous3_GYRO = pyhagorous3_GYRO;
    }

    public void setVerBat(String verBat) {
        this.verBat = verBat;
    }

    public void setVolDiffDt(float volDiffDt) {
        this.volDiffDt = volDiffDt;
    }

}
