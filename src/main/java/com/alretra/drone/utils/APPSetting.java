/*
 * Holds application-wide settings and runtime state as public static fields with no methods, so
 * any class reads and writes them directly. Every value lives for the whole process. The fields
 * cover no-fly and forbidden-area data, radio frequency lists, package-sending progress, checksum
 * counters, and login or region flags. Each field starts at the default shown here when the class
 * loads.
 */
package com.alretra.drone.utils;

import com.dratara.GPSAssistBean;
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.drone.alretraDrone.api.bean.ForbidAreaInfoBean;
import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean;
import com.bridalor.drone.bean.Frequency;

import java.util.ArrayList;
import java.util.List;

public class APPSetting {
    public static List<String> noflyAreaList = new ArrayList<String>();
    public static boolean isShowOfflineMap = false;
    public static boolean isShow3DMap = false;
    public static boolean isUSBConnect = false;
    public static boolean isLogout4G = false;
    public static boolean showWayPointNewUI = false;
    public static boolean Debug = false;
    public static ServiceConfigBean currentServiceConfig = null;
    public static String AlretraLanguage = "";
    public static String countryCode = "";
    /**
     * This starts true while isGotAllFrequencyList starts false. Nothing here links the two flags
     * or frequencyList, so whoever fills the list has to update them.
     */
    public static boolean needSendRequestFrequencySignalList = true ;
    public static List<Frequency> frequencyList = new ArrayList<>();
    public static boolean isGotAllFrequencyList = false ;
    public static int currentFrequencyPoint = 0 ;
    public static String frequencyListInfo = "";

    /**
     * The current and last values are kept as separate pairs. Nothing here copies a current value
     * into its last one, so that step rests with callers.
     */
    public static int curID = 0;
    public static int lastID = 0;
    public static int curIDFrequencyValue = 0;
    public static int lastIDFrequencyValue = 0;

    public static int curIDInterferenceValue = 0;
    public static int lastIDInterferenceValue = 0;

    public static long time_boot_ms = 0;
    public static int totalCount = 0;
    public static boolean isAuto = true;
    /**
     * This holds a boolean as text, so readers compare it against the string "false" rather than a
     * boolean.
     */
    public static String showUSBBg = "false";

    public static List<ForbidAreaInfoBean.ForbidAreaInfo> forbidData = new ArrayList<>();
    public static boolean hasQueryForbidAreaInfo = false;
    public static boolean needUpdateForbid = true;
    public static List<SendFileInfoBean> forbidNeedUpdateData = new ArrayList<>();

    public static List<GPSAssistBean> gpsAssistListBean = new ArrayList<>();
    public static boolean needSend = false;

    public static String sendPackageStatus = "";
    public static String sendPackageItemInfo = "";
    public static String sendPackageItemACKInfo = "";
    public static String sendPackageItemErrorInfo = "";

    /**
     * These counters start at zero, and nothing here resets them.
     */
    public static int checksumErrors = 0;
    public static int checksumSuccess = 0;

    public static boolean useNewLogin = true;
    public static boolean isCn = false;
    public static boolean hasShowReBuyAirTips = false;
}
