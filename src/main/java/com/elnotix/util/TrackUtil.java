/*
 * Records a drone flight while it happens. Callers push telemetry and settings through the
 * setters. startOrStopRecordingTrack starts one background loop, and that loop writes a header
 * once, then every 500 ms an item and a running foot through FileRecord into a per-user folder,
 * and a last foot once isRecordTrack turns false. On foreign builds every third item drives a
 * flight-status state machine and HTTP route reports. saveRecord and insertFromFile instead build
 * a 42-line text summary, which the main-thread handler passes through FileUtils.XOREncryption and
 * saves, then clears RecordUtil's buffers 1.5 s later.
 */
package com.elnotix.util;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.api.FlightRouteHttpUtil;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.hutils.FileUtils;
import com.alretra.drone.alretraDrone.hutils.MapCommonUtil;
import com.alretra.drone.drone.variables.Version;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.NetUtil;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.YUVUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.FCLogInfo;
import com.bridalor.utils.AirType;
import com.mapbox.geojson.Point;
import com.elnotix.bean.FlightRouteBean;
import com.elnotix.bean.FlightRouteRequestBean;
import com.elnotix.bean.Log4GInfoBean;
import com.elnotix.bean.RealInfo;
import com.elnotix.bean.RecordFlightAttitude;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.bean.RecordItem;
import com.elnotix.bean.RecordMessage;
import com.elnotix.bean.RecordMotorValue;
import com.elnotix.bean.ResultBean;
import com.elnotix.bean.ShenQiongBean;
import com.elnotix.file.FileRecord;

import io.agora.base.internal.video.YuvHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * 记录航迹路线
 */
public class TrackUtil {
    //飞行高度
    private double airHeight = 0d;
    //飞行速度
    private double airSpeed = 0d;
    //起飞高度
    private double airTakeoffAltitude = 0d;
    //飞行距离
    private double airDistance = 0d;
    //GPS数量
    private int airGPSNumber = 0;
    //WiFi信号
    private int airWifiSignal = 0;
    //图传信号
    private int airHdSignal = 0;
    //飞机电池
    private int airBattery = 0;
    //遥控电池
    private int rmtBattery = 0;
    //左摇杆
    private int leftX = 0;
    /**
     * Each stick axis is stored on its own, but each item's Joystick_RTAE field writes them in
     * leftY, leftX, rightY, rightX order, so the Y value leads for each stick.
     */
    private int leftY = 0;
    //右摇杆
    private int rightX = 0;
    private int rightY = 0;
    // 国家代码
    private String country = "";
    //开始时间
    private String startTime = "";
    //航拍计时
    private long mStartTime;
    /**
     * Stamped only when a recording stops. Message 2 and insertFromFile reset both start and end
     * to 0. Until the stop, this holds whatever the last stop or reset left.
     */
    private long mEndTime;
    /**
     * Timestamp of the latest loop tick, also set on start. The motor, attitude and 4G side logs
     * subtract it to get the milliseconds since the last item.
     */
    private long dTime;
    /**
     * Taken on the first start after a stop, because a stop resets recordTimes to 0. The otime
     * field of every side log counts from here, so repeated starts with no stop between them share
     * one origin.
     */
    private long fristRecordTime;
    private String sensor_status;
    private String yuntai_status;
    /**
     * Set by each recording thread as it begins, in yyyyMMddHHmmss form, and copied into every
     * foot that thread writes.
     */
    public String timestart;

    /**
     * Loop condition of the recording thread. startOrStopRecordingTrack writes it and the thread
     * reads it between ticks. Setting it false lets the current tick finish before the final foot
     * is written.
     */
    public boolean isRecordTrack;
    // 记录线程是否存活，仅在同步块内读写
    private boolean recordLoopAlive = false;

    //电池信息
    String batSerialNum;
    /**
     * Battery identity fields from here through BatLog_4 go only into the header, which is read
     * once when a recording thread starts.
     */
    public String verBat;
    String BatLog_1;
    String BatLog_2;
    String BatLog_3;
    String BatLog_4;
    String AircraftName;
    String RemoteName;
    int ITErrorCode;
    int RUSBErrorCode;
    /**
     * Name of the file that saveHWSiliconTestThread appends to; it must be set before that method
     * runs.
     */
    String HWSiliconTestFileName; //HW测试文件名

    /**
     * 电机状态
     */
    int ETimeMotorStatus;

    /**
     * 飞控测试/老化
     */
    int fcTestTime;
    /**
     * Filled by setFCLogInfo along with fcTestTime and copied into the header when the next
     * recording thread starts.
     */
    int fcTestFlag;

    /**
     * 电机最后一次老化的日期
     */
    long lastAgeDate;
    /**
     * 电机已老化次数
     */
    int ageTimes;
    /**
     * Per-arm motor ageing results, filled by setFCLogInfo and copied into the header through the
     * matching getters.
     */
    int AgeStatus_arm1;
    int AgeStatus_arm2;
    int AgeStatus_arm3;
    int AgeStatus_arm4;

    /**
     * 是否支持2.4G 频段切换
     */
    int isSupport24GSwitch;
    /**
     * 飞机是否支持手动频段切换
     */
    boolean AFreSwitch = false;

    /**
     * 遥控是否支持手动频段切换
     */
    boolean RFreSwitch = false;

    /**
     * 返航高度
     */
    String returnHeight;

    /**
     * 电池容量
     */
    String batCapacity;

    /**
     * 补光设置
     */
    String fillLightSet;

    /**
     * 避障设置
     */
    String avoidanceSet;

    /**
     * 抗风等级
     */
    String antiWind;

    /**
     * Copied unchanged into every item, as are the other string status fields below; a null value
     * is passed to RecordItem as null.
     */
    String binbot_dis;

    /**
     * GPS干扰
     */
    int GpsInterf;

    /**
     * 电压异常
     */
    String volDiffDt;

    /**
     * 电池状态异常
     */
    String batErrorCnt;

    /**
     * Z轴加速度
     */
    String accZ;
    /**
     * Both values are filled by setFCLogInfo with String.valueOf of the bean's numbers and written
     * into every item.
     */
    String pyhagorous3_ACC;
    String pyhagorous3_GYRO;
    /**
     * 光流状态
     */
    String optFlowEnabled;
    /**
     * IMU状态
     */
    String imuSensorError;

    /**
     * GPS定位状态
     */
    String gpsPositionStatus;
    /**
     * 抗强风
     */
    String strongWind;

    /**
     * Written into every item as an int.
     */
    int long4g;

    /**
     * TOF测试记录
     */
    String tofLog_forward;
    /**
     * Per-direction TOF log strings, copied unchanged into every item alongside tofLog_forward
     * above.
     */
    String tofLog_rear;
    String tofLog_left;
    String tofLog_right;
    String tofLog_top;

    /**
     * 电池检测异常
     */
    float batteryErrorMsg;

    /**
     * Starts as the text "null". The loop also writes "null" when a caller sets an empty or null
     * value, so an item's AltpointLAL is never empty.
     */
    String alternatePoint = "null";//备降点

    /**
     * Filled by setFCLogInfo from the bean's battery version and written into the header as
     * BatCoulomVer.
     */
    String batCoulomVet; // 电池库伦计版本

    /**
     * 电压与电量不匹配
     */
    int volAndPowerNotMathchMax = 0;
    /**
     * These two counters are the last two of the nine comma-separated fields the loop builds into
     * batStatus.
     */
    int volAndPowerNotMathchBigger = 0;


    /**
     * 返航点
     */
    private int returnHome;

    /**
     * Lets a caller latch or clear the area-report flag. Once it is true, shenZhenGASysDataReport
     * posts wherever the aircraft is.
     */
    public void setShenQiongReporting(boolean shenQiongReporting) {
        isShenQiongReporting = shenQiongReporting;
    }

    public boolean isShenQiongReporting() {
        return isShenQiongReporting;
    }

    /**
     * 使用原装充电器
     */
    private int useOriginalCharger;

    /**
     * 使用非原装充电器次数
     */
    private int useNonOriginalChargerTimes;
    //电池使用累计时长
    float totalflytime = 0.0f;

    /**
     * 记录文件名是否已生成
     */
    private boolean SD_FILE_NAMETAG = false;
    /**
     * Counts starts since the last stop. Only its zero test matters: it decides when
     * fristRecordTime is taken.
     */
    private int recordTimes = 0;
    private double airLat = 0d;
    private double airLng = 0d;
    /**
     * Coordinates sent in both HTTP reports and tested against the area box. setAirLatLng moves
     * them with the aircraft position, while setShenQiongLatLng moves only these.
     */
    private double airLatShenQiong = 0d;
    private double airLngShenQiong = 0d;
    private String airType;
    private String air_status;

    /**
     * Phone position. getStringCity treats 0 on both axes as having no fix and then leaves the
     * address empty.
     */
    private double locationLat = 0d;
    private double locationLng = 0d;
    /**
     * Passed to RecordUtil.computingDistance on every tick and written as each item's isGpsPool
     * value.
     */
    private String gps_status = "0";
    private double rotateAngle;
    private double airRotate;
    /**
     * Sent as the area report's yaw, rounded to one decimal.
     */
    private double originalYaw;
    private String airPitch = "", airRoll = "", airYaw = "";
    private String latlngDIff = "0";
    private String flyModeInfo = "";
    private String cichang_x = "", cichang_y = "", cichang_z = "", cichang_load = "";
    /**
     * Motor values joined as A,B,C,D into every item and the motor side log. insertFromFile
     * overwrites each one only when its key 38 to 41 exists, so a missing key keeps the earlier
     * value.
     */
    private String morotA, morotB, morotC, morotD;
    String batteryType = "";
    //固件版本
    String autopilotVer = "";
    String yuntaiVer = "";
    String pictureVer = "";
    String HomeLAL = "";
    String isUSB = "";
    String isHead = "";
    String isGimnor = "";
    String PVoltage = "";
    String qyjAlt = "";
    /**
     * Rebuilt from the battery flags on every tick, so a value set through setBatStatus lasts only
     * until the next item.
     */
    String batStatus = "";
    String Sens_FHC = "";
    String stGL = "";
    String stTOF = "";
    String quGL = "";

    String verFCHW = "";
    String verRS = "";
    String verRW = "";
    String pPowAct = "";

    String tofVer ="";

    String fallDataStr = "";

    /**
     * These seven strings are, in order, fields 1 to 7 of the nine-field batStatus, and each
     * starts as "0". Before any setter runs, the composed string is "0,0,0,0,0,0,0,0,0".
     */
    String isXuDian = "0"; //是否续电
    String isUnRecogn = "0"; //是否无法识别
    String islongUnUse = "0"; //是否长期未使用
    String isOld = "0"; //是否老化
    String xudianCount = "0";//总续电数
    String haodianFastCount = "0";//总耗电数
    String batteryGuoFang = "0";
    /**
     * Unlike batteryGuoFang, this goes into the header as historyoverDischargedMsg rather than
     * into batStatus.
     */
    String batteryGuoFangStr = "0";

    /**
     * 电池异常状态
     */
    private int batEStatus;
    String overDischarged = "0";
     String historyoverDischargedMsg = "";

    String verRW1002 = "";
    String verPW1002 = "";

    String verPW = "";
    String zongV = "";
    String batteryLoopCount = ""; //电池循环次数

    //云台错误
    String errGim = "";
    /**
     * 用户操作记录
     */
    String ua = "";
    /**
     * Written unchanged into each item's Rmode field.
     */
    String Rmode = "";
    String moJst = "", stMotor = "", disTOF = "", tofReflection = "", stMag = "", temprate = "";
    String hil_sen = "", hil_state = "";
    private String h117ProAirName;

    /**
     * Index of the next item. It is reset to 0 when a recording thread starts and incremented
     * after each item is built. Side-log entries stamp it as it stands, so they carry the index of
     * the item still to come.
     */
    public int idxValue = 0;

    //航迹起点和终点
    private String stratpoint;
    /**
     * Start and end points are "lat,lng" strings taken from the first and last Point in saveRecord
     * just before message 2 reads them.
     */
    private String endpoint;

    /**
     * Runs on the main looper, so the summary save (what 2), the city broadcast (what 3) and the
     * buffer clear (what 4) happen one at a time there. Other message codes fall through the
     * switch and do nothing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                // The country code follows MapCommonUtil.isInArea at save time, not where the
                // flight started: CHN inside the area, USA otherwise.
                if (MapCommonUtil.isInArea()) {
                    country = "" + CountryEnum.CHN;
                } else {
                    country = "" + CountryEnum.USA;
                }
                airType = drone.airBaseParameters.getAirSelectMode();
                if (h117ProAirName != null && !"".equals(h117ProAirName)) {
                    airType = h117ProAirName;
                }
                LogX.e("countryCode:" + country + "    ,airType:" + airType + "    ,:startTime:" + startTime + "+++++++SD_FILE_NAME222:" + SD_FILE_NAME);
                // The duration relies on a stop having stamped mEndTime first. Both times are
                // zeroed right after this save.
                String duration = RecordUtil.getDuration(mStartTime, mEndTime);
                String maxHeight = String.valueOf(RecordUtil.getMaxHeightValue());
                String maxSpeed = String.valueOf(RecordUtil.getMaxSpeedValue());
                String takeoffHeight = String.valueOf(RecordUtil.getTakeoffAltitude());
                String battery = RecordUtil.getSBBattery();
                String flyLineDistance = RecordUtil.getSBFlyLineDis();
                String joystickLatLng = RecordUtil.getSBJoystickLatLat();
                String flyRotate = RecordUtil.getSBFlyRotate();
                String pitch = RecordUtil.getFTPitch();
                String roll = RecordUtil.getFTRoll();
                String yaw = RecordUtil.getFTYaw();
                String magX = RecordUtil.getFTCiChangX();
                String magY = RecordUtil.getFTCiChangY();
                String magZ = RecordUtil.getFTCiChangZ();

                String gpsStatus = RecordUtil.getFTGPSStatus();
                String batteryStatus = RecordUtil.getFTBatteryStatus();
                String airStatus = RecordUtil.getFTAirStatus();
                String sensorStatus = RecordUtil.getFTSensorStatus();
                String yuntaiStatus = RecordUtil.getFTYuntaiStatus();
                String magLoad = RecordUtil.getFTCiChangLoad();

                String MOROT_A = RecordUtil.getMorotA();
                String MOROT_B = RecordUtil.getMorotB();
                String MOROT_C = RecordUtil.getMorotC();
                String MOROT_D = RecordUtil.getMorotD();

                // Each of the 42 lines has the form number, dot, label, colon, value.
                // insertFromFile looks values up under the same numbers, so renumbering or
                // reordering these lines breaks re-reading downloaded summaries.
                String recordPath = "1.\u65f6\u95f4:" + startTime
                        + "\n2.\u5730\u5740:" + mAddress
                        + "\n3.\u8ddd\u79bb:" + RecordUtil.getSBFlyDis()
                        + "\n4.\u98de\u884c\u65f6\u95f4:" + duration
                        + "\n5.\u901f\u5ea6:" + RecordUtil.getSBSpeed()
                        + "\n6.\u8d77\u59cb\u70b9:" + stratpoint
                        + "\n7.\u7ed3\u675f\u70b9:" + endpoint
                        + "\n8.\u6700\u5927\u9ad8\u5ea6:" + maxHeight
                        + "\n9.\u9ad8\u5ea6:" + RecordUtil.getSBHeight()
                        + "\n10.\u98de\u673a\u5750\u6807:" + RecordUtil.getSBLatLat()
                        + "\n11.\u5de6\u8235:" + RecordUtil.getSBLeftXY()
                        + "\n12.\u53f3\u8235:" + RecordUtil.getSBRightXY()
                        + "\n13.WIFI\u4fe1\u53f7:" + RecordUtil.getSBWifiSignal()
                        + "\n14.GPS\u6570\u91cf:" + RecordUtil.getSBGPSNumber()
                        + "\n15.\u7535\u91cf:" + battery
                        + "\n16.\u822a\u7ebf\u8ddd\u79bb:" + flyLineDistance
                        + "\n17.\u6700\u5927\u901f\u5ea6:" + maxSpeed
                        + "\n18.\u8d77\u98de\u9ad8\u5ea6:" + takeoffHeight
                        + "\n19.\u624b\u673a\u5750\u6807:" + joystickLatLng
                        + "\n20.\u98de\u673a\u89d2\u5ea6:" + flyRotate
                        + "\n21.\u56fd\u5bb6\u4ee3\u7801:" + country
                        + "\n22.\u98de\u673a\u578b\u53f7:" + airType
                        + "\n23.Pitch:" + pitch
                        + "\n24.Roll:" + roll
                        + "\n25.Yaw:" + yaw
                        + "\n26.\u78c1\u573a\u5411\u91cfX:" + magX
                        + "\n27.\u78c1\u573a\u5411\u91cfY:" + magY
                        + "\n28.\u78c1\u573a\u5411\u91cfz:" + magZ
                        + "\n29.\u98de\u63a7\u7248\u672c:" + autopilotVer
                        + "\n30.\u4e91\u53f0\u7248\u672c:" + yuntaiVer
                        + "\n31.\u56fe\u4f20\u7248\u672c:" + pictureVer
                        + "\n32.GPS\u72b6\u6001:" + gpsStatus
                        + "\n33.\u7535\u6c60\u72b6\u6001:" + batteryStatus
                        + "\n34.\u98de\u673a\u72b6\u6001:" + airStatus
                        + "\n35.\u4f20\u611f\u5668\u72b6\u6001:" + sensorStatus
                        + "\n36.\u4e91\u53f0\u72b6\u6001:" + yuntaiStatus
                        + "\n37.\u78c1\u573a\u5411\u91cfL:" + magLoad
                        + "\n38.\u7535\u673a\u72b6\u6001A:" + MOROT_A
                        + "\n39.\u7535\u673a\u72b6\u6001B:" + MOROT_B
                        + "\n40.\u7535\u673a\u72b6\u6001C:" + MOROT_C
                        + "\n41.\u7535\u673a\u72b6\u6001D:" + MOROT_D
                        + "\n42.\u504f\u79fb\u91cf:" + latlngDIff;//App和遥测的GPS偏移量
                LogX.e("recordPath=" + recordPath);

                // SD_FILE_NAME is normally set by the recording loop's first getStringCity call.
                // The tag is cleared afterwards so the next recording gets a fresh name.
                saveDataToSDCard(recordPath);
                if (SD_FILE_NAMETAG) {
                    SD_FILE_NAMETAG = false;
                }
                mStartTime = 0L;
                mEndTime = 0L;
                setLatLngCount = 0;
                // Only one delayed clear is ever pending: any earlier one is dropped and
                // rescheduled, so RecordUtil's buffers are wiped 1500 ms after the latest save.
                mHandler.removeCallbacks(deleteRunnable);
                mHandler.postDelayed(deleteRunnable, 1500L);
                LogX.e("saveRecord handler over:" + stratpoint);
                break;
                case 3:
                    // The city comes from getCity's bundle. An empty city posts nothing, so sticky
                    // RxBus subscribers keep the last city they were sent.
                    Bundle data = msg.getData();
                    String city = data.getString("city");
                    LogX.e("dev.user log 获取城市更新数据 city:" + city);
                    if (!TextUtils.isEmpty(city)) {
                        RxBus.getDefault().postSticky(new RecordMessage(0, city));
                    }
                    break;
                case 4:
                    // Reached through deleteRunnable. It clears the RecordUtil buffers the summary
                    // lines were read from.
                    mHandler.removeCallbacks(deleteRunnable);
                    RecordUtil.cancelAllSBNUll();
                    LogX.e("saveRecord delete files over:" + stratpoint);
                    break;
            }

        }
    };

    private String SD_FILE_NAME;
    UserInfoResponse userinfo;
    //航迹文本记录路径
    String loginEmailPath;
    //飞行轨迹记录路径
    String flightroutePath;
    private int RFreband;
    private AlretraDrone drone;
    private AlretraDroneApplication app;
    private List<RealInfo> realInfoList = new ArrayList<>();

    /**
     * Holds the drone whose live state the recording loop samples directly. The application
     * supplies the video decoder count and the local position used in reports.
     */
    public TrackUtil(AlretraDrone drone) {
        this.drone = drone;
        app = (AlretraDroneApplication) AlretraApplication.getApplication();

    }

    /**
     * Empty or null input is ignored, so the header keeps the last known TOF version.
     */
    public void setTofVer(String tofVersion){
        if(!TextUtils.isEmpty(tofVersion)){
            this.tofVer = tofVersion;
        }
    }

    /**
     * Picks folders from the saved user's email, or the guest folders when no user is stored; only
     * the text-record folder is created here. Starting resets buffers, address and timers, then
     * spawns the loop unless one is still alive, in which case the finishing thread starts the
     * next one. Stopping only stamps mEndTime and flushes buffered frames; the loop ends by itself
     * after its current tick.
     */
    public void startOrStopRecordingTrack(boolean isRecordTrack, String city, String address, int currentHeight, double latitude, double longitude) {

        userinfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userinfo != null) {
            loginEmailPath = FileRecord.txtrecordFilePath + userinfo.getEmail() + File.separator;
            flightroutePath = FileRecord.flightrouteFilePath + userinfo.getEmail() + File.separator;
        } else {
            // 游客数据保存文件夹
            loginEmailPath = FileRecord.txtrecordFilePathNoLogin;
            flightroutePath = FileRecord.flightrouteFilePathNoLogin;
        }


        if (!new File(loginEmailPath).exists()) {
            new File(loginEmailPath).mkdirs();
        }

        this.isRecordTrack = isRecordTrack;
        if (isRecordTrack) {
            setLatLngCount = 0;
            RecordUtil.cancelAllSBNUll();
            mAddress = "";
            mStartTime = System.currentTimeMillis();
            dTime = System.currentTimeMillis();
            startTime = RecordUtil.getcueDate(mStartTime);
            if (recordTimes == 0) {
                fristRecordTime = mStartTime;
            }
            // This lock pairs with the recording thread's exit block. If a thread is still
            // finishing, it sees isRecordTrack true again and starts its successor, so at most one
            // loop runs at a time.
            synchronized (this) {
                if (!recordLoopAlive) {
                    recordLoopAlive = true;
                    recordThread();
                }
            }
            // Counts every start in a persistent preference, including starts that follow earlier
            // starts with no stop.
            int flycount = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
            PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", flycount + 1);
            recordTimes++;
        } else {
            mEndTime = System.currentTimeMillis();
            recordTimes = 0;
            // Stopping leaves SD_FILE_NAME and its tag alone; they are reset only when
            // saveRecord's message 2 is handled.
            saveRealImage();
        }
    }

    /**
     * Resolves the text-record folder here when no start has set it yet. It then hands every
     * buffered frame to FileRecord in one call and empties the list. A null or empty list writes
     * nothing.
     */
    public void saveRealImage() {
        if (TextUtils.isEmpty(loginEmailPath)) {
            userinfo = PreferencesUtils.getInstance().getPrefUserInfo();
            if (userinfo != null) {
                loginEmailPath = FileRecord.txtrecordFilePath + userinfo.getEmail() + File.separator;
            } else {
                // 游客数据保存文件夹
                loginEmailPath = FileRecord.txtrecordFilePathNoLogin;
            }


            if (!new File(loginEmailPath).exists()) {
                new File(loginEmailPath).mkdirs();
            }
        }

        if (realInfoList != null && realInfoList.size() > 0) {
            FileRecord.getFileRecord().saveRealImage(realInfoList, loginEmailPath);
            realInfoList.clear();
        }
    }

    /**
     * Converts one I420 frame to a compressed byte array and releases the frame's I420 buffer
     * before the bitmap step. Returns null when YUVUtils returns no bitmap.
     */
    private byte[] getBytes(RealInfo realInfo) {
        // The size is width times height times 1.5, rounded down. For 1280x720, (921600*3+1)/2.0
        // gives 1382400.5, which is cast to 1382400 bytes.
        int needYuv4g = (int) ((realInfo.getWidth4G() * realInfo.getHeight4G() * 3 + 1) / 2.0f);
        ByteBuffer needByteYuv4g = ByteBuffer.allocateDirect(needYuv4g);
        byte[] bytes_4g_nv12 = new byte[needYuv4g];
        // The V and U planes are passed in swapped order, so the interleaved chroma comes out V
        // first, which is the layout nv21ToBitmap reads below.
        YuvHelper.I420ToNV12(realInfo.getI420Buffer().getDataY(), realInfo.getI420Buffer().getStrideY(),
                realInfo.getI420Buffer().getDataV(), realInfo.getI420Buffer().getStrideV(),
                realInfo.getI420Buffer().getDataU(), realInfo.getI420Buffer().getStrideU(),
                needByteYuv4g, realInfo.getWidth4G(), realInfo.getHeight4G());
        ((Buffer) needByteYuv4g).position(0);
        // position(0) on the line above is called through a Buffer cast, which binds it to
        // Buffer's own method. Rewinding makes this get copy from byte 0.
        needByteYuv4g.get(bytes_4g_nv12);
        realInfo.getI420Buffer().release();

        byte[] bytes = null;
        Bitmap bitmap_4g = YUVUtils.nv21ToBitmap(AlretraApplication.getInstance(), bytes_4g_nv12, realInfo.getWidth4G(), realInfo.getHeight4G());
        if (bitmap_4g != null) {
            bytes = Utils.bitmapToByteArray(bitmap_4g);
            bitmap_4g.recycle();
        }
        return bytes;
    }

    /**
     * Formats the current time as yyyyMMddHHmmss in the system language's locale. It is used for
     * timestart and for each foot's timeend.
     */
    private String getCurrentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", LocaleLibUtil.getSysLanguage());
        Date date = new Date(System.currentTimeMillis());
        return dateFormat.format(date);
    }


    /**
     * Writes one 4G log entry on an io thread. dtime is the milliseconds since the latest loop
     * tick, otime the milliseconds since fristRecordTime, and idx the index of the next item.
     */
    public void save4GLogInfoThread(String log) {
        // The recording's folder (FileRecord.nowname) exists once its loop runs; before that the
        // entry would land in the records folder itself.
        if (!recordRunning) return;
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            Log4GInfoBean log4GInfoBean = new Log4GInfoBean();
            log4GInfoBean.setDtime(System.currentTimeMillis() - dTime + "");
            log4GInfoBean.setOtime(System.currentTimeMillis() - fristRecordTime + "");
            log4GInfoBean.setIdx(idxValue + "");
            log4GInfoBean.setLog(log);
            FileRecord.getFileRecord().saveJson4GLogValue2Txt(log4GInfoBean, loginEmailPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            // Kept so onComplete or onError can dispose the subscription. Nothing is ever emitted,
            // so onNext never runs, and a failed write reaches onError and is dropped.
            Disposable mSaveDisposable = null;

            @Override
            public void onSubscribe(Disposable d) {
                mSaveDisposable = d;
            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                    mSaveDisposable.dispose();
                    mSaveDisposable = null;
                }
            }

            @Override
            public void onComplete() {
                if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                    mSaveDisposable.dispose();
                    mSaveDisposable = null;
                }
            }
        });
    }

    /**
     * Same scheme as the 4G log, but records the four motor values as A,B,C,D at the moment the io
     * thread runs.
     */
    public void saveMotorValueThread() {
        // The recording's folder (FileRecord.nowname) exists once its loop runs; before that the
        // entry would land in the records folder itself.
        if (!recordRunning) return;
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            RecordMotorValue recordMotorValue = new RecordMotorValue();
            recordMotorValue.setDtime(System.currentTimeMillis() - dTime + "");
            recordMotorValue.setOtime(System.currentTimeMillis() - fristRecordTime + "");
            recordMotorValue.setIdx(idxValue + "");
            recordMotorValue.setMotorValue(morotA + "," + morotB + "," + morotC + "," + morotD);
            FileRecord.getFileRecord().saveJsonMotorValue2Txt(recordMotorValue, loginEmailPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            Disposable mSaveDisposable = null;

            @Override
            public void onSubscribe(Disposable d) {
                mSaveDisposable = d;
            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                    mSaveDisposable.dispose();
                    mSaveDisposable = null;
                }
            }

            @Override
            public void onComplete() {
                if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                    mSaveDisposable.dispose();
                    mSaveDisposable = null;
                }
            }
        });
    }

    /**
     * Same scheme again, for the pitch,roll,yaw strings last given to setAttitudeValue.
     */
    public void saveFlightAttitudeThread() {
        // The recording's folder (FileRecord.nowname) exists once its loop runs; before that the
        // entry would land in the records folder itself.
        if (!recordRunning) return;
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            RecordFlightAttitude recordFlightAttitude = new RecordFlightAttitude();
            recordFlightAttitude.setDtime(System.currentTimeMillis() - dTime + "");
            recordFlightAttitude.setOtime(System.currentTimeMillis() - fristRecordTime + "");
            recordFlightAttitude.setIdx(idxValue + "");
            recordFlightAttitude.setPosture_PRY(airPitch + "," + airRoll + "," + airYaw);
            FileRecord.getFileRecord().saveJsonFlightAttitude2Txt(recordFlightAttitude, loginEmailPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            Disposable mSaveDisposable = null;

            @Override
            public void onSubscribe(Disposable d) {
                mSaveDisposable = d;
            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                    mSaveDisposable.dispose();
                    mSaveDisposable = null;
                }
            }

            @Override
            public void onComplete() {
                if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                    mSaveDisposable.dispose();
                    mSaveDisposable = null;
                }
            }
        });
    }

    /**
     * Unlike the other side logs, this one does not check recordRunning. It appends one line of
     * link statistics from drone.airHeartBeat to the file named by HWSiliconTestFileName, with
     * is_connected and succ_rate printed as ints.
     */
    public void saveHWSiliconTestThread() {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String str = "is_connected: " + (int) drone.airHeartBeat.getIs_connected()
                    + " rssi: " + drone.airHeartBeat.getRssi()
                    + " rate_level: " + drone.airHeartBeat.getRate_level()
                    + " succ_rate: " + (int) drone.airHeartBeat.getSucc_rate()
                    + " fpv_bitrate: " + drone.airHeartBeat.getFpv_bitrate()
                    + " distance: " + drone.airHeartBeat.getDistance()
                    + " height: " + drone.airHeartBeat.getHeight()
                    + " frame_index: " + drone.airHeartBeat.getFrame_index()
                    + " frame_type: " + drone.airHeartBeat.getFrame_type()
                    + " frame_size: " + drone.airHeartBeat.getFrame_size()
                    + " frame_time: " + drone.airHeartBeat.getFrame_time()
                    + "  \r\n";

            FileRecord.getFileRecord().saveHWSiliconTest2Txt(str, getHWSiliconTestFileName());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            Disposable mSaveDisposable = null;

            @Override
            public void onSubscribe(Disposable d) {
                mSaveDisposable = d;
            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                    mSaveDisposable.dispose();
                    mSaveDisposable = null;
                }
            }

            @Override
            public void onComplete() {
                if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                    mSaveDisposable.dispose();
                    mSaveDisposable = null;
                }
            }
        });
    }

    /**
     * Body of one recording. The header and config are written once from the values held when the
     * thread starts, so setters called later reach only the next recording's header. After that,
     * each 500 ms tick samples fields and drone state into an item plus a running foot until
     * isRecordTrack is false.
     */
    private void recordThread() {
        new Thread(() -> {
            LogX.e("fly log ====》 开始记录飞行参数");
            timestart = getCurrentTime();
            RecordHead recordHead = new RecordHead();
            recordHead.setVerFC("" + autopilotVer);
            recordHead.setVerFCHW("" + verFCHW);
            recordHead.setVerG("" + yuntaiVer);
            recordHead.setVerIT("" + pictureVer);
            recordHead.setRestartType(restartType);
            recordHead.setPlaneMac("" + planeMac);
            recordHead.setPlat("android" + "-" + Utils.getSystemVersion() + "-" + Utils.getSystemModel());
            recordHead.setFlyID(FlyID);
            recordHead.setVerTOF(tofVer);
            recordHead.setVerRS(verRS);
            recordHead.setVerRW(verRW);
            recordHead.setVerRW1002(verRW1002);
            recordHead.setVerPW1002(verPW1002);
            recordHead.setVerPW(verPW);
            recordHead.setHistoryflyErrorMsg(fallDataStr);
            recordHead.setHistoryoverDischargedMsg(batteryGuoFangStr);
            recordHead.setVerApp(Version.getVersionNamse(AlretraDroneApplication.getApplication()) + "");
            recordHead.setVerCode("20");
            recordHead.setSN(SN);
            recordHead.setRemoteSn(remoteSn);
            recordHead.setUserEmail(userEmail);

            recordHead.setUseOriginalCharger(useOriginalCharger);
            recordHead.setUseNonOriginalChargerTimes(useNonOriginalChargerTimes);
            recordHead.setTotalflytime(totalflytime);

            recordHead.setBatSerialNum(batSerialNum);
            recordHead.setVerBat(verBat);
            recordHead.setBatLog_1(BatLog_1);
            recordHead.setBatLog_2(BatLog_2);
            recordHead.setBatLog_3(BatLog_3);
            recordHead.setBatLog_4(BatLog_4);

            recordHead.setBatFcc(drone.airBaseParameters.getBatFcc());

            recordHead.setBatCoulomVer(batCoulomVet);
            recordHead.setAircraftName(AircraftName);
            recordHead.setRemoteName(RemoteName);
            recordHead.setITErrorCode(ITErrorCode);
            recordHead.setRUSBErrorCode(RUSBErrorCode);

            recordHead.setETimeMotorStatus(ETimeMotorStatus);
            recordHead.setFCtestTime(fcTestTime);
            recordHead.setFCtestFlag(fcTestFlag);

            recordHead.setLastAgeDate(lastAgeDate);
            recordHead.setAgeTimes(ageTimes);
            recordHead.setAgeStatus_arm1(getAgeStatus_arm1());
            recordHead.setAgeStatus_arm2(getAgeStatus_arm2());
            recordHead.setAgeStatus_arm3(getAgeStatus_arm3());
            recordHead.setAgeStatus_arm4(getAgeStatus_arm4());

            //支持2.4g切换频段的机型
            recordHead.setIsSupport24GSwitch(isSupport24GSwitch);


            // These two flags come from the live air and relay heartbeats at thread start.
            recordHead.setAFreSwitch(drone.airHeartBeat.isSuportRemoteFrebandSwitch() ? 1 : 0);
            recordHead.setRFreSwitch(drone.relayHeartBeat.isSuportRemoteFrebandSwitch() ? 1 : 0);

            recordHead.setMainSnsType(drone.airBaseParameters.getMainSnsType());
            airType = drone.airBaseParameters.getAirSelectMode();

            if (h117ProAirName != null && !"".equals(h117ProAirName)) {
                airType = h117ProAirName;
            }
            // An air type missing from AirType.PLANE2CODE gives an empty plane type rather than
            // null.
            String planeCode = AirType.PLANE2CODE.get(airType);
            if (TextUtils.isEmpty(planeCode)) {
                recordHead.setPlaneType("");
            } else {
                recordHead.setPlaneType(planeCode);
            }
            recordHead.setBatteryType(batteryType);
            FileRecord.getFileRecord().saveJsonHead2Txt(recordHead, loginEmailPath);
            FileRecord.getFileRecord().saveJsonConfig2Txt(loginEmailPath);
            // Each new thread restarts item numbering at 0, including a thread spawned by a
            // restart.
            idxValue = 0;
            // isRecordTrack is checked only between ticks, so a stop takes effect after at most
            // one 500 ms sleep plus one item and foot write.
            while (isRecordTrack) {

                // Set inside the loop, so the side-log methods stay off until the first tick
                // begins. It is cleared only after the final foot.
                recordRunning = true;
                try {
                    // An interrupt is only printed, and the tick then goes on at once.
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // When frequencyListInfo is non-empty it is saved at most once per 3000 ms window,
                // which Utils.isFastClick tracks under its own key.
                if (!Utils.isFastClick("saveJsonFrequencyListTxt", 3000L) && !TextUtils.isEmpty(APPSetting.frequencyListInfo)) {
                    //air_fre_list
                    FileRecord.getFileRecord().saveJsonFrequencyListTxt(APPSetting.frequencyListInfo, loginEmailPath);
                }
                //更新最大高度和最大速度
                RecordUtil.setMaxHeightValue(airHeight);
                RecordUtil.setMaxSpeedValue(airSpeed);

                RecordItem recordItem = new RecordItem();
                // SumDis is recomputed by RecordUtil from the current GPS status, aircraft fix and
                // selected mode on every tick, and again for the foot.
                recordItem.setSumDis("" + RecordUtil.computingDistance(gps_status, drone.airGPS.getAirLat(), drone.airGPS.getAirLon(), drone.airBaseParameters.getAirSelectMode()));
                recordItem.setDis("" + airDistance);
                recordItem.setPlaneLAL(drone.airGPS.getAirLat() + "," + drone.airGPS.getAirLon());
                recordItem.setAlt("" + airHeight);
                recordItem.setIsUSB("" + isUSB);
                recordItem.setSgnFC("" + airWifiSignal);
                recordItem.setSgnIT("" + airHdSignal);
                recordItem.setSpeed("" + airSpeed);
                recordItem.setPhoneLAL(locationLat + "," + locationLng);
                recordItem.setGpsNum("" + airGPSNumber);
                recordItem.setPower("" + airBattery);
                recordItem.setPosture_PRY(airPitch + "," + airRoll + "," + airYaw);
                recordItem.setHomeLAL(HomeLAL);
                recordItem.setIsGpsPool(gps_status);
                recordItem.setIsHead(isHead);
                recordItem.setPVoltage(zongV + "," + PVoltage);
                recordItem.setQyjAlt(qyjAlt);
                // Nine comma-separated fields: the seven battery flags first, then the two
                // mismatch counters.
                batStatus = isXuDian + "," + isUnRecogn + "," + islongUnUse + "," + isOld + "," + xudianCount + "," + haodianFastCount + "," + batteryGuoFang + "," + volAndPowerNotMathchMax + "," + volAndPowerNotMathchBigger;
                recordItem.setBatStatus(batStatus);
                recordItem.setSens_FHC(Sens_FHC);
                recordItem.setStTOF(stTOF);
                recordItem.setStGL(stGL);
                recordItem.setQuGL(quGL);

                recordItem.setUa(ua);
                recordItem.setFlyModeInfo(flyModeInfo);
                // ua is a one-shot action. Once a value other than "0" has been written into this
                // item, it is reset to "0" and H517Constant's user action is cleared too, so the
                // next item records none.
                if (!ua.equals("0")) {
                    ua = "0";
                    H517Constant.INSTANCE.setCUserAction(0);
                }
                recordItem.setRmode(Rmode);
                recordItem.setMagMsg(cichang_x + "," + cichang_y + "," + cichang_z + "," + cichang_load);//地磁数值
                recordItem.setMotorValue(morotA + "," + morotB + "," + morotC + "," + morotD);
                recordItem.setRFreband(RFreband);
                recordItem.setMoJst(moJst);
                recordItem.setStMotor(stMotor);
                recordItem.setDisTOF(disTOF);
                recordItem.setTofReflection(tofReflection);
                recordItem.setStMag(stMag);
                recordItem.setTemprate(temprate);
                recordItem.setIsGimnor(isGimnor);
                recordItem.setMoFly(air_status);
                recordItem.setHil_sen(hil_sen);
                recordItem.setHil_state(hil_state);
                recordItem.setIdx("" + (idxValue));
                recordItem.setRmtPower(rmtBattery + "");
                recordItem.setAgcValue0("" + drone.airBaseParameters.getAgcValue0());
                recordItem.setAgcValue1("" + drone.airBaseParameters.getAgcValue1());
                recordItem.setSkyAgc0("" + drone.airBaseParameters.getSkyAgc0());
                recordItem.setSkyAgc1("" + drone.airBaseParameters.getSkyAgc1());
                recordItem.setTips(tips);
                recordItem.setRemPower("");
                // Written as left Y, left X, right Y, right X.
                recordItem.setJoystick_RTAE(leftY + "," + leftX + "," + rightY + "," + rightX);
                recordItem.setBatTimes(batteryLoopCount);
                recordItem.setBatEStatus(batEStatus);
                recordItem.setOverDischarged(overDischarged);
                recordItem.setObsFInfo(obsFInfo);
                recordItem.setObsRInfo(obsRInfo);
                recordItem.setObsLeftInfo(obsLeftInfo);
                recordItem.setObsRightInfo(obsRightInfo);
                recordItem.setObsTopInfo(obsTopInfo);
                recordItem.setObsBottomInfo(obsBottomInfo);
                // Camera temperature is narrowed to float for the item.
                recordItem.setPlanetemprate((float) drone.hCamera.camTemperature);
                recordItem.setBatComStatus(drone.battery.getBatteryCommunicationError() + "");

                recordItem.setApscaltime(drone.avoidanceData.getForward().getTimeStr() + "");

                recordItem.setFPVRate(H517Constant.fpvRate);

                // Records the application's video decoder count at this tick as BigIntervalNum.
                recordItem.setBigIntervalNum(app.getVideoDecode().getCount() + "");

                recordItem.setPPowstatus(battery_status);
                recordItem.setPPowAct(pPowAct);

                recordItem.setErrGim(errGim);

                //备降点
                if (TextUtils.isEmpty(alternatePoint)) {
                    recordItem.setAltpointLAL("null");
                } else {
                    recordItem.setAltpointLAL(alternatePoint);

                }
                recordItem.setBatCapacity(batCapacity);
                recordItem.setReturnHeight(returnHeight);
                recordItem.setFillLightSet(fillLightSet);
                recordItem.setAvoidanceSet(avoidanceSet);
                recordItem.setAntiWind(antiWind);
                recordItem.setBinbot_dis(binbot_dis);
                recordItem.setGpsInterf(GpsInterf);
                // Systime uses TimeUtil's year-to-second pattern, which is separate from
                // getCurrentTime's file-name format.
                recordItem.setSystime(TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis()));
                recordItem.setVolDiffDt(volDiffDt);
                recordItem.setBatErrorCnt(batErrorCnt);
                recordItem.setAccZ(accZ);
                recordItem.setPyhagorous3_ACC(pyhagorous3_ACC);
                recordItem.setPyhagorous3_GYRO(pyhagorous3_GYRO);
                //遥控中反馈的遥测下发的光流状态
                recordItem.setOptFlowEnabled(optFlowEnabled);
                //遥控中反馈的遥测下发的imu状态
                recordItem.setImuSensorError(imuSensorError);
                //遥测gps定位状态
                recordItem.setGpsPositionStatus(gpsPositionStatus);
                recordItem.setStrongWind(strongWind);

                recordItem.setLong4g(long4g);
                recordItem.setModifiedBat(drone.airMode.getIsModifiedBatteryInt());
                recordItem.setTofLog_forward(tofLog_forward);
                recordItem.setTofLog_rear(tofLog_rear);
                recordItem.setTofLog_left(tofLog_left);
                recordItem.setTofLog_right(tofLog_right);
                recordItem.setTofLog_top(tofLog_top);
                recordItem.setBatteryErrorMsg(batteryErrorMsg);
                recordItem.setRealTimeIT(drone.airBaseParameters.getITErrorCode());
                recordItem.setRealTimeRUSB(drone.airBaseParameters.getRUSBErrorCode());
                recordItem.setVolDiffStatus(drone.airMode.getVolDiffStatus());

                // The three GPS counters are joined with ";" rather than ",".
                recordItem.setFCRecStick(drone.airGPS.getCount1() + ";" + drone.airGPS.getCount2() + ";" + drone.airGPS.getCount3());


                recordItem.setHas4G(drone.air4GData.isHas4G() ? 1 : 0);
                recordItem.setUse4G(drone.air4GData.isUse4G() ? 1 : 0);
                recordItem.setSignal4G(drone.air4GData.getSkySignal4G());
                recordItem.setPhoneSignal4G(drone.air4GData.getRxGroundSignal4G());
                recordItem.setTypeUse4G(drone.air4GData.getUse4GState());
                recordItem.setBitrate4G(drone.air4GData.getBitrate4G());
                recordItem.setCsq_rssi(drone.air4GData.getCsq_rssi());
                recordItem.setCsq_ber(drone.air4GData.getCsq_ber());
                recordItem.setSqi_RSRP(drone.air4GData.getSqi_RSRP());
                recordItem.setSqi_RSRQ(drone.air4GData.getSqi_RSRQ());
                recordItem.setSqi_SINR(drone.air4GData.getSqi_SINR());

                recordItem.setMain_mode(drone.air4GData.getMain_mode());
                recordItem.setSub_mode(drone.air4GData.getSub_mode());
                recordItem.setActType(drone.air4GData.getActType());
                recordItem.setSimInstall(drone.air4GData.isSimInstall());
                recordItem.setNetworkLogin(drone.air4GData.isNetworkLogin());

                recordItem.setTofEnabledSta(drone.airMode.getTofXStatus());


                recordItem.setImei(drone.air4GData.getIMEI());

                // Written inverted: a switch value of 0 gives 1, and any other value gives 0.
                recordItem.setBatAdaptive(drone.airMode.getBatAdaptiveProtectionSwitch() == 0 ? 1 : 0);

                recordItem.setRMCSValue(drone.airBaseParameters.getRemoteMCSValue());
                recordItem.setPMCSValue(drone.airBaseParameters.getAircraftMCSValue());
                recordItem.setRMCSClass(drone.airBaseParameters.getRemoteMCSClass());
                recordItem.setPMCSClass(drone.airBaseParameters.getAircraftMCSClass());

                recordItem.setReturnNewType(drone.airBaseParameters.getReturnType());

                // Only aircraft types with a disconnection behaviour write it. The saved
                // preference, default 0, fills both item fields with the same value.
                if (AirType.hasDisconnectionBehaviorAir(drone)) {
                    int disc_behavior = PreferencesUtils.getInstance().getInt("AIR_DISCONNECTION_BEHAVIOR", 0);
                    recordItem.setDisc_behavior(disc_behavior);
                    recordItem.setDisconnectionBehaviorType(disc_behavior);

                }

                recordItem.setSnrValue(drone.airBaseParameters.getSnrvalue());
                recordItem.setSkySnr(drone.airBaseParameters.getSkySnr());

                recordItem.setKXWMCS(drone.airBaseParameters.getKXWMCS());

                recordItem.setAbnormalPower(drone.airMode.isMotilityAbnormalAlert());

                recordItem.setIcmpNetWork(drone.relayHeartBeat.getIcmpNetWork());

                // H717-type aircraft write the battery serial from airBaseParameters. Other
                // aircraft write the text form of the battery's voltage4 value in that field.
                if (AirType.isH717Type(drone)){
                    recordItem.setBatSN(drone.airBaseParameters.getBatSN());
                }else {
                    recordItem.setBatSN(drone.battery.getVoltage4().toString());
                }
                recordItem.setBat_power(drone.airMode.getBat_power());
                recordItem.setRcfpvbitrate(drone.airBaseParameters.getRcfpvbitrate());

                // 原始云台值按有符号16位处理，下限-1500
                int gimbalAngle = drone.airBaseParameters.getServo1_raw();
                // Worked values: raw 4500 stays 4500 and records 45; raw 64536 becomes -1000 and
                // records -10. Raw values from 9001 to 64035 all clamp to -1500 and record -15.
                // Division truncates toward zero, so -1050 records -10.
                if (gimbalAngle>9000){
                    gimbalAngle = gimbalAngle-65536;
                }
                if (gimbalAngle<-1500){
                    gimbalAngle = -1500;
                }
                recordItem.setGimbalAngle(((int) (gimbalAngle / 100f)));
                recordItem.setExhaustionMode(drone.airMode.isInExhaustionMode()?1:0);
                // Reads the saved emergency-stop mode, defaulting to the stop-only-on-error value
                // of H517Constant.AIR_MOTOR_BEHAVIOR.
                recordItem.setAirLock(PreferencesUtils.getInstance().getInt("AIR_EMERGENCY_STOP_MODE",
                        H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.getValue()));
                recordItem.setMovingTakeOff(PreferencesUtils.getInstance().getBoolean(Constants.H_UNLOCK_TAKE_OFF, false)?1:0);
                recordItem.setBeginnerMode(drone.airMode.isBeginnerMode()?1:0);

                // dTime moves to this tick before the write, so side-log dtime values are measured
                // from the latest item.
                dTime = System.currentTimeMillis();
                // The item already holds the old index, while the foot below records the new
                // count: after item 0 the foot's num is 1.
                idxValue++;
                // tips is cleared after each use, so each setTips value lands in exactly one item.
                tips = ""; //重新置空
                FileRecord.getFileRecord().saveJsonItem2Txt(recordItem, loginEmailPath);
                //每三条记录上报一次飞行状态
                if (Constants.isForeign() && Integer.parseInt(recordItem.getIdx()) % 3 == 0) {
                    // getIdx returns the index before the increment, so on foreign builds reports
                    // go out on items 0, 3, 6 and so on, roughly every 1.5 s. The status update
                    // must run first because the report reads flightStatus.
                    flyLogRecordStatus();
                    UOMDynamicDataReportForFlightStatus(flightStatus);
                }

                //记录当前的结尾信息
                RecordFoot recordFoot = new RecordFoot();
                // getStringCity is called here on every tick. Its first call in a recording also
                // names SD_FILE_NAME and sets mAddress.
                recordFoot.setSumDis("" + RecordUtil.computingDistance(gps_status, drone.airGPS.getAirLat(), drone.airGPS.getAirLon(), drone.airBaseParameters.getAirSelectMode()));
                if (!TextUtils.isEmpty(getStringCity())) {
                    recordFoot.setCity("" + getStringCity());
                }
                recordFoot.setPlaneLAL(drone.airGPS.getAirLat() + "," + drone.airGPS.getAirLon());
                recordFoot.setMaxAlt("" + RecordUtil.getMaxHeightValue());
                recordFoot.setCode(country);
                recordFoot.setMaxSpeed("" + RecordUtil.getMaxSpeedValue());
                recordFoot.setNum("" + idxValue);
                // This foot is marked isKill "1" and written on every tick, so a recording cut off
                // mid-flight still ends with a foot. A loop that exits normally writes a last one
                // marked "0".
                recordFoot.setIsKill("1");
                // mEndTime has not been stamped for this recording yet; only the final foot after
                // the loop sees the stop time.
                recordFoot.setTime(RecordUtil.getTime(mStartTime, mEndTime));
                recordFoot.setTimestart(timestart);
                recordFoot.setTimeend(getCurrentTime());
                recordFoot.setReturnHomePage(returnHome);
                FileRecord.getFileRecord().saveJsonFoot2Txt(recordFoot, loginEmailPath);
            }
            // Final foot: same fields as the running one, but isKill is "0" and it is computed
            // after the stop set mEndTime.
            RecordFoot recordItemFoot = new RecordFoot();
            recordItemFoot.setSumDis("" + RecordUtil.computingDistance(gps_status, drone.airGPS.getAirLat(), drone.airGPS.getAirLon(), drone.airBaseParameters.getAirSelectMode()));
            if (!TextUtils.isEmpty(getStringCity())) {
                recordItemFoot.setCity("" + getStringCity());
            }
            recordItemFoot.setPlaneLAL(drone.airGPS.getAirLat() + "," + drone.airGPS.getAirLon());
            recordItemFoot.setMaxAlt("" + RecordUtil.getMaxHeightValue());
            recordItemFoot.setCode(country);
            recordItemFoot.setMaxSpeed("" + RecordUtil.getMaxSpeedValue());
            recordItemFoot.setNum("" + idxValue);
            recordItemFoot.setIsKill("0");
            recordItemFoot.setTime(RecordUtil.getTime(mStartTime, mEndTime));
            recordItemFoot.setTimestart(timestart);
            recordItemFoot.setTimeend(getCurrentTime());
            recordItemFoot.setReturnHomePage(returnHome);
            FileRecord.getFileRecord().saveJsonFoot2Txt(recordItemFoot, loginEmailPath);
            // Cleared before taking the lock, so the side logs stop as soon as the final foot is
            // written.
            recordRunning = false;
            // Exit handshake with startOrStopRecordingTrack. The alive flag drops, and if a start
            // came in while this thread was finishing, this thread spawns the successor instead of
            // the caller.
            synchronized (TrackUtil.this) {
                recordLoopAlive = false;
                if (isRecordTrack) {
                    recordLoopAlive = true;
                    recordThread();
                }
            }
        }).start();
    }


    /**
     * Starts saving the text summary. For a non-empty list, a short thread turns the first and
     * last Point into "lat,lng" strings and sends message 2. A null or empty list saves nothing,
     * and an exception in the thread is printed and the save skipped.
     */
    protected void saveRecord(final List<Point> list) {
        if (list != null && list.size() > 0) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        Point startPoint = list.get(0);
                        Point endPoint = list.get(list.size() - 1);
                        stratpoint = startPoint.latitude() + "," + startPoint.longitude();
                        endpoint = endPoint.latitude() + "," + endPoint.longitude();
                        Message message = new Message();
                        message.what = 2;
                        mHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Copies one FCLogInfo into the fields used by the header and items. Numeric values become
     * strings through String.valueOf, so a value of 3 is stored as "3".
     */
    public void setFCLogInfo(FCLogInfo bean) {
        setBatCoulomVet(bean.getVerBat());
        setVolDiffDt(String.valueOf(bean.getVolDiffDt()));
        setBatErrorCnt(String.valueOf(bean.getBatErrorCnt()));
        setAccZ(String.valueOf(bean.getAccZ()));
        setPyhagorous3_ACC(String.valueOf(bean.getPyhagorous3_ACC()));
        setPyhagorous3_GYRO(String.valueOf(bean.getPyhagorous3_GYRO()));
        setOptFlowEnabled(String.valueOf(bean.getOptFlowEnabled()));
        setImuSensorError(String.valueOf(bean.getImuSensorError()));
        setGpsPositionStatus(String.valueOf(bean.getGpsPositionStatus()));
        setFcTestFlag(bean.getFcTestFlag());
        setFcTestTime(bean.getFcTestTime());
        setAgeTimes(bean.getAgeTimes());
        setAgeStatus_arm1(bean.getAgeStatus_arm1());
        setAgeStatus_arm2(bean.getAgeStatus_arm2());
        setAgeStatus_arm3(bean.getAgeStatus_arm3());
        setAgeStatus_arm4(bean.getAgeStatus_arm4());
    }


    //获取国内城市名称，首次调用时生成记录文件名
    public String getStringCity() {
        // The city is the saved "city" preference. The first call after the tag is cleared names
        // the summary file and sets mAddress, which stays empty when there is no phone fix, no
        // city, or the position is outside MapCommonUtil's area. Later calls return the city
        // whenever it is set, whatever the area.
        String city = PreferencesUtils.getInstance().getString("city", "");
        if (!SD_FILE_NAMETAG) {
            // The name is RecordUtil's date string plus ".txt" and stays fixed for the rest of the
            // recording.
            SD_FILE_NAME = RecordUtil.getStringDate() + ".txt";
            SD_FILE_NAMETAG = true;
            if (locationLat == 0D && locationLng == 0D) {
                mAddress = "";
                return "";
            } else if (!TextUtils.isEmpty(city)) {
                if (!MapCommonUtil.isInArea()) {
                    mAddress = "";
                    return "";
                }
                mAddress = city;
            } else {
                mAddress = "";
                return "";
            }
        }
        return TextUtils.isEmpty(city) ? "" : city;

    }

    /**
     * Text goes through FileUtils.XOREncryption and is written to RecordUtil.recordFilePath under
     * SD_FILE_NAME, the name set by getStringCity or insertFromFile.
     */
    private void saveDataToSDCard(String recordPath) {
        String encryType = FileUtils.XOREncryption(recordPath);
        RecordUtil.saveTempFile(RecordUtil.recordFilePath, encryType, SD_FILE_NAME);
    }

    /**
     * 获取城市名称-用于界面显示或地图回放使用
     *
     * @param airLat
     * @param airLng
     */
    public void updataCityName(double airLat, double airLng) {
        // Fetches the city only when there is a network connection: at any time for the listed
        // aircraft types, and for other types only while no aircraft is connected.
        LogX.e("app.netUtil.isNetWork():" + NetUtil.isConnected(app) + " ,getAirSelectMode:" + app.drone.airBaseParameters.getAirSelectMode());
        if ((AirType.isDetect517or117PlaneType(app.drone.airBaseParameters.getAirSelectMode()) || AirType.isH717Type(app.drone)) && NetUtil.isConnected(app)) {
            getCity();
        }else if (!app.drone.airConnectionStatus.isAirConnection() && NetUtil.isConnected(app)){
                getCity();
        }
    }

    private void getCity() {
        // Stores "v2_explore_flag_" plus the lower-cased country in CURRENTCOUNTRY, so the default
        // "cn" gives "v2_explore_flag_cn". It then hands the saved city to the main-thread handler
        // as message 3.
        String country = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "cn");
        String city = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_CITY, "");
        if (!TextUtils.isEmpty(country)) {
            String currentCountry = "v2_explore_flag_" + country.toLowerCase();
            PreferencesUtils.getInstance().putString("CURRENTCOUNTRY", currentCountry);
        }
        Message msg = new Message();
        msg.what = 3;
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    int setLatLngCount = 0;

    private double airLatTemp = 0d;
    private double airLngTemp = 0d;

    public void insertFromFile(File file, int DownloadStatus) {
        Map<String, String> resultMap;
        if (DownloadStatus == 10) {
            resultMap = FileUtils.readFileByLinesEncryption(file);
        } else {
            resultMap = FileUtils.readFileByLines(file);
        }
        if (resultMap != null && resultMap.size() > 0) {
            startTime = resultMap.get("1");
            String address = resultMap.get("2");
            String distance = resultMap.get("3");
            String speed = resultMap.get("5");
            String startPoint = resultMap.get("6");
            String endPoint = resultMap.get("7");
            String height = resultMap.get("9");
            String airLatLng = resultMap.get("10");
            String lAxle = resultMap.get("11");
            String rAxle = resultMap.get("12");

            String wifiSignal = resultMap.get("13");
            String gpsNumber = resultMap.get("14");
            String autopilotVersion = resultMap.get("29");
            String yunTaiVersion = resultMap.get("30");
            String pictureVersion = resultMap.get("31");
            // These assignments replace the instance's country and airType with the downloaded
            // values, which are also the ones a live summary would use.
            country = resultMap.get("21");
            airType = resultMap.get("22");
            LogX.e("countryCode:" + country + "    ,airType:" + airType + "    ,:startTime:" + startTime + "+++++++SD_FILE_NAME222:" + SD_FILE_NAME);
            String time = resultMap.get("4");
            String maxHeight = resultMap.get("8");
            String maxSpeed = resultMap.get("17");
            String takeoffHeight = resultMap.get("18");
            String electricity = resultMap.get("15");
            String routeDistance = resultMap.get("16");
            String phoneLAL = resultMap.get("19");
            String planeRotate = resultMap.get("20");
            String magX = resultMap.get("26");
            String magY = resultMap.get("27");
            String magZ = resultMap.get("28");
            String pitch = resultMap.get("23");
            String roll = resultMap.get("24");
            String yaw = resultMap.get("25");
            String gpsStatus = resultMap.get("32");
            String batteryStatus = resultMap.get("33");
            String airStatus = resultMap.get("34");
            String sensorStatus = resultMap.get("35");
            String yuntaiStatus = resultMap.get("36");
            String magLoad = resultMap.get("37");
            if (resultMap.containsKey("38")) {
                morotA = resultMap.get("38");
            }
            if (resultMap.containsKey("39")) {
                morotB = resultMap.get("39");
            }
            if (resultMap.containsKey("40")) {
                morotC = resultMap.get("40");
            }
            if (resultMap.containsKey("41")) {
                morotD = resultMap.get("41");
            }
            if (resultMap.containsKey("42")) {
                String latlngDiffValue = resultMap.get("42");
                if (latlngDiffValue.contains("1.时间")) {
                    this.latlngDIff = latlngDiffValue.split("1.时间")[0];
                } else {
                    this.latlngDIff = resultMap.get("42");
                }
            }
            if (resultMap.containsKey("43")) {
                String fallValue = resultMap.get("43");
                LogX.e("fallInfo43:" + fallValue);
                if (!fallValue.startsWith("2")) {
                    insertFallInfo(fallValue);
                }
            }

            // Each "/" becomes "-" and each ":" is dropped, so a start time written with slashes
            // and colons yields a name without those characters.
            SD_FILE_NAME = startTime.replace("/", "-").replace(":", "") + ".txt";
            String record = "1.\u65f6\u95f4:" + startTime
                    + "\n2.\u5730\u5740:" + address
                    + "\n3.\u8ddd\u79bb:" + distance
                    + "\n4.\u98de\u884c\u65f6\u95f4:" + time
                    + "\n5.\u901f\u5ea6:" + speed
                    + "\n6.\u8d77\u59cb\u70b9:" + startPoint
                    + "\n7.\u7ed3\u675f\u70b9:" + endPoint
                    + "\n8.\u6700\u5927\u9ad8\u5ea6:" + maxHeight
                    + "\n9.\u9ad8\u5ea6:" + height
                    + "\n10.\u98de\u673a\u5750\u6807:" + airLatLng
                    + "\n11.\u5de6\u8235:" + lAxle
                    + "\n12.\u53f3\u8235:" + rAxle
                    + "\n13.WIFI\u4fe1\u53f7:" + wifiSignal
                    + "\n14.GPS\u6570\u91cf:" + gpsNumber
                    + "\n15.\u7535\u91cf:" + electricity
                    + "\n16.\u822a\u7ebf\u8ddd\u79bb:" + routeDistance
                    + "\n17.\u6700\u5927\u901f\u5ea6:" + maxSpeed
                    + "\n18.\u8d77\u98de\u9ad8\u5ea6:" + takeoffHeight
                    + "\n19.\u624b\u673a\u5750\u6807:" + phoneLAL
                    + "\n20.\u98de\u673a\u89d2\u5ea6:" + planeRotate
                    + "\n21.\u56fd\u5bb6\u4ee3\u7801:" + country
                    + "\n22.\u98de\u673a\u578b\u53f7:" + airType
                    + "\n23.Pitch:" + pitch
                    + "\n24.Roll:" + roll
                    + "\n25.Yaw:" + yaw
                    + "\n26.\u78c1\u573a\u5411\u91cfX:" + magX
                    + "\n27.\u78c1\u573a\u5411\u91cfY:" + magY
                    + "\n28.\u78c1\u573a\u5411\u91cfz:" + magZ
                    + "\n29.\u98de\u63a7\u7248\u672c:" + autopilotVersion
                    + "\n30.\u4e91\u53f0\u7248\u672c:" + yunTaiVersion
                    + "\n31.\u56fe\u4f20\u7248\u672c:" + pictureVersion
                    + "\n32.GPS\u72b6\u6001:" + gpsStatus
                    + "\n33.\u7535\u6c60\u72b6\u6001:" + batteryStatus
                    + "\n34.\u98de\u673a\u72b6\u6001:" + airStatus
                    + "\n35.\u4f20\u611f\u5668\u72b6\u6001:" + sensorStatus
                    + "\n36.\u4e91\u53f0\u72b6\u6001:" + yuntaiStatus
                    + "\n37.\u78c1\u573a\u5411\u91cfL:" + magLoad
                    + "\n38.\u7535\u673a\u72b6\u6001A:" + morotA
                    + "\n39.\u7535\u673a\u72b6\u6001B:" + morotB
                    + "\n40.\u7535\u673a\u72b6\u6001C:" + morotC
                    + "\n41.\u7535\u673a\u72b6\u6001D:" + morotD
                    + "\n42.\u504f\u79fb\u91cf:" + latlngDIff;
            LogX.e("dev.user log " + record);
            // Maps the rebuilt name to the downloaded file's name in the persistent
            // DOWNLAOD_FLY_RECORD map. A second import with the same start time replaces the
            // entry.
            Map<String, String> hashMap = PreferencesUtils.getInstance().getHashMap("DOWNLAOD_FLY_RECORD");
            hashMap.put(SD_FILE_NAME, file.getName());
            LogX.e("下载的文件：" + SD_FILE_NAME + " 原始文件名：" + file.getName());
            PreferencesUtils.getInstance().putHashMap(hashMap, "DOWNLAOD_FLY_RECORD");
            saveDataToSDCard(record);
        }
        mStartTime = 0L;
        mEndTime = 0L;
        setLatLngCount = 0;
        mHandler.removeCallbacks(deleteRunnable);
        mHandler.postDelayed(deleteRunnable, 1500L);
    }

    /**
     * Null or empty input is ignored. Otherwise the JSON's serialnumber becomes the key for the
     * raw text in FLYERRORLOGS_DOWNLOAD, so a repeated serial replaces the earlier entry. Text
     * that is not a JSON object makes parseObject throw.
     */
    public void insertFallInfo(String fallInfo) {
        if (fallInfo == null || "".equals(fallInfo)) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(fallInfo);
        String serialnumber = jsonObject.getString("serialnumber");
        Map<String, String> hashMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_DOWNLOAD");
        hashMap.put(serialnumber, fallInfo);
        PreferencesUtils.getInstance().putHashMap(hashMap, "FLYERRORLOGS_DOWNLOAD");
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            LogX.e("dev.user log " + "下载" + entry.getKey() + " 插入  " + entry.getValue());
        }
    }

    /**
     * Scheduled 1500 ms after each save. It only posts message 4, so the clearing itself runs on
     * the main thread.
     */
    private Runnable deleteRunnable = () -> {
        Message message = new Message();
        message.what = 4;
        mHandler.sendMessage(message);
    };

    /**
     * START keeps the default value 0, RECORDING is 1 and LAND is 2.
     */
    private static int FLIGHT_LOG_START;
    private static int FLIGHT_LOG_RECORDING = 1;
    private static int FLIGHT_LOG_LAND = 2;

    private static String FLIGHT_STATUS_TAKE_OFF = "TakeOff";
    private static String FLIGHT_STATUS_INFLIGHT = "Inflight";
    private static String FLIGHT_STATUS_LAND = "Land";
    /**
     * Status string sent in the route report. It keeps its last value whenever the state machine
     * does not assign it.
     */
    private String flightStatus = FLIGHT_STATUS_TAKE_OFF;
    private int flightLogStatus = FLIGHT_LOG_START;

    /**
     * Driven by the motor state. From START, running motors move the state to RECORDING and mark
     * TakeOff only when height is at most 5. While RECORDING, running marks Inflight; stopped
     * motors move to LAND with status Land, and the next stopped call returns to START. Trace:
     * ground gives START; airborne at 2 m gives RECORDING/TakeOff; the next call gives Inflight;
     * landed gives LAND/Land; landed again gives START with status still Land.
     */
    private void flyLogRecordStatus() {
        if (isRecordTrack) {
            if (drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue()) {//地面静止
                if (flightLogStatus == FLIGHT_LOG_RECORDING) {//降落
                    flightLogStatus = FLIGHT_LOG_LAND;
                    flightStatus = FLIGHT_STATUS_LAND;
                } else {
                    flightLogStatus = FLIGHT_LOG_START;
                }
            } else {//飞机在天上飞
                if (flightLogStatus == FLIGHT_LOG_START) {
                    if (airHeight <= 5) { //起飞阶段，高度不超过5米
                        flightStatus = FLIGHT_STATUS_TAKE_OFF;
                    }
                    flightLogStatus = FLIGHT_LOG_RECORDING;
                } else {
                    flightStatus = FLIGHT_STATUS_INFLIGHT;
                }
            }
        }
    }

    /**
     * The status test passes unless the status is Land and the log state is back at START. So
     * after landing, one Land report goes out in the LAND state and later ones stop. Before the
     * first flight, the initial TakeOff status lets reports through on the ground too.
     */
    private void UOMDynamicDataReportForFlightStatus(String flightStatus) {
        // Devices for which neither Utils.isOQCODevice nor Utils.isTestDevice is true always
        // qualify. Devices where either is true report only when
        // Constants.isOnOffU0MReportFor0QCAndFactory is set.
        if ((!Utils.isOQCODevice() && !Utils.isTestDevice()) || Constants.isOnOffU0MReportFor0QCAndFactory) {
            if (flightStatus.equals(FLIGHT_STATUS_TAKE_OFF) ||
                    flightStatus.equals(FLIGHT_STATUS_INFLIGHT) ||
                    !flightStatus.equals(FLIGHT_STATUS_LAND) || flightLogStatus != FLIGHT_LOG_START) {
                //判断飞机是否在线
                if (!drone.airConnectionStatus.isAirConnection()) {//true为在线
                    return;
                }
                //判断是否有航迹记录 有则执行
                String fileName = FileRecord.getFileRecord().getFileRecordPath(loginEmailPath);
                // This return and the ones below each skip both reports. They fire on: no
                // connection, no record file name, an activation SN that is empty or contains
                // "FFFFFF", an RID mode of -1, RID mode 1 without an RID SN, or an SN prefix with
                // no registered model.
                if (TextUtils.isEmpty(fileName)) {
                    return;
                }

                if (TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                    return;
                }

                if (drone.airBaseParameters.getActivationSN().contains("FFFFFF")) {
                    return;
                }

                if (drone.hCamera.getNeedGetRIDSnAways() == -1) {
                    return;
                }

                if (TextUtils.isEmpty(drone.ridData.getRIDSN()) && drone.hCamera.getNeedGetRIDSnAways() == 1) {
                    return;
                }


                //通过SN得到机型
                String modelBySNPrefix = registeredModelBySNPrefix(drone.airBaseParameters.getActivationSN().substring(0, 2));
                if (TextUtils.isEmpty(modelBySNPrefix)) {
                    return;
                }
                // Dashes, spaces and colons are removed before slicing, so the stripped name needs
                // at least 14 characters for the two substrings below.
                String strippedName = fileName;//exp 122133-20220803122110.txt
                strippedName = strippedName.replaceAll("-", "");
                strippedName = strippedName.replaceAll(" ", "");
                strippedName = strippedName.replaceAll(":", "");
                // datePart is characters 0 to 7 of the stripped name. timePart below is
                // characters 8 to 13. The order id joins the SN, these two parts and a literal
                // "00" with dashes.
                String datePart = strippedName.substring(0, 8);//得到20220110
                String timePart = strippedName.substring(8, 14);//得到172508
                // The report timestamp is the current time from TimeUtil, not a time taken from
                // the record file.
                String currentTime = TimeUtil.getYmdhmsTime();
                //发送http请求 飞行轨迹
                //构造数据格式
                FlightRouteRequestBean flightRouteRequestBean = new FlightRouteRequestBean();
                flightRouteRequestBean.setAppID("YOUR_UOM_APP_ID");
                List<FlightRouteBean> list = new ArrayList<>();
                FlightRouteBean flightRouteBean = new FlightRouteBean();
                // RID mode 1 uses the RID SN for both the order id and the SN; any other mode uses
                // the activation SN.
                if (drone.hCamera.getNeedGetRIDSnAways() == 1) {
                    flightRouteBean.setOrderID(drone.ridData.getRIDSN() + "-" + datePart + "-" + timePart + "00");
                    flightRouteBean.setSn(drone.ridData.getRIDSN());
                } else {
                    flightRouteBean.setOrderID(drone.airBaseParameters.getActivationSN() + "-" + datePart + "-" + timePart + "00");
                    flightRouteBean.setSn(drone.airBaseParameters.getActivationSN());
                }
                flightRouteBean.setFlightStatus(flightStatus);
                flightRouteBean.setManufacturerID("YOUR_CREDIT_CODE");
                flightRouteBean.setUasID("UAS-DEFAULT");
                flightRouteBean.setTimeStamp(currentTime);
                flightRouteBean.setUasModel(modelBySNPrefix);
                flightRouteBean.setCoordinate(1);
                // Coordinates are degrees times 10^7, truncated to long: a latitude of 22.5
                // becomes 225000000.
                flightRouteBean.setLongitude((long) (airLngShenQiong * 10000000));
                flightRouteBean.setLatitude((long) (airLatShenQiong * 10000000));
                flightRouteBean.setHeightType(1);
                // Height is 0 for TakeOff. Otherwise it is the height times 10, truncated, so
                // 12.34 gives 123.
                if (flightStatus.equals(FLIGHT_STATUS_TAKE_OFF)) {
                    flightRouteBean.setHeight(0);
                } else {
                    flightRouteBean.setHeight((int) (airHeight * 10));
                }

                // When the aircraft supports altitude and track angle, both come from airMode.
                // Otherwise the altitude is the phone's notified altitude times 10 and the course
                // is the fixed value 999.
                if (drone.airMode.isSuportAltTrackAngle()) {
                    flightRouteBean.setAltitude(drone.airMode.getAircraftAltitude());
                } else {
                    flightRouteBean.setAltitude((int) (app.getLocalLatLon().getNotifyAltitude() * 10));
                }

                // VS is ygyro divided by 10 and truncated toward zero. GS is the speed times 10,
                // so 5.26 gives 52.
                flightRouteBean.setVS((int) (drone.airBaseParameters.getFly_log().ygyro / 10.0f));
                flightRouteBean.setGS((int) (airSpeed * 10));
                if (drone.airMode.isSuportAltTrackAngle()) {
                    flightRouteBean.setCourse(drone.airMode.getAircraftTrackAngle());
                } else {
                    flightRouteBean.setCourse(999);
                }
                list.add(flightRouteBean);
                flightRouteRequestBean.setPaths(list);

                String jsonString = new Gson().toJson(flightRouteRequestBean);
                // In test mode with UOM_FLIGHT_ROUTE enabled, the request JSON is also saved to
                // flightroutePath. The post goes out either way.
                if (Utils.isTestMode()) {
                    if (PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
                        FileRecord.getFileRecord().saveFlightRoute2Txt(jsonString, flightroutePath);
                    }
                }
                // The route post is followed at once by the area report, which is reached only
                // after every check above has passed.
                SamApi.addFlightRoute(AlretraDroneApplication.getInstance(), onDataListener, jsonString);

                //触发深圳GA坐标上报
                shenZhenGASysDataReport();
            }
        }
    }

    /**
     * 深圳GA坐标上报
     */
    private void shenZhenGASysDataReport() {
        //在深圳区域内或已开始上报时才上传
        if ((airLatShenQiong > 22.41532457986881 && airLatShenQiong < 22.95112546470311 && airLngShenQiong > 113.5448577007644 && airLngShenQiong < 114.811008802136) || isShenQiongReporting) {
            // A position strictly inside the latitude/longitude box latches isShenQiongReporting.
            // From then on every call reports, even outside the box, until
            // setShenQiongReporting(false) is called.
            isShenQiongReporting = true;
            // The record name is fetched again and sliced the same way as for the route report, so
            // it needs at least 14 characters after stripping.
            String strippedName = FileRecord.getFileRecord().getFileRecordPath(loginEmailPath);//exp 122133-20220803122110.txt
            strippedName = strippedName.replaceAll("-", "");
            strippedName = strippedName.replaceAll(" ", "");
            strippedName = strippedName.replaceAll(":", "");
            String datePart = strippedName.substring(0, 8);//得到20220110
            String timePart = strippedName.substring(8, 14);//得到172508
            // flightId is this formatted time in full, while the time field keeps only its first
            // 14 characters.
            String currentTime = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS1, System.currentTimeMillis());
            //通过SN得到机型
            String modelBySNPrefix = registeredModelBySNPrefix(drone.airBaseParameters.getActivationSN().substring(0, 2));
            ShenQiongBean shenQiongBean = new ShenQiongBean();
            shenQiongBean.setFlightId(currentTime);
            if (drone.hCamera.getNeedGetRIDSnAways() == 1) {
                shenQiongBean.setOrderID(drone.ridData.getRIDSN() + "-" + datePart + "-" + timePart + "00");
                shenQiongBean.setSn(drone.ridData.getRIDSN());
            } else {
                shenQiongBean.setOrderID(drone.airBaseParameters.getActivationSN() + "-" + datePart + "-" + timePart + "00");
                shenQiongBean.setSn(drone.airBaseParameters.getActivationSN());
            }

            shenQiongBean.setTime(currentTime.substring(0, 14));
            // Flight time in seconds is estimated from the item count at 500 ms per item, using
            // integer division: an idxValue of 7 gives 3500/1000 = 3.
            shenQiongBean.setFlightTime(idxValue * 500 / 1000);
            // The "from" coordinates are the phone's; the aircraft position follows. Altitude,
            // speed and yaw are rounded to one decimal by Utils.commRetainDouble.
            shenQiongBean.setLongitudeFrom(locationLng);
            shenQiongBean.setLatitudeFrom(locationLat);
            shenQiongBean.setLongitude(airLngShenQiong);
            shenQiongBean.setLatitude(airLatShenQiong);
            shenQiongBean.setAltitude(Utils.commRetainDouble(airHeight, 1));
            shenQiongBean.setSpeed(Utils.commRetainDouble(airSpeed, 1));
            shenQiongBean.setYaw(Utils.commRetainDouble(originalYaw, 1));
            shenQiongBean.setVendor("acmedrone");
            shenQiongBean.setSuCreditCode("YOUR_CREDIT_CODE");
            shenQiongBean.setModel(modelBySNPrefix);
            shenQiongBean.setUavUsccode("YOUR_CREDIT_CODE");
            shenQiongBean.setUavUnit("acmedrone");
            shenQiongBean.setLevel(2);
            shenQiongBean.setType(3);
            String jsonString = new Gson().toJson(shenQiongBean);
            if (Utils.isTestMode()) {
                if (PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
                    FileRecord.getFileRecord().saveFlightRoute2Txt("shenzhenGA报送内容: " + jsonString, flightroutePath);
                }
            }
            // The reply goes to shenQiongOnDataListener, separate from the route report's
            // listener.
            SamApi.postShenQiong(AlretraDroneApplication.getInstance(), shenQiongOnDataListener, jsonString);
        }
    }

    /**
     * Maps eleven known two-letter prefixes onto seven model names. Any other prefix, including
     * null, returns an empty string, and that makes the route report return early.
     */
    private String registeredModelBySNPrefix(String snPrefix) {
        String model = "";
        if ("BJ".equals(snPrefix)) {
            model = "ACMEDRONE ACE 2";
        } else if ("BK".equals(snPrefix) || "BP".equals(snPrefix) || "BR".equals(snPrefix)) {
            model = "BLACKHAWK";
        } else if ("BH".equals(snPrefix) || "BX".equals(snPrefix)) {
            model = "BLACKHAWK2";
        } else if ("BC".equals(snPrefix)) {
            model = "ACE PRO R";
        } else if ("BB".equals(snPrefix) || "BN".equals(snPrefix)) {
            model = "ACE SE R";
        } else if ("BF".equals(snPrefix)) {
            model = "Zino Mini Pro R";
        } else if ("BG".equals(snPrefix)) {
            model = "Zino Mini SE R";
        }
        return model;
    }

    /**
     * FlyID, planeMac, SN, remoteSn and userEmail are header fields, read once when a recording
     * thread starts.
     */
    String FlyID = "";
    String planeMac = ""; //上报飞机物理地址
    public String SN = "";
    public String remoteSn = "";
    public String userEmail = "";
    /**
     * Static, so one value is shared by every instance and written into each header.
     */
    public static String restartType = "";
    /**
     * Starts null, so an item built before any setTips carries null. After the first item, the
     * loop resets it to "".
     */
    private String tips ;


    /**
     * Handles route-report replies. In test mode with UOM_FLIGHT_ROUTE set, the raw reply or the
     * failure reason is saved to the route folder, and the reply is then parsed as a ResultBean.
     */
    private FlightRouteHttpUtil.OnDataListener onDataListener = new FlightRouteHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String url, String string, Headers headers, Response response) {
            if (Utils.isTestMode()) {
                if (PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
                    FileRecord.getFileRecord().saveFlightRoute2Txt(string, flightroutePath);
                }
            }
            Gson gson = new Gson();
            // A body Gson cannot parse makes fromJson throw on the callback's thread.
            ResultBean resultBean = gson.fromJson(string, ResultBean.class);
            resultBean.getCode();
        }

        @Override
        public void onFailure(String url, String reason) {
            if (Utils.isTestMode()) {
                if (PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
                    FileRecord.getFileRecord().saveFlightRoute2Txt(reason, flightroutePath);
                }
            }
        }
    };
    /**
     * Latch for the area report, set by the first position inside the box or by
     * setShenQiongReporting.
     */
    private boolean isShenQiongReporting = false;
    /**
     * Area-report replies. The test-mode trace is written before parsing, and any parse failure,
     * including a missing code, is caught and printed.
     */
    private FlightRouteHttpUtil.OnDataListener shenQiongOnDataListener = new FlightRouteHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String url, String string, Headers headers, Response response) {
            try {
                if (Utils.isTestMode()) {
                    if (PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
                        FileRecord.getFileRecord().saveFlightRoute2Txt("shenzhenGA报送结果：" + string, flightroutePath);
                    }
                }
                JSON.parseObject(string).getInteger("code").intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(String url, String reason) {
            if (Utils.isTestMode()) {
                if (PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
                    FileRecord.getFileRecord().saveFlightRoute2Txt("shenzhenGA报送结果：" + reason, flightroutePath);
                }
            }
        }
    };

    public String getTips() {
        return tips;
    }

    /**
     * A note shown only in the next item. The loop clears it after building that item.
     */
    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Written unchanged into each item's DisTOF field.
     */
    public void setDisTOF(String disTOF) {
        this.disTOF = disTOF;
    }

    public String getDisTOF() {
        return disTOF;
    }

    public void setRmode(String rmode) {
        Rmode = rmode;
    }

    public String getRmode() {
        return Rmode;
    }

    public void setQuGL(String quGL) {
        this.quGL = quGL;
    }

    public String getQuGL() {
        return quGL;
    }

    public void setStGL(String stGL) {
        this.stGL = stGL;
    }

    public String getStGL() {
        return stGL;
    }

    public void setStTOF(String stTOF) {
        this.stTOF = stTOF;
    }

    public String getStTOF() {
        return stTOF;
    }

    public void setSens_FHC(String sens_FHC) {
        Sens_FHC = sens_FHC;
    }

    public String getSens_FHC() {
        return Sens_FHC;
    }

    /**
     * Overwritten at the next tick by the composed nine-field battery string.
     */
    public void setBatStatus(String batStatus) {
        this.batStatus = batStatus;
    }

    public String getBatStatus() {
        return batStatus;
    }

    public void setQyjAlt(String qyjAlt) {
        this.qyjAlt = qyjAlt;
    }

    public String getQyjAlt() {
        return qyjAlt;
    }

    public void setPVoltage(String PVoltage) {
        this.PVoltage = PVoltage;
    }

    public String getPVoltage() {
        return PVoltage;
    }

    public void setIsUSB(String isUSB) {
        this.isUSB = isUSB;
    }

    public String getIsUSB() {
        return isUSB;
    }

    public void setIsHead(String isHead) {
        this.isHead = isHead;
    }

    public String getIsHead() {
        return isHead;
    }

    public void setIsGimnor(String isGimnor) {
        this.isGimnor = isGimnor;
    }

    public String getIsGimnor() {
        return isGimnor;
    }

    /**
     * Written verbatim as each item's HomeLAL.
     */
    public void setHomeLAL(String homeLAL) {
        HomeLAL = homeLAL;
    }

    public void setPictureVer(String pictureVer) {
        this.pictureVer = pictureVer;
    }

    public void setYunTaiVer(String yunTaiVer) {
        yuntaiVer = yunTaiVer;
    }

    public void setAutopilotVer(String autopilotVer) {
        this.autopilotVer = autopilotVer;
    }

    /**
     * Also moves the report coordinates, so setShenQiongLatLng must be called afterwards to keep
     * them different.
     */
    public void setAirLatLng(double lat, double lng) {
        airLat = lat;
        airLng = lng;
        airLatShenQiong = lat;
        airLngShenQiong = lng;
    }

    /**
     * Changes only the coordinates used by the two HTTP reports and the area test.
     */
    public void setShenQiongLatLng(double lat, double lng) {
        airLatShenQiong = lat;
        airLngShenQiong = lng;
    }

    /**
     * Speed feeds the max-speed tracker, each item, and the reports' GS and speed fields. Distance
     * becomes the item's Dis.
     */
    public void setAirDisSpeed(double distance, double speed) {
        airDistance = distance;
        airSpeed = speed;
    }

    /**
     * Feeds the max-height tracker, each item, the TakeOff limit of 5 and both reports' height
     * fields.
     */
    public void setAirHeight(double height) {
        airHeight = height;
    }

    public void setAirBattery(int battery) {
        airBattery = battery;
    }

    public void setAirGPSNumber(int gpsNumber) {
        airGPSNumber = gpsNumber;
    }

    public void setAirWifiSignal(int wifiSignal) {
        airWifiSignal = wifiSignal;
    }

    public int getAirWifiSignal() {
        return airWifiSignal;
    }

    public void setAirHdSignal(int hdSignal) {
        airHdSignal = hdSignal;
    }

    public int getAirHdSignal() {
        return airHdSignal;
    }

    /**
     * Stored as given; each item writes them in Y-then-X order per stick.
     */
    public void setJoystickData(int leftx, int lefty, int rightx, int righty) {
        leftX = leftx;
        leftY = lefty;
        rightX = rightx;
        rightY = righty;
    }

    public String mAddress;

    public void setAirRotate(double airRotate) {
        this.airRotate = airRotate;
    }

    public void setMapViewRotateAngle(double rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    /**
     * Sent as the area report's yaw, rounded to one decimal.
     */
    public void setOriginalYaw(double originalYaw) {
        this.originalYaw = originalYaw;
    }

    public double getOriginalYaw() {
        return originalYaw;
    }

    /**
     * Joined as pitch,roll,yaw into every item and the attitude side log.
     */
    public void setAttitudeValue(String pitch, String roll, String yaw) {
        airPitch = pitch;
        airRoll = roll;
        airYaw = yaw;
    }

    /**
     * Phone position for items and reports, and for getStringCity's check that treats 0,0 as no
     * fix.
     */
    public void setLocationLatLng(double latitude, double longitude, double airTakeoffAltitude) {
        locationLat = latitude;
        locationLng = longitude;
        this.airTakeoffAltitude = airTakeoffAltitude;
    }

    /**
     * Passed to RecordUtil.computingDistance on each tick and written as isGpsPool.
     */
    public void setGPSStatus(String gps) {
        gps_status = gps;
    }

    public void setFlyModeInfo(String modeInfo) {
        flyModeInfo = modeInfo;
    }

    /**
     * Joined as x,y,z,load into each item's MagMsg.
     */
    public void setCiChangValue(String cichangx, String cichangy, String cichangz, String cichangLoad) {
        cichang_x = cichangx;
        cichang_y = cichangy;
        cichang_z = cichangz;
        cichang_load = cichangLoad;
    }

    public void setMorotStatus(String A, String B, String C, String D) {
        morotA = A;
        morotB = B;
        morotC = C;
        morotD = D;
    }

    public void setlatlngDiff(String latlngDIff) {
        this.latlngDIff = latlngDIff;
    }

    /**
     * Header BatteryType, read when a recording thread starts.
     */
    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public String getBatteryType() {
        return batteryType;
    }

    /**
     * Becomes the header's historyoverDischargedMsg.
     */
    public void setBatteryGuoFangStr(String batteryGuoFangStr) {
        this.batteryGuoFangStr = batteryGuoFangStr;
    }

    /**
     * Becomes the header's historyflyErrorMsg.
     */
    public void setFallDataStr(String fallDataStr) {
        this.fallDataStr = fallDataStr;
    }

    public void setHistoryoverDischargedMsg(String damageStatus) {
        this.historyoverDischargedMsg = damageStatus;
    }

    public String getPlaneMac() {
        return planeMac;
    }

    /**
     * Header PlaneMac, read when a recording thread starts.
     */
    public void setPlaneMac(String planeMac) {
        this.planeMac = planeMac;
    }

    public String getFlyID() {
        return FlyID;
    }

    public void setFlyID(String flyID) {
        FlyID = flyID;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getRemoteSn() {
        return remoteSn;
    }

    public void setRemoteSn(String remoteSn) {
        this.remoteSn = remoteSn;
    }

    /**
     * Header UserEmail. The folder choice in startOrStopRecordingTrack comes from the saved user
     * info instead.
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }


    public String getUserEmail() {
        return userEmail;
    }

    public String getVerFCHW() {
        return verFCHW;
    }

    /**
     * Header VerFCHW; the RS, RW and PW version setters below feed the header the same way.
     */
    public void setVerFCHW(String verFCHW) {
        this.verFCHW = verFCHW;
    }

    public String getVerRS() {
        return verRS;
    }

    public void setVerRS(String verRS) {
        this.verRS = verRS;
    }

    public String getVerRW() {
        return verRW;
    }

    public void setVerRW(String verRW) {
        this.verRW = verRW;
    }

    public String getTofVer() {
        return tofVer;
    }

    public String getXudianCount() {
        return xudianCount;
    }

    /**
     * Field 5 of the nine-field batStatus.
     */
    public void setXudianCount(String xudianCount) {
        this.xudianCount = xudianCount;
    }

    public void setAlternatePoint(String alternatePoint) {
        this.alternatePoint = alternatePoint;
    }

    public String getAlternatePoint() {
        return alternatePoint;
    }


    /**
     * Field 6 of the nine-field batStatus.
     */
    public void setHaodianFastCount(String haodianFastCount) {
        this.haodianFastCount = haodianFastCount;
    }

    public String getHaodianFastCount() {
        return haodianFastCount;
    }

    public void setFcTestTime(int fcTestTime) {
        this.fcTestTime = fcTestTime;
    }

    public int getFcTestTime() {
        return fcTestTime;
    }

    public void setFcTestFlag(int fcTestFlag) {
        this.fcTestFlag = fcTestFlag;
    }

    public int getFcTestFlag() {
        return fcTestFlag;
    }

    public void setLastAgeDate(long lastAgeDate) {
        this.lastAgeDate = lastAgeDate;
    }

    public long getLastAgeDate() {
        return lastAgeDate;
    }

    public void setAgeTimes(int ageTimes) {
        this.ageTimes = ageTimes;
    }

    public int getAgeTimes() {
        return ageTimes;
    }

    /**
     * Per-arm ageing statuses, read by the header through the matching getters.
     */
    public void setAgeStatus_arm1(int AgeStatus_arm1) {
        this.AgeStatus_arm1 = AgeStatus_arm1;
    }

    public int getAgeStatus_arm1() {
        return AgeStatus_arm1;
    }

    public void setAgeStatus_arm2(int AgeStatus_arm2) {
        this.AgeStatus_arm2 = AgeStatus_arm2;
    }

    public int getAgeStatus_arm2() {
        return AgeStatus_arm2;
    }

    public void setAgeStatus_arm3(int AgeStatus_arm3) {
        this.AgeStatus_arm3 = AgeStatus_arm3;
    }

    public int getAgeStatus_arm3() {
        return AgeStatus_arm3;
    }

    public void setAgeStatus_arm4(int AgeStatus_arm4) {
        this.AgeStatus_arm4 = AgeStatus_arm4;
    }

    public int getAgeStatus_arm4() {
        return AgeStatus_arm4;
    }

    public boolean isAFreSwitch() {
        return AFreSwitch;
    }

    public void setAFreSwitch(boolean AFreSwitch) {
        this.AFreSwitch = AFreSwitch;
    }

    public boolean isRFreSwitch() {
        return RFreSwitch;
    }

    public void setRFreSwitch(boolean RFreSwitch) {
        this.RFreSwitch = RFreSwitch;
    }

    /**
     * Written into every item as RFreband.
     */
    public void setRFreband(int RFreband) {
        this.RFreband = RFreband;
    }

    public int getRFreband() {
        return RFreband;
    }

    /**
     * Header IsSupport24GSwitch.
     */
    public void setIsSupport24GSwitch(int isSupport24GSwitch) {
        this.isSupport24GSwitch = isSupport24GSwitch;
    }

    public int getIsSupport24GSwitch() {
        return isSupport24GSwitch;
    }

    /**
     * Passing null or empty makes airType fall back to the drone's selected mode.
     */
    public void set117ProAirName(String h117ProAirName) {
        this.h117ProAirName = h117ProAirName;
    }

    public String getH117ProAirName() {
        return h117ProAirName;
    }

    /**
     * True from the first tick until after the final foot; while it is false, the three gated
     * side-log methods return at once.
     */
    public boolean isRecordRunning() {
        return recordRunning;
    }

    /**
     * Changing it from outside also opens or closes those side logs, though a running loop sets it
     * true again on every tick.
     */
    public void setRecordRunning(boolean recordRunning) {
        this.recordRunning = recordRunning;
    }

    public boolean recordRunning = false;

    /**
     * A value other than "0" goes into exactly one item and is then reset to "0" by the loop.
     */
    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getUa() {
        return ua;
    }

    /**
     * Written into every item as ErrGim.
     */
    public void setErrGim(String errGim) {
        this.errGim = errGim;
    }

    public String getErrGim() {
        return errGim;
    }

    public int getRmtBattery() {
        return rmtBattery;
    }

    /**
     * Written into every item as RmtPower.
     */
    public void setRmtBattery(int rmtBattery) {
        this.rmtBattery = rmtBattery;
    }

    /**
     * Field 1 of the nine-field batStatus.
     */
    public void setIsXuDian(String isXuDian) {
        this.isXuDian = isXuDian;
    }

    public String getIsXuDian() {
        return isXuDian;
    }

    /**
     * Field 4 of the nine-field batStatus.
     */
    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setHil_sen(String hil_sen) {
        this.hil_sen = hil_sen;
    }

    public String getHil_sen() {
        return hil_sen;
    }

    public void setHil_state(String hil_state) {
        this.hil_state = hil_state;
    }

    public String getHil_state() {
        return hil_state;
    }

    public void setMoJst(String moJst) {
        this.moJst = moJst;
    }

    public String getMoJst() {
        return moJst;
    }

    public void setStMotor(String stMotor) {
        this.stMotor = stMotor;
    }

    public String getStMotor() {
        return stMotor;
    }

    public void setTofReflection(String tofReflection) {
        this.tofReflection = tofReflection;
    }

    public String getTofReflection() {
        return tofReflection;
    }

    public void setStMag(String stMag) {
        this.stMag = stMag;
    }

    public String getStMag() {
        return stMag;
    }

    public void setTemprate(String temprate) {
        this.temprate = temprate;
    }

    public String getTemprate() {
        return temprate;
    }

    public String getIsUnRecogn() {
        return isUnRecogn;
    }

    /**
     * Field 7 of the nine-field batStatus.
     */
    public void setBatteryGuoFang(String batteryGuoFang) {
        this.batteryGuoFang = batteryGuoFang;
    }

    public String getBatteryGuoFang() {
        return batteryGuoFang;
    }

    public String getBatteryGuoFangStr() {
        return batteryGuoFangStr;
    }


    /**
     * Field 2 of the nine-field batStatus.
     */
    public void setIsUnRecogn(String isUnRecogn) {
        this.isUnRecogn = isUnRecogn;
    }


    public String getIslongUnUse() {
        return islongUnUse;
    }

    /**
     * Field 3 of the nine-field batStatus.
     */
    public void setIslongUnUse(String islongUnUse) {
        this.islongUnUse = islongUnUse;
    }

    /**
     * Written into every item as an int.
     */
    public void setBatEStatus(int batEStatus) {
        this.batEStatus = batEStatus;
    }

    public int getBatEStatus() {
        return batEStatus;
    }


    /**
     * Written into every item as OverDischarged.
     */
    public void setOverDischarged(String overDischarged) {
        this.overDischarged = overDischarged;
    }

    public String getOverDischarged() {
        return overDischarged;
    }

    public String getHistoryoverDischargedMsg() {
        return historyoverDischargedMsg;
    }

    public String getFallDataStr() {
        return fallDataStr;
    }

    public String getObsFInfo() {
        return obsFInfo;
    }

    /**
     * The six directional obstacle strings go into each item unchanged.
     */
    public void setObsFInfo(String obsFInfo) {
        this.obsFInfo = obsFInfo;
    }

    public String getObsRInfo() {
        return obsRInfo;
    }

    public void setObsRInfo(String obsRInfo) {
        this.obsRInfo = obsRInfo;
    }

    public String getObsLeftInfo() {
        return obsLeftInfo;
    }

    public void setObsLeftInfo(String obsLeftInfo) {
        this.obsLeftInfo = obsLeftInfo;
    }

    public String getObsRightInfo() {
        return obsRightInfo;
    }

    public void setObsRightInfo(String obsRightInfo) {
        this.obsRightInfo = obsRightInfo;
    }

    public String getObsTopInfo() {
        return obsTopInfo;
    }

    public void setObsTopInfo(String obsTopInfo) {
        this.obsTopInfo = obsTopInfo;
    }

    public String getObsBottomInfo() {
        return obsBottomInfo;
    }

    public void setObsBottomInfo(String obsBottomInfo) {
        this.obsBottomInfo = obsBottomInfo;
    }

    //避障信息
    String obsFInfo;//前
    String obsRInfo;//后
    String obsLeftInfo;
    String obsRightInfo;
    String obsTopInfo;//上
    String obsBottomInfo;//下


    /**
     * Header VerPW, read when a recording thread starts.
     */
    public void setVerPW(String verPW) {
        this.verPW = verPW;
    }

    public String getVerPW() {
        return verPW;
    }

    /**
     * Placed before PVoltage, so the item's field reads "zongV,PVoltage".
     */
    public void setZongV(String zongV) {
        this.zongV = zongV;
    }

    public String getZongV() {
        return zongV;
    }

    /**
     * Written into every item as BatTimes.
     */
    public void setBatteryLoopCount(String batteryLoopCount) {
        this.batteryLoopCount = batteryLoopCount;
    }

    public String getBatteryLoopCount() {
        return batteryLoopCount;
    }


    /**
     * Header VerRW1002; setVerPW1002 below feeds VerPW1002 the same way.
     */
    public void setVerRW1002(String verRW1002) {
        this.verRW1002 = verRW1002;
    }

    public String getVerRW1002() {
        return verRW1002;
    }

    public void setVerPW1002(String verPW1002) {
        this.verPW1002 = verPW1002;
    }

    public String getVerPW1002() {
        return verPW1002;
    }

    public void setSensorStatus(String sensor_status) {
        this.sensor_status = sensor_status;
    }

    public void setYuntaiStatus(String yuntai_status) {
        this.yuntai_status = yuntai_status;
    }

    /**
     * Written into every item as MoFly.
     */
    public void setAirStatus(String air_status) {
        this.air_status = air_status;
    }

    /**
     * Written into every item as PPowstatus.
     */
    public void setBatteryStatus(String battery_status) {
        this.battery_status = battery_status;
    }

    public String getpPowAct() {
        return pPowAct;
    }

    /**
     * Written into every item as PPowAct.
     */
    public void setpPowAct(String pPowAct) {
        this.pPowAct = pPowAct;
    }


    public int getBat_power() {
        return bat_power;
    }

    public void setBat_power(int bat_power) {
        this.bat_power = bat_power;
    }

    /**
     * Written into every item as a float.
     */
    public void setBatteryErrorMsg(float batteryErrorMsg) {
        this.batteryErrorMsg = batteryErrorMsg;
    }

    public float getBatteryErrorMsg() {
        return batteryErrorMsg;
    }

    private String battery_status;

    int bat_power; // 电池当前电量百分比

    public String getBatSerialNum() {
        return batSerialNum;
    }

    /**
     * Header BatSerialNum.
     */
    public void setBatSerialNum(String batNum) {
        this.batSerialNum = batNum;
    }

    public String getVerBat() {
        return verBat;
    }

    public void setVerBat(String verBat) {
        this.verBat = verBat;
    }

    public String getBatLog_1() {
        return BatLog_1;
    }

    /**
     * The four battery log strings go into the header only.
     */
    public void setBatLog_1(String BatLog_1) {
        this.BatLog_1 = BatLog_1;
    }

    public String getBatLog_2() {
        return BatLog_2;
    }

    public void setBatLog_2(String BatLog_2) {
        this.BatLog_2 = BatLog_2;
    }

    public String getBatLog_3() {
        return BatLog_3;
    }

    public void setBatLog_3(String BatLog_3) {
        this.BatLog_3 = BatLog_3;
    }

    public String getBatLog_4() {
        return BatLog_4;
    }

    public void setBatLog_4(String BatLog_4) {
        this.BatLog_4 = BatLog_4;
    }


    public String getAircraftName() {
        return AircraftName;
    }

    /**
     * Header AircraftName; setRemoteName feeds RemoteName the same way.
     */
    public void setAircraftName(String aircraftName) {
        this.AircraftName = aircraftName;
    }

    public String getRemoteName() {
        return RemoteName;
    }

    public void setRemoteName(String RemoteName) {
        this.RemoteName = RemoteName;
    }

    public int getITErrorCode() {
        return ITErrorCode;
    }

    /**
     * Header ITErrorCode. Each item separately records the drone's live code as RealTimeIT.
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

    public int getETimeMotorStatus() {
        return ETimeMotorStatus;
    }

    /**
     * Header ETimeMotorStatus.
     */
    public void setETimeMotorStatus(int ETimeMotorStatus) {
        this.ETimeMotorStatus = ETimeMotorStatus;
    }

    public boolean isHWSiliconTestIsOpen() {
        return HWSiliconTestIsOpen;
    }

    public void setHWSiliconTestIsOpen(boolean HWSiliconTestIsOpen) {
        this.HWSiliconTestIsOpen = HWSiliconTestIsOpen;
    }

    boolean HWSiliconTestIsOpen;

    public String getHWSiliconTestFileName() {
        return HWSiliconTestFileName;
    }

    /**
     * The file name saveHWSiliconTestThread writes to; set it before calling that method.
     */
    public void setHWSiliconTestFileName(String HWSiliconTestFileName) {
        this.HWSiliconTestFileName = HWSiliconTestFileName;
    }

    public String getFlyModeInfo() {
        return flyModeInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns the live list, so frames callers add to it are what saveRealImage flushes.
     */
    public List<RealInfo> getRealInfoList() {
        return realInfoList;
    }

    /**
     * Replaces the buffered list; with a null list saveRealImage writes nothing.
     */
    public void setRealInfoList(List<RealInfo> realInfoList) {
        this.realInfoList = realInfoList;
    }

    /**
     * Returns the int written as each foot's returnHomePage.
     */
    public int isReturnHome() {
        return returnHome;
    }

    public void setReturnHome(int returnHome) {
        this.returnHome = returnHome;
    }

    public float getTotalflytime() {
        return totalflytime;
    }

    /**
     * Header Totalflytime.
     */
    public void setTotalflytime(float totalflytime) {
        this.totalflytime = totalflytime;
    }


    public String getBatCoulomVet() {
        return batCoulomVet;
    }

    /**
     * setFCLogInfo also writes this field, so whichever call runs last wins.
     */
    public void setBatCoulomVet(String batCoulomVet) {
        this.batCoulomVet = batCoulomVet;
    }

    public int getUseOriginalCharger() {
        return useOriginalCharger;
    }

    /**
     * Header UseOriginalCharger; the non-original count below goes into the header too.
     */
    public void setUseOriginalCharger(int useOriginalCharger) {
        this.useOriginalCharger = useOriginalCharger;
    }

    public int getUseNonOriginalChargerTimes() {
        return useNonOriginalChargerTimes;
    }

    public void setUseNonOriginalChargerTimes(int useNonOriginalChargerTimes) {
        this.useNonOriginalChargerTimes = useNonOriginalChargerTimes;
    }


    public String getGpsPositionStatus() {
        return gpsPositionStatus;
    }

    /**
     * Written into every item; setFCLogInfo also fills it from the bean.
     */
    public void setGpsPositionStatus(String gpsPositionStatus) {
        this.gpsPositionStatus = gpsPositionStatus;
    }

    public String getImuSensorError() {
        return imuSensorError;
    }

    public void setImuSensorError(String imuSensorError) {
        this.imuSensorError = imuSensorError;
    }


    public String getOptFlowEnabled() {
        return optFlowEnabled;
    }

    public void setOptFlowEnabled(String optFlowEnabled) {
        this.optFlowEnabled = optFlowEnabled;
    }

    public String getHomeLAL() {
        return HomeLAL;
    }

    public String getBinbot_dis() {
        return binbot_dis;
    }

    /**
     * Written into every item as Binbot_dis.
     */
    public void setBinbot_dis(String binbot_dis) {
        this.binbot_dis = binbot_dis;
    }

    public String getStrongWind() {
        return strongWind;
    }

    /**
     * Written into every item as StrongWind.
     */
    public void setStrongWind(String strongWind) {
        this.strongWind = strongWind;
    }

    public int getLong4g() {
        return long4g;
    }

    /**
     * Written into every item as Long4g.
     */
    public void setLong4g(int long4g) {
        this.long4g = long4g;
    }

    public String getTofLog_forward() {
        return tofLog_forward;
    }

    /**
     * Written into every item; the other four directions use the setters that follow.
     */
    public void setTofLog_forward(String tofLog_forward) {
        this.tofLog_forward = tofLog_forward;
    }

    public String getTofLog_rear() {
        return tofLog_rear;
    }

    public void setTofLog_rear(String tofLog_rear) {
        this.tofLog_rear = tofLog_rear;
    }

    public String getTofLog_left() {
        return tofLog_left;
    }

    public void setTofLog_left(String tofLog_left) {
        this.tofLog_left = tofLog_left;
    }

    public String getTofLog_right() {
        return tofLog_right;
    }

    public void setTofLog_right(String tofLog_right) {
        this.tofLog_right = tofLog_right;
    }

    public String getTofLog_top() {
        return tofLog_top;
    }

    public void setTofLog_top(String tofLog_top) {
        this.tofLog_top = tofLog_top;
    }

    /**
     * Written into every item as ReturnHeight.
     */
    public void setReturnHeight(String returnHeight) {
        this.returnHeight = returnHeight;
    }

    public String getReturnHeight() {
        return returnHeight;
    }

    /**
     * Written into every item as BatCapacity.
     */
    public void setBatCapacity(String batCapacity) {
        this.batCapacity = batCapacity;
    }

    public String getBatCapacity() {
        return batCapacity;
    }


    /**
     * Written into every item as FillLightSet.
     */
    public void setFillLightSet(String fillLightSet) {
        this.fillLightSet = fillLightSet;
    }

    public String getFillLightSet() {
        return fillLightSet;
    }

    /**
     * Written into every item as AvoidanceSet.
     */
    public void setAvoidanceSet(String avoidanceSet) {
        this.avoidanceSet = avoidanceSet;
    }

    public int getGpsInterf() {
        return GpsInterf;
    }

    /**
     * Written into every item as GpsInterf.
     */
    public void setGpsInterf(int gpsInterf) {
        GpsInterf = gpsInterf;
    }

    public String getAvoidanceSet() {
        return avoidanceSet;
    }

    public String getAntiWind() {
        return antiWind;
    }

    /**
     * Written into every item as AntiWind.
     */
    public void setAntiWind(String antiWind) {
        this.antiWind = antiWind;
    }

    public String getVolDiffDt() {
        return volDiffDt;
    }

    /**
     * Written into every item; setFCLogInfo also fills it, as it does batErrorCnt, accZ and the
     * two pyhagorous values.
     */
    public void setVolDiffDt(String volDiffDt) {
        this.volDiffDt = volDiffDt;
    }

    public String getBatErrorCnt() {
        return batErrorCnt;
    }

    public void setBatErrorCnt(String batErrorCnt) {
        this.batErrorCnt = batErrorCnt;
    }

    public String getAccZ() {
        return accZ;
    }

    public void setAccZ(String accZ) {
        this.accZ = accZ;
    }

    public String getPyhagorous3_ACC() {
        return pyhagorous3_ACC;
    }

    public void setPyhagorous3_ACC(String pyhagorous3_ACC) {
        this.pyhagorous3_ACC = pyhagorous3_ACC;
    }

    public String getPyhagorous3_GYRO() {
        return pyhagorous3_GYRO;
    }

    public void setPyhagorous3_GYRO(String pyhagorous3_GYRO) {
        this.pyhagorous3_GYRO = pyhagorous3_GYRO;
    }
}
