/*
 * Gives frequency message kinds integer codes: list 0, status 1.
 */
package com.MAVLink.enums;

public enum REMOTE_FREQUENCY_MSG_TYPE {
	FREQUENCY_MSG_LIST(0),
	FREQUENCY_MSG_STATUS(1);
	
	private int value;
	REMOTE_FREQUENCY_MSG_TYPE (int value) {this.value = value;}
	public int getValue() {return value;}
}
