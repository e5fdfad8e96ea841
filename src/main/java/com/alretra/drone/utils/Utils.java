/*
 * Static helpers for the app's screens, plus a few instance methods that need a Utils object. The
 * click throttles share one timestamp map, locked on the map itself, with one entry per key, so
 * throttles with different keys never block each other. The account, device and developer flags
 * are read from the preference stores and default to false, so a fresh install behaves as an
 * ordinary user. Version checks split the text with versionParts and compare the parts with
 * compareParts. getImageVideoData builds a bean per album file through getSdcardImage or
 * getSdcardVideo and sorts the beans with VideoManagerComparator; all number text goes through the
 * private format helper.
 */
package com.alretra.drone.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.BasePreferencesUtils;
import com.briverel.hubsanlib.commonutils.LogX;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The app's shared helpers: click throttles, number and size formatting, unit conversions,
 * version comparisons, the user/device kind flags kept in the settings, language and region
 * checks, and small bitmap/file helpers.
 */
public class Utils {

    /** Where shared and downloaded pictures are kept. */
    public static final String DOWNLAOD_SHARE_IMAGE = Constants.ROOT + "ShareImage";

    /** 1 while the app was started by the remote's USB accessory (AOA). */
    public static int ALRETRA_AOA_APP_IS_START = 0;
    /** Set while the user switches between the servers in the settings. */
    public static boolean switchService = false;

    // ---------------------------------------------------------------- click throttles

    private static final Map<String, Long> lastTimes = new HashMap<>();

    /**
     * True when the same key was accepted less than intervalMs ago (the call is then ignored by
     * the caller); otherwise the call is accepted, remembered, and false is returned.
     */
    public static boolean isFastClick(String key, long intervalMs) {
        // The time is taken before the lock, so a thread that waits for the lock is judged by when
        // it called, not by when it got in.
        long now = System.currentTimeMillis();
        // The map is a plain HashMap shared by every caller, so both the read and the write happen
        // under one lock; otherwise two threads could both see no entry and both be accepted.
        synchronized (lastTimes) {
            Long last = lastTimes.get(key);
            // Example with an interval of 500: accepted at 1000, a call at 1300 gives 300 < 500
            // and is refused, and a call at 1600 is accepted. A negative difference means the
            // clock went back, and such a call is accepted rather than blocked until the clock
            // catches up.
            if (last != null && now - last >= 0 && now - last < intervalMs) {
                return true;
            }
            // Only accepted calls update the entry, so the window runs from the last accepted
            // call: taps at 0, 400 and 800 with 500 ms are accepted, refused and accepted.
            lastTimes.put(key, now);
            return false;
        }
    }

    /** A second click within 500 ms of the last one. */
    public static boolean isFastClick() { return isFastClick("default", 500); }

    /**
     * Each wrapper below passes its own fixed key, so throttling one action leaves the others
     * free; the caller picks the interval each time.
     */
    public static boolean isFastClick_fwUpdate(long ms) { return isFastClick("fwUpdate", ms); }

    /**
     * Whether the live video is decoded in software (the ffmpeg fragments) rather than by the
     * phone's MediaCodec: only when the phone has no hardware decoder for the drone's H.264 video.
     */
    public static boolean usSoftwareDecode(com.bridalor.drone.AlretraDrone drone) {
        android.media.MediaCodecList list = new android.media.MediaCodecList(android.media.MediaCodecList.REGULAR_CODECS);
        // The query asks for a decoder of H.264 (AVC) at 1280x720 among the regular codecs.
        android.media.MediaFormat format = android.media.MediaFormat.createVideoFormat(android.media.MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720);
        // findDecoderForFormat gives no name when no codec accepts that format, and only then is
        // software decoding chosen.
        return list.findDecoderForFormat(format) == null;
    }
    public static boolean isFastClick_fw_updatingUpdate(long ms) { return isFastClick("fw_updatingUpdate", ms); }
    public static boolean isFastClick_fw_prepareUpdate(long ms) { return isFastClick("fw_prepareUpdate", ms); }
    public static boolean isCameraChangeFastClick(long ms) { return isFastClick("cameraChange", ms); }
    public static boolean isCameraChangeFastClick2(long ms) { return isFastClick("cameraChange2", ms); }
    public static boolean isCameraFastClick(long ms) { return isFastClick("camera", ms); }
    public static boolean isCameraFastClick117(long ms) { return isFastClick("camera117", ms); }
    public static boolean isCameraFastClick117Stop(long ms) { return isFastClick("camera117Stop", ms); }
    public static boolean isCameraFastMap(long ms) { return isFastClick("cameraMap", ms); }
    public static boolean isCameraParam(long ms) { return isFastClick("cameraParam", ms); }
    public static boolean isFastClickORGTips(long ms) { return isFastClick("ORGTips", ms); }
    public static boolean isFastClickTips2(long ms) { return isFastClick("tips2", ms); }
    public static boolean isFastClickFouckDown(long ms) { return isFastClick("fouckDown", ms); }
    public static boolean isFastClickSN(long ms) { return isFastClick("SN", ms); }
    public static boolean isFastClickOverChangeTime(long ms) { return isFastClick("overChangeTime", ms); }
    public static boolean isFastClickAirTips(long ms) { return isFastClick("airTips", ms); }
    public static boolean isFastClickControlTips(long ms) { return isFastClick("controlTips", ms); }
    public static boolean isFastClickBatTips(long ms) { return isFastClick("batTips", ms); }
    public static boolean isFastClickGPSTip(long ms) { return isFastClick("GPSTip", ms); }
    public static boolean isFastClick7(long ms) { return isFastClick("click7", ms); }
    public static boolean isFastLastflytimemsg(long ms) { return isFastClick("lastflytimemsg", ms); }
    public static boolean isFastCrash(long ms) { return isFastClick("crash", ms); }
    public static boolean isNotifyMeaasge(long ms) { return isFastClick("notifyMessage", ms); }
    public static boolean isCheckGZFastTips(long ms) { return isFastClick("GZTips", ms); }
    public static boolean isCheckGZFastTips2(long ms) { return isFastClick("GZTips2", ms); }
    public static boolean isCheckGZFastTips3(long ms) { return isFastClick("GZTips3", ms); }
    public static boolean showGLErrorisFastClick(long ms) { return isFastClick("GLError", ms); }
    public static boolean showTOFErrorisFastClick(long ms) { return isFastClick("TOFError", ms); }
    public static boolean isH507ECameraRec(long ms) { return isFastClick("H507ECameraRec", ms); }

    // ---------------------------------------------------------------- user and device kinds

    /** The developer switches of the hidden test screen. */
    public static boolean isTestMode() {
        // Reads the same key as isDeveloperMode, so the two always agree.
        return PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
    }

    public static boolean isDeveloperMode() {
        return PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
    }

    public static boolean isTesterMode() {
        // A separate key from the developer switch: tester mode can be on while developer mode is
        // off.
        return PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);
    }

    /** Set by the server's answer for the signed-in account. */
    public static boolean isOQCODevice() {
        // Each account-kind flag defaults to false when the server's answer was never stored.
        return PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false);
    }

    public static boolean isAgentDevice() {
        return PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false);
    }

    public static boolean isTestDevice() {
        return PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEST_DEVICE", false);
    }

    public static boolean isLiveDevice() {
        return PreferencesUtils.getInstance().getBoolean("USER_TYPE_LIVE_DEVICE", false);
    }

    /** Factory test (OQC) or agent account. */
    public static boolean isTestOQCAgentMode() {
        // True if either flag is set; the test and live flags play no part.
        return isOQCODevice() || isAgentDevice();
    }

    public static boolean isTestOQCMode() {
        return isOQCODevice();
    }

    /** Whether the factory-test (OQC) entries are switched on (the More page stores the switch). */
    public static boolean isOpenOQC() {
        // Defaults to false, so the factory-test entries stay hidden until the switch is stored.
        return PreferencesUtils.getInstance().getBoolean("OQC_TIP_INFO_SERVICE", false);
    }

    /** Whether the user accepted the privacy policy (stored by the terms screen). */
    public static boolean isAgreePrivacyPolicy() {
        // Read from the base preference store, not from PreferencesUtils like the other flags in
        // this class.
        return BasePreferencesUtils.getInstance().getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS);
    }

    /** Which video channel carries the obstacle-avoidance picture (0: none), set in the settings. */
    public static int getAvoidanceVideoChannelType() {
        // 0 when nothing was stored, so no avoidance picture is shown by default.
        return PreferencesUtils.getInstance().getInt("AVOIDANCE_VIDEO_CHANNEL_TYPE", 0);
    }

    /**
     * These must stay equal to the sign-in screens' full class names; a rename is not caught when
     * compiling and makes loginActivityClass throw when it runs.
     */
    static final String LOGIN_ACTIVITY_V2 = "com.alretra.drone.ucenter.newUserCenter.login.LoginActivityV2";
    static final String LOGIN_ACTIVITY = "com.alretra.drone.ucenter.newUserCenter.LoginActivity";

    /**
     * The sign-in screen the app uses (the newer one unless switched off). Named rather than
     * referenced, so that these shared helpers do not depend on the sign-in screens' code.
     */
    public static Class<?> loginActivityClass() {
        try {
            // The APPSetting.useNewLogin flag chooses between the two names each time, so changing
            // it takes effect on the next call.
            return Class.forName(APPSetting.useNewLogin ? LOGIN_ACTIVITY_V2 : LOGIN_ACTIVITY);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an unchecked one, so callers need no catch; a missing
            // class stops the caller.
            throw new IllegalStateException("sign-in screen missing", e);
        }
    }

    // ---------------------------------------------------------------- language and region

    /** The app's language: the one chosen in the settings, else the phone's. */
    static Locale appLocale() {
        // The value may be "default", empty or a tag such as "zh_TW" or "zh-Hant".
        String chosen = PreferencesUtils.getInstance().getString(Constants.APP_SET_LANGUAGE, "default");
        // Null, empty or "default" all mean "follow the phone", compared without regard to case.
        if (chosen == null || chosen.isEmpty() || "default".equalsIgnoreCase(chosen)) {
            return Locale.getDefault();
        }
        // forLanguageTag expects hyphens, so "zh_TW" becomes "zh-TW" and parses as language "zh",
        // country "TW"; with the underscore the tag would not parse into language and country.
        return Locale.forLanguageTag(chosen.replace('_', '-'));
    }

    /** The app speaks Chinese (either script). */
    public static boolean isLunarSetting() {
        // Only the language is checked, so simplified and traditional settings both count.
        return "zh".equals(appLocale().getLanguage());
    }

    /** Simplified Chinese. */
    public static boolean isLunarCnSetting() {
        Locale l = appLocale();
        // Plain "zh" or "zh-CN" counts as simplified, because isTraditional needs the Hant script
        // or a TW, HK or MO country.
        return "zh".equals(l.getLanguage()) && !isTraditional(l);
    }

    /** Traditional Chinese. */
    public static boolean isLunarTwSetting() {
        Locale l = appLocale();
        return "zh".equals(l.getLanguage()) && isTraditional(l);
    }

    private static boolean isTraditional(Locale l) {
        String country = l.getCountry();
        // The script wins when present: "zh-Hant" is traditional without a country, and "zh-TW" is
        // traditional without a script.
        return "Hant".equals(l.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }

    public static boolean isJapaneseLunarSetting() {
        // Checks the same appLocale language as the Chinese checks, so it follows the stored
        // choice before the phone's.
        return "ja".equals(appLocale().getLanguage());
    }

    public static boolean isZh(Context context) {
        // Reads the context's current configuration, not the stored setting that appLocale uses,
        // so the two can answer differently.
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** The phone is in mainland China (by the stored country code). */
    public static boolean isChina() {
        // Compares the stored code exactly and with case; nothing stored gives "" and so false.
        return "CN".equals(PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, ""));
    }

    /** True when the phone's SIM or network country is China. */
    public static boolean getAreaCodeSecond(Context context) {
        // Ignores case, although getAreaCode already returns upper case.
        return "CN".equalsIgnoreCase(getAreaCode(context));
    }

    /** The phone's country (SIM, then network, then locale), upper case ISO code. */
    public static String getAreaCode(Context context) {
        // The telephony service can be absent, in which case only the locale is used.
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = null;
        if (tm != null) {
            // The SIM's country is tried first; the network's is tried only when the SIM gives an
            // empty value.
            code = tm.getSimCountryIso();
            if (TextUtils.isEmpty(code)) {
                code = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(code)) {
            // The last fallback is the phone's locale country, which may itself be empty.
            code = Locale.getDefault().getCountry();
        }
        // Upper-cased with the root locale so language rules do not alter letters; "cn" becomes
        // "CN", and null becomes "".
        return code == null ? "" : code.toUpperCase(Locale.ROOT);
    }

    /** EU member states (ISO codes). */
    private static final String EU = "AT BE BG HR CY CZ DK EE FI FR DE GR HU IE IT LV LT LU MT NL PL PT RO SK SI ES SE";

    /**
     * The region the remote ID rules follow, from the stored country code (RIDData.COUNTRY_REGION
     * values: 0 other, 1 US, 2 JP, 3 EU, 9999 unknown).
     */
    public static int isEuropeanUnionLocationOrNull() {
        // The same stored code that isChina reads, so US, JP and EU are told apart from one
        // source.
        String code = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "");
        if (TextUtils.isEmpty(code)) {
            // 9999 means nothing is stored yet, which differs from 0 for a known country outside
            // the three regions.
            return 9999;
        }
        if ("US".equals(code)) {
            return 1;
        }
        if ("JP".equals(code)) {
            return 2;
        }
        // The codes in EU are two letters separated by spaces, so any two-letter match is a whole
        // code: "DE" gives 3, "BR" gives 0, and lower-case "de" also gives 0.
        return EU.contains(code) && code.length() == 2 ? 3 : 0;
    }

    /** Answer of {@link #getCountryCode}. */
    public interface CellGeocodeListener {
        /**
         * Called once with the code, possibly "".
         */
        void cellLocale(String locale);
    }

    /** The ISO country code of a position, from the system geocoder; "" when unknown. */
    public static String getCountryCode(Context context, double lat, double lon) {
        // Stays "" when there is no geocoder, no result or no country code.
        String code = "";
        try {
            // Without a geocoder service on the phone the lookup is skipped and "" is returned.
            if (Geocoder.isPresent()) {
                // English is asked for, so place names are English whatever the phone's language;
                // the call blocks the caller's thread until the geocoder answers.
                List<Address> list = new Geocoder(context, Locale.ENGLISH).getFromLocation(lat, lon, 1);
                // The first result is used only when it carries a country code.
                if (list != null && !list.isEmpty() && list.get(0).getCountryCode() != null) {
                    code = list.get(0).getCountryCode();
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // A network failure (IOException) or a latitude or longitude out of range
            // (IllegalArgumentException) gives "" rather than an exception.
            code = "";
        }
        return code;
    }

    /** The same code, handed to the listener. */
    public static void getCountryCode(Context context, double lat, double lon, CellGeocodeListener listener) {
        // Runs synchronously, so the listener is called on the caller's thread before this method
        // returns.
        String code = getCountryCode(context, lat, lon);
        // With a null listener the lookup still runs but the answer is dropped.
        if (listener != null) {
            listener.cellLocale(code);
        }
    }

    // ---------------------------------------------------------------- numbers and units

    private static String format(String pattern, double value) {
        // English symbols keep '.' as the decimal point on every phone, and a new formatter is
        // made per call because DecimalFormat is not thread-safe.
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // DecimalFormat rounds half-even by default; half-up makes 0.125 with "0.00" give "0.13"
        // instead of "0.12".
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    /** One decimal: 1.25 gives "1.3". */
    public static String formateDoubleOne(double value) {
        // The pattern "0.0" always shows one digit on each side: 0.04 gives "0.0", and 12 gives
        // "12.0".
        return format("0.0", value);
    }

    public static String formateDoubleOne(float value) {
        // The float is widened as is, so its binary value is formatted, not its shortest text.
        return formateDoubleOne((double) value);
    }

    /** Two decimals. */
    public static String formateDouble(double value) {
        // Pattern "0.00" pads as well as rounds: 3 gives "3.00", and 2.345 gives "2.35".
        return format("0.00", value);
    }

    public static String formateDoubleThree(double value) {
        return format("0.000", value);
    }

    public static String formateFloat(float value) {
        // The float is widened and formatted like formateDouble.
        return format("0.00", value);
    }

    /** Rounds half up to the given number of decimals: (1.25, 1) gives 1.3. */
    public static double commRetainDouble(double value, int scale) {
        // BigDecimal cannot hold NaN or infinity, so they are returned untouched instead of
        // throwing.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // Double.toString gives the shortest text, so 2.675 rounds from "2.675" to 2.68; the exact
        // binary value would be 2.67499… and give 2.67.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** The float as written (1.3f stays 1.3, not 1.2999999523), rounded as above. */
    public static double commRetainDouble(float value, int scale) {
        // Float.toString gives "1.3" for 1.3f, so rounding starts from the written value rather
        // than from the widened double 1.2999999523.
        return commRetainDouble(Double.parseDouble(Float.toString(value)), scale);
    }

    public static double doubleScale(String value, int scale) {
        // The text is parsed as written, so non-numeric text throws NumberFormatException.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String doubleBigDec(double value) {
        // Same result as formateDoubleOne.
        return format("0.0", value);
    }

    /** Exact decimal difference a - b. */
    public static double sub(double a, double b) {
        // Going through the decimal text makes 0.3 - 0.1 give 0.2 rather than 0.19999999999999998.
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double divide(double a, double b) {
        // The quotient keeps 10 decimals, half up: 1 / 3 gives 0.3333333333; a zero divisor throws
        // ArithmeticException.
        return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), 10, RoundingMode.HALF_UP).doubleValue();
    }

    public static double DoubleFormat7(double value) {
        // 7 decimals, as used for stored coordinates.
        return commRetainDouble(value, 7);
    }

    public static final double FEET_PER_METER = 3.2808399;
    public static final double MPH_PER_MS = 2.23693629;

    public static double meters2Feet(double meters) {
        // 100 m gives 328.08399 ft.
        return meters * FEET_PER_METER;
    }

    public static double ms2mph(double metersPerSecond) {
        // 10 m/s gives about 22.37 mph.
        return metersPerSecond * MPH_PER_MS;
    }

    /** Megabytes as gigabytes with two decimals and the unit: 2048 gives "2.00GB". */
    public static String MBtoGB(float megabytes) {
        // 1024 MB make 1 GB here, so 512 gives "0.50GB".
        return format("0.00", megabytes / 1024.0) + "GB";
    }

    /** A byte count in the largest fitting unit: 1536 gives "1.50KB". */
    public static String FormetFileSize(long bytes) {
        // Thresholds are powers of 1024: 1023 gives "1023.00B", 1048576 gives "1.00MB"; a negative
        // count stays in bytes.
        if (bytes < 1024) {
            return format("0.00", bytes) + "B";
        } else if (bytes < 1024L * 1024) {
            return format("0.00", bytes / 1024.0) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return format("0.00", bytes / (1024.0 * 1024)) + "MB";
        }
        return format("0.00", bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String convertFileSize(long bytes) {
        // Same text as FormetFileSize.
        return FormetFileSize(bytes);
    }

    /** "1" for true, "0" for false. */
    public static String boolean2IntStr(boolean value) {
        return value ? "1" : "0";
    }

    /** Upper-case hexadecimal with the 0x prefix. */
    public static String IntToHex(int value) {
        // Negative values print as their unsigned 32-bit form: -1 gives "0xFFFFFFFF".
        return "0x" + Integer.toHexString(value).toUpperCase(Locale.ROOT);
    }

    /** A byte as two lower-case hexadecimal digits: 7 gives "07", 0xa6 gives "a6" (the remote's frame marks). */
    public static String textSizeAddZero(int value) {
        // Pass 0–255 (mask signed bytes with & 0xff): a negative int prints all eight digits and
        // values above 255 print more than two.
        return String.format(Locale.ROOT, "%02x", value);
    }

    /** Two decimal digits at least: 7 gives "07". */
    private static String twoDigits(int value) {
        // Only 0–9 get a leading zero; negatives are printed as they are.
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /** Seconds as h:mm:ss, or mm:ss under an hour: 75 gives "01:15". */
    public static String secToTimeInt(int seconds) {
        // Zero and negative counts both show "00:00".
        if (seconds <= 0) {
            return "00:00";
        }
        // Example 3725 s: 1 hour, 2 minutes, 5 seconds, shown as "1:02:05"; hours are not padded.
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return h + ":" + twoDigits(m) + ":" + twoDigits(s);
        }
        return twoDigits(m) + ":" + twoDigits(s);
    }

    public static String formatSecond(long seconds) {
        // The long is cut to an int before formatting.
        return secToTimeInt((int) seconds);
    }

    public static String formatSecond(int seconds) {
        return secToTimeInt(seconds);
    }

    public static boolean isNumeric(String text) {
        // Accepts an optional minus, digits and an optional fraction; "+1", "1.", ".5" and "1e3"
        // are rejected.
        return text != null && text.matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isDouble(String text) {
        if (text == null) {
            return false;
        }
        try {
            // parseDouble accepts more than isNumeric, such as "1e3", "NaN", "Infinity" and text
            // with surrounding spaces.
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isContainNumber(String text) {
        // True for any digit anywhere, so "a1b" passes.
        return text != null && text.matches(".*\\d.*");
    }

    /**
     * Local part of letters, digits and . _ % + -, then a domain ending in a dot and at least two
     * letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * Whether the server's version is newer than the current one, comparing the dotted numbers
     * part by part ("1.2.10" is newer than "1.2.9"); non-digits in a part are ignored.
     */
    public static boolean compareVersion(String server, String current) {
        // Without a server version nothing is offered as newer.
        if (TextUtils.isEmpty(server)) {
            return false;
        }
        if (TextUtils.isEmpty(current)) {
            // Any non-empty server version counts as newer than an empty current one.
            return true;
        }
        // Example: "1.2.10" against "1.2.9" gives parts [1,2,10] and [1,2,9]; the third part
        // decides and the result is true.
        return compareParts(versionParts(server), versionParts(current)) > 0;
    }

    static int[] versionParts(String version) {
        // Splits on '.', '_' or '-': "v1.2.10-beta" gives "v1", "2", "10", "beta".
        String[] raw = version.trim().split("[._-]");
        int[] parts = new int[raw.length];
        for (int i = 0; i < raw.length; i++) {
            // Only digits stay: "v1" counts as 1, "rc3" as 3, and a part without digits such as
            // "beta" as 0.
            String digits = raw[i].replaceAll("\\D", "");
            parts[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
        return parts;
    }

    static int compareParts(int[] a, int[] b) {
        // The shorter array is padded with zeros, so "1.2" and "1.2.0" are equal.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) {
                // The first differing part decides; later parts are not looked at.
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    /**
     * Whether the firmware version reaches the minimum given as its parts ({"1","1","50"} is
     * 1.1.50). The version's last three numbers are compared; an empty version never does.
     */
    public static boolean checkFKVersion(String[] minimum, String version) {
        // An empty version never reaches the minimum, so the feature stays off until a version is
        // known.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        int[] min = new int[minimum.length];
        for (int i = 0; i < minimum.length; i++) {
            // The minimum parts must be plain integers; other text throws NumberFormatException.
            min[i] = Integer.parseInt(minimum[i]);
        }
        // The version goes through versionParts, so any prefix and separators are handled as in
        // compareVersion.
        int[] have = versionParts(version);
        // Only the last parts are kept: version "9.2.1.1.50" against {1,1,50} keeps [1,1,50], so
        // leading numbers such as a hardware code never count.
        if (have.length > min.length) {
            int[] tail = new int[min.length];
            System.arraycopy(have, have.length - min.length, tail, 0, min.length);
            have = tail;
        }
        // Equal versions pass: 1.1.50 reaches {1,1,50}, while 1.1.49 does not.
        return compareParts(have, min) >= 0;
    }

    /** True while the version is still below the given one (it needs the update). */
    public static boolean checkFKVersionTemp(String[] versionParts, String version) {
        // An empty version gives false here, whereas negating checkFKVersion alone would give true
        // and ask for an update before any version is known.
        return !TextUtils.isEmpty(version) && !checkFKVersion(versionParts, version);
    }

    public static boolean checkFKVersionTempOrig(String[] versionParts, String version) {
        // Same result as checkFKVersion.
        return checkFKVersion(versionParts, version);
    }

    public static boolean checkITVersionTemp(String[] versionParts, String version) {
        // Same result as checkFKVersion.
        return checkFKVersion(versionParts, version);
    }

    // ---------------------------------------------------------------- dates

    public static Date stringToDate(String text, String pattern) {
        try {
            // A new formatter per call because SimpleDateFormat is not thread-safe; the phone's
            // time zone applies, and text the pattern cannot read gives null.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch milliseconds; 0 when unreadable. */
    public static long getTimeLong(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Text longer than ten characters is read as date and time; ten characters or fewer as a
        // date alone, giving midnight in the phone's time zone.
        String pattern = text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        Date date = stringToDate(text, pattern);
        // Unreadable text gives 0, the same as empty text.
        return date == null ? 0 : date.getTime();
    }

    public static String formatDate(Date date) {
        // Formatted in the phone's time zone, with English digits and names.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    public static String formatDate(long time) {
        return formatDate(new Date(time));
    }

    public static String formatDate2(long time) {
        // Same time zone rule as formatDate.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(time));
    }

    // ---------------------------------------------------------------- geometry

    /** Great-circle distance in metres between two points in degrees. */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        // The computation is done by Constants.getDistance; arguments are latitude before
        // longitude.
        return Constants.getDistance(lat1, lon1, lat2, lon2);
    }

    /** Whether (lat, lon) lies within radius metres of (centerLat, centerLon). */
    public static boolean getMapDistance(double centerLon, double centerLat, double lat, double lon, double radius) {
        // The centre is given longitude first but the point latitude first, so callers must keep
        // the two orders apart; a point exactly on the radius counts as inside.
        return getDistance(centerLat, centerLon, lat, lon) <= radius;
    }

    // ---------------------------------------------------------------- bytes and packets

    /** The lowest byte of the value, as a one-byte array. */
    public static byte[] intToByteArray_one(int value) {
        // Higher bits are dropped: 300 gives {44}, and 0x1234 gives {0x34}.
        return new byte[]{(byte) (value & 0xff)};
    }

    /** Three payload shorts (low byte first) as one number: (0x01, 0x02, 0x03) gives 0x030201. */
    public static int shotArrayToInt(short low, short mid, short high) {
        // Only the low byte of each short is used, so 0x1FF as the middle part counts as 0xFF.
        return (low & 0xff) | (mid & 0xff) << 8 | (high & 0xff) << 16;
    }

    /** The bytes in a short array of the given size, zero-padded (or cut). */
    public static short[] putToShortArray(int size, byte[] bytes) {
        // The array always has the requested size; extra bytes are cut and missing ones stay 0.
        short[] out = new short[size];
        for (int i = 0; i < size && i < bytes.length; i++) {
            // Bytes are read as unsigned, so -1 becomes 255.
            out[i] = (short) (bytes[i] & 0xff);
        }
        return out;
    }

    public static short[] putToShortArray(int size, short[] values) {
        short[] out = new short[size];
        // Copies as many values as fit; the rest stay 0.
        System.arraycopy(values, 0, out, 0, Math.min(size, values.length));
        return out;
    }

    /** The UTF-8 text in payload[from..to), stopping at the first zero. */
    public static String extractUtf8String(short[] payload, int from, int to) {
        // Bytes are gathered first and decoded once, so characters that take several UTF-8 bytes
        // come out whole.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = from; i < to && i < payload.length; i++) {
            // A zero ends the text early, which trims the zero padding of fixed-size fields.
            if (payload[i] == 0) {
                break;
            }
            // Only the low byte of each short is written.
            out.write(payload[i] & 0xff);
        }
        // Malformed UTF-8 becomes replacement characters rather than an exception.
        return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Each character is drawn from the 62 letters and digits with SecureRandom; a length of 0
     * gives "".
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    public static String intToIp(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    // ---------------------------------------------------------------- bitmaps and files

    public static Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap returns that bitmap itself, without
        // drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size (such as colours) report -1, and a bitmap needs at least 1x1,
        // so those become 1x1.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are changed as a side effect, which matters when the same drawable
        // is also shown on screen.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        return drawableToBitamp(drawable);
    }

    public static Bitmap readBitMap(Context context, int resId) {
        // Gives null when the resource cannot be decoded as an image.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90, so transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** RGB24 pixels (3 bytes each, row by row) as a bitmap. */
    public static Bitmap convertRgbToBitmap(byte[] rgb, int width, int height) {
        // Pixels with no RGB data left stay 0, which is transparent black.
        int[] colors = new int[width * height];
        for (int i = 0; i < colors.length && i * 3 + 2 < rgb.length; i++) {
            // Each pixel is made opaque; bytes 0x12, 0x34, 0x56 give 0xFF123456.
            colors[i] = 0xff000000 | (rgb[i * 3] & 0xff) << 16 | (rgb[i * 3 + 1] & 0xff) << 8 | (rgb[i * 3 + 2] & 0xff);
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The text as a QR code of width x height pixels, black on white; null when it can't be encoded. */
    public static Bitmap encodeAsBitmap(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets the code carry non-ASCII text, and a margin of 1 keeps the quiet border one
        // module wide.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix has the requested width and height, so it maps one entry per pixel.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The matrix is read as (column, row), with dark modules black and the rest
                    // white.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves the bitmap as a PNG named username.png in the folder. */
    public static void savaImage(Bitmap bitmap, String folder) {
        // The name is fixed, so each call replaces the previous picture in that folder.
        saveBitmap(bitmap, folder, "username.png");
    }

    public static boolean saveBitmap(Bitmap bitmap, String folder, String fileName) {
        File dir = new File(folder);
        // Missing folders are made with their parents; if that fails nothing is written.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The format follows the name's ending, case-sensitive: ".png" is PNG, anything else
        // (".PNG" too) is JPEG; the quality of 100 has no effect on PNG.
        Bitmap.CompressFormat format = fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // Returns what compress reports; the stream is closed by the try block either way.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean fileIsExists(String path) {
        // A null path gives false instead of throwing.
        return path != null && new File(path).exists();
    }

    public static long getFileSize(String path) {
        File file = new File(path);
        // Folders and missing files give 0.
        return file.isFile() ? file.length() : 0;
    }

    /** Deletes the file, or the folder with everything in it; true when it is gone. */
    public static boolean deleteSDCardImage(String path, Context context) {
        File file = new File(path);
        // Contents go first, so a folder is empty by the time it is deleted; failures of single
        // files are ignored.
        deleteRecursively(file);
        // Success is judged only by the path no longer existing, so a path that never existed also
        // gives true.
        return !file.exists();
    }

    // ---------------------------------------------------------------- the phone album

    /** The photos and videos saved under {@link #DOWNLAOD_SHARE_IMAGE}, newest first. */
    public static List<com.alretra.drone.share.newManager.SDcardImageBean> getImageVideoData(Context context) {
        List<com.alretra.drone.share.newManager.SDcardImageBean> list = new java.util.ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, which then gives an empty
        // list.
        File[] files = new File(DOWNLAOD_SHARE_IMAGE).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            // Lower-cased so ".JPG" and ".MP4" match too.
            String name = file.getName().toLowerCase(Locale.ENGLISH);
            // Subfolders are skipped, so only the folder's own files are listed.
            if (!file.isFile()) {
                continue;
            }
            // Files with other endings are left out.
            if (name.endsWith(".mp4") || name.endsWith(".mov")) {
                list.add(getSdcardVideo(context, file.getAbsolutePath()));
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                list.add(getSdcardImage(context, file.getAbsolutePath()));
            }
        }
        // Sorted by modification date, newest first.
        java.util.Collections.sort(list, new VideoManagerComparator());
        return list;
    }

    /** One photo of the album. */
    public static com.alretra.drone.share.newManager.SDcardImageBean getSdcardImage(Context context, String path) {
        com.alretra.drone.share.newManager.SDcardImageBean bean = new com.alretra.drone.share.newManager.SDcardImageBean();
        bean.setPath(path);
        // The date is the file's modification time, 0 when it cannot be read.
        bean.setDate(new File(path).lastModified());
        // 0 marks a photo here; getSdcardVideo changes it to 1.
        bean.setIsPicture(0);
        return bean;
    }

    /** One video of the album, with its length as mm:ss. */
    public static com.alretra.drone.share.newManager.SDcardImageBean getSdcardVideo(Context context, String path) {
        // Starts from the photo bean so path and date are filled the same way.
        com.alretra.drone.share.newManager.SDcardImageBean bean = getSdcardImage(context, path);
        bean.setIsPicture(1);
        long ms = 0;
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds; a missing value counts as 0.
            ms = duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            ms = 0;
        } finally {
            try {
                // Released in any case so the retriever does not keep the file open.
                retriever.release();
            } catch (IOException e) {
                LogX.e("getSdcardVideo release: " + e);
            }
        }
        // 75500 ms gives 75 s and so "01:15"; an unreadable video shows "00:00".
        bean.setPlayTime(secToTimeInt((int) (ms / 1000)));
        return bean;
    }

    /** The phone album, newest first. */
    public static class VideoManagerComparator implements java.util.Comparator<com.alretra.drone.share.newManager.SDcardImageBean> {
        @Override
        public int compare(com.alretra.drone.share.newManager.SDcardImageBean a, com.alretra.drone.share.newManager.SDcardImageBean b) {
            // b is compared with a to get newest first; Long.compare avoids the overflow a
            // subtraction could cause.
            return Long.compare(b.getDate(), a.getDate());
        }
    }

    /** The drone's album, newest first. */
    public static class SambaFileComparator implements java.util.Comparator<com.alretra.drone.share.newManager.AirImageBean> {
        @Override
        public int compare(com.alretra.drone.share.newManager.AirImageBean a, com.alretra.drone.share.newManager.AirImageBean b) {
            // Same newest-first order as VideoManagerComparator.
            return Long.compare(b.getDate(), a.getDate());
        }
    }

    /** A GPS (WGS-84) point in the AMap's coordinates (GCJ-02). */
    public com.amap.api.maps.model.LatLng convert(com.amap.api.maps.model.LatLng sourceLatLng, Context context) {
        // An instance method, so callers need a Utils object; the converter is told the source is
        // GPS coordinates.
        com.amap.api.maps.CoordinateConverter converter = new com.amap.api.maps.CoordinateConverter(context);
        converter.from(com.amap.api.maps.CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        // The result is the converter's answer for the single point given.
        return converter.convert();
    }

    /** Whether this phone is in the server's list (the SHOW_FLY_LOG setting) of test phones. */
    public static boolean isTestPhone(Context context, String list) {
        // The list is one text, so a phone matches when its device id appears anywhere in it.
        return !TextUtils.isEmpty(list) && list.contains(com.alretra.drone.alretraDrone.hutils.DeviceIdUtil.getDeviceId(context));
    }

    // ---------------------------------------------------------------- no-fly lists

    /** Drops the circles flagged for deletion, after the loop that flagged them. */
    public static void deleteWithCircle(List<com.alretra.drone.activities.bean.CircleAnnotationInfoBean> list) {
        java.util.Iterator<com.alretra.drone.activities.bean.CircleAnnotationInfoBean> it = list.iterator();
        // The iterator's own remove is used because removing from the list inside a for-each loop
        // throws ConcurrentModificationException.
        while (it.hasNext()) {
            if (it.next().isNeedDelete()) {
                it.remove();
            }
        }
    }

    public static void deleteWithPolygon(List<com.alretra.drone.activities.bean.PolygonAnnotationInfoBean> list) {
        // Same removal as deleteWithCircle, for polygons.
        java.util.Iterator<com.alretra.drone.activities.bean.PolygonAnnotationInfoBean> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().isNeedDelete()) {
                it.remove();
            }
        }
    }

    /** Keeps only the unlock applications of the aircraft with this activation SN. */
    public static void deleteListByActivationSN(List<com.alretra.drone.activities.bean.NoFlyApplyRecordBean.DataBeanX.DataBean> list, String sn) {
        java.util.Iterator<com.alretra.drone.activities.bean.NoFlyApplyRecordBean.DataBeanX.DataBean> it = list.iterator();
        // Every entry whose SN differs from sn is removed, in place.
        while (it.hasNext()) {
            String s = it.next().getFc_sn();
            // With a null sn only entries with a null SN stay; otherwise the match is exact and
            // case-sensitive.
            if (s == null ? sn != null : !s.equals(sn)) {
                it.remove();
            }
        }
    }

    private static void deleteRecursively(File file) {
        // listFiles gives null for plain files, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // The result of delete is ignored; the caller checks whether the path still exists.
        file.delete();
    }

    // ---------------------------------------------------------------- screen and system

    /** Keeps the screen on (true) or lets it sleep (false). */
    public static void addFlagsOrClearFlags(Activity activity, boolean keepOn) {
        if (keepOn) {
            // The flag only holds while this window is shown.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * The flags apply to this activity's window only.
     */
    public static void hideNavigationBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Sticky immersive mode lets a swipe show the bars for a moment and then hides them again,
        // and the layout flag keeps the content from resizing when they come and go.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /** Whether the named activity is the one on top of this app's task. */
    public static boolean isForeground(Context context, String className) {
        // A null context or empty name gives false.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // getAppTasks lists only this app's own tasks, so other apps are never matched.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            ComponentName top = task.getTaskInfo().topActivity;
            // The top activity's full class name must equal className exactly.
            if (top != null && className.equals(top.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean getAirplaneMode(Context context) {
        // Read from the global settings; a missing value counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean gpsIsOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location does not.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean hasGPSDevice(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when the phone has a GPS provider at all, enabled or not.
        return lm != null && lm.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    public static String getSystemVersion() {
        // The release text as the platform reports it.
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        // The model text as the platform reports it.
        return Build.MODEL;
    }
    // ---------------------------------------------------------------- more helpers

    /** Folders of saved waypoint files and of the HY007 downloads. */
    public static final String SAVE_WAYPOINT_FILE_LOG = Constants.ROOT + "WaypointLog/";
    /**
     * Like DOWNLAOD_SHARE_IMAGE, these folders sit under Constants.ROOT.
     */
    public static final String DOWNLAOD_HY007_FILE = Constants.ROOT + "HY007/";
    /** The alpha of a button that can't be used. */
    public static final float alphaZero = 0.3f;

    /**
     * Its own key, so it does not share a window with the other throttles.
     */
    public static boolean isSurfaceCheckFastClick(long ms) { return isFastClick("surfaceCheck", ms); }

    /** Degrees as degrees, minutes and seconds: 22.5375 gives 22°32'15.00". */
    public static String getDecimalStr(double degrees) {
        // Example 22.5375: 22 degrees, then 0.5375 × 60 = 32.25 gives 32 minutes, then 0.25 × 60 =
        // 15 seconds.
        int d = (int) degrees;
        double minutesFull = (degrees - d) * 60;
        int m = (int) minutesFull;
        double sec = (minutesFull - m) * 60;
        // Seconds are rounded half up to two decimals by the shared format helper.
        return d + "°" + m + "'" + format("0.00", sec) + "\"";
    }

    /**
     * A point of the unit disc mapped onto the unit square (FG-squircular mapping), so a round
     * stick reaches the square's corners: returns {x, y}.
     */
    public static double[] fgsDiscToSquare(double u, double v) {
        double u2 = u * u;
        double v2 = v * v;
        double w = u2 + v2;
        // Points on an axis map to themselves, and returning early also avoids dividing by u or v
        // below.
        if (u == 0 || v == 0 || w == 0) {
            return new double[]{u, v};
        }
        // Inner term of the mapping; for the diagonal point (0.7071, 0.7071) w is 1 and inner is
        // 0.
        double inner = w * (w - 4 * u2 * v2);
        // The max(0, …) guards keep rounding error from taking the square root of a tiny negative.
        double root = Math.sqrt(Math.max(0, w - Math.sqrt(Math.max(0, inner))));
        double sgnuv = Math.signum(u * v);
        // For that diagonal point root is 1, so x = 1 / (0.7071 × 1.4142) = 1, the square's
        // corner.
        double x = sgnuv / (v * Math.sqrt(2)) * root;
        double y = sgnuv / (u * Math.sqrt(2)) * root;
        // Results are clamped to [-1, 1], so rounding cannot push them past the square's edge.
        return new double[]{Math.max(-1, Math.min(1, x)), Math.max(-1, Math.min(1, y))};
    }

    /** The digits of a version text as one number: "1.2.58" gives 1258; 0 without digits. */
    public static int getNumber(String text) {
        // All non-digits are dropped: "v1.2.58" gives "1258", and null gives "".
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            // At most nine digits are kept, which always fit in an int.
            return Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Seconds as m:ss: 75 gives "1:15". */
    public static String time2String2(int seconds) {
        // Minutes are not padded and may exceed 59: 600 gives "10:00".
        return seconds / 60 + ":" + twoDigits(seconds % 60);
    }

    public static String formatScale2(float value) {
        // Two decimals half up, as in formateFloat.
        return format("0.00", value);
    }

    /** The flag the hidden test screen sets for aircraft entering the black list test. */
    public static boolean isBlack2AirEnter() {
        // Defaults to false when the hidden test screen never stored it.
        return PreferencesUtils.getInstance().getBoolean("DEV_BLACK_2_AIR_ENTER", false);
    }

    public static boolean isSupport24GSwitch() {
        // Defaults to false, so the 2.4G switch is hidden unless stored.
        return PreferencesUtils.getInstance().getBoolean("SUPPORT_24G_SWITCH", false);
    }

    /** Whether the signed-in account is among the no-fly-zone test accounts that the server's configuration lists. */
    public static boolean isNoflyZoneTestAccount() {
        // The stored user info; nothing signed in gives null and so false.
        com.alretra.drone.alretraDrone.api.bean.UserInfoResponse user = PreferencesUtils.getInstance().getPrefUserInfo();
        // The stored list is one text, so the email counts as listed when it appears anywhere in
        // it.
        return user != null && !TextUtils.isEmpty(user.getEmail())
                && PreferencesUtils.getInstance().getString("NOFLY_ZONE_TEST_ACCOUNT", "").contains(user.getEmail());
    }

    /** Whether the country code is mainland China's. */
    public static boolean isCn(String code) {
        // Ignores case, and null gives false.
        return "CN".equalsIgnoreCase(code);
    }

    /** The network's country (second source after the SIM), upper case. */
    public static String getCnSecondCode(Context context) {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the telephony service the result is "".
        String code = tm == null ? "" : tm.getNetworkCountryIso();
        return code == null ? "" : code.toUpperCase(Locale.ROOT);
    }

    /** The place at lat/lon; without the geocoder's answer (offline, no place) one with an empty city and country. */
    public static Address getCountryAddress(Context context, double lat, double lon) {
        Address none = new Address(Locale.ENGLISH);
        none.setLocality("");
        none.setCountryCode("");
        try {
            List<Address> list = new Geocoder(context, Locale.ENGLISH).getFromLocation(lat, lon, 1);
            // Only the first result is returned; the lookup blocks the caller's thread.
            return list == null || list.isEmpty() ? none : list.get(0);
        } catch (IOException | IllegalArgumentException e) {
            // Network failure or coordinates out of range give the empty address.
            return none;
        }
    }

    public static boolean isOpenWifi(Context context) {
        // The Wi-Fi service is taken from the application context, as the platform expects.
        android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public static boolean isOpenBluetooth(Context context) {
        android.bluetooth.BluetoothManager bm = (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Phones without Bluetooth have no adapter and give false.
        return bm != null && bm.getAdapter() != null && bm.getAdapter().isEnabled();
    }

    public static boolean isTablet(Context context) {
        // Large and extra-large screens both count as tablets.
        return (context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether the screen stands in landscape. */
    public static boolean isScreenChange(Context context) {
        // Reads the current configuration, so the answer follows rotation.
        return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Delegates to HViewUtils.
        return com.alretra.drone.alretraDrone.hutils.HViewUtils.checkDeviceHasNavigationBar(context);
    }

    /** The phone runs Android 4.0 or later. */
    public static boolean systemVerIs4() {
        // Compares the running API level with ICE_CREAM_SANDWICH.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static void hideSoftKeyboard(Activity activity) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to use, so nothing is done.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Lets the field be edited (true) or not (false). */
    public static void isEdit(boolean editable, android.widget.EditText editText) {
        // Focus, touch focus and cursor all follow the same flag, so the field cannot be entered
        // by key or by touch when locked.
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        if (!editable) {
            // Locking also drops any focus the field already had.
            editText.clearFocus();
        }
    }

    /** The JSON array of texts as a list; empty when unreadable. */
    public static List<String> parseJsonToStrList(String json) {
        try {
            // Uses fastjson; a null result (for example from empty text) becomes an empty list.
            List<String> list = com.alibaba.fastjson.JSON.parseArray(json, String.class);
            return list == null ? new java.util.ArrayList<>() : list;
        } catch (Exception e) {
            return new java.util.ArrayList<>();
        }
    }

    public static long getFileDtae(String path) {
        // File.lastModified gives 0 for a missing file.
        return new File(path).lastModified();
    }

    /** A small copy of the picture at path (for lists). */
    public static Bitmap showImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 reads every fourth pixel each way: a 4000x3000 photo decodes as
        // 1000x750, a sixteenth of the memory.
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitMBitmap(String path) {
        // Full size; null when the file is missing or not an image.
        return BitmapFactory.decodeFile(path);
    }

    /** The bitmap scaled to the size. */
    public static Bitmap getNewBitmap(Bitmap bitmap, int width, int height) {
        // Filtering is on for smoother scaling; the aspect ratio is not kept unless the size keeps
        // it.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The video's length in seconds; 0 when it can't be read. */
    public static long getVideoDetial(String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Milliseconds are cut to whole seconds: 75900 ms gives 75.
            return ms == null ? 0 : Long.parseLong(ms) / 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Released in any case; an error while releasing is ignored.
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }

    /** The content URI's extension and MIME type as "ext_type" (e.g. "pdf_application/pdf"); "" when unknown. */
    public static String getFileExtensionFromUri(Context context, android.net.Uri uri) {
        String type = context.getContentResolver().getType(uri);
        // A type the platform does not map to an extension gives "".
        String ext = type == null ? null : android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return ext == null ? "" : ext + "_" + type;
    }

    /** Writes the text as the file folder + name (the folder is made when needed). */
    public static boolean saveToSDCard(String folder, String name, String content) {
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // An existing file of that name is replaced; the text is written as UTF-8.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The bytes GZIP-compressed. */
    public static byte[] byteArrayCompressTobyteArray(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the GZIP stream at the end of the try writes the trailer, so the bytes are read
        // only after the block.
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            // On failure the input comes back uncompressed, so callers cannot tell from the result
            // whether it was compressed.
            return data;
        }
        return out.toByteArray();
    }

    /** Saves the picture into the phone's gallery. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // The name carries the current time in milliseconds, so successive saves get different
        // names.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        // insertImage gives null when the insert fails, which becomes false.
        return android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name) != null;
    }

    /** Adds the picture file to the phone's gallery. */
    public static void insertImageToSystem(Context context, String path, String name) {
        try {
            // A missing or unreadable file ends here with only a printed trace.
            android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, name);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Downloads the URL (through the server setting) into savePath/fileName. */
    /** Downloads the URL (sent to the server setting) into savePath/fileName; null when it fails. */
    public static File downLoadFromUrl(String url, String fileName, String savePath) {
        File dir = new File(savePath);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; a missing folder shows up as an IOException
            // when the file is opened.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        java.net.HttpURLConnection connection = null;
        try {
            connection = (java.net.HttpURLConnection) new java.net.URL(
                    com.bridalor.drone.bean.CommonUrl.toServer(url)).openConnection();
            // 10 s to connect.
            connection.setConnectTimeout(10000);
            // An HTTP error status makes getInputStream throw, which ends in the catch below.
            try (java.io.InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read gives -1 at the end, which ends the loop; every chunk read is written in
                // full.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            // The file is returned only after both streams are closed.
            return file;
        } catch (IOException e) {
            LogX.e("downLoadFromUrl " + url + ": " + e);
            // A partly written file is deleted, so a failed download never leaves a file behind.
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                // Disconnected in any case, after success or failure.
                connection.disconnect();
            }
        }
    }

    /** Glide options of the app's pictures: cached, no placeholder animation. */
    public static com.bumptech.glide.request.RequestOptions getRequestOptions() {
        // ALL caches both the original and the resized results on disk.
        return new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate();
    }

    /** Glide options of the aircraft's pictures: never cached (the same name is reused). */
    public static com.bumptech.glide.request.RequestOptions getRequestPicturesNo() {
        // Neither disk nor memory cache is used, so each load reads the picture again.
        return new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    public static com.bumptech.glide.request.RequestOptions getRequestOpt() {
        // The shared cached options plus centre cropping.
        return getRequestOptions().centerCrop();
    }

    /** Whether WeChat is installed and can pay. */
    public static boolean isWxAppInstalledAndSupported(Context context, com.tencent.mm.opensdk.openapi.IWXAPI api) {
        // Both checks are needed: WeChat must be installed and its API level must reach the one
        // needed for payment.
        return api != null && api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }
    // ---------------------------------------------------------------- the application's instance

    /** Told a distance in metres. */
    public interface DistanceListener {
        /**
         * Receives one distance per call.
         */
        void onDistance(double metres);
    }

    /** The ground distance between two map points, handed to the listener (in metres). */
    public void convertAirDistance(com.mapbox.geojson.Point from, com.mapbox.geojson.Point to, DistanceListener listener) {
        // Synchronous, so the listener runs before this instance method returns; mapbox points
        // give longitude and latitude, passed latitude first.
        listener.onDistance(getDistance(from.latitude(), from.longitude(), to.latitude(), to.longitude()));
    }

    /** Rounded to 7 decimals (about 1 cm of latitude). */
    public double sevenDouble(double value) {
        // 7 decimals of a degree is about 1.1 cm of latitude.
        return commRetainDouble(value, 7);
    }

    /** Keeps the phone's last good position (read back under GET_LAT / GET_LNG). */
    public void saveLatLng(double lat, double lon) {
        // Stored as text, so readers must parse GET_LAT and GET_LNG back to doubles.
        PreferencesUtils.getInstance().putString("GET_LAT", String.valueOf(lat)).putString("GET_LNG", String.valueOf(lon));
    }

    /** The picture file as a bitmap, null when it is not there. */
    public Bitmap getLoacalBitmap(String path) {
        // Null or missing paths give null; a file that is not an image also gives null from
        // decodeFile.
        return path != null && new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
    }

    /** Saves the picture as folder/fileName (PNG or JPEG by the name). */
    public boolean savaADImage(Bitmap bitmap, String folder, String fileName) {
        // A null bitmap gives false without touching the folder.
        return bitmap != null && saveBitmap(bitmap, folder, fileName);
    }
    /** The SN the air certification is queried and stored under: the drone's activation SN ("" until the drone reports it). */
    public static String getCertificationSn(com.bridalor.drone.AlretraDrone drone) {
        // A missing drone or missing base parameters give null here, which becomes "".
        String sn = drone == null || drone.airBaseParameters == null ? null : drone.airBaseParameters.getActivationSN();
        return sn == null ? "" : sn;
    }
    /** Fetches the picture at the URL and decodes it (WelcomeActivity's user photo); null when it can't. Runs on the caller's thread. */
    public Bitmap GetImageInputStream(String imageurl) {
        java.net.HttpURLConnection connection = null;
        try {
            // Blocks the caller's thread, so it must not run on the main thread.
            connection = (java.net.HttpURLConnection) new java.net.URL(imageurl).openConnection();
            // 12 s to connect and 6 s between reads.
            connection.setConnectTimeout(1000 * 12);
            connection.setReadTimeout(1000 * 6);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            try (java.io.InputStream in = connection.getInputStream()) {
                // decodeStream gives null for data that is not an image.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any failure, including an invalid URL, gives null.
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
    /** Orders the drone album's files (AirPicManager, AirVideoManager) newest first, by their date. */
    public static class TimeComparator implements java.util.Comparator<com.alretra.drone.h517A.picPre.bean.PicBean> {
        @Override
        public int compare(com.alretra.drone.h517A.picPre.bean.PicBean a, com.alretra.drone.h517A.picPre.bean.PicBean b) {
            // Same newest-first order as the album comparators above.
            return Long.compare(b.getDate(), a.getDate());
        }
    }
}
