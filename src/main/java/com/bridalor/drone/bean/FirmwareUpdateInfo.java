/*
 * Holds firmware update progress for the drone: which module is being updated, the progress value
 * and a float completion flag, all zero until a setter changes them.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

//和升级有关的类
public class FirmwareUpdateInfo extends AlretraDroneVariable {

	 private int firmwareID=0;//升级中ID（飞控，图传，等等嘛）
	 private float process=0;//升级进度
	 private float finishState=0;//升级完成标志，是个FLOAT

	/**
	 * The output also includes the inherited app and myDrone references, so its text depends on
	 * their own toString.
	 */
	@Override
	public String toString() {
		return "FirmwareUpdateInfo{" +
				"app=" + app +
				", myDrone=" + myDrone +
				", firmwareID=" + firmwareID +
				", process=" + process +
				", finishState=" + finishState +
				'}';
	}

	public FirmwareUpdateInfo(AlretraDrone h) {
		super(h);
	}

	public float getFinishState() {
		return finishState;
	}

	public int getFirmwareID() {
		return firmwareID;
	}

	public float getProcess() {
		return process;
	}

	public void setFinishState(float finishState) {
		this.finishState = finishState;
	}

	public void setFirmwareID(int firmwareID) {
		this.firmwareID = firmwareID;
	}

	public void setProcess(float process) {
		this.process = process;
	}

}
