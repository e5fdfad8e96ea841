/*
 * Supplies the camera option tables for the drone app: static helpers that classify Resolution
 * codes, turn a shutter position into a speed value and format it, and build ISO, shutter and
 * super-light option lists, plus nested enums that give names to integer codes. getISODatasList
 * and getShutterList read the current camera state from an AlretraDrone (hCamera fields and
 * sdCardStatus.camFPS) together with the AirType checks. From that state they pick one Set_*
 * filler, which appends a fixed run of ISOBean entries to a freshly created ArrayList. The
 * branches compare state fields against enum getValue codes, so those fields and the enums must
 * use the same numbering.
 */
package com.bridalor.drone.bean;

import android.content.Context;

import com.alretra.drone.R;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use it without an instance. Each list builder fills a list
 * that the caller owns and keeps no reference to it.
 */
public class H717CameraParamenter {
    /**
     * These fields are public, static and non-final, so any code can overwrite the dimensions and
     * every reader sees the last write. They start at 800 by 600, and no code in this class
     * changes them.
     */
    public static int videoWidth = 800;
    public static int videoHeight = 600;

    /**
     * Returns true only for Resolution codes 0, 1 and 2, the three 4K frame rates. Any other int,
     * including values outside the enum, gives false rather than an error.
     */
    public static boolean isResolution4K(int resolution) {
        return Resolution.RES_4K_25fps.getValue() == resolution || Resolution.RES_4K_30fps.getValue() == resolution || Resolution.RES_4K_60fps.getValue() == resolution;
    }


    /**
     * Uses the same scheme for the 2K7 group, codes 3, 4 and 5. A 1080P or 720P code such as 6
     * returns false.
     */
    public static boolean isResolution2K7(int resolution) {
        return Resolution.RES_2K7_25fps.getValue() == resolution || Resolution.RES_2K7_30fps.getValue() == resolution || Resolution.RES_2K7_60fps.getValue() == resolution;
    }


    /**
     * Position n matches the CAMSHUTTER constant whose value is n, and the method returns the
     * CAMSHUTTERVALUE constant of the same name. For example, position 2 gives 12.5f and position
     * 30 gives 8000f. The result is a boxed Float, but it is never null.
     */
    public static Float getShutterSpeed(int position) {
        // The variable starts at the slowest value, so any position outside 0..30 falls through
        // the switch and returns 8f. That includes 31, which is CAMSHUTTER.SHUTTER_UNKOWN, so the
        // result is not the 0 held by CAMSHUTTERVALUE.SHUTTER_UNKOWN.
        float shutter = CAMSHUTTERVALUE.SHUTTER_8.getValue();
        switch (position) {
            case 0:
                shutter = CAMSHUTTERVALUE.SHUTTER_8.getValue();
                break;
            case 1:
                shutter = CAMSHUTTERVALUE.SHUTTER_10.getValue();
                break;
            case 2:
                shutter = CAMSHUTTERVALUE.SHUTTER_12_5.getValue();
                break;
            case 3:
                shutter = CAMSHUTTERVALUE.SHUTTER_15.getValue();
                break;
            case 4:
                shutter = CAMSHUTTERVALUE.SHUTTER_20.getValue();
                break;
            case 5:
                shutter = CAMSHUTTERVALUE.SHUTTER_25.getValue();
                break;
            case 6:
                shutter = CAMSHUTTERVALUE.SHUTTER_30.getValue();
                break;
            case 7:
                shutter = CAMSHUTTERVALUE.SHUTTER_40.getValue();
                break;
            case 8:
                shutter = CAMSHUTTERVALUE.SHUTTER_50.getValue();
                break;
            case 9:
                shutter = CAMSHUTTERVALUE.SHUTTER_60.getValue();
                break;
            case 10:
                shutter = CAMSHUTTERVALUE.SHUTTER_80.getValue();
                break;
            case 11:
                shutter = CAMSHUTTERVALUE.SHUTTER_100.getValue();
                break;
            case 12:
                shutter = CAMSHUTTERVALUE.SHUTTER_120.getValue();
                break;
            case 13:
                shutter = CAMSHUTTERVALUE.SHUTTER_160.getValue();
                break;
            case 14:
                shutter = CAMSHUTTERVALUE.SHUTTER_200.getValue();
                break;
            case 15:
                shutter = CAMSHUTTERVALUE.SHUTTER_240.getValue();
                break;
            case 16:
                shutter = CAMSHUTTERVALUE.SHUTTER_320.getValue();
                break;
            case 17:
                shutter = CAMSHUTTERVALUE.SHUTTER_400.getValue();
                break;
            case 18:
                shutter = CAMSHUTTERVALUE.SHUTTER_500.getValue();
                break;
            case 19:
                shutter = CAMSHUTTERVALUE.SHUTTER_640.getValue();
                break;
            case 20:
                shutter = CAMSHUTTERVALUE.SHUTTER_800.getValue();
                break;
            case 21:
                shutter = CAMSHUTTERVALUE.SHUTTER_1000.getValue();
                break;
            case 22:
                shutter = CAMSHUTTERVALUE.SHUTTER_1250.getValue();
                break;
            case 23:
                shutter = CAMSHUTTERVALUE.SHUTTER_1600.getValue();
                break;
            case 24:
                shutter = CAMSHUTTERVALUE.SHUTTER_2000.getValue();
                break;
            case 25:
                shutter = CAMSHUTTERVALUE.SHUTTER_2500.getValue();
                break;
            case 26:
                shutter = CAMSHUTTERVALUE.SHUTTER_3200.getValue();
                break;
            case 27:
                shutter = CAMSHUTTERVALUE.SHUTTER_4000.getValue();
                break;
            case 28:
                shutter = CAMSHUTTERVALUE.SHUTTER_5000.getValue();
                break;
            case 29:
                shutter = CAMSHUTTERVALUE.SHUTTER_6400.getValue();
                break;
            case 30:
                shutter = CAMSHUTTERVALUE.SHUTTER_8000.getValue();
                break;
        }
        return shutter;
    }

    /**
     * Formats a shutter value for display by appending it to an empty string. 12.5 is the only
     * fractional CAMSHUTTERVALUE, so it is the one value printed with its decimal ("12.5"). Every
     * other value is cast to int first, so 8000.0f shows as "8000" rather than "8000.0".
     */
    public static String fontShutterValue(float shutterValue) {
        String string = "";
        // Exact float equality works because both sides come from the same 12.5f literal. A value
        // computed another way that only comes close to 12.5 would take the int branch and print
        // "12".
        if (shutterValue == CAMSHUTTERVALUE.SHUTTER_12_5.getValue()) {
            string = string + shutterValue;
        } else {
            // The cast truncates toward zero, so the int branch drops any fractional part.
            string = string + (int) shutterValue;
        }
        return string;
    }

    /**
     * Appends the ISO choices for an H717E in auto exposure at the standard super-light level: six
     * labels from "100" to "3200" with codes 0..5, then the closing entry. This list adds no
     * leading (0, -1, "") entry, so "100" sits at list index 0 here but at index 1 in the other
     * lists. Like every Set_* method it only appends, so a non-empty input list keeps its old
     * entries ahead of the new ones.
     */
    public static void Set_717E_AE_Auto_ISO_List_Standard(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(1, 0, "100"));
        isoBeans.add(new ISOBean(2, 1, "200"));
        isoBeans.add(new ISOBean(3, 2, "400"));
        isoBeans.add(new ISOBean(4, 3, "800"));
        isoBeans.add(new ISOBean(5, 4, "1600"));
        isoBeans.add(new ISOBean(6, 5, "3200"));
        // The entry with first argument 100, second argument -2 and an empty label is the last
        // entry of every list this class builds.
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * Low super-light level: the leading (0, -1, "") entry, codes 0..6 for "100" to "6400", then
     * the closing entry, nine entries in all.
     */
    public static void Set_717E_AE_Auto_ISO_List_Low(List<ISOBean> isoBeans) {

        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "100"));
        isoBeans.add(new ISOBean(2, 1, "200"));
        isoBeans.add(new ISOBean(3, 2, "400"));
        isoBeans.add(new ISOBean(4, 3, "800"));
        isoBeans.add(new ISOBean(5, 4, "1600"));
        isoBeans.add(new ISOBean(6, 5, "3200"));
        isoBeans.add(new ISOBean(7, 6, "6400"));
        isoBeans.add(new ISOBean(100, -2, ""));

    }

    /**
     * The medium level adds "12800", "25600" and "51200" (codes 7, 8 and 9) to the low list,
     * giving twelve entries. Labels shared between 717E lists keep the same code, so code 3 means
     * "800" in each of them.
     */
    public static void Set_717E_AE_Auto_ISO_List_Medium(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "100"));
        isoBeans.add(new ISOBean(2, 1, "200"));
        isoBeans.add(new ISOBean(3, 2, "400"));
        isoBeans.add(new ISOBean(4, 3, "800"));
        isoBeans.add(new ISOBean(5, 4, "1600"));
        isoBeans.add(new ISOBean(6, 5, "3200"));
        isoBeans.add(new ISOBean(7, 6, "6400"));
        isoBeans.add(new ISOBean(8, 7, "12800"));
        isoBeans.add(new ISOBean(9, 8, "25600"));
        isoBeans.add(new ISOBean(10, 9, "51200"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * The high level adds "100000" as code 10 on top of the medium list. Its entries are identical
     * to Set_717E_AE_Non_Auto_ISO_List, but the two are separate copies, so an edit to one does
     * not reach the other.
     */
    public static void Set_717E_AE_Auto_ISO_List_High(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "100"));
        isoBeans.add(new ISOBean(2, 1, "200"));
        isoBeans.add(new ISOBean(3, 2, "400"));
        isoBeans.add(new ISOBean(4, 3, "800"));
        isoBeans.add(new ISOBean(5, 4, "1600"));
        isoBeans.add(new ISOBean(6, 5, "3200"));
        isoBeans.add(new ISOBean(7, 6, "6400"));
        isoBeans.add(new ISOBean(8, 7, "12800"));
        isoBeans.add(new ISOBean(9, 8, "25600"));
        isoBeans.add(new ISOBean(10, 9, "51200"));
        isoBeans.add(new ISOBean(11, 10, "100000"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * An H717E uses this list whenever its AE mode is anything other than auto. It offers the full
     * range up to "100000".
     */
    public static void Set_717E_AE_Non_Auto_ISO_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "100"));
        isoBeans.add(new ISOBean(2, 1, "200"));
        isoBeans.add(new ISOBean(3, 2, "400"));
        isoBeans.add(new ISOBean(4, 3, "800"));
        isoBeans.add(new ISOBean(5, 4, "1600"));
        isoBeans.add(new ISOBean(6, 5, "3200"));
        isoBeans.add(new ISOBean(7, 6, "6400"));
        isoBeans.add(new ISOBean(8, 7, "12800"));
        isoBeans.add(new ISOBean(9, 8, "25600"));
        isoBeans.add(new ISOBean(10, 9, "51200"));
        isoBeans.add(new ISOBean(11, 10, "100000"));
        isoBeans.add(new ISOBean(100, -2, ""));

    }

    /**
     * HDR-video ISO list for non-717E aircraft, covering only "400" to "1600". Its codes 6..12 are
     * the codes the non-HDR list gives the same labels, so the code sent for a label does not
     * depend on which list shows it. The first argument still counts 1..7 by list position.
     */
    public static void Set_HDR_MODE_ISO_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        // Code 6 is also "400" in Set_Non_HDR_MODE_ISO_List, which runs in third-stop steps from
        // code 0 ("100").
        isoBeans.add(new ISOBean(1, 6, "400"));
        isoBeans.add(new ISOBean(2, 7, "500"));
        isoBeans.add(new ISOBean(3, 8, "640"));
        isoBeans.add(new ISOBean(4, 9, "800"));
        isoBeans.add(new ISOBean(5, 10, "1000"));
        isoBeans.add(new ISOBean(6, 11, "1250"));
        isoBeans.add(new ISOBean(7, 12, "1600"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * Fallback ISO list for non-717E aircraft: thirteen third-stop values from "100" (code 0) to
     * "1600" (code 12), between the usual leading and closing entries. Code 3 is "200" here but
     * "800" in the 717E lists, so a code only has meaning together with the list it came from.
     */
    public static void Set_Non_HDR_MODE_ISO_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "100"));
        isoBeans.add(new ISOBean(2, 1, "125"));
        isoBeans.add(new ISOBean(3, 2, "160"));
        isoBeans.add(new ISOBean(4, 3, "200"));
        isoBeans.add(new ISOBean(5, 4, "250"));
        isoBeans.add(new ISOBean(6, 5, "320"));
        isoBeans.add(new ISOBean(7, 6, "400"));
        isoBeans.add(new ISOBean(8, 7, "500"));
        isoBeans.add(new ISOBean(9, 8, "640"));
        isoBeans.add(new ISOBean(10, 9, "800"));
        isoBeans.add(new ISOBean(11, 10, "1000"));
        isoBeans.add(new ISOBean(12, 11, "1250"));
        isoBeans.add(new ISOBean(13, 12, "1600"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }


    /**
     * H170A list: whole-stop values "100" to "1600" with codes 0..4. These match the first five
     * codes of the 717E lists, not the third-stop codes of Set_Non_HDR_MODE_ISO_List.
     */
    public static void Set_H170A_ISO_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "100"));
        isoBeans.add(new ISOBean(2, 1, "200"));
        isoBeans.add(new ISOBean(3, 2, "400"));
        isoBeans.add(new ISOBean(4, 3, "800"));
        isoBeans.add(new ISOBean(5, 4, "1600"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * Builds a new ISO option list from the drone's camera state. For an H717E, the AE mode and
     * then the super-light level choose the filler. For any other aircraft, HDR video mode is
     * checked first, then the H170A test, and the third-stop list is the fallback. The drone and
     * its hCamera are dereferenced without null checks. Example: a non-717E drone in video mode 1
     * (HDR) gets the HDR list even if it also passes the H170A test.
     */
    public static List<ISOBean> getISODatasList(AlretraDrone drone) {
        List<ISOBean> isoBeans = new ArrayList<>();
        if (AirType.isH717EAir(drone)) {
            // AE mode 0 means auto. Any other value, including VPS_AE_MODE_BUTT (2), takes the
            // non-auto list.
            if (VPS_AE_MODE_E.VPS_AE_MODE_AUTO.getValue() == drone.hCamera.aeMode) {
                // Only super-light codes 0..3 are matched. If superLight holds any other value, no
                // branch runs and the method returns an empty list, so callers must handle size 0.
                if (drone.hCamera.superLight == H717CameraParamenter.HBS_SUPER_LIGHT.SUPER_LIGHT_STANDARD.getValue()) {
                    Set_717E_AE_Auto_ISO_List_Standard(isoBeans);
                } else if (drone.hCamera.superLight == H717CameraParamenter.HBS_SUPER_LIGHT.SUPER_LIGHT_LOW.getValue()) {
                    Set_717E_AE_Auto_ISO_List_Low(isoBeans);
                } else if (drone.hCamera.superLight == H717CameraParamenter.HBS_SUPER_LIGHT.SUPER_LIGHT_MEDIUM.getValue()) {
                    Set_717E_AE_Auto_ISO_List_Medium(isoBeans);
                } else if (drone.hCamera.superLight == H717CameraParamenter.HBS_SUPER_LIGHT.SUPER_LIGHT_HIGH.getValue()) {
                    Set_717E_AE_Auto_ISO_List_High(isoBeans);
                }
            } else {
                Set_717E_AE_Non_Auto_ISO_List(isoBeans);
            }
        } else {
            // HDR is tested before the H170A check, so the order of these two conditions decides
            // which list an H170A in HDR video receives.
            if (drone.hCamera.getVideoMode() == VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.getValue()) {
                Set_HDR_MODE_ISO_List(isoBeans);
            } else if (AirType.isH170AIsoAndShutter(drone)) {
                Set_H170A_ISO_List(isoBeans);
            } else {
                Set_Non_HDR_MODE_ISO_List(isoBeans);
            }
        }
        // The list is always newly created, so the caller may modify it freely.
        return isoBeans;
    }


    /**
     * H717E photo-mode shutter choices: 52 labels from "1/8000" (code 0) to "8" (code 51), fastest
     * first, between the leading and closing entries. The codes are positions in this list, not
     * CAMSHUTTER values. CAMSHUTTER numbers from SHUTTER_8 as 0, whereas code 0 here is "1/8000".
     */
    public static void Set_717E_Photo_Mode_Shutter_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "1/8000"));
        isoBeans.add(new ISOBean(2, 1, "1/6400"));
        isoBeans.add(new ISOBean(3, 2, "1/5000"));
        isoBeans.add(new ISOBean(4, 3, "1/4000"));
        isoBeans.add(new ISOBean(5, 4, "1/3200"));
        isoBeans.add(new ISOBean(6, 5, "1/2500"));
        isoBeans.add(new ISOBean(7, 6, "1/2000"));
        isoBeans.add(new ISOBean(8, 7, "1/1600"));
        isoBeans.add(new ISOBean(9, 8, "1/1250"));
        isoBeans.add(new ISOBean(10, 9, "1/1000"));
        isoBeans.add(new ISOBean(11, 10, "1/800"));
        isoBeans.add(new ISOBean(12, 11, "1/640"));
        isoBeans.add(new ISOBean(13, 12, "1/500"));
        isoBeans.add(new ISOBean(14, 13, "1/400"));
        isoBeans.add(new ISOBean(15, 14, "1/320"));
        isoBeans.add(new ISOBean(16, 15, "1/240"));
        isoBeans.add(new ISOBean(17, 16, "1/200"));
        isoBeans.add(new ISOBean(18, 17, "1/160"));
        isoBeans.add(new ISOBean(19, 18, "1/120"));
        isoBeans.add(new ISOBean(20, 19, "1/100"));
        isoBeans.add(new ISOBean(21, 20, "1/80"));
        isoBeans.add(new ISOBean(22, 21, "1/60"));
        isoBeans.add(new ISOBean(23, 22, "1/50"));
        // "1/48" appears only in the 717E lists, so from here on the 717E codes run ahead of the
        // 817/717 codes for the same label. For example, "1/40" is code 24 here and 23 in
        // Set_817_717_Photo_Mode_Shutter_List.
        isoBeans.add(new ISOBean(24, 23, "1/48"));
        isoBeans.add(new ISOBean(25, 24, "1/40"));
        isoBeans.add(new ISOBean(26, 25, "1/30"));
        isoBeans.add(new ISOBean(27, 26, "1/25"));
        isoBeans.add(new ISOBean(28, 27, "1/20"));
        isoBeans.add(new ISOBean(29, 28, "1/15"));
        // Fractional labels such as "1/12.5" and "1/6.25" exist only as strings. Nothing here
        // parses them, and they do not pass through fontShutterValue.
        isoBeans.add(new ISOBean(30, 29, "1/12.5"));
        isoBeans.add(new ISOBean(31, 30, "1/10"));
        isoBeans.add(new ISOBean(32, 31, "1/8"));
        isoBeans.add(new ISOBean(33, 32, "1/6.25"));
        isoBeans.add(new ISOBean(34, 33, "1/5"));
        isoBeans.add(new ISOBean(35, 34, "1/4"));
        isoBeans.add(new ISOBean(36, 35, "1/3"));
        isoBeans.add(new ISOBean(37, 36, "1/2.5"));
        isoBeans.add(new ISOBean(38, 37, "1/2"));
        isoBeans.add(new ISOBean(39, 38, "1/1.67"));
        isoBeans.add(new ISOBean(40, 39, "1/1.25"));
        isoBeans.add(new ISOBean(41, 40, "1"));
        isoBeans.add(new ISOBean(42, 41, "1.3"));
        isoBeans.add(new ISOBean(43, 42, "1.6"));
        isoBeans.add(new ISOBean(44, 43, "2"));
        isoBeans.add(new ISOBean(45, 44, "2.5"));
        isoBeans.add(new ISOBean(46, 45, "3"));
        isoBeans.add(new ISOBean(47, 46, "3.2"));
        isoBeans.add(new ISOBean(48, 47, "4"));
        isoBeans.add(new ISOBean(49, 48, "5"));
        isoBeans.add(new ISOBean(50, 49, "6"));
        isoBeans.add(new ISOBean(51, 50, "7"));
        isoBeans.add(new ISOBean(52, 51, "8"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }
    /**
     * Photo-mode shutter list used on aircraft that pass AirType.isDetect817DorC9or717D: 44 labels
     * from "1/8000" (code 0) to "3.2" (code 43). It lacks "1/48", "1/12.5" and "1/6.25", so its
     * codes drift from the 717E list after "1/50" (code 22). It also stops at "3.2" instead of
     * "8".
     */
    public static void Set_817_717_Photo_Mode_Shutter_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "1/8000"));
        isoBeans.add(new ISOBean(2, 1, "1/6400"));
        isoBeans.add(new ISOBean(3, 2, "1/5000"));
        isoBeans.add(new ISOBean(4, 3, "1/4000"));
        isoBeans.add(new ISOBean(5, 4, "1/3200"));
        isoBeans.add(new ISOBean(6, 5, "1/2500"));
        isoBeans.add(new ISOBean(7, 6, "1/2000"));
        isoBeans.add(new ISOBean(8, 7, "1/1600"));
        isoBeans.add(new ISOBean(9, 8, "1/1250"));
        isoBeans.add(new ISOBean(10, 9, "1/1000"));
        isoBeans.add(new ISOBean(11, 10, "1/800"));
        isoBeans.add(new ISOBean(12, 11, "1/640"));
        isoBeans.add(new ISOBean(13, 12, "1/500"));
        isoBeans.add(new ISOBean(14, 13, "1/400"));
        isoBeans.add(new ISOBean(15, 14, "1/320"));
        isoBeans.add(new ISOBean(16, 15, "1/240"));
        isoBeans.add(new ISOBean(17, 16, "1/200"));
        isoBeans.add(new ISOBean(18, 17, "1/160"));
        isoBeans.add(new ISOBean(19, 18, "1/120"));
        isoBeans.add(new ISOBean(20, 19, "1/100"));
        isoBeans.add(new ISOBean(21, 20, "1/80"));
        isoBeans.add(new ISOBean(22, 21, "1/60"));
        isoBeans.add(new ISOBean(23, 22, "1/50"));
        isoBeans.add(new ISOBean(24, 23, "1/40"));
        isoBeans.add(new ISOBean(25, 24, "1/30"));
        isoBeans.add(new ISOBean(26, 25, "1/25"));
        isoBeans.add(new ISOBean(27, 26, "1/20"));
        isoBeans.add(new ISOBean(28, 27, "1/15"));
        isoBeans.add(new ISOBean(29, 28, "1/10"));
        isoBeans.add(new ISOBean(30, 29, "1/8"));
        isoBeans.add(new ISOBean(31, 30, "1/6"));
        isoBeans.add(new ISOBean(32, 31, "1/5"));
        isoBeans.add(new ISOBean(33, 32, "1/4"));
        // From this entry on, labels change from "1/x" fractions to decimals, with "0.3" as the
        // step after "1/4".
        isoBeans.add(new ISOBean(34, 33, "0.3"));
        isoBeans.add(new ISOBean(35, 34, "0.4"));
        isoBeans.add(new ISOBean(36, 35, "0.5"));
        isoBeans.add(new ISOBean(37, 36, "0.6"));
        isoBeans.add(new ISOBean(38, 37, "0.8"));
        isoBeans.add(new ISOBean(39, 38, "1"));
        isoBeans.add(new ISOBean(40, 39, "1.3"));
        isoBeans.add(new ISOBean(41, 40, "1.6"));
        isoBeans.add(new ISOBean(42, 41, "2"));
        isoBeans.add(new ISOBean(43, 42, "2.5"));
        isoBeans.add(new ISOBean(44, 43, "3.2"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * H717E video shutter list for 25 fps: "1/8000" to "1/25" with codes 0..26. Its slowest entry,
     * 1/25, matches the frame rate in the method name. The 30 fps and 60 fps lists stop at "1/30"
     * and "1/60" in the same way.
     */
    public static void Set_717E_Video_Mode_25fps_Shutter_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "1/8000"));
        isoBeans.add(new ISOBean(2, 1, "1/6400"));
        isoBeans.add(new ISOBean(3, 2, "1/5000"));
        isoBeans.add(new ISOBean(4, 3, "1/4000"));
        isoBeans.add(new ISOBean(5, 4, "1/3200"));
        isoBeans.add(new ISOBean(6, 5, "1/2500"));
        isoBeans.add(new ISOBean(7, 6, "1/2000"));
        isoBeans.add(new ISOBean(8, 7, "1/1600"));
        isoBeans.add(new ISOBean(9, 8, "1/1250"));
        isoBeans.add(new ISOBean(10, 9, "1/1000"));
        isoBeans.add(new ISOBean(11, 10, "1/800"));
        isoBeans.add(new ISOBean(12, 11, "1/640"));
        isoBeans.add(new ISOBean(13, 12, "1/500"));
        isoBeans.add(new ISOBean(14, 13, "1/400"));
        isoBeans.add(new ISOBean(15, 14, "1/320"));
        isoBeans.add(new ISOBean(16, 15, "1/240"));
        isoBeans.add(new ISOBean(17, 16, "1/200"));
        isoBeans.add(new ISOBean(18, 17, "1/160"));
        isoBeans.add(new ISOBean(19, 18, "1/120"));
        isoBeans.add(new ISOBean(20, 19, "1/100"));
        isoBeans.add(new ISOBean(21, 20, "1/80"));
        isoBeans.add(new ISOBean(22, 21, "1/60"));
        isoBeans.add(new ISOBean(23, 22, "1/50"));
        isoBeans.add(new ISOBean(24, 23, "1/48"));
        isoBeans.add(new ISOBean(25, 24, "1/40"));
        isoBeans.add(new ISOBean(26, 25, "1/30"));
        // Code 26 ("1/25") is the only entry this list has beyond the 30 fps list.
        isoBeans.add(new ISOBean(27, 26, "1/25"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * 30 fps video list with codes 0..25, ending at "1/30". getShutterList also gives it to every
     * H170A, whatever that aircraft's camera mode or frame rate.
     */
    public static void Set_717E_Video_Mode_30fps_Shutter_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "1/8000"));
        isoBeans.add(new ISOBean(2, 1, "1/6400"));
        isoBeans.add(new ISOBean(3, 2, "1/5000"));
        isoBeans.add(new ISOBean(4, 3, "1/4000"));
        isoBeans.add(new ISOBean(5, 4, "1/3200"));
        isoBeans.add(new ISOBean(6, 5, "1/2500"));
        isoBeans.add(new ISOBean(7, 6, "1/2000"));
        isoBeans.add(new ISOBean(8, 7, "1/1600"));
        isoBeans.add(new ISOBean(9, 8, "1/1250"));
        isoBeans.add(new ISOBean(10, 9, "1/1000"));
        isoBeans.add(new ISOBean(11, 10, "1/800"));
        isoBeans.add(new ISOBean(12, 11, "1/640"));
        isoBeans.add(new ISOBean(13, 12, "1/500"));
        isoBeans.add(new ISOBean(14, 13, "1/400"));
        isoBeans.add(new ISOBean(15, 14, "1/320"));
        isoBeans.add(new ISOBean(16, 15, "1/240"));
        isoBeans.add(new ISOBean(17, 16, "1/200"));
        isoBeans.add(new ISOBean(18, 17, "1/160"));
        isoBeans.add(new ISOBean(19, 18, "1/120"));
        isoBeans.add(new ISOBean(20, 19, "1/100"));
        isoBeans.add(new ISOBean(21, 20, "1/80"));
        isoBeans.add(new ISOBean(22, 21, "1/60"));
        isoBeans.add(new ISOBean(23, 22, "1/50"));
        isoBeans.add(new ISOBean(24, 23, "1/48"));
        isoBeans.add(new ISOBean(25, 24, "1/40"));
        isoBeans.add(new ISOBean(26, 25, "1/30"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * 60 fps list with codes 0..21, ending at "1/60". It is also getShutterList's fallback when
     * camFPS is none of the 25, 30 or 60 fps codes.
     */
    public static void Set_717E_Video_Mode_60fps_Shutter_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "1/8000"));
        isoBeans.add(new ISOBean(2, 1, "1/6400"));
        isoBeans.add(new ISOBean(3, 2, "1/5000"));
        isoBeans.add(new ISOBean(4, 3, "1/4000"));
        isoBeans.add(new ISOBean(5, 4, "1/3200"));
        isoBeans.add(new ISOBean(6, 5, "1/2500"));
        isoBeans.add(new ISOBean(7, 6, "1/2000"));
        isoBeans.add(new ISOBean(8, 7, "1/1600"));
        isoBeans.add(new ISOBean(9, 8, "1/1250"));
        isoBeans.add(new ISOBean(10, 9, "1/1000"));
        isoBeans.add(new ISOBean(11, 10, "1/800"));
        isoBeans.add(new ISOBean(12, 11, "1/640"));
        isoBeans.add(new ISOBean(13, 12, "1/500"));
        isoBeans.add(new ISOBean(14, 13, "1/400"));
        isoBeans.add(new ISOBean(15, 14, "1/320"));
        isoBeans.add(new ISOBean(16, 15, "1/240"));
        isoBeans.add(new ISOBean(17, 16, "1/200"));
        isoBeans.add(new ISOBean(18, 17, "1/160"));
        isoBeans.add(new ISOBean(19, 18, "1/120"));
        isoBeans.add(new ISOBean(20, 19, "1/100"));
        isoBeans.add(new ISOBean(21, 20, "1/80"));
        isoBeans.add(new ISOBean(22, 21, "1/60"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * Used when an H717E on the older resolution scheme reports a Resolution code outside the 25,
     * 30 and 60 fps groups, such as 9, 13, 14 or 15. Its entries are the same as the 30 fps list
     * and end at "1/30" (code 25).
     */
    public static void Set_717E_Video_Mode_Other_Fps_Shutter_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "1/8000"));
        isoBeans.add(new ISOBean(2, 1, "1/6400"));
        isoBeans.add(new ISOBean(3, 2, "1/5000"));
        isoBeans.add(new ISOBean(4, 3, "1/4000"));
        isoBeans.add(new ISOBean(5, 4, "1/3200"));
        isoBeans.add(new ISOBean(6, 5, "1/2500"));
        isoBeans.add(new ISOBean(7, 6, "1/2000"));
        isoBeans.add(new ISOBean(8, 7, "1/1600"));
        isoBeans.add(new ISOBean(9, 8, "1/1250"));
        isoBeans.add(new ISOBean(10, 9, "1/1000"));
        isoBeans.add(new ISOBean(11, 10, "1/800"));
        isoBeans.add(new ISOBean(12, 11, "1/640"));
        isoBeans.add(new ISOBean(13, 12, "1/500"));
        isoBeans.add(new ISOBean(14, 13, "1/400"));
        isoBeans.add(new ISOBean(15, 14, "1/320"));
        isoBeans.add(new ISOBean(16, 15, "1/240"));
        isoBeans.add(new ISOBean(17, 16, "1/200"));
        isoBeans.add(new ISOBean(18, 17, "1/160"));
        isoBeans.add(new ISOBean(19, 18, "1/120"));
        isoBeans.add(new ISOBean(20, 19, "1/100"));
        isoBeans.add(new ISOBean(21, 20, "1/80"));
        isoBeans.add(new ISOBean(22, 21, "1/60"));
        isoBeans.add(new ISOBean(23, 22, "1/50"));
        isoBeans.add(new ISOBean(24, 23, "1/48"));
        isoBeans.add(new ISOBean(25, 24, "1/40"));
        isoBeans.add(new ISOBean(26, 25, "1/30"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * 25 fps video list for non-717E aircraft, codes 0..25 from "1/8000" to "1/25". It has no
     * "1/48", so its codes differ from the 717E 25 fps list from "1/40" onward: "1/25" is code 25
     * here and 26 there.
     */
    public static void Set_817_717_Video_Mode_25fps_Shutter_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "1/8000"));
        isoBeans.add(new ISOBean(2, 1, "1/6400"));
        isoBeans.add(new ISOBean(3, 2, "1/5000"));
        isoBeans.add(new ISOBean(4, 3, "1/4000"));
        isoBeans.add(new ISOBean(5, 4, "1/3200"));
        isoBeans.add(new ISOBean(6, 5, "1/2500"));
        isoBeans.add(new ISOBean(7, 6, "1/2000"));
        isoBeans.add(new ISOBean(8, 7, "1/1600"));
        isoBeans.add(new ISOBean(9, 8, "1/1250"));
        isoBeans.add(new ISOBean(10, 9, "1/1000"));
        isoBeans.add(new ISOBean(11, 10, "1/800"));
        isoBeans.add(new ISOBean(12, 11, "1/640"));
        isoBeans.add(new ISOBean(13, 12, "1/500"));
        isoBeans.add(new ISOBean(14, 13, "1/400"));
        isoBeans.add(new ISOBean(15, 14, "1/320"));
        isoBeans.add(new ISOBean(16, 15, "1/240"));
        isoBeans.add(new ISOBean(17, 16, "1/200"));
        isoBeans.add(new ISOBean(18, 17, "1/160"));
        isoBeans.add(new ISOBean(19, 18, "1/120"));
        isoBeans.add(new ISOBean(20, 19, "1/100"));
        isoBeans.add(new ISOBean(21, 20, "1/80"));
        isoBeans.add(new ISOBean(22, 21, "1/60"));
        isoBeans.add(new ISOBean(23, 22, "1/50"));
        isoBeans.add(new ISOBean(24, 23, "1/40"));
        isoBeans.add(new ISOBean(25, 24, "1/30"));
        isoBeans.add(new ISOBean(26, 25, "1/25"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * Non-717E video list for every frame rate except 25 fps. It is the 25 fps list without its
     * last entry, so it ends at "1/30" (code 24).
     */
    public static void Set_817_717_Video_Other_25fps_Shutter_List(List<ISOBean> isoBeans) {
        isoBeans.add(new ISOBean(0, -1, ""));
        isoBeans.add(new ISOBean(1, 0, "1/8000"));
        isoBeans.add(new ISOBean(2, 1, "1/6400"));
        isoBeans.add(new ISOBean(3, 2, "1/5000"));
        isoBeans.add(new ISOBean(4, 3, "1/4000"));
        isoBeans.add(new ISOBean(5, 4, "1/3200"));
        isoBeans.add(new ISOBean(6, 5, "1/2500"));
        isoBeans.add(new ISOBean(7, 6, "1/2000"));
        isoBeans.add(new ISOBean(8, 7, "1/1600"));
        isoBeans.add(new ISOBean(9, 8, "1/1250"));
        isoBeans.add(new ISOBean(10, 9, "1/1000"));
        isoBeans.add(new ISOBean(11, 10, "1/800"));
        isoBeans.add(new ISOBean(12, 11, "1/640"));
        isoBeans.add(new ISOBean(13, 12, "1/500"));
        isoBeans.add(new ISOBean(14, 13, "1/400"));
        isoBeans.add(new ISOBean(15, 14, "1/320"));
        isoBeans.add(new ISOBean(16, 15, "1/240"));
        isoBeans.add(new ISOBean(17, 16, "1/200"));
        isoBeans.add(new ISOBean(18, 17, "1/160"));
        isoBeans.add(new ISOBean(19, 18, "1/120"));
        isoBeans.add(new ISOBean(20, 19, "1/100"));
        isoBeans.add(new ISOBean(21, 20, "1/80"));
        isoBeans.add(new ISOBean(22, 21, "1/60"));
        isoBeans.add(new ISOBean(23, 22, "1/50"));
        isoBeans.add(new ISOBean(24, 23, "1/40"));
        isoBeans.add(new ISOBean(25, 24, "1/30"));
        isoBeans.add(new ISOBean(100, -2, ""));
    }

    /**
     * Builds a new shutter option list from the drone's state. An H170A always gets the 717E 30
     * fps list. An H717E gets the photo list in camera mode 0; in other modes the frame rate
     * decides, read from sdCardStatus.camFPS if the aircraft passes isNewRESFPSAgreementAir and
     * from hCamera.resolution otherwise. Other aircraft follow the same pattern with two video
     * lists. Example: an H717E in video mode on the older scheme with resolution 7
     * (RES_1080P_30fps) gets the 30 fps list.
     */
    public static List<ISOBean> getShutterList(AlretraDrone drone) {
        List<ISOBean> isoBeans = new ArrayList<>();
        // The H170A test comes before every other check, so an aircraft that passes both it and
        // isH717EAir still gets this list.
        if (AirType.isH170AIsoAndShutter(drone)) {
            Set_717E_Video_Mode_30fps_Shutter_List(isoBeans);
        } else {
            if (AirType.isH717EAir(drone)) {
                // camera mode 0 is photo mode
                if (drone.hCamera.cameraMode == 0) {
                    Set_717E_Photo_Mode_Shutter_List(isoBeans);
                } else {
                    // Aircraft on the newer scheme report the frame rate separately as an
                    // HBS_FPS_E code in camFPS, instead of folding it into hCamera.resolution.
                    if(AirType.isNewRESFPSAgreementAir(drone)){
                        int fps =drone.sdCardStatus.camFPS;
                        if(fps==HBS_FPS_E.HBS_FPS_25FPS.getValue()){
                            Set_717E_Video_Mode_25fps_Shutter_List(isoBeans);
                        }else if(fps==HBS_FPS_E.HBS_FPS_30FPS.getValue()){
                            Set_717E_Video_Mode_30fps_Shutter_List(isoBeans);
                        }else if(fps==HBS_FPS_E.HBS_FPS_60FPS.getValue()){
                            Set_717E_Video_Mode_60fps_Shutter_List(isoBeans);
                        }else{
                            // camFPS values without a list of their own fall back to the 60 fps
                            // list. These include 24, 48, 50 and 120 fps and unknown (0). Example:
                            // camFPS 5 (HBS_FPS_50FPS) gets the list that ends at "1/60".
                            Set_717E_Video_Mode_60fps_Shutter_List(isoBeans);

                        }
                    }else {
                        // On the older scheme each Resolution code combines size and frame rate,
                        // so the frame rate is recovered by listing every code of that rate. The
                        // 25 fps codes are 0, 3, 6 and 10, the 30 fps codes 1, 4, 7 and 11, and
                        // the 60 fps codes 2, 5, 8 and 12.
                        if (drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_4K_25fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_720P_25fps.getValue()) {
                            Set_717E_Video_Mode_25fps_Shutter_List(isoBeans);
                        } else if (drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_4K_30fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_2K7_30fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_1080P_30fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_720P_30fps.getValue()) {
                            Set_717E_Video_Mode_30fps_Shutter_List(isoBeans);
                        } else if (drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_4K_60fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_2K7_60fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_1080P_60fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_720P_60fps.getValue()) {
                            Set_717E_Video_Mode_60fps_Shutter_List(isoBeans);
                        } else {
                            // Reached for resolution codes 9, 13, 14 and 15, or any value outside
                            // the enum.
                            Set_717E_Video_Mode_Other_Fps_Shutter_List(isoBeans);
                        }
                    }
                }
            } else {
                // The photo list needs both conditions. A non-717E aircraft in camera mode 0 that
                // fails isDetect817DorC9or717D continues into the video branches and gets a video
                // shutter list.
                if (drone.hCamera.cameraMode == 0&& AirType.isDetect817DorC9or717D(drone)) {
                    Set_817_717_Photo_Mode_Shutter_List(isoBeans);
                } else {
                    if(AirType.isNewRESFPSAgreementAir(drone)){
                        int fps = drone.sdCardStatus.camFPS;
                        // Like the 717E branch above, camFPS is compared against an HBS_FPS_E
                        // value here.
                        if(fps==HBS_FPS_E.HBS_FPS_25FPS.getValue()){
                            // Only 25 fps gets its own list here. 30 fps, 60 fps and every other
                            // camFPS value share Set_817_717_Video_Other_25fps_Shutter_List.
                            Set_817_717_Video_Mode_25fps_Shutter_List(isoBeans);
                        }else{
                            Set_817_717_Video_Other_25fps_Shutter_List(isoBeans);
                        }
                    }else {
                        // Uses the same set of 25 fps codes as the 717E branch: 0, 3, 6 and 10.
                        if (drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_4K_25fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.getValue() || drone.hCamera.resolution == H717CameraParamenter.Resolution.RES_720P_25fps.getValue()) {
                            Set_817_717_Video_Mode_25fps_Shutter_List(isoBeans);
                        } else {
                            Set_817_717_Video_Other_25fps_Shutter_List(isoBeans);
                        }
                    }
                }
            }
        }
        return isoBeans;
    }

    /**
     * Builds the super-light choices, with HBS_SUPER_LIGHT codes 0..3 as the second argument.
     * getISODatasList compares hCamera.superLight against these same codes. With a null context
     * the labels are fixed Chinese strings; otherwise they come from the app's string resources,
     * so they follow the device locale. Both branches produce six entries in the same order,
     * framed by the usual leading and closing entries.
     */
    public static List<ISOBean> getSuperLightData(Context context) {
        List<ISOBean> isoBeans = new ArrayList<>();
        // A null context is handled rather than rejected, so this method can run where no Context
        // is available.
        if (context == null) {
            isoBeans.add(new ISOBean(0, -1, ""));
            isoBeans.add(new ISOBean(1, HBS_SUPER_LIGHT.SUPER_LIGHT_STANDARD.getValue(), "标准"));
            isoBeans.add(new ISOBean(2, HBS_SUPER_LIGHT.SUPER_LIGHT_LOW.getValue(), "低"));
            isoBeans.add(new ISOBean(3, HBS_SUPER_LIGHT.SUPER_LIGHT_MEDIUM.getValue(), "中"));
            isoBeans.add(new ISOBean(4, HBS_SUPER_LIGHT.SUPER_LIGHT_HIGH.getValue(), "高"));
            isoBeans.add(new ISOBean(100, -2, ""));
        } else {
            isoBeans.add(new ISOBean(0, -1, ""));
            // The standard level takes its label from the setting_map_normal_model resource.
            isoBeans.add(new ISOBean(1, HBS_SUPER_LIGHT.SUPER_LIGHT_STANDARD.getValue(), context.getResources().getString(R.string.setting_map_normal_model)));
            isoBeans.add(new ISOBean(2, HBS_SUPER_LIGHT.SUPER_LIGHT_LOW.getValue(), context.getResources().getString(R.string.superlight_low)));
            isoBeans.add(new ISOBean(3, HBS_SUPER_LIGHT.SUPER_LIGHT_MEDIUM.getValue(), context.getResources().getString(R.string.cam_middle)));
            isoBeans.add(new ISOBean(4, HBS_SUPER_LIGHT.SUPER_LIGHT_HIGH.getValue(), context.getResources().getString(R.string.cam_high)));
            isoBeans.add(new ISOBean(100, -2, ""));
        }
        return isoBeans;
    }


    /**
     * This and the enums below each wrap an int code returned by getValue. The branches above
     * compare camera state against that code, not against ordinal().
     */
    public enum DarkMode {
        CAM_DARK_MODE_CLOSE(0),
        CAM_DARK_MODE_OPEN(1);
        private int value;

        DarkMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Image colour codes run 0..3, and IMGCOLOR_UNKOWN takes 4.
     */
    public enum ImgColor {
        IMGCOLOR_NORMAL(0),
        IMGCOLOR_BLACK_WHITE(1),
        IMGCOLOR_BRIGHT(2),
        IMGCOLOR_NOSTALGIC(3),
        IMGCOLOR_UNKOWN(4);
        private int value;

        ImgColor(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Only two codes: 0 for 30 fps and 1 for 60 fps. HBS_FPS_E numbers the same rates 3 and 6, so
     * codes from the two enums are not interchangeable.
     */
    public enum ImgFrameRate {
        FrameRate_30FPS(0),
        FrameRate_60FPS(1);
        private int value;

        ImgFrameRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ImgWhiteBalance {
        IMGWHITEBALANCE_AUTO(0),
        IMGWHITEBALANCE_SUNNY(1),
        IMGWHITEBALANCE_CLOUDY(2);
        private int value;

        ImgWhiteBalance(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Snap mode codes run 0..6, and VPS_SNAP_MODE_BUTT is 7, one past the last real mode. The
     * other _BUTT constants in this class sit one past their last real code in the same way.
     */
    public enum CamSnapMode {
        VPS_SNAP_MODE_NORMAL(0),
        VPS_SNAP_MODE_HDR(1),
        VPS_SNAP_MODE_CTI(2),
        VPS_SNAP_MODE_AEBCTI(3),
        VPS_SNAP_MODE_TLAPSE(4),
        VPS_SNAP_MODE_PANORAMA(5),
        VPS_SNAP_MODE_LONG_EXPOSURE(6),
        VPS_SNAP_MODE_BUTT(7);
        private int value;

        CamSnapMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * getSuperLightData offers these codes, and getISODatasList picks the 717E auto-ISO list from
     * them. Changing a value here therefore changes which list each level receives.
     */
    public enum HBS_SUPER_LIGHT {
        SUPER_LIGHT_STANDARD(0),
        SUPER_LIGHT_LOW(1),
        SUPER_LIGHT_MEDIUM(2),
        SUPER_LIGHT_HIGH(3);
        private int value;

        HBS_SUPER_LIGHT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Code 0 means unknown, and codes 1..3 are the 5M, 10M and 20M ranges.
     */
    public enum HBS_frequency_range {
        HBS_frequency_range_Unkown(0),
        HBS_frequency_range_5M(1),
        HBS_frequency_range_10M(2),
        HBS_frequency_range_20M(3);
        private int value;

        HBS_frequency_range(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum FPVMode {
        CAM_FPV_MODE_AUTO(0),
        CAM_FPV_MODE_MANUAL(1);
        private int value;

        FPVMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * The declaration order differs from the codes: HBS_FPV_UHD is declared second, so its
     * ordinal() is 1 while getValue() is 2. Use getValue() whenever a code is needed.
     */
    public enum HBS_FPV_MODE {

        HBS_FPV_HD(0),
        HBS_FPV_UHD(2),
        HBS_FPV_NOR(1);
        private int value;

        HBS_FPV_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Each constant stores its code in value, which code in the same package can read directly as
     * well as through getValue().
     */
    public enum TEST_CAM_VALUE {
        test_swicth_ceva(0),            //CEVA风格
        test_swicth_Baseband(1),        //遥控器数图传
        test_swicth_Mainphoto(2),       //单摄点亮
        test_swicth_Camera(3),          //双摄点亮
        test_swicth_Frontbinocular(4),  //前双目关闭
        test_swicth_Rearbinocular(5),   //后双目关闭
        test_swicth_lightflow(6),       //光流关闭
        test_swicth_tof(7),             //TOF模块关闭
        test_CPUFreq_value(8),          //CPU频率
        test_antennaSet(9),             //天线切换配置
        test_Close_all_Vision(10),      //关闭所有视觉
        test_StorageType_select(11),    //存储介质选择
        test_switch_log_message(11),  //日志输出
        HBS_FREQUENCYBAND_SWITCH(12);   //频偏开关
        int value;

        TEST_CAM_VALUE(int value) {
            this.value = value;

        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Panorama type codes start at 5 rather than 0, and they are read with getType() instead of
     * getValue().
     */
    public enum FullSceneryType {

        Panorama_Sphere(5),
        Panorama_180(6),
        Panorama_verticalgrip(7),
        Panorama_Ultra_wide_angle(8);
        private int type;

        FullSceneryType(int intValue) {
            this.type = intValue;
        }

        public int getType() {
            return this.type;
        }
    }

    /**
     * Time-lapse type codes run 0..4 in declaration order.
     */
    public enum DelayPhotographyType {
        Delay_Photography_Free(0),
        Delay_Photography_CourseLock(1),
        Delay_Photography_Circle(2),
        Delay_Photography_Waypoint(3),
        Delay_Photography_image(4);
        private int value;

        DelayPhotographyType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Current time-lapse state: 0 not started, 1 paused, 2 starting.
     */
    public enum DelayCamCurrentStatus {
        cam_tlapse_status_nostart(0),
        cam_tlapse_status_pause(1),
        cam_tlapse_status_starting(2);
        private int value;

        DelayCamCurrentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 0..4 run in sequence, then jump to 10, 11 and 12 for the VISION entries. These codes
     * are therefore not contiguous and cannot serve as array indexes.
     */
    public enum DelayCamStatus {
        TLAPSE_CMD_START(0),
        TLAPSE_CMD_PAUSE(1),
        TLAPSE_CMD_STOP(2),
        VPS_TLAPSE_NOTIFY(3),
        VPS_TLAPSE_BUT(4),
        VPS_TLAPSE_VISION_ENTER(10),
        VPS_TLAPSE_VISION_CANCEL(11),
        VPS_TLAPSE_VISION_APPCPU(12);
        private int value;

        DelayCamStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Resolution size codes: 0 for unknown up to 7 for 8K, with BUTT at 8. Unlike Resolution, they
     * carry no frame rate.
     */
    public enum HBS_RES_E {
        HBS_RES_UNKOWN(0),
        HBS_RES_NARROW(1),
        HBS_RES_720P(2),
        HBS_RES_1080P(3),
        HBS_RES_2K7(4),
        HBS_RES_4K(5),
        HBS_RES_5K4(6),
        HBS_RES_8K(7),
        HBS_RES_BUTT(8);
        private int value;

        HBS_RES_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * getShutterList compares sdCardStatus.camFPS against these codes. 25, 30 and 60 fps are codes
     * 2, 3 and 6, and only those three select a dedicated 717E list.
     */
    public enum HBS_FPS_E {
        HBS_FPS_UNKOWN(0),
        HBS_FPS_24FPS(1),
        HBS_FPS_25FPS(2),
        HBS_FPS_30FPS(3),
        HBS_FPS_48FPS(4),
        HBS_FPS_50FPS(5),
        HBS_FPS_60FPS(6),
        HBS_FPS_120FPS(7),
        HBS_FPS_BUTT(8);
        private int value;

        HBS_FPS_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Combined resolution and frame rate codes for the older scheme. 4K and 2K7 take three rates
     * each (codes 0..5). 1080P and 720P add 120 fps (codes 9 and 13), and the 90 fps codes 14 and
     * 15 sit at the end, outside their size groups.
     */
    public enum Resolution {
        RES_4K_25fps(0),
        RES_4K_30fps(1),
        RES_4K_60fps(2),
        RES_2K7_25fps(3),
        RES_2K7_30fps(4),
        RES_2K7_60fps(5),
        RES_1080P_25fps(6),
        RES_1080P_30fps(7),
        RES_1080P_60fps(8),
        RES_1080P_120fps(9),
        RES_720P_25fps(10),
        RES_720P_30fps(11),
        RES_720P_60fps(12),
        RES_720P_120fps(13),
        RES_1080P_90fps(14),
        RES_720P_90fps(15);
        private int value;

        Resolution(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Float speed values, one for each CAMSHUTTER position. SHUTTER_12_5 holds 12.5f, the only
     * non-integer, which is why fontShutterValue prints it with a decimal. SHUTTER_UNKOWN holds 0,
     * and getShutterSpeed never returns it.
     */
    public enum CAMSHUTTERVALUE {
        SHUTTER_8(8),
        SHUTTER_10(10),
        SHUTTER_12_5(12.5f),
        SHUTTER_15(15),
        SHUTTER_20(20),
        SHUTTER_25(25),
        SHUTTER_30(30),
        SHUTTER_40(40),
        SHUTTER_50(50),
        SHUTTER_60(60),
        SHUTTER_80(80),
        SHUTTER_100(100),
        SHUTTER_120(120),
        SHUTTER_160(160),
        SHUTTER_200(200),
        SHUTTER_240(240),
        SHUTTER_320(320),
        SHUTTER_400(400),
        SHUTTER_500(500),
        SHUTTER_640(640),
        SHUTTER_800(800),
        SHUTTER_1000(1000),
        SHUTTER_1250(1250),
        SHUTTER_1600(1600),
        SHUTTER_2000(2000),
        SHUTTER_2500(2500),
        SHUTTER_3200(3200),
        SHUTTER_4000(4000),
        SHUTTER_5000(5000),
        SHUTTER_6400(6400),
        SHUTTER_8000(8000),
        SHUTTER_UNKOWN(0);
        private float value;

        CAMSHUTTERVALUE(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /**
     * Positions 0..30 follow the same order as CAMSHUTTERVALUE and are the positions
     * getShutterSpeed switches on. SHUTTER_UNKOWN (31) is outside its cases.
     */
    public enum CAMSHUTTER {
        SHUTTER_8(0),
        SHUTTER_10(1),
        SHUTTER_12_5(2),
        SHUTTER_15(3),
        SHUTTER_20(4),
        SHUTTER_25(5),
        SHUTTER_30(6),
        SHUTTER_40(7),
        SHUTTER_50(8),
        SHUTTER_60(9),
        SHUTTER_80(10),
        SHUTTER_100(11),
        SHUTTER_120(12),
        SHUTTER_160(13),
        SHUTTER_200(14),
        SHUTTER_240(15),
        SHUTTER_320(16),
        SHUTTER_400(17),
        SHUTTER_500(18),
        SHUTTER_640(19),
        SHUTTER_800(20),
        SHUTTER_1000(21),
        SHUTTER_1250(22),
        SHUTTER_1600(23),
        SHUTTER_2000(24),
        SHUTTER_2500(25),
        SHUTTER_3200(26),
        SHUTTER_4000(27),
        SHUTTER_5000(28),
        SHUTTER_6400(29),
        SHUTTER_8000(30),
        SHUTTER_UNKOWN(31);
        private int value;

        CAMSHUTTER(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Behaviour codes run 0..3, with 0 for unknown.
     */
    public enum CAM_BEHAVIOR_DETECTION {
        CAM_BEHAVIOR_UNKOWN(0),
        CAM_BEHAVIOR_AUTO_OPEN_NIGHT(1),
        CAM_BEHAVIOR_AUTO_CLOSE_NIGHT(2),
        CAM_BEHAVIOR_DARK_LIGHT(3);
        private int value;

        CAM_BEHAVIOR_DETECTION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The highest resolution has the lowest code: 1080 is 0 and 480 is 2.
     */
    public enum COMP_FPV_RES {
        fpv1080(0),
        fpv720(1),
        fpv480(2);
        private int value;

        COMP_FPV_RES(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * BUTT (3) comes right after the three picture format codes 0..2.
     */
    public enum CAM_PIC_FMT_E {
        PIC_FORMAT_JPG(0),
        PIC_FORMAT_RAW(1),
        VPS_PIC_FMT_RJPG(2),
        VPS_PIC_FMT_BUTT(3);
        private int value;

        CAM_PIC_FMT_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Component identifiers run 0..41 with no gaps or repeats, despite the mix of
     * ALRETRA_ZINO3_COMP and ALRETRA_COMP prefixes. The blank lines only group entries; every
     * value is set explicitly, so spacing does not affect numbering.
     */
    public enum CamComp {
        ALRETRA_ZINO3_COMP_DEFAULT(0),
        ALRETRA_ZINO3_COMP_CAM_MODE(1),
        ALRETRA_ZINO3_COMP_CAM_RES(2),
        ALRETRA_ZINO3_COMP_CAM_ISO(3),
        ALRETRA_ZINO3_COMP_CAM_EV(4),
        ALRETRA_ZINO3_COMP_CAM_AE_MODE(5),
        ALRETRA_ZINO3_COMP_CAM_SHUTTER(6),
        ALRETRA_ZINO3_COMP_CAM_SNAP_MODE(7),
        ALRETRA_ZINO3_COMP_CAM_PIC_FMT(8),
        ALRETRA_ZINO3_COMP_CAM_PIC_RATIO(9),
        ALRETRA_ZINO3_COMP_CAM_PIC_SIZE(10),
        ALRETRA_ZINO3_COMP_CAM_HDR(11),
        ALRETRA_ZINO3_COMP_CAM_CTI(12),
        ALRETRA_ZINO3_COMP_CAM_AEBCTI(13),
        ALRETRA_ZINO3_COMP_CAM_TLAPSE(14),
        ALRETRA_ZINO3_COMP_CAM_PANO_MODE(15),
        ALRETRA_ZINO3_COMP_CAM_BLC(16),
        ALRETRA_ZINO3_COMP_CAM_STYLE(17),
        ALRETRA_ZINO3_COMP_CAM_SATURATION(18),
        ALRETRA_ZINO3_COMP_CAM_CONTRAST(19),
        ALRETRA_ZINO3_COMP_CAM_SHARPNESS(20),
        ALRETRA_ZINO3_COMP_CAM_BITRATE(21),
        ALRETRA_ZINO3_COMP_TLAPSE(22),
        ALRETRA_ZINO3_COMP_ZOOM(23),
        ALRETRA_ZINO3_COMP_RESET(24),
        ALRETRA_ZINO3_COMP_SD(25),
        ALRETRA_ZINO3_COMP_VIDEO_MODE(26),
        ALRETRA_ZINO3_COMP_FPV_BITRATE(27),
        ALRETRA_ZINO3_COMP_FPV_RES(28),


        ALRETRA_COMP_CAM_CCT(29),
        ALRETRA_COMP_CAM_DN_MODE(30),


        ALRETRA_ZINO3_COMP_CAM_COLOR(31),
        ALRETRA_ZINO3_COMP_CAM_HLOG(32),
        ALRETRA_ZINO3_COMP_CAM_VER_SHOT(33),

        ALRETRA_ZINO3_COMP_CAM_48M_SHOT(34),

        ALRETRA_COMP_FPV_CODEC_TYPE(35),
        ALRETRA_COMP_FPV_MODE(36),

        ALRETRA_COMP_LONG_EXPOSURE(37),

        ALRETRA_COMP_SUPER_LIGHT(38),
        ALRETRA_COMP_ANTI_FLICKER(39),
        ALRETRA_COMP_CAM_SUBTITLES(40),
        ALRETRA_ZINO3_COMP_CAM_RES_FPS(41);


        private int value;

        CamComp(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Off is 0 and on is 1.
     */
    public enum CamOnOff {
        VPS_CAM_OFF(0),
        VPS_CAM_ON(1);
        private int value;

        CamOnOff(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 曝光模式
     */
    public enum ExposureMode {
        /**
         * Auto is 0 and manual is 1, the same codes ISOMode and VPS_AE_MODE_E use for these two
         * states.
         */
        CAM_EXPOSURE_MODE_AUTO(0),
        CAM_EXPOSURE_MODE_MANUAL(1),
        ;
        private int value;

        ExposureMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Here 0 means off and 1 means on. In VPS_AE_MODE_E, 0 means auto, so codes from the two enums
     * are not interchangeable.
     */
    public enum SHETTERMODE{
        AE_MODE_OFF(0),
        AE_MODE_ON(1),
        AE_MODE_SHUTTER_PRIO(2),
        AE_MODE_ISO_PRIO(3),
        AE_MODE_UNKOWN(4);
        private int value;

        SHETTERMODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * Auto ISO is 0 and manual is 1.
     */
    public enum ISOMode{
        CAM_ISO_MODE_AUTO(0),
        CAM_ISO_MODE_MANUAL(1)
        ;
        private int value;

        ISOMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * Night mode codes: closed is 0, open is 1, auto is 2.
     */
    public enum N_NIGHTMODE_TYPE{

        N_NIGHTMODE_CLOSE(0),
        N_NIGHTMODE_OPEN(1),
        N_NIGHTMODE_AUTO(2);
        private int value;

        N_NIGHTMODE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * Adjustment codes: increase is 0, decrease is 1, reset is 2, and BUT is 3.
     */
    public enum VPS_ADJ_E {
        VPS_ADJ_INC(0),
        VPS_ADJ_DEC(1),
        VPS_ADJ_RESET(2),
        VPS_ADJ_BUT(3);
        private int value;

        VPS_ADJ_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * getISODatasList treats only 0 (auto) specially, so manual (1) and BUTT (2) both lead to the
     * non-auto 717E list.
     */
    public enum VPS_AE_MODE_E {
        VPS_AE_MODE_AUTO(0),
        VPS_AE_MODE_MANUAL(1),
        VPS_AE_MODE_BUTT(2);
        private int value;

        VPS_AE_MODE_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * Backlight mode codes 0..2, with BUTT at 3.
     */
    public enum VPS_BLC_MODE_E {
        VPS_BLC_MODE_DEFAULT(0),
        VPS_BLC_MODE_CUSTOM(1),
        VPS_BLC_MODE_LOCK(2),
        VPS_BLC_MODE_BUTT(3);

        private int value;

        VPS_BLC_MODE_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * CTIS state: 0 idle, 1 ongoing, and 2 as BUTT.
     */
    public enum VPS_CTIS_ST_E {
        VPS_CTIS_ST_IDLE(0),
        VPS_CTIS_ST_ONGOING(1),
        VPS_CTIS_ST_BUTT(2);
        private int value;

        VPS_CTIS_ST_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * 4:3 is 0 and 16:9 is 1.
     */
    public enum VPS_PIC_RATIO_E {
        VPS_PIC_RATIO_4_3(0),
        VPS_PIC_RATIO_16_9(1),
        VPS_PIC_RATIO_BUTT(2);

        private int value;

        VPS_PIC_RATIO_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Internal storage is 0 and external is 1.
     */
    public enum VPS_SD_SELECT_E {
        VPS_SD_SELECT_INTERNAL(0),
        VPS_SD_SELECT_EXTERNAL(1),
        VPS_SD_SELECT_BUTT(2);

        private int value;

        VPS_SD_SELECT_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * getISODatasList checks only HDR (1), so on non-717E aircraft the normal and zoom modes both
     * go on to the H170A or third-stop lists.
     */
    public enum VPS_VIDEO_MODE_E {
        VPS_VIDEO_MODE_NORMAL(0),
        VPS_VIDEO_MODE_HDR(1),
        VPS_VIDEO_MODE_ZOOM(2),
        VPS_VIDEO_MODE_BUTT(3);
        private int value;

        VPS_VIDEO_MODE_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
