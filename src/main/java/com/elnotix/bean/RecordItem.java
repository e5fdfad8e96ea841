/*
 * Holds one flight record as a mutable bean whose values are kept as ints, floats, booleans and
 * Strings, with no parsing, range checks or cross-field rules. Values can come in three ways: by
 * writing public fields directly, through the setters, or by Gson, which the @SerializedName
 * import shows is used. Gson uses the implicit no-argument constructor, so any key missing from
 * the JSON keeps its initializer default. Each getter and setter pair works on one field only, and
 * no method reads or changes any other field. A public field and its accessors share the same
 * storage, so a write through either path shows up through the other. Calls can come in any order,
 * and no field depends on another being set first.
 */
package com.elnotix.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 飞行记录的实体类
 */

public class RecordItem implements Serializable {
    /**
     * Stays 0 until assigned, the same as the int default, so a reader can't tell an unset value
     * from a real 0. Every field is a primitive or a String, so ObjectOutputStream can write the
     * whole record; adding a field of a type that isn't Serializable would make writing fail with
     * NotSerializableException.
     */
    public int batEStatus=0;
    int RFreband;
    int sub_mode;
    int main_mode;
    int actType;
    int modifiedBat;
    int bitrate4G;
    int movingTakeOff;
    /**
     * Kept as a float and returned as one by getSnrValue, unlike the many readings below that are
     * kept as text; it reads 0.0 until set.
     */
    float snrValue;
    /**
     * Public but has no initializer, so it starts as null, while most public Strings further down
     * start as "". Callers that use it directly or through getOverDischarged need a null check.
     */
    public String overDischarged;
    /**
     * Package-private Strings without initializers, such as this one, start as null. Code outside
     * com.elnotix.bean can reach them only through their accessors.
     */
    String skyAgc0;
    String skyAgc1;
    String agcValue0;
    String agcValue1;
    float planetemprate;
    boolean networkLogin;
    boolean simInstall;
    String volDiffDt;
    int volDiffStatus;
    /**
     * Stored as a float, so getBatteryErrorMsg returns a number, 0.0 until set. The nearby
     * batErrorCnt is kept as text instead.
     */
    float batteryErrorMsg;
    String batErrorCnt;
    /**
     * Public and initialised to "", so getBatStatus returns an empty string, not null, for a
     * record that never had it set.
     */
    public String batStatus = "";
    int disc_behavior;
    int airLock;
    String tips;
    int disconnectionBehaviorType;
    String binbot_dis;
    String gpsPositionStatus;
    int GpsInterf;
    String FPVRate;
    int rcfpvbitrate;
    String fillLightSet;
    /**
     * The int fields in this run all default to 0 and have no unset marker, unlike batAdaptive and
     * tofEnabledSta, which use -1.
     */
    int realTimeRUSB;
    int csq_ber;
    int csq_rssi;
    int has4G;
    String imei;
    int sqi_SINR;
    int sqi_RSRQ;
    int sqi_RSRP;
    String returnHeight;
    String obsBottomInfo;
    String obsFInfo;
    String obsLeftInfo;
    String obsRInfo;
    String obsRightInfo;
    String obsTopInfo;
    String strongWind;

    /**
     * Reads abnormalPower, declared two lines below. Methods may use fields declared later in the
     * class, so the order of these declarations doesn't affect behaviour.
     */
    public boolean isAbnormalPower() {
        return abnormalPower;
    }

    public void setAbnormalPower(boolean abnormalPower) {
        this.abnormalPower = abnormalPower;
    }

    /**
     * Defaults to false, as do networkLogin and simInstall, so an unset flag and a false flag look
     * the same.
     */
    boolean abnormalPower;
    int returnNewType;

    /**
     * These five String accessors use the fields declared further down, which start as null, so
     * each getter returns null until its setter runs.
     */
    public String getTofLog_top() {
        return tofLog_top;
    }

    public void setTofLog_top(String tofLog_top) {
        this.tofLog_top = tofLog_top;
    }

    public String getTofLog_right() {
        return tofLog_right;
    }

    public void setTofLog_right(String tofLog_right) {
        this.tofLog_right = tofLog_right;
    }

    public String getTofLog_rear() {
        return tofLog_rear;
    }

    public void setTofLog_rear(String tofLog_rear) {
        this.tofLog_rear = tofLog_rear;
    }

    public String getTofLog_left() {
        return tofLog_left;
    }

    public void setTofLog_left(String tofLog_left) {
        this.tofLog_left = tofLog_left;
    }

    public String getTofLog_forward() {
        return tofLog_forward;
    }

    public void setTofLog_forward(String tofLog_forward) {
        this.tofLog_forward = tofLog_forward;
    }

    /**
     * These fields are independent. Setting one never fills the others.
     */
    String tofLog_forward;
    String tofLog_left;
    String tofLog_right;
    String tofLog_top;
    String tofLog_rear;

    /**
     * typeUse4G, signal4G, phoneSignal4G, use4G, has4G and long4g are separate ints. No setter
     * here copies or derives one from another, so each must be set on its own.
     */
    public int getTypeUse4G() {
        return typeUse4G;
    }

    public void setTypeUse4G(int typeUse4G) {
        this.typeUse4G = typeUse4G;
    }

    int typeUse4G;

    public int getSignal4G() {
        return signal4G;
    }

    public void setSignal4G(int signal4G) {
        this.signal4G = signal4G;
    }

    int signal4G;

    public int getPhoneSignal4G() {
        return phoneSignal4G;
    }

    public void setPhoneSignal4G(int phoneSignal4G) {
        this.phoneSignal4G = phoneSignal4G;
    }

    int phoneSignal4G;

    /**
     * Returns the float field. getTemprate returns a separate String field, and setting one leaves
     * the other unchanged.
     */
    public float getPlanetemprate() {
        return planetemprate;
    }

    public void setPlanetemprate(float planetemprate) {
        this.planetemprate = planetemprate;
    }

    public boolean isNetworkLogin() {
        return networkLogin;
    }

    public void setNetworkLogin(boolean networkLogin) {
        this.networkLogin = networkLogin;
    }

    /**
     * Declared between unrelated accessors. Its getter and setter are near the end of the class
     * and store the String as given.
     */
    String pyhagorous3_ACC;

    public boolean isSimInstall() {
        return simInstall;
    }

    public void setSimInstall(boolean simInstall) {
        this.simInstall = simInstall;
    }

    String pyhagorous3_GYRO;

    public int getBitrate4G() {
        return bitrate4G;
    }

    public void setBitrate4G(int bitrate4G) {
        this.bitrate4G = bitrate4G;
    }


    /**
     * Returns the public field remPower declared further down, which starts as "".
     */
    public String getRemPower() {
        return remPower;
    }

    public void setRemPower(String remPower) {
        this.remPower = remPower;
    }


    int beginnerMode;
    /**
     * Starts as "" rather than null. Any caller that parses it as a number must handle the empty
     * case first.
     */
    String antiWind = "";

    public String getAntiWind() {
        return antiWind;
    }

    public void setAntiWind(String antiWind) {
        this.antiWind = antiWind;
    }

    public int getBeginnerMode() {
        return beginnerMode;
    }

    public void setBeginnerMode(int beginnerMode) {
        this.beginnerMode = beginnerMode;
    }

    /**
     * Returns the public speed field unchanged, "" until set. Float.parseFloat("") throws
     * NumberFormatException, so numeric use needs an isEmpty check.
     */
    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
    /**
     * Public with accessors. Assigning sumDis directly and calling setSumDis write the same
     * storage.
     */
    public String sumDis ="";

    public String getSumDis() {
        return sumDis;
    }

    public void setSumDis(String sumDis) {
        this.sumDis = sumDis;
    }

    /**
     * From here the public String fields all start as "", so their getters never return null for
     * an unset record unless null is assigned explicitly. Checks should use isEmpty, and
     * Integer.parseInt on an untouched field throws NumberFormatException.
     */
    public String moJst="";

    public String isGimnor="";

    public String isGpsPool ="";

    public String sgnFC ="";

    /**
     * The field name is capitalised. setMotorValue assigns it without this., which works only
     * because the parameter name differs from it in case.
     */
    public String MotorValue="";

    public String ua="";

    public String flyModeInfo="";

    public String isHead="";

    public String posture_PRY = "";

    public String qyjAlt = "";

    public String sgnIT ="";

    public String errGim ="";

    public String batTimes ="";

    public String PPowstatus ="";

    public String hilst_tu ="";

    public String stGL ="";

    public String power = "";

    public String rmtPower = "";

    public String PVoltage = "";

    public String isUSB = "";

    public String Rmode = "";

    public String alt = "";

    public String airRotate = "";

    public String disTOF = "";

    public String tofReflection = "";

    public String Sens_FHC = "";

    public String quGL = "";

    public String remPower= "";

    /**
     * Starts as "0.0,0.0". Splitting on "," gives "0.0" and "0.0", which both parse to 0.0, so an
     * unset record yields the pair 0,0 instead of an error. PlaneLAL and PhoneLAL below share this
     * default.
     */
    public String HomeLAL = "0.0,0.0";

    public String PlaneLAL = "0.0,0.0";

    public String PhoneLAL = "0.0,0.0";

    public String hil_state = "";

    public String stMotor = "";

    public String idx = "";

    public String moFly = "";

    public String stMag = "";

    public String Joystick_RTAE = "";

    public String temprate = "";

    public String hil_sen = "";

    public String speed = "";

    public String dis = "";

    /**
     * Returns the text in dis as stored, "" until set. No conversion happens here.
     */
    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String gpsNum = "";

    public String stTOF = "";

    public String magMsg = "";

    public String PPowAct = "";

    public String getFlyModeInfo() {
        return flyModeInfo;
    }

    public void setFlyModeInfo(String flyModeInfo) {
        this.flyModeInfo = flyModeInfo;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getMotorValue() {
        return MotorValue;
    }

    /**
     * There is no this. qualifier, because the parameter motorValue and the field MotorValue
     * differ only in case. If the parameter were renamed to MotorValue, the line would assign the
     * parameter to itself and the field would never change.
     */
    public void setMotorValue(String motorValue) {
        MotorValue = motorValue;
    }

    public int getPMCSValue() {
        return PMCSValue;
    }

    public void setPMCSValue(int PMCSValue) {
        this.PMCSValue = PMCSValue;
    }

    /**
     * PMCSValue, PMCSClass, RMCSValue and RMCSClass are four separate ints with their own
     * accessors. All read 0 until set.
     */
    int PMCSValue;

    int PMCSClass;

    public int getRMCSValue() {
        return RMCSValue;
    }

    public void setRMCSValue(int RMCSValue) {
        this.RMCSValue = RMCSValue;
    }

    int RMCSValue;

    public int getPMCSClass() {
        return PMCSClass;
    }

    public void setPMCSClass(int PMCSClass) {
        this.PMCSClass = PMCSClass;
    }

    public int getRMCSClass() {
        return RMCSClass;
    }

    public void setRMCSClass(int RMCSClass) {
        this.RMCSClass = RMCSClass;
    }

    int RMCSClass;


    public String getMoJst() {
        return moJst;
    }

    public void setMoJst(String moJst) {
        this.moJst = moJst;
    }

    public String getIsGimnor() {
        return isGimnor;
    }

    public void setIsGimnor(String isGimnor) {
        this.isGimnor = isGimnor;
    }

    public String getIsGpsPool() {
        return isGpsPool;
    }

    public void setIsGpsPool(String isGpsPool) {
        this.isGpsPool = isGpsPool;
    }


    public String getSgnFC() {
        return sgnFC;
    }

    public void setSgnFC(String sgnFC) {
        this.sgnFC = sgnFC;
    }

    public String getIsHead() {
        return isHead;
    }

    public void setIsHead(String isHead) {
        this.isHead = isHead;
    }

    public String getPosture_PRY() {
        return posture_PRY;
    }

    public void setPosture_PRY(String posture_PRY) {
        this.posture_PRY = posture_PRY;
    }

    public String getQyjAlt() {
        return qyjAlt;
    }

    public void setQyjAlt(String qyjAlt) {
        this.qyjAlt = qyjAlt;
    }

    public String getSgnIT() {
        return sgnIT;
    }

    public void setSgnIT(String sgnIT) {
        this.sgnIT = sgnIT;
    }

    public String getErrGim() {
        return errGim;
    }

    public void setErrGim(String errGim) {
        this.errGim = errGim;
    }

    /**
     * Gson reads and writes this field under the JSON key "val", so a key named gimbalAngle would
     * not fill it. Renaming the Java field doesn't change the key, but changing the annotation
     * does.
     */
    @SerializedName("val")
    int gimbalAngle;

    public int getGimbalAngle() {
        return gimbalAngle;
    }

    public void setGimbalAngle(int gimbalAngle) {
        this.gimbalAngle = gimbalAngle;
    }

    public String getBatTimes() {
        return batTimes;
    }

    public void setBatTimes(String batTimes) {
        this.batTimes = batTimes;
    }

    public String getPPowstatus() {
        return PPowstatus;
    }

    public void setPPowstatus(String PPowstatus) {
        this.PPowstatus = PPowstatus;
    }

    public String getHilst_tu() {
        return hilst_tu;
    }

    public void setHilst_tu(String hilst_tu) {
        this.hilst_tu = hilst_tu;
    }

    public String getStGL() {
        return stGL;
    }

    public void setStGL(String stGL) {
        this.stGL = stGL;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getRmtPower() {
        return rmtPower;
    }

    public void setRmtPower(String rmtPower) {
        this.rmtPower = rmtPower;
    }

    public String getPVoltage() {
        return PVoltage;
    }

    public void setPVoltage(String PVoltage) {
        this.PVoltage = PVoltage;
    }

    public String getIsUSB() {
        return isUSB;
    }

    public void setIsUSB(String isUSB) {
        this.isUSB = isUSB;
    }

    public String getRmode() {
        return Rmode;
    }

    /**
     * Like setMotorValue, this writes the capitalised field Rmode with no this. qualifier, relying
     * on the case difference from the parameter rmode.
     */
    public void setRmode(String rmode) {
        Rmode = rmode;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getAirRotate() {
        return airRotate;
    }

    public void setAirRotate(String airRotate) {
        this.airRotate = airRotate;
    }

    public String getDisTOF() {
        return disTOF;
    }

    public void setDisTOF(String disTOF) {
        this.disTOF = disTOF;
    }

    public String getTofReflection() {
        return tofReflection;
    }

    public void setTofReflection(String tofReflection) {
        this.tofReflection = tofReflection;
    }

    public String getSens_FHC() {
        return Sens_FHC;
    }

    /**
     * The parameter sens_FHC differs from the field Sens_FHC only in its first letter's case. That
     * difference is what lets the assignment reach the field.
     */
    public void setSens_FHC(String sens_FHC) {
        Sens_FHC = sens_FHC;
    }

    public String getQuGL() {
        return quGL;
    }

    public void setQuGL(String quGL) {
        this.quGL = quGL;
    }

    /**
     * Returns the combined text as stored, "0.0,0.0" by default. Any splitting into two numbers is
     * the caller's job.
     */
    public String getHomeLAL() {
        return HomeLAL;
    }

    public void setHomeLAL(String homeLAL) {
        HomeLAL = homeLAL;
    }

    public String getPlaneLAL() {
        return PlaneLAL;
    }

    public void setPlaneLAL(String planeLAL) {
        PlaneLAL = planeLAL;
    }

    public String getPhoneLAL() {
        return PhoneLAL;
    }

    public void setPhoneLAL(String phoneLAL) {
        PhoneLAL = phoneLAL;
    }

    public String getHil_state() {
        return hil_state;
    }

    public void setHil_state(String hil_state) {
        this.hil_state = hil_state;
    }

    public String getStMotor() {
        return stMotor;
    }

    public void setStMotor(String stMotor) {
        this.stMotor = stMotor;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getMoFly() {
        return moFly;
    }

    public void setMoFly(String moFly) {
        this.moFly = moFly;
    }

    public String getStMag() {
        return stMag;
    }

    public void setStMag(String stMag) {
        this.stMag = stMag;
    }

    public String getJoystick_RTAE() {
        return Joystick_RTAE;
    }

    public void setJoystick_RTAE(String joystick_RTAE) {
        Joystick_RTAE = joystick_RTAE;
    }

    public String getTemprate() {
        return temprate;
    }

    public void setTemprate(String temprate) {
        this.temprate = temprate;
    }

    public String getHil_sen() {
        return hil_sen;
    }

    public void setHil_sen(String hil_sen) {
        this.hil_sen = hil_sen;
    }

    public String getGpsNum() {
        return gpsNum;
    }

    public void setGpsNum(String gpsNum) {
        this.gpsNum = gpsNum;
    }

    public String getStTOF() {
        return stTOF;
    }

    public void setStTOF(String stTOF) {
        this.stTOF = stTOF;
    }

    public String getMagMsg() {
        return magMsg;
    }

    public void setMagMsg(String magMsg) {
        this.magMsg = magMsg;
    }

    public String getPPowAct() {
        return PPowAct;
    }

    public void setPPowAct(String PPowAct) {
        this.PPowAct = PPowAct;
    }

    /**
     * The getter reads a field declared further down that has no initializer, so it returns null
     * until setApscaltime is called.
     */
    public String getApscaltime() {
        return apscaltime;
    }

    public void setApscaltime(String apscaltime) {
        this.apscaltime = apscaltime;
    }

    /**
     * Returns -1 until a setter or Gson assigns a value, because of the field initializer further
     * down.
     */
    public int getBatAdaptive() {
        return batAdaptive;
    }

    public void setBatAdaptive(int batAdaptive) {
        this.batAdaptive = batAdaptive;
    }

    public String getBatCapacity() {
        return batCapacity;
    }

    public void setBatCapacity(String batCapacity) {
        this.batCapacity = batCapacity;
    }

    public String getBigIntervalNum() {
        return bigIntervalNum;
    }

    public void setBigIntervalNum(String bigIntervalNum) {
        this.bigIntervalNum = bigIntervalNum;
    }

    public float getSnrValue() {
        return snrValue;
    }

    public void setSnrValue(float snrValue) {
        this.snrValue = snrValue;
    }

    /**
     * Starts as null, unlike the public error text errGim, which starts as "".
     */
    String imuSensorError;

    public String getFillLightSet() {
        return fillLightSet;
    }

    public void setFillLightSet(String fillLightSet) {
        this.fillLightSet = fillLightSet;
    }

    public String getImuSensorError() {
        return imuSensorError;
    }

    public void setImuSensorError(String imuSensorError) {
        this.imuSensorError = imuSensorError;
    }

    /**
     * Returns the int as stored. Its field is declared just below and reads 0 until set.
     */
    public int getKXWMCS() {
        return KXWMCS;
    }

    public void setKXWMCS(int KXWMCS) {
        this.KXWMCS = KXWMCS;
    }

    int KXWMCS;

    public int getRcfpvbitrate() {
        return rcfpvbitrate;
    }

    public void setRcfpvbitrate(int rcfpvbitrate) {
        this.rcfpvbitrate = rcfpvbitrate;
    }

    String apscaltime;

    /**
     * Starts at -1 so an unset value differs from a real 0. For example, a record parsed from JSON
     * without this key still returns -1 from getBatAdaptive.
     */
    int batAdaptive = -1 ;
    String batCapacity;
    String bigIntervalNum;


    public String getOptFlowEnabled() {
        return optFlowEnabled;
    }

    public void setOptFlowEnabled(String optFlowEnabled) {
        this.optFlowEnabled = optFlowEnabled;
    }

    String optFlowEnabled;

    /**
     * Stored as a float separately from snrValue. Setting one leaves the other unchanged.
     */
    public float getSkySnr() {
        return skySnr;
    }

    public void setSkySnr(float skySnr) {
        this.skySnr = skySnr;
    }

    float skySnr;

    public String getSkyAgc1() {
        return skyAgc1;
    }

    public void setSkyAgc1(String skyAgc1) {
        this.skyAgc1 = skyAgc1;
    }

    public String getAgcValue0() {
        return agcValue0;
    }

    public void setAgcValue0(String agcValue0) {
        this.agcValue0 = agcValue0;
    }

    public String getAgcValue1() {
        return agcValue1;
    }

    public void setAgcValue1(String agcValue1) {
        this.agcValue1 = agcValue1;
    }

    public String getSkyAgc0() {
        return skyAgc0;
    }

    public void setSkyAgc0(String skyAgc0) {
        this.skyAgc0 = skyAgc0;
    }

    public int getExhaustionMode() {
        return exhaustionMode;
    }

    public void setExhaustionMode(int exhaustionMode) {
        this.exhaustionMode = exhaustionMode;
    }

    public int getDisc_behavior() {
        return disc_behavior;
    }

    public void setDisc_behavior(int disc_behavior) {
        this.disc_behavior = disc_behavior;
    }

    /**
     * exhaustionMode reads 0, systime reads "" and avoidanceSet reads null until set, so each
     * getter here needs its own empty check.
     */
    int exhaustionMode;
    String systime = "";
    String avoidanceSet;
    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public String getAltpointLAL() {
        return AltpointLAL;
    }

    public void setAltpointLAL(String altpointLAL) {
        AltpointLAL = altpointLAL;
    }

    /**
     * Starts as the four-character text "null", not a null reference. So getAltpointLAL() == null
     * is false until set, while "null".equals(getAltpointLAL()) is true. Splitting it on "," gives
     * the single element "null", and Double.parseDouble("null") throws NumberFormatException.
     */
    String AltpointLAL = "null";

    public String getAccZ() {
        return accZ;
    }

    public void setAccZ(String accZ) {
        this.accZ = accZ;
    }

    /**
     * Kept as text and starts as null.
     */
    String accZ;

    public String getBatSN() {
        return batSN;
    }

    public void setBatSN(String batSN) {
        this.batSN = batSN;
    }

    public String getBatComStatus() {
        return batComStatus;
    }

    public void setBatComStatus(String batComStatus) {
        this.batComStatus = batComStatus;
    }

    /**
     * Both start as null and are read only through getBatSN and getBatComStatus.
     */
    String batSN;
    String batComStatus;

    public int getIcmpNetWork() {
        return icmpNetWork;
    }

    public void setIcmpNetWork(int icmpNetWork) {
        this.icmpNetWork = icmpNetWork;
    }

    public String getAvoidanceSet() {
        return avoidanceSet;
    }

    public void setAvoidanceSet(String avoidanceSet) {
        this.avoidanceSet = avoidanceSet;
    }

    public int getAirLock() {
        return airLock;
    }

    public void setAirLock(int airLock) {
        this.airLock = airLock;
    }

    /**
     * An int that reads 0 until set, with accessors declared above it.
     */
    int icmpNetWork;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getDisconnectionBehaviorType() {
        return disconnectionBehaviorType;
    }

    public void setDisconnectionBehaviorType(int disconnectionBehaviorType) {
        this.disconnectionBehaviorType = disconnectionBehaviorType;
    }

    public String getBinbot_dis() {
        return binbot_dis;
    }

    public void setBinbot_dis(String binbot_dis) {
        this.binbot_dis = binbot_dis;
    }

    public String getGpsPositionStatus() {
        return gpsPositionStatus;
    }

    public void setGpsPositionStatus(String gpsPositionStatus) {
        this.gpsPositionStatus = gpsPositionStatus;
    }

    public int getGpsInterf() {
        return GpsInterf;
    }

    public void setGpsInterf(int gpsInterf) {
        GpsInterf = gpsInterf;
    }

    public int getRFreband() {
        return RFreband;
    }

    public void setRFreband(int RFreband) {
        this.RFreband = RFreband;
    }

    public String getFPVRate() {
        return FPVRate;
    }

    public void setFPVRate(String FPVRate) {
        this.FPVRate = FPVRate;
    }

    public String getFCRecStick() {
        return FCRecStick;
    }

    public void setFCRecStick(String FCRecStick) {
        this.FCRecStick = FCRecStick;
    }

    /**
     * Starts as null, and its accessors sit just above it.
     */
    String FCRecStick;

    public String getBatErrorCnt() {
        return batErrorCnt;
    }

    public void setBatErrorCnt(String batErrorCnt) {
        this.batErrorCnt = batErrorCnt;
    }

    /**
     * Returns the float field, 0.0 until set, unlike getBatErrorCnt just above, which returns a
     * String that may be null.
     */
    public float getBatteryErrorMsg() {
        return batteryErrorMsg;
    }

    public void setBatteryErrorMsg(float batteryErrorMsg) {
        this.batteryErrorMsg = batteryErrorMsg;
    }

    public String getVolDiffDt() {
        return volDiffDt;
    }

    public void setVolDiffDt(String volDiffDt) {
        this.volDiffDt = volDiffDt;
    }

    public int getVolDiffStatus() {
        return volDiffStatus;
    }

    public void setVolDiffStatus(int volDiffStatus) {
        this.volDiffStatus = volDiffStatus;
    }


    public int getMain_mode() {
        return main_mode;
    }

    public void setMain_mode(int main_mode) {
        this.main_mode = main_mode;
    }

    public int getSub_mode() {
        return sub_mode;
    }

    public void setSub_mode(int sub_mode) {
        this.sub_mode = sub_mode;
    }

    public int getReturnNewType() {
        return returnNewType;
    }

    public void setReturnNewType(int returnNewType) {
        this.returnNewType = returnNewType;
    }

    public String getOverDischarged() {
        return overDischarged;
    }

    public void setOverDischarged(String overDischarged) {
        this.overDischarged = overDischarged;
    }

    public int getModifiedBat() {
        return modifiedBat;
    }

    public void setModifiedBat(int modifiedBat) {
        this.modifiedBat = modifiedBat;
    }

    /**
     * batEStatus is also public, so code can bypass this getter. Both routes read the same value.
     */
    public int getBatEStatus() {
        return batEStatus;
    }

    public void setBatEStatus(int batEStatus) {
        this.batEStatus = batEStatus;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    /**
     * Returns an int, matching the field's declared type.
     */
    public int getLong4g() {
        return long4g;
    }

    public void setLong4g(int long4g) {
        this.long4g = long4g;
    }

    int long4g;
    public int getBat_power() {
        return bat_power;
    }

    public void setBat_power(int bat_power) {
        this.bat_power = bat_power;
    }

    public int getUse4G() {
        return use4G;
    }

    public void setUse4G(int use4G) {
        this.use4G = use4G;
    }

    /**
     * realTimeIT and realTimeRUSB are plain ints that read 0 until set.
     */
    int realTimeIT;

    int use4G;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * This int is separate from the public String power. Setting one doesn't update the other.
     */
    int bat_power;

    public int getCsq_rssi() {
        return csq_rssi;
    }

    public void setCsq_rssi(int csq_rssi) {
        this.csq_rssi = csq_rssi;
    }

    /**
     * Each signal value here is an int that reads 0 until set, so a real 0 can't be told from a
     * missing one.
     */
    public int getSqi_RSRP() {
        return sqi_RSRP;
    }

    public void setSqi_RSRP(int sqi_RSRP) {
        this.sqi_RSRP = sqi_RSRP;
    }

    public int getSqi_RSRQ() {
        return sqi_RSRQ;
    }

    public void setSqi_RSRQ(int sqi_RSRQ) {
        this.sqi_RSRQ = sqi_RSRQ;
    }


    public int getSqi_SINR() {
        return sqi_SINR;
    }

    public void setSqi_SINR(int sqi_SINR) {
        this.sqi_SINR = sqi_SINR;
    }

    public int getCsq_ber() {
        return csq_ber;
    }

    public void setCsq_ber(int csq_ber) {
        this.csq_ber = csq_ber;
    }


    /**
     * Starts at -1 like batAdaptive, so getTofEnabledSta returns -1 for a record that never
     * carried this value.
     */
    int tofEnabledSta = -1;

    public int getTofEnabledSta() {
        return tofEnabledSta;
    }

    public void setTofEnabledSta(int tofEnabledSta) {
        this.tofEnabledSta = tofEnabledSta;
    }

    public int getMovingTakeOff() {
        return movingTakeOff;
    }

    public void setMovingTakeOff(int movingTakeOff) {
        this.movingTakeOff = movingTakeOff;
    }

    /**
     * Reads the public batStatus field, so the result matches a direct field read. It is "" until
     * set.
     */
    public String getBatStatus() {
        return batStatus;
    }

    public void setBatStatus(String batStatus) {
        this.batStatus = batStatus;
    }

    public int getHas4G() {
        return has4G;
    }

    public void setHas4G(int has4G) {
        this.has4G = has4G;
    }

    /**
     * The six obstacle-info getters return null until set, because their fields have no
     * initializers.
     */
    public String getObsBottomInfo() {
        return obsBottomInfo;
    }

    public void setObsBottomInfo(String obsBottomInfo) {
        this.obsBottomInfo = obsBottomInfo;
    }

    public String getObsFInfo() {
        return obsFInfo;
    }

    public void setObsFInfo(String obsFInfo) {
        this.obsFInfo = obsFInfo;
    }

    public String getObsLeftInfo() {
        return obsLeftInfo;
    }

    public void setObsLeftInfo(String obsLeftInfo) {
        this.obsLeftInfo = obsLeftInfo;
    }

    public String getObsRInfo() {
        return obsRInfo;
    }

    public void setObsRInfo(String obsRInfo) {
        this.obsRInfo = obsRInfo;
    }

    public String getObsRightInfo() {
        return obsRightInfo;
    }

    public void setObsRightInfo(String obsRightInfo) {
        this.obsRightInfo = obsRightInfo;
    }

    public String getObsTopInfo() {
        return obsTopInfo;
    }

    public void setObsTopInfo(String obsTopInfo) {
        this.obsTopInfo = obsTopInfo;
    }

    /**
     * Returns the String as stored, null until setPyhagorous3_ACC runs. The GYRO pair below
     * behaves the same.
     */
    public String getPyhagorous3_ACC() {
        return pyhagorous3_ACC;
    }

    public void setPyhagorous3_ACC(String pyhagorous3_ACC) {
        this.pyhagorous3_ACC = pyhagorous3_ACC;
    }

    public String getPyhagorous3_GYRO() {
        return pyhagorous3_GYRO;
    }

    public void setPyhagorous3_GYRO(String pyhagorous3_GYRO) {
        this.pyhagorous3_GYRO = pyhagorous3_GYRO;
    }

    public int getRealTimeIT() {
        return realTimeIT;
    }

    public void setRealTimeIT(int realTimeIT) {
        this.realTimeIT = realTimeIT;
    }

    public int getRealTimeRUSB() {
        return realTimeRUSB;
    }

    public void setRealTimeRUSB(int realTimeRUSB) {
        this.realTimeRUSB = realTimeRUSB;
    }

    /**
     * Kept as text and starts as null. Numeric use requires parsing plus a null check.
     */
    public String getReturnHeight() {
        return returnHeight;
    }

    public void setReturnHeight(String returnHeight) {
        this.returnHeight = returnHeight;
    }

    /**
     * Returns strongWind, which starts as null. Like every accessor here, it applies no check or
     * conversion.
     */
    public String getStrongWind() {
        return strongWind;
    }

    public void setStrongWind(String strongWind) {
        this.strongWind = strongWind;
    }


}
