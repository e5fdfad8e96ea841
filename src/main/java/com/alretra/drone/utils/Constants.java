/*
 * Holds only static fields and static methods; nothing is instantiated. Each region check reads
 * the stored country code again through countryCode(), so a changed setting counts on the next
 * call. The folder paths and web addresses, by contrast, are built once when the class is first
 * loaded. The public static non-final fields are plain shared variables with no synchronization,
 * and they start over from their initial values in a new process. getDistance is independent of
 * the rest.
 */
package com.alretra.drone.utils;

import android.os.Environment;

import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.bean.CommonUrl;

/**
 * The app's shared constants: preference keys (each key's value is its own name), intent extra
 * keys, folders, picture sizes of the detection, stick and gimbal limits, the region checks
 * (from the country code stored under {@link #ALRETRA_COUNTRY_NAME}) and a few flags shared
 * between screens.
 */
public class Constants {

    // Preference keys
    public static final String ALRETRA_501_IS_PLAY = "ALRETRA_501_IS_PLAY";
    public static final String ALRETRA_717_GRID_LINE = "ALRETRA_717_GRID_LINE";
    public static final String ALRETRA_COUNTRY_CITY = "ALRETRA_COUNTRY_CITY";
    public static final String ALRETRA_COUNTRY_LAT = "ALRETRA_COUNTRY_LAT";
    public static final String ALRETRA_COUNTRY_LON = "ALRETRA_COUNTRY_LON";
    /** The ISO country code of where the phone is ("CN", "TW", "MY", "US", ...). */
    public static final String ALRETRA_COUNTRY_NAME = "ALRETRA_COUNTRY_NAME";
    public static final String ALRETRA_COUNTRY_STREET = "ALRETRA_COUNTRY_STREET";
    public static final String ALRETRA_DOWNNEW = "ALRETRA_DOWNNEW";
    public static final String ALRETRA_GPS_LOST_LAT = "ALRETRA_GPS_LOST_LAT";
    public static final String ALRETRA_GPS_LOST_LON = "ALRETRA_GPS_LOST_LON";
    public static final String ALRETRA_IS_PLAY_H517A = "ALRETRA_IS_PLAY_H517A";
    public static final String ALRETRA_NO_GPS_CAN_UNLOCK = "ALRETRA_NO_GPS_CAN_UNLOCK";
    public static final String ALRETRA_NO_GPS_CAN_UNLOCK_H501M = "ALRETRA_NO_GPS_CAN_UNLOCK_H501M";
    public static final String ALRETRA_TEST_GPS_IS_USCCESS = "ALRETRA_TEST_GPS_IS_USCCESS";
    public static final String ALRETRA_UP_FLY_POINT = "ALRETRA_UP_FLY_POINT";
    public static final String ALRETRA_ZION_GRID_LINE = "ALRETRA_ZION_GRID_LINE";
    public static final String APP_SET_LANGUAGE = "APP_SET_LANGUAGE";
    public static final String CALLCALIBRATION_TLY = "CALLCALIBRATION_TLY";
    public static final String DOWNLOAD_FILE_UPDATE = "DOWNLOAD_FILE_UPDATE";
    public static final String EXP1 = "EXP1";
    public static final String EXP2 = "EXP2";
    public static final String EXP3 = "EXP3";
    public static final String FILL_LIGHT_STATUS = "FILL_LIGHT_STATUS";
    public static final String GZ_VEDIO_SIZE = "GZ_VEDIO_SIZE";
    public static final String H117_PARAMETER_UNIT = "H117_PARAMETER_UNIT";
    public static final String H501M_REQUEST_BIND = "H501M_REQUEST_BIND";
    public static final String H517A_CALLCALIBRATION_LEVEL = "H517A_CALLCALIBRATION_LEVEL";
    public static final String H517A_MAP_MODE = "H517A_MAP_MODE";
    public static final String H517A_PARAMETERS_UNIT = "H517A_PARAMETERS_UNIT";
    public static final String H517A_REMOTE_MODE = "H517A_REMOTE_MODE";
    public static final String H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC = "H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC";
    public static final String H517A_REQUEST_BIND = "H517A_REQUEST_BIND";
    public static final String H517A_USER_NEW_GUIDE = "H517A_USER_NEW_GUIDE";
    public static final String H_IS_IMAGE_STABILIZATION = "H_IS_IMAGE_STABILIZATION";
    public static final String H_NO_GPS_CAN_UNLOCK_117A = "H_NO_GPS_CAN_UNLOCK_117A";
    public static final String H_SERVO_OUTPUT_RAW = "H_SERVO_OUTPUT_RAW";
    public static final String H_UNLOCK_TAKE_OFF = "H_UNLOCK_TAKE_OFF";
    public static final String IS_AUTO_PARK = "IS_AUTO_PARK";
    public static final String IS_SHOW_AIR_GROUND_CLEARANCE = "IS_SHOW_AIR_GROUND_CLEARANCE";
    public static final String IS_SHOW_CALHISTOGRAM = "IS_SHOW_CALHISTOGRAM";
    public static final String MAX_DETECTION_TIME = "MAX_DETECTION_TIME";
    public static final String SAVE_FPV_BITMAP = "SAVE_FPV_BITMAP";
    public static final String SCREEN_HEIGHT = "SCREEN_HEIGHT";
    public static final String SCREEN_REAL_HEIGHT = "SCREEN_REAL_HEIGHT";
    public static final String SCREEN_REAL_WIDTH = "SCREEN_REAL_WIDTH";
    public static final String SCREEN_WIDTH = "SCREEN_WIDTH";
    public static final String SHOW_DETECTION_TEST = "SHOW_DETECTION_TEST";
    public static final String SHOW_INDOOR_DETECTION_TEST = "SHOW_INDOOR_DETECTION_TEST";
    public static final String SYS_LANGUAGE = "SYS_LANGUAGE";
    public static final String WIND_OPTION = "WIND_OPTION";
    public static final String YUN_TAI_HOR = "YUN_TAI_HOR";
    public static final String flyHeightRule = "flyHeightRule";

    // Intent extra keys
    public static final String FLY_RECORD_SEARCH_KEY = "FLY_RECORD_SEARCH_KEY";
    /**
     * Like the preference keys, each extra key's value is its own name.
     */
    public static final String INP_CUT_VIDEO_PHOTO = "INP_CUT_VIDEO_PHOTO";
    public static final String PDF_DATA_TITLE = "PDF_DATA_TITLE";
    public static final String PDF_DATA_URL = "PDF_DATA_URL";

    // Unit names of the H117 settings
    public static final String H117_METRIC = "metric";
    public static final String H117_IMPERIALC = "imperial";

    // Folders, all under the app's folder on external storage
    public static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/AlretraDrone/";
    /**
     * The three AlbumTemp subfolders and the download folder all sit inside ALBUMTEMP.
     */
    public static final String ALBUMTEMP = ROOT + "AlbumTemp/";
    public static final String ALBUMTEMP_BIG = ROOT + "AlbumTemp/big/";
    public static final String ALBUMTEMP_VIDEO = ROOT + "AlbumTemp/video/";
    public static final String TEMP_DOWNLOADFILE = ROOT + "AlbumTemp/download/";
    public static final String ALRETRA_FIRMWARE = ROOT + "Firmware/";
    /**
     * DEBUG_LOGS and PIC_DETECTION_PATH have no trailing separator, unlike the other folders, so a
     * file name needs a "/" before it.
     */
    public static final String DEBUG_LOGS = ROOT + "DebugLogs";
    public static final String DOWNLAOD_SHARE_IMAGE = ROOT + "Share/";
    public static final String SHARE_RECORD_PATH = ROOT + "ShareRecord/";
    public static final String USERCENTER = ROOT + "UserCenter/";
    public static final String PIC_DETECTION_PATH = ROOT + "Detection";
    /**
     * The ad image path is this folder plus one of the two names below, e.g. ROOT + "AD/" +
     * "ad_pad.png".
     */
    public static final String image_filePath = ROOT + "AD/";
    public static final String image_fileName_pad = "ad_pad.png";
    public static final String inage_fileName_phone = "ad_phone.png";

    // Web pages of the maker, reached through the server setting
    public static final String ALRETRA_REPLACE_SERVICE_EN_URL = CommonUrl.serverUrl() + "/service/replace/en";
    public static final String ALRETRA_REPLACE_SERVICE_ZH_URL = CommonUrl.serverUrl() + "/service/replace/zh";
    public static final String ALRETRA_REPLACE_SERVICE_TW_URL = CommonUrl.serverUrl() + "/service/replace/tw";
    public static final String ALRETRA_REPLACE_SERVICE_MALAYSIA_URL = CommonUrl.serverUrl() + "/service/replace/my";
    public static final String alretra_501_mall_url = CommonUrl.serverUrl() + "/mall/501";
    public static final String alretra_501m_mall_url = CommonUrl.serverUrl() + "/mall/501m";
    public static final String alretra_507_mall_url = CommonUrl.serverUrl() + "/mall/507";
    public static final String alretra_app_update_url = CommonUrl.serverUrl() + "/app/update";

    // Detection pictures
    public static final int DETECTION_PIC_WIDTH = 640;
    public static final int DETECTION_PIC_HEIGHT = 360;
    public static final int DT_PIC_WIDTH_640_V2 = 640;
    public static final int DT_PIC_HEIGHT_360_V2 = 360;
    public static final int DT_PIC_WIDTH_540_V2 = 540;
    public static final int DT_PIC_HEIGHT_1080_V2 = 1080;
    /** How many track pictures the recorder keeps at most. */
    public static final int maxRealInfo = 100;

    // Stick and gimbal defaults
    public static final int maxCloundAngle = 2000;
    public static final int minCloundAngle = 1000;
    public static final int DturnMaxRock = 100;
    public static final int DforwardMaxRockParaTwo = 100;
    public static final int DGZ_SEGMENTING_LINE = 50;
    public static final int CURRENT_BACK_SPEED = 10;
    /** Default of the "filter 4G data" debug switch. */
    public static final boolean dataFiltering4G = true;

    // State shared between screens
    public static int ALRETRA_ACTIVITY_EXIT_TAG = 0;
    public static int UNLOCK_TAG = 0;
    public static boolean ALRETRA_UNLOCK = false;
    public static boolean ALRETRA_LOCK = false;
    public static int isFocusUpdate = 0;
    public static int select_mode = 0;
    public static long detect_time = 100;
    public static boolean isDevMode = false;
    public static boolean changePhotoManager = false;
    public static boolean OPEN_APP_FIRST_TIME_CITY = true;
    public static boolean OPEN_APP_FIRST_TIME_CN = true;
    public static boolean isLotteryDialog = false;
    public static boolean isOnOffU0MReportFor0QCAndFactory = false;
    public static boolean isSHowExperienceMachineTermsDialog = false;
    public static boolean isShowEnable4gCommunication = false;
    public static boolean isShowRemindAdjustAntennaDialog = false;
    public static boolean isTipMaintenance = false;
    public static boolean isTipNetworking = false;

    private static String countryCode() {
        // This is an empty string when no country is stored, so every check below is false for an
        // unknown country.
        return PreferencesUtils.getInstance().getString(ALRETRA_COUNTRY_NAME, "");
    }

    /** In mainland China: the app uses the Chinese services. */
    public static boolean isForeign() {
        // The comparison is exact and case-sensitive, so only "CN" itself matches.
        return "CN".equals(countryCode());
    }

    public static boolean isForeignDomestic() {
        // Makes the same test as isForeign: true only for "CN".
        return "CN".equals(countryCode());
    }

    /** Mainland China, Hong Kong or Macao. */
    public static boolean isCnForeign() {
        String code = countryCode();
        // E.g. "HK" gives true and "TW" gives false.
        return "CN".equals(code) || "HK".equals(code) || "MO".equals(code);
    }

    /** Known to be outside mainland China. */
    public static boolean isForeignAbroad() {
        String code = countryCode();
        // E.g. "" gives false, "US" gives true, and "HK" also gives true, though isCnForeign
        // counts it too.
        return !code.isEmpty() && !"CN".equals(code);
    }

    public static boolean isForeignTaiWan() {
        return "TW".equals(countryCode());
    }

    public static boolean isMalaysia() {
        // Exact match on "MY"; a lower-case "my" is not matched.
        return "MY".equals(countryCode());
    }

    /** Great-circle distance in metres between two points given in degrees. */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        // The Earth radius in metres; the result is the central angle times this value, so it
        // scales linearly with r.
        double r = 6378137.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        // The haversine term: the square of half the chord between the two points on a unit
        // sphere.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Math.min holds the square root at 1 when rounding pushes it over, so asin never gets a
        // value outside its range. E.g. (0, 0) to (0, 1) gives a ≈ 7.615e-5, a square root of ≈
        // 0.0087265 and a distance of about 111319 m.
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
