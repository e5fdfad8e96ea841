/*
 * Gathers the shared code tables and a few process-wide flags for the drone app: enums whose value
 * field carries the integer for each code, plain integer message codes, system ids and string
 * keys. getUserOptionStr turns a UserAction integer into a label through the Context's string
 * resources. If no branch matches, it returns an empty string. obtModeSwitchRxTime clears
 * isReceiveRefresh and hands RxTimerUtil a block that sets the flag back to true, so readers see
 * false from that call until the block runs. Everything sits in one Kotlin object, so each var
 * here is shared by all callers.
 */
package com.alretra.drone.h517A.common

import android.content.Context
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.R

object H517Constant {
     /**
      * Codes run 0 to 67 and are mostly paired as start and cancel, for example UA_Surround 13 and
      * UA_CancerSurround 14. getUserOptionStr matches on value, not on the enum, so renumbering an
      * entry changes which label an incoming integer gets.
      */
     enum class UserAction(val value:Int) {
        UA_NoOperation(0),
        UA_OneKeyTakeOff(1),
        UA_OneKeyLand(2),
        UA_CancerLand(3),
        UA_ReturnToHome(4),
        UA_ReturnToDevice(5),
        UA_CancerReturn(6),
        UA_CancerReturnForLowPower(7),
        UA_CancerLandingForLowPower(8),
        UA_WayPoint(9),
        UA_CancerWayPoint(10),
        UA_WayPointRecord(11),
        UA_CancerWayPointRecord(12),
        UA_Surround(13),
        UA_CancerSurround(14),
        UA_GPSFollow(15),
        UA_CancerGPSFollow(16),
        UA_LineFly(17),
        UA_CancerLineFly(18),
        UA_DelayPhotography_Free( 19),
        UA_CancerDelayPhotography_Free( 20),
        UA_DelayPhotography_Circle( 21),
        UA_CancerDelayPhotography_Circle( 22),
        UA_ImageFollow(23),
        UA_CancerImageFollow(24),
        UA_FullScreen(25),
        UA_CancerFullScreen(26),
        UA_ReturnForLowPower(27),
        UA_LandingForLowPower(28),
        UA_BACK_TO_FASTER(29),
         UA_ELLIPSE( 30),
                 UA_ELLIPSE_FINISH( 31),
                 UA_ROKET(32),
                 UA_ROKET_FINISH(33),
         UA_GOAWAY(  34 ),
        UA_GOAWAY_FINISH( 35),
        UA_ReturnToAlternate(36),
        UA_Open_ObstacleStop(37),
        UA_Close_ObstacleStop(38),
        UA_Close_Visual(39),
        UA_Restart_Visual(40),
        UA_ForceOpen_Obstacle(41),
        UA_DRIFT_DIGICAM(42),
        UA_DRIFT_DIGICAM_FINISH(43),
        UA_Open_AssistedFlightStop(44),
        UA_Open_PanoramicPhoto(45),
        UA_Close_PanoramicPhoto(46),
        UA_Takeoff_BeginnerMode(47),
        UA_RT_Continue(48),
        UA_Avoid_obstacles_manually(49),
        FlyRecord_UserAction_stop_BeginnerMode(50),
        FlyRecord_UserAction_set_RTPoint(51),
        FlyRecord_UserAction_no_cloudandfog_interference(52),
        Delay_Photography_image(53),
        Close_Delay_Photography_image(54),
        UA_OPEN_MASTER_LENS( 55),
        UA_CLOSE_MASTER_LENS( 56),
        UA_OPEN_RANGE_MODE( 57),
        UA_CLOSE_RANGE_MODE( 58),
        UA_RETURN_CUSTOMIZE_POINT(59),
        UA_APP_ENTERS_THE_BACKGROUND(60),
        UA_APP_BACK_TO_FOREGROUND(61),
                 UA_CANCEL_RETURN_CUSTOMIZE_POINT(62),
                 FlyRecord_UserAction_enterPointingMode(63),
                 FlyRecord_UserAction_cancelPointingMode(64),
                 FlyRecord_UserAction_openTOF(65),
                 FlyRecord_UserAction_closeTOF(66),
        FlyRecord_UserAction_cancerRTH_alert_RCLowPower(67),
        /**
         * Shares value 0 with UA_NoOperation, so a lookup by value cannot tell the two apart. In
         * getUserOptionStr, 0 lands on the UA_NoOperation branch and yields an empty string.
         */
        UA_UNKNOWN(  0 )
    }

    /**
     * Here ordinal happens to equal value, but that does not hold for every enum below (see
     * SignalQuality), so convert through value.
     */
    enum class HBS_LINK_METHOD(val value: Int) {
        HBS_LINK_USB_REMOTE  (0),
        HBS_LINK_USB_AIRCRAFT(1),
        HBS_LINK_WIFI(2)
    }

    /**
     * Values 0 to 8 are contiguous and unique even though the names mix two prefixes, so a reverse
     * lookup by value finds at most one entry.
     */
    enum class H117SRETURN_TYPE(val value: Int) {
        H117SClose_Return(0),
        H117SDERECT_LAND(1),
        H117SRETUNE_TO_STARTFLY_POINT(2),
        H117SRETUNE_TO_DEVICE(3),
        H117SRETUNE_TO_ALTERNATEPOINT(4),
        HBS_RT_CONTINUE(5),
        HBS_SET_RT_POINT_CUSTOM(6),
        HBS_RT_POINT_CUSTOM(7),
        HBS_CANCER_RT_POINT_CUSTOM(8)
    }

    /**
     * Starts the VSF_HEAD group, which continues at VSF_HEAD_WHAT_1 to 12 further down, so a
     * handler for this group must cover 0 to 12.
     */
    val VSF_HEAD_WHAT_0 = 0//0-待机

    /**
     * The initial 0 equals UserAction.UA_NoOperation.value, so passing this to getUserOptionStr
     * before any assignment gives an empty label.
     */
    var cUserAction:Int = 0
    var fpvDataLength:Long = 0
    @JvmField
    var fpvRate:String = ""
    @JvmField
    var testX:Int = 0
    /** Cleared when the user cancels a drawn tracking box. */
    @JvmField
    var closeRefresh = false
    enum class Actication_Device(val value: Int) {
        Actication_Device_Aircraft  (0),
        Actication_Device_Remote(1),
        Actication_Device_Bat(2),
        Actication_Device_RID(3)
    }
    /**
     * 0 stands for no calibration state, and 0x01 and 0x02 are the two calibration kinds.
     * GIMBAL_CAL below uses 0 for a real calibration, so values of the two enums are not
     * interchangeable.
     */
    enum class GIMBAL_GYRO_CAL_TYPE(val value: Int) {//返回的枚举
        GIMBAL_GYRO_CAL_NULL(0),//为0的时候代表无状态
        GIMBAL_GYRO_CAL_NOR(0x01),
        GIMBAL_GYRO_CAL_ADVANCE(0x02)
    }
    // define the reserved component id
    enum class COMPID_PLANE_E(val value:Int) {
        /**
         * Aircraft-side request ids. 0xbe and 0xc0 also appear in COMPID_REMOTE_E under other
         * names, so a raw id maps to one entry only once the target side is known.
         */
        AIRCRAFT_VERSION_GET_LIST_REQUEST        (0xbe),
        AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST        (0xc0),
        AIRCRAFT_PIC_LIST_REQUEST                (0xc3),
        AIRCRAFT_VIDEO_LIST_REQUEST              (0xc4)
    }

    // define the reserved component id
    enum class COMPID_REMOTE_E(val value:Int) {
        /**
         * Overlaps COMPID_PLANE_E at 0xbe and 0xc0. 0xbf appears only here, and 0xc3 and 0xc4
         * appear only in the aircraft set.
         */
        REMOTE_WIFI_SSID_LIST_REQUEST        (0xbe),
        REMOTE_VERSION_GET_LIST_REQUEST      (0xbf),
        REMOTE_WIFI_SIGNAL_LIST_REQUEST      (0xc0)
    }

    /**
     * A single code space from 0x01 to 0x08 covers LED, upgrade, log, fill-light and battery
     * controls. The unknown entry takes 0x08 rather than 0, so 0 matches no entry.
     */
    enum class HBS_LED_CTL(val value:Int) {
        HBS_LED_CTL_OPENORNOT(0x01),
        HBS_LED_CTL_UPGRADE(0x02),
        HBS_LED_CTL_SD_LOG(0x03),
        HBS_LED_CTL_FILLLIGHT(0x04),
        HBS_BAT_DRAINMODE_OPEN(0x05),
        HBS_BAT_DRAINMODE_RESET(0x06),
        HBS_BAT_ADAPTIVE(0x07),
        HBS_LED_CTL_UNKOWN(0x08)
    }
    /**
     * 0x01 is the only named ack kind, and 0x00 means unknown.
     */
    enum class HBS_COMMAND_ACK_TYPE(val value:Int) {
        HBS_COMMAND_ACK_UNKOWN(0x00),
        HBS_COMMAND_ACK_4G(0x01)
    }
    /**
     * MULTI_STREAM_CHAN_BUTT is a terminator. Its value 0x0E equals the number of real channels
     * before it (0x00 to 0x0D, 14 in all), so a loop can run while value < BUTT.value. A new
     * channel must take 0x0E and push BUTT up by one to keep that true.
     */
    enum class MULTI_STREAM_CHAN_E(val value: Int) {
        MULTI_STREAM_CHAN_MAIN_SNS(0x0),            //  主视角
        MULTI_STREAM_CHAN_FRONT_LEFT(0x01),         //  前视左
        MULTI_STREAM_CHAN_FRONT_RIGHT(0x02),        //  前视右
        MULTI_STREAM_CHAN_REAR_LEFT(0x03),          //  后视左
        MULTI_STREAM_CHAN_REAR_RIGHT(0x04),         //  后视右
        MULTI_STREAM_CHAN_LEFT_LEFT(0x05),          //  左视前
        MULTI_STREAM_CHAN_LEFT_RIGHT(0x06),         //  左视后
        MULTI_STREAM_CHAN_RIGHT_LEFT(0x07),         //  右视前
        MULTI_STREAM_CHAN_RIGHT_RIGHT(0x08),        //  右视后
        MULTI_STREAM_CHAN_TOP_LEFT(0x09),           //  上视左
        MULTI_STREAM_CHAN_TOP_RIGHT(0x0A),          //  上视右
        MULTI_STREAM_CHAN_BOTTOM_LEFT(0x0B),        //  下视左
        MULTI_STREAM_CHAN_BOTTOM_RIGHT(0x0C),       //  下视右
        MULTI_STREAM_CHAN_INFRARED_SNS(0x0D),       //  红外
        MULTI_STREAM_CHAN_BUTT(0x0E)                //  请在此之前添加,方便自检
    }

    /**
     * Values 0 to 5 and 7 are used; 6 is unassigned. A lookup by value for 6 therefore finds
     * nothing and must handle the miss.
     */
    enum class MAV4GMsgType(val value: Int) {
        MAV4GMsgTypeHearbeat(0), // 心跳
        MAV4GMsgTypeOnoff(1), // 24464上下电
        MAV4GMsgTypeError(2), // 24464返回的错误
        MAV4GMsgTypeIMEI(3), // 24464返回的IMEI
        MAV4GMsgTypeGetActivationTime(4), // 24464返回的激活时间
        MAV4GMsgTypeGetOriginalIMEI(5), // 24464返回的原始IMEI
        MAV4GMsgTypeATState(7) // 24464返回的AT状态
    }
    /**
     * Unlike GIMBAL_GYRO_CAL_TYPE, 0 here selects a calibration (gyro) rather than no state.
     */
    enum class GIMBAL_CAL(val value:Int) {
        GIMBAL_CAL_GYRO(0),//陀螺仪/水平校准
        GIMBAL_CAL_ADVANCED(1),//高级校准
        GIMBAL_CAL_ADVANCED_HOR(2)//高级校准
    }
    /**
     * Reasons start at 1 and 0 has no entry, so a zero reading maps to no countdown type.
     */
    enum class FC_COUNTDOWN_TYPE(val value:Int) {
        FC_COUNTDOWN_HIGH_TEMPERATURE_SHUTDOWN(1),//1-高温关机
        FC_COUNTDOWN_NO_OPERATION_SHUTDOWN(2),//2-无操作关机
        FC_COUNTDOWN_HIGH_TEMPERATURE_CLOSEVISION(3),//3-高温关闭视觉模块
        FC_COUNTDOWN_RT_OBSTACLE_BRAKING(4)//4-一键返航避障刹车
    }

    /**
     * Only 0x00 is the normal state. A normality check must compare value with 0, because 0x01 to
     * 0x03 each name a different abnormal cause.
     */
    enum class BAT_VOL_DIFF_STA(val value:Int){
        VOL_DIFF_STA_NOR(0x00),//0-压差正常
        VOL_DIFF_STA_LARGER(0x01),//1-压差过大
        VOL_DIFF_STA_LOW_TEMPERATURE(0x02),//2-电池低温
        VOL_DIFF_STA_AIRFLOW_DISTURBANCE(0x03)//3-气流扰动带来的压差
    }
    /**
     * In both this enum and MAVTransferType, 0 is the unknown entry, so an unset 0 reads as
     * unknown rather than as a real type.
     */
    enum class MAVParamSetMsgType(val value:Int){
        MAVParamSetMsgTypeUnknown(0),
        MAVParamSetMsgType4G(1)
    }
    enum class MAVTransferType(val value:Int){
        MAVTransferTypeUnknown(0),
        MAVTransferTypeRTMToken(1),
        MAVTransferTypeRTCToken(2)
    }
    /**
     * Behaviours start at 0x01, and 0x03 means unknown. AIR_MOTOR_STATUS also uses 0x03, as a stop
     * state, so a raw 3 means different things depending on which enum reads it.
     */
    enum class AIR_MOTOR_BEHAVIOR(val value:Int){
        AIR_MOTOR_STOP_ANYTIME(0x01),
        AIR_MOTOR_STOP_ONLY_ERROR(0x02),
        AIR_MOTOR_UNKOWN(0x03)
    }
    /**
     * Status codes begin at 0x03, so 0 to 0x02 match no entry here.
     */
    enum class AIR_MOTOR_STATUS(val value:Int){
        AIR_MOTOR_STOP(0x03),
        AIR_MOTOR_ROTATION(0x04),
        AIR_MOTOR_IDLING(0x05)
    }

    /**
     * Small integers recur across groups: 1 is H717_HEAD_WHAT_1, DETETION_WHAT_1, PARK_WHAT_1 and
     * VSF_HEAD_WHAT_1, and 2 is reused the same way. A receiver must already know which group a
     * code belongs to.
     */
    val H717_HEAD_WHAT_1 = 1//1-离地
    val H717_HEAD_WHAT_2 = 2//2-发送校准指令

    val DETETION_WHAT_1 = 1//自由状态启动，74，发送，69，
    val DETETION_WHAT_2 = 2//校准结束启动，74，75更新检查列表
    val DETETION_WHAT_3 = 3

    val PARK_WHAT_1 = 1//1-起飞成功
    val PARK_WHAT_2 = 2//2-着陆成功
    val PARK_WHAT_3 = 3//3-收藏成功

    //安全模式
    enum class HBS_CalibRequired(val value:Int){
        /**
         * This enum and HBS_MsgMode both use 0x00 as invalid and BUTT 0x03 as one past the last
         * value, so only 0x01 and 0x02 are usable.
         */
        HBS_CALIB_REQUIRED_UNKNOWN(0x00),//无效值
        HBS_CALIB_REQUIRED_MUST(0x01),//必须校准
        HBS_CALIB_REQUIRED_NEED(0x02),//需要校准
        HBS_CALIB_REQUIRED_BUTT(0x03)//以上
    }
    enum class HBS_MsgMode(val value:Int){
        HBS_MSG_MODE_UNKNOWN(0x00),//无效值
        HBS_MSG_MODE_CALIB_DEBUG(0x01),//校准阶段
        HBS_MSG_MODE_CALIB_RELEASE(0x02),//校准阶段
        HBS_MSG_MODE_BUTT(0x03)//以上
    }
    /**
     * Continues the group begun by VSF_HEAD_WHAT_0, and the values 0 to 12 are contiguous.
     */
    val VSF_HEAD_WHAT_1 = 1//1-VSF连接成功
    val VSF_HEAD_WHAT_2 = 2//2-VSF连接准备
    val VSF_HEAD_WHAT_3 = 3//3-90摄像头VSF连接准备
    val VSF_HEAD_WHAT_4 = 4//4-90摄像头VSF连接成功
    val VSF_HEAD_WHAT_5 = 5//5-90摄像头VSF未连接
    val VSF_HEAD_WHAT_6 = 6//6-前视VSF连接成功
    val VSF_HEAD_WHAT_7 = 7//7-前视VSF连接失败
    val VSF_HEAD_WHAT_8 = 8
    val VSF_HEAD_WHAT_9 = 9
    val VSF_HEAD_WHAT_10 = 10
    val VSF_HEAD_WHAT_11 = 11
    val VSF_HEAD_WHAT_12 = 12//12-右侧摄像头VSF连接失败
    /**
     * 0x00 is automatic, so a default 0 selects auto rather than off.
     */
    enum class FillLightStatus(val value:Int){
        FILLLIGHT_STATUS_AUTO(0x00),
        FILLLIGHT_STATUS_OPEN(0x01),
        FILLLIGHT_STATUS_CLOSE(0x02)
    }

    /**
     * These connection codes sit at 101 to 105, apart from the VSF_HEAD codes 0 to 12, so the two
     * groups cannot collide on one channel.
     */
    val VSF_CON_WHAT_101 = 101//101-左侧VSF连接成功Connect
    val VSF_CON_WHAT_102 = 102//102-左侧VSF连接失败
    val VSF_CON_WHAT_103 = 103//103-右侧VSF连接成功
    val VSF_CON_WHAT_104 = 104//104-右侧VSF连接失败
    val VSF_CON_WHAT_105 = 105//105-左右侧连接关闭，

    /**
     * Declared best first, so ordinal runs opposite to value: SignalQualityBest has ordinal 0 but
     * value 4, and SignalQualityInvalid has ordinal 4 but value 0. Compare or store quality
     * through value, because ordinal ranks them the other way round.
     */
    enum class SignalQuality(val value:Int){
        SignalQualityBest(4),
        SignalQualityGood(3),
        SignalQualityNormal(2),
        SignalQualityPoor(1),
        SignalQualityInvalid(0)
    }

    /**
     * Codes 204 and 205 are unused. Each display code pairs with the control code 5 higher (201
     * with 206, 202 with 207, 203 with 208), and 209 has no display partner.
     */
    val ROCKER_WHAT_201 = 201//201-自动避障
    val ROCKER_WHAT_202 = 202//202-左侧广角
    val ROCKER_WHAT_203 = 203//203-右侧广角
    val ROCKER_WHAT_206 = 206//206-自动避障control
    val ROCKER_WHAT_207 = 207//207-左侧广角control
    val ROCKER_WHAT_208 = 208//208-右侧广角control
    val ROCKER_WHAT_209 = 209//209-前视广角control
    /**
     * The flight-option codes (301, 302) and the zoom code (1001) stay outside the 100s and 200s
     * ranges used above.
     */
    val FLYOPTION_WHAT_301 = 301//飞行选项
    val FLYOPTION_WHAT_302 = 302//飞行选项
    val CAMZOOM_WHAT_1001 = 1001

    /**
     * 0x01 is auto, which lies between off and open.
     */
    enum class SET_STREAM_ON_OFF(val value: Int) {
        MAV_SET_STREAM_OFF(0x00),
        MAV_SET_STREAM_AUTO(0x01),
        MAV_SET_STREAM_OPEN(0x02)
    }

    /**
     * Steps 0x01 to 0x07 are contiguous, then BEGINMASTERLENS jumps to 0x0B, leaving 0x08 to 0x0A
     * unassigned. DetectOption.CANCEL (0x06) and DeStatus.CANCEL (11) share a name, so references
     * must name the enum.
     */
    enum class DetectOption(val value: Int) {
        PREPARE(0x01),
        BEGIN(0x02),
        PAUSE(0x03),
        QUIT(0x04),
        HEIGHT_LOAD(0x05),
        CANCEL(0x06),
        RESTART(0x07),
        BEGINMASTERLENS(0x0B)
    }

    enum class FlyID_Type(val value:Int) {
        FlyID_Type_Current(0),
        FlyID_Type_Lasttime(1)
    }

    /**
     * This is the only enum here with a negative value: preparing is -1, so a test such as value
     * >= 0 leaves it out. BUTT 3 is one past the last state.
     */
    enum class VPS_TLAPSE_ST_E(val value: Int) {
        VPS_TLAPSE_PREPARE(-1),  //准备中
        VPS_TLAPSE_IDLE(0),       //完成，空闲态
        VPS_TLAPSE_PAUSED(1),     //暂停
        VPS_TLAPSE_ONGOING(2),    //进行中
        VPS_TLAPSE_BUTT(3)
    }

    /**
     * Values run 0 to 13, then 15 and 16, with 14 unassigned, and TOO_LOW2 jumps to 101.
     * NOT_GPS_MODE, NOT_FLY and CANCEL all end following but have distinct values, so a handler
     * must list each one it treats as a cancel.
     */
    enum class DeStatus(val value: Int) {
        NO_TRACK(0),               //没启动跟踪
        SHOW_GO(1),                //已开始跟踪
        TRACKING(2),                     //跟踪中
        LOST(3),                        //丢锁
        TOO_MIN(4),                     //轮廓尺寸太小
        TOO_MAX(5),                     //轮廓尺寸太大
        TOO_LOW(6),                     //飞机高度在发射和降落高度范围内
        NOT_GPS_MODE(7),                //取消跟随
        BATTERY_LOW(8),                 //退出跟随，飞机电量低于50%
        NOT_FLY(9),                 //取消跟随
        CLOUD_LOW(10),              //云台异常，跟随模式异常退出
        CANCEL(11),                 //取消跟随
        GIMBAL_ERROR(12),           //云台异常
        SURROUND_MODE(13),          //主镜头进入环绕退出跟随
        TARGET_FAR_AWAY(15),        //跟随目标离飞行器太远

        MASTER_LENS_QUIT(16),       //退出大师镜头

        TOO_LOW2(101)
    }

    /**
     * Phases run 0 to 14 without gaps. 0 means no tip, so a default 0 shows nothing.
     */
    enum class MastercamStatus(val value: Int) {
        NO_TIP(0),                //没有提示
        POSITION_ADJUSTMENT(1),   //位置调整
        READY_START(2),           //动作准备
        DRIFT_AWAY(3),            //飞离目标
        SURROUNDING(4),           //左右环绕
        FLY_FORWARD(5),           //向前
        CLOSE_UP_SURROUND(6),     //近距离环绕
        ASYMPTOTIC_SURROUND(7),   //渐近环绕
        SOAR(8),                  //飞高镜头
        FLY_BEFORE(9),            //向前飞行
        SPIRAL_UP(10),            //上升镜头
        FLAT_BEAT_DOWN(11),       //平移镜头
        SLAP_DOWN(12),            //俯拍镜头
        BACK_TO_START(13),        //返回起点
        EXIT_MASTER_SHOT(14)          //退出大师镜头
    }

    /**
     * Ids 65 to 78, one per endpoint. They are var, so any caller can reassign one at runtime and
     * every later reader gets the new value.
     */
    var MAV_SYSID_REMOTE =    65;
    var MAV_SYSID_PLANE_VIDEO =   66;
    var MAV_SYSID_PLANE_FLY_CONTROL =  67;
    var MAV_SYSID_PHONE        = 68;
    var MAV_SYSID_PLANE_REPEATER =  69;
    var MAV_SYSID_REMOTE_STICK = 70;
    var MAV_SYSID_PLANE_GIMBAL = 71;
    var MAV_SYSID_TOF          = 72;
    var MAV_SYSID_PLANE_BATTERY = 73;
    var MAV_SYSID_UNVAILABLE =   74;
    var MAV_SYSID_PW1002 =        75; //PW1002
    var MAV_SYSID_YUNTAI_HANDLE = 76;//预留
    var MAV_SYSID_YUNTAI_CONTROL=77;//预留
    var MAV_SYSID_UNKOWN  =78;//预留



    /**
     * Each value is 20 + 16·k for k = 0 to 9 (20, 36, 52, …, 164), listed in the same endpoint
     * order as the MAV_SYSID table. 68 (PHONE) is the only id the two tables share.
     */
    var PLANE_SYSID_REMOTE              = 20
    var PLANE_SYSID_PLANE_VIDEO      =  36
    var PLANE_SYSID_PLANE_FLY_CONTROL=  52
    var PLANE_SYSID_PHONE            =  68
    var PLANE_SYSID_PLANE_REPEATER   =  84
    var PLANE_SYSID_REMOTE_STICK     =  100
    var PLANE_SYSID_PLANE_GIMBAL     =  116
    var PLANE_SYSID_TOF              =  132
    var PLANE_SYSID_BATTERY          =  148
    var PLANE_SYSID_UNKOWN           =  164

    /**
     * 52 equals PLANE_SYSID_PLANE_FLY_CONTROL and matches no MAV_SYSID entry.
     */
    @JvmField
    var MAV_SYSID_FK_APP   =  52    //飞控的正常参数修正app

    /**
     * Starts at 1; the trailing comment allows 1 or 2.
     */
    @JvmField
    var wayType = 1//1-可选 2-可以不选
    /**
     * internal limits ellipseStr to this module. Its value equals its own name, as do
     * helixCameraStr and the TO_ strings below.
     */
    internal var ellipseStr = "ellipseStr"
    @JvmStatic
    var helixCameraStr = "helixCameraStr"

    /**
     * Each value equals its variable name, which keeps the keys distinct. They are var, so
     * reassigning one changes what later comparisons against it match.
     */
    var TO_IT_SET = "TO_IT_SET"//移动侦测-to - 返回
    var TO_REMOTE_SET = "TO_REMOTE_SET"//遥控器摇杆设置
    var TO_MAP_SET = "TO_MAP_SET"//调图
    var TO_BATTERY_SET = "TO_BATTERY_SET"//电池管理
    var TO_CONNECT_SET = "TO_CONNECT_SET"//连接管理

    /**
     * 获取用户操作对应的string
     */
    @JvmStatic
    fun getUserOptionStr(content: Context, option:Int):String{
        // Returned unchanged when no branch assigns it. Option 0 and values with no branch, such
        // as -1 or 68, all give an empty string.
        var optionStr = ""
        // Branches compare the raw Int with each entry's value, and no two listed values are
        // equal, so branch order does not affect the result. Example: option 4 equals
        // UA_ReturnToHome.value and returns content.getString(R.string.returntohome), resolved
        // through the Context's resources.
        when(option){
            UserAction.UA_NoOperation.value->{
                // 无操作时不显示文字
            }
            UserAction.UA_OneKeyTakeOff.value->{// 遥控器定高起飞
                optionStr = content.getString(R.string.takeoff)
            }
            UserAction.UA_OneKeyLand.value->{// 一键降落
                optionStr = content.getString(R.string.alretra_touch_down)
            }
            UserAction.UA_CancerLand.value->{// 解除精准降落提示框？
                optionStr = content.getString(R.string.down_confirm_tip3)
            }
            UserAction.UA_ReturnToHome.value->{// UA_ReturnToHome 返航
                optionStr = content.getString(R.string.returntohome)
            }
            UserAction.UA_ReturnToDevice.value->{
                optionStr = content.getString(R.string.returntodevice)
            }
            UserAction.UA_CancerReturn.value->{
                optionStr = content.getString(R.string.back_cancel)
            }
            UserAction.UA_CancerReturnForLowPower.value->{
                optionStr = content.getString(R.string.cancer_lowpowerreturn)
            }
            UserAction.UA_CancerLandingForLowPower.value->{
                optionStr = content.getString(R.string.cancer_lowpowerlanding)
            }
            UserAction.UA_WayPoint.value->{
                optionStr = content.getString(R.string.h501m_waypoint_his_tip12)
            }
            UserAction.UA_CancerWayPoint.value->{
                optionStr = content.getString(R.string.cancer_waypoint)
            }
            UserAction.UA_WayPointRecord.value->{
                optionStr = content.getString(R.string.h501m_waypoint_his_record)
            }
            UserAction.UA_CancerWayPointRecord.value->{
                optionStr = content.getString(R.string.cancer_waypointrecord)
            }
            UserAction.UA_Surround.value->{
                optionStr = content.getString(R.string.alretra_603_surround_fly_mode)
            }
            UserAction.UA_CancerSurround.value->{
                optionStr = content.getString(R.string.cancer_orbiting)
            }
            UserAction.UA_GPSFollow.value->{
                optionStr = content.getString(R.string.h501m_choose_fllow_gps)
            }
            UserAction.UA_CancerGPSFollow.value->{
                optionStr = content.getString(R.string.cancer_GPSFollow)
            }
            UserAction.UA_LineFly.value->{
                optionStr = content.getString(R.string.h501m_line_mode)
            }
            UserAction.UA_CancerLineFly.value->{
                optionStr = content.getString(R.string.cancer_linefly)
            }
            UserAction.UA_DelayPhotography_Free.value->{
                optionStr = content.getString(R.string.delay_cam_free_mode)
            }
            UserAction.UA_CancerDelayPhotography_Free.value->{
                optionStr = content.getString(R.string.cancer_free)
            }
            UserAction.UA_DelayPhotography_Circle.value->{
                optionStr = content.getString(R.string.delay_cam_surro_mode)
            }
            UserAction.UA_CancerDelayPhotography_Circle.value->{
                optionStr = content.getString(R.string.cancer_circle)
            }
            UserAction.UA_ImageFollow.value->{
                optionStr = content.getString(R.string.h501m_choose_fllow)
            }
            UserAction.UA_CancerImageFollow.value->{
                optionStr = content.getString(R.string.cancer_ImageTracking)
            }
            UserAction.UA_FullScreen.value->{
                optionStr = content.getString(R.string.helixCamera)
            }
            UserAction.UA_CancerFullScreen.value->{
                optionStr = content.getString(R.string.cancer_panorama)
            }
            UserAction.UA_ReturnForLowPower.value->{
                optionStr = content.getString(R.string.lowpowerreturn)
            }
            UserAction.UA_LandingForLowPower.value->{
                optionStr = content.getString(R.string.lowpowerlanding)
            }
            UserAction.UA_BACK_TO_FASTER.value->{
                optionStr = content.getString(R.string.status_list_text30)
            }
            UserAction.UA_ELLIPSE.value->{
                optionStr = content.getString(R.string.ellipse_mode)
            }
            UserAction.UA_ELLIPSE_FINISH.value->{
                optionStr = content.getString(R.string.delay_cam_tips5)
            }
            UserAction.UA_ROKET.value->{
                optionStr = content.getString(R.string.rocketCamera)
            }
            UserAction.UA_ROKET_FINISH.value->{
                optionStr = content.getString(R.string.originality_tip6)
            }
            UserAction.UA_GOAWAY.value->{
                optionStr = content.getString(R.string.originality_go_away)
            }
            UserAction.UA_GOAWAY_FINISH.value->{
                optionStr = content.getString(R.string.originality_tip3)
            }
            UserAction.UA_DRIFT_DIGICAM.value->{
                optionStr = content.getString(R.string.originality_go_flick)
            }
            UserAction.UA_DRIFT_DIGICAM_FINISH.value->{
                optionStr = content.getString(R.string.originality_tip4)
            }
            UserAction.UA_ReturnToAlternate.value->{
                optionStr = content.getString(R.string.bei_back_tip5)
            }
            UserAction.UA_Open_ObstacleStop.value->{
                optionStr = content.getString(R.string.av_tips1)
            }
            UserAction.UA_Close_ObstacleStop.value->{
                optionStr = content.getString(R.string.close_obstacle_stop)
            }
            UserAction.UA_Open_AssistedFlightStop.value->{
                optionStr = content.getString(R.string.av_tips3)
            }
            UserAction.UA_Close_Visual.value->{
                optionStr = content.getString(R.string.tips20)
            }
            UserAction.UA_Restart_Visual.value->{
                optionStr = content.getString(R.string.tips21)
            }
            UserAction.UA_ForceOpen_Obstacle.value->{
                optionStr = content.getString(R.string.tips42)
            }
            UserAction.UA_Open_PanoramicPhoto.value->{
                optionStr = content.getString(R.string.useraction_open_panoramicphoto)
            }
            UserAction.UA_Close_PanoramicPhoto.value->{
                optionStr = content.getString(R.string.useraction_Close_panoramicphoto)
            }
            UserAction.UA_Takeoff_BeginnerMode.value->{
                optionStr = content.getString(R.string.h517_setting_newuser_mode)
            }
            UserAction.UA_RT_Continue.value->{
                optionStr = content.getString(R.string.tip_ob_continue_to_return)
            }
            UserAction.UA_Avoid_obstacles_manually.value->{
                optionStr = content.getString(R.string.tip_ob_manual_avoidance)
            }
            UserAction.FlyRecord_UserAction_stop_BeginnerMode.value->{
                //"中止新手模式"
                optionStr = content.getString(R.string.ua_stop_beginermode)
            }
            UserAction.FlyRecord_UserAction_set_RTPoint.value->{
                //"设置返航点..."
                optionStr = content.getString(R.string.ua_set_homepoint)
            }
            UserAction.FlyRecord_UserAction_no_cloudandfog_interference.value->{
                //"没有云雾干扰..."
                optionStr = content.getString(R.string.no_interference)
            }
            UserAction.Delay_Photography_image.value->{
                //打开环绕定时拍摄
                optionStr = content.getString(R.string.turn_surround_time_lapse)
            }
            UserAction.Close_Delay_Photography_image.value->{
                //退出环绕延时拍摄
                optionStr = content.getString(R.string.exit_surround_time_lapse)
            }
            UserAction.UA_OPEN_MASTER_LENS.value->{
                //开启大师镜头
                optionStr = content.getString(R.string.greate_master_start)
            }
            UserAction.UA_CLOSE_MASTER_LENS.value->{
                //关闭大师镜头
                optionStr = content.getString(R.string.greate_master_stop)
            }
            UserAction.UA_OPEN_RANGE_MODE.value->{
                //开始伸缩距离拍摄
                optionStr = content.getString(R.string.start_stretching_distance)
            }
            UserAction.UA_CLOSE_RANGE_MODE.value->{
                //伸缩距离拍摄结束
                optionStr = content.getString(R.string.stretching_distance_finished)
            }
            UserAction.UA_RETURN_CUSTOMIZE_POINT.value->{
                optionStr = content.getString(R.string.custom_rh_to_rh_point)
            }
            UserAction.UA_APP_ENTERS_THE_BACKGROUND.value->{
                optionStr = content.getString(R.string.ua_app_enters_the_background)
            }
            UserAction.UA_APP_BACK_TO_FOREGROUND.value->{
                optionStr = content.getString(R.string.ua_app_back_to_foreground)
            }
            UserAction.UA_CANCEL_RETURN_CUSTOMIZE_POINT.value->{
                optionStr = content.getString(R.string.ua_cancel_return_customize_point)
            }
            UserAction.FlyRecord_UserAction_openTOF.value->{
                optionStr = content.getString(R.string.open_tof)
            }
            UserAction.FlyRecord_UserAction_closeTOF.value->{
                optionStr = content.getString(R.string.close_tof)
            }
            UserAction.FlyRecord_UserAction_cancerRTH_alert_RCLowPower.value->{
                optionStr = content.getString(R.string.ua_cancelRTHAlert_RCLowPower)
            }
        }
        return optionStr
    }
    /**
     * Starts true, so refresh is accepted until the first mode switch. obtModeSwitchRxTime sets it
     * false, and its timer block restores true.
     */
    @JvmField
    var isReceiveRefresh = true
    var isCloseRefresh = true
    /**
     * Read when obtModeSwitchRxTime runs and passed as the delay. Changing it affects only timers
     * requested after the change.
     */
    var MODE_SWITCH_TIME = 1500L//模式切换的单次时间

    /**
     * Sets isReceiveRefresh false, then passes RxTimerUtil.timer the tag
     * "H517Constant_ModeSwitch", MODE_SWITCH_TIME and a block that logs and sets the flag true.
     * Until that block runs, readers of isReceiveRefresh see false.
     */
    fun obtModeSwitchRxTime() {
        // The flag is cleared before the timer is requested, so the restoring block is always the
        // later write for this call.
        isReceiveRefresh = false
        RxTimerUtil.timer("H517Constant_ModeSwitch",MODE_SWITCH_TIME) {
            LogX.e("dev.tester log obtModeSwitchRxTime:定时结束，开始接收刷新图像")
            isReceiveRefresh = true
        }
    }
}
