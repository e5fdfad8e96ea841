/*
 * Defines the int codes used by the firmware upgrade flow: stream ids, upgrade step codes,
 * component system ids, overall results and per-file MD5 outcomes. Each enum wraps one int value
 * and offers getByValue, a linear search over values() that returns the first constant with that
 * value, or null when none matches.
 */
package com.alretra.drone.h517A.firmwareUpdate.common;

public class FirmwareParameter {

    //固件上传步骤

    public static final int HBS_FIRWARE_UPGRADE=4;  //升级模式

    public static enum E_STRAM_ID {
        STREAM_FPV(0),
        STREAM_PREVIEW(1),
        STREAM_UPGRADE(2);

        private int value;
        E_STRAM_ID(int value)
        {
            this.value=value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The == compares an int with an Integer by unboxing it, so a null argument throws
         * NullPointerException rather than returning null.
         */
        public static E_STRAM_ID getByValue( Integer value )
        {
            for( E_STRAM_ID type : values() )
                if( type.getValue() == value )
                    return type;
            return null;
        }
    }




    /**
     * There are two groups of step codes, 0 to 7 and 10 to 16. Codes 8 and 9 map to no constant,
     * so getByValue(8) returns null.
     */
    public static enum HBS_FIRWARE_UPGRADE_STEP {
        HBS_FIRWARE_UPGRADE_PREPARE(0),
        HBS_FIRWARE_UPGRADE_BEGAIN(1),
        HBS_FIRWARE_UPGRADE_TRANS(2),
        HBS_FIRWARE_UPGRADE_MD5(3),
        HBS_FIRWARE_UPGRADE_RESTART(4),
        HBS_FIRWARE_UPGRADE_END(5),
        FIRMWARE_UPDATE_SET_TOTAL_VER(6),

        FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH(7),

        HBS_FIRWARE_UPGRADE_FILE_PREPARE(10),
        HBS_FIRWARE_UPGRADE_FILE_BEGAIN(11),
        HBS_FIRWARE_UPGRADE_FILE_MD5(12),
        HBS_FIRWARE_UPGRADE_FILE_RESTART(13),
        HBS_FIRWARE_UPGRADE_FILE_END(14),
        HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS(15),
        HBS_FIRWARE_UPGRADE_FILE_CLEAN(16);
        private int value;
        HBS_FIRWARE_UPGRADE_STEP(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unknown codes return null, so callers must check for it before switching on the result.
         */
        public static HBS_FIRWARE_UPGRADE_STEP getByValue( Integer value ) {
            for( HBS_FIRWARE_UPGRADE_STEP type : values() )
                if( type.getValue() == value )
                    return type;
            return null;
        }
    }


    /**
     * The values run from 1 to 11 with no gaps, so getByValue(0) or getByValue(12) returns null.
     */
    public enum HBS_FIRWARE_TYPE {
        MAV_SYSID_REMOTE(1),
        MAV_SYSID_PLANE_VIDEO(2),
        MAV_SYSID_PLANE_FLY_CONTROL(3),
        MAV_SYSID_PHONE(4),
        MAV_SYSID_PLANE_REPEATER(5),
        MAV_SYSID_REMOTE_STICK(6),
        MAV_SYSID_PLANE_GIMBAL(7),
        MAV_SYSID_TOF_N0(8),
        MAV_SYSID_PLANE_BATTERY(9),
        MAV_SYSID_DRONEID_BLE(10),
        MAV_SYSID_UNKOWN(11);
        private int value;
        HBS_FIRWARE_TYPE(int value){this.value=value;}
        public int getValue() {
            return value;
        }
        public static  HBS_FIRWARE_TYPE getByValue( Integer value ) {
            for( HBS_FIRWARE_TYPE type : values() )
                if( type.getValue() == value )
                    return type;
            return null;
        }

    }

    /**
     * A code outside 0 to 4 maps to null, not to FW_ERR_UNKOWN.
     */
    public enum FW_RESULT {
        FW_RET_SUCCESS(0),              //固件更新成功
        FW_ERR_NEED_RESTART(1),         //固件更新完成需要重启
        FW_ERR_NEED_SD(2),              //检测到有SD卡即停止固件更新
        FW_ERR_MD5_NOTMATCH(3),         //上传的固件MD5校验未通过
        FW_ERR_UNKOWN(4);               //固件更新遇到未知错误

        private int value;
        FW_RESULT(int value){
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static FW_RESULT getByValue( Integer value ) {
            for( FW_RESULT type : values() )
                if( type.getValue() == value )
                    return type;
            return null;
        }
    }



    /**
     * The values run from 0 to 4. As with the other enums, any other code such as 5 gives null
     * from getByValue.
     */
    public enum FILE_MD5_ERR_E {
        FILE_MD5_OK(0),
        FILE_MD5_RESTART(1),
        FILE_MD5_FILE_RETRANS(2),
        FILE_MD5_CARD_ERR(3),
        FILE_MD5_ERR(4);
        private int value;
        FILE_MD5_ERR_E(int value){ this.value = value;}
        public int getValue() {return value;}
        public static FILE_MD5_ERR_E getByValue( Integer value ) {
            for( FILE_MD5_ERR_E type : values() )
                if( type.getValue() == value )
                    return type;
            return null;
        }
    }


}
