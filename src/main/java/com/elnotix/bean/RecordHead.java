/*
 * Serializable snapshot of device identifiers, firmware versions, battery history and test or
 * error flags captured at the start of a flight. Values sit in fields of mixed visibility (public,
 * package-private and private) behind plain accessor pairs, and getVerCode is the only accessor
 * that changes what it returns. The constructor sets most strings to "" and the flag strings
 * isDrop, verCode and isPowOff to "0". Strings it skips, such as verBat and the BatLog fields,
 * stay null, and every int, long and float field starts at 0. Java serialization writes every
 * field, since none is transient or static.
 */
package com.elnotix.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 飞行开始时的记录信息
 */

public class RecordHead implements Serializable {
    public String verFC;//飞控版本号
    public String verFCHW;//飞控硬件版本号
    public String verPW;//电池版本号
    public String restartType;//飞控关联飞机连接的断开重连的判断
    public String verApp;//APP版本号
    public String plat;
    public String planeType;//机型
    public String verG;//陀螺仪ID
    /**
     * The constructor leaves this out, so it stays null until setVerBat runs, unlike the
     * neighbouring version strings that start as "".
     */
    public String verBat;//电池安全等级
    public String isDrop;
    /**
     * Read through getVerCode, which turns null or "" into "0", so callers see "0" even after
     * setVerCode(null).
     */
    public String verCode;
    public String isPowOff;//飞机是否断电 过程中机器断电
    public String FlyID;//飞行ID
    public String verRW;//飞机无线模块SN
    public String verRW1002;//飞机无线模块SN 1002主板
    public String verPW1002;//飞机电池SN
    public String verIT;
    public String planeMac;//飞机MAC
    public String batteryType;//电池类型
    /**
     * Unlike historyflyErrorMsg on the next line, this is not initialised, so a fresh instance
     * returns null here but "" for the error message.
     */
    public String historyoverDischargedMsg;//电池过放时间
    public String historyflyErrorMsg;//飞行错误码
    public String verRS;//接收机SN
    public String verTOF;//TOF版本
    public String SN;//飞机SN
    public String remoteSn;//遥控器SN
    public String userEmail;//用户邮箱
    /**
     * From here on the fields are package-private or private, so classes outside com.elnotix.bean
     * must go through the accessors.
     */
    int isSupport24GSwitch;//是否检测到有两路信号
    int batFcc;//电池循环容量
    String batCoulomVer;//电量计版本号
    String batSerialNum;//电池序列号
    /**
     * This is an int rather than a boolean. Its accessors are isSelect() and setSelect(int), not a
     * get/set pair.
     */
    int isSelect;
    /**
     * The four per-arm values live in separate fields with identical accessor pairs and no
     * index-based access, so code covering all arms must handle each one by name.
     */
    int AgeStatus_arm1;
    int AgeStatus_arm2;
    int AgeStatus_arm3;
    int AgeStatus_arm4;
    /**
     * A long that stays 0 until setLastAgeDate runs; the class applies no unit or conversion to
     * it.
     */
    long lastAgeDate;
    int ageTimes;
    /**
     * This field and the next are private, so unlike their package-private neighbours they can be
     * reached only through their accessors.
     */
    private int useOriginalCharger;
    private int useNonOriginalChargerTimes;
    /**
     * Both frequency switches are assigned 0 in the constructor, the same value Java would give
     * them anyway.
     */
    int AFreSwitch;//A频率
    int RFreSwitch;//R频率

    /**
     * None of the four battery-temperature logs is initialised, so each stays null until its
     * setter runs.
     */
    String BatLog_1;//电池温度log
    String BatLog_2;//电池温度log
    String BatLog_3;//电池温度log
    String BatLog_4;//电池温度log
    /**
     * A private float, so fractional totals are kept; it starts at 0.0f.
     */
    private float totalflytime;
    /**
     * The test flag, test count and the error codes that follow are plain ints with no validation,
     * so any value, including a negative one, is stored as given.
     */
    int FCtestFlag;//飞控测试标志位
    int FCtestTime;//飞控测试次数
    int ITErrorCode;//IT错误码
    int ETimeMotorStatus;//电机错误码
    int RUSBErrorCode;//RUSB错误码
    /**
     * RemoteName and AircraftName start null, while MainSnsType is set to "" by the constructor.
     */
    String RemoteName;//遥控器连接状态
    String AircraftName;//飞机连接状态
    String MainSnsType;//主传感器类型

    /**
     * Assigning 0 to isSelect, AFreSwitch and RFreSwitch matches Java's defaults. Only the string
     * assignments change what a fresh instance returns.
     */
    public RecordHead() {
        verFC = "";
        verFCHW = "";
        verPW = "";
        restartType = "";
        verApp = "";
        plat = "";
        planeType = "";
        verG = "";
        isDrop = "0";
        verCode = "0";
        isPowOff = "0";
        FlyID = "";
        verRW = "";
        verRW1002 = "";
        verPW1002 = "";
        verIT = "";
        planeMac = "";
        batteryType = "";
        historyflyErrorMsg = "";
        verRS = "";
        verTOF = "";
        SN = "";
        remoteSn = "";
        userEmail = "";
        isSelect = 0;
        AFreSwitch = 0;
        RFreSwitch = 0;
        MainSnsType = "";
    }

    /**
     * TextUtils.isEmpty is true for null and for length 0, so setVerCode(null) or setVerCode("")
     * both read back as "0". Any other text, even " ", is returned unchanged.
     */
    public String getVerCode() {
        if (TextUtils.isEmpty(verCode)) {
            return "0";
        } else {
            return verCode;
        }
    }

    /**
     * The value is stored as given and normalised only on read, so the field itself may hold null
     * or "" even though the getter hides it.
     */
    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getVerFC() {
        return verFC;
    }

    public void setVerFC(String verFC) {
        this.verFC = verFC;
    }

    public String getVerFCHW() {
        return verFCHW;
    }

    public void setVerFCHW(String verFCHW) {
        this.verFCHW = verFCHW;
    }

    public String getVerPW() {
        return verPW;
    }

    public void setVerPW(String verPW) {
        this.verPW = verPW;
    }

    public String getRestartType() {
        return restartType;
    }

    public void setRestartType(String restartType) {
        this.restartType = restartType;
    }

    public String getVerApp() {
        return verApp;
    }

    public void setVerApp(String verApp) {
        this.verApp = verApp;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public String getVerG() {
        return verG;
    }

    public void setVerG(String verG) {
        this.verG = verG;
    }

    /**
     * Returns null on a fresh instance because the constructor skips verBat.
     */
    public String getVerBat() {
        return verBat;
    }

    public void setVerBat(String verBat) {
        this.verBat = verBat;
    }

    public String getIsDrop() {
        return isDrop;
    }

    public void setIsDrop(String isDrop) {
        this.isDrop = isDrop;
    }

    public String getIsPowOff() {
        return isPowOff;
    }

    public void setIsPowOff(String isPowOff) {
        this.isPowOff = isPowOff;
    }

    public String getFlyID() {
        return FlyID;
    }

    /**
     * This assigns the capitalised field directly; no this qualifier is needed because the
     * parameter name flyID differs in case.
     */
    public void setFlyID(String flyID) {
        FlyID = flyID;
    }

    public String getVerRW() {
        return verRW;
    }

    public void setVerRW(String verRW) {
        this.verRW = verRW;
    }

    public String getVerRW1002() {
        return verRW1002;
    }

    public void setVerRW1002(String verRW1002) {
        this.verRW1002 = verRW1002;
    }

    public String getVerPW1002() {
        return verPW1002;
    }

    public void setVerPW1002(String verPW1002) {
        this.verPW1002 = verPW1002;
    }

    public String getVerIT() {
        return verIT;
    }

    public void setVerIT(String verIT) {
        this.verIT = verIT;
    }

    public String getPlaneMac() {
        return planeMac;
    }

    public void setPlaneMac(String planeMac) {
        this.planeMac = planeMac;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    /**
     * May return null on a fresh instance, since this message field is never defaulted.
     */
    public String getHistoryoverDischargedMsg() {
        return historyoverDischargedMsg;
    }

    public void setHistoryoverDischargedMsg(String historyoverDischargedMsg) {
        this.historyoverDischargedMsg = historyoverDischargedMsg;
    }

    public String getHistoryflyErrorMsg() {
        return historyflyErrorMsg;
    }

    public void setHistoryflyErrorMsg(String historyflyErrorMsg) {
        this.historyflyErrorMsg = historyflyErrorMsg;
    }

    public String getVerRS() {
        return verRS;
    }

    public void setVerRS(String verRS) {
        this.verRS = verRS;
    }

    public String getVerTOF() {
        return verTOF;
    }

    public void setVerTOF(String verTOF) {
        this.verTOF = verTOF;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getRemoteSn() {
        return remoteSn;
    }

    public void setRemoteSn(String remoteSn) {
        this.remoteSn = remoteSn;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getIsSupport24GSwitch() {
        return isSupport24GSwitch;
    }

    public void setIsSupport24GSwitch(int isSupport24GSwitch) {
        this.isSupport24GSwitch = isSupport24GSwitch;
    }

    public int getBatFcc() {
        return batFcc;
    }

    public void setBatFcc(int batFcc) {
        this.batFcc = batFcc;
    }

    public String getBatCoulomVer() {
        return batCoulomVer;
    }

    public void setBatCoulomVer(String batCoulomVer) {
        this.batCoulomVer = batCoulomVer;
    }

    public String getBatSerialNum() {
        return batSerialNum;
    }

    public void setBatSerialNum(String batSerialNum) {
        this.batSerialNum = batSerialNum;
    }

    /**
     * Returns the stored int unchanged rather than a boolean, so callers compare it against
     * numbers.
     */
    public int isSelect() {
        return isSelect;
    }

    /**
     * Writes isSelect; the parameter drops the "is" prefix, so no this qualifier is needed.
     */
    public void setSelect(int select) {
        isSelect = select;
    }

    public int getAgeStatus_arm1() {
        return AgeStatus_arm1;
    }

    public void setAgeStatus_arm1(int ageStatus_arm1) {
        AgeStatus_arm1 = ageStatus_arm1;
    }

    public int getAgeStatus_arm2() {
        return AgeStatus_arm2;
    }

    public void setAgeStatus_arm2(int ageStatus_arm2) {
        AgeStatus_arm2 = ageStatus_arm2;
    }

    public int getAgeStatus_arm3() {
        return AgeStatus_arm3;
    }

    public void setAgeStatus_arm3(int ageStatus_arm3) {
        AgeStatus_arm3 = ageStatus_arm3;
    }

    public int getAgeStatus_arm4() {
        return AgeStatus_arm4;
    }

    public void setAgeStatus_arm4(int ageStatus_arm4) {
        AgeStatus_arm4 = ageStatus_arm4;
    }

    /**
     * Returns 0 if the date was never set, so 0 cannot be told apart from an explicit zero.
     */
    public long getLastAgeDate() {
        return lastAgeDate;
    }

    public void setLastAgeDate(long lastAgeDate) {
        this.lastAgeDate = lastAgeDate;
    }

    public int getAgeTimes() {
        return ageTimes;
    }

    public void setAgeTimes(int ageTimes) {
        this.ageTimes = ageTimes;
    }

    public int getUseOriginalCharger() {
        return useOriginalCharger;
    }

    public void setUseOriginalCharger(int useOriginalCharger) {
        this.useOriginalCharger = useOriginalCharger;
    }

    public int getUseNonOriginalChargerTimes() {
        return useNonOriginalChargerTimes;
    }

    public void setUseNonOriginalChargerTimes(int useNonOriginalChargerTimes) {
        this.useNonOriginalChargerTimes = useNonOriginalChargerTimes;
    }

    public int getAFreSwitch() {
        return AFreSwitch;
    }

    public void setAFreSwitch(int AFreSwitch) {
        this.AFreSwitch = AFreSwitch;
    }

    public int getRFreSwitch() {
        return RFreSwitch;
    }

    public void setRFreSwitch(int RFreSwitch) {
        this.RFreSwitch = RFreSwitch;
    }

    /**
     * Returns null until setBatLog_1 runs; the same holds for the other three battery logs.
     */
    public String getBatLog_1() {
        return BatLog_1;
    }

    public void setBatLog_1(String batLog_1) {
        BatLog_1 = batLog_1;
    }

    public String getBatLog_2() {
        return BatLog_2;
    }

    public void setBatLog_2(String batLog_2) {
        BatLog_2 = batLog_2;
    }

    public String getBatLog_3() {
        return BatLog_3;
    }

    public void setBatLog_3(String batLog_3) {
        BatLog_3 = batLog_3;
    }

    public String getBatLog_4() {
        return BatLog_4;
    }

    public void setBatLog_4(String batLog_4) {
        BatLog_4 = batLog_4;
    }

    /**
     * Returns 0.0f until a total is stored; no rounding is applied on read or write.
     */
    public float getTotalflytime() {
        return totalflytime;
    }

    public void setTotalflytime(float totalflytime) {
        this.totalflytime = totalflytime;
    }

    public int getFCtestFlag() {
        return FCtestFlag;
    }

    public void setFCtestFlag(int FCtestFlag) {
        this.FCtestFlag = FCtestFlag;
    }

    public int getFCtestTime() {
        return FCtestTime;
    }

    public void setFCtestTime(int FCtestTime) {
        this.FCtestTime = FCtestTime;
    }

    public int getITErrorCode() {
        return ITErrorCode;
    }

    public void setITErrorCode(int ITErrorCode) {
        this.ITErrorCode = ITErrorCode;
    }

    public int getETimeMotorStatus() {
        return ETimeMotorStatus;
    }

    public void setETimeMotorStatus(int ETimeMotorStatus) {
        this.ETimeMotorStatus = ETimeMotorStatus;
    }

    public int getRUSBErrorCode() {
        return RUSBErrorCode;
    }

    public void setRUSBErrorCode(int RUSBErrorCode) {
        this.RUSBErrorCode = RUSBErrorCode;
    }

    /**
     * Returns null on a fresh instance, because RemoteName has no default.
     */
    public String getRemoteName() {
        return RemoteName;
    }

    public void setRemoteName(String remoteName) {
        RemoteName = remoteName;
    }

    public String getAircraftName() {
        return AircraftName;
    }

    public void setAircraftName(String aircraftName) {
        AircraftName = aircraftName;
    }

    /**
     * Returns "" rather than null on a fresh instance, because the constructor sets this field.
     */
    public String getMainSnsType() {
        return MainSnsType;
    }

    public void setMainSnsType(String mainSnsType) {
        MainSnsType = mainSnsType;
    }
}
