/*
 * Records flight telemetry one sample at a time into per-channel text files under a temporary
 * directory, then turns those files back into lists for playback and charts. initAllData appends
 * each value followed by ';' to its file, readTempFile joins a file and drops the final character,
 * and the getAllFly* parsers split that text on ';' into static lists. Those lists are cleared and
 * refilled on every call, so a returned list is shared and changes on the next parse of the same
 * channel. Running distance, takeoff altitude and the height and speed samples live in static
 * fields, and cancelAllSBNUll resets them and deletes the temporary files to start a new session.
 * The rest are stateless helpers for points, rounding, and time and number formatting.
 */
package com.elnotix.util;

import android.os.Environment;
import android.text.TextUtils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.drone.utils.Utils;
import com.mapbox.geojson.Point;
import com.elnotix.bean.LeftXYValue;
import com.elnotix.bean.RecordItem;
import com.elnotix.bean.RightXYValue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecordUtil {


    /**
     * Parsed values per channel. Each list is emptied and refilled by its getAllFly* parser, and
     * that same instance is handed to callers, so a caller holding it sees the contents of the
     * latest parse.
     */
    private static final List<String> allHeightList = new ArrayList<String>();
    private static final List<String> allDisList = new ArrayList<String>();
    private static final List<String> allDisLineList = new ArrayList<String>();
    private static final List<String> allSpeedList = new ArrayList<String>();
    private static final List<String> allBatteryList = new ArrayList<String>();
    private static final List<String> allWifiSignalList = new ArrayList<String>();
    private static final List<String> allGpsNumberList = new ArrayList<String>();
    private static final List<String> allFlyRotateList = new ArrayList<String>();

    /**
     * Same reuse rule as the lists above; the parsers for these lists also stop at an entry equal
     * to "null".
     */
    private static final List<String> allFlyPitch = new ArrayList<String>();
    private static final List<String> allFlyRoll = new ArrayList<String>();
    private static final List<String> allFlyYaw = new ArrayList<String>();

    private static final List<String> allFlyCiChangX = new ArrayList<String>();
    private static final List<String> allFlyCiChangY = new ArrayList<String>();
    private static final List<String> allFlyCiChangZ = new ArrayList<String>();

    private static final List<String> allFlyGPSStatus = new ArrayList<String>();
    private static final List<String> allFlyBatteryStatus = new ArrayList<String>();
    private static final List<String> allFlyAirStatus = new ArrayList<String>();
    private static final List<String> allFlySensorStatus = new ArrayList<String>();
    private static final List<String> allFlyYuntaiStatus = new ArrayList<String>();
    private static final List<String> allFlyCiChangLoad = new ArrayList<String>();

    private static final List<String> allFlyMorotA = new ArrayList<String>();
    private static final List<String> allFlyMorotB = new ArrayList<String>();
    private static final List<String> allFlyMorotC = new ArrayList<String>();
    private static final List<String> allFlyMorotD = new ArrayList<String>();

    /**
     * Every height and speed sample passed to the setters since the last reset. Each list is
     * created on its first add and searched for the maximum on read.
     */
    private static List<Double> maxHeightDouble;
    private static List<Double> maxSpeedDouble;

    /**
     * Set by the first setTakeoffAltitude call after a reset, so later calls keep that first
     * altitude; cancelAllSBNUll clears it.
     */
    private static boolean isTakeoff = false;
    private static double mTakeoffAltitude = 0;

    /**
     * State of computingDistance: the previous coordinate, the running path total, and whether the
     * next active call must seed the previous coordinate first.
     */
    private static double oldLat, oldLng, distance;
    private static boolean isFirstComputing = false;

    public static int fastForward=1;
    /**
     * 透明度
     */
    public static float alphaOne = 1.0f;
    public static float alphaZero = 0.5f;

    /**
     * Directory for the per-channel sample files. It ends with a slash because readTempFile
     * appends the file name to it directly.
     */
    public static String recordTempPath = Environment.getExternalStorageDirectory().getPath() + "/data/hubsan2/recordTemp/";
    public static String recordFilePath = Environment.getExternalStorageDirectory().getPath() + "/data/hubsan2/recordFile/";

    /**
     * File names inside recordTempPath, one per channel. Pairs are stored as "a,b;" and single
     * values as "v;".
     */
    public static String FLY_DIS = "FLY_DIS.txt";
    public static String FLY_SPEED = "FLY_SPEED.txt";
    public static String FLY_HEIGHT = "FLY_HEIGHT.txt";
    public static String FLY_POINT = "FLY_POINT.txt";//飞机实时位置
    public static String FLY_LEFT_XY = "FLY_LEFT_XY.txt";//摇杆数据
    public static String FLY_RIGHT_XY = "FLY_RIGHT_XY.txt";//摇杆数据
    public static String FLY_GPS_NUMBER = "FLY_GPS_NUMBER.txt";
    public static String FLY_WIFI_SIGNAL = "FLY_WIFI_SIGNAL.txt";
    public static String FLY_BATTERY = "FLY_BATTERY.txt";
    public static String FLY_JOYSTICK_POINT = "FLY_JOYSTICK_POINT.txt";//摇杆点数据（起飞点）
    public static String FLY_LINE_DIS = "FLY_LINE_DIS.txt";//路线距离
    public static String FLY_ROTATE = "FLY_ROTATE.txt";
    public static String Fly_airPitch = "airPitch.txt";
    public static String Fly_airRoll = "airRoll.txt";
    public static String Fly_airYaw = "airYaw.txt";

    public static String Fly_cichang_x = "cichang_x.txt";
    public static String Fly_cichang_y = "cichang_y.txt";
    public static String Fly_cichang_z = "cichang_z.txt";

    public static String Fly_gpsStatus = "gps_status.txt";
    public static String Fly_battery_status = "battery_status.txt";
    public static String Fly_air_status = "air_status.txt";
    public static String Fly_sensor_status = "sensor_status.txt";
    public static String Fly_yuntai_status = "yuntai_status.txt";
    public static String Fly_cichang_load = "cichang_load.txt";


    public static String Fly_morotA = "Fly_morotA.txt";
    public static String Fly_morotB = "Fly_morotB.txt";
    public static String Fly_morotC = "Fly_morotC.txt";
    public static String Fly_morotD = "Fly_morotD.txt";


    /**
     * 临时存储
     *
     * @param heightValue
     * @param disValue
     * @param speedValue
     */
    public static void initAllData(String disValue, String speedValue, String heightValue,
                                   double latFly, double lngFly,
                                   String leftX, String leftY,
                                   String rightX, String rightY,
                                   String satelliteNumber, String wifiSignal,
                                   String battery,
                                   double joystickLatFly, double joystickLngFly,
                                   double rotateAngle,
                                   String airPitch,
                                   String airRoll,
                                   String airYaw,
                                   String cichang_x,
                                   String cichang_y,
                                   String cichang_z,
                                   String gpsStatus,
                                   String battery_status,
                                   String air_status,
                                   String sensor_status,
                                   String yuntai_status,
                                   String cichang_load,
                                   String morotA,
                                   String morotB,
                                   String morotC,
                                   String morotD) {

        // Each value is appended with a trailing ';' to its own file, so entry i of every file
        // comes from the same call as long as every write succeeds. A null String argument is
        // written as the text "null", and the attitude, status and motor parsers stop when they
        // meet it.
        saveTempFile(recordTempPath, disValue + ";", FLY_DIS);
        saveTempFile(recordTempPath, speedValue + ";", FLY_SPEED);
        saveTempFile(recordTempPath, heightValue + ";", FLY_HEIGHT);
        // Latitude is written first; getAllPointFile and getStartEndPoint read it in that order
        // and build lng-first Points.
        saveTempFile(recordTempPath, latFly + "," + lngFly + ";", FLY_POINT);
        saveTempFile(recordTempPath, leftX + "," + leftY + ";", FLY_LEFT_XY);
        saveTempFile(recordTempPath, rightX + "," + rightY + ";", FLY_RIGHT_XY);
        saveTempFile(recordTempPath, satelliteNumber + ";", FLY_GPS_NUMBER);
        saveTempFile(recordTempPath, wifiSignal + ";", FLY_WIFI_SIGNAL);
        saveTempFile(recordTempPath, battery + ";", FLY_BATTERY);
        saveTempFile(recordTempPath, joystickLatFly + "," + joystickLngFly + ";", FLY_JOYSTICK_POINT);
        // Passing "0" makes computingDistance return lastDis without moving the running total.
        // This file therefore repeats the value left by the last call that used another state,
        // which is 0 right after a reset.
        double flyLinDistance = computingDistance("0", latFly, lngFly, "");
        saveTempFile(recordTempPath, flyLinDistance + ";", FLY_LINE_DIS);
        saveTempFile(recordTempPath, rotateAngle + ";", FLY_ROTATE);
        //飞行器
        saveTempFile(recordTempPath, airPitch + ";", Fly_airPitch);
        saveTempFile(recordTempPath, airRoll + ";", Fly_airRoll);
        saveTempFile(recordTempPath, airYaw + ";", Fly_airYaw);

        saveTempFile(recordTempPath, cichang_x + ";", Fly_cichang_x);
        saveTempFile(recordTempPath, cichang_y + ";", Fly_cichang_y);
        saveTempFile(recordTempPath, cichang_z + ";", Fly_cichang_z);

        saveTempFile(recordTempPath, gpsStatus + ";", Fly_gpsStatus);
        saveTempFile(recordTempPath, battery_status + ";", Fly_battery_status);
        saveTempFile(recordTempPath, air_status + ";", Fly_air_status);
        saveTempFile(recordTempPath, sensor_status + ";", Fly_sensor_status);
        saveTempFile(recordTempPath, yuntai_status + ";", Fly_yuntai_status);
        saveTempFile(recordTempPath, cichang_load + ";", Fly_cichang_load);

        saveTempFile(recordTempPath, morotA + ";", Fly_morotA);
        saveTempFile(recordTempPath, morotB + ";", Fly_morotB);
        saveTempFile(recordTempPath, morotC + ";", Fly_morotC);
        saveTempFile(recordTempPath, morotD + ";", Fly_morotD);
    }

    /**
     * Each getter returns its whole file as one string with the final ';' removed, e.g. "1.2;3.4;"
     * becomes "1.2;3.4", ready for the matching parser. A missing file yields "".
     */
    public static String getSBFlyDis() {
        return readTempFile(FLY_DIS);
    }
    public static String getSBFlyRotate() {
        return readTempFile(FLY_ROTATE);
    }
    public static String getSBFlyLineDis() {
        return readTempFile(FLY_LINE_DIS);
    }

    public static String getSBGPSNumber() {
        return readTempFile(FLY_GPS_NUMBER);
    }

    public static String getSBBattery() {
        return readTempFile(FLY_BATTERY);
    }

    public static String getSBWifiSignal() {
        return readTempFile(FLY_WIFI_SIGNAL);
    }
    public static String getSBHeight() {
        return readTempFile(FLY_HEIGHT);
    }
    public static String getFTCiChangLoad() {
        return readTempFile(Fly_cichang_load);
    }
    public static String getMorotD() {
        return readTempFile(Fly_morotD);
    }
    public static String getMorotC() {
        return readTempFile(Fly_morotC);
    }
    public static String getMorotB() {
        return readTempFile(Fly_morotB);
    }
    public static String getMorotA() {
        return readTempFile(Fly_morotA);
    }
    public static String getFTYuntaiStatus() {
        return readTempFile(Fly_yuntai_status);
    }
    public static String getFTSensorStatus() {
        return readTempFile(Fly_sensor_status);
    }
    public static String getFTAirStatus() {
        return readTempFile(Fly_air_status);
    }
    public static String getFTBatteryStatus() {
        return readTempFile(Fly_battery_status);
    }
    public static String getFTGPSStatus() {
        return readTempFile(Fly_gpsStatus);
    }
    public static String getFTCiChangZ() {
        return readTempFile(Fly_cichang_z);
    }
    public static String getFTCiChangY() {
        return readTempFile(Fly_cichang_y);
    }


    public static String getFTCiChangX() {
        return readTempFile(Fly_cichang_x);
    }
    public static String getFTYaw() {
        return readTempFile(Fly_airYaw);
    }
    public static String getFTRoll() {
        return readTempFile(Fly_airRoll);
    }
    public static String getFTPitch() {
        return readTempFile(Fly_airPitch);
    }

    public static String getSBSpeed() {
        return readTempFile(FLY_SPEED);
    }

    public static String getSBLatLat() {
        return readTempFile(FLY_POINT);
    }

    public static String getSBJoystickLatLat() {
        return readTempFile(FLY_JOYSTICK_POINT);
    }

    public static String getSBLeftXY() {
        return readTempFile(FLY_LEFT_XY);
    }

    public static String getSBRightXY() {
        return readTempFile(FLY_RIGHT_XY);
    }

    /**
     * Keeps every sample rather than a running maximum, so the list grows by one per call until
     * cancelAllSBNUll.
     */
    public static void setMaxHeightValue(double heightValue) {
        if (maxHeightDouble == null) {
            maxHeightDouble = new ArrayList<Double>();
        }
        maxHeightDouble.add(heightValue);
    }

    /**
     * Collections.max uses Double.compareTo, which orders NaN above every number, so one NaN
     * sample makes the result NaN. A null or empty list gives 0.
     */
    public static double getMaxHeightValue() {
        if (maxHeightDouble != null && maxHeightDouble.size() > 0) {
            try {
                return Collections.max(maxHeightDouble);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    public static void setMaxSpeedValue(double speedValue) {
        if (maxSpeedDouble == null) {
            maxSpeedDouble = new ArrayList<>();
        }
        maxSpeedDouble.add(speedValue);
    }

    /**
     * Same lookup as getMaxHeightValue but without the catch; an empty or never-created list gives
     * 0.
     */
    public static double getMaxSpeedValue() {
        if (maxSpeedDouble != null && maxSpeedDouble.size() > 0) {
            return Collections.max(maxSpeedDouble);
        }
        return 0;
    }

    /**
     * Starts a new recording session. It drops the max-value samples, re-arms takeoff altitude
     * capture and distance seeding, and deletes the temp files so the next initAllData writes
     * start from empty files. mTakeoffAltitude keeps its value until the next setTakeoffAltitude
     * call, and the parsed channel lists are not cleared.
     */
    public static void cancelAllSBNUll() {
        if (maxHeightDouble != null) {
            maxHeightDouble.clear();
            maxHeightDouble = null;
        }
        // Unlike the height list, this one is dropped without clear(); setMaxSpeedValue builds a
        // new one on the next sample.
        maxSpeedDouble = null;
        isTakeoff = false;
        oldLat = 0;
        oldLng = 0;
        distance = 0;
        // lastDis is reset too, so the FLY_LINE_DIS entries written by initAllData restart at 0.
        lastDis = 0;
        isFirstComputing = false;
        //删除所有临时产生的数据
        deleteAllTempFile();
    }

    /**
     * Clears the shared list, then adds the entries in order. At the first entry equal to "null"
     * it returns null, and the list keeps the entries read before that one: "1;null;3" returns
     * null and the list holds ["1"]. Empty input returns null without touching the list, and null
     * input throws NullPointerException at length(). The other attitude, magnetic, status and
     * motor parsers follow the same steps.
     */
    public static List<String> getAllFlyPitch(String allPitchs) {
        if (allPitchs.length() > 0) {
            cancelAllFlyPitch();
            String[] temp = allPitchs.split(";");
            for (String pitch : temp) {
                if (pitch.equals("null")) {
                    return null;
                }
                allFlyPitch.add(pitch);
            }
            return allFlyPitch;
        }
        return null;
    }

    /**
     * Clearing on each parse stops values from piling up when the same file is read again.
     */
    public static void cancelAllFlyPitch() {
        if (allFlyPitch.size() > 0) {
            allFlyPitch.clear();
        }
    }

    public static List<String> getAllFlyRoll(String allRoll) {
        if (allRoll.length() > 0) {
            cancelAllFlyRoll();
            String[] temp = allRoll.split(";");
            for (String roll : temp) {
                if (roll.equals("null")) {
                    return null;
                }
                allFlyRoll.add(roll);
            }
            return allFlyRoll;
        }
        return null;
    }

    public static void cancelAllFlyRoll() {
        if (allFlyRoll.size() > 0) {
            allFlyRoll.clear();
        }
    }

    public static List<String> getAllFlyYaw(String allYaw) {
        if (allYaw.length() > 0) {
            cancelAllFlyYaw();
            String[] temp = allYaw.split(";");
            for (String yaw : temp) {
                if (yaw.equals("null")) {
                    return null;
                }
                allFlyYaw.add(yaw);
            }
            return allFlyYaw;
        }
        return null;
    }

    public static void cancelAllFlyYaw() {
        if (allFlyYaw.size() > 0) {
            allFlyYaw.clear();
        }
    }


    public static List<String> getAllFlyCiCHangX(String ciChangX) {
        if (ciChangX.length() > 0) {
            cancelAllCiCHangX();
            String[] temp = ciChangX.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyCiChangX.add(value);
            }
            return allFlyCiChangX;
        }
        return null;
    }

    public static void cancelAllCiCHangX() {
        if (allFlyCiChangX.size() > 0) {
            allFlyCiChangX.clear();
        }
    }

    public static List<String> getAllFlyCiCHangY(String ciChangY) {
        if (ciChangY.length() > 0) {
            cancelAllCiCHangY();
            String[] temp = ciChangY.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyCiChangY.add(value);
            }
            return allFlyCiChangY;
        }
        return null;
    }

    public static void cancelAllCiCHangY() {
        if (allFlyCiChangY.size() > 0) {
            allFlyCiChangY.clear();
        }
    }

    public static List<String> getAllFlyCiCHangZ(String ciChangZ) {
        if (ciChangZ.length() > 0) {
            cancelAllCiCHangZ();
            String[] temp = ciChangZ.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyCiChangZ.add(value);
            }
            return allFlyCiChangZ;
        }
        return null;
    }

    public static void cancelAllCiCHangZ() {
        if (allFlyCiChangZ.size() > 0) {
            allFlyCiChangZ.clear();
        }
    }

    public static List<String> getAllFlyGPSStatus(String allGPSStatus) {
        if (allGPSStatus.length() > 0) {
            cancelAllGPSStatus();
            String[] temp = allGPSStatus.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyGPSStatus.add(value);
            }
            return allFlyGPSStatus;
        }
        return null;
    }

    public static void cancelAllGPSStatus() {
        if (allFlyGPSStatus.size() > 0) {
            allFlyGPSStatus.clear();
        }
    }

    public static List<String> getAllFlyBatteryStatus(String allBatteryStatus) {
        if (allBatteryStatus.length() > 0) {
            cancelAllBatteryStatus();
            String[] temp = allBatteryStatus.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyBatteryStatus.add(value);
            }
            return allFlyBatteryStatus;
        }
        return null;
    }

    public static void cancelAllBatteryStatus() {
        if (allFlyBatteryStatus.size() > 0) {
            allFlyBatteryStatus.clear();
        }
    }

    public static List<String> getAllFlyAirStatus(String allAirStatus) {
        if (allAirStatus.length() > 0) {
            cancelAllAirStatus();
            String[] temp = allAirStatus.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyAirStatus.add(value);
            }
            return allFlyAirStatus;
        }
        return null;
    }

    public static void cancelAllAirStatus() {
        if (allFlyAirStatus.size() > 0) {
            allFlyAirStatus.clear();
        }
    }

    public static List<String> getAllFlySensorStatus(String allSensorStatus) {
        if (allSensorStatus.length() > 0) {
            cancelAllSensorStatus();
            String[] temp = allSensorStatus.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlySensorStatus.add(value);
            }
            return allFlySensorStatus;
        }
        return null;
    }

    public static void cancelAllSensorStatus() {
        if (allFlySensorStatus.size() > 0) {
            allFlySensorStatus.clear();
        }
    }

    public static List<String> getAllFlyYuntaiStatus(String allYuntaiStatus) {
        if (allYuntaiStatus.length() > 0) {
            cancelAllYuntaiStatus();
            String[] temp = allYuntaiStatus.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyYuntaiStatus.add(value);
            }
            return allFlyYuntaiStatus;
        }
        return null;
    }

    public static void cancelAllYuntaiStatus() {
        if (allFlyYuntaiStatus.size() > 0) {
            allFlyYuntaiStatus.clear();
        }
    }

    public static List<String> getAllFlyCiChangLoad(String allCicangLoad) {
        if (allCicangLoad.length() > 0) {
            cancelAllCiChangLoad();
            String[] temp = allCicangLoad.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyCiChangLoad.add(value);
            }
            return allFlyCiChangLoad;
        }
        return null;
    }

    public static void cancelAllCiChangLoad() {
        if (allFlyCiChangLoad.size() > 0) {
            allFlyCiChangLoad.clear();
        }
    }

    public static List<String> getAllFlyMorotA(String allMorotA) {
        if (allMorotA.length() > 0) {
            cancelAllMorotA();
            String[] temp = allMorotA.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyMorotA.add(value);
            }
            return allFlyMorotA;
        }
        return null;
    }

    public static void cancelAllMorotA() {
        if (allFlyMorotA.size() > 0) {
            allFlyMorotA.clear();
        }
    }


    public static List<String> getAllFlyMorotB(String allMorotB) {
        if (allMorotB.length() > 0) {
            cancelAllMorotB();
            String[] temp = allMorotB.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyMorotB.add(value);
            }
            return allFlyMorotB;
        }
        return null;
    }

    public static void cancelAllMorotB() {
        if (allFlyMorotB.size() > 0) {
            allFlyMorotB.clear();
        }
    }

    public static List<String> getAllFlyMorotC(String allMorotC) {
        if (allMorotC.length() > 0) {
            cancelAllMorotC();
            String[] temp = allMorotC.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyMorotC.add(value);
            }
            return allFlyMorotC;
        }
        return null;
    }

    public static void cancelAllMorotC() {
        if (allFlyMorotC.size() > 0) {
            allFlyMorotC.clear();
        }
    }

    public static List<String> getAllFlyMorotD(String allMorotD) {
        if (allMorotD.length() > 0) {
            cancelAllMorotD();
            String[] temp = allMorotD.split(";");
            for (String value : temp) {
                if (value.equals("null")) {
                    return null;
                }
                allFlyMorotD.add(value);
            }
            return allFlyMorotD;
        }
        return null;
    }

    public static void cancelAllMorotD() {
        if (allFlyMorotD.size() > 0) {
            allFlyMorotD.clear();
        }
    }

    /**
     * Expects "lat,lng" and builds a lng-first Point: "10.5,20.25" gives longitude 20.25 and
     * latitude 10.5. An empty half such as ",20.25" gives null. Text with no comma, or ending in
     * the comma, throws ArrayIndexOutOfBoundsException because split leaves one element.
     * Non-numeric text throws NumberFormatException.
     */
    public static Point getAllPointFile(String latlng) {
        String prelat = latlng.split(",")[0];
        String prelng = latlng.split(",")[1];
        if (!prelat.isEmpty() && !prelng.isEmpty()) {
            double lng = Double.parseDouble(prelng);
            double lat = Double.parseDouble(prelat);
            return Point.fromLngLat(lng, lat);
        }
        return null;
    }

    /**
     * Unlike getAllPointFile, an empty half or a zero latitude or longitude yields the point (0,0)
     * instead of null, so callers get a Point rather than null for such text.
     */
    public static Point getPointDiffFile(String latlng) {
        String lat = latlng.split(",")[0];
        String lng = latlng.split(",")[1];
        if (!lat.isEmpty() && !lng.isEmpty()) {
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            if (latitude != 0 && longitude != 0) {
                return Point.fromLngLat(longitude, latitude);
            }
        }
        return Point.fromLngLat(0.0, 0.0);
    }

    /**
     * Stores the split values as they are, with no "null" check, in the shared list. The distance,
     * line distance, rotation, battery, Wi-Fi and GPS-count parsers work the same way.
     */
    public static List<String> getAllFlyHeight(String allHeight) {
        if (allHeight.length() > 0) {
            cancelAllHtightList();
            String[] temp = allHeight.split(";");
            allHeightList.addAll(Arrays.asList(temp));
            return allHeightList;
        }
        return null;
    }

    public static void cancelAllHtightList() {
        if (allHeightList.size() > 0) {
            allHeightList.clear();
        }
    }

    public static List<String> getAllFlyDis(String allDis) {
        if (allDis.length() > 0) {
            cancelAllDisList();
            String[] temp = allDis.split(";");
            allDisList.addAll(Arrays.asList(temp));
            return allDisList;
        }
        return null;
    }

    public static List<String> getAllFlyLineDis(String allDis) {
        if (allDis.length() > 0) {
            cancelAllLineDisList();
            String[] temp = allDis.split(";");
            allDisLineList.addAll(Arrays.asList(temp));
            return allDisLineList;
        }
        return null;
    }

    public static void cancelAllDisList() {
        if (allDisList.size() > 0) {
            allDisList.clear();
        }
    }

    public static void cancelAllLineDisList() {
        if (allDisLineList.size() > 0) {
            allDisLineList.clear();
        }
    }

    /**
     * Keeps only the first four characters of each value, with no rounding: "12.3456" becomes
     * "12.3", "3.14159" becomes "3.14", and "1.5" stays as it is.
     */
    public static List<String> getAllFlySpeed(String allSpeed) {
        if (allSpeed.length() > 0) {
            cancelAllSpeedList();
            String[] temp = allSpeed.split(";");
            for (String s : temp) {
                if (s.length() > 3) {
                    allSpeedList.add(s.substring(0, 4));
                } else {
                    allSpeedList.add(s);
                }
            }
            return allSpeedList;
        }
        return null;
    }

    public static List<String> getFlyRotate(String allFlyRotate) {
        if (allFlyRotate.length() > 0) {
            cancelFlyRotateList();
            String[] temp = allFlyRotate.split(";");
            allFlyRotateList.addAll(Arrays.asList(temp));
            return allFlyRotateList;
        }
        return null;
    }

    public static void cancelAllSpeedList() {
        if (allSpeedList.size() > 0) {
            allSpeedList.clear();
        }
    }

    public static void cancelFlyRotateList() {
        if (allFlyRotateList.size() > 0) {
            allFlyRotateList.clear();
        }
    }


    /**
     * Splits each entry at its first comma into X and Y text. An entry without a comma throws
     * StringIndexOutOfBoundsException from substring(0, -1). The method builds a fresh list on
     * each call and returns an empty list, not null, for empty input.
     */
    public static List<LeftXYValue> getAllLeftXY(String leftXY) {
        List<LeftXYValue> allLeftXYValue = new ArrayList<>();
        if (leftXY.length() > 0) {
            String[] temp = leftXY.split(";");
            for (String s : temp) {
                int i = s.indexOf(",");
                String leftX = s.substring(0, i);
                String leftY = s.substring(i + 1);
                LeftXYValue leftXYValue = new LeftXYValue();
                leftXYValue.setLeftX(leftX);
                leftXYValue.setLeftY(leftY);
                allLeftXYValue.add(leftXYValue);
            }
        }
        return allLeftXYValue;
    }

    /**
     * Same parsing and edge cases as getAllLeftXY.
     */
    public static List<LeftXYValue> getAllLeftXY4File(String leftXY) {
        List<LeftXYValue> allLeftXYValue = new ArrayList<>();
        if (leftXY.length() > 0) {
            String[] temp = leftXY.split(";");
            for (String s : temp) {
                int i = s.indexOf(",");
                String leftX = s.substring(0, i);
                String leftY = s.substring(i + 1);
                LeftXYValue leftXYValue = new LeftXYValue();
                leftXYValue.setLeftX(leftX);
                leftXYValue.setLeftY(leftY);
                allLeftXYValue.add(leftXYValue);
            }
        }
        return allLeftXYValue;
    }


    /**
     * Right-stick counterpart of getAllLeftXY, with the same comma and empty-input rules.
     */
    public static List<RightXYValue> getAllRightXY(String rightXY) {
        List<RightXYValue> allRightXYValue = new ArrayList<>();
        if (rightXY.length() > 0) {
            String[] temp = rightXY.split(";");
            for (String s : temp) {
                int i = s.indexOf(",");
                String rightX = s.substring(0, i);
                String rightY = s.substring(i + 1);
                RightXYValue rightXYValue = new RightXYValue();
                rightXYValue.setRightX(rightX);
                rightXYValue.setRightY(rightY);
                allRightXYValue.add(rightXYValue);
            }
        }
        return allRightXYValue;
    }

    public static List<RightXYValue> getAllRightXY4File(String rightXY) {
        List<RightXYValue> allRightXYValue = new ArrayList<>();
        if (rightXY.length() > 0) {
            String[] temp = rightXY.split(";");
            for (String s : temp) {
                int i = s.indexOf(",");
                String rightX = s.substring(0, i);
                String rightY = s.substring(i + 1);
                RightXYValue rightXYValue = new RightXYValue();
                rightXYValue.setRightX(rightX);
                rightXYValue.setRightY(rightY);
                allRightXYValue.add(rightXYValue);
            }
        }
        return allRightXYValue;
    }

    public static List<String> getAllFlyBattery(String allBattery) {
        if (allBattery.length() > 0) {
            cancelAllBatteryList();
            String[] temp = allBattery.split(";");
            allBatteryList.addAll(Arrays.asList(temp));
            return allBatteryList;
        }
        return null;
    }

    public static void cancelAllBatteryList() {
        if (allBatteryList.size() > 0) {
            allBatteryList.clear();
        }
    }

    public static List<String> getAllFlyWifi(String allWifi) {
        if (allWifi.length() > 0) {
            cancelAllWifiList();
            String[] temp = allWifi.split(";");
            allWifiSignalList.addAll(Arrays.asList(temp));
            return allWifiSignalList;
        }
        return null;
    }

    public static void cancelAllWifiList() {
        if (allWifiSignalList.size() > 0) {
            allWifiSignalList.clear();
        }
    }

    public static List<String> getAllFlyGps(String allGps) {
        if (allGps.length() > 0) {
            cancelAllGPSList();
            String[] temp = allGps.split(";");
            allGpsNumberList.addAll(Arrays.asList(temp));
            return allGpsNumberList;
        }
        return null;
    }

    /**
     * Splits at the first comma into latitude, then longitude. Null or empty text returns null,
     * and non-empty text with no comma throws StringIndexOutOfBoundsException.
     */
    public static Point getStartEndPoint(String StartEndPoint) {
        if (!TextUtils.isEmpty(StartEndPoint)) {
            int i = StartEndPoint.indexOf(",");
            String lat = StartEndPoint.substring(0, i);
            String lng = StartEndPoint.substring(i + 1);
            return Point.fromLngLat(Double.parseDouble(lng), Double.parseDouble(lat));
        }
        return null;
    }

    /** getStartEndPoint for the AMap track: "lat,lng" text to a LatLng, null for null or empty text. */
    public static com.amap.api.maps.model.LatLng getStartEndLatLng(String StartEndPoint) {
        Point point = getStartEndPoint(StartEndPoint);
        return point == null ? null : new com.amap.api.maps.model.LatLng(point.latitude(), point.longitude());
    }

    /** getStartEndPoint for the Google track: "lat,lng" text to a LatLng, null for null or empty text. */
    public static com.google.android.gms.maps.model.LatLng getGoogleStartEndLatLng(String StartEndPoint) {
        Point point = getStartEndPoint(StartEndPoint);
        return point == null ? null : new com.google.android.gms.maps.model.LatLng(point.latitude(), point.longitude());
    }

    /**
     * Returns the first record whose plane position has both coordinates nonzero. If no record
     * qualifies, it returns the point parsed from the last record, which may be null or have a
     * zero coordinate. An empty list gives null.
     */
    public static Point getStartEndN0Point(List<RecordItem> allData) {
        Point point = null;
        for (int i = 0; i < allData.size(); i++) {
            String point_lal = allData.get(i).getPlaneLAL();
            point = getStartEndPoint(point_lal);
            if (point != null) {
                if (point.latitude() != 0 && point.longitude() != 0) {
                    return point;
                }
            }
        }
        return point;
    }

    /**
     * Clears the list the GPS-count parser refills.
     */
    public static void cancelAllGPSList() {
        if (allGpsNumberList != null && allGpsNumberList.size() > 0) {
            allGpsNumberList.clear();
        }
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, and HALF_UP rounds that value. 2.675 at
     * scale 2 gives 2.67 because 2.675 is stored slightly below itself, while 1.25 at scale 1
     * gives 1.3.
     */
    public static double retainDecimalDouble(double number, int newScale) {
        BigDecimal d = new BigDecimal(number);
        d = d.setScale(newScale, RoundingMode.HALF_UP);
        return d.doubleValue();
    }

    /**
     * Sums Utils.getDistance over each consecutive pair, so n points give n-1 segments. A null,
     * empty or single-point list gives 0, and addDouble adds each segment through decimal strings.
     */
    public static double getFlyLinDistance(List<Point> points) {
        double flyMarkerDistance = 0;
        if (points != null && points.size() != 0) {
            for (int i = 0; i < points.size() - 1; i++) {
                Point point1 = points.get(i);
                Point point2 = points.get(i + 1);
                double localJustDistance = Utils.getDistance(point1.latitude(), point1
                        .longitude(), point2.latitude(), point2.longitude());
                flyMarkerDistance = RecordUtil.addDouble(flyMarkerDistance, localJustDistance);
            }
        }
        return flyMarkerDistance;
    }


    /**
     * Static, so every RecordUtil instance shares one debounce timestamp in repeatedClick.
     */
    private static long lastClickTime;

    /**
     * Total from the last computingDistance call that used a nonzero coordinate; returned
     * unchanged when the state is "0".
     */
    public static double lastDis = 0;//最后一次返回的值

    /**
     * An empty or null state counts as "1", and state "0" returns lastDis with no update. The
     * first active call after a reset seeds the previous coordinate with the new one, so its step
     * is measured from the point to itself. If that first coordinate is zero, the seed stays at
     * zero and the next step is measured from it. A zero latitude or longitude returns 0 and
     * leaves the total, lastDis and previous coordinate unchanged.
     */
    public static double computingDistance(String isRcState, double newLat, double newLng, String lastGps) {
        if (TextUtils.isEmpty(isRcState)) {
            isRcState = "1";
        }
        if (isRcState.equals("0")) {
            return lastDis;
        }
        if (!isFirstComputing) {
            distance = 0;
            oldLat = newLat;
            oldLng = newLng;
            isFirstComputing = true;
        }
        if (newLat != 0 && newLng != 0) {
            // The Points are built lng-first only to read the values back in latitude, longitude
            // order for Utils.getDistance.
            Point point1 = Point.fromLngLat(oldLng, oldLat);
            Point point2 = Point.fromLngLat(newLng, newLat);

            double justDistance = Utils.getDistance(point1.latitude(), point1.longitude(), point2.latitude()
                    , point2.longitude());
            // 跳变过大的距离视为无效
            if (justDistance > 10000) {
                justDistance = 0;
            }
            // Every accepted step is scaled by 1.2 before it is added: a step of 50 adds 60 to the
            // total.
            justDistance = justDistance * 1.2;
            distance = RecordUtil.addDouble(distance, justDistance);

            oldLat = newLat;
            oldLng = newLng;
            lastDis = distance;
            return distance;
        }
        return 0;
    }

    /**
     * Rounds the total to the nearest whole number: 123.5 gives "124" and 123.4 gives "123".
     */
    public static String getFlyLineAllDis() {
        return  String.valueOf(Math.round(distance));
    }


    /**
     * 根据起点结束点获取差值
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getDuration(long startTime, long endTime) {
        // Converts elapsed milliseconds to seconds, then doubles them: start 1000 and end 4000
        // give 3000 / 1000 = 3.0, and the result is "6.0".
        return String.valueOf(((float) (endTime - startTime) / 1000 ) *2);
    }

    /**
     * Elapsed seconds without doubling: times 1500 ms apart give "1.5".
     */
    public static String getTime(long startTime, long endTime) {
        return String.valueOf(((float) (endTime - startTime) / 1000));
    }


    /**
     * Divides by the raw millisecond difference: 300 over 60000 ms gives "0.005". Equal times give
     * Infinity, or NaN when alldis is also 0.
     */
    public static String getAverage(float alldis, long startTime, long endTime) {
        return String.valueOf(alldis / (endTime - startTime));
    }

    /**
     * @param sec 秒
     * @return 时间
     */
    public static String formatSecond(int sec) {
        return TimeUtil.formatSecondTime(sec);
    }

    /**
     * 格式化为 '00:00:00'
     *
     * @param sec 秒
     * @return 格式化秒
     */
    public static String formatHSecond(int sec) {
        // Zero or negative input gives "00:00:00". Otherwise 3725 splits into 1 hour, 62 - 60 = 2
        // minutes and 3725 - 120 - 3600 = 5 seconds, which gives "01:02:05". Every branch below
        // builds the same string, and hours above 99 print with more digits.
        if (sec <= 0) {
            return "00:00:00";
        } else {
            Integer uHour = sec / 3600;
            Integer uMin = (sec / 60) - (uHour * 60);
            Integer uSecond = sec - (uMin * 60) - (uHour * 60 * 60);

            if (uHour > 0) {
                return unitFormat(uHour) + ":" + unitFormat(uMin) + ":" + unitFormat(uSecond);
            } else {
                if (uMin > 0) {
                    return unitFormat(uHour) + ":" + unitFormat(uMin) + ":" + unitFormat(uSecond);
                } else {
                    return unitFormat(uHour) + ":" + unitFormat(uMin) + ":" + unitFormat(uSecond);
                }
            }
        }
    }


    /**
     * Pads 0 to 9 to two digits; negative values and values of 10 or more print as they are.
     */
    private static String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    public static double retainDouble(double val, int retain) {
        // Rounds the same way as retainDecimalDouble: 0.125 at 2 places gives 0.13 because 0.125
        // is exact in binary.
        BigDecimal bd = new BigDecimal(val);
        BigDecimal bd1 = bd.setScale(retain, RoundingMode.HALF_UP);
        return bd1.doubleValue();
    }


    /**
     * Minutes within the current hour: 3725 leaves 125 seconds after one hour, which gives 2.
     */
    public static int secondsToMin(int seconds) {
        int hour = seconds / 3600;
        int mitSeconds = (seconds - hour * 3600);
        return mitSeconds / 60;
    }

    /**
     * Converts milliseconds to "mm:ss" without wrapping the minutes at an hour: 125000 gives
     * "02:05" and 3600000 gives "60:00".
     */
    public static String formattime(long time) {
        String sec = "" + (time % (1000 * 60)) / 1000;
        String min = "" + time / (1000 * 60);
        if (min.length() < 2) {
            min = "0" + min;
        }
        if (sec.length() < 2) {
            sec = "0" + sec;
        }
        return min + ":" + sec;
    }


    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static Double addDouble(Double v1, Double v2) {
        // Adding through the decimal strings of the two values avoids binary error in the sum, so
        // 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004. A null argument throws
        // NullPointerException.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.add(b2).doubleValue();
    }

    public static String getcueDate(long cue_date) {
        // Formats in the device's default time zone; strToDate parses this same pattern back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date(cue_date));
    }

    /**
     * Uses Double.toString form, so large values switch to exponent notation: ten million gives
     * "1.0E7".
     */
    public static String doubleToString(double value) {
        return String.valueOf(value);
    }


    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static String getString(String arg) {
        // Groups thousands with the default locale's separator and drops the fraction using
        // DecimalFormat's default half-even rounding. "1234567.6" gives "1,234,568" and "2.5"
        // gives "2", while non-numeric text throws NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(Double.parseDouble(arg)).toString(); //format 返回的是字符串
    }

    /**
     * Appends dataStr to path/FileName, first creating the file and the last directory level;
     * mkdir does not create missing parents. Errors are printed, not thrown. The File built for
     * the target is returned whether or not the write worked, or null if an error came before it
     * was built.
     */
    public static File saveTempFile(String path, String dataStr, String FileName) {
        String output = dataStr;
        File file = null;
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            file = new File(path, FileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Append mode lets one file collect every sample of a session.
            FileWriter fos = new FileWriter(file, true);
            BufferedWriter bw = new BufferedWriter(fos);
            bw.write(output);
            bw.flush();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Same steps as saveTempFile, but the writer opens with append false, so each call replaces
     * the whole file.
     */
    public static File saveTempFile2(String path, String dataStr, String FileName) {
        String output = dataStr;
        File file = null;
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            file = new File(path, FileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fos = new FileWriter(file, false);
            BufferedWriter bw = new BufferedWriter(fos);
            bw.write(output);
            bw.flush();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Always reads from recordTempPath. readLine drops line breaks, so the lines are joined, and
     * then the last character is removed; for files written by initAllData that is the trailing
     * ';'. An empty file returns "".
     */
    public static String readTempFile(String FileName) {
        String ret = "";
        try {
            BufferedReader reader = new BufferedReader(new FileReader(recordTempPath+FileName));
            String line = reader.readLine();

            StringBuilder stringBuilder = new StringBuilder();

            while (line != null) {
                stringBuilder.append(line);
                line = reader.readLine();
            }
            reader.close();
            String old_result = stringBuilder.toString();
            if(old_result.length() > 0) {
                return stringBuilder.deleteCharAt(old_result.length()-1).toString();
            }
            return ret;
        }catch (IOException e){
            e.printStackTrace();
        }
        // Reached only after an IOException, because a successful read has already returned.
        LogX.e("dev.user log readString: IOException");
        return "";
    }

    /**
     * Recurses into subdirectories but deletes only regular files, so the directory tree stays in
     * place. A path that is not a listable directory makes listFiles return null, and nothing
     * happens.
     */
    private static void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleteAllFiles(f);
                } else {
                    if (f.exists()) { // 判断是否存在
                        try {
                            f.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Empties every file under recordTempPath, so the channel files start empty for the next
     * session's appends.
     */
    private static void deleteAllTempFile() {
        File dirFile = new File(recordTempPath);
        deleteAllFiles(dirFile);
    }

    /**
     * Deletes the single file or empty directory at path; a missing path does nothing.
     */
    public static void deleteRecordFile(String path) {
        File dirFile = new File(path);
        if (dirFile.exists()) {
            try {
                dirFile.delete();
                LogX.e("dev.user log 删除成功");
            } catch (Exception e) {
                e.printStackTrace();
                LogX.e("dev.user log 删除失败");
            }
        }

    }


    /**
     * An instance method, unlike the static helpers, so it needs a RecordUtil object. It rounds to
     * seven places the same way as retainDecimalDouble.
     */
    public double sevenDouble(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);
        bigDecimal = bigDecimal.setScale(7, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();//转换成double类型返回
    }

    /**
     * Returns true for a call within timeMillis of the last accepted call, without moving that
     * timestamp, so a burst is measured from its first accepted call. With 500, calls at 1000,
     * 1300 and 1600 ms give false, true, false.
     */
    public boolean repeatedClick(long timeMillis) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD < timeMillis) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 获取当前时间
     *
     * @return yyyy-MM-dd HHmmss
     */
    public static String getStringDate() {
        Date currentTime = new Date(System.currentTimeMillis());
        // The time part has no separators, so hours, minutes and seconds run together as HHmmss.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HHmmss");
        return formatter.format(currentTime);
    }

    public static String trackTimeStamp = "";

    /**
     * Parses the getcueDate pattern in the default time zone. Text that does not match, or null,
     * raises an exception that is caught, and the method returns null.
     */
    public static Date strToDate(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = null;
        try {
            date = new Date(formatter.parse(strTime).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Unlike the getAllFly* parsers, it builds a new list on each call and keeps "null" entries as
     * text. Empty input gives null.
     */
    public static List<String> getAllMotorStatus(String str) {
        List<String> arrayList = new ArrayList<>();
        if (str.length() > 0) {
            String[] temp = str.split(";");
            for (String value : temp) {
                arrayList.add(value);
            }
            return arrayList;
        }
        return null;
    }


    /**
     * Appends to any path without creating directories. A missing parent makes FileWriter throw;
     * the error is printed and ignored.
     */
    public static void appendData(String path, String data) {
        FileWriter writer;
        try {
            writer = new FileWriter(path, true);
            writer.write(data);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 until the first capture, and after a reset it keeps the previous session's value
     * until setTakeoffAltitude runs again.
     */
    public static double getTakeoffAltitude() {
        return mTakeoffAltitude;
    }

    /**
     * 记录起飞点的高度
     *
     * @param mTakeoffAltitude
     */
    public static void setTakeoffAltitude(double mTakeoffAltitude) {
        // Only the first call after a reset is stored; later calls are ignored until
        // cancelAllSBNUll clears isTakeoff.
        if (!isTakeoff) {
            RecordUtil.mTakeoffAltitude = mTakeoffAltitude;
            isTakeoff = true;
        }
    }

}
