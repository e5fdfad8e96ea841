/*
 * Tracks the drone's Remote ID broadcast module and air-dropper status, decoded from MAVLink
 * heartbeat bit fields, plus the module serial number read from serial-control messages.
 * setRIDData runs per heartbeat: it unpacks flags from base_mode and custom_mode, resolves the
 * region from the saved country code the first time, and then asks the drone through
 * sendMsgAPIH517A for any region, info or serial number still missing before firing
 * ALRETRA_RID_HB. setRIDInfo stores the serial number and fires HBS_GET_RID_SN when it changes.
 * clearRIDData puts most fields back to their start values so that lookup and request cycle begins
 * again.
 */
package com.alretra.drone.RID.bean;

import android.text.TextUtils;

import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_serial_control;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public class RIDData extends AlretraDroneVariable {
    public RIDData(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * Region codes exchanged with the module; value() is compared with the low byte of heartbeat
     * custom_mode and passed to setRIDRegion, and 9999 marks a region not yet resolved.
     */
    public enum COUNTRY_REGION {
        COUNTRY_REGION_OTHER(0),
        COUNTRY_REGION_US(1),
        COUNTRY_REGION_JP(2),
        COUNTRY_REGION_EUROPEAN_UNION(3),
        COUNTRY_REGION_UNKOWN(9999),;
        int value;
        COUNTRY_REGION(int value) {
            this.value = value;
        }
        public int value() {
            return value;
        }
    }
    /**
     * Numeric codes 0 to 3 given by value(), all within the 0 to 7 range that the three-bit
     * emergencyState field can hold.
     */
    public enum BLE_STATE_EMERGENCY{
        BLE_STATE_NOR(0),
        BLE_STATE_EMERGENCY_FREE_FALL(1),
        BLE_STATE_EMERGENCY_OUT_OF_CTL(2),
        BLE_STATE_EMERGENCY_GPS_ABNORMAL(3);
        int value;
        BLE_STATE_EMERGENCY(int value) {
            this.value = value;
        }
        public int value() {
            return value;
        }
    }

    private boolean airdropperIsInstalled;
    private boolean airdropperIsOpen;//开关状态
    private boolean RIDIsInstalled;
    private boolean RIDIsOpen;
    /**
     * Starts at 9999 (UNKOWN), which makes the next heartbeat resolve it from preferences instead
     * of pushing it to the drone.
     */
    private int ReginID = COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value();
    private String RIDModeName = "";
    private String RIDVer = "";
    private String RIDOperatorID = "";
    private String RIDSN = "";
    /**
     * Last decoded serial number; while it is empty, setRIDInfo accepts the next decoded value
     * without comparing it to RIDSN.
     */
    private String tmepRIDSN = "";
    private int isChecked = 0;//是否已检查
    private int errorCode;//错误代码
    private int emergencyState;//紧急降落状态
    private int airGPSState;//标准广播模块GPS状态
    private int RIDState;//标准广播模块连接状态
    private int RIDVerStatus;//版本状态
    private int isUpgrading;//广播模块是否正在升级
    /**
     * Counts the serial-number requests made at the top of setRIDData and caps them at 10 until
     * clearRIDData resets it.
     */
    private int ridRequestCount=0;


    /**
     * Bits 3 to 7 of base_mode carry the air-dropper installed and open flags, the RID installed
     * and open flags, and the checked flag read further down.
     */
    public void setRIDData( msg_heartbeat msg) {
        this.airdropperIsInstalled = ((msg.base_mode >> 3) & 0x1) == 1;
        this.airdropperIsOpen = ((msg.base_mode >> 4) & 0x1) == 1;
        this.RIDIsInstalled = ((msg.base_mode >> 5) & 0x1) == 1;
        this.RIDIsOpen = ((msg.base_mode >> 6) & 0x1) == 1;
        // Requests the serial number while none is known, at most ten times; this request runs
        // even when the module is not reported installed.
        if (myDrone.ridData.getRIDSN().isEmpty()&&ridRequestCount<10){
            this.ridRequestCount++;
            myDrone.sendMsgAPIH517A.getRIDSNCode("");
        }
        if (RIDIsInstalled) {
            // The low byte of custom_mode is the region the module reports; for custom_mode
            // 0x00201003 this gives 3.
            int regionID = (int) (msg.custom_mode & 0xFF);
            // The first heartbeat after a reset only resolves the local region, and pushing it or
            // requesting info waits for a later heartbeat; a lookup that gives 9999 again is
            // retried on the next one.
            if (this.ReginID == COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value()) {
                this.ReginID=getContryorReginID();
            }else {
                // Sends the locally chosen region whenever the module reports another one, so this
                // repeats on every heartbeat until the two match.
                if (this.ReginID != regionID) {
                  myDrone.sendMsgAPIH517A.setRIDRegion(this.ReginID);
                }
                if (this.RIDVer.isEmpty()||this.RIDModeName.isEmpty()) {
                    myDrone.sendMsgAPIH517A.getRIDInfo();
                }
                // This request has no count limit and repeats on each heartbeat while RIDSN is
                // empty and a region is set.
                if (this.RIDSN.isEmpty()) {
                   myDrone.sendMsgAPIH517A.getRIDSNCode("");
                }
            }
            // Status fields are decoded only when the region is neither 9999 nor OTHER; otherwise
            // they keep their last values.
            if (this.ReginID != COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value()
                    && this.ReginID != COUNTRY_REGION.COUNTRY_REGION_OTHER.value()){
                this.isChecked=(msg.base_mode >> 7) & 0x1;
                // Bits 21 to 31 are an 11-bit error code, 12 to 14 the emergency state, 16 GPS, 17
                // module link state and 20 upgrading; 0x00201003 gives errorCode 1, emergencyState
                // 1 and the three one-bit flags 0.
                this.errorCode   = (int) ((msg.custom_mode >> 21) & 0x7FF);
                this.emergencyState   = (int) ((msg.custom_mode >> 12) & 0x7);
                this.airGPSState   = (int) ((msg.custom_mode >> 16) & 0x1);
                this.RIDState   = (int) ((msg.custom_mode >> 17) & 0x1);
                this.isUpgrading   = (int) ((msg.custom_mode >> 20) & 0x1);
            }
            // Fired on every heartbeat that reports the module installed, whether or not the
            // status fields were updated.
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_HB, CommonNotify.DEFAUL);

        }

    }

    /**
     * Maps the saved country code to a region: test mode always gives US, "US" and "JP" get their
     * own codes, any listed EU member code gives EUROPEAN_UNION, and anything else, including the
     * empty default, gives UNKOWN, so OTHER is never returned here.
     */
    private int getContryorReginID() {
        if (Utils.isTestMode()){
            return COUNTRY_REGION.COUNTRY_REGION_US.value();
        }else {
            String currentCountryCode =  PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "");
            LogX.e("当前区域Code："+currentCountryCode);
            if (currentCountryCode.equals("US")){
                return COUNTRY_REGION.COUNTRY_REGION_US.value();
            } else if (currentCountryCode.equals("JP")){
                return COUNTRY_REGION.COUNTRY_REGION_JP.value();
            }else {
                List<String> EUCountryCodeList = Arrays.asList("AT", "BE", "BG", "CY", "HR", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE");
                for (String code :EUCountryCodeList){
                    if (currentCountryCode.equals(code)) {
                        return COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value();
                    }
                }
            }
            return COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value();

        }

    }

    /**
     * count is the number of data elements holding the serial number; counts above 70 are ignored,
     * and 0 clears both stored numbers.
     */
    public void setRIDInfo( msg_serial_control msg) {
        short[] data = msg.data;
        short count = msg.count;
        if (count <= 70) {
            if(count==0){
                tmepRIDSN="";
                RIDSN="";
                return;
            }
            try {
                if (TextUtils.isEmpty(tmepRIDSN)) {
                    // Takes the first count elements, converts them to bytes and decodes them as
                    // UTF-8; a first non-empty result is stored and announced without any
                    // comparison.
                    tmepRIDSN = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(data, 0, count)), "UTF-8");
                    if (!TextUtils.isEmpty(tmepRIDSN)){
                        RIDSN = tmepRIDSN;
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HBS_GET_RID_SN, CommonNotify.DEFAUL);
                        LogX.e("RID SN："+ RIDSN+"  长度："+count);
                    }

                } else {
                    // Later numbers replace the stored one and notify only when non-empty and
                    // different from RIDSN, so a repeated serial number fires no event.
                    String newRidSN = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(data, 0, count)), "UTF-8");
                    if (isCheckSNNotifica(newRidSN)){
                        tmepRIDSN = newRidSN;
                        RIDSN = newRidSN;
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HBS_GET_RID_SN, CommonNotify.DEFAUL);
                        LogX.e("RID SN："+ RIDSN+"  长度："+count);
                    }

                }

            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform supports, so this wrapper is not expected
                // to run.
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * True only for a non-empty value that differs from the current RIDSN.
     */
    private boolean isCheckSNNotifica(String cseSn){
        if (TextUtils.isEmpty(cseSn)){
            return false;
        }else {
            if (RIDSN.equals(cseSn)){
                return false;
            }else {
                return true;
            }
        }
    }
    /**
     * Reports a fault only when the module is installed, the region is neither 9999 nor OTHER, the
     * checked bit is 1 and errorCode is non-zero; an unchecked state always counts as normal.
     */
    public boolean isRIDAbnormal() {
        if (!RIDIsInstalled) {
            return false;
        }else if (this.ReginID == COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value()
                || this.ReginID == COUNTRY_REGION.COUNTRY_REGION_OTHER.value()) {
            return false;
        }else if (this.isChecked != 1) {
            return false;
        }else if (this.errorCode != 0) {
            return true;
        }else {
            return false;
        }
    }
    /**
     * tmepRIDSN and RIDVerStatus keep their values; with RIDSN empty, the next non-empty serial
     * number from setRIDInfo differs from it and is announced again.
     */
    public void clearRIDData() {
        this.airdropperIsInstalled = false;
        this.airdropperIsOpen = false;
        this.RIDIsInstalled = false;
        this.RIDIsOpen = false;
        this.ReginID = COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value();
        this.RIDVer = "";
        this.RIDModeName = "";
        this.RIDOperatorID = "";
        this.RIDSN = "";
        this.isChecked = 0;//是否已检查
        this.errorCode = 0;//错误代码
        this.emergencyState = 0;//紧急降落状态
        this.airGPSState = 0;//标准广播模块GPS状态
        this.RIDState = 0;//标准广播模块连接状态
        this.isUpgrading = 0;//广播模块是否正在升级
        this.ridRequestCount=0;

    }


    @Override
    public String toString() {
        return "RIDData{" +
                "airdropperIsInstalled=" + airdropperIsInstalled +
                ", airdropperIsOpen=" + airdropperIsOpen +
                ", RIDIsInstalled=" + RIDIsInstalled +
                ", RIDIsOpen=" + RIDIsOpen +
                ", ReginID=" + ReginID +
                ", RIDModeName='" + RIDModeName + '\'' +
                ", RIDVer='" + RIDVer + '\'' +
                ", RIDSN='" + RIDSN + '\'' +
                ", tmepRIDSN='" + tmepRIDSN + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }

    public int getAirGPSState() {
        return airGPSState;
    }

    public int getEmergencyState() {
        return emergencyState;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public int getIsUpgrading() {
        return isUpgrading;
    }

    public String getRIDModeName() {
        return RIDModeName;
    }

    public String getRIDOperatorID() {
        return RIDOperatorID;
    }

    /**
     * Stays empty until setRIDInfo decodes a non-empty number, and while empty setRIDData keeps
     * requesting it.
     */
    public String getRIDSN() {
        return RIDSN;
    }

    public int getRIDState() {
        return RIDState;
    }

    public String getRIDVer() {
        return RIDVer;
    }

    public int getRIDVerStatus() {
        return RIDVerStatus;
    }

    /**
     * Holds 9999 until a heartbeat reporting the module installed resolves it.
     */
    public int getReginID() {
        return ReginID;
    }

    public String getTmepRIDSN() {
        return tmepRIDSN;
    }

    public boolean isAirdropperIsInstalled() {
        return airdropperIsInstalled;
    }

    public boolean isAirdropperIsOpen() {
        return airdropperIsOpen;
    }

    public boolean isRIDIsInstalled() {
        return RIDIsInstalled;
    }

    public boolean isRIDIsOpen() {
        return RIDIsOpen;
    }

    public void setAirGPSState(int airGPSState) {
        this.airGPSState = airGPSState;
    }

    public void setAirdropperIsInstalled(boolean airdropperIsInstalled) {
        this.airdropperIsInstalled = airdropperIsInstalled;
    }

    public void setAirdropperIsOpen(boolean airdropperIsOpen) {
        this.airdropperIsOpen = airdropperIsOpen;
    }

    public void setEmergencyState(int emergencyState) {
        this.emergencyState = emergencyState;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsUpgrading(int isUpgrading) {
        this.isUpgrading = isUpgrading;
    }

    public void setRIDIsInstalled(boolean RIDIsInstalled) {
        this.RIDIsInstalled = RIDIsInstalled;
    }

    public void setRIDIsOpen(boolean RIDIsOpen) {
        this.RIDIsOpen = RIDIsOpen;
    }

    public void setRIDModeName(String RIDModeName) {
        this.RIDModeName = RIDModeName;
    }

    public void setRIDOperatorID(String RIDOperatorID) {
        this.RIDOperatorID = RIDOperatorID;
    }

    public void setRIDSN(String RIDSN) {
        this.RIDSN = RIDSN;
    }

    public void setRIDState(int RIDState) {
        this.RIDState = RIDState;
    }

    public void setRIDVer(String RIDVer) {
        this.RIDVer = RIDVer;
    }

    public void setRIDVerStatus(int RIDVerStatus) {
        this.RIDVerStatus = RIDVerStatus;
    }

    public void setReginID(int reginID) {
        ReginID = reginID;
    }

    public void setTmepRIDSN(String tmepRIDSN) {
        this.tmepRIDSN = tmepRIDSN;
    }
}
