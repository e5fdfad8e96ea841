package com.alretra.drone.h517A.firmwareUpdate.common

import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_TYPE
import kotlin.jvm.JvmStatic

/** 保存固件更新相关常量
 *
 */
object FirmwareCommon {
    const val AlretraRID = "RemoteID-I01"
    const val Mini_DR01 = "Mini-DR01"
    const val BAT_D01 = "BAT-D01" // 电池
    const val ACE_LY01 = "ACE-LY01" // ACE_PLUS飞控
    const val ACE_LY02 = "ACE-LY02" // ACE_PLUS相机1   对应逻辑设备ID：8
    const val ACE_LY03 = "ACE-LY03" // ACE_PLUS相机2   对应逻辑设备ID：8
    const val ACE_LY06 = "ACE-LY06" // ACE_PLUS相机6   对应逻辑设备ID：8
    const val ACE_LY07 = "ACE-LY07" // ACE_PLUS相机6   对应逻辑设备ID：8
    const val ACE_LY08 = "ACE-LY08" // ACE_PLUSBLDC   对应逻辑设备ID：8

    const val H717DRC = "H717DRC" // h161 飞控
    const val H817DRB = "H817DRB" // h162wf 飞控
    const val H817DR = "H817DR" // H162F 飞控
    const val H717DRD = "H717DRD" // H162 飞控


    const val H717LY = "H717LY" // H165 飞控
    const val H717LYH = "H717LYH" // H165H 飞控
    const val H717LYC = "H717LYC" // H169 飞控
    const val H717LYCH = "H717LYCH" // H169H 飞控
    const val HT16MY = "HT16MY" //风神3
    const val HT16MYC = "HT16MYC" //风神1
    const val H717EF = "H717EF" //赤兔
    const val H717FK = "H717FK" // HT018fkFC VR
    const val H717S = "H717S" // h177sStick.oat VR
    const val H717DR = "H717DR"//DC1
    const val H717EH = "H717EH"//DD3
    const val H717DRB = "H717DRB"//DR1
    const val H717EB = "H717EB"//鹰眼
    const val H717EC = "H717EC"//鹰眼
    const val H717ED = "H717ED"//鹰眼
    const val H717EE = "H717EE"//鹰眼
    const val H717EG = "H717EG"//鹰眼
    const val H717SY = "H717SY"//H177SY
    const val H717SL = "H717SL"//H177SL
    const val H717SLB = "H717SLB"//H177SLB
    const val H717SW = "H717SW"//H177SW
    const val H717SWB = "H717SWB"//H177SWB
    const val H717SWC = "H717SWC"//H177SWC
    const val H717SWD = "H717SWD"//H177SWD
    const val H717SWE = "H717SWE"//H177SWE
    const val H717SWF = "H717SWF"//H177SWF
    const val H717SWG = "H717SWG"//H177SWG
    const val H717SWH = "H717SWH"//H177SWH
    const val H717CP = "H717CP"//VR plus
    const val H717CK = "H717CK"//VR 无更新提示
    const val H717T = "H717T" //天行者V1
    const val H717T3 = "H717T3" //天行者V3
    const val H717G = "H717G" //天行者1
    const val H517P = "H517P" //线下飞控
    const val H517A = "H517A" //VR
    const val H717LYG = "H717LYG"  //H165G
    const val H717SH = "H717SH"  // VR FOR H177SH
    const val H817C9 = "H817C9"  // VR FOR H817C9
    const val H817CR = "H817CR"  // VR FOR H817CR
    const val H817CY = "H817CY"  // VR FOR H817CY
    const val H817D = "H817D"  // VR FOR H817D
    const val H817YP = "H817YP"  // VR FOR H817YP
    const val H717E = "H717E"  // VR FOR H177E  H177EL H177ELF
    const val H717F = "H717F"  // VR FOR H177F
    const val H717FH = "H717FH"  // VR FOR H177FH
    const val H717D = "H717D"  // VR FOR H177D
    const val H717F1 = "H717F1"
    const val HT009H = "HT009H" // ht1113rc Stick
    const val HT009M = "HT009M" // ht1113rc Stick
    const val Ht018F = "Ht018F"  // HT018fFC VR
    const val Ht018f = "Ht018f"  // HT018fFC VR
    const val HT018F = "HT018F"  // HT018fFC VR
    const val HT018f = "HT018f"  // HT018fFC VR
    const val ht018f = "ht018f"  // HT018fFC VR
    const val hT018f = "hT018f"  // HT018fFC VR
    const val HT018Y = "HT018Y"   //HT018YFC VR
    const val HT018A = "HT018A"    // HT018AFC VR
    const val HT018AF = "HT018AF"    // HT018AFFC VR
    const val HT018y = "HT018y"   //HT018yFC VR
    const val HT018P = "HT018P"    // HT018PFC VR
    const val HT018G = "HT018G"    //HT018GFC VR
    const val HT018GA = "HT018GA"
    const val HT018GB = "HT018GB"
    const val HT18MF = "HT18MF"
    const val HT18MY = "HT18MY"
    const val ht018g = "ht018g"
    const val HT19PA = "HT19PA"
    const val HT19PB = "HT19PB"
    const val HT19PX = "HT19PX"   //HT09PX FC VR
    const val HT19PY = "HT19PY"   //HT09PY FC VR
    const val HT19NA = "HT19NA"   //HT19NA FC VR
    const val HT19NB = "HT19NB"   //HT19NB FC VR
    const val HT016MJ = "HT016MJ"    //HT016MJFC VR
    const val HT016M = "HT016M"    //HT016MFC VR
    const val HT18MCF = "HT18MCF" //鹰眼3FD 新编码
    const val HT18MDF = "HT18MDF" // 鹰眼3PRO RC
    const val HT18MAF = "HT18MAF" // 鹰眼3S
    const val zino = "zino"



    const val cnFirmwareURL = "https://cnfirmware.vendor.example/index/index/info"

    const val enFirmwareURL = "https://firmware.vendor.example/index/index/info"




    /**
     * The numeric values are kept alongside the names so that callers can work with plain
     * integers.
     */
    enum class FirUpdateType( val value: Int) {
        UPDATE_NO_NEED( 0),//无需更新
        UPDATE_NORMAL(1),//正常更新
        UPDATE_FORCE(2),//强制（禁止）更新
        UPDATE_CONTINUE(3),//检测下一个列表
        UPDATE_SET_VERSION(4),   //设置version
        UPDATE_RECHECK(5),//重新版本检查
        ;

        companion object {

            /**
             * Returns the value it is given unchanged. It does not look up an enum constant.
             */
            fun getByValue(value: Int): Int {
                return value
            }
        }
    }
    /**
     * The string of each constant is the component name that getOptionNumber compares against, so
     * renaming a string changes which firmware type it maps to.
     */
    enum class PlaneFW(var s: String){
        PlaneFlyControl("PlaneFlyControl"),
        PlaneGimbal("PlaneGimbal"),
        PlaneVideo("PlaneVideo"),
        PlaneRepeater("PlaneRepeater"),
        RID("RID"),
        Battery("Battery");
        fun getValue(): String{
            return s
        }
    }
    /**
     * These are the remote-side counterparts of PlaneFW, and they are matched the same way in
     * getOptionNumber.
     */
    enum class RemoteFW(var s: String){
        RemoteWifi("RemoteWifi"),
        RemoteStick("RemoteStick");
        fun getValue(): String{
            return s
        }
    }

    //-----------------------------------------CIC------------------------------------------------
    const val VERSION_UPDATE = "upgrading"
    const val VERSION_FACTORY = "V_factory"

    /**
     * This field is shared process-wide and holds 0 for idle, 1 while the firmware package command
     * is being sent, and 2 once sending is confirmed complete. It is exposed as a plain Java
     * field.
     */
    @JvmField
    var sendingType = 0; //0:空闲  1:正在发送固件包命令 2:确认发送完成

    /**
     * Maps a component name from PlaneFW or RemoteFW to its HBS_FIRWARE_TYPE number. The match is
     * exact and case-sensitive. Any other name, including an empty one, returns 0, so callers must
     * treat 0 as "no matching firmware type". For example, "Battery" yields the value of
     * MAV_SYSID_PLANE_BATTERY, while "battery" yields 0.
     */
    @JvmStatic
    fun getOptionNumber(softwareName: String):Int{

        if (softwareName == RemoteFW.RemoteStick.getValue()){
            return HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE_STICK.getValue()
        }
        if (softwareName == RemoteFW.RemoteWifi.getValue()){
            return HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.getValue()
        }
        if (softwareName == PlaneFW.PlaneFlyControl.getValue()){
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.getValue()
        }
        if (softwareName == PlaneFW.PlaneRepeater.getValue()){
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()
        }
        if (softwareName == PlaneFW.PlaneVideo.getValue()){
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue()
        }
        if (softwareName == PlaneFW.PlaneGimbal.getValue()){
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.getValue()
        }
        if (softwareName == PlaneFW.Battery.getValue()){
            return HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.getValue()
        }
        // The RID component maps to the BLE drone-ID type rather than to a plane system ID.
        if(softwareName == PlaneFW.RID.getValue()){
            return HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue()
        }

        return 0
    }
}
