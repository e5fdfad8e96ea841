/*
 * Groups camera-related enums whose constants each carry a fixed integer code; getValue returns
 * that code, which can differ from the constant's ordinal, so code converting to or from numbers
 * should use getValue rather than ordinal().
 */
package com.MAVLink.enums;

public class MAV_CAMERA_STATUS {
    
    
    /**
     * The codes here skip 1: OFF has ordinal 1 but code 2, and ON has ordinal 2 but code 3, so
     * ordinal() and getValue disagree for both.
     */
    public enum HBS_SHOOT_STATUS {
    	HBS_SHOOT_STATUS_NONE(0),	
    	HBS_SHOOT_STATUS_OFF(2),	
    	HBS_SHOOT_STATUS_ON(3);	
    	
    	/**
    	 * Package-private, unlike the private value fields of most other enums here, so classes in
    	 * com.MAVLink.enums can read it directly.
    	 */
    	int value;
    	private HBS_SHOOT_STATUS ( int value )	{this.value = value;}
    	public int getValue () {return value;}
    }
    
    public enum H117A_CAMERA_MODE_E {
    	CAM_MODE_SNAP(0),
    	CAM_MODE_RECORD(1),
    	CAM_MODE_UNKOWN(2);
    	
    	int value;
    	private H117A_CAMERA_MODE_E ( int value ) {this.value = value; }
    	public int getValue() { return this.value; } 
    }
    public enum H117A_IMGCOLOR {
    	H117A_IMGCOLOR_NORMAL(0),
    	H117A_IMGCOLOR_BLACK_WHITE(1),
    	H117A_IMGCOLOR_BRIGHT(2),
    	H117A_IMGCOLOR_NOSTALGIC(3),
    	H117A_IMGCOLOR_UNKOWN(4);
    	
    	private int value;
    	private H117A_IMGCOLOR ( int value ) {this.value = value; }
    	public int getValue() { return this.value; } 
    }
    public enum H117A_IMGWHITEBALANCE {
    	H117A_IMGWHITEBALANCE_AUTO(0),
    	H117A_IMGWHITEBALANCE_SUNNY(1),
    	H117A_IMGWHITEBALANCE_CLOUDY(2);
    	
    	private int value;
    	private H117A_IMGWHITEBALANCE( int value ) {this.value = value; }
    	public int getValue() { return this.value; } 
    }    
    public enum H117A_IMGFRAMERATE {
    	H117A_IMGFRAMERATE_30FPS(0),
    	H117A_IMGFRAMERATE_60FPS(1);
    	
    	private int value;
    	private H117A_IMGFRAMERATE( int value ) {this.value = value; }
    	public int getValue() { return this.value; } 
    }    
    public enum H117A_CAM_AE_MODE {
    	H117A_CAM_AE_MODE_CLOSE(0),
    	H117A_CAM_AE_MODE_OPEN(1);
    	
    	private int value;
    	private H117A_CAM_AE_MODE( int value ) {this.value = value; }
    	public int getValue() { return this.value; } 
    }    
    public enum H117A_IMGQUALITY {
    	H117A_IMGQUALITY_4K(0),
    	H117A_IMGQUALITY_2_7K(1),
    	H117A_IMGQUALITY_1080P(2),
    	H117A_IMGQUALITY_720P(3);
    	
    	private int value;
    	private H117A_IMGQUALITY( int value ) {this.value = value; }
    	public int getValue() { return this.value; } 
    }    
    /**
     * Each code equals the H117A_IMGQUALITY code times two plus the H117A_IMGFRAMERATE code; for
     * example, 1080P at 60 fps is 2*2+1=5. UNKOWN takes 8, the next code after the eight
     * combinations.
     */
    public enum H117A_CAM_RESOLUTION_E{
    	RESOLUTION_4K_30fps(0),
    	RESOLUTION_4K_60fps(1),
    	RESOLUTION_2K7_30fps(2),
    	RESOLUTION_2K7_60fps(3),
    	RESOLUTION_1080P_30fps(4),
    	RESOLUTION_1080P_60fps(5),
    	RESOLUTION_720P_30fps(6),
    	RESOLUTION_720P_60fps(7),
    	RESOLUTION_UNKOWN(8);
    	
    	
    	private int value;
    	private H117A_CAM_RESOLUTION_E ( int value ) {this.value = value; }
    	public int getValue () {return this.value; } 
    }    
    public enum ALRETRA_CAM_COMP {
    	ALRETRA_COMP_DEFAULT(0),
    	ALRETRA_COMP_SD(1),
    	ALRETRA_COMP_CAM_RESOLUTION(2),
    	ALRETRA_COMP_CAM_COLOR_STYLE(3),
    	ALRETRA_COMP_CAM_QUALITY(4),
    	ALRETRA_COMP_CAM_WHITE_BALANCE(5),
    	ALRETRA_COMP_CAM_ISO(6),
    	ALRETRA_COMP_CAM_EXPOSURE(7),
    	ALRETRA_COMP_CAM_AE_MODE(8),
    	ALRETRA_COMP_CAM_RESET(9),
    	ALRETRA_COMP_CAM_SWITCH_MODE(10),
    	/**
    	 * MAX is 11, equal to the number of constants before it, so it can serve as an exclusive
    	 * upper bound on the component codes 0 to 10.
    	 */
    	ALRETRA_COMP_MAX(11);
    	
    	private int value;
    	private ALRETRA_CAM_COMP ( int value ) {this.value = value; }
    	public int getValue () {return this.value; } 
    }    
    
}
