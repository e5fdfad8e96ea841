/*
 * Defines integer codes for camera settings as nested enums, each constant storing its code and
 * returning it through getValue (getType for FullSceneryType), plus static helpers that turn codes
 * and readings into text. The is4K, is2K7, is1080P and is720P checks group Resolution codes by
 * frame size. An exposure reading goes through fontExposurePosition, which rounds it to the
 * nearest entry of the descending shutterArrValue table. fontExposureValue then returns the label
 * at the same index of shutterArrStr, so the two arrays must stay equal in length and order. The
 * V2 variants do the same against a label array padded with an empty string at each end,
 * getShutterSpeed maps a CAMSHUTTER code to its CAMSHUTTERVALUE number, and fontShutterValue
 * formats such a number as text.
 */
package com.bridalor.drone.bean;

/**
 * Holds only static members and nested enums, so no instance state is involved.
 */
public class CameraParamenter {
    /**
     * True only for codes 0 and 1; codes are compared one by one, so RESOLUTION_UNKOWN (11) or any
     * unlisted int gives false.
     */
    public static boolean is4K(int resolution) {
        return resolution == Resolution.RESOLUTION_4K_30fps.getValue()
                || resolution == Resolution.RESOLUTION_4K_60fps.getValue();
    }

    public static boolean is2K7(int resolution) {
        return resolution == Resolution.RESOLUTION_2K7_30fps.getValue()
                || resolution == Resolution.RESOLUTION_2K7_60fps.getValue();
    }

    /**
     * Matches 4, 5 and 10, because RESOLUTION_1080P_120fps sits at 10, after the 720P codes; the
     * groups therefore cannot be tested as numeric ranges.
     */
    public static boolean is1080P(int resolution) {
        return resolution == Resolution.RESOLUTION_1080P_30fps.getValue()
                || resolution == Resolution.RESOLUTION_1080P_60fps.getValue()
                || resolution == Resolution.RESOLUTION_1080P_120fps.getValue();
    }

    /**
     * Matches 6 through 9; code 11 belongs to no group, so all four checks return false for it.
     */
    public static boolean is720P(int resolution) {
        return resolution == Resolution.RESOLUTION_720P_30fps.getValue()
                || resolution == Resolution.RESOLUTION_720P_60fps.getValue()
                || resolution == Resolution.RESOLUTION_720P_120fps.getValue()
                || resolution == Resolution.RESOLUTION_720P_200fps.getValue();
    }

    /**
     * Each code here equals the constant's ordinal, but the helpers above compare getValue(), so
     * the stored number is what counts.
     */
    public enum Resolution {
        RESOLUTION_4K_30fps(0),
        RESOLUTION_4K_60fps(1),
        RESOLUTION_2K7_30fps(2),
        RESOLUTION_2K7_60fps(3),
        RESOLUTION_1080P_30fps(4),
        RESOLUTION_1080P_60fps(5),
        RESOLUTION_720P_30fps(6),
        RESOLUTION_720P_60fps(7),
        RESOLUTION_720P_120fps(8),
        RESOLUTION_720P_200fps(9),
        RESOLUTION_1080P_120fps(10),
        RESOLUTION_UNKOWN(11);

        private int value;

        private Resolution(int value) {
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

        private ImgWhiteBalance(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ImgFrameRate {
        FrameRate_30FPS(0),
        FrameRate_60FPS(1);

        private int value;

        private ImgFrameRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ImgColor {
        IMGCOLOR_NORMAL(0),
        IMGCOLOR_BLACK_WHITE(1),
        IMGCOLOR_BRIGHT(2),
        IMGCOLOR_NOSTALGIC(3),
        IMGCOLOR_UNKOWN(4);

        private int value;

        private ImgColor(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Labels paired by index with shutterArrValue; both hold 25 entries from 1/30 to 1/8000, and
     * fontExposureValue relies on that pairing.
     */
    public static String [] shutterArrStr = {
            "1/30", "1/40", "1/50", "1/60", "1/80", "1/100", "1/120",
            "1/160", "1/200", "1/240", "1/320", "1/400", "1/500",
            "1/640", "1/800", "1/1000", "1/1250 ", "1/1600", "1/2000",
            "1/2500", "1/3200", "1/4000", "1/5000", "1/6400", "1/8000"};
    /**
     * Strictly descending; each entry is 1,000,000 divided by the matching label's denominator and
     * truncated, e.g. 1/60 gives 16666 and 1/640 gives 1562. The search loop needs this order, and
     * the final 125 is the floor both exposure helpers test against.
     */
    public static int [] shutterArrValue = {
            33333, 25000, 20000, 16666, 12500, 10000, 8333, 6250, 5000,
            4166, 3125, 2500, 2000, 1562, 1250, 1000, 800, 625, 500,
            400, 312, 250, 200, 156, 125};
    /**
     * Returns "12.5" for 12.5f, the only fractional CAMSHUTTERVALUE, and otherwise drops the
     * fraction through an int cast, so 40f becomes "40" and 8.9f would become "8".
     */
    public static String fontShutterValue(float lensValue) {
        if (lensValue == 12.5f) {
            return lensValue + "";
        }else {
            return ((int)lensValue) + "";
        }
    }
    public enum SHETTERMODE {
        AE_MODE_OFF(0),
        AE_MODE_ON(1),
        AE_MODE_SHUTTER_PRIO(2),
        AE_MODE_ISO_PRIO(3),
        AE_MODE_UNKOWN(4);

        private int value;
        private SHETTERMODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // Index of the table entry nearest to the given exposure value
    public static int fontExposurePosition(int value) {
        // Below the smallest entry the result is 25, one past the last index, so a caller must not
        // index shutterArrStr with it; fontExposureValue checks the same floor first.
        if (value < 125) {
            return shutterArrValue.length;
        }
        // Scanning starts at 1 because the rounding step reads entry i - 1; any value of 25000 or
        // more stops at i = 1.
        int i=1;
        for (;i<shutterArrValue.length;i++) {
            // Stops at the first entry not above the value, so the value lies between entries i -
            // 1 and i; since the last entry is 125, every value of 125 or more stops inside the
            // table.
            if (value >= shutterArrValue[i]) {
                break;
            }
        }
        if (i == shutterArrValue.length) {
            return 0;
        }
        // Stays at i - 1 only when strictly closer than half the gap, with the half gap truncated
        // by integer division, so an exact midpoint goes to i. Example: 18000 stops at i = 3
        // (16666); 20000 - 18000 = 2000 is not below (20000 - 16666) / 2 = 1667, so 3 ("1/60") is
        // returned, while 19000 gives 1000 < 1667 and returns 2 ("1/50"). Values above 33333 make
        // the left side negative and return 0.
        if ((shutterArrValue[i - 1]-value) < (shutterArrValue[i - 1] - shutterArrValue[i]) / 2) {
            return i - 1;
        }else {
            return i;
        }
    }


    public static String fontExposureValue(int value) {
        // Same floor as fontExposurePosition, answered with the fastest label so that the position
        // 25 is never used as an index.
        if (value < 125) {
            return "1/8000";
        }
        int i = fontExposurePosition(value);
        return shutterArrStr[i];
    }

    /**
     * Translates a CAMSHUTTER code (0–30, matching that enum's getValue) into the CAMSHUTTERVALUE
     * number of the same name, e.g. 2 gives 12.5f and 30 gives 8000f. The float is boxed on
     * return, so the result is never null.
     */
    public static Float getShutterSpeed(int shutterInt) {
        // Any code outside 0–30, including CAMSHUTTER.SHUTTER_UNKOWN (31) and negative codes,
        // matches no case and returns this 8f.
        float value = CAMSHUTTERVALUE.SHUTTER_8.getValue();
        switch (shutterInt) {
            case 0:
                value = CAMSHUTTERVALUE.SHUTTER_8.getValue();
                break;
            case 1:
                value = CAMSHUTTERVALUE.SHUTTER_10.getValue();
                break;
            case 2:
                value = CAMSHUTTERVALUE.SHUTTER_12_5.getValue();
                break;
            case 3:
                value = CAMSHUTTERVALUE.SHUTTER_15.getValue();
                break;
            case 4:
                value = CAMSHUTTERVALUE.SHUTTER_20.getValue();
                break;
            case 5:
                value = CAMSHUTTERVALUE.SHUTTER_25.getValue();
                break;
            case 6:
                value = CAMSHUTTERVALUE.SHUTTER_30.getValue();
                break;
            case 7:
                value = CAMSHUTTERVALUE.SHUTTER_40.getValue();
                break;
            case 8:
                value = CAMSHUTTERVALUE.SHUTTER_50.getValue();
                break;
            case 9:
                value = CAMSHUTTERVALUE.SHUTTER_60.getValue();
                break;
            case 10:
                value = CAMSHUTTERVALUE.SHUTTER_80.getValue();
                break;
            case 11:
                value = CAMSHUTTERVALUE.SHUTTER_100.getValue();
                break;
            case 12:
                value = CAMSHUTTERVALUE.SHUTTER_120.getValue();
                break;
            case 13:
                value = CAMSHUTTERVALUE.SHUTTER_160.getValue();
                break;
            case 14:
                value = CAMSHUTTERVALUE.SHUTTER_200.getValue();
                break;
            case 15:
                value = CAMSHUTTERVALUE.SHUTTER_240.getValue();
                break;
            case 16:
                value = CAMSHUTTERVALUE.SHUTTER_320.getValue();
                break;
            case 17:
                value = CAMSHUTTERVALUE.SHUTTER_400.getValue();
                break;
            case 18:
                value = CAMSHUTTERVALUE.SHUTTER_500.getValue();
                break;
            case 19:
                value = CAMSHUTTERVALUE.SHUTTER_640.getValue();
                break;
            case 20:
                value = CAMSHUTTERVALUE.SHUTTER_800.getValue();
                break;
            case 21:
                value = CAMSHUTTERVALUE.SHUTTER_1000.getValue();
                break;
            case 22:
                value = CAMSHUTTERVALUE.SHUTTER_1250.getValue();
                break;
            case 23:
                value = CAMSHUTTERVALUE.SHUTTER_1600.getValue();
                break;
            case 24:
                value = CAMSHUTTERVALUE.SHUTTER_2000.getValue();
                break;
            case 25:
                value = CAMSHUTTERVALUE.SHUTTER_2500.getValue();
                break;
            case 26:
                value = CAMSHUTTERVALUE.SHUTTER_3200.getValue();
                break;
            case 27:
                value = CAMSHUTTERVALUE.SHUTTER_4000.getValue();
                break;
            case 28:
                value = CAMSHUTTERVALUE.SHUTTER_5000.getValue();
                break;
            case 29:
                value = CAMSHUTTERVALUE.SHUTTER_6400.getValue();
                break;
            case 30:
                value = CAMSHUTTERVALUE.SHUTTER_8000.getValue();
                break;
        }
        return value;
    }

    /**
     * 27 labels: the same 25 as shutterArrStr with an empty string at each end, so
     * shutterArrStrV2[k + 1] equals shutterArrStr[k] and callers shift a position by one.
     */
    public static String [] shutterArrStrV2 = {
            "", "1/30", "1/40", "1/50", "1/60", "1/80", "1/100", "1/120",
            "1/160", "1/200", "1/240", "1/320", "1/400", "1/500",
            "1/640", "1/800", "1/1000", "1/1250 ", "1/1600", "1/2000",
            "1/2500", "1/3200", "1/4000", "1/5000", "1/6400", "1/8000", ""};
    /**
     * Holds the same 25 numbers as shutterArrValue, so a position computed against either table is
     * the same.
     */
    public static int [] shutterArrValueV2 = {
            33333, 25000, 20000, 16666, 12500, 10000, 8333, 6250, 5000,
            4166, 3125, 2500, 2000, 1562, 1250, 1000, 800, 625, 500,
            400, 312, 250, 200, 156, 125};

    /**
     * Same nearest-entry rounding as fontExposurePosition, on shutterArrValueV2; below 125 it
     * returns 25, and all other inputs give 0–24.
     */
    public static int fontExposurePositionV2(int value) {
        if (value < 125) {
            return shutterArrValueV2.length;
        }
        int i=1;
        for (;i<shutterArrValueV2.length;i++) {
            if (value >= shutterArrValueV2[i]) {
                break;
            }
        }
        if (i == shutterArrValueV2.length) {
            return 0;
        }
        if ((shutterArrValueV2[i - 1]-value) < (shutterArrValueV2[i - 1] - shutterArrValueV2[i]) / 2) {
            return i - 1;
        }else {
            return i;
        }
    }
    public static String fontExposureValueV2(int value) {
        if (value < 125) {
            return "1/8000";
        }
        // Both value tables hold identical numbers, so this index matches
        // fontExposurePositionV2's; adding 1 skips the leading empty label, e.g. 18000 gives
        // position 3 and shutterArrStrV2[4], "1/60". Positions stay within 0–24, so the trailing
        // empty label is never returned here.
        int i = fontExposurePosition(value);
        return shutterArrStrV2[i + 1];
    }

    /**
     * Codes run from 0 to 25 without gaps; the last four are written in hex, 0x16 to 0x19 being 22
     * to 25.
     */
    public enum CamComp {
        COMP_DEFAULT(0),
        COMP_SD(1),
        COMP_CAM_RESOLUTION(2),
        COMP_CAM_COLOR_STYLE(3),
        COMP_CAM_QUALITY(4),
        COMP_CAM_WHITE_BALANCE(5),
        COMP_CAM_ISO(6),
        COMP_CAM_EXPOSURE(7),
        COMP_CAM_AE_MODE(8),
        COMP_CAM_RESET(9),
        COMP_CAM_SWITCH_MODE(10),
        COMP_CAM_SATURATION(11),
        COMP_CAM_CONTRAST(12),
        COMP_CAM_SHARPNESS(13),
        COMP_CAM_BITRAT(14),
        ALRETRA_COMP_CAM_PICFORMAT(15),
        CAM_TIMELAPSE(16),
        CAM_SHUT_SPEED(17),
        COMP_CAM_NIGHT_MODE(18),
        ALRETRA_COMP_CAM_AGAIN(19),
        ALRETRA_COMP_CAM_VRAW_MODE(20),
        ALRETRA_COMP_CAM_STAMP(21),
        CAM_REC_BITERATE(0x16),
        COMP_CAM_FPV_RES(0x17),
        ALRETRA_COMP_CAM_EV(0x18),
        ALRETRA_METERING_MODE(0x19);

        private int value;

        private CamComp(int value) {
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

        private FPVMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DarkMode {
        CAM_DARK_MODE_CLOSE(0),
        CAM_DARK_MODE_OPEN(1);

        private int value;

        private DarkMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ExposureMode {
        CAM_EXPOSURE_MODE_AUTO(0),
        CAM_EXPOSURE_MODE_MANUAL(1);

        private int value;

        private ExposureMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Status codes 0–4 follow declaration order, each equal to its ordinal.
     */
    public enum DelayCamCurrentStatus {
        cam_tlapse_status_nostart(0),
        cam_tlapse_status_starting(1),
        cam_tlapse_status_pause(2),
        cam_tlapse_status_stop(3),
        cam_tlapse_status_done(4);

        private int value;

        private DelayCamCurrentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CamOnOff {
        VPS_CAM_OFF(0),
        VPS_CAM_ON(1);

        private int value;

        private CamOnOff(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CamMeteringMode {
        METERING_MODE_AVERAGE(0),
        METERING_MODE_BOTTOM(1),
        METERING_MODE_CENTRE(2),
        METERING_MODE_UNKOWN(3);

        private int value;

        private CamMeteringMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CamFPVRes {
        CAM_FPV_480P(0),
        CAM_FPV_720P(1),
        CAM_FPV_UNKOWN(2);

        private int value;

        private CamFPVRes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ISOMode {
        CAM_ISO_MODE_AUTO(0),
        CAM_ISO_MODE_MANUAL(1);

        private int value;

        private ISOMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public enum CAM_PIC_FMT_E {
        PIC_FORMAT_JPG(0),
        PIC_FORMAT_RAW(1),
        PIC_FORMAT_UNKOWN(2);
        private int value;
        private CAM_PIC_FMT_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HBS_ANTI_FLICKER {
        ANTI_FLICKER_OFF(0),
        ANTI_FLICKER_AUTO(1),
        ANTI_FLICKER_50Hz(2),
        ANTI_FLICKER_60Hz(3);
        private int value;
        private HBS_ANTI_FLICKER(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Code 0 is the unknown entry here, whereas Resolution, CamFPVRes and CAM_PIC_FMT_E put their
     * unknown code last.
     */
    public enum HBS_frequency_range {
        HBS_frequency_range_Unkown(0),
        HBS_frequency_range_5M(1),
        HBS_frequency_range_10M(2),
        HBS_frequency_range_20M(3);
        private int value;
        private HBS_frequency_range(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HBS_IMAGE_COLOR {
        HBS_IMAGE_COLOR_NOR(0),
        HBS_IMAGE_COLOR_SUNNY(1),
        HBS_IMAGE_COLOR_BUILDING(2),
        HBS_IMAGE_COLOR_MATTE(3);
        private int value;
        private HBS_IMAGE_COLOR(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Types start at 5, so getType() differs from ordinal(): Panorama_Sphere has ordinal 0 but
     * type 5.
     */
    public enum FullSceneryType {
        //5--> 球形全景,6--> 180度全景,7--> 竖拍全景,8--> 超广角全景
        Panorama_Sphere(5),
        Panorama_180(6),
        Panorama_verticalgrip(7),
        Panorama_Ultra_wide_angle(8);
        private int type;
        private FullSceneryType(int type) {this.type = type;}
        public int getType() {return type;}
    }

    /**
     * Stored as floats because SHUTTER_12_5 is fractional. Each constant's ordinal equals the
     * CAMSHUTTER code of the same name, and SHUTTER_UNKOWN holds 0f.
     */
    public enum CAMSHUTTERVALUE {
        SHUTTER_8(8f),
        SHUTTER_10(10f),
        SHUTTER_12_5(12.5f),
        SHUTTER_15(15f),
        SHUTTER_20(20f),
        SHUTTER_25(25f),
        SHUTTER_30(30f),
        SHUTTER_40(40f),
        SHUTTER_50(50f),
        SHUTTER_60(60f),
        SHUTTER_80(80f),
        SHUTTER_100(100f),
        SHUTTER_120(120f),
        SHUTTER_160(160f),
        SHUTTER_200(200f),
        SHUTTER_240(240f),
        SHUTTER_320(320f),
        SHUTTER_400(400f),
        SHUTTER_500(500f),
        SHUTTER_640(640f),
        SHUTTER_800(800f),
        SHUTTER_1000(1000f),
        SHUTTER_1250(1250f),
        SHUTTER_1600(1600f),
        SHUTTER_2000(2000f),
        SHUTTER_2500(2500f),
        SHUTTER_3200(3200f),
        SHUTTER_4000(4000f),
        SHUTTER_5000(5000f),
        SHUTTER_6400(6400f),
        SHUTTER_8000(8000f),
        SHUTTER_UNKOWN(0f);
        private float value;
        private CAMSHUTTERVALUE(float value) {this.value = value;}
        public float getValue() {return value;}
    }

    /**
     * Codes 0–31 equal each constant's ordinal; getShutterSpeed converts codes 0–30 into
     * CAMSHUTTERVALUE numbers.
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
        private CAMSHUTTER(int value) {this.value = value;}
        public int getValue() {return value;}
    }

}
