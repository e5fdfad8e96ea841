/*
 * String keys, protocol codes and status numbers for H501M flight modes, gathered as constants so
 * every class can name a mode the same way. Three parallel vocabularies live here: string keys for
 * modes, short codes for the aircraft's flight mode, and enum-held int codes for originality
 * sub-modes and ellipse steps. Two public static booleans are the only mutable state, shared by
 * every caller in the process.
 */
package com.alretra.drone.alretraDrone.bean;

public class AirModeConstantH501M {

    // H501M
    public static final String ORIGINALITY = "ORIGINALITY";    //原创
    public static final String SURROUND_IMAGE_SURROUND = "SURROUND_IMAGE_SURROUND";//环绕中飞行环绕
    public static final String FOLLOW_IMAGE_FOLLOW = "FOLLOW_IMAGE_FOLLOW";   //跟随中图像跟随
    public static final String ORIGINALITY_FLY_COMET = "ORIGINALITY_FLY_COMET";//原创飞彗尾
    public static final String ORIGINALITY_FLY_SKY = "ORIGINALITY_FLY_SKY";   //原创逐日而飞
    public static final String ORIGINALITY_TRACK_DRIFT = "ORIGINALITY_TRACK_DRIFT";   //原创追踪飘移
    public static final String ORIGINALITY_FLYFARAWAY = "ORIGINALITY_FLYFARAWAY";   //原创飞向远方
    public static final String GESTURE = "GESTURE";             //手势操纵
    public static final String FULLSCENERY = "FULLSCENERY";    //效果模式： 全景视角
    public static final String NORMAL = "NORMAL";
    public static final String FOLLOW = "FOLLOW";            //跟随
    public static final String SURROUND = "SURROUND";             //环绕
    public static final String WAYPOINT = "WAYPOINT";              //数字航点
    public static final String DELAYCAM = "DELAYCAM";             //延时相机
    public static final String LINE = "LINE";             //直线
    public static final String GENZONG = "GENZONG";             //跟踪
    public static final String MASTER_LENS = "MASTER_LENS";             //微镜头
    public static final String RANGE_MODE = "RANGE_MOD";             //范围模式
    public static final String DELAYCAM_SURROUND_DELAYCAM = "DELAYCAM_SURROUND_DELAYCAM";             //环绕中延时相机

    /**
     * These flags are not final and start false; a write from any class is seen by all others, so
     * callers must agree on who sets and clears them.
     */
    public static boolean isInControlView = false;
    public static boolean startChange = false;

    /* ------------------ Alretra mode ------------------ */
    //飞机模式
    public static final short ALRETRA_V2_IDLE_MODE = 0x00;
    public static final short ALRETRA_V2_MANUAL_MODE = 0x01;
    public static final short ALRETRA_V2_ALTITUDE_HOLD = 0x02;
    public static final short ALRETRA_V2_GPS_HOLD = 0x03;
    public static final short ALRETRA_V2_RETURN_HOME_ONE_KEY = 0x04;
    public static final short ALRETRA_V2_FOLLOW_MODE = 0x05;
    public static final short ALRETRA_V2_WAYPOINT_FLY = 0x06;//数字航点
    public static final short ALRETRA_V2_SURROUND_FLY = 0x07;//环绕
    public static final short ALRETRA_V2_SPORT_MODE = 0x08;//运动模式
    public static final short ALRETRA_V2_ACRO_MODE = 0x09;//特技模式
    public static final short ALRETRA_V2_LAND_MODE = 0x0a;//一键降落
    public static final short ALRETRA_V2_ROCKET_MODE = 0x0b;//火箭模式
    public static final short ALRETRA_V2_CIRCLE_MODE = 0x0c;//圆环
    public static final short ALRETRA_V2_HELIX_MODE = 0x0d;
    public static final short ALRETRA_V2_LINE_MODE = 0x0e;//直线摄影
    public static final short ALRETRA_V2_FULL_SCENERY_VIDEO = 0x0f;//全景视角（视频）
    public static final short ALRETRA_V2_VISION_HOLD = 0x10;
    public static final short ALRETRA_V2_DELAYCAM = 0x11;//延时相机
    public static final short ALRETRA_V2_FULL_SCENERY_PIC = 0x12;//全景视角（图片）
    public static final short ALRETRA_V2_ELLIPSE_MODE = 0x13;//椭圆
    public static final short ALRETRA_V2_GOAWAY_MODE = 0x14;//走开
    public static final short ALRETRA_V2_DETECT_MODE = 0x15;//跟踪
    public static final short ALRETRA_V2_DRIFT_MODE = 0x16;//飘移模式
    public static final short ALRETRA_V2_PIC_DETECTION_MODE = 0x2f;//拍照跟踪
    public static final short ALRETRA_V2_MASTER_LENS_MODE = 0x1e;//微镜头
    public static final short ALRETRA_V2_RANGE_MODE = 0x1f;//范围设置模式
    public static final short ALRETRA_V2_FREE_HEAD = (short) 0x80;//自由飞

    /**
     * Each constant carries its own code rather than relying on ordinal(): ELLIPSE has ordinal 4
     * but getValue() 9, because codes 0x05 to 0x08 are skipped, so reordering constants keeps
     * codes intact.
     */
    public enum OriginalityMode {
        CLIMB_TO_SKY_DIGICAM(0x01),
        CIRCLE_DIGICAM(0x02),
        SPRIAL_DIGICAM(0x03),
        ROTATION_DIGICAM(0x04),
        //椭圆
        ELLIPSE(0x09),
        //走开
        GO_AWAY(0x0a),
        DETECT_SEND(0x0b),
        AUTO_PARK_SEND(0x0c),
        //漂移
        DRIFT_DIGICAM(0x0d),
        CIRCLE_DELAY_DIGICAM(0x0e),
        //微镜头
        GREAT_MASTER_LENS(0x0f);

        /**
         * Set once by the constructor and never reassigned.
         */
        private int value;

        OriginalityMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 1 to 4 happen to equal ordinal()+1 (ELLIPSE_STOP: ordinal 3, value 4), but callers
     * should read getValue(), which stays correct if constants are inserted.
     */
    public enum ELLIPSE_STATUS {
        //开始
        ELLIPSE_START(0x01),
        //发送方向
        ELLIPSE_DIRECT(0x02),
        //发送位置
        ELLIPSE_SEND_POSITION(0x03),
        //停止
        ELLIPSE_STOP(0x04);

        private int value;

        ELLIPSE_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Plain int status codes in three groups, 101 to 109, 1011 to 1012 and 2012 to 2013; within
     * 101 to 109 the values 104, 106, 107 and 108 are not defined here.
     */
    public static final int ALRETRA_AIR_DISCONNECT = 1012;//当前状态为未连接飞机
    public static final int ALRETRA_AIR_LOW_BATTERY = 102;//电量极低无法解锁
    public static final int ALRETRA_DISCONNECT = 101;//解锁（起飞）后断开遥控器连接操作
    public static final int ALRETRA_WEAK_GPS_SIGNAL = 103;             //当前状态GPS信号弱无法解锁
    public static final int ALRETRA_IDLE_SPEED = 105;              //怠速状态无法进入该模式
    public static final int ALRETRA_COMPASS_EXCEPTION = 109;//指南针异常，不能操作;
    public static final int ALRETRA_MOTOR_LOCK = 1011;//电机锁定
    public static final int ALRETRA_RID_ABNORMAL = 2013;//RID数据异常
    public static final int ALRETRA_BEGINNER_NOT_RECOGNIZED = 2012;  //新手入门任务识别失败
}
