package com.bridalor.drone;

/**
 * Holder for the drone callback interfaces and the command and event enums shared across the SDK.
 * It has no state; the nested types are what callers use.
 */
public class AlretraDroneInterfaces {

    /**
     * Single-drone callback. The meaning and runtime type of extras depend on the event, so a
     * listener has to cast it to whatever the sender passed for that event type, and it may be
     * null.
     */
    public interface OnDroneListener {
        /**
         * Called when a drone event occurs
         *
         * @param event  for which the drone emitted message
         * @param drone  connected drone
         * @param extras event information
         */
        void onDroneEvent(DroneEventsType event, AlretraDrone drone, Object extras);
    }

    /** Implemented by the flight screen that the waypoint editor reports its limits to; no member is called. */
    public interface OnLimitListener {
    }

    /**
     * Multi-drone variant of the callback. Extras arrive as a varargs array, so a listener gets an
     * empty array rather than null when the sender passes nothing, and it must check the length
     * before indexing.
     */
    public interface OnMultiDroneListener {
        /**
         * 多机models 回调接口
         */
        void onDroneEvent(DroneEventsType event, AlretraDrone drone, Object... extras);
    }

    /**
     * Flight mode commands. ALRETRA_UNLOCK toggles between lock and unlock. ALRETRA_FORCE_UNLOCK and
     * ALRETRA_LOCK each force one direction.
     */
    public enum AirAllModeType {
        ALRETRA_RETURN_HOME,//一键返航
        ALRETRA_FOLLOW_MODE,//跟随模式
        ALRETRA_WAYPOINT_FLY,//航点飞行
        ALRETRA_SURROUND_FLY,//环绕飞行
        ALRETRA_FREE_HEAD,//无头模式
        ALRETRA_UNLOCK,//上锁/解锁
        ALRETRA_FORCE_UNLOCK,//强制解锁
        ALRETRA_LOCK,// 强制上锁
    }

    /**
     * Pairing commands: pair, cancel one pairing, or clear every pairing.
     */
    public enum BindingType {
        ALRETRA_BINGDING,//配对
        ALRETRA_CANCEL_BINDING,//取消配对
        ALRETRA_CLEAN_ALL_BINDING,//清除所有配对
    }

    /**
     * Camera and recording commands.
     */
    public enum CameraVideoType {
        ALRETRA_SELECT_CAMERA_MODE,//自动选择相机模式
        ALRETRA_SELECT_VIDEO_MODE,//自动选择视频模式
        ALRETRA_START_VIDEO,//开始录像
        ALRETRA_STOP_VIDEO,//停止录像
        ALRETRA_START_CAMERA,//启动相机
    }

    /**
     * Relayer requests. Their results come back as DroneEventsType values, for example
     * ALRETRA_RELAY_WIFI_LIST, ALRETRA_REQUEST_WIFI_LIST_TIME_OUT and ALRETRA_RELAYER_VERSION_INFO.
     */
    public enum RelayerType {
        ALRETRA_REQUEST_WIFI_LIST,//请求中继列表
        ALRETRA_SET_WIFI,//设置中继
        ALRETRA_REQUEST_RELAYER_VERSION_INFO,//获取中继版本号信息
    }

    /**
     * Every event a listener can receive. Constants are matched by name, so renaming one breaks
     * every switch and comparison that uses it. Code that stores or sends ordinal() would change
     * meaning when a constant is inserted or reordered, so new constants go at the end.
     */
    public enum DroneEventsType {
        ALRETRA_HEARTBEAT,
        ALRETRA_HEARTBEAT_NO_FLY_TEST,
        ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST,
        ALRETRA_HAVE_MAVLINK_MSG,
        ALRETRA_RELAYER_HEARTBEAT,
        ALRETRA_4G_HEARTBEAT,
        ALRETRA_4G_LOG,
        ALRETRA_COLSE_TURNBACK,
        ALRETRA_COMPASS_CALIBRATION,
        UPDATE_MAX_HEIGHT_INFO,
        ALRETRA_MOTOR_START,
        ALRETRA_VIDEO_SHOW,
        ALRETRA_MOTOR_STOP,
        ALRETRA_MOTOR_STOP_NOTIFY,
        ALRETRA_DISSMISS_4G_DIALOG,
        ALRETRA_BATTERY,
        ALRETRA_SDCARD_VALUE,
        ALRETRA_HAVE_SDCARD,
        ALRETRA_NO_SDCARD,
        ALRETRA_EXCEPT_SDCARD,
        ALRETRA_GPS_NUMBER,
        ALRETRA_LAT_LON,
        ALRETRA_AIR_GPS,
        ALRETRA_BASE_VALUE,
        ALRETRA_AIR_ALTITUDE,
        ALRETRA_AIR_ALTITUDE_HIGH,
        ALRETRA_AIR_ALTITUDE_HIGH_VTIP,
        ALRETRA_AIR_SOFT_VERSION,
        ALRETRA_BAT_ACE_LY06_TIPS,
        ALRETRA_UPDATE_MODE_ICON,
        ALRETRA_RELAY_EQUIPMENT_SUCCESS,
        ALRETRA_RELAY_EQUIPMENT_FAILED,
        ALRETRA_RELAYER_SETTING_SUCCESS,
        ALRETRA_RELAYER_SETTING_FAILED,
        ALRETRA_YES_RECORD,
        ALRETRA_NO_RECORD,
        ALRETRA_HEAD_MODE,
        ALRETRA_NO_HEAD_MODE,
        ALRETRA_YES_RETURN_BACK_MODE,
        ALRETRA_NO_RETURN_BACK_MODE,
        ALRETRA_YES_WAYPOINTMODE,
        ALRETRA_NO_WAYPOINTMODE,
        ALRETRA_YES_FOLLOW_MODE,
        ALRETRA_NO_FOLLOW_MODE,
        ALRETRA_YES_DETECT_MODE,
        ALRETRA_NO_DETECT_MODE,
        ALRETRA_YES_SURROUND_FLY,
        ALRETRA_NO_SURROUND_FLY,
        ALRETRA_WEAK_GPS,
        ALRETRA_WEAK_GPS_NOTIFY,
        ALRETRA_WEAK_GPS_NEED_GPS_NOTIFY,
        ALRETRA_MOTOR_STOP_MODE,
        ALRETRA_GPS_MODE,
        ALRETRA_GPS,
        ALRETRA_CURRENT_MODE,
        ALRETRA_AIR_EQUIPMENT_SUCCESS,
        ALRETRA_AIR_EQUIPMENT_FAILED,

        /**
         * Waypoint upload result.
         */
        ALRETRA_SEND_WAYPOINT_SUCCESS,
        ALRETRA_SEND_WAYPOINT_FAILED,


        ALRETRA_CONNECTION_AIR, //飞机连接成功

        RC_HW_SILICON_TEST,//遥控器硬件自测
        AIR_HW_SILICON_TEST,//飞机硬件自测
        ALRETRA_RID_HB, //RID心跳出现问题
        ALRETRA_SENSOR_STATE, //传感器状态
        ALRETRA_RID_OPERATOR_IMPORT, //RID注册ID导入失败，无法连接FC
        ALRETRA_CONNECTION_RELAY, //中继连接成功
        ALRETRA_RELAY_WIFI_LIST, //获取wifi列表
        ALRETRA_AIR_RECTIME_TIME, //本次起飞信息
        ALRETRA_AIR_CONNECTION, //飞机连接成功
        ALRETRA_AIR_DISCONNECTION, //飞机断开
        ALRETRA_RELAY_DISCONNECTION, //中继断开
        ALRETRA_SDCARD_MEMORY_DEFICIENCY, //存储卡内存不足
        ALRETRA_AIR_ATTITUDE,//飞行器姿态 例如摔机 飞行器起飞，迫降
        ALRETRA_EQUIPMENT_CANCEL_FAILED,// 设备取消绑定失败
        ALRETRA_EQUIPMENT_CANCEL_SUEECSS,// 设备取消绑定成功
        ALRETRA_EQUIPMENT_CLEAN_ALL_FAILED,// 设备清除全部绑定失败
        ALRETRA_EQUIPMENT_CLEAN_ALL_SUCCESS,// 设备清除全部绑定成功

        ALRETRA_OPEN_RETURN_BACK_FAILED,//一键返航打开失败
        ALRETRA_OPEN_WAYPOINT_FAILED,//航点飞行打开失败
        ALRETRA_OPEN_FOLLOW_ME_FAILED,//follow me 模式打开失败
        ALRETRA_OPEN_SURROUND_FAILED,//环绕飞行打开失败

        // 分享飞行 --> Frag
        //分享飞行没有设备
        ALRETRA_NO_EQUIPMENT,
        //分享记录
        ALRETRA_YES_RECORD_NOYIFY,

        ALRETRA_REQUEST_WIFI_LIST_TIME_OUT,//请求wifi列表超时
        ALRETRA_SET_WIFI_TIME_OUT,//设置wifi超时

        /**
         * Sent together with CAM_FOCUS_ACK when the camera focus changes.
         */
        ALRETRA_CAMERA_FOCUS,

        ALRETRA_MISSION_UPDATE,//航点数据有更新
        ALRETRA_NO_FLY_TEST_UPDATE,// 更新禁飞区信息
        ALRETRA_GUIDEDPOINT,
        ALRETRA_GUIDE,
        ALRETRA_AIRLINE,
        ALRETRA_AIL_MODE,
        ALRETRA_RELAYER_VERSION_INFO,

        ALRETRA_BLUE_SCAN_RESULT,
        ALRETRA_BLE_CONNECTION,
        ALRETRA_BLE_GATT_CONNECTED,

        ALRETRA_BLE_GATT_DISCONNECTED,
        ALRETRA_BLE_GATT_SERVICES_DISCOVERED,
        ALRETRA_BLE_DATA_AVAILABLE,//收到的数据
        ALRETRA_BLE_UP_FLAY,//上
        ALRETRA_BLE_DOWN_FLAY,//下
        ALRETRA_BLE_RECORD_BEGING,//录像
        ALRETRA_BLE_RECORD_END,//停止录像
        ALRETRA_BLE_RETURN_BACK,//开启返航
        ALRETRA_BLE_CANCEL_RETURN_BACK,//关闭返航
        ALRETRA_BLE_PHOTO_BEGING,//照相
        ALRETRA_BLE_SYSNC_MSG,//同步数据
        ALRETRA_BLE_SEND_MESSAGE_FAILED,//发送数据失败
        ALRETRA_HORIZONTAL_CALIBRATION_OVER,
        ALRETRA_NETWORK_CONNECTION,//网络连接
        ALRETRA_NETWORK_DISCONNECTION,//网络断开
        ALRETRA_CONNETED,
        ALRETRA_RECONNECT,
        ALRETRA_DISCONNECTED,

        ALRETRA_LOCATION_GPS,
        ALRETRA_CALIBRATIONCOMPASS_OVER,//罗盘校准完成
        ALRETRA_MY_LOCATION,//我的位置
        ALRETRA_NO_GPS_LOCATION,//获取手机GPS失败
        ALRETRA_CLOSE_SETTINGDIALOG,//关闭设置面板
        ALRETRA_CLOSE_TESTGPSDIALOG,

        /**
         * Closes the notice that refers to 501.
         */
        ALRETRA_NOTIFY_CLOSE_501,
        ALRETRA_GPS_MANAGER,
        ALRETRA_4G_MESSAGE_RECEIVED,

        ALRETRA_CLOSE_EQUIMENT_DIALOG,
        ALRETRA_SEND_BEL_HEAR,//蓝牙收到数据
        ALRETRA_JOYSTICK_VALUE,
        ALRETRA_NOVICE_GUIDE,
        ALRETRA_NEED_HORIZONTAL_CALIBRATION,
        ALRETRA_NEED_HORIZONTAL_CALIBRATION_ING,
        ALRETRA_NEED_HORIZONTAL_CALIBRATION_OVER,
        ALRETRA_START_HORIZONTAL,

        ALRETRA_SENSOR_STAABILIZED,

        ALRETRA_HT011A_TACK_PICTURE,//拍照
        ALRETRA_HT011A_VIDEO,//开启录像
        ALRETRA_HT011A_VIDEO_STOP,//关闭录像
        ALRETRA_HT011A_FREE_HEAD,//开启无头模式
        ALRETRA_HT011A_FREE_HEAD_CLOSE,//关闭无头模式
        ALRETRA_HT011A_FELLOW_MODE,//开启跟随模式
        ALRETRA_HT011A_FELLOW_MODE_CLOSE,//关闭跟随模式
        ALRETRA_HT011A_TAKEOFF,//一键起飞
        ALRETRA_HT011A_LOCK_OR_UNLOCK,//上锁或者解锁
        ALRETRA_HT011A_RETURN_BACK,//开启返航
        ALRETRA_HT011A_RETURN_BACK_CLOSE,//关闭返回
        ALRETRA_HT011A_SURROUND_MODE,//开启绕航模式
        ALRETRA_HT011A_SURROUND_MODE_CLOSE,//关闭绕航模式
        ALRETRA_HT011A_IS_BINDING,//是否为遥控器配对状态

        ALRETRA_SWITCHING_MAP,//切换地图

        ALRETRA_SWITCHING_MAP_TEST,
        ALRETRA_4G_SEND_ROCKER_TEST,
        ALRETRA_SWITCHING_MAP_IS_CHINA,
        //有效的网络
        ALRETRA_EFFECTIVE_NETWORK,
        ALRETRA_INALID_NETWORK,

        ALRETRA_OPEN_FPV,//开启FPV
        ALRETRA_CLOSE_FPV,//关闭FPV


        /**
         * Switch the map provider. ALRETRA_SWITCHING_MAP is the generic map change.
         */
        ALRETRA_SWITCH_GOOGLE_MAP,
        ALRETRA_SWITCH_GAODE_MAP,

        ALRETRA_SHARE_CANCEL_AIR_SELECT_PIC,

        //分享的升级
        ALRETRA_SHARE_DOWNLOAD_UODATE,

        ALRETRA_CUT_UPDATE_VIDEO_PIC,//更新视频截图
        ALRETRA_CUT_HIDE_MAIN_TABLE,//隐展开主选项栏
        ALRETRA_CUT_SHOW_MAIN_TABLE,//显示主选项
        ALRETRA_CUT_CUTVIDEO_FINISH,//视频剪切完成
        ALRETRA_CUT_PREVIEW_VIDEO_FINISH,//预览页播放完成
        ALRETRA_CUT_PREVIEW_PHOTO_FINISH,//预览页图片加载完成

        ALRETRA_CODE_MAIN,//主页验证码开始

        ALRETRA_NETER_BACKSTAGE, //网络切到后台
        ALRETRA_IN_CHINA,

        //ht016的
        ALRETRA_HT016_CHANGE_STATE,//桌面模式改变
        ALRETRA_HT016_CHANGE_NORMAL_MODEL,//改变到普通模式
        ALRETRA_HT016_CHANGE_PRO_MODEL,//改变到航拍模式
        ALRETRA_TIME_OVER, //计时完成
        ALRETRA_TIME_TASK_TAG,//计时器更新Tag
        //返回判断USB是否连接成功，成功继续
        ALRETRA_USB_CONNECTED_STATUS,

        ALRETRA_USB_FAILED,//USB连接失败

        ALRETRA_USB_DATA,//返回USB的数据

        ALRETRA_YUNTAI_CALIBRATION_STATUS,//摄像头校准状态
        ALRETRA_YUNTAI_CALIBRATION_BUS,//摄像头校准数据

        ALRETRA_VIDEO_DATA, //视频流数据


        //Zeno设备数据
        ALRETRA_PRODUCT_SELECT_POSITION, //返回选择拍照产品的位置

        ALRETRA_GET_VIDEO_IMAGE,//返回获取视频截图

        ALRETRA_MOTOR_CRITICAL, //电机临界状态

        /**
         * Surround flight control and its result events. The _FALSE constants report failure.
         */
        ALRETRA_SURROUND_SUSPEND,
        ALRETRA_FOLLOW_TYPE,
        ALRETRA_START_FOLLOW_FALSE,//跟随开启失败

        ALRETRA_START_SURROUND_FALSE,//环绕开启失败

        ALRETRA_SURROUND_RESTART,//环绕开启成功后当前状态时重新开始
        ALRETRA_SURROUND_STATUS_RESTART,//环绕开启重新开始信息
        ALRETRA_SURROUND_STATUS_DOING, //环绕进行中
        ALRETRA_SURROUND_SPEAK_RADIU,//环绕速度设置
        ALRETRA_SURROUND_SETSPEEK_SUCCESS,
        ALRETRA_SURROUND_SETSPEEK_FALSE,

        ALRETRA_CALLCALIBRATION_LEVEL,//设置遥控器水平校准
        ALRETRA_CALLCALIBRATION_GEOMAGNETIC,//设置遥控器指南针校准

        ALRETRA_WAYPOINT_OVER,//航点飞行完成
        ALRETRA_WAYPOINT_STATUS,//航点上传状态
        ALRETRA_WAYPOINT_FLYING,//航点飞行正在飞了
        ALRETRA_WAYPOINT_BEGING,//航点飞行刚开始
        /**
         * Results of opening and closing waypoint flight. The open failure is
         * ALRETRA_OPEN_WAYPOINT_FAILED, listed above.
         */
        ALRETRA_OPEN_WAYPOINT_SUCCESS,
        ALRETRA_CLOSE_WAYPOINT_SUCCESS,
        ALRETRA_CLOSE_WAYPOINT_FAILED,

        /**
         * Results of toggling heading mode.
         */
        ALRETRA_OPEN_HEADMODE_SUCCESS,
        ALRETRA_CLOSE_HEADMODE_SUCCESS,
        //是否过期
        ALRETRA_CHECK_CERTIFICATION,

        ALRETRA_CALIBRATION_HORIZONTAL_OVER,//校准水平完成
        ALRETRA_CALIBRATION_HORIZONTAL_ING,//校准水平
        ALRETRA_CALIBRATION_HORIZONTAL_FALSE,//校准失败

        ALRETRA_CALIBRATION_FALSE_ACK,//相机校验后返回结果

        ALRETRA_CHECK_PGSWEEK,//校验GPS周内秒

        ALRETRA_WAYPOINT_SETSPEEK_SUCCESS,//航点设置速度 成功
        ALRETRA_WAYPOINT_SETSPEEK_FALSE, //航点设置速度 失败

        ALRETRA_REMOTETYPE_CHANGE,//遥控的类型发生改变


        ALRETRA_SENSOR_STATUS,//更新姿态传感状态
        ALRETRA_CHECK_SENSOR_STATUS,//检测传感器状态,没有刷新
        /**
         * Report whether an unlock attempt succeeded, by stick or by one key.
         */
        ALRETRA_ROCK_UNLOCK_STATUS,
        ALRETRA_ONEKEY_UNLOCK_STATUS,

        ALRETRA_SET_CUSTOMIZE_RETURN,//设置指定点返航成功
        ALRETRA_CANCEL_CUSTOMIZE_RETURN, //取消返航
        ALRETRA_CLOSE_LIGHT,

        ALRETRA_CLEAN_WAYPOINT_HISTORY,//清除航线历史
        /**
         * Pairs with ALRETRA_OUT_NEW_RAW below.
         */
        ALRETRA_OUT_RAW,

        //旧的raw 转涞新的raw
        ALRETRA_OUT_NEW_RAW,

        //原地旋
        ALRETRA_ORIGINALITY_ROCKET_FINISH,
        /**
         * Spin in place acknowledged. The matching completion is ALRETRA_ORIGINALITY_ROCKET_FINISH.
         */
        ALRETRA_ORIGINALITY_ROCKET_ACK,

        //环绕飞行
        ALRETRA_ORIGINALITY_CIRCLE_ACK,
        ALRETRA_ORIGINALITY_CIRCLE_START_SUCCESS,
        ALRETRA_ORIGINALITY_CIRCLE_STOP,//环绕飞行
        ALRETRA_ORIGINALITY_CIRCLE_FINISH,//停止

        /**
         * Calibration check results.
         */
        ALRETRA_CALIBRATION_WRONG,
        ALRETRA_CALIBRATION_NORMAL,

        //单点返航Type
        ALRETRA_LINE_MODE_STATUS,
        /**
         * Status of the single-point return type, in range mode, paired with
         * ALRETRA_LINE_MODE_STATUS.
         */
        ALRETRA_RANGE_MODE_STATUS,

        ALRETRA_LINE_MODE_POSITION_CHANGE,//更新目标点设置

        ALRETRA_LINE_MODE_ACK,//设置程控飞行 3501 飞机ack
        //收到3004 报错信息
        ALRETRA_CLOUD_ERROR_TIPS,

        /**
         * Panorama capture lifecycle: success, acknowledgement, finish.
         */
        ALRETRA_FULL_SCENRY_SUCCESS,
        ALRETRA_FULL_SCENRY_ACK,
        ALRETRA_FULL_SCENRY_FINISH,
        ALRETRA_SYSTEM_PREHEATING,
        /**
         * Battery health warnings.
         */
        ALRETRA_BATTERY_UNTREUE,
        ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE,
        /**
         * Link signal strength, one for the aircraft and one for video.
         */
        ALRETRA_AIR_SIGNAL,
        ALRETRA_VIDEO_SIGNAL,
        ALRETRA_PORMAP_SDCARD_STATUS,

        ALRETRA_INITDECODE_SURFACE, //SURFACE初始化完成

        ALRETRA_WAYPOINT_DRAGE_CHANGE, //航点移动 航点文件不一样

        //----- Alretra Zino
        ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER,
        ALRETRA_ZINO_ADD_CAMERA_PARAMENTER,
        ALRETRA_CAMERA_CHANGE,//相机切换
        ALRETRA_CAMERA_PHOTO_RESULT,//返回拍照结果
        ALRETRA_ZINO_CAMERA_PARAMENTER,
        ALRETRA_MANUAL_FORMATTING_SDCARD,
        ALRETRA_EXIT_PICTURE_SETTING,
        ALRETRA_RESSET_CAMERA_ACK,
        ALRETRA_ZINO_GRID_LINE,
        //正确设置 拍摄模式
        ALRETRA_ZINO_PICTURE_MODE,
        //是否设置了摄像头显示
        ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING,
        ALRETRA_ZINO_TIPS,
        //需要更新FK 网络连接
        ALRETRA_ZINO_NEED_UPDATE_FK,
        //退出所有的 SD 卡选择预览
        QUANENO_SELECT_PIC_EXIT,
        //刷新WiFi信号
        ALRETRA_ZINO_UPDATE_SIGNAL_WIFI,
        //照片退出的位置
        ALRETRA_EXITE_PHOTE_MANAGER,//退出界面
        //启动自动降落
        START_AUTO_PARK,
        AUTO_PARK_USE_STICK,//使用遥感操控

        ALRETRA_ZINO_AIR_PIC,//飞机获取的图片

        //飞控返回固件更新文件存放的地方
        ALRETRA_ZINO_FIRMWARE_PREPARE,
        /**
         * Firmware transfer stages, in the order a transfer normally runs: begin, lost packets,
         * MD5 check, restart, end. ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK acknowledges one
         * transferred index.
         */
        ALRETRA_ZINO_FIRMWARE_BEGAIN,
        ALRETRA_ZINO_FIRMWARE_TRANS_LOSE,
        ALRETRA_ZINO_FIRMWARE_MD5,
        ALRETRA_ZINO_FIRMWARE_RESTART,
        ALRETRA_ZINO_FIRMWARE_END,
        ALRETRA_ZINO_2_BATTERY,
        ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK,
        ALRETRA_ZINO_FIRMWARE_INTO_UPDATING,
        /**
         * TOF sensor refresh.
         */
        HE_TOF_REFRESH,
        ALRETRA_ZINO_FIRMWARE_NEED_SD,
        //切换清晰
        H_FIRMWARE_STREAM_CHANGE,

        ALRETRA_IT_SENDING_LOST_FILE,//发送丢失的文件

        ALRETRA_SET_WIFI_SSID,
        ALRETRA_REMOTE_BATTERY_VALUE,


        //延时摄影更新信息
        H_DELAY_CAM_UPDATE,
        H_DELAY_CAM_STATUS,
        //显示旧电池切换
        BATTERY_OLD,
        //显示延时摄影
        DELAYCAM_SHOW,
        //显示全景
        FULLSCENERY_SHOW,

        //全景更新页面
        FULLSCENERY_UPDATE,
        //是否停止等待
        FULLSCENERY_CAM_ACK,
        //发送完成长焦
        FULLSCENERY_CAM_ACK_FINISH,

        //延时摄影中心点调节
        DELAYCAM_CENTER,
        /**
         * Function key event.
         */
        ALRETRA_FN,

        ALRETRA_CLOUND_FINE_TUNING,
        //未知电池
        UNKNOWBATTERY,

        FIRMWARE_UPDATE_SUCCESS,
        //设置wifi升级中....
        ALRETRA_SET_WIFI_UPDATE,
        H_REMOTE_TYPE_CHANGE,
        //设置绕点环绕ack 返回
        ALRETRA_ELLIPSE_ACK,

        //超过3天未使用电池
        LONG_UNUSED_BATTERY,
        //飞机SD卡 格式是 exfat
        MAV_SD_IS_EXFAT,
        //界面需要激活
        NEED_ACTIVATION,

        //设置相机参数
        CAM_PARAMENTER_SET_INT,

        /**
         * Firmware upload packet loss and status.
         */
        ALRETRA_FIRMWARE_SEND_LOST,
        ALRETRA_FIRMWARE_STATUS,

        ERROR_PLAY,//播放出错

        TIMER_CAM_TIME,
        CAM_FOCUS_ACK,

        RESTART_CONTROL,//重起服务

        HBS_SET_IS_SHOW_LATLNG,//是否显示经纬度信息

        IMU_CALIBRATION,//IMU不太相信需要校准
        ORIGINALITY_GO_AWAY_FINISH,//远离中心点通知消息
        ORIGINALITY_DRIFT_FINISH,//远离中心点飘点通知消息
        ELLIPS_FINISH,//环绕通知消息
        SURROUND_DELAY_FINISH,//差不多已经可以了
        /**
         * Battery error notice.
         */
        H_BATTER_ERROR_117M,
        H_AVOIDANCE_UPDATE, //避障回调
        /**
         * Direct line flight option.
         */
        H_DIRECT_LINE_OPTION,
        CLOSE_APP,
        /**
         * Object detection state, target position and park events, listed after ZOOM_CONTROL.
         */
        ZOOM_CONTROL,
        DETECT_STATUS,
        DETECT_POSITION,
        DETECT_PARK,

        // Alretra button-> remote versions
        // 遥控器数据
        REMOTE_SN,
        //飞机SN号码
        AIR_SN,
        //电池序列号
        BAT_SN,
        //获取USK_ID
        HBS_GET_RID_SN,
        /**
         * Production check tip and abnormal data notices.
         */
        OQC_TIP_INFO,
        ABNORMAL_DATA,

        AIR_NO_FLY,
        //开始自动降落
        AUTO_PARK_STATUS,
        //通用避障消息
        AVOIDANCE,
        AVOIDANCE_ERROR,
        AVOIDANCE_TIP,


        /**
         * Obstacle avoidance subevents: callback, firmware update needed, and raw optical flow or
         * TOF data.
         */
        AVOIDANCE_CALL,
        AVOIDANCE_NEED_UPDATE,
        OPTICALFLOW,
        TOFDATA,
        CLOUDTOFDATA,
        CLOSE_AIR,
        //开启避障
        AVOIDANCE_STATUS,
        AIR_LOG,
        REMOTE_LOG,//遥控器log 信息
        //升级固件文件清理
        FIRMWARE_CLEAN,//清理之前升级文件

        //在线掉电池
        BATTERY_COMMINT_ERROR,
        CURRENT_BATTERY_ERROR,//单机模式电池电量过小
        BIGGER_BATTERY_ERROR,//电量过大没法进入下一轮测试

        DEBUG_SAVE_VIDEO,

        QUATERNION_HIL_STATE,//观察器精度

        FCLOGINFO_BUS,//收到log

        BOMBER_TIP,//飞机姿态越界


        /**
         * Update completed.
         */
        COMPLETE_UPDATE,

        SNTIPDIALOG,

        REMOTESNBUS,//遥控器SN码重复过提示

        ASSISTED_FLIGHT_TIP,//辅助飞行模式信息

        GIMBLALCAL_BUS,//飞行器云台校准


        BEGINNER_HOMEPOINT,//老用户回中

        //查看云台直方图显示
        SHOW_CALHISTOGRAM,
        CALHISTOGRAM_DATA,
        OUTER_EIGHT_UNLOCK,
        VIDEO_LOG_DATA, //获取视频流

        ALRETRA_AIR_BAT_VERSION,

        ORIGINALITY_MASTER_LENS_FINISH,//云台质心校准完成
        ALT_POINT_REMINDERS,//定点返航提示
        ALRETRA_ISSHOW_4G_IT,//4G4 菜单返回IP 端口

        AGORA_STATE_MESSAGE,//4G 直播信息
        AIR_4G_SIGNAL_MESSAGE,//返回4G 信号强度 0~4
        /**
         * Toggle display of the 4G panel. ALRETRA_4G_ERRORCODE carries the 4G error.
         */
        SETSHOW4GBUS,
        ALRETRA_4G_ERRORCODE,
        ALRETRA_4G_ORIGINAL_IMEI,//获取IMEI
        ALRETRA_4G_PROHIBIT_SHIPMENT,//禁止出货
        ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,//给回调通知更新当前图传处理应该用谁，
        ALRETRA_SUPPORT_VIDEO_MULTICHANNEL,//是否支持多路图传

        ALRETRA_CLOSE_AVOIDANCE_VIDEO,
        ALRETRA_4G_2_ONLINE_ACTIVATION, // 返回需要激活


        ALRETRA_4G_RENEW_TIP, //强制退出更新回调
        BITRATE4G_SHOW, //设置码率
        SMART_BATTERY_VER,//小电池版本号回调
        ALRETRA_REMOTE_BATTERY_VALUE_STATUS,
        REFRESH_NO_FLY_CANCEL_APPLY_RECORD,//界面刷新

        TRANSFER_STEP_DELETE_ACK,//删除禁飞文件
        TRANSFER_STEP_DOWNLOAD_STATUS_ACK,//查询下载状态
        TRANSFER_STEP_GET_UPLOAD_STATUS,//查询是否可以上传
        TRANSFER_STEP_DOWNLOAD,//查询下载禁飞文件
        TRANSFER_STEP_BEGIN_ACK,//发送封包信息
        TRANSFER_STEP_RE_TRANSFER,//位置更新失败
        TRANSFER_STEP_END_ACK,//传输完成
        /**
         * Begins the no-fly file transfer. It is followed by the TRANSFER_STEP_* events above.
         */
        START_UPDATE_NO_FLY_FILE,

        ALRETRA_CONTROL_INFO, //收到甲板MCU CONTROL 信息

        FORBID_DATA_UPDATE_FINISH, //禁飞区更新完成

        AIR_RE_CONNECT, //飞机重连

        // Events the developer panel (DebugFragment) shows; appended so that no earlier ordinal moves.
        ALRETRA_CEVA,
        ALRETRA_AIRBASEPARAMETERS,
        ALRETRA_YTTEMPERATURE,
        ALRETRA_HILSTATE_ATTI_QUAT,
        ALRETRA_START_RECORD,
        ALRETRA_STOP_RECORD,
        ALRETRA_SMART_DETECT_UPDATE,
        ALRETRA_RELAY_HEARTBEAT,
        AIR_HEART_BEAT,
        AIR_4G,
        AUTO_SEND_ROCKER_4G_CALLBACK,
        // The album's selection was cancelled (PhotoManagerActivity): the album pages clear their check boxes.
        ALRETRA_SDCARD_CANCEL_SELECT,

    }

}
