/*
 * Carries a flat set of remote configuration values, each held as a String and set or read through
 * plain accessors. Nothing in the class parses, converts or checks the values: each setter stores
 * its argument as given, and most getters return it unchanged, null included. Only the getters for
 * cannot_useapp_nofly_area and nofly_zone_test_account replace null with an empty string. toString
 * prints a fixed subset of the fields for logging.
 */
package com.alretra.drone.alretraDrone.api.bean;

/**
 * Has only the implicit no-arg constructor, so a new instance starts with every field null until
 * its setters are called.
 */
public class ConfigData{

    /**
     * Fields are package-private, so code in this package can read them directly and thereby
     * bypass the null-to-empty mapping of the two guarded getters.
     */
    String factorytestid; //获取工厂测试ID key

    String fixsn;

    String dynamic_reminder;

    String h117m_forbidver;

    String h117m_fcforcever;

    /**
     * Fields ending in _cn and _en come in pairs; the class stores each member on its own and
     * never falls back from one to the other, so either can be null while its partner is set.
     */
    String h117m_fcvermsg_cn;

    String h117m_fcvermsg_en;

    String h117m_latestver;

    String h117m_latestverdes_cn;

    String h117m_latestverdes_en;

    String iosforceupdate_x1; //IOS强制升级版本x1

    String iosforceupdate_x2; //IOS强制升级版本x2

    String unlimit_active;

    String zprofcforcever;

    String zinofcforcever;

    String zprofcvermsg_cn;

    String zprofcvermsg_en;

    String zinofcvermsg_cn;

    String zinofcvermsg_en;

    /**
     * FunctionSwitch, AgentDevice and FrequencySwitch start with a capital letter, unlike the
     * other fields, yet their accessors still use the usual getX and setX form.
     */
    String FunctionSwitch;

    String showFlyLog;

    String need_contacted_user;

    String sole_agent;

    String support_24g_switch;

    String maintenance_time;

    String maintenance_equipment;

    String temporary_nofly_zone; //临时NFZ key

    String closezmpr;

    String oqctestid;

    String livedevice;

    String flyzone_set;

    String andriodforcever_x1; //安卓强制升级版本x1

    String andriodforcever_x2; //安卓强制升级版本x2

    String AgentDevice;

    String FrequencySwitch;

    String h717dr_fuc_openTime_en;

    String h717dr_fuc_openTime_cn;

    String apperr_autoup;

    String hw_silicon_test;

    String xhubsan2andriodupgrate;

    String need_auto_upload;

    String cannot_useapp_nofly_area;

    String nofly_zone_test_account;

    String test_mode_key;

    /**
     * Builds one line of name='value' pairs in an order different from the declaration order.
     * fixsn, dynamic_reminder, AgentDevice, FrequencySwitch, hw_silicon_test, support_24g_switch,
     * need_auto_upload, cannot_useapp_nofly_area and nofly_zone_test_account are not printed, and
     * an unset field shows as 'null' inside its quotes.
     */
    @Override
    public String toString() {
        // A new field appears in this output only if it is added to this concatenation by hand.
        return "ConfigData{" +
                "zprofcvermsg_cn='" + zprofcvermsg_cn + '\'' +
                ", zprofcvermsg_en='" + zprofcvermsg_en + '\'' +
                ", test_mode_key='" + test_mode_key + '\'' +
                ", iosforceupdate_x1='" + iosforceupdate_x1 + '\'' +
                ", iosforceupdate_x2='" + iosforceupdate_x2 + '\'' +
                ", zinofcforcever='" + zinofcforcever + '\'' +
                ", zprofcforcever='" + zprofcforcever + '\'' +
                ", flyzone_set='" + flyzone_set + '\'' +
                ", zinofcvermsg_cn='" + zinofcvermsg_cn + '\'' +
                ", zinofcvermsg_en='" + zinofcvermsg_en + '\'' +
                ", andriodforcever_x1='" + andriodforcever_x1 + '\'' +
                ", andriodforcever_x2='" + andriodforcever_x2 + '\'' +
                ", factorytestid='" + factorytestid + '\'' +
                ", oqctestid='" + oqctestid + '\'' +
                ", livedevice='" + livedevice + '\'' +
                ", h117m_forbidver='" + h117m_forbidver + '\'' +
                ", h117m_fcforcever='" + h117m_fcforcever + '\'' +
                ", h117m_fcvermsg_cn='" + h117m_fcvermsg_cn + '\'' +
                ", h117m_fcvermsg_en='" + h117m_fcvermsg_en + '\'' +
                ", h117m_latestver='" + h117m_latestver + '\'' +
                ", h117m_latestverdes_cn='" + h117m_latestverdes_cn + '\'' +
                ", h117m_latestverdes_en='" + h117m_latestverdes_en + '\'' +
                ", apperr_autoup='" + apperr_autoup + '\'' +
                ", h717dr_fuc_openTime_cn='" + h717dr_fuc_openTime_cn + '\'' +
                ", h717dr_fuc_openTime_en='" + h717dr_fuc_openTime_en + '\'' +
                ", xhubsan2andriodupgrate='" + xhubsan2andriodupgrate + '\'' +
                ", FunctionSwitch='" + FunctionSwitch + '\'' +
                ", showFlyLog='" + showFlyLog + '\'' +
                ", sole_agent='" + sole_agent + '\'' +
                ", unlimit_active='" + unlimit_active + '\'' +
                ", need_contacted_user='" + need_contacted_user + '\'' +
                ", maintenance_time='" + maintenance_time + '\'' +
                ", maintenance_equipment='" + maintenance_equipment + '\'' +
                ", temporary_nofly_zone='" + temporary_nofly_zone + '\'' +
                ", closezmpr='" + closezmpr + '\'' +
                '}';
    }

    /**
     * Returns the stored value as is, or null when it was never set; every getter below behaves
     * the same way except the two with an explicit null check.
     */
    public String getAgentDevice() {
        return AgentDevice;
    }

    public String getAndriodforcever_x1() {
        return andriodforcever_x1;
    }

    public String getAndriodforcever_x2() {
        return andriodforcever_x2;
    }

    public String getApperr_autoup() {
        return apperr_autoup;
    }

    /**
     * Maps null to an empty string, so callers can call String methods on the result without a
     * null check; a stored empty string also comes back empty, so the two cases cannot be told
     * apart here.
     */
    public String getCannot_useapp_nofly_area() {
        return cannot_useapp_nofly_area == null?"":cannot_useapp_nofly_area;
    }

    public String getClosezmpr() {
        return closezmpr;
    }

    public String getDynamic_reminder() {
        return dynamic_reminder;
    }

    public String getFactorytestid() {
        return factorytestid;
    }

    public String getFixsn() {
        return fixsn;
    }

    public String getFlyzone_set() {
        return flyzone_set;
    }

    public String getFrequencySwitch() {
        return FrequencySwitch;
    }

    public String getFunctionSwitch() {
        return FunctionSwitch;
    }

    public String getH117m_fcforcever() {
        return h117m_fcforcever;
    }

    public String getH117m_fcvermsg_cn() {
        return h117m_fcvermsg_cn;
    }

    public String getH117m_fcvermsg_en() {
        return h117m_fcvermsg_en;
    }

    public String getH117m_forbidver() {
        return h117m_forbidver;
    }

    public String getH117m_latestver() {
        return h117m_latestver;
    }

    public String getH117m_latestverdes_cn() {
        return h117m_latestverdes_cn;
    }

    public String getH117m_latestverdes_en() {
        return h117m_latestverdes_en;
    }

    public String getH717dr_fuc_openTime_cn() {
        return h717dr_fuc_openTime_cn;
    }

    public String getH717dr_fuc_openTime_en() {
        return h717dr_fuc_openTime_en;
    }

    public String getHw_silicon_test() {
        return hw_silicon_test;
    }

    public String getIosforceupdate_x1() {
        return iosforceupdate_x1;
    }

    public String getIosforceupdate_x2() {
        return iosforceupdate_x2;
    }

    public String getLivedevice() {
        return livedevice;
    }

    public String getMaintenance_equipment() {
        return maintenance_equipment;
    }

    public String getMaintenance_time() {
        return maintenance_time;
    }

    public String getNeed_auto_upload() {
        return need_auto_upload;
    }

    public String getNeed_contacted_user() {
        return need_contacted_user;
    }

    /**
     * Applies the same null-to-empty mapping as getCannot_useapp_nofly_area; a value written
     * straight into the package-private field is read through it as well.
     */
    public String getNofly_zone_test_account() {
        return nofly_zone_test_account == null ? "" : nofly_zone_test_account;
    }

    public String getOqctestid() {
        return oqctestid;
    }

    public String getShowFlyLog() {
        return showFlyLog;
    }

    public String getSole_agent() {
        return sole_agent;
    }

    public String getSupport_24g_switch() {
        return support_24g_switch;
    }

    public String getTemporary_nofly_zone() {
        return temporary_nofly_zone;
    }

    public String getTest_mode_key() {
        return test_mode_key;
    }

    public String getUnlimit_active() {
        return unlimit_active;
    }

    public String getXhubsan2andriodupgrate() {
        return xhubsan2andriodupgrate;
    }

    public String getZinofcforcever() {
        return zinofcforcever;
    }

    public String getZinofcvermsg_cn() {
        return zinofcvermsg_cn;
    }

    public String getZinofcvermsg_en() {
        return zinofcvermsg_en;
    }

    public String getZprofcforcever() {
        return zprofcforcever;
    }

    public String getZprofcvermsg_cn() {
        return zprofcvermsg_cn;
    }

    public String getZprofcvermsg_en() {
        return zprofcvermsg_en;
    }

    /**
     * Assigns without this. because the parameter differs in case from the field AgentDevice and
     * so does not shadow it; renaming the parameter to match the field would turn this line into a
     * self-assignment that leaves the field unchanged.
     */
    public void setAgentDevice(String agentDevice) {
        AgentDevice = agentDevice;
    }

    /**
     * Setters apply no trimming, format or range checks; a value such as "1.2.3" is stored exactly
     * as passed.
     */
    public void setAndriodforcever_x1(String andriodforcever_x1) {
        this.andriodforcever_x1 = andriodforcever_x1;
    }

    public void setAndriodforcever_x2(String andriodforcever_x2) {
        this.andriodforcever_x2 = andriodforcever_x2;
    }

    public void setApperr_autoup(String apperr_autoup) {
        this.apperr_autoup = apperr_autoup;
    }

    /**
     * Stores null as given; it is the getter, not this setter, that turns null into an empty
     * string when the value is read.
     */
    public void setCannot_useapp_nofly_area(String cannot_useapp_nofly_area) {
        this.cannot_useapp_nofly_area = cannot_useapp_nofly_area;
    }

    public void setClosezmpr(String closezmpr) {
        this.closezmpr = closezmpr;
    }

    public void setDynamic_reminder(String dynamic_reminder) {
        this.dynamic_reminder = dynamic_reminder;
    }

    public void setFactorytestid(String factorytestid) {
        this.factorytestid = factorytestid;
    }

    public void setFixsn(String fixsn) {
        this.fixsn = fixsn;
    }

    public void setFlyzone_set(String flyzone_set) {
        this.flyzone_set = flyzone_set;
    }

    /**
     * Like setAgentDevice, this relies on the parameter's lower-case first letter to reach the
     * capitalised field without this.
     */
    public void setFrequencySwitch(String frequencySwitch) {
        FrequencySwitch = frequencySwitch;
    }

    /**
     * Same case-based distinction between the parameter and the field FunctionSwitch as in the
     * setter above.
     */
    public void setFunctionSwitch(String functionSwitch) {
        FunctionSwitch = functionSwitch;
    }

    public void setH117m_fcforcever(String h117m_fcforcever) {
        this.h117m_fcforcever = h117m_fcforcever;
    }

    public void setH117m_fcvermsg_cn(String h117m_fcvermsg_cn) {
        this.h117m_fcvermsg_cn = h117m_fcvermsg_cn;
    }

    public void setH117m_fcvermsg_en(String h117m_fcvermsg_en) {
        this.h117m_fcvermsg_en = h117m_fcvermsg_en;
    }

    public void setH117m_forbidver(String h117m_forbidver) {
        this.h117m_forbidver = h117m_forbidver;
    }

    public void setH117m_latestver(String h117m_latestver) {
        this.h117m_latestver = h117m_latestver;
    }

    public void setH117m_latestverdes_cn(String h117m_latestverdes_cn) {
        this.h117m_latestverdes_cn = h117m_latestverdes_cn;
    }

    public void setH117m_latestverdes_en(String h117m_latestverdes_en) {
        this.h117m_latestverdes_en = h117m_latestverdes_en;
    }

    public void setH717dr_fuc_openTime_cn(String h717dr_fuc_openTime_cn) {
        this.h717dr_fuc_openTime_cn = h717dr_fuc_openTime_cn;
    }

    public void setH717dr_fuc_openTime_en(String h717dr_fuc_openTime_en) {
        this.h717dr_fuc_openTime_en = h717dr_fuc_openTime_en;
    }

    public void setHw_silicon_test(String hw_silicon_test) {
        this.hw_silicon_test = hw_silicon_test;
    }

    public void setIosforceupdate_x1(String iosforceupdate_x1) {
        this.iosforceupdate_x1 = iosforceupdate_x1;
    }

    public void setIosforceupdate_x2(String iosforceupdate_x2) {
        this.iosforceupdate_x2 = iosforceupdate_x2;
    }

    public void setLivedevice(String livedevice) {
        this.livedevice = livedevice;
    }

    public void setMaintenance_equipment(String maintenance_equipment) {
        this.maintenance_equipment = maintenance_equipment;
    }

    public void setMaintenance_time(String maintenance_time) {
        this.maintenance_time = maintenance_time;
    }

    public void setNeed_auto_upload(String need_auto_upload) {
        this.need_auto_upload = need_auto_upload;
    }

    public void setNeed_contacted_user(String need_contacted_user) {
        this.need_contacted_user = need_contacted_user;
    }

    /**
     * Stores null as given; getNofly_zone_test_account hands it back as an empty string.
     */
    public void setNofly_zone_test_account(String nofly_zone_test_account) {
        this.nofly_zone_test_account = nofly_zone_test_account;
    }

    public void setOqctestid(String oqctestid) {
        this.oqctestid = oqctestid;
    }

    public void setShowFlyLog(String showFlyLog) {
        this.showFlyLog = showFlyLog;
    }

    public void setSole_agent(String sole_agent) {
        this.sole_agent = sole_agent;
    }

    public void setSupport_24g_switch(String support_24g_switch) {
        this.support_24g_switch = support_24g_switch;
    }

    public void setTemporary_nofly_zone(String temporary_nofly_zone) {
        this.temporary_nofly_zone = temporary_nofly_zone;
    }

    public void setTest_mode_key(String test_mode_key) {
        this.test_mode_key = test_mode_key;
    }

    public void setUnlimit_active(String unlimit_active) {
        this.unlimit_active = unlimit_active;
    }

    public void setXhubsan2andriodupgrate(String xhubsan2andriodupgrate) {
        this.xhubsan2andriodupgrate = xhubsan2andriodupgrate;
    }

    public void setZinofcforcever(String zinofcforcever) {
        this.zinofcforcever = zinofcforcever;
    }

    public void setZinofcvermsg_cn(String zinofcvermsg_cn) {
        this.zinofcvermsg_cn = zinofcvermsg_cn;
    }

    public void setZinofcvermsg_en(String zinofcvermsg_en) {
        this.zinofcvermsg_en = zinofcvermsg_en;
    }

    public void setZprofcforcever(String zprofcforcever) {
        this.zprofcforcever = zprofcforcever;
    }

    public void setZprofcvermsg_cn(String zprofcvermsg_cn) {
        this.zprofcvermsg_cn = zprofcvermsg_cn;
    }

    /**
     * Like every setter here, this replaces the previous value outright, so two calls keep only
     * the second argument.
     */
    public void setZprofcvermsg_en(String zprofcvermsg_en) {
        this.zprofcvermsg_en = zprofcvermsg_en;
    }
}
