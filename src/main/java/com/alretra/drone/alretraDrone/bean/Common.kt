/*
 * Groups device-related enum codes under an open class. Every enum except EditorTools carries an
 * explicit Int value, so its entries can be matched to numeric codes, while EditorTools entries
 * are told apart only by identity or ordinal. No lookup from an Int back to an entry is defined
 * here, so callers have to search values() themselves.
 */
package com.alretra.drone.alretraDrone.bean

open class Common {
    /**
     * Codes run from 0 to 6, and 0 marks an unknown orientation.
     */
    enum class HBS_DEVICE_ORIENTATION(val value: Int) {
        DEVICE_ORIENTATION_UNKOWN(0),
        DEVICE_ORIENTATION_FORWARD(1),
        DEVICE_ORIENTATION_REAR(2),
        DEVICE_ORIENTATION_LEFT(3),
        DEVICE_ORIENTATION_RIGHT(4),
        DEVICE_ORIENTATION_TOP(5),
        DEVICE_ORIENTATION_BOTTOM(6);
    }

    enum class CalibrateSensor(val value: Int) {
        CALIBRATE_SENSOR_ACCEPTED(0),
        CALIBRATE_SENSOR_ARMED(1),
        CALIBRATE_SENSOR_LOW_POWER(2),
        CALIBRATE_IMU_TEMP(3)
    }

    enum class FlyLog_type(val value: Int) {
        FLYLOG_NOR(0),
        FLYLOG_SPECIAL(1),
        FLYLOG_SUBMITED(2),
        FLYLOG_COMMON(3)
    }

    /**
     * Entries have no stored value, so any code that relies on ordinal would change meaning if an
     * entry were inserted or reordered.
     */
    enum class EditorTools {
        HISTORY,
        LIGHTHOUSE,
        MARKER,
        DRAW,
        POLY,
        TRASH,
        TRASHAll,
        NONE,
        CLEANLINE,
        MAPMODEL,
        BACKHMOE,
        COMPASSBTN,
        SETTINGBTN,
        MSWITCH,
        TOGGLERC,
        GUIDE,
        SHARE,
        SHAREBEGIN,
        MYLOCATION,
        AIRLOCATION,
        MAPMODE,
        RESETMAPlINE, CLEAN_RADIUS, CLEAN_RADIUS_EQUALS, BLE_RECODE_BEGING, BLE_RECODE_END, BLE_UP_FLY, BLE_DOWN_FLY, BLE_RETURN_BACK, BLE_CANCEL_RETURN_BACK, BLE_PHOTO, BLE_AUTO_CONNECTION,
        MODE, STOP_ALLMODE, ROCKER, OneKeyBack, UnLock,
        alretraHead, StartWaypoint, uploadWaypoint, PreviewPic, videoOrPic, selectPhotoVideo, showModeDialog
        , stopDetectionMode, stopDelayMode, stopOriginalityModeClick,
        delayCamSuspend, restartDelayMode
        , stopFullSceneryMode, stopEllipseMode, stopSceneryVideo, stopRoket, stopGoAway, stopMasterLens, stopDrift
        , stopBeginnerMode, stopRangeMode


    }

    /**
     * Codes start at 1, and no entry has the value 0.
     */
    enum class USER_ACT_TYPE(val value: Int) {
        USER_ACT_OPEN(0x01),
        USER_ACT_CLOSE(0x02),
        USER_ACT_PAUSE(0x03),
        USER_ACT_CONTINUE(0x04)
    }

    /**
     * Codes run from 0 to 5, and AUTHEN_TYPE_BUTT takes the last code.
     */
    enum class WifiAuthenType(val value: Int) {
        AUTHEN_TYPE_FCC(0x0),
        AUTHEN_TYPE_CE(0x01),
        AUTHEN_TYPE_SRRC(0x02),
        AUTHEN_TYPE_5GHZ(0x03),
        AUTHEN_TYPE_MIC(0x04),
        AUTHEN_TYPE_BUTT(0x05);
    }

    /**
     * Unlike HBS_DEVICE_ORIENTATION, the unknown entry here has the highest code, 4, rather than
     * 0.
     */
    enum class NEW_REMOTE_FREQUENCY_BAND(val value: Int) {
        NEW_FREQUENCY_BAND_2_3G(0x01),
        NEW_FREQUENCY_BAND_2_4G(0x02),
        NEW_FREQUENCY_BAND_5_8G(0x03),
        NEW_FREQUENCY_BAND_UNKOWN(0x04),
    }

    /**
     * FN_NULL takes code 0, the value with no function.
     */
    enum class FNFunction(val value: Int) {
        FN_NULL(0X0),
        FN_QUITE(0X01),
        FN_YUNTAI(0X02),

    }
}
