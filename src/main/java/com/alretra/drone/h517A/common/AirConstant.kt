/*
 * Holds app-wide constants and some mutable shared state for the drone client in one singleton
 * object. Most members are enums whose `value` carries the integer or string code exchanged with
 * other devices, next to plain system-id and message-code integers. getUserOptionStr turns a
 * UserAction code into a localized label through a Context. obtModeSwitchRxTime clears
 * isReceiveRefresh and sets it back when a timer fires. Every var lives in the object, so all
 * callers read and write the same copy, and a change made in one place is seen everywhere.
 */
package com.alretra.drone.h517A.common

import android.content.Context
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.R
import kotlin.jvm.JvmStatic

object AirConstant {
    /**
     * One mutable Int shared across the process. Its default 0 equals
     * UserAction.UA_NoOperation.value, and getUserOptionStr returns an empty string for that code.
     */
    var cUserAction = 0
    /**
     * A Long, so a running byte count can pass Int.MAX_VALUE (2,147,483,647) without wrapping; it
     * starts at 0L.
     */
    var fpvDataLength=0L  //fpv数据发过去了多大字节

    /**
     * The code lives in `value`, not in the enum ordinal. AIR_MOTOR_STOP has ordinal 0 but value
     * 3, so anything that encodes or decodes these states must use value.
     */
    enum class AIR_MOTOR_STATUS(val value: Int) {
        AIR_MOTOR_STOP(3),
        AIR_MOTOR_ROTATION(4),
        AIR_MOTOR_IDLING(5)
    }

    /**
     * Its codes 1 to 3 overlap AIR_MOTOR_STATUS: 3 is AIR_MOTOR_UNKOWN here but AIR_MOTOR_STOP
     * there. A raw 3 can be read only against the enum for the field it came from.
     */
    enum class AIR_MOTOR_BEHAVIOR(val value: Int) {
        AIR_MOTOR_STOP_ANYTIME(1),
        AIR_MOTOR_STOP_ONLY_ERROR(2),
        AIR_MOTOR_UNKOWN(3);
    }

    /**
     * Codes run 0 to 8 with no gaps, so ordinal and value match here. Reading `value` keeps the
     * wire code correct even if entries are reordered.
     */
    enum class H117SRETURN_TYPE(val value: Int) {
        H117SClose_Return(0),//关闭智能返航
        H117SDERECT_LAND(1),  //原地降落
        H117SRETUNE_TO_STARTFLY_POINT(2), //返回起飞点
        H117SRETUNE_TO_DEVICE(3), //返回设备
        H117SRETUNE_TO_ALTERNATEPOINT(4),  //返回备降点;
        HBS_RT_CONTINUE(5),//应急返航
        HBS_SET_RT_POINT_CUSTOM(6), //自定义点返航
        HBS_RT_POINT_CUSTOM(7),
        HBS_CANCER_RT_POINT_CUSTOM(8);

    }

    enum class BAT_VOL_DIFF_STA(val value: Int) {
        VOL_DIFF_STA_NOR(0),
        VOL_DIFF_STA_LARGER(1),
        VOL_DIFF_STA_LOW_TEMPERATURE(2),
        VOL_DIFF_STA_AIRFLOW_DISTURBANCE(3)
    }

    /**
     * The codes 0xbe (190) and 0xc0 (192) also appear in COMPID_PLANE_E with different entries. A
     * raw code maps to an entry only once it is known which of the two enums applies.
     */
    enum class COMPID_REMOTE_E(val value: Int) {
        REMOTE_WIFI_SSID_LIST_REQUEST(0xbe),
        REMOTE_VERSION_GET_LIST_REQUEST(0xbf),
        REMOTE_WIFI_SIGNAL_LIST_REQUEST(0xc0),
        REMOTE_FREQUENCY_SIGNAL_LIST_REQUEST(0xc1)
    }

    /**
     * System ids 65 through 80 follow one per var in declaration order. They are var, so any
     * caller can reassign them and every later reader sees the new number.
     */
    var MAV_SYSID_REMOTE = 65 //遥控器
    var MAV_SYSID_PLANE_VIDEO = 66 //飞机视频处理系统   图传
    var MAV_SYSID_PLANE_FLY_CONTROL = 67 //飞控系统
    var MAV_SYSID_PHONE = 68 //手机系统
    var MAV_SYSID_PLANE_REPEATER = 69 //中继器
    var MAV_SYSID_REMOTE_STICK = 70 //遥杆
    var MAV_SYSID_PLANE_GIMBAL = 71 //云台
    var MAV_SYSID_TOF = 72 //距离检测系统
    var MAV_SYSID_PLANE_BATTERY = 73 //智能电池系统
    var MAV_SYSID_DRONEID_BLE = 74 //蓝牙遥控ID
    var MAV_SYSID_EXTERNAL_DEVICE = 75 //扩展设备
    var MAV_SYSID_UNVAILABLE = 76 //无效
    var MAV_SYSID_PW1002 = 77
    var MAV_SYSID_YUNTAI_HANDLE = 78  //云台手柄
    var MAV_SYSID_YUNTAI_CONTROL = 79  //云台控制板
    var MAV_SYSID_UNKOWN = 80

    /**
     * Each id is 16 more than the previous one, so in hex only the high digit changes: 20 is 0x14,
     * 36 is 0x24, and the last, 164, is 0xA4. PLANE_SYSID_PHONE (68) holds the same number as
     * MAV_SYSID_PHONE.
     */
    var PLANE_SYSID_REMOTE = 20  //0x14=20
    var PLANE_SYSID_PLANE_VIDEO = 36  //0x24
    var PLANE_SYSID_PLANE_FLY_CONTROL = 52  //0x34
    var PLANE_SYSID_PHONE = 68  //0X44
    var PLANE_SYSID_PLANE_REPEATER = 84  //0X54
    var PLANE_SYSID_REMOTE_STICK = 100  //0X64
    var PLANE_SYSID_PLANE_GIMBAL = 116  //0X74
    var PLANE_SYSID_TOF = 132  //0X84
    var PLANE_SYSID_BATTERY = 148  //0X94
    var PLANE_SYSID_UNKOWN = 164  //0XA4
    @JvmField
    var MAV_SYSID_FK_APP = 52 // APP系统id

    @JvmField
    var fpvRate: String = ""
    @JvmField
    var wayType: Int = 1
    /**
     * internal keeps it visible only within the same module. With no JVM annotation, Java code
     * reaches it through accessors on AirConstant.INSTANCE rather than as a static member.
     */
    internal var ellipseStr: String = "ellipseStr"
    @JvmStatic
    var helixCameraStr: String = "helixCameraStr"
    @JvmField
    var testX: Int = 0


    /**
     * Destination keys, each holding its own name as text. Being var, any reassignment is visible
     * to every reader of the object.
     */
    var TO_IT_SET: String = "TO_IT_SET"
    var TO_REMOTE_SET: String = "TO_REMOTE_SET"
    var TO_MAP_SET: String = "TO_MAP_SET"
    var TO_BATTERY_SET: String = "TO_BATTERY_SET"
    var TO_CONNECT_SET: String = "TO_CONNECT_SET"

    /***
     * @see AirConstant.UserAction*/
    @JvmStatic
    fun getUserOptionStr(content: Context, option: Int): String {
        // Maps a UserAction code to a label by comparing option with each entry's value in turn
        // and reading the matching string resource from the Context; the first equal value wins.
        // The result stays empty for UA_NoOperation, whose branch sets nothing, and for any code
        // no branch lists, such as 0x49 or a negative number. Example: 4 equals
        // UA_ReturnToHome.value, so the text of R.string.returntohome is returned.
        var actionStr = ""
        // UA_UNKNOWN also carries 0, but this branch is tested first and sets nothing, so 0 always
        // yields the empty string.
        if (option == UserAction.UA_NoOperation.value) {

        } else if (option == UserAction.UA_OneKeyTakeOff.value) {
            // getString resolves against the Context's configuration, so the same code can give
            // different text under different device languages.
            actionStr = content.getString(R.string.takeoff)

        } else if (option == UserAction.UA_OneKeyLand.value) {
            actionStr = content.getString(R.string.alretra_touch_down)

        } else if (option == UserAction.UA_CancerLand.value) {
            actionStr = content.getString(R.string.down_confirm_tip3)

        } else if (option == UserAction.UA_ReturnToHome.value) {
            actionStr = content.getString(R.string.returntohome)
        } else if (option == UserAction.UA_ReturnToDevice.value) {
            actionStr = content.getString(R.string.returntodevice)
        } else if (option == UserAction.UA_CancerReturn.value) {
            actionStr = content.getString(R.string.back_cancel)
        } else if (option == UserAction.UA_CancerReturnForLowPower.value) {
            actionStr = content.getString(R.string.cancer_lowpowerreturn)
        } else if (option == UserAction.UA_CancerLandingForLowPower.value) {
            actionStr = content.getString(R.string.cancer_lowpowerlanding)
        } else if (option == UserAction.UA_WayPoint.value) {
            actionStr = content.getString(R.string.h501m_waypoint_his_tip12)
        } else if (option == UserAction.UA_CancerWayPoint.value) {
            actionStr = content.getString(R.string.cancer_waypoint)

        } else if (option == UserAction.UA_WayPointRecord.value) {
            actionStr = content.getString(R.string.h501m_waypoint_his_record)
        } else if (option == UserAction.UA_CancerWayPointRecord.value) {
            actionStr = content.getString(R.string.cancer_waypointrecord)
        } else if (option == UserAction.UA_Surround.value) {
            actionStr = content.getString(R.string.alretra_603_surround_fly_mode)
        } else if (option == UserAction.UA_CancerSurround.value) {
            actionStr = content.getString(R.string.cancer_orbiting)
        } else if (option == UserAction.UA_GPSFollow.value) {
            actionStr = content.getString(R.string.h501m_choose_fllow_gps)
        } else if (option == UserAction.UA_CancerGPSFollow.value) {
            actionStr = content.getString(R.string.cancer_GPSFollow)
        } else if (option == UserAction.UA_LineFly.value) {
            actionStr = content.getString(R.string.h501m_line_mode)
        } else if (option == UserAction.UA_CancerLineFly.value) {
            actionStr = content.getString(R.string.cancer_linefly)
        } else if (option == UserAction.UA_DelayPhotography_Free.value) {
            actionStr = content.getString(R.string.delay_cam_free_mode)
        } else if (option == UserAction.UA_CancerDelayPhotography_Free.value) {
            actionStr = content.getString(R.string.cancer_free)

        } else if (option == UserAction.UA_DelayPhotography_Circle.value) {
            actionStr = content.getString(R.string.delay_cam_surro_mode)
        } else if (option == UserAction.UA_CancerDelayPhotography_Circle.value) {
            actionStr = content.getString(R.string.cancer_circle)
        } else if (option == UserAction.UA_ImageFollow.value) {
            actionStr = content.getString(R.string.h501m_choose_fllow)
        } else if (option == UserAction.UA_CancerImageFollow.value) {
            actionStr = content.getString(R.string.cancer_ImageTracking)
        } else if (option == UserAction.UA_FullScreen.value) {
            actionStr = content.getString(R.string.helixCamera)
        } else if (option == UserAction.UA_CancerFullScreen.value) {
            actionStr = content.getString(R.string.cancer_panorama)
        } else if (option == UserAction.UA_ReturnForLowPower.value) {
            actionStr = content.getString(R.string.lowpowerreturn)
        } else if (option == UserAction.UA_LandingForLowPower.value) {
            actionStr = content.getString(R.string.lowpowerlanding)
        } else if (option == UserAction.UA_BACK_TO_FASTER.value) {
            actionStr = content.getString(R.string.status_list_text30)
        } else if (option == UserAction.UA_ELLIPSE.value) {
            actionStr = content.getString(R.string.ellipse_mode)
        } else if (option == UserAction.UA_ELLIPSE_FINISH.value) {
            actionStr = content.getString(R.string.delay_cam_tips5)
        } else if (option == UserAction.UA_ROKET.value) {
            actionStr = content.getString(R.string.rocketCamera)
        } else if (option == UserAction.UA_ROKET_FINISH.value) {
            actionStr = content.getString(R.string.originality_tip6)
        } else if (option == UserAction.UA_GOAWAY.value) {
            //离我而去
            actionStr = content.getString(R.string.originality_go_away)
        } else if (option == UserAction.UA_GOAWAY_FINISH.value) {
            actionStr = content.getString(R.string.originality_tip3)
        } else if (option == UserAction.UA_DRIFT_DIGICAM.value) {
            //追拍模式
            actionStr = content.getString(R.string.originality_go_flick)
        } else if (option == UserAction.UA_DRIFT_DIGICAM_FINISH.value) {
            actionStr = content.getString(R.string.originality_tip4)
        } else if (option == UserAction.UA_ReturnToAlternate.value) {
            //返航备降点
            actionStr = content.getString(R.string.bei_back_tip5)

        } else if (option == UserAction.UA_Open_ObstacleStop.value) {
            //开启紧急避障
            actionStr = content.getString(R.string.av_tips1)

        } else if (option == UserAction.UA_Close_ObstacleStop.value) {
            actionStr = content.getString(R.string.close_obstacle_stop)

        } else if (option == UserAction.UA_Open_AssistedFlightStop.value) {
            //避障辅助飞行
            actionStr = content.getString(R.string.av_tips3)

        } else if (option == UserAction.UA_Close_Visual.value) {
            actionStr = content.getString(R.string.tips20)

        } else if (option == UserAction.UA_Restart_Visual.value) {
            //重新开启
            actionStr = content.getString(R.string.tips21)

        } else if (option == UserAction.UA_ForceOpen_Obstacle.value) {
            actionStr = content.getString(R.string.tips42)

        } else if (option == UserAction.UA_Open_PanoramicPhoto.value) {
            actionStr = content.getString(R.string.useraction_open_panoramicphoto)

        } else if (option == UserAction.UA_Close_PanoramicPhoto.value) {
            actionStr = content.getString(R.string.useraction_Close_panoramicphoto)

        } else if (option == UserAction.UA_Takeoff_BeginnerMode.value) {
            actionStr = content.getString(R.string.h517_setting_newuser_mode)
        } else if (option == UserAction.UA_RT_Continue.value) {
            actionStr = content.getString(R.string.tip_ob_continue_to_return)
        } else if (option == UserAction.UA_Avoid_obstacles_manually.value) {
            actionStr = content.getString(R.string.tip_ob_manual_avoidance)
        } else if (option == UserAction.FlyRecord_UserAction_stop_BeginnerMode.value) {
            actionStr = content.getString(R.string.ua_stop_beginermode)
        } else if (option == UserAction.FlyRecord_UserAction_set_RTPoint.value) {
            actionStr = content.getString(R.string.ua_set_homepoint)
        } else if (option == UserAction.FlyRecord_UserAction_no_cloudandfog_interference.value) {
            actionStr = content.getString(R.string.no_interference)
        } else if (option == UserAction.Delay_Photography_image.value) {
            actionStr = content.getString(R.string.turn_surround_time_lapse)
        } else if (option == UserAction.Close_Delay_Photography_image.value) {
            actionStr = content.getString(R.string.exit_surround_time_lapse)
        } else if (option == UserAction.UA_OPEN_MASTER_LENS.value) {
            actionStr = content.getString(R.string.greate_master_start)
        } else if (option == UserAction.UA_CLOSE_MASTER_LENS.value) {
            actionStr = content.getString(R.string.greate_master_stop)
        } else if (option == UserAction.UA_OPEN_RANGE_MODE.value) {
            actionStr = content.getString(R.string.start_stretching_distance)
        } else if (option == UserAction.UA_CLOSE_RANGE_MODE.value) {
            actionStr = content.getString(R.string.stretching_distance_finished)

        } else if (option == UserAction.UA_RETURN_CUSTOMIZE_POINT.value) {
            actionStr = content.getString(R.string.custom_rh_tip)

        } else if (option == UserAction.UA_APP_ENTERS_THE_BACKGROUND.value) {
            actionStr = content.getString(R.string.ua_app_enters_the_background)
        } else if (option == UserAction.UA_APP_BACK_TO_FOREGROUND.value) {
            actionStr = content.getString(R.string.ua_app_back_to_foreground)

        } else if (option == UserAction.UA_CANCEL_RETURN_CUSTOMIZE_POINT.value) {
            actionStr = content.getString(R.string.ua_cancel_return_customize_point)
        } else if (option == UserAction.UA_Open_AirDropFly.value) {
            actionStr = content.getString(R.string.start_stretching_distance)
        } else if (option == UserAction.UA_Close_AirDropFly.value) {
            actionStr = content.getString(R.string.ua_close_range_mode)
        } else if (option == UserAction.FlyRecord_UserAction_openTOF.value) {
            actionStr = content.getString(R.string.open_tof)
        } else if (option == UserAction.FlyRecord_UserAction_closeTOF.value) {
            actionStr = content.getString(R.string.close_tof)
        } else if (option == UserAction.FlyRecord_UserAction_cancerRTH_alert_RCLowPower.value) {
            actionStr = content.getString(R.string.ua_cancelRTHAlert_RCLowPower)
        } else if (option == UserAction.FlyRecord_UserAction_open_auto_4g.value) {
            actionStr = content.getString(R.string.open_auto_4g)
        } else if (option == UserAction.FlyRecord_UserAction_open_only_4g.value) {
            actionStr = content.getString(R.string.open_only_4g)
        } else if (option == UserAction.FlyRecord_UserAction_close_4g.value) {
            actionStr = content.getString(R.string.close_4g)
        } else if (option == UserAction.FlyRecord_UserAction_open_long_connection_4g.value) {
            actionStr = content.getString(R.string.open_4g_long_connection)
        } else if (option == UserAction.FlyRecord_UserAction_close_long_connection_4g.value) {
            // 0x48 (72) is the highest code with a branch; larger values fall through to the empty
            // default.
            actionStr = content.getString(R.string.close_4g_long_connection)
        }

        // Returned even when nothing matched, so callers get an empty string, never null. Telling
        // an unmapped code from a mapped one means checking for that empty result.
        return actionStr
    }

    /**
     * Codes 0x00 through 0x48 each appear once, in declaration order, so for those 73 entries
     * ordinal equals value. UA_UNKNOWN breaks this: its ordinal is 73 but its value is 0.
     */
    enum class UserAction(val value: Int) {
        UA_NoOperation(0x00000000),// 无操作
        UA_OneKeyTakeOff(0x00000001),// 一键起飞
        UA_OneKeyLand(0x00000002), // 飞机降落着陆
        UA_CancerLand(0x00000003), // 取消降落
        UA_ReturnToHome(0x00000004),
        UA_ReturnToDevice(0x00000005), // 返回设备
        UA_CancerReturn(0x00000006), // 取消返回

        UA_CancerReturnForLowPower(0x00000007),
        UA_CancerLandingForLowPower(0x00000008),
        UA_WayPoint(0x00000009),
        UA_CancerWayPoint(0x0000000A),
        UA_WayPointRecord(0x0000000B),
        UA_CancerWayPointRecord(0x0000000C),

        UA_Surround(0x0000000D),
        UA_CancerSurround(0x0000000E),
        UA_GPSFollow(0x0000000F),
        UA_CancerGPSFollow(0x00000010),
        UA_LineFly(0x00000011),
        UA_CancerLineFly(0x00000012),
        UA_DelayPhotography_Free(0x00000013),
        UA_CancerDelayPhotography_Free(0x00000014),
        UA_DelayPhotography_Circle(0x00000015),
        UA_CancerDelayPhotography_Circle(0x00000016),
        UA_ImageFollow(0x00000017),
        UA_CancerImageFollow(0x00000018),
        UA_FullScreen(0x00000019),
        UA_CancerFullScreen(0x0000001a),
        UA_ReturnForLowPower(0x0000001b),
        UA_LandingForLowPower(0x0000001c),
        UA_BACK_TO_FASTER(0x0000001d),
        UA_ELLIPSE(0x0000001e),
        UA_ELLIPSE_FINISH(0x0000001f),
        UA_ROKET(0x00000020),
        UA_ROKET_FINISH(0x00000021),
        UA_GOAWAY(0x00000022),
        UA_GOAWAY_FINISH(0x00000023),
        UA_ReturnToAlternate(0x00000024),
        UA_Open_ObstacleStop(0x00000025),
        UA_Close_ObstacleStop(0x00000026),

        UA_Close_Visual(0x00000027),
        UA_Restart_Visual(0x00000028),

        UA_ForceOpen_Obstacle(0x00000029),
        UA_DRIFT_DIGICAM(0x0000002a),
        UA_DRIFT_DIGICAM_FINISH(0x0000002b),
        UA_Open_AssistedFlightStop(0x0000002c),
        UA_Open_PanoramicPhoto(0x0000002d), // 全景拍照
        UA_Close_PanoramicPhoto(0x0000002e), // 全景拍照
        UA_Takeoff_BeginnerMode(0x0000002f),
        UA_RT_Continue(0x00000030),// 应急返航
        UA_Avoid_obstacles_manually(0X00000031),
        FlyRecord_UserAction_stop_BeginnerMode(0x00000032),
        FlyRecord_UserAction_set_RTPoint(0x00000033),
        FlyRecord_UserAction_no_cloudandfog_interference(0x00000034),
        Delay_Photography_image(0x00000035),
        Close_Delay_Photography_image(0x00000036),
        UA_OPEN_MASTER_LENS(0x00000037),
        UA_CLOSE_MASTER_LENS(0x00000038),
        UA_OPEN_RANGE_MODE(0x00000039),
        UA_CLOSE_RANGE_MODE(0x0000003a),
        UA_RETURN_CUSTOMIZE_POINT(0x0000003b),
        UA_APP_ENTERS_THE_BACKGROUND(0x0000003c),
        UA_APP_BACK_TO_FOREGROUND(0x0000003d), // 切到前台
        UA_CANCEL_RETURN_CUSTOMIZE_POINT(0x0000003e),//取消返回自定义点
        UA_Open_AirDropFly(0x0000003f), // 开始空投
        UA_Close_AirDropFly(0x00000040), // 停止空投
        FlyRecord_UserAction_openTOF(0X00000041),
        FlyRecord_UserAction_closeTOF(0X00000042),
        FlyRecord_UserAction_cancerRTH_alert_RCLowPower(0X00000043), // 遥控低电自动返航取消
        FlyRecord_UserAction_open_auto_4g(0X00000044),
        FlyRecord_UserAction_open_only_4g(0X00000045),
        FlyRecord_UserAction_close_4g(0X00000046),
        FlyRecord_UserAction_open_long_connection_4g(0X00000047),
        FlyRecord_UserAction_close_long_connection_4g(0X00000048),
        /**
         * Shares 0 with UA_NoOperation. Any lookup by value alone cannot tell the two apart, and
         * whichever entry is checked first wins.
         */
        UA_UNKNOWN(0x00000000),

    }

    /**
     * The two real modes are 1 and 2, bracketed by UNKNOWN at 0 and BUTT at 3. HBS_CalibRequired
     * below uses the same layout.
     */
    enum class HBS_MsgMode(val value: Int) {
        HBS_MSG_MODE_UNKNOWN(0x00000000),
        HBS_MSG_MODE_CALIB_DEBUG(0x00000001),//分别对应调试环境
        HBS_MSG_MODE_CALIB_RELEASE(0x00000002),//发布环境
        HBS_MSG_MODE_BUTT(0x00000003)
    }

    enum class HBS_CalibRequired(val value: Int) { //0 未知  1强制标定  2 非强制标定
        HBS_CALIB_REQUIRED_UNKNOWN(0x00000000),
        HBS_CALIB_REQUIRED_MUST(0x00000001),// 强制标定
        HBS_CALIB_REQUIRED_NEED(0x00000002),// 非强制标定
        HBS_CALIB_REQUIRED_BUTT(0x00000003)
    }

    enum class Actication_Device(val value: Int) {
        Actication_Device_Aircraft(0),
        Actication_Device_Remote(1),
        Actication_Device_Bat(2),
        Actication_Device_RID(3)
    }

    enum class MastercamStatus(val value: Int) { //0 无提示 1调整位置 2 准备就绪 3 远离 4 环绕     5飞临 6近飞环绕 7渐近环绕 8冲天    9飞临 10 螺旋上升  11低空巡航  12俯冲降落 13返回起点 14 退出
        NO_TIP(0),
        POSITION_ADJUSTMENT(1),
        READY_START(2),
        DRIFT_AWAY(3),
        SURROUNDING(4),
        FLY_FORWARD(5),
        CLOSE_UP_SURROUND(6),
        ASYMPTOTIC_SURROUND(7),
        SOAR(8),
        FLY_BEFORE(9),
        SPIRAL_UP(10),
        FLAT_BEAT_DOWN(11),
        SLAP_DOWN(12),
        BACK_TO_START(13),
        EXIT_MASTER_SHOT(14)
    }


    /**
     * Values run 1 to 7, then 11; 8 to 10 have no entry, so a received 8 matches nothing here.
     * Ordinal and value differ for every entry, since the first value is 1.
     */
    enum class DetectOption(val value: Int) {
        PREPARE(1), // 描点完成
        BEGIN(2), //航点录入完毕，开始航线飞行
        PAUSE(3), // 在航线录入过程中暂停录入，例如飞机自动返航时
        QUIT(4), // 操作取消，航点全部清除，飞机返航
        HEIGHT_LOAD(5), // 航线高度差被限制
        CANCEL(6), //定点飞行过程中刹车
        RESTART(7), // 继续开始录点//航点录入完毕，开始航线自动飞行
        BEGINMASTERLENS(11); //进入大师镜头
    }

    /**
     * Values run 0 to 13, then 15, 16 and 101. 14 has no entry, and TOO_LOW2 sits apart at 101, so
     * the ordinal of every entry from TARGET_FAR_AWAY on differs from its value.
     */
    enum class DeStatus(val value: Int) {
        NO_TRACK(0),    //未跟踪
        SHOW_GO(1), //提示拖动屏幕调整位置
        TRACKING(2), //正在跟踪
        LOST(3),   //目标丢失
        TOO_MIN(4), //飞机距离目标物体过近
        TOO_MAX(5), //飞机距离离目标物体太远
        TOO_LOW(6),
        NOT_GPS_MODE(7),  // 当前不在gps 模式下
        BATTERY_LOW(8),// 不允许相机跟踪，电量不足
        NOT_FLY(9), // 未处于飞行状态下
        CLOUD_LOW(10),
        CANCEL(11), //                取消追拍
        GIMBAL_ERROR(12), //                        // 云台未初始化
        SURROUND_MODE(13),//                         // 处于环绕模式
        TARGET_FAR_AWAY(15),
        MASTER_LENS_QUIT(16), //大师镜头退出
        TOO_LOW2(101);

    }


    /**
     * Two runs, 0 to 7 and 11 to 17, with 8 to 10 unassigned. Begin 1 and BeginAck 11, and End 3
     * and EndAck 13, differ by 10. DownloadAck is 4 and Download 14, though, so no fixed offset
     * holds for every pair.
     */
    enum class TransferStep(val value: Int) {
        TransferStepReady(0),
        TransferStepBegin(1),
        TransferStepTransfering(2),
        TransferStepEnd(3),
        TransferStepDownloadAck(4),
        TransferStepGetDownloadStatus(5),
        TransferStepUploadStatusAck(6),
        TransferStepDelete(7),

        TransferStepBeginAck(11),
        TransferStepReTransfer(12),
        TransferStepEndAck(13),
        TransferStepDownload(14),
        TransferStepDownloadStatusAck(15),
        TransferStepGetUploadStatus(16),
        TransferStepDeleteAck(17);
    }


    /**
     * Results 0x00 to 0x0a form one run, with 0x00 the success case. TransferAckResultTimeout sits
     * apart at 0x32, which is 50 in decimal.
     */
    enum class TransferAckResult(val value: Int) {
        TransferAckResultSuccess(0x00),
        TransferAckResultMD5Error(0x01),
        TransferAckResultNotUpdateError(0x02),
        TransferAckResultRetransfer(0x03),
        TransferAckResultMemoryNotEnough(0x04),
        TransferAckResultNotExsit(0x05),
        TransferAckResultParamFormatError(0x06),
        TransferAckResultPathError(0x07),
        TransferAckResultFIDError(0x08),
        TransferAckResultFIDZero(0x09),
        TransferAckResultCancel(0x0a),
        TransferAckResultTimeout(0x32);
    }

    /**
     * 0x06 and 0x08 have no entry, so ordinals drift from values after 0x05: MAV4GMsgTypeATState
     * has ordinal 6 but value 7.
     */
    enum class MAV4GMsgType(val value: Int) {
        MAV4GMsgTypeHearbeat(0x00),
        MAV4GMsgTypeOnoff(0x01),
        MAV4GMsgTypeError(0x02),
        MAV4GMsgTypeIMEI(0x03),
        MAV4GMsgTypeGetActivationTime(0x04),
        MAV4GMsgTypeGetOriginalIMEI(0x05),
        MAV4GMsgTypeATState(0x07),
        MAV4GMsgTypeLONGLINKMODE(0x09);
    }

    /**
     * Starts at 1, so each value is its ordinal plus one: SATELLITE has ordinal 1 and value 2.
     */
    enum class ALRETRA_MAP_MODE(val value: Int) {
        NORMAL(1),
        SATELLITE(2),
        SATELLITE_STREET(3)
    }

    enum class GIMBAL_CAL(val value: Int) {
        GIMBAL_CAL_GYRO(0),
        GIMBAL_CAL_ADVANCED(1),
        GIMBAL_CAL_ADVANCED_HOR(2),

    }

    enum class MAVParamSetMsgType(val value: Int) {
        MAVParamSetMsgTypeUnknown(0),
        MAVParamSetMsgType4G(1)
    }


    /**
     * GPSAssistedPosition jumps to 10, leaving 3 to 9 unassigned; its ordinal is 3.
     */
    enum class MAVTransferType(val value: Int) {
        MAVTransferTypeUnknown(0),
        MAVTransferTypeRTMToken(1),
        MAVTransferTypeRTCToken(2),
        MAVTransferTypeGPSAssistedPosition(10)
    }


    enum class FlyID_Type(val value: Int) {
        FlyID_Type_Current(0),
        FlyID_Type_Lasttime(1)
    }

    enum class EXTERNAL_DEVICE(val value: Int) {
        EXTERNAL_DEVICE_UNKOWN(0),
        EXTERNAL_DEVICE_AIRDROPPER(1)
    }

    enum class FillLightStatus(val value: Int) {
        FILLLIGHT_STATUS_AUTO(0),
        FILLLIGHT_STATUS_OPEN(1),
        FILLLIGHT_STATUS_CLOSE(2)
    }

    enum class GIMBAL_GYRO_CAL_TYPE(val value: Int) {
        GIMBAL_GYRO_CAL_NULL(0),
        GIMBAL_GYRO_CAL_NOR(1),
        GIMBAL_GYRO_CAL_ADVANCE(2)
    }

    /**
     * The codes here are strings rather than integers. Each value is its entry name in lowercase;
     * for example, WAYPOIT_MODE carries "waypoit_mode".
     */
    enum class HBS_USER_FUNCTION_ACTION(val value: String) {
        MASTER_MODE("master_mode"),
        TLAPSE_PHOTOGRAPHY("tlapse_photography"),
        ACTIVE_TRACK("active_track"),
        FLY_SKY("fly_sky"),
        FAR_AWAY("far_away"),
        FLY_COMET("fly_comet"),
        TRACK_DRIFT("track_drift"),
        RANGE_MODE("range_mode"),
        IMAGE_WRAP("image_wrap"),
        ORBIT_MODE("orbit_mode"),
        RAY_FLIGHT("ray_flight"),
        WAYPOIT_MODE("waypoit_mode"),
        PARKING_APRON("parking_apron"),
        VISUAL_OBS_AVO("visual_obs_avo"),
        AIRDROP_MODE("airdrop_mode");

    }

    /**
     * The delay handed to RxTimerUtil.timer in obtModeSwitchRxTime. obtModeSwitchRxTime reads it
     * each time it starts a timer, so a new value affects later calls only, not a timer already
     * running.
     */
    var MODE_SWITCH_TIME: Long = 1500L //模式切换 收到数据到绘制的间隔时间
    /**
     * A shared gate. obtModeSwitchRxTime sets it to false and its timer sets it back to true. It
     * defaults to true, so refresh is allowed before any mode switch happens.
     */
    @JvmField
    var isReceiveRefresh: Boolean = true //默认是允许接收刷新的
    /**
     * No member of this object reads or writes it; it defaults to true.
     */
    var isCloseRefresh: Boolean = true //默认是允许接受刷新

    /*mode_switch_time 模式切换渲染间隔*/
    fun obtModeSwitchRxTime() {
        // Cleared before the timer is scheduled, so the gate is already closed when this method
        // returns and stays closed for the whole delay.
        isReceiveRefresh = false
        // The timer is registered under the tag "Constant_ModeSwitch" with MODE_SWITCH_TIME as its
        // delay, and the lambda ignores its number argument. How a second call with the same tag
        // affects a pending timer is decided inside RxTimerUtil.
        RxTimerUtil.timer("Constant_ModeSwitch", MODE_SWITCH_TIME) { number: Long ->
            LogX.e("obtModeSwitchRxTime:定时结束，开始接收刷新图像")
            // Within this object, this is the only place that reopens the gate. If the timer never
            // fires, the flag stays false until other code sets it.
            isReceiveRefresh = true
        }
    }

    var TARGET_NETWORK_COMMON: Int = 2

    /**
     * Message codes grouped by prefix, with numbers repeated across groups: 1 is H717_HEAD_WHAT_1,
     * DETETION_WHAT_1, PARK_WHAT_1 and VSF_HEAD_WHAT_1. A handler must already know the group
     * before switching on the number.
     */
    val H717_HEAD_WHAT_1 = 1
    val H717_HEAD_WHAT_2 = 2
    val DETETION_WHAT_1 = 1
    val DETETION_WHAT_2 = 2
    val DETETION_WHAT_3 = 3
    val PARK_WHAT_1 = 1
    val PARK_WHAT_2 = 2
    val PARK_WHAT_3 = 3
    val VSF_HEAD_WHAT_0 = 0
    val VSF_HEAD_WHAT_1 = 1
    val VSF_HEAD_WHAT_2 = 2
    val VSF_HEAD_WHAT_3 = 3
    val VSF_HEAD_WHAT_4 = 4
    val VSF_HEAD_WHAT_5 = 5
    val VSF_HEAD_WHAT_6 = 6
    val VSF_HEAD_WHAT_7 = 7
    val VSF_HEAD_WHAT_8 = 8
    val VSF_HEAD_WHAT_9 = 9
    val VSF_HEAD_WHAT_10 = 10
    val VSF_HEAD_WHAT_11 = 11
    val VSF_HEAD_WHAT_12 = 12
    /**
     * VSF_CON codes start at 101, which keeps them clear of VSF_HEAD's 0 to 12.
     */
    val VSF_CON_WHAT_101 = 101
    val VSF_CON_WHAT_102 = 102
    val VSF_CON_WHAT_103 = 103
    val VSF_CON_WHAT_104 = 104
    val VSF_CON_WHAT_105 = 105
    /**
     * 204 and 205 have no constant in this run.
     */
    val ROCKER_WHAT_201 = 201
    val ROCKER_WHAT_202 = 202
    val ROCKER_WHAT_203 = 203
    val ROCKER_WHAT_206 = 206
    val ROCKER_WHAT_207 = 207
    val ROCKER_WHAT_208 = 208
    val ROCKER_WHAT_209 = 209
    val FLYOPTION_WHAT_301 = 301
    val CAMZOOM_WHAT_1001 = 1001

    /**
     * Values start at 1 and there is no zero entry, so a received 0 matches nothing here.
     */
    enum class HBS_CALIBRATION_STATUS(val value: Int) {
        CALIBRATION_OVER(1),
        CALIBRATION_HORIZONTAL(2),
        CALIBRATION_VERTICAL(3)
    }

    enum class HBS_AVOIDANCESTATUS_TYPE(val value: Int) {
        HBS_CLOSE_UNKOWN(0),
        HBS_STOP_STATUS(1),
        HBS_BYPASS_STATUS(2)
    }

    /**
     * Values below 0x02 and 0x05 have no entry.
     */
    enum class FileFuncType(val value: Int) {
        HBSFileFuncTypeCommon(0x02),
        HBSFileFuncTypeForbidArea(0x03),
        HBSFileFuncTypeUnForbidArea(0x04),
        HBSFileFuncTypeSetTotalVersion(0x06)
    }

    /**
     * The unknown entry is declared second, so its ordinal is 1 while its value is 0.
     */
    enum class FC_PARAM_SET(val value: Int) {
        FC_PARAM_MAX_HEIGHT(0x0001),
        FC_PARAM_MAX_UNKOWN(0x0000)
    }

    enum class HBS_COMMAND_ACK_TYPE(val value: Int) {
        HBS_COMMAND_ACK_UNKOWN(0x0000),
        HBS_COMMAND_ACK_4G(0x0001)
    }

    enum class COMPID_PLANE_E(val value: Int) {
        AIRCRAFT_VERSION_GET_LIST_REQUEST(0xbe),
        AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST(0xc0),
        AIRCRAFT_PIC_LIST_REQUEST(0xc3),
        AIRCRAFT_VIDEO_LIST_REQUEST(0xc4)
    }

    enum class GpsType(val value: Int) {
        UNKNOWN(0x00000000),
        UBLOX(0x00000001),
        TAIDOU(0x00000002)
    }

    enum class HBS_LED_CTL(val value: Int) {
        HBS_LED_CTL_OPENORNOT(0x01),
        HBS_LED_CTL_UPGRADE(0x02),
        HBS_LED_CTL_SD_LOG(0x03),
        HBS_LED_CTL_FILLLIGHT(0x04),
        HBS_BAT_DRAINMODE_OPEN(0x05),
        HBS_BAT_DRAINMODE_RESET(0x06),
        HBS_BAT_ADAPTIVE(0x07),
        HBS_LED_CTL_UNKOWN(0x08)
    }

    enum class HBS_LINK_METHOD(val value: Int) {
        HBS_LINK_USB_REMOTE(0),
        HBS_LINK_USB_AIRCRAFT(1),
        HBS_LINK_WIFI(2),

    }

    /**
     * Declared from best to worst, so ordinal runs opposite to value: SignalQualityBest has
     * ordinal 0 and value 4. Compared by value, a larger number means a better signal.
     */
    enum class SignalQuality(val value: Int) {
        SignalQualityBest(4),  //非常好
        SignalQualityGood(3),  //好
        SignalQualityNormal(2),  //普通
        SignalQualityPoor(1),  //差
        SignalQualityInvalid(0) // 最差  ,失去信号
    }

    enum class REMOTE_MODE(val value: Int) {
        REMOTE_MODE_US(0),
        REMOTE_MODE_JP(1),
        REMOTE_MODE_CN(2),

    }

    enum class FC_COUNTDOWN_TYPE(val value: Int) {
        FC_COUNTDOWN_HIGH_TEMPERATURE_SHUTDOWN(1),
        FC_COUNTDOWN_NO_OPERATION_SHUTDOWN(2),
        FC_COUNTDOWN_HIGH_TEMPERATURE_CLOSEVISION(3),
        FC_COUNTDOWN_RT_OBSTACLE_BRAKING(4),

    }

    /**
     * Channels 0 to 13 each have an entry, followed by MULTI_STREAM_CHAN_BUTT at 14. The value of
     * BUTT therefore equals the number of entries before it.
     */
    enum class MULTI_STREAM_CHAN_E(val value:Int){
        MULTI_STREAM_CHAN_MAIN_SNS(0),
        MULTI_STREAM_CHAN_FRONT_LEFT(1),
        MULTI_STREAM_CHAN_FRONT_RIGHT(2),
        MULTI_STREAM_CHAN_REAR_LEFT(3),
        MULTI_STREAM_CHAN_REAR_RIGHT(4),
        MULTI_STREAM_CHAN_LEFT_LEFT(5),
        MULTI_STREAM_CHAN_LEFT_RIGHT(6),
        MULTI_STREAM_CHAN_RIGHT_LEFT(7),
        MULTI_STREAM_CHAN_RIGHT_RIGHT(8),
        MULTI_STREAM_CHAN_TOP_LEFT(9),
        MULTI_STREAM_CHAN_TOP_RIGHT(10),
        MULTI_STREAM_CHAN_BOTTOM_LEFT(11),
        MULTI_STREAM_CHAN_BOTTOM_RIGHT(12),
        MULTI_STREAM_CHAN_INFRARED_SNS(13),
        MULTI_STREAM_CHAN_BUTT(14),

    }

    /**
     * OFF 0, AUTO 1 and OPEN 2 match their ordinals, but sending `value` keeps the codes fixed
     * even if entries are reordered.
     */
    enum class SET_STREAM_ON_OFF(val value:Int){


        MAV_SET_STREAM_OFF(0),
        MAV_SET_STREAM_AUTO(1),
        MAV_SET_STREAM_OPEN(2),

    }
}
