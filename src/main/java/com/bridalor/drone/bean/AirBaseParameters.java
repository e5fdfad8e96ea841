/*
 * Holds the latest decoded state of one connected drone and its remote controller, filled by
 * handlers that take MAVLink messages apart into bit fields, strings and serial numbers. Most
 * handlers store their results and then raise an event on myDrone.events, and listeners read the
 * values back through the getters. The serial-number handlers also persist the drone serial, post
 * a sticky bus event and query remote services, and the error-code handlers rewrite the current
 * flight record header. Two main-looper Handlers run a 60-step countdown and a watchdog for
 * incoming stick-channel data. Version values are adjusted with modelName as it stands when each
 * parameter arrives.
 */
package com.bridalor.drone.bean;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.MAVLink.common.msg_change_operator_control;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_hil_sensor;
import com.MAVLink.common.msg_hil_state_quaternion;
import com.MAVLink.common.msg_local_position_ned;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_vision_position_estimate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.drone.RID.bean.RIDData;
import com.alretra.drone.activities.bean.ActionInfoBean;
import com.alretra.drone.equipmentManage.bean.AbnormalList;
import com.alretra.drone.equipmentManage.bean.AirCertificationInfoBean;
import com.alretra.drone.equipmentManage.bean.BindDeviceBus;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirName;
import com.bridalor.utils.AirType;
import com.mapbox.geojson.Point;
import com.elnotix.bean.RecordHead;
import com.elnotix.falllLog.FallDataUtil;
import com.elnotix.file.FileRecord;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * @ClassName AirBaseParameters
 * @Description 飞行器相关信息变量
 **/
public class AirBaseParameters extends AlretraDroneVariable {

    private String BatModeName;
    private int BatVerStatus;
    private int ETimeMotorStatus;
    /**
     * Bit masks that only gain bits. airErrorCode and relayErrorCode OR in one bit per reported
     * source, and in this class only the setters can clear them.
     */
    private int ITErrorCode;
    private int RUSBErrorCode;
    /**
     * Raw bit pattern taken from the float bits of a command's param1 in setFPVChannelStatus. Bit
     * 0 is carried over whenever the avoidance stream is switched.
     */
    private int fpvChannelStatus;
    private int servo1_raw;

    /**
     * Shared static Gson used by airCertificationLocalData. The network callbacks build their own
     * Gson for each response.
     */
    public static Gson gson = new Gson();
    /**
     * The handlers below reach this drone as myDrone for events, the outgoing message sender, the
     * RID data and the motor state.
     */
    public AirBaseParameters(AlretraDrone myDrone) {
        super(myDrone);
    }

    boolean isStopSave = true; //是否断开连接停止解析数据
    boolean isSyncTimeSuccess = false; //同步时间是否成功
    boolean isSyncTimeSuccess_heart = false; //同步时间是否成功
    int frequency; //当前回传频
    private float vx; //x轴速度(朝前速度)
    private float vy; //y轴速度(部分飞机是方向回传参数)
    private float vz; //z轴速度
    /**
     * x is also the previous sample for the height-band reminder in setBaseValue, so writing it
     * through setX changes whether the next sample triggers a reminder. It is a float while y and
     * z are doubles.
     */
    private float x;
    private double y;
    private double z;
    private float terrain; //飞机地形高度
    private String modelName = ""; //飞行器型号
    int load; //负载
    private float altitude; //飞行器空中气压高度
    private float altitude_local; //飞行器空中局部高度
    private double voltage; //电量
    int authen;//认证状态
    /**
     * Last value handed to setOutput_raw. The speed mapping treats 127 as the centre, with a dead
     * zone of 15 on either side.
     */
    private int output_raw = 0; //摇杆通道原始数据
    /**
     * Bit 0 of the raw float bits of the local-position vy field, refreshed on every setBaseValue.
     */
    private int isSupportCustomizeReturn = 0;//是否支持自定义返航高度
    /**
     * Bits 1 to 3 of the same vy bits, so it ranges from 0 to 7.
     */
    private int returnType = 0;//返航类型
    private boolean isHeadForckFly = false;//是否启用无头模式
    /**
     * True while stick-channel values keep arriving. Every setOutput_raw sets it, and the watchdog
     * runnable clears it after a one-second tick with no new value.
     */
    private boolean isRelayUpdateOutputRaw = false;//安卓手机代理模式是否刷新出通道（中转直接发）
    float hilstate_atti_quat2; //四元数矩阵2
    float hilstate_atti_quat3; //四元数矩阵3
    /**
     * Set by each setOutput_raw and cleared by each watchdog tick. A tick that finds it still
     * false takes the channel to have gone quiet.
     */
    private boolean gettingOutputRaw = false; //中继安卓手机是否获取到了摇杆出通道
    /**
     * Both log messages are replaced by reference when a new message arrives, so a caller holding
     * an older instance keeps the older data.
     */
    public  msg_hil_sensor fly_log = new msg_hil_sensor(); //飞行日志
    public  msg_hil_state_quaternion fly_log2 = new msg_hil_state_quaternion(); //飞行日志
    private String  softwareVersion; //软件版本号
    private String batteryCapacity; //电池容量
    private String quadPower; //最低供电电压
    private String batteryVoltage; //电池电压
    String batteryVersion ; //电池版本
    private int batFcc ; //电池电芯数
    float snrvalue; //通道1质量
    float afterErr;
    float ldpcError; //图端冲突锁质量
    float agcValue0;
    float agcValue1;
    float lockStatus;
    float rclock;
    /**
     * Holds -1 until setParkDownSpeek stores a value.
     */
    private int parkDownSpeek=-1;//驻机降落速度 单位：cm/s

    int errors_comm;
    int errors_count3;
    int errors_count4;
    long dianji_1;
    long dianji_2;
    int dianji_3;
    short dianji_4;
    private int tofTemperature;
    private int imuTemperature;
    private String recordBitrate;//录制视频码率
    float skyAgc0;//低频
    float skyAgc1;
    float skySnr;
    private String  PW1002Var = "";
    /**
     * Public and writable directly. The getter still reports false for the type AirType.isH717Type
     * matches, whatever this holds.
     */
    public boolean isDetectioning = false;//检测中
    public boolean usingJoystick = false;//是否正在使用遥控器摇杆
    boolean isReachedMaxHeight;//已经到达最大高度（最大高度和限制高度一样）
    boolean isMaxHeightSupported;//最大高度是否支持限制
    public boolean isGZRuning = false;//跟随模式开启

    public boolean isMaxHeightSupported() {
        return isMaxHeightSupported;
    }

    public void setMaxHeightSupported(boolean maxHeightSupported) {
        isMaxHeightSupported = maxHeightSupported;
    }

    public boolean isReachedMaxHeight() {
        return isReachedMaxHeight;
    }

    public void setReachedMaxHeight(boolean reachedMaxHeight) {
        isReachedMaxHeight = reachedMaxHeight;
    }

    /**
     * Stored by updateMaxHeightInfo or setMaxFlightHeight. Only updateMaxHeightInfo raises
     * UPDATE_MAX_HEIGHT_INFO.
     */
    int maxFlightHeight;

    public int getMaxFlightHeight() {
        return maxFlightHeight;
    }

    public void setMaxFlightHeight(int maxFlightHeight) {
        this.maxFlightHeight = maxFlightHeight;
    }

    /***
     * 更新限制高度后的信息，是否支持修改高度值，以及支持之后当前高度值是多少
     * @param isMaxHeightSupported 高度是否支持改变
     * @param flightHeight 高度值
     * @param isReachedMaxHeight 是否已经达到最大高度
     */
    public void updateMaxHeightInfo(boolean isMaxHeightSupported,int flightHeight,boolean isReachedMaxHeight){
        this.isMaxHeightSupported = isMaxHeightSupported;
        this.maxFlightHeight = flightHeight;
        this.isReachedMaxHeight = isReachedMaxHeight;
        // The event fires before the regional check, so listeners see the reported height. Sending
        // the cap below leaves these three fields unchanged.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.UPDATE_MAX_HEIGHT_INFO, CommonNotify.DEFAUL);
        //设置合法飞行高度
        if(!Utils.isFastClick("isEuropeanUnionLocationOrNull",1000)){
            // The isFastClick gate above, with a 1000 ms window, skips this check for repeated
            // updates that come close together. When it runs, mini models whose location resolves
            // to the European Union region get a maximum fly height of 120 sent to the aircraft.
            // Other models and regions send nothing.
            if(AirType.isMiniPlaneType(myDrone) && Utils.isEuropeanUnionLocationOrNull() == RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value()){
                myDrone.sendMsgAPIH517A.sendMaxFlyHeight(120);
            }

        }
    }

    //遥控整机版本
    private String airSelectMode="H501A";
    //遥控器型号
    private String airSelectModeName="";

    /**
     * Filled from the APHardwareVer parameter in setAirSoftVersionBattery, and empty until then.
     */
    public String getAPHardwareVer() {
        return APHardwareVer;
    }

    private String APHardwareVer = "";
    //飞行器基础版本
    private String airBaseVersion  = "";
    //遥控器版本
    private String airRemoteVersion  = "";
    //云台版本
    private String cloudVersion  = "";
    //云台是否有故障
    private boolean cloudGood = true;
    //云台故障原因
    private String cloudErrorCode  = "";
    //Tof模块版本
    private String tofVersion = "";
    // 飞控型号
    private String autopilotVer = "";
    /**
     * Counts down once per second from 60 after startKeepTime and goes back to 60 when it reaches
     * zero. keepTimeStarted stays true for that span.
     */
    public int keepTimeNum = 60;
    public boolean keepTimeStarted = false;
    /**
     * Each call posts one more one-second chain. Calling it while a countdown runs makes two
     * chains decrement together until the reset at zero removes both.
     */
    public void startKeepTime(){
        handler.postDelayed(runnable,1000);
        keepTimeStarted = true;
    }
    /**
     * Only the countdown runnable uses this handler, which is why the reset can clear every
     * pending callback on it with removeCallbacksAndMessages(null).
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable decrements and then checks. Starting from 60, the sixtieth run reaches
            // 0, resets and stops, so a countdown lasts about 60 seconds.
            keepTimeNum--;
            if(keepTimeNum <= 0){
                keepTimeNum = 60;
                handler.removeCallbacksAndMessages(null);
                keepTimeStarted = false;
            }else {
                handler.postDelayed(runnable,1000);
            }
        }
    };
    /**
     * Packs the message, type and position into a NotifyBean and raises it as a tips event.
     */
    private void commNotify(String msg,int position,int type){
        NotifyBean notifyBean = new NotifyBean(msg,type,position);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
    }

    //云台反馈异常
    private int yuntaiException = 0;
    /**
     * Stores the value only. Unlike setAltitude, it raises no event.
     */
    public void setAltitude_local(float altitude_local) {
        this.altitude_local = altitude_local;
    }
    // 绝对位置基准值
    public void setBaseValue(msg_local_position_ned msg_local_position_ned) {
        //地图点提示
        if (!(x>5000f))x = msg_local_position_ned.x;
        // The line above overwrites x with the new sample only when the stored x is not above
        // 5000, so a reminder can fire only when the previous sample was above 5000. pointInt then
        // names the band the new sample lands in, from 1 for 6000 to 7000 up to 5 for 10000 to
        // 11000, provided the previous sample was below that band's start.
        int  pointInt = 0;
        // Example: previous x 5500 and new x 7500 fail the first test because 7500 is not below
        // 7000, but pass the second, so pointInt is 2. Previous 4000 and new 6100 give 0, because
        // x was already replaced by 6100.
        if (x<6000f && (msg_local_position_ned.x)>=6000f && (msg_local_position_ned.x)<7000f)pointInt =1;
        else  if(x<7000f && (msg_local_position_ned.x)>=7000f && (msg_local_position_ned.x)<8000f)pointInt =2;
        else  if(x<8000f && (msg_local_position_ned.x)>=8000f && (msg_local_position_ned.x)<9000f)pointInt =3;
        else  if(x<9000f && (msg_local_position_ned.x)>=9000f && (msg_local_position_ned.x)<10000f)pointInt =4;
        else  if(x<10000f && (msg_local_position_ned.x)>=10000f && (msg_local_position_ned.x)<11000f)pointInt =5;
        // Utils.isFastClick, with the event name as key and a 3000 ms window, decides whether the
        // reminder is dropped as too soon after the previous one.
        if (pointInt!=0 && !Utils.isFastClick("ALT_POINT_REMINDERS",3000))
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALT_POINT_REMINDERS, pointInt);
        // x is stored after the comparison so it becomes the previous sample for the next call.
        x = msg_local_position_ned.x;
        y = msg_local_position_ned.y;
        z = msg_local_position_ned.z;
        vx = msg_local_position_ned.vx;
        // vy carries flags in its raw float bits. Example: bits ending 1011 give
        // isSupportCustomizeReturn 1 and returnType (1011 >> 1) & 7 = 5.
        isSupportCustomizeReturn = Float.floatToIntBits(msg_local_position_ned.vy)&0x01;//是否支持自定义返航
        returnType = (Float.floatToIntBits(msg_local_position_ned.vy)>>1)&0x07;//返航类型
        // vy is also kept as the plain float, flag bits included, and getVy returns it unchanged.
        vy = msg_local_position_ned.vy;
        vz = msg_local_position_ned.vz;
        // One event is raised after all fields are written, so listeners reading them on this
        // event see this sample's values together.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BASE_VALUE, CommonNotify.DEFAUL);
    }
    /** 飞机气压海拔高度 */
    public void setAltitude(float alt) {
        // Raises ALRETRA_AIR_ALTITUDE on every call, even when the value is unchanged.
        this.altitude = alt;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_ALTITUDE, CommonNotify.DEFAUL);
    }
    //云台速度摇杆通道
    public void setOutput_raw(int output_raw) {
        this.output_raw = output_raw  ;
        // While the on-screen control is being touched (the view's static isScreenToach flag), the
        // stick does not change ytSpeedValue. The event below still fires, carrying the value left
        // from before.
        if(!H501mCloundControlView.isScreenToach ){
            // temp is the offset from the centre value 127. Offsets of 15 or less form the dead
            // zone that holds the speed at 4500.
            int temp =   output_raw - 127;
        if(Math.abs(temp)>15){
            if(temp>0){
                // The upward branch starts from 4500 after removing the 15-step dead zone.
                // Example: output_raw 227 gives 4500 + ((227 - 15 - 127) / 100) * 4500 = 4500 +
                // 3825 = 8325. Output_raw 255 gives 9585, which the clamp lowers to 9000.
                ytSpeedValue =4500+  (int)(((output_raw-15.0f-127)/100)*4500);
            }else {
                // Downward branch starts from 4500, the same as upward. Example: output_raw 27 gives
                // 4500 + ((27 + 15 - 127) / 100) * 4500 = 4500 - 3825 = 675. Output_raw 0 gives
                // 4500 - 5040 = -540, which the clamp raises to 0.
                ytSpeedValue =4500+  (int)(((output_raw+15.0f-127)/100)*4500);
            }
            }else{
            // Inside the dead zone the speed snaps back to the centre value 4500.
            if(ytSpeedValue!=4500){
                ytSpeedValue = 4500;
            }
        }
        // The clamp keeps ytSpeedValue inside [0, 9000], the range the field documentation
        // promises to listeners of ALRETRA_OUT_RAW.
        if(ytSpeedValue>9000){
            ytSpeedValue = 9000;
        } else if(ytSpeedValue<0){
            ytSpeedValue = 0;
        }
        }
        // The event carries ytSpeedValue, not the raw value. The raw value stays in output_raw for
        // getOutput_raw.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_OUT_RAW, ytSpeedValue);
        // Marks that a value arrived since the last watchdog tick.
        gettingOutputRaw = true ;
        // The watchdog starts only when the relay flag goes from false to true. Pending posts are
        // removed first so one chain runs at a time. The first tick comes after 1500 ms, and later
        // ones every 1000 ms.
        if(!isRelayUpdateOutputRaw()){
            isRelayUpdateOutputRawHandler.removeCallbacksAndMessages(null);
            isRelayUpdateOutputRawHandler.postDelayed(isRelayUpdateOutputRawRunnable,1500);
        }
        setRelayUpdateOutputRaw(true);
    }
    Handler isRelayUpdateOutputRawHandler = new Handler(Looper.getMainLooper());
    Runnable isRelayUpdateOutputRawRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick that finds no value since the previous tick clears the relay flag, and the
            // next setOutput_raw then restarts the chain.
            if(gettingOutputRaw == false)setRelayUpdateOutputRaw(false);
            // The runnable re-posts itself unconditionally, so once started it keeps ticking every
            // second until setOutput_raw removes and restarts it.
            isRelayUpdateOutputRawHandler.postDelayed(this,1000);
            // Cleared after the check, so the next tick looks only at values that arrive in the
            // coming second.
            gettingOutputRaw = false;
        }
    };
    /**
     * ytSpeed [0, 9000]
     */
    private int ytSpeedValue  = 4500; //默认值4500
    /**
     * Read and written only through its getter and setter in this class. The stick mapping above
     * does not touch it.
     */
    private int ytScreenTouchSpeedValue = 4500;
    /**
     * 云台摇杆原始通道值
     */
    public void outPutRaw(int temp){
        // Also called from the GimbalVer branch of setAirSoftVersionBattery with that parameter's
        // param_count, so servo1_raw can hold a value from either source.
        servo1_raw = temp;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_OUT_NEW_RAW, servo1_raw);
    }
    /**
     * 飞行器软件版本号、电池容量、供电电压
     */
    public void setAirSoftVersionBattery(msg_param_value value){
        // Both char arrays become Strings in the platform default charset. trim() drops leading
        // and trailing characters up to U+0020, which includes NUL padding.
        String str = new String(value.param_value2).trim();
        String paramStr = new String(value.param_id).trim();
        // Branches test with contains, and the first match wins. A new key that holds an earlier
        // key as a substring is caught by that earlier branch. Values that arrive before ModelName
        // are adjusted with the previous modelName.
        if(paramStr.contains("ModelName")){
            modelName = str;
        }else if(paramStr.contains("ITSoftwareVer")){
            softwareVersion =  AirName.replaceSimilarModelsVersion(modelName,str);
        }else if(paramStr.contains("BatteryCap")){
            batteryCapacity  =  AirName.optGetSimilarModelsVersion(modelName,str);
        } else if(paramStr.contains("QuadPower")){
            quadPower =  AirName.optGetSimilarModelsVersion(modelName,str);
        } else if(paramStr.contains("BatteryVoltage")){
            batteryVoltage =  AirName.optGetSimilarModelsVersion(modelName,str);
        } else if(paramStr.contains("RecordBitrate")){
            recordBitrate =  AirName.optGetSimilarModelsVersion(modelName,str);
        } else if(paramStr.contains("PW1002")){
            PW1002Var =  AirName.replaceSimilarModelsVersion(modelName,str);
        } else if(paramStr.contains("AutopilotVer")){
            autopilotVer =  AirName.replaceSimilarModelsVersion(modelName,str);
            //电池合法性
            setIllegalCharger(value.param_index>>1&0x01);//是否合法 0非法 1合法
            setIllegalChargerCount(value.param_count);//累积次数
            if(AirType.isH517PAir(myDrone)){
                // The cast converts param_value numerically before masking; it does not use the
                // float's bit pattern. Example: 65539.0 becomes 65539, giving status 3 in the low
                // 16 bits and overcharge count 1 in the high 16 bits.
                setBatEStatusH517P((int) value.param_value & 0xffff);
                setOverchangeTimes((int) value.param_value>>16 & 0xffff);
            }
            if(AirType.isH117MAir(myDrone)){
                // For this type, param_value is stored as a float and bit 0 of param_index becomes
                // the battery error flag before H_BATTER_ERROR_117M is raised.
                setBatSerialNumberH117M(value.param_value);
                setBatErrorH117M(value.param_index&0x01);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.H_BATTER_ERROR_117M, CommonNotify.DEFAUL);
            }
        } else if(paramStr.contains("PWHardwareVer")){
        } else if(paramStr.contains("PWSoftwareVer")){
            airRemoteVersion =  AirName.replaceSimilarModelsVersion(modelName,str);
        } else if(paramStr.contains("PTotalVer")){
            airBaseVersion =  AirName.optGetSimilarModelsVersion(modelName,str);
        } else if(paramStr.contains("GimbalVer")){
            // gimbalError runs first, so cloudGood and the tip event reflect this message before
            // the version and temperature are stored.
            gimbalError(value);
            cloudVersion =  AirName.replaceSimilarModelsVersion(modelName,str);
            // param_count is forwarded to outPutRaw at the end of this branch; it is not stored as
            // a temperature.
            int  temperature = value.param_count;
            // param_type holds a sign-magnitude value: the low 15 bits are the size and bit 15 is
            // the sign. Example: 0x8019 gives -25 and 0x0019 gives 25.
            int  ytTemp = value.param_type & 0x7FFF;//云台温度
            int  sign = (value.param_type & 0x8000) ;//云台温度符号位
            if(sign != 0){
                ytTemperatrue = -ytTemp;
            }else {
                ytTemperatrue = ytTemp;
            }
            //云台水平状态
            int val =  Float.floatToIntBits(value.param_value);
            // The top byte of param_value's float bits is a signed 8-bit value in tenths. Example:
            // byte 0xFB has magnitude bits 0x7B and sign 1. 0x7B - 1 = 0x7A and ~0x7A & 0x7F = 5,
            // so valTemp is -5 and the status is built from -0.5.
            int valTemp =  (val >> 24)&0x7F;
            int sign_temp =  (val >> 31)&0x01;
            if(sign_temp==1){valTemp = valTemp-1;valTemp =-(~valTemp&0x7F);}
            ytHorizontalStatus = Utils.formateDoubleOne(valTemp/10d);
            // Bits 0 and 1 of the same float bits, so it ranges from 0 to 3.
            gimbalCalMethod = val&0x03;
            myDrone.airBaseParameters.outPutRaw(temperature);
        }else if(paramStr.contains("ITHardwareVer")) {
        } else if(paramStr.contains("TOFNO1Ver")){
            tofVersion =  AirName.replaceSimilarModelsVersion(modelName,str);
        } else if(paramStr.contains("APHardwareVer")){
            APHardwareVer =  AirName.optGetSimilarModelsVersion(modelName,str);
        } else if(paramStr.contains("SmartbatteryVer")){
            batteryVersion =  AirName.optGetSimilarModelsVersion(modelName,str);
            // param_index packs six battery flags, from bit 0 up to bit 5, in the order of these
            // assignments. The forbid flag from bit 3 is what ends the forbid and cancel-forbid
            // timers in disabledBatInfo.
            BatVerStatus = value.param_index&0x01;//合法性
            batActivity = value.param_index>>1&0x01;;//激活状态
            batSupport = value.param_index>>2&0x01;;//是否支持
            isBatForbid = value.param_index>>3&0x01;;//是否禁用
            isSuportBatRegist = value.param_index>>4&0x01;;//是否支持登记
            isBatRegisted = value.param_index>>5&0x01;//是否登记
            batFcc = value.param_count ; //电池串数
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SMART_BATTERY_VER, CommonNotify.DEFAUL);
        }else if(paramStr.contains("BatModeName")){
            BatModeName = str ;
            // The name is stored for any value, but only an exact match on one battery model name
            // raises its dedicated tip.
            if(str.equals("ACE-LY06")){myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BAT_ACE_LY06_TIPS, CommonNotify.DEFAUL);}
        }else if(paramStr.contains("RIDModeName")){
            // RID values get the same model adjustment and go to myDrone.ridData. Only the version
            // also carries a status, from bit 0 of param_index.
            LogX.e("***** RID Data: RIDModeName:" + (AirName.optGetSimilarModelsVersion(modelName,str)));
            myDrone.ridData.setRIDModeName(AirName.optGetSimilarModelsVersion(modelName,str));
        }else if(paramStr.contains("RIDVer")) {
            LogX.e("***** RID Data: RIDVer:" + (AirName.optGetSimilarModelsVersion(modelName,str)));
            myDrone.ridData.setRIDVerStatus(value.param_index&0x01);
            myDrone.ridData.setRIDVer(AirName.optGetSimilarModelsVersion(modelName,str));
        }else if(paramStr.contains("RIDOperatorID")){
            LogX.e("***** RID Data: RIDOperatorID:" + (AirName.optGetSimilarModelsVersion(modelName,str)));
            myDrone.ridData.setRIDOperatorID(AirName.optGetSimilarModelsVersion(modelName,str));
        } else if (paramStr.contains("MainSnsType")) {
            MainSnsType = AirName.optGetSimilarModelsVersion(modelName, str);
        }
        // Raised after every parameter, including keys that match nothing and the two
        // hardware-version keys whose branches are empty.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION, CommonNotify.DEFAUL);
    }
    /**
     * 飞机异常获取
     */
    public void airErrorCode(msg_change_operator_control msg_change_operator_control) {
        // Sets bit target_system - 1 and keeps the earlier bits. Example: an existing 0b0001 and
        // target_system 3 give 0b0101. A target_system of 0 shifts by -1, which Java masks to 31.
        // The bit is kept even if a step below returns early.
        ITErrorCode = ITErrorCode|(1<<(msg_change_operator_control.target_system-1));
        UserInfoResponse userInfoResponse = PreferencesUtils.getInstance().getPrefUserInfo();
        // Without stored user info there is no record folder to update.
        if(userInfoResponse == null)return;
        // Record heads are looked up in a per-user folder built from the record base path and the
        // user's email.
        String filePath = FileRecord.txtrecordFilePath+ userInfoResponse.getEmail()+File.separator;
        List<RecordHead> temp =  FileRecord.getFileRecord().getJsonHead(filePath);
        // Only the first head in the list is updated. With no heads, nothing is written.
        if(temp == null || temp.size()==0)return;
        File itErrorFile = FallDataUtil.getLastRecordFile();//获取最新文件
        RecordHead value = temp.get(0);
        value.setITErrorCode(ITErrorCode);
        value.setETimeMotorStatus(myDrone.airMode.getMotorStatus());
        // The updated head is written to flyHeader.txt inside the most recent record file path
        // from FallDataUtil.
        File headFile = new File(itErrorFile.getAbsolutePath()+"/flyHeader.txt");
        String headJstring = FileRecord.gson.toJson(value);
        FileRecord.getFileRecord().writeHeadFile(headJstring,headFile);
        // The label combines the fixed image-error text with the whole accumulated mask, so later
        // errors in the same session carry the earlier bits too.
        String errorStr = "图像异常"+ITErrorCode;
        String fileName = FileRecord.getFileRecord().nowname;
        FallDataUtil.recordFallRecordName(fileName,errorStr);
        // The ITERROR_FILE preference map is read, updated under the current record file name and
        // written back, so each record file keeps its latest label.
        Map<String,String> itError = PreferencesUtils.getInstance().getHashMap("ITERROR_FILE");
        itError.put(fileName,errorStr);
        PreferencesUtils.getInstance().putHashMap(itError,"ITERROR_FILE");
    }

    /**
     *  获取 云台微调
     *  @param value
     */
    int cloundFineTuning  = 0 ; //云台微调 -1 0 1 左 中 右
    public void setCloundFineTuning(msg_command_long value){
        // The cast truncates toward zero: 1.0 gives 1 and -0.5 gives 0.
        cloundFineTuning = (int) value.param1;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUND_FINE_TUNING, CommonNotify.DEFAUL);
    }
    public int getCloundFineTuning() {
        return cloundFineTuning;
    }

    /**
     * Unlike the message overload, this setter raises no event.
     */
    public void setCloundFineTuning(int cloundFineTuning) {
        this.cloundFineTuning = cloundFineTuning;
    }

    /**
     * 遥控器异常获取
     */
    public void relayErrorCode(msg_change_operator_control msg_change_operator_control) {
        // Accumulates into RUSBErrorCode the same way airErrorCode accumulates into its mask.
        RUSBErrorCode = RUSBErrorCode|(1<<(msg_change_operator_control.target_system-1));
        UserInfoResponse userInfoResponse = PreferencesUtils.getInstance().getPrefUserInfo();
        if(userInfoResponse == null)return;
        String filePath = FileRecord.txtrecordFilePath+ userInfoResponse.getEmail()+File.separator;
        List<RecordHead> temp =  FileRecord.getFileRecord().getJsonHead(filePath);
        if(temp == null || temp.size()==0)return;
        File itErrorFile = FallDataUtil.getLastRecordFile();//获取最新文件
        RecordHead value = temp.get(0);
        value.setRUSBErrorCode(RUSBErrorCode);
        value.setETimeMotorStatus(myDrone.airMode.getMotorStatus());
        File headFile = new File(itErrorFile.getAbsolutePath()+"/flyHeader.txt");
        String headJstring = FileRecord.gson.toJson(value);
        FileRecord.getFileRecord().writeHeadFile(headJstring,headFile);
        String numStr;
        // The remote name from the record head is appended when present, so the label is the fixed
        // USB-error text, the mask and that name.
        if(!TextUtils.isEmpty(value.getRemoteName()))numStr = value.getRemoteName();else numStr = "";
        String errorStr = "USB异常"+ RUSBErrorCode+numStr;
        String fileName = FileRecord.getFileRecord().nowname;
        FallDataUtil.recordFallRecordName(fileName,errorStr);
        Map<String,String> itError = PreferencesUtils.getInstance().getHashMap("RUSBERROR_FILE");
        itError.put(fileName,errorStr);
        PreferencesUtils.getInstance().putHashMap(itError,"RUSBERROR_FILE");
    }

    /**
     * 云台异常获取
     */
    int gimbalCalMethod;
    String ytHorizontalStatus;
    int ytTemperatrue;//云台温度
    private void gimbalError(msg_param_value msg_param_value) {
        // The error bits come from param_index. They are masked to 15 bits for the type
        // AirType.isH117MAir matches, and to 16 bits otherwise.
        int errorCode = msg_param_value.param_index;
        if(AirType.isH117MAir(myDrone)) errorCode = errorCode&0x7FFF;else errorCode = errorCode&0xFFFF;
        if( errorCode == 0 ){
            cloudGood =  true;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS, 0);
        }else {
            cloudGood =  false;
            // yuntaiException keeps the low 15 bits, whichever mask applied above.
            yuntaiException = errorCode&0x7FFF;
            // Only one tip is raised, chosen in this order: bit 1 gives 1, bit 4 gives 6, any of
            // bits 8 to 13 gives 2, bit 7 gives 3, bit 0 gives 5, bit 2 gives 4 and bit 14 gives
            // 14. Example: 0x0102 has bits 1 and 8 and raises only tip 1. Bits 3, 5, 6 or 15 on
            // their own mark the gimbal faulty but raise no tip.
            if(((errorCode>>1)&0x01) == 1){myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS, 1);}
            else if(((errorCode>>4)&0x01) == 1){myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS, 6);}
            else if(((errorCode>>8)&0x01) == 1 || ((errorCode>>9)&0x01) == 1 || ((errorCode>>10)&0x01) == 1
                    || ((errorCode>>11)&0x01) == 1 || ((errorCode>>12)&0x01) == 1 || ((errorCode>>13)&0x01) == 1){
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS, 2);
            }
            else if(((errorCode>>7)&0x01) == 1){myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS, 3);}
            else if((errorCode&0x01) == 1){myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS, 5);}
            else if(((errorCode>>2)&0x01) == 1){myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS, 4);}
            else if(((errorCode>>14)&0x01) == 1){myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS, 14);}
        }
    }

    //H717系列不返回遥控器版本
    public String getAirRemoteVersion() {
        // For that type the stored remote version is ignored and "0" is returned instead.
        if(AirType.isH717Type(myDrone))return "0";
        return airRemoteVersion;
    }

    public void setShowDefault4G(boolean showDefault4G) {
        isShowDefault4G = showDefault4G;
    }

    public boolean isShowDefault4G() {
        return isShowDefault4G;
    }

    public void setShowDefaultUSB(boolean showDefaultUSB) {
        isShowDefaultUSB = showDefaultUSB;
    }

    public boolean isShowDefaultUSB() {
        return isShowDefaultUSB;
    }

    public void setCloudGood(boolean cloudGood) {
        this.cloudGood = cloudGood;
    }

    public boolean isCloudGood() {
        return cloudGood;
    }

    private boolean isShowDefaultUSB = false;//USB传输模型图传是否显示
    private boolean isShowDefault4G = false;//4G模式下显示图传
    /**
     * 固件流开关
     */
    public void setFirmwareStreamOff(boolean firmwareStreamOff) {
        // Raises H_FIRMWARE_STREAM_CHANGE on every call. Writing the public field directly skips
        // that event.
        this.firmwareStreamOff = firmwareStreamOff;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.H_FIRMWARE_STREAM_CHANGE, CommonNotify.DEFAUL);
    }
    //固件流当前通道
    public boolean firmwareStreamOff = false;

    float currentCompassAngle = 0f; //当前磁力计转交
    /**
     * 获取飞机ID
     */
    int activationStatus = 0;
    /**
     * Drone serial in use. It stays empty until the first aircraft serial message, is compared by
     * isCheckAirNotifica and is sent as serial_number to the remote log query.
     */
    String activationSN = "";
    /**
     * Staging copy of the drone serial. While it is empty, the next aircraft serial message takes
     * the first-decode path.
     */
    String tmepAirSN  = "";
    /**
     * Null until the first remote serial message, then either the decoded serial or an empty
     * string.
     */
    String controlSN = null;
    String tmepControlSN = null;
    boolean isRemoteBinded = false;//是否绑定了遥控器
    boolean isFlyforbid = false;//是否被禁飞
    boolean remoteNoMach = false;
    /**
     * Bits 2 to 4 of the aircraft serial message's timeout field, so 0 to 7.
     */
    int expAircraftStatus = 0;//到期状态
    long expAircraftTime = 0;
    public void setActivationInfo(msg_serial_control msg_serial_control) {
        String str = null;short[] strBYTE ;  short getCount = msg_serial_control.count ;
        strBYTE = msg_serial_control.data;
        // The message count selects one of three cases: above 70 the message is ignored, 0 clears
        // the serial, and any other count is decoded. The first non-empty decode is accepted as
        // is. Later decodes are accepted only when isCheckAirNotifica reports a change.
        try {
            // 判断是否为空值
            if(getCount>70)return;else if(getCount==0){tmepAirSN = "";activationSN = tmepAirSN;}
            else if (TextUtils.isEmpty(tmepAirSN)) {
                // data holds one byte per short. FirmwareUtils narrows the first count entries to
                // bytes, which are then read as UTF-8.
                byte[] hex = FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(strBYTE, 0, getCount));
                 str = new String(hex, "UTF-8");
                 tmepAirSN = str;
                 // timeout carries two flags: bit 0 is the remote-binding state and bit 1 the
                 // fly-forbid state.
                 isRemoteBinded = (msg_serial_control.timeout&0x01) == 1; //激活状态
                 isFlyforbid = ((msg_serial_control.timeout>>0x01)&0x01) == 1; //是否被禁飞
                // The staging field is set before this check, so an empty decode leaves it empty
                // and the next message retries the first-decode path.
                if(TextUtils.isEmpty(tmepAirSN))return;
                activationSN = tmepAirSN;
                // The serial is persisted as the most recently connected drone. Then AIR_SN is
                // raised and a sticky BindDeviceBus is posted.
                PreferencesUtils.getInstance().putString("RECENT_CONNECT_DRONE_SN", activationSN);//记录最近连接SN
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_SN, CommonNotify.DEFAUL);
                // sandata is used only for its length in the log line.
                short[] sandata = FirmwareUtils.Companion.bytesToShort(activationSN.getBytes());
                RxBus.getDefault().postSticky(new BindDeviceBus());//直接发吧
                // The remote log query is skipped when Utils.isFastClickAirTips reports a call
                // within 5000 ms.
                if(!Utils.isFastClickAirTips(5000))getNetAirNotifica();
                LogX.e("激活信息 飞机sn："+activationSN+"  长度："+getCount+"  "+sandata.length+"  飞机绑定状态："+(isRemoteBinded?"已绑定遥控器":"未绑定遥控器")+"  飞机是否禁飞："+(isFlyforbid?"已禁飞":"未禁飞"));
            }else {
                // Later messages are decoded into locals first, so nothing changes unless the
                // serial or one of the two flags differs from the stored values.
                String temStr = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(strBYTE, 0, getCount)),"UTF-8");
                boolean isRemoteBinded = (msg_serial_control.timeout&0x01) == 1; //激活状态
                boolean isFlyforbid = ((msg_serial_control.timeout>>0x01)&0x01) == 1; //是否被禁飞
                 if (isCheckAirNotifica(temStr,isRemoteBinded,isFlyforbid)){
                     tmepAirSN = temStr;
                     activationSN = tmepAirSN;
                     this.isRemoteBinded = isRemoteBinded;
                     this.isFlyforbid = isFlyforbid;
                     PreferencesUtils.getInstance().putString("RECENT_CONNECT_DRONE_SN", activationSN);//记录最近连接SN
                     myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_SN, CommonNotify.DEFAUL);
                     short[] sandata = FirmwareUtils.Companion.bytesToShort(activationSN.getBytes());
                     RxBus.getDefault().postSticky(new BindDeviceBus());//直接发吧
                     if(!Utils.isFastClickAirTips(5000))getNetAirNotifica();
                     LogX.e("激活信息 飞机sn："+activationSN+"  长度："+getCount+"  "+sandata.length+"  飞机绑定状态："+(isRemoteBinded?"已绑定遥控器":"未绑定遥控器")+"  飞机是否禁飞："+(isFlyforbid?"已禁飞":"未禁飞"));
                 }
                // On OQC or agent devices, each later message from a bound drone sends a
                // cancel-bind activation for the current serial. It uses the binding flag decoded
                // from this message, not the stored one.
                if(Utils.isOQCODevice() || Utils.isAgentDevice()){
                    if(isRemoteBinded){
                        myDrone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.getValue(),activationSN);
                    }
                }

            }
        }catch (UnsupportedEncodingException e){e.printStackTrace();}
    }
    /**
     * Reports a change when the new serial is non-empty and either differs from activationSN or
     * comes with a flag that differs from the stored one. An empty serial is never a change, so it
     * cannot overwrite a known serial.
     */
    private boolean isCheckAirNotifica(String str,boolean isRemoteBinded, boolean isFlyforbid) {
        if(TextUtils.isEmpty(str)) return false;
        if(!(activationSN.equals(str))) return  true;
        if(this.isRemoteBinded != isRemoteBinded) return  true;
        if(this.isFlyforbid != isFlyforbid) return  true;
        return false;
    }
    boolean isActivationSNTip = false;
    boolean isControlSNTip = false;
    boolean isRemoteSNError = false;
    public void setRemoteActivationInfo(msg_serial_control msg_serial_control) {
        String str = null;                    short[] strBYTE ; short getCount = msg_serial_control.count ;
        try {strBYTE = msg_serial_control.data;
            // A count above 70, or of 10 or less, clears the remote serial to an empty string. The
            // aircraft handler, by contrast, ignores counts above 70.
            if(getCount>70 || getCount<=10){tmepControlSN = "";controlSN = tmepControlSN;}
            else if (TextUtils.isEmpty(tmepControlSN)) {
                    // The first non-empty decode is accepted directly. REMOTE_SN is raised, and
                    // the remote log query runs unless isFastClickControlTips reports a call
                    // within 5000 ms.
                    byte[] hex = FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(strBYTE, 0, getCount));
                    str = new String(hex, "UTF-8");
                    tmepControlSN = str;
                    if(!TextUtils.isEmpty(tmepControlSN)){
                        controlSN = tmepControlSN;
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.REMOTE_SN, CommonNotify.DEFAUL);
                        if(!Utils.isFastClickControlTips(5000))getNetControlNotifica();
                        LogX.e("遥控器SN信息："+controlSN+"  长度："+getCount);
                    }
            }else {
                String temStr = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(strBYTE, 0, getCount)),"UTF-8");
                    // A later serial is applied only when it differs from controlSN. On this path
                    // the query runs before the event is raised, the reverse of the first-decode
                    // order.
                    if (isCheckControlNotifica(temStr)){
                        tmepControlSN = temStr;
                        controlSN = tmepControlSN;
                        if(!Utils.isFastClickControlTips(5000))getNetControlNotifica();
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.REMOTE_SN, CommonNotify.DEFAUL);
                        LogX.e("遥控器SN信息："+controlSN+"  长度："+getCount);
                    }

            }} catch (UnsupportedEncodingException e) {
                LogX.e("遥控器SN信息 异常："+e.toString());
            e.printStackTrace();}

        // Runs after every message. While no remote serial is known and isRemoteSNError is false,
        // REMOTESNBUS is raised, including after ignored or failed decodes.
        if(TextUtils.isEmpty(controlSN) && !isRemoteSNError)myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.REMOTESNBUS, CommonNotify.DEFAUL);
    }
    /**
     * Calls equals on controlSN, so controlSN must be non-null whenever tmepControlSN is
     * non-empty. The handler above sets the two together.
     */
    private boolean isCheckControlNotifica(String str) {
        if(TextUtils.isEmpty(str)) return false;
        if(!(controlSN.equals(str))) return  true;
        return false;
    }
    /**
     * Null until a remote log response parses, and replaced by each later response.
     */
    BaseResponseBean<AbnormalList> airAbnormalList = null;
    BaseResponseBean<AbnormalList> controlAbnormalList = null;
    /**
     * 获取网络飞行器异常
     */
    private void getNetAirNotifica() {
        // Posts the drone serial to the remote log service. Failures are dropped silently. On
        // success the body is parsed into an AbnormalList response and stored, and ABNORMAL_DATA
        // is raised.
        Map<String, String> params = new HashMap<>();
        params.put("serial_number",activationSN);
        OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/getDroneLog.html",params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as one string. A parse exception is printed and leaves
                // the previous list in place.
                String result = response.body().string();
                try {
                    Gson gson = new Gson();
                    airAbnormalList = gson.fromJson(result,  new TypeToken<BaseResponseBean<AbnormalList>>() {}.getType());
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ABNORMAL_DATA, CommonNotify.DEFAUL);
                    LogX.e("airAbnormalList = " + airAbnormalList.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 获取网络飞机遥控异常
     */
    private void getNetControlNotifica() {
        // Sends the same query for the remote controller serial. The result goes to
        // controlAbnormalList and SNTIPDIALOG is raised instead.
        Map<String, String> params = new HashMap<>();
        params.put("serial_number",controlSN);
        OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/getDroneLog.html",params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    Gson gson = new Gson();
                    controlAbnormalList = gson.fromJson(result,  new TypeToken<BaseResponseBean<AbnormalList>>() {}.getType());
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SNTIPDIALOG, CommonNotify.DEFAUL);
                    LogX.e("controlAbnormalList = " + controlAbnormalList.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Null until the first battery serial message. isCheckBatNotifica and disabledBatInfo call
     * equals on it.
     */
    private String batSN = null;
    int batEStatusH517P = 0;
    float batSerialNumberH117M = 0f;//电池sn后四位
    int batErrorH117M = 0;//0合法 1 不合法

    int overchangeTimes = 0;
    /**
     * Holds 1 until an AutopilotVer parameter supplies the flag.
     */
    int illegalCharger = 1;
    int illegalChargerCount = 1;
    private String tmepBatSN  = "";//usb电池序列
    /**
     * Reachable only through its getter and setter here.
     */
    int usbatSerialNumber = 0;
    /**
     * 获取设备激活信息
     */
    public void setDeviceInfo(msg_serial_control msg_serial_control) {
        // Dispatches on the device code. Aircraft serials, battery serials, RID operator-ID
        // replies and other RID data each go to their own handler, and other devices are ignored.
        short device = msg_serial_control.device;
        if(device == H517Constant.Actication_Device.Actication_Device_Aircraft.getValue()){
            setActivationInfo(msg_serial_control);
            // Read after setActivationInfo, even when that handler returned early for a count
            // above 70.
            expAircraftStatus = (msg_serial_control.timeout>>2)&0x07;
            // The expiry time is not taken from the message. It is parsed from a fixed string with
            // TimeUtil's year-month-day format.
            expAircraftTime = TimeUtil.getDateByFormat("0-0-0",TimeUtil.dateFormatYMD).getTime();
        }else if(device == H517Constant.Actication_Device.Actication_Device_Bat.getValue())setBatActivationInfo(msg_serial_control);
        // The RID module answers an operator-ID setting with the same flags and its result (0 done, 4 failed) in data[0].
        else if(device == H517Constant.Actication_Device.Actication_Device_RID.getValue() && msg_serial_control.flags == CommonActivation.activationMsg.HBS_SERIALNUM_SET_RID_OPID.getValue())
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_OPERATOR_IMPORT, msg_serial_control.data[0]);
        else if(device == H517Constant.Actication_Device.Actication_Device_RID.getValue()) myDrone.ridData.setRIDInfo(msg_serial_control);

    }
    /**
     * 获取电池激活信息
     */
    private int batActivity = 0;//电池激活状态
    /**
     * Bit 2 of the SmartbatteryVer param_index.
     */
    private int batSupport = 0;
    private int isBatRegisted = 0;//电池是否登记 1登记
    private int isBatForbid = 0;//电池是否禁用
    private int isSuportBatRegist = 0;//电池是否支持登记
    /**
     * Set from the MainSnsType parameter after model adjustment, and empty until then.
     */
    private String MainSnsType = "";
    /**
     * Follows the same three-way handling as the aircraft serial, with two differences: the
     * battery serial is built as lowercase hex text instead of decoded as UTF-8, and no flags are
     * read. A count above 70 is ignored, and 0 clears batSN to an empty string.
     */
    public void setBatActivationInfo(msg_serial_control msg_serial_control) {
        short[] strBYTE ;  short getCount = msg_serial_control.count ;
            strBYTE = msg_serial_control.data;
            // 判断是否为空值
        if(getCount>70)return;
        if(getCount==0){tmepBatSN = "";batSN = tmepBatSN;}
            else if (TextUtils.isEmpty(tmepBatSN)) {
                // Each short is formatted as at least two hex digits. Example: data 0x12, 0xAB,
                // 0x05 with count 3 gives "12ab05". A negative short prints four digits, so -1
                // becomes ffff.
                for (int i=0;i<getCount;i++)tmepBatSN=String.format("%s%02x",tmepBatSN,strBYTE[i]);
                if(TextUtils.isEmpty(tmepBatSN))return;
                batSN = tmepBatSN;
                // A new battery serial triggers the online battery lookup unless
                // isFastClickBatTips reports a call within 5000 ms.
                if(!Utils.isFastClickBatTips(5000))disabledBat();
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.BAT_SN, CommonNotify.DEFAUL);
                LogX.e("激活信息 电池sn："+batSN+"  长度："+getCount);
            }else {
                // Later serials are compared as hex text and applied only when they differ from
                // batSN.
                String temStr="";for (int i=0;i<getCount;i++)temStr=String.format("%s%02x",temStr,strBYTE[i]);
                if (isCheckBatNotifica(temStr)) {
                    tmepBatSN = temStr;
                    batSN = tmepBatSN;
                    if(!Utils.isFastClickBatTips(5000))disabledBat();
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.BAT_SN, CommonNotify.DEFAUL);
                    LogX.e("电池SN信息："+batSN+"  长度："+getCount);
                }
            }
    }
    /**
     * Last battery lookup response. disabledBatInfo reads it right after it is stored.
     */
    private BaseResponseBean<ActionInfoBean> disabledInfo = null;
    /**
     * Posts the battery serial as a form field to the battery lookup service. Failures are dropped
     * and parse errors are printed.
     */
    private void disabledBat() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("bat_serial_number",batSN);
        FormBody body = builder.build();
        OkHttpUtil.getInstance().postBody("https://active.vendor.example/droneactive/getBatteryBySn.php", body, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    Gson gson = new Gson();
                    disabledInfo = gson.fromJson(result,  new TypeToken<BaseResponseBean<ActionInfoBean>>() {}.getType());
                    // The response is checked right away against the current batSN and battery
                    // forbid flag.
                    disabledBatInfo();
                    LogX.e("disabledInfo = " + disabledInfo.toString()+"  isBatForbid = "+isBatForbid);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void disabledBatInfo() {
        if(disabledInfo == null)return;
        // Acts only on code 100 with data whose serial equals the current batSN, so a reply about
        // a battery that was swapped out meanwhile is ignored.
        if(disabledInfo.getCode() == 100){
            if(disabledInfo.getData() == null)return;
            if(!batSN.equals(disabledInfo.getData().getBat_serial_number()))return;
            // When the battery reports itself forbidden but the service status is "0", a 500 ms
            // timer named CANCERFORBID_BAT sends the cancel-forbid command until a SmartbatteryVer
            // parameter reports bit 3 cleared.
            if(isBatForbid == 1 && disabledInfo.getData().getStatus().equals("0")){
                RxTimerUtil.interval("CANCERFORBID_BAT", 500, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        if(isBatForbid == 0){
                            RxTimerUtil.cancel("CANCERFORBID_BAT");
                        }else {
                            LogX.e("取消禁用当前飞机的电池");
                            myDrone. sendMsgAPIH517A.activationBat(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.getValue(),"");
                        }
                    }
                });
            }else  if(isBatForbid == 0 && disabledInfo.getData().getStatus().equals("1")){
                // The reverse case: status "1" while the battery is not forbidden sends the forbid
                // command every 500 ms until bit 3 is reported set. When the states already match,
                // nothing is sent.
                RxTimerUtil.interval("FORBID_BAT", 500, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        if(isBatForbid == 1){
                            RxTimerUtil.cancel("FORBID_BAT");
                        }else {
                            LogX.e("禁用当前飞机的电池");
                            myDrone. sendMsgAPIH517A.activationBat(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.getValue(),"");
                        }
                    }
                });
            }
        }

    }

    /**
     * An empty serial is not a change; any other difference from batSN is.
     */
    private boolean isCheckBatNotifica(String str) {
        if(TextUtils.isEmpty(str)) return false;
        if(!(batSN.equals(str))) return  true;
        return false;
    }

    public int getIsSuportBatRegist() {
        return isSuportBatRegist;
    }

    public void setIsSuportBatRegist(int isSuportBatRegist) {
        this.isSuportBatRegist = isSuportBatRegist;
    }

    public int getIsBatForbid() {
        return isBatForbid;
    }

    /**
     * When the new value matches a running forbid or cancel-forbid timer's goal, that timer stops
     * on its next 500 ms tick.
     */
    public void setIsBatForbid(int isBatForbid) {
        this.isBatForbid = isBatForbid;
    }

    public int getIsBatRegisted() {
        return isBatRegisted;
    }

    public void setIsBatRegisted(int isBatRegisted) {
        this.isBatRegisted = isBatRegisted;
    }

    /**
     * Taken from param_count of the SmartbatteryVer parameter.
     */
    public int getBatFcc() {
        return batFcc;
    }

    public void setBatFcc(int batFcc) {
        this.batFcc = batFcc;
    }

    /**
     * 避障距离 前向(f) 后向(b)
     */
    float fDis1;
    float fDis2;
    float fDis3;
    float fDis4;
    float fDis5;
    float bDis1;
    float bDis2;
    float bDis3;
    float bDis4;
    float bDis5;
    /**
     * yaw, cast to int, picks the sensor: 1 fills the front distances and 2 the back distances, in
     * the order x, y, z, roll, pitch. Any other value updates nothing but still raises
     * H_AVOIDANCE_UPDATE.
     */
    public void avoidanceData(msg_vision_position_estimate msg_vision_position_estimate){
        if((int)msg_vision_position_estimate.yaw == 1){
            fDis1 = msg_vision_position_estimate.x;
            fDis2 = msg_vision_position_estimate.y;
            fDis3 = msg_vision_position_estimate.z;
            fDis4 = msg_vision_position_estimate.roll;
            fDis5 = msg_vision_position_estimate.pitch;
        }else if((int)msg_vision_position_estimate.yaw == 2){
            bDis1 = msg_vision_position_estimate.x;
            bDis2 = msg_vision_position_estimate.y;
            bDis3 = msg_vision_position_estimate.z;
            bDis4 = msg_vision_position_estimate.roll;
            bDis5 = msg_vision_position_estimate.pitch;
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.H_AVOIDANCE_UPDATE, CommonNotify.DEFAUL);
    }

    /**
     * 各种设备的详细异常参数
     */
    public void h817dLog(msg_command_long msg_command_long){
        // param1 is read by its raw float bits as a flag word: bit 0 is ceva, bits 1 and 2 are
        // txsf (0 to 3), bit 3 is pzlx, bits 4 to 7 times 100 are cupRate, bit 8 is baseLine, bit
        // 9 is mainCam and bit 10 is shijue.
        int masterFlag =  Float.floatToIntBits(msg_command_long.param1);
        ceva = masterFlag&0x01;
        txsf = masterFlag>>1&0x03;
        pzlx = masterFlag>>3&0x01;
        // Example: bits 4 to 7 holding 5 give cupRate 500. The largest field value, 15, gives
        // 1500.
        cupRate = (masterFlag>>4&0x0f)*100;
        baseLine = masterFlag>>8&0x01;
        mainCam = masterFlag>>9&0x01;
        shijue = masterFlag>>10&0x01;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_LOG, CommonNotify.DEFAUL);
    }

    public void h817dRemoteLog(msg_command_long msg_command_long){
        // target_component 0 carries seven link-quality floats, stored as sent. 1 carries sky-side
        // values that are truncated to whole numbers before storing. Any other value only raises
        // REMOTE_LOG.
        if(msg_command_long.target_component == 0){
            snrvalue = msg_command_long.param1;
            afterErr = msg_command_long.param2;
            ldpcError = msg_command_long.param3;
            agcValue0 = msg_command_long.param4;
            agcValue1 = msg_command_long.param5;
            lockStatus = msg_command_long.param6;
            rclock = msg_command_long.param7;
        }else if(msg_command_long.target_component == 1){
            skyAgc0 = (int)msg_command_long.param1;
            skyAgc1 = (int)msg_command_long.param2;
            skySnr = (int)msg_command_long.param3;
            KXWMCS = (int)msg_command_long.param4;
            rcfpvbitrate = (int)msg_command_long.param7;
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.REMOTE_LOG, CommonNotify.DEFAUL);
    }

    /**
     * param1 to param6 are read by their raw float bits as packed words.
     */
    public void h717RemoteLog(msg_command_long msg_command_long){
        int masterFlag =  Float.floatToIntBits(msg_command_long.param1);
        int slaveFlag =  Float.floatToIntBits(msg_command_long.param2);
        int validFlag =  Float.floatToIntBits(msg_command_long.param3);
        int source =  Float.floatToIntBits(msg_command_long.param4);
        int data_rate =  Float.floatToIntBits(msg_command_long.param5);
        int mcs_info =  Float.floatToIntBits(msg_command_long.param6);

        // mcs_info packs two sign-magnitude 8-bit values, two 3-bit classes and one flag. Example:
        // 0x560385 gives RemoteMCSValue -5 (byte 0x85), AircraftMCSValue 3, RemoteMCSClass 4 (raw
        // 6 capped), AircraftMCSClass 2 and isSignalByRemote 1.
        int mcsValueTemp =  mcs_info&0x7F;
        if((mcs_info>>7&0x01) == 1)mcsValueTemp =  - mcsValueTemp;
        RemoteMCSValue = mcsValueTemp;

        mcsValueTemp =  mcs_info>> 8&0x7F;
        if((mcs_info>>15&0x01) == 1)mcsValueTemp =  - mcsValueTemp;
        AircraftMCSValue = mcsValueTemp;

        // The 3-bit classes can reach 7 and are capped at 4, so the getters return 0 to 4.
        mcsValueTemp =  mcs_info>> 16&0x07;
        if(mcsValueTemp > 4)mcsValueTemp = 4;else if(mcsValueTemp < 0)mcsValueTemp =0;
        RemoteMCSClass = mcsValueTemp;

        mcsValueTemp =  mcs_info>> 19&0x07;
        if(mcsValueTemp > 4)mcsValueTemp = 4;else if(mcsValueTemp < 0)mcsValueTemp =0;
        AircraftMCSClass = mcsValueTemp;

        isSignalByRemote = mcs_info>> 22&0x01;

        // Reuses the fields h817dRemoteLog fills, in a different form. snrvalue, afterErr and
        // ldpcError are 16-bit halves of the flag words, lockStatus and rclock are bytes 2 and 3
        // of validFlag, and skySnr is the low half of data_rate.
        snrvalue = masterFlag&0xFFFF;
        afterErr = masterFlag>>16&0xFFFF;//主链路  码率
        ldpcError = slaveFlag&0xFFFF;
        lockStatus = validFlag>>16&0xFF;
        rclock = validFlag>>24&0xFF;
        skySnr = data_rate&0xFFFF;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.REMOTE_LOG, CommonNotify.DEFAUL);
    }


    public  String getControlSN(){
        return controlSN;

    }

    public  String getActivationSN(){
        return activationSN;

    }

    /**
     * Keeps the whole message for the flight log, takes the TOF temperature from its vy field and
     * keeps attitude quaternion entries 2 and 3, then raises QUATERNION_HIL_STATE.
     */
    public void hilStateQuaternion(msg_hil_state_quaternion msg_hil_state_quaternion) {
        setAirFlyRecord2(msg_hil_state_quaternion);
        setTofTemperature(msg_hil_state_quaternion.vy);
        hilstate_atti_quat2 = msg_hil_state_quaternion.attitude_quaternion[2];
        hilstate_atti_quat3 = msg_hil_state_quaternion.attitude_quaternion[3];
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.QUATERNION_HIL_STATE, CommonNotify.DEFAUL);
    }

    /**
     * Stores the reference given; the message is not copied.
     */
    public void setAirFlyRecord(msg_hil_sensor msg_hil_sensor) {
        this.fly_log = msg_hil_sensor;
    }

    public void setAirFlyRecord2(msg_hil_state_quaternion msg_hil_state_quaternion) {
        this.fly_log2 = msg_hil_state_quaternion;
    }

    /**
     * Raises ALRETRA_VIDEO_SHOW on every call.
     */
    public void setShowFpv(boolean isShowFpv) {
        this.isShowFpv = isShowFpv;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_VIDEO_SHOW, CommonNotify.DEFAUL);
    }
    public boolean isShowFpv() {
        return this.isShowFpv;
    }
    private boolean isShowFpv = false;
    private boolean isSuportNoFlySync = false;
    /**
     * 图传通道状态，按位表示各路视频流，避障机型据此开关避障视频流
     * @param msg_command_long
     */
    public void setFPVChannelStatus(msg_command_long msg_command_long){
        // param1's raw bits become the channel bit pattern, and any non-zero param2 marks
        // automatic avoidance-video disconnect as supported. Both are stored for every drone type,
        // but only avoidance types go on to switch the stream.
        fpvChannelStatus=Float.floatToIntBits(msg_command_long.param1);
        boolean isSuportNoFlySync = Float.floatToIntBits(msg_command_long.param2) != 0;
        setSuportNoFlySync(isSuportNoFlySync);
        if(!AirType.isAvoidancePlaneType(myDrone))return;
        // For channel type 0, if any bit above bit 0 is set, the stream is switched to bit 0
        // alone. For other types, the wanted pattern is bit 0 plus the bit at that type, and it is
        // sent when the status shifted by the type is not exactly 1. Example: type 2 with status
        // 0b001 shifts to 0, so 0b101 is sent. Status 0b101 shifts to 1 and sends nothing.
        if(Utils.getAvoidanceVideoChannelType()==0 && (fpvChannelStatus>>1&0x7FFFFFFF)!=0)myDrone.sendMsgAPIH517A.OnOffAvoidStream(fpvChannelStatus&0x01);
        else
        if(Utils.getAvoidanceVideoChannelType()!=0 && fpvChannelStatus>>Utils.getAvoidanceVideoChannelType() != 1)
        myDrone.sendMsgAPIH517A.OnOffAvoidStream((fpvChannelStatus&0x01)|(1<<Utils.getAvoidanceVideoChannelType()));
    }
    //获取当前图传状态 是否支持自动断开避障视频
    public boolean isSuportNoFlySync(){
        // Overwritten from param2 by each setFPVChannelStatus.
        return isSuportNoFlySync;
    }
    //设置是否支持自动断开避障视频
    public void setSuportNoFlySync(boolean suportNoFlySync){
        this.isSuportNoFlySync = suportNoFlySync;
    }

    /**
     * Returns the stored certification only when its data's snCode equals sn. A missing
     * preference, a parse failure or a different serial all give null.
     */
    public AirCertificationInfoBean airCertificationLocalData(String sn){
        try {
            String airJson = PreferencesUtils.getInstance().getString("AIR_CERTIFICATION_DATA","");
            if (!airJson.isEmpty()){
                AirCertificationInfoBean airCertificationInfoBean =  gson.fromJson(airJson, AirCertificationInfoBean.class);
                if(airCertificationInfoBean == null || airCertificationInfoBean.getData() == null || !airCertificationInfoBean.getData().getSnCode().equals(sn))return null;
                else return airCertificationInfoBean;
            }
         }catch (Exception ignore){}
        return null;
    }
    //激活信息
    private AirCertificationInfoBean airCertificationBean;
    /**
     * Set from outside this class; airCertificationLocalData does not fill it.
     */
    public AirCertificationInfoBean getAirCertificationBean() {
        return airCertificationBean;
    }
    public void setAirCertificationBean(AirCertificationInfoBean airCertificationBean) {
        this.airCertificationBean = airCertificationBean;
    }
    /**
     * Only written through its setter; nothing in this class reads it.
     */
    private boolean isSupportVideoMultichannel = false;  //图传视频流是否支持多通道 分辨率 帧率 pts 时间
    private boolean isAvoidanceVideoVisible = false;  //避障视频流是否可见  true可见 false 不可见
    //是否支持多通道 分辨率 帧率 pts时间 true 是 false 否
    public void setSupportVideoMultichannel(boolean supportVideoMultichannel) {
        isSupportVideoMultichannel = supportVideoMultichannel;
    }
    public boolean isSupportVideoMultichannel() {
        return isSupportVideoMultichannel;
    }

    //避障视频流是否可见  true可见 false 不可见
    public void setAvoidanceVideoVisible(boolean avoidanceVideoVisible) {
        isAvoidanceVideoVisible = avoidanceVideoVisible;
    }
    public boolean isAvoidanceVideoVisible() {
        return isAvoidanceVideoVisible;
    }

    public float getTotalFlyTime() {
        return totalFlyTime;
    }

    public void setTotalFlyTime(float totalFlyTime) {
        this.totalFlyTime = totalFlyTime;
    }

    private float totalFlyTime = 0.0f;

    public String getMainSnsType() {
        return MainSnsType;
    }

    public void setMainSnsType(String mainSnsType) {
        MainSnsType = mainSnsType;
    }

    public void setTofTemperature(int tofTemperature) {
        this.tofTemperature = tofTemperature;
    }
    public void setImuTemperature(int imuTemperature) {
        this.imuTemperature = imuTemperature;
    }

    public int getTofTemperature() {
        return tofTemperature;
    }
    public int getImuTemperature() {
        return imuTemperature;
    }

    //圆圈需要的数据对象
    private List<Point> airTrajectoryPoints = new ArrayList<>();

    /**
     * Returns the live list, so callers that add points change this object's state. The setter
     * replaces the list.
     */
    public List<Point> getAirTrajectoryPoints() {
        return airTrajectoryPoints;
    }

    public void setAirTrajectoryPoints(List<Point> airTrajectoryPoints) {
        this.airTrajectoryPoints = airTrajectoryPoints;
    }


    //保存当前经纬度
    private Point previousTrajectoryPoint = null;

    /**
     * Null until set.
     */
    public Point getPreviousTrajectoryPoint() {
        return previousTrajectoryPoint;
    }

    public void setPreviousTrajectoryPoint(Point previousTrajectoryPoint) {
        this.previousTrajectoryPoint = previousTrajectoryPoint;
    }
    int gpsTypeValue = 0;//gps类型
    boolean isAssistSupported = false;//是否辅助支持

    /**
     * Stores both values without raising an event.
     */
    public void updateAssistInfo(boolean isAssistSupported,int gpsType){
        this.isAssistSupported = isAssistSupported;
        this.gpsTypeValue = gpsType;
    }
    public int getGpsTypeValue() {
        return gpsTypeValue;
    }
    public boolean isAssistSupported() {
        return isAssistSupported;
    }


    //FPV视频流是否开启
    public boolean isFPVStreamOn() {
        // Starts as true.
        return isFPVStreamOn;
    }
    public void setFPVStreamOn(boolean FPVStreamOn) {
        isFPVStreamOn = FPVStreamOn;
    }
    private boolean isFPVStreamOn =true;

    public boolean isSyncTimeSuccess_heart() {
        return isSyncTimeSuccess_heart;
    }
    public boolean isSyncTimeSuccess() {
        return isSyncTimeSuccess;
    }
    public void setAirTemperature(int airTemperature) {
        this.airTemperature = airTemperature;
    }
    public int getAirTemperature() {
        return airTemperature;
    }
    public void setSyncTimeSuccess_heart(boolean syncTimeSuccess_heart) {
        isSyncTimeSuccess_heart = syncTimeSuccess_heart;
    }
    public void setSyncTimeSuccess(boolean syncTimeSuccess) {
        isSyncTimeSuccess = syncTimeSuccess;
    }


    private int airTemperature;


    public boolean isUsingJoystick() {
        return usingJoystick;
    }

    public void setUsingJoystick(boolean usingJoystick) {
        this.usingJoystick = usingJoystick;
    }



    //启用无头模式
    public boolean isHeadForckFly() {
        return isHeadForckFly;
    }
    public void setHeadForckFly(boolean headForckFly) {
        isHeadForckFly = headForckFly;
    }

    /**
     * Returns the raw channel value, not the mapped speed. getYtSpeedValue gives the 0 to 9000
     * value.
     */
    public int getOutput_raw() {
        return output_raw;
    }





    /**
     * Bit 22 of h717RemoteLog's mcs_info, so 0 or 1.
     */
    public int getIsSignalByRemote() {
        return isSignalByRemote;
    }

    public void setIsSignalByRemote(int isSignalByRemote) {
        this.isSignalByRemote = isSignalByRemote;
    }


    public int getIsSupportCustomizeReturn() {
        return isSupportCustomizeReturn;
    }
    public void setIsSupportCustomizeReturn(int isSupportCustomizeReturn) {
        this.isSupportCustomizeReturn = isSupportCustomizeReturn;
    }
    /**
     * Ranges from 0 to 7. Every setBaseValue refreshes it, overwriting anything set here.
     */
    public int getReturnType() {
        return returnType;
    }
    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public boolean isRelayUpdateOutputRaw() {
        return isRelayUpdateOutputRaw;
    }

    /**
     * Setting false makes the next setOutput_raw restart the watchdog. Setting true while no
     * values arrive lets the next running tick clear it again.
     */
    public void setRelayUpdateOutputRaw(boolean relayUpdateOutputRaw) {
        isRelayUpdateOutputRaw = relayUpdateOutputRaw;
    }

    public boolean isGettingOutputRaw() {
        return gettingOutputRaw;
    }

    public void setGettingOutputRaw(boolean gettingOutputRaw) {
        this.gettingOutputRaw = gettingOutputRaw;
    }

    /**
     * Filled by h817dRemoteLog as a float param, and by h717RemoteLog as the low 16 bits of a flag
     * word.
     */
    public float getSnrvalue() {
        return snrvalue;
    }

    public void setSnrvalue(float snrvalue) {
        this.snrvalue = snrvalue;
    }

    /**
     * Front distance 1, written by avoidanceData when yaw is 1.
     */
    public float getfDis1() {
        return fDis1;
    }

    public void setfDis1(float fDis1) {
        this.fDis1 = fDis1;
    }

    public float getfDis2() {
        return fDis2;
    }

    public void setfDis2(float fDis2) {
        this.fDis2 = fDis2;
    }

    public float getfDis3() {
        return fDis3;
    }

    public void setfDis3(float fDis3) {
        this.fDis3 = fDis3;
    }

    public float getfDis4() {
        return fDis4;
    }

    public void setfDis4(float fDis4) {
        this.fDis4 = fDis4;
    }

    public float getfDis5() {
        return fDis5;
    }

    public void setfDis5(float fDis5) {
        this.fDis5 = fDis5;
    }

    public float getbDis1() {
        return bDis1;
    }

    public void setbDis1(float bDis1) {
        this.bDis1 = bDis1;
    }

    public float getbDis2() {
        return bDis2;
    }

    public void setbDis2(float bDis2) {
        this.bDis2 = bDis2;
    }

    public float getbDis3() {
        return bDis3;
    }

    public void setbDis3(float bDis3) {
        this.bDis3 = bDis3;
    }

    public float getbDis4() {
        return bDis4;
    }

    public void setbDis4(float bDis4) {
        this.bDis4 = bDis4;
    }

    public float getbDis5() {
        return bDis5;
    }

    public void setbDis5(float bDis5) {
        this.bDis5 = bDis5;
    }
    /**
     * Decoded by h817dLog from param1's flag bits, and 0 until the first such message.
     */
    int ceva=0;
    int txsf=0;
    int pzlx=0;
    int cupRate=0;
    int baseLine=0;
    int mainCam=0;
    int KXWMCS=0;
    int rcfpvbitrate=0;
    int shijue=0;
    //遥控器信号
    public int getRemoteMCSValue() {
        // Sign-magnitude value from h717RemoteLog, so -127 to 127.
        return RemoteMCSValue;
    }

    public void setRemoteMCSValue(int remoteMCSValue) {
        RemoteMCSValue = remoteMCSValue;
    }
    int RemoteMCSValue=0;
    //飞机信号
    public int getAircraftMCSValue() {
        return AircraftMCSValue;
    }

    public void setAircraftMCSValue(int aircraftMCSValue) {
        AircraftMCSValue = aircraftMCSValue;
    }
    int AircraftMCSValue=0;

    /**
     * Ranges from 0 to 4 after the cap in h717RemoteLog.
     */
    public int getRemoteMCSClass() {
        return RemoteMCSClass;
    }

    public void setRemoteMCSClass(int remoteMCSClass) {
        RemoteMCSClass = remoteMCSClass;
    }
    int RemoteMCSClass=0;

    public int getAircraftMCSClass() {
        return AircraftMCSClass;
    }

    public void setAircraftMCSClass(int aircraftMCSClass) {
        AircraftMCSClass = aircraftMCSClass;
    }
    int AircraftMCSClass=0;
    //信号是否来自遥控器
    int isSignalByRemote=0;

    public float getAfterErr() {
        return afterErr;
    }

    public void setAfterErr(float afterErr) {
        this.afterErr = afterErr;
    }

    public float getLdpcError() {
        return ldpcError;
    }

    public void setLdpcError(float ldpcError) {
        this.ldpcError = ldpcError;
    }

    public float getAgcValue0() {
        return agcValue0;
    }

    public void setAgcValue0(float agcValue0) {
        this.agcValue0 = agcValue0;
    }

    public float getAgcValue1() {
        return agcValue1;
    }

    public void setAgcValue1(float agcValue1) {
        this.agcValue1 = agcValue1;
    }

    /**
     * Holds either h817dRemoteLog's param6 or byte 2 of validFlag from h717RemoteLog, which is 0
     * to 255.
     */
    public float getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(float lockStatus) {
        this.lockStatus = lockStatus;
    }

    public float getRclock() {
        return rclock;
    }

    public void setRclock(float rclock) {
        this.rclock = rclock;
    }

    public float getAltitude_local() {
        return altitude_local;
    }

    /**
     * Returns the last message reference stored by hilStateQuaternion or the setters.
     */
    public msg_hil_state_quaternion getFly_log2() {
        return fly_log2;
    }

    public msg_hil_sensor getFly_log() {
        return fly_log;
    }
    /**
     * Returns the float as received, so its raw bits still carry the return flags.
     */
    public float getVy() {
        return vy;
    }

    /**
     * Empty string until the ModelName parameter arrives.
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * Has a non-empty default until set.
     */
    public String getAirSelectMode() {
        return airSelectMode;
    }
    public void setAirSelectMode(String airSelectMode) {
        this.airSelectMode = airSelectMode;
    }

    public String getAirSelectModeName() {
        return airSelectModeName;
    }

    public void setAirSelectModeName(String airSelectModeName) {
        this.airSelectModeName = airSelectModeName;
    }



    public String getAutopilotVer() {
        return autopilotVer;
    }

    public double getVoltage() {
        return voltage;
    }


    /**
     * Holds -1 until setDecodeInputState stores a value.
     */
    public int getDecodeInputState() {
        return decodeInputState;
    }

    private int decodeInputState = -1;//默认值-1

    public int getDecodeOutputState() {
        return decodeOutputState;
    }

    public void setDecodeInputState(int decodeInputState) {
        this.decodeInputState = decodeInputState;
    }

    public void setDecodeOutputState(int decodeOutputState) {
        this.decodeOutputState = decodeOutputState;
    }

    private int decodeOutputState = -1;//默认值-1

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getCloudVersion() {
        return cloudVersion;
    }

    public String getTofVersion() {
        return tofVersion;
    }

    public String getRecordBitrate() {
        return recordBitrate;
    }


    public float getSkyAgc0() {
        return skyAgc0;
    }

    public void setSkyAgc0(float skyAgc0) {
        this.skyAgc0 = skyAgc0;
    }

    public float getSkyAgc1() {
        return skyAgc1;
    }

    public void setSkyAgc1(float skyAgc1) {
        this.skyAgc1 = skyAgc1;
    }

    public float getSkySnr() {
        return skySnr;
    }

    public void setSkySnr(float skySnr) {
        this.skySnr = skySnr;
    }

    /**
     * Reports false for the type AirType.isH717Type matches, whatever the field holds.
     */
    public boolean isDetectioning() {
        return isDetectioning && !AirType.isH717Type(myDrone);
    }

    /**
     * Masked for the same type as isDetectioning.
     */
    public boolean isGZRuning() {
        return isGZRuning && !AirType.isH717Type(myDrone);
    }

    public int getParkDownSpeek() {
        return parkDownSpeek;
    }

    public void setParkDownSpeek(int parkDownSpeek) {
        this.parkDownSpeek = parkDownSpeek;
    }

    /**
     * Bit 0 of the SmartbatteryVer param_index.
     */
    public int getBatVerStatus() {
        return BatVerStatus;
    }

    public void setBatVerStatus(int batVerStatus) {
        BatVerStatus = batVerStatus;
    }

    public void setETimeMotorStatus(int ETimeMotorStatus) {
        this.ETimeMotorStatus = ETimeMotorStatus;
    }

    public int getETimeMotorStatus() {
        return ETimeMotorStatus;
    }

    public void setAPHardwareVer(String APHardwareVer) {
        this.APHardwareVer = APHardwareVer;
    }

    /**
     * Changes what isCheckAirNotifica compares against and what the next remote log query sends,
     * without touching tmepAirSN.
     */
    public void setActivationSN(String activationSN) {
        this.activationSN = activationSN;
    }

    public boolean isActivationSNTip() {
        return isActivationSNTip;
    }

    public void setActivationSNTip(boolean activationSNTip) {
        isActivationSNTip = activationSNTip;
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    /**
     * Null until the first remote log response for the drone serial parses.
     */
    public BaseResponseBean<AbnormalList> getAirAbnormalList() {
        return airAbnormalList;
    }

    public void setAirAbnormalList(BaseResponseBean<AbnormalList> airAbnormalList) {
        this.airAbnormalList = airAbnormalList;
    }

    public BaseResponseBean<AbnormalList> getControlAbnormalList() {
        return controlAbnormalList;
    }

    public void setControlAbnormalList(BaseResponseBean<AbnormalList> controlAbnormalList) {
        this.controlAbnormalList = controlAbnormalList;
    }

    public String getAirBaseVersion() {
        return airBaseVersion;
    }

    public void setAirBaseVersion(String airBaseVersion) {
        this.airBaseVersion = airBaseVersion;
    }

    public void setAirRemoteVersion(String airRemoteVersion) {
        this.airRemoteVersion = airRemoteVersion;
    }

    public float getAltitude() {
        return altitude;
    }

    public int getAuthen() {
        return authen;
    }

    public void setAuthen(int authen) {
        this.authen = authen;
    }

    public void setAutopilotVer(String autopilotVer) {
        this.autopilotVer = autopilotVer;
    }

    public int getBaseLine() {
        return baseLine;
    }

    public void setBaseLine(int baseLine) {
        this.baseLine = baseLine;
    }

    public int getBatActivity() {
        return batActivity;
    }

    public void setBatActivity(int batActivity) {
        this.batActivity = batActivity;
    }

    /**
     * Low 16 bits of the numeric AutopilotVer param_value, filled only for one drone type.
     */
    public int getBatEStatusH517P() {
        return batEStatusH517P;
    }

    public void setBatEStatusH517P(int batEStatusH517P) {
        this.batEStatusH517P = batEStatusH517P;
    }

    public int getBatErrorH117M() {
        return batErrorH117M;
    }

    public void setBatErrorH117M(int batErrorH117M) {
        this.batErrorH117M = batErrorH117M;
    }

    public String getBatModeName() {
        return BatModeName;
    }

    public void setBatModeName(String batModeName) {
        BatModeName = batModeName;
    }

    /**
     * Null before the first battery serial message, and empty after a count of 0.
     */
    public String getBatSN() {
        return batSN;
    }

    /**
     * isCheckBatNotifica and disabledBatInfo compare incoming serials against this value.
     */
    public void setBatSN(String batSN) {
        this.batSN = batSN;
    }

    /**
     * Stored as the raw float param_value from AutopilotVer.
     */
    public float getBatSerialNumberH117M() {
        return batSerialNumberH117M;
    }

    public void setBatSerialNumberH117M(float batSerialNumberH117M) {
        this.batSerialNumberH117M = batSerialNumberH117M;
    }

    public int getBatSupport() {
        return batSupport;
    }

    public void setBatSupport(int batSupport) {
        this.batSupport = batSupport;
    }

    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    public void setBatteryCapacity(String batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public String getBatteryVersion() {
        return batteryVersion;
    }

    public void setBatteryVersion(String batteryVersion) {
        this.batteryVersion = batteryVersion;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public int getCeva() {
        return ceva;
    }

    public void setCeva(int ceva) {
        this.ceva = ceva;
    }

    public String getCloudErrorCode() {
        return cloudErrorCode;
    }

    public void setCloudErrorCode(String cloudErrorCode) {
        this.cloudErrorCode = cloudErrorCode;
    }

    public void setCloudVersion(String cloudVersion) {
        this.cloudVersion = cloudVersion;
    }

    public void setControlSN(String controlSN) {
        this.controlSN = controlSN;
    }

    public boolean isControlSNTip() {
        return isControlSNTip;
    }

    public void setControlSNTip(boolean controlSNTip) {
        isControlSNTip = controlSNTip;
    }

    /**
     * A multiple of 100, from 0 to 1500.
     */
    public int getCupRate() {
        return cupRate;
    }

    public void setCupRate(int cupRate) {
        this.cupRate = cupRate;
    }

    public float getCurrentCompassAngle() {
        return currentCompassAngle;
    }

    public void setCurrentCompassAngle(float currentCompassAngle) {
        this.currentCompassAngle = currentCompassAngle;
    }

    public void setDetectioning(boolean detectioning) {
        isDetectioning = detectioning;
    }

    public long getDianji_1() {
        return dianji_1;
    }

    public void setDianji_1(long dianji_1) {
        this.dianji_1 = dianji_1;
    }

    public long getDianji_2() {
        return dianji_2;
    }

    public void setDianji_2(long dianji_2) {
        this.dianji_2 = dianji_2;
    }

    public int getDianji_3() {
        return dianji_3;
    }

    public void setDianji_3(int dianji_3) {
        this.dianji_3 = dianji_3;
    }

    public short getDianji_4() {
        return dianji_4;
    }

    public void setDianji_4(short dianji_4) {
        this.dianji_4 = dianji_4;
    }

    public int getErrors_comm() {
        return errors_comm;
    }

    public void setErrors_comm(int errors_comm) {
        this.errors_comm = errors_comm;
    }

    public int getErrors_count3() {
        return errors_count3;
    }

    public void setErrors_count3(int errors_count3) {
        this.errors_count3 = errors_count3;
    }

    public int getErrors_count4() {
        return errors_count4;
    }

    public void setErrors_count4(int errors_count4) {
        this.errors_count4 = errors_count4;
    }

    public int getExpAircraftStatus() {
        return expAircraftStatus;
    }

    public void setExpAircraftStatus(int expAircraftStatus) {
        this.expAircraftStatus = expAircraftStatus;
    }

    /**
     * Parsed from a fixed string in setDeviceInfo, not from aircraft data.
     */
    public long getExpAircraftTime() {
        return expAircraftTime;
    }

    public void setExpAircraftTime(long expAircraftTime) {
        this.expAircraftTime = expAircraftTime;
    }

    public void setFly_log(msg_hil_sensor fly_log) {
        this.fly_log = fly_log;
    }

    public void setFly_log2(msg_hil_state_quaternion fly_log2) {
        this.fly_log2 = fly_log2;
    }

    public boolean isFirmwareStreamOff() {
        return firmwareStreamOff;
    }

    public boolean isFlyforbid() {
        return isFlyforbid;
    }

    public void setFlyforbid(boolean flyforbid) {
        isFlyforbid = flyforbid;
    }

    /**
     * Raw bits from setFPVChannelStatus. Bit 0 is kept in any stream switch.
     */
    public int getFpvChannelStatus() {
        return fpvChannelStatus;
    }

    public void setFpvChannelStatus(int fpvChannelStatus) {
        this.fpvChannelStatus = fpvChannelStatus;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGZRuning(boolean GZRuning) {
        isGZRuning = GZRuning;
    }

    /**
     * Ranges from 0 to 3, taken from the low two bits of the GimbalVer param_value float bits.
     */
    public int getGimbalCalMethod() {
        return gimbalCalMethod;
    }

    public void setGimbalCalMethod(int gimbalCalMethod) {
        this.gimbalCalMethod = gimbalCalMethod;
    }

    public void setGpsTypeValue(int gpsTypeValue) {
        this.gpsTypeValue = gpsTypeValue;
    }

    public void setAssistSupported(boolean assistSupported) {
        isAssistSupported = assistSupported;
    }

    public float getHilstate_atti_quat2() {
        return hilstate_atti_quat2;
    }

    public void setHilstate_atti_quat2(float hilstate_atti_quat2) {
        this.hilstate_atti_quat2 = hilstate_atti_quat2;
    }

    public float getHilstate_atti_quat3() {
        return hilstate_atti_quat3;
    }

    public void setHilstate_atti_quat3(float hilstate_atti_quat3) {
        this.hilstate_atti_quat3 = hilstate_atti_quat3;
    }

    /**
     * Accumulated mask. Earlier bits stay until setITErrorCode replaces the whole value.
     */
    public int getITErrorCode() {
        return ITErrorCode;
    }

    /**
     * Replaces the whole mask, so 0 starts accumulation afresh for later errors.
     */
    public void setITErrorCode(int ITErrorCode) {
        this.ITErrorCode = ITErrorCode;
    }

    public int getRUSBErrorCode() {
        return RUSBErrorCode;
    }

    public void setRUSBErrorCode(int RUSBErrorCode) {
        this.RUSBErrorCode = RUSBErrorCode;
    }

    /**
     * Bit 1 of the AutopilotVer param_index, and 1 until first received.
     */
    public int getIllegalCharger() {
        return illegalCharger;
    }

    public void setIllegalCharger(int illegalCharger) {
        this.illegalCharger = illegalCharger;
    }

    public int getIllegalChargerCount() {
        return illegalChargerCount;
    }

    public void setIllegalChargerCount(int illegalChargerCount) {
        this.illegalChargerCount = illegalChargerCount;
    }

    public Handler getIsRelayUpdateOutputRawHandler() {
        return isRelayUpdateOutputRawHandler;
    }

    /**
     * Replacing the handler does not move callbacks already posted on the old one, and
     * setOutput_raw clears pending posts only on the current one.
     */
    public void setIsRelayUpdateOutputRawHandler(Handler isRelayUpdateOutputRawHandler) {
        this.isRelayUpdateOutputRawHandler = isRelayUpdateOutputRawHandler;
    }

    public Runnable getIsRelayUpdateOutputRawRunnable() {
        return isRelayUpdateOutputRawRunnable;
    }

    public void setIsRelayUpdateOutputRawRunnable(Runnable isRelayUpdateOutputRawRunnable) {
        this.isRelayUpdateOutputRawRunnable = isRelayUpdateOutputRawRunnable;
    }

    public int getKXWMCS() {
        return KXWMCS;
    }

    public void setKXWMCS(int KXWMCS) {
        this.KXWMCS = KXWMCS;
    }

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public int getMainCam() {
        return mainCam;
    }

    public void setMainCam(int mainCam) {
        this.mainCam = mainCam;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * High 16 bits of the numeric AutopilotVer param_value, filled for one drone type.
     */
    public int getOverchangeTimes() {
        return overchangeTimes;
    }

    public void setOverchangeTimes(int overchangeTimes) {
        this.overchangeTimes = overchangeTimes;
    }

    public String getPW1002Var() {
        return PW1002Var;
    }

    public void setPW1002Var(String PW1002Var) {
        this.PW1002Var = PW1002Var;
    }

    public int getPzlx() {
        return pzlx;
    }

    public void setPzlx(int pzlx) {
        this.pzlx = pzlx;
    }

    public String getQuadPower() {
        return quadPower;
    }

    public void setQuadPower(String quadPower) {
        this.quadPower = quadPower;
    }

    public int getRcfpvbitrate() {
        return rcfpvbitrate;
    }

    public void setRcfpvbitrate(int rcfpvbitrate) {
        this.rcfpvbitrate = rcfpvbitrate;
    }

    public void setRecordBitrate(String recordBitrate) {
        this.recordBitrate = recordBitrate;
    }

    /**
     * Bit 0 of the aircraft serial message's timeout, updated together with the serial.
     */
    public boolean isRemoteBinded() {
        return isRemoteBinded;
    }

    public void setRemoteBinded(boolean remoteBinded) {
        isRemoteBinded = remoteBinded;
    }

    public boolean isRemoteNoMach() {
        return remoteNoMach;
    }

    public void setRemoteNoMach(boolean remoteNoMach) {
        this.remoteNoMach = remoteNoMach;
    }

    /**
     * While true, setRemoteActivationInfo stops raising REMOTESNBUS for a missing remote serial.
     */
    public boolean isRemoteSNError() {
        return isRemoteSNError;
    }

    public void setRemoteSNError(boolean remoteSNError) {
        isRemoteSNError = remoteSNError;
    }

    /**
     * Last value passed to outPutRaw, which comes from the gimbal parameter's param_count.
     */
    public int getServo1_raw() {
        return servo1_raw;
    }

    public void setServo1_raw(int servo1_raw) {
        this.servo1_raw = servo1_raw;
    }

    public int getShijue() {
        return shijue;
    }

    public void setShijue(int shijue) {
        this.shijue = shijue;
    }

    public boolean isStopSave() {
        return isStopSave;
    }

    public void setStopSave(boolean stopSave) {
        isStopSave = stopSave;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public float getTerrain() {
        return terrain;
    }

    public void setTerrain(float terrain) {
        this.terrain = terrain;
    }

    public String getTmepAirSN() {
        return tmepAirSN;
    }

    /**
     * Setting it empty makes the next aircraft serial message take the first-decode path, which
     * accepts the serial without comparing.
     */
    public void setTmepAirSN(String tmepAirSN) {
        this.tmepAirSN = tmepAirSN;
    }

    public String getTmepBatSN() {
        return tmepBatSN;
    }

    /**
     * Setting it empty makes the next battery serial message accept its serial without comparing
     * it to batSN.
     */
    public void setTmepBatSN(String tmepBatSN) {
        this.tmepBatSN = tmepBatSN;
    }

    public String getTmepControlSN() {
        return tmepControlSN;
    }

    /**
     * Setting it empty makes the next remote serial message accept its serial without comparing it
     * to controlSN.
     */
    public void setTmepControlSN(String tmepControlSN) {
        this.tmepControlSN = tmepControlSN;
    }

    public void setTofVersion(String tofVersion) {
        this.tofVersion = tofVersion;
    }

    public int getTxsf() {
        return txsf;
    }

    public void setTxsf(int txsf) {
        this.txsf = txsf;
    }

    public int getUsbatSerialNumber() {
        return usbatSerialNumber;
    }

    public void setUsbatSerialNumber(int usbatSerialNumber) {
        this.usbatSerialNumber = usbatSerialNumber;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public float getVx() {
        return vx;
    }

    public void setVx(float vx) {
        this.vx = vx;
    }

    public void setVy(float vy) {
        this.vy = vy;
    }

    public float getVz() {
        return vz;
    }

    public void setVz(float vz) {
        this.vz = vz;
    }

    public float getX() {
        return x;
    }

    /**
     * Also changes the previous sample used by setBaseValue's height-band reminder.
     */
    public void setX(float x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    /**
     * A value in tenths from the GimbalVer float's top byte, as formatted by
     * Utils.formateDoubleOne, and null until received.
     */
    public String getYtHorizontalStatus() {
        return ytHorizontalStatus;
    }

    public void setYtHorizontalStatus(String ytHorizontalStatus) {
        this.ytHorizontalStatus = ytHorizontalStatus;
    }

    public int getYtScreenTouchSpeedValue() {
        return ytScreenTouchSpeedValue;
    }

    public void setYtScreenTouchSpeedValue(int ytScreenTouchSpeedValue) {
        this.ytScreenTouchSpeedValue = ytScreenTouchSpeedValue;
    }

    /**
     * Mapped gimbal speed, 0 to 9000 with 4500 as centre, when set by setOutput_raw.
     */
    public int getYtSpeedValue() {
        return ytSpeedValue;
    }

    /**
     * Stores the value as given, without the 0 to 9000 clamp that setOutput_raw applies.
     */
    public void setYtSpeedValue(int ytSpeedValue) {
        this.ytSpeedValue = ytSpeedValue;
    }

    /**
     * Signed value decoded from the sign-magnitude GimbalVer param_type.
     */
    public int getYtTemperatrue() {
        return ytTemperatrue;
    }

    public void setYtTemperatrue(int ytTemperatrue) {
        this.ytTemperatrue = ytTemperatrue;
    }

    /**
     * Low 15 bits of the last non-zero gimbal error code. It keeps that value after a later
     * message reports no error.
     */
    public int getYuntaiException() {
        return yuntaiException;
    }

    public void setYuntaiException(int yuntaiException) {
        this.yuntaiException = yuntaiException;
    }
}
