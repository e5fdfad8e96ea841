/*
 * Holds the drone's 4G link state and decodes it from MAVLink msg_param_set messages. update4GData
 * unpacks a bit-packed status word into fields, persists the module SN with a timestamp, and
 * raises drone events. The AT-state, IMEI, activation-time and error handlers fill the rest of the
 * fields from other messages. get4GModuleData fetches the module's renewal and enable records over
 * HTTP and caches them in preferences, then reads that cache once three attempts are used up. The
 * IMEI it sends is the one stored by get4GOriginalIMEI or get4GRenewCurrentKey, so one of those
 * must run first.
 */
package com.bridalor.drone.bean;

import android.text.TextUtils;

import com.MAVLink.common.msg_param_set;
import com.google.gson.Gson;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.Communication4G.model.Module4G2EnableEntity;
import com.alretra.drone.Communication4G.model.Module4GRenewBean;
import com.alretra.drone.h517A.common.AirConstant;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance fields are plain mutable state with no locking; the HTTP callbacks in
 * get4GModuleData write module4GRenewBean, module4G2EnableEntity, isExpired and the fetch flags
 * from whatever thread OkHttpUtil delivers on.
 */
public class Air4GData extends AlretraDroneVariable {

    private int errorCode;
    /**
     * Starts empty and is passed as-is to the module lookups, so an empty IMEI there means no
     * module message has arrived yet or reset4GModuleIMEI has run.
     */
    private String IMEI = "";
    /**
     * Holds bits 8-9 of the status word, so it ranges from 0 to 3.
     */
    private int isExternal4G = 0;
    private Module4G2EnableEntity module4G2EnableEntity;
    private Module4GRenewBean module4GRenewBean;
    /**
     * Fetch flag for the renewal record: 0 lets get4GModuleData send a request, and 2 is set on
     * any response so no further request is sent.
     */
    private int isGet4GModuleData;
    private int isGet4GModuleEnableData;
    /**
     * Counts get4GModuleData calls since reset4GModuleData; once it passes 3, only the local cache
     * is read.
     */
    private int get4GModuleDataTimes = 0;
    /**
     * Set when the module reports an expired licence before renewal data is known; the renewal
     * response then acts on it and clears it.
     */
    private boolean isExpired = false;
    private int expirationTime = 0;

    public int getIsGet4GModuleData() {
        return isGet4GModuleData;
    }

    public void setIsGet4GModuleData(int isGet4GModuleData) {
        this.isGet4GModuleData = isGet4GModuleData;
    }

    public int getIsGet4GModuleEnableData() {
        return isGet4GModuleEnableData;
    }

    public void setIsGet4GModuleEnableData(int isGet4GModuleEnableData) {
        this.isGet4GModuleEnableData = isGet4GModuleEnableData;
    }

    public int getGet4GModuleDataTimes() {
        return get4GModuleDataTimes;
    }

    public void setGet4GModuleDataTimes(int get4GModuleDataTimes) {
        this.get4GModuleDataTimes = get4GModuleDataTimes;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(int expirationTime) {
        this.expirationTime = expirationTime;
    }

    public Module4G2EnableEntity getModule4G2EnableEntity() {
        return module4G2EnableEntity;
    }

    public void setModule4G2EnableEntity(Module4G2EnableEntity module4G2EnableEntity) {
        this.module4G2EnableEntity = module4G2EnableEntity;
    }

    public Module4GRenewBean getModule4GRenewBean() {
        return module4GRenewBean;
    }

    public void setModule4GRenewBean(Module4GRenewBean module4GRenewBean) {
        this.module4GRenewBean = module4GRenewBean;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private int bitrate4G;

    //上行信号强度
    private int rxGroundSignal4G;
    //下行信号强度
    private int txGroundSignal4G;
    //天空段信号强度
    private int skySignal4G;
    private int agoraState;


    private int isGetRtcToken;//rtc获取token
    private int isLoginRtc;//rtc登陆

    private int isGetRtmToken;//rtm获取token

    private int isLoginRtmPlane;
    private int isLoginRtmJoystic;

    private boolean isShow4G = false;

    private boolean isForce4G;

    private boolean heartbeat;//心跳

    private long recent4GHeartBeatTime;

    private long recentSignalTime;

    private boolean isNetBroken;//断网

    private String currentSN;//本地记录的4g sn

    private boolean use4G;//是否在使用4g

    private boolean onoff4G;
    private int use4GState;

    private boolean simInstall;//是否安装SIM卡
    private boolean networkLogin;//是否网络登录

    public boolean isOnoff4G() {
        return onoff4G;
    }

    public void setOnoff4G(boolean onoff4G) {
        this.onoff4G = onoff4G;
    }

    public int getBitrate4G() {
        return bitrate4G;
    }

    public void setBitrate4G(int bitrate4G) {
        this.bitrate4G = bitrate4G;
    }

    public boolean isNetBroken() {
        return isNetBroken;
    }

    public void setNetBroken(boolean netBroken) {
        isNetBroken = netBroken;
    }

    private boolean has4G;

    /**
     * Returns the in-memory SN when non-empty, or else rebuilds it from preferences. An empty
     * result is not cached, so every later call reads preferences again.
     */
    public String getCurrentSN() {
        if (!TextUtils.isEmpty(currentSN))
            return currentSN;

        // A logout or a missing stored SN always yields an empty SN, whatever the stored timestamp
        // says.
        if (APPSetting.isLogout4G || TextUtils.isEmpty(PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", ""))) {
            currentSN = "";
        } else {
            long timer = PreferencesUtils.getInstance().getLong("COMMUNICATION_4G_RECORD_TIME", 0);
            // The stored SN expires 5 * 60 * 1000 = 300000 ms after update4GData last wrote it,
            // unless long 4G is on. Example: stored at T, read at T + 360000 with OPEN_LONG_4G
            // false gives an empty SN, and the stored SN is cleared too.
            if ((System.currentTimeMillis() - timer > 5 * 60 * 1000) && !PreferencesUtils.getInstance().getBoolean("OPEN_LONG_4G", false)) {
                currentSN = "";
                PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", currentSN);
            } else
                currentSN = PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", "");
        }
        return currentSN;
    }

    private boolean isLong4G;
    private boolean openLong4G;

    public void setCurrentSN(String currentSN) {
        this.currentSN = currentSN;
    }

    public int getUse4GState() {
        return use4GState;
    }

    public void setUse4GState(int use4GState) {
        this.use4GState = use4GState;
    }

    public boolean isForce4G() {
        return isForce4G;
    }

    public void setForce4G(boolean force4G) {
        isForce4G = force4G;
    }

    public boolean isUse4G() {
        return use4G;
    }

    public void setUse4G(boolean use4G) {
        this.use4G = use4G;
    }

    public boolean isHas4G() {
        return has4G;
    }

    public void setHas4G(boolean has4G) {
        this.has4G = has4G;
    }

    public int getSkySignal4G() {
        return skySignal4G;
    }

    public void setSkySignal4G(int skySignal4G) {
        this.skySignal4G = skySignal4G;
    }

    public int getTxGroundSignal4G() {
        return txGroundSignal4G;
    }

    public void setTxGroundSignal4G(int txGroundSignal4G) {
        this.txGroundSignal4G = txGroundSignal4G;
    }

    public int getRxGroundSignal4G() {
        return rxGroundSignal4G;
    }

    public void setRxGroundSignal4G(int rxGroundSignal4G) {
        this.rxGroundSignal4G = rxGroundSignal4G;
    }

    public boolean isHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(boolean heartbeat) {
        this.heartbeat = heartbeat;
    }

    public int getIsGetRtcToken() {
        return isGetRtcToken;
    }

    public void setIsGetRtcToken(int isGetRtcToken) {
        this.isGetRtcToken = isGetRtcToken;
    }

    public int getIsGetRtmToken() {
        return isGetRtmToken;
    }

    public void setIsGetRtmToken(int isGetRtmToken) {
        this.isGetRtmToken = isGetRtmToken;
    }

    public int getIsLoginRtmPlane() {
        return isLoginRtmPlane;
    }

    public void setIsLoginRtmPlane(int isLoginRtmPlane) {
        this.isLoginRtmPlane = isLoginRtmPlane;
    }

    public int getIsLoginRtmJoystic() {
        return isLoginRtmJoystic;
    }

    public void setIsLoginRtmJoystic(int isLoginRtmJoystic) {
        this.isLoginRtmJoystic = isLoginRtmJoystic;
    }

    public Air4GData(AlretraDrone myDrone) {
        super(myDrone);
    }

    public int getAgoraState() {
        return agoraState;
    }

    public void setAgoraState(int agoraState) {
        this.agoraState = agoraState;
    }

    public int getIsLoginRtc() {
        return isLoginRtc;
    }

    public void setIsLoginRtc(int isLoginRtc) {
        this.isLoginRtc = isLoginRtc;
    }

    public boolean isShow4G() {
        return isShow4G;
    }

    public void setShow4G(boolean show4G) {
        isShow4G = show4G;
    }

    public long getRecent4GHeartBeatTime() {
        return recent4GHeartBeatTime;
    }

    public void setRecent4GHeartBeatTime(long recent4GHeartBeatTime) {
        this.recent4GHeartBeatTime = recent4GHeartBeatTime;
    }

    public long getRecentSignalTime() {
        return recentSignalTime;
    }

    public void setRecentSignalTime(long recentSignalTime) {
        this.recentSignalTime = recentSignalTime;
    }

    public boolean isRenewFlowPath() {
        return isRenewFlowPath;
    }

    public void setRenewFlowPath(boolean renewFlowPath) {
        isRenewFlowPath = renewFlowPath;
    }

    private boolean isRenewFlowPath;

    /**
     * last registered imei device
     */
    public void reset4GModuleIMEI() {
        // Clears the IMEI that get4GModuleData and the local cache lookups key on.
        this.IMEI = "";
    }


    /**
     * 重置4G信号强度和码率
     */
    public void resetSignalParameters(int delaySend) {
        // Only the sky signal level and bitrate are zeroed; the ground signal levels keep their
        // values.
        skySignal4G = 0;
        bitrate4G = 0;
    }

    /**
     * reset the parameters to default state.
     */
    public void resetParameters() {
        // Returns the link flags, signal levels, login states, SN and error code to their
        // defaults. IMEI, the module records and fetch counters, isExternal4G, the long-4G flags
        // and has4G are left as they are.
        onoff4G = false;
        use4GState = 0;
        isForce4G = false;
        use4G = false;
        skySignal4G = 0;
        txGroundSignal4G = 0;
        rxGroundSignal4G = 0;
        heartbeat = false;
        isGetRtcToken = 0;
        currentSN = "";
        isGetRtmToken = 0;
        isLoginRtmPlane = 0;
        isLoginRtmJoystic = 0;
        isShow4G = false;
        isNetBroken = false;
        bitrate4G = 0;
        errorCode = 0;
        isLoginRtc = 0;
    }

    public void set4GLogInfo(String message) {
        // Forwards the text unchanged as an ALRETRA_4G_LOG drone event.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_LOG, message);
    }

    /**
     * 更新4G参数
     *
     * @param mavMsg msg_param_set
     */
    public void update4GData(msg_param_set mavMsg) {
        // Logout returns before any field changes, so heartbeat and recent4GHeartBeatTime also
        // stop updating while logged out.
        if (APPSetting.isLogout4G)//帐号退出下不处理4g数据
            return;

        // The flags travel as the raw IEEE 754 bits of the float param_value, so floatToIntBits is
        // used rather than a numeric cast.
        int pCompri = Float.floatToIntBits(mavMsg.param_value);
        // Example: word 0x1D (binary 11101) gives use4GState 1, so onoff4G is true. Bit 1 is
        // clear, so isForce4G is false, bit 2 sets use4G, and bits 3-5 give sky signal 3.
        onoff4G = ((pCompri & 0x3) == 0x1 || (pCompri & 0x3) == 0x2);
        if (onoff4G) {
            if (!PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true))
                PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER", true);

            if (isLoginRtc == 0 || isLoginRtc == 1)
                isLoginRtc = 1;

            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SETSHOW4GBUS, CommonNotify.DEFAUL);
        }

        // isForce4G reads bit 1, which is also the upper bit of use4GState, so a use4GState of 2
        // or 3 always means isForce4G is true.
        use4GState = (pCompri & 0x3);
        isForce4G = ((pCompri >> 1) & 0x1) == 0x1;
        use4G = ((pCompri >> 2) & 0x1) == 0x1;
        // Signal warnings fire only while the motors rotate and isShow4G is set. The comparisons
        // use the previous skySignal4G, so the new level must not be stored until after this
        // block.
        if (myDrone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue()) {
            // Event 1 marks a drop from level 2 or more to below 2. Event 2 fires for any level of
            // 0 or 1, so a drop from 3 to 1 sends both.
            if (skySignal4G >= 2 && ((pCompri >> 3) & 0x7) < 2 && isShow4G)
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_4G_SIGNAL_MESSAGE, 1);

            if (((pCompri >> 3) & 0x7) <= 1 && isShow4G)
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_4G_SIGNAL_MESSAGE, 2);
        }
        skySignal4G = ((pCompri >> 3) & 0x7);
        isNetBroken = ((pCompri >> 6) & 0x1) == 0x1;
        isRenewFlowPath = ((pCompri >> 7) & 0x1) == 0x1;

        // Two bits, so the value is 0 to 3.
        isExternal4G = (pCompri >> 8) & 0x3;

        isLong4G = ((pCompri >> 10) & 0x1) == 0x1;  //长连接的状态

        openLong4G = ((pCompri >> 11) & 0x1) == 0x1;  //长连接的开关
        String strSN = mavMsg.getParam_Value2();
        // app and its mTrackUtil are checked for null before the open-long-4G state is passed on.
        if (app != null && app.mTrackUtil != null) {
            app.mTrackUtil.setLong4g(openLong4G ? 1 : 0);
        }
        // SN bookkeeping runs only while the link is on, so messages with the link off leave the
        // stored SN and its timestamp untouched.
        if (onoff4G) {
            PreferencesUtils.getInstance().putBoolean("OPEN_LONG_4G", openLong4G);
            if (!TextUtils.isEmpty(strSN)) {
                PreferencesUtils.getInstance().putString("OPEN_LONG_4G_SN", strSN);

                // A different SN from the one on record clears the record and raises
                // AGORA_STATE_MESSAGE 1 before the new SN is stored. A first SN with nothing on
                // record raises no event.
                if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", "")) &&
                        !strSN.equals(PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", ""))) {
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "");
                    currentSN = "";
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AGORA_STATE_MESSAGE, 1);
                }
                currentSN = strSN;
                PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", currentSN);
                // This timestamp starts the 300000 ms window that getCurrentSN checks.
                PreferencesUtils.getInstance().putLong("COMMUNICATION_4G_RECORD_TIME", System.currentTimeMillis());
            } else {
                PreferencesUtils.getInstance().putString("OPEN_LONG_4G_SN", "");
                currentSN = "";
                // With an empty SN the stored record is cleared only while use4G is set; otherwise
                // getCurrentSN can still recover the old SN within its window.
                if (use4G)
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", currentSN);
            }
        }
        // The 4G ack is sent only when an SN is present, no renew flow is flagged, and the
        // aircraft type passes both AirType checks.
        if (!TextUtils.isEmpty(strSN) && !isRenewFlowPath && AirType.isSetShow4GPlaneType(myDrone) && !AirType.isH717LYGCOfficialAir(myDrone))
            myDrone.sendMsgAPIH517A.sendAir4GAck(AirConstant.HBS_COMMAND_ACK_TYPE.HBS_COMMAND_ACK_4G.getValue());

        // heartbeat is true only when target_system is 1, but the heartbeat time and event are
        // updated for every message that gets past the logout check.
        heartbeat = mavMsg.target_system == 1;
        recent4GHeartBeatTime = System.currentTimeMillis();
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_HEARTBEAT, CommonNotify.DEFAUL);
    }


    public void updateErrorCode(msg_param_set mavMsg) {
        // The code comes from a numeric cast of the float value, unlike the bit reinterpretation
        // in update4GData.
        errorCode = (int) mavMsg.param_value;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_ERRORCODE, CommonNotify.DEFAUL);
    }

    /**
     * 4G模块发送的重新激活当前key
     */
    public void get4GRenewCurrentKey(msg_param_set mavMsg) {
        // Stores the text from param_value2, decoded with the platform default charset and
        // trimmed, as the IMEI; unlike get4GOriginalIMEI, it raises no event.
        this.IMEI = new String(mavMsg.param_value2).trim();
    }
    public void get4GOriginalIMEI(msg_param_set mavMsg) {
        // trim drops leading and trailing characters at or below a space, which includes NUL
        // padding in the fixed-size byte field.
        this.IMEI = new String(mavMsg.param_value2).trim();
        LogX.e("***** get4GOriginalIMEI:  IMEI:" + this.IMEI);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_ORIGINAL_IMEI, CommonNotify.DEFAUL);
    }

    /**
     * 获取4G激活时间
     */
    public void get4GGetActivationTime(msg_param_set mavMsg) {
        try{
            // The float is cast to int and compared with MAV_LICENSE_EXPIRE (11); any other value
            // does nothing.
            int activationTime = (int)mavMsg.param_value;
            if(activationTime == MAV_4G_MSG_ERR_E.MAV_LICENSE_EXPIRE.value()){
                LogX.e("***** 已过期");
                // In test OQC agent mode the expiry leads only to the prohibit-shipment event with
                // 2, and renewal data is never checked.
                if(Utils.isTestOQCAgentMode()){
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_PROHIBIT_SHIPMENT,2);
                }else{
                    // Without renewal data, the decision waits for the renewal response in
                    // get4GModuleData, which reads isExpired. A status other than 1 or 2 does
                    // nothing.
                    if(module4GRenewBean == null || module4GRenewBean.getData() == null){
                        isExpired = true;
                    }else if(module4GRenewBean.getData().getStatus() == 1){
                        LogX.e("***** 已激活未续费 -> 提示用户续费");
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_RENEW_TIP, CommonNotify.DEFAUL);
                    }else if(module4GRenewBean.getData().getStatus() == 2){
                        LogX.e("*****已激活已续费 -> 向服务器发送renew_key去进行激活");
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_2_ONLINE_ACTIVATION, module4GRenewBean.getData().getRenew_key());
                    }
                }
            }
        }catch (Exception exception){
            LogX.e("***** 异常 Exception：" + exception.getMessage());
        }
    }


    /**
     * 处理AT信号的到来
     *
     * @param mavMsg
     */
    public void get4GGetATState(msg_param_set mavMsg) {
        // param_value2 must hold at least 29 bytes, or arraycopy or bytes[28] throws. The layout
        // is RSSI 0-3, BER 4-7, RSRP 8-11, unused 12-15, RSRQ 16-19, SINR 20-23, main mode 24-27,
        // and a flags byte at 28.
        int catCount = 0;
        byte[] bytes = mavMsg.param_value2;
        byte[] csq_rssi_bytes = new byte[4];
        byte[] csq_ber_bytes = new byte[4];
        byte[] sqi_RSRP_bytes = new byte[4];
        byte[] sqi_RSRQ_bytes = new byte[4];
        byte[] sqi_SINR_bytes = new byte[4];
        byte[] main_mode_bytes = new byte[4];

        System.arraycopy(bytes, catCount, csq_rssi_bytes, 0, csq_rssi_bytes.length);
        catCount += csq_rssi_bytes.length;
        System.arraycopy(bytes, catCount, csq_ber_bytes, 0, csq_ber_bytes.length);
        catCount += csq_ber_bytes.length;
        System.arraycopy(bytes, catCount, sqi_RSRP_bytes, 0, sqi_RSRP_bytes.length);
        catCount += sqi_RSRP_bytes.length;
        // 跳过4个字节
        catCount += sqi_RSRP_bytes.length;
        System.arraycopy(bytes, catCount, sqi_RSRQ_bytes, 0, sqi_RSRQ_bytes.length);
        catCount += sqi_RSRQ_bytes.length;
        System.arraycopy(bytes, catCount, sqi_SINR_bytes, 0, sqi_SINR_bytes.length);
        catCount += sqi_SINR_bytes.length;

        System.arraycopy(bytes, catCount, main_mode_bytes, 0, main_mode_bytes.length);

        csq_rssi = byteArrayToInt(csq_rssi_bytes);     // RSSI
        csq_ber = byteArrayToInt(csq_ber_bytes);      // BER
        sqi_RSRP = byteArrayToInt(sqi_RSRP_bytes);     // RSRP
        sqi_RSRQ = byteArrayToInt(sqi_RSRQ_bytes);     // RSRQ
        sqi_SINR = byteArrayToInt(sqi_SINR_bytes);      // SINR
        main_mode = byteArrayToInt(main_mode_bytes);      // 主模式
        // In byte 28 the low four bits hold actType, bit 4 the SIM flag and bit 5 the
        // network-login flag.
        actType = (bytes[28]) & 0xf;    // 接入制式
        simInstall = (bytes[28] >> 4 & 0x1) == 0x1;
        networkLogin = (bytes[28] >> 5 & 0x1) == 0x1;
    }

    private int csq_rssi;
    private int csq_ber;
    private int sqi_RSRP;
    private int sqi_RSRQ;
    private int sqi_SINR;
    private int main_mode;
    /**
     * get4GGetATState never writes this field, so it changes only through setSub_mode.
     */
    private int sub_mode; // 子模式
    private int actType; // 接入制式
    /**
     * One shared Gson parses the HTTP responses and the cached JSON in the static lookups.
     */
    public static Gson gson = new Gson();

    /**
     * Reads four bytes little-endian: arr[0] is the lowest byte and arr[3] the highest. Example:
     * {0x01, 0x02, 0x00, 0x00} gives 0x0201 = 513, and four 0xFF bytes give -1. The array needs at
     * least four bytes.
     */
    public static int byteArrayToInt(byte[] arr) {
        int firstByte = (0x000000FF & arr[3]);
        int secondByte = (0x000000FF & arr[2]);
        int thirdByte = (0x000000FF & arr[1]);
        int fourthByte = (0x000000FF & arr[0]);
        return (firstByte << 24 | secondByte << 16 | thirdByte << 8 | fourthByte);
    }

    @Override
    public String toString() {
        return "Air4GData{" +
                "has4G=" + has4G +
                ", onoff4G=" + onoff4G +
                ", use4GState=" + use4GState +
                ", isForce4G=" + isForce4G +
                ", use4G=" + use4G +
                ", skySignal4G=" + skySignal4G +
                ", txGroundSignal4G=" + txGroundSignal4G +
                ", rxGroundSignal4G=" + rxGroundSignal4G +
                ", currentSN='" + currentSN + '\'' +
                ", heartbeat=" + heartbeat +
                ", isGetRtcToken=" + isGetRtcToken +
                ", isGetRtmToken=" + isGetRtmToken +
                ", isLoginRtmPlane=" + isLoginRtmPlane +
                ", isLoginRtmJoystic=" + isLoginRtmJoystic +
                ", isShow4G=" + isShow4G +
                ", isNetBroken=" + isNetBroken +
                ", bitrate4G=" + bitrate4G +
                ", isLoginRtc=" + isLoginRtc +
                ", errorCode=" + errorCode +
                '}';
    }

    public boolean isSimInstall() {
        return simInstall;
    }

    public void setSimInstall(boolean simInstall) {
        this.simInstall = simInstall;
    }

    public boolean isNetworkLogin() {
        return networkLogin;
    }

    public void setNetworkLogin(boolean networkLogin) {
        this.networkLogin = networkLogin;
    }

    public int getCsq_rssi() {
        return csq_rssi;
    }

    public void setCsq_rssi(int csq_rssi) {
        this.csq_rssi = csq_rssi;
    }

    public int getCsq_ber() {
        return csq_ber;
    }

    public void setCsq_ber(int csq_ber) {
        this.csq_ber = csq_ber;
    }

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

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public int getIsExternal4G() {
        return isExternal4G;
    }

    public void setIsExternal4G(int isExternal4G) {
        this.isExternal4G = isExternal4G;
    }

    /**
     * Clears both module records and the fetch counter and flags, so the next get4GModuleData call
     * does network requests again.
     */
    public void reset4GModuleData() {
        this.module4GRenewBean = null;
        this.module4G2EnableEntity = null;
        this.isGet4GModuleData = 0;
        this.isGet4GModuleEnableData = 0;
        this.get4GModuleDataTimes = 0;
    }

    public void get4GModuleData() {
        // The counter goes up before the check, so calls 1-3 may hit the network and call 4 onward
        // reads only records cached for the current IMEI. A cache miss keeps the fields as they
        // were instead of nulling them.
        if(++get4GModuleDataTimes > 3){
            if(getLocal4GRenewData(IMEI) != null){
                module4GRenewBean = getLocal4GRenewData(IMEI);
            }
            if(getLocal4GEnableData(IMEI) != null){
                module4G2EnableEntity = getLocal4GEnableData(IMEI);
            }
            return;
        }
        // Flag 0 covers both never requested and last request failed. The flag is not changed when
        // a request is sent, so a call before the response arrives sends the request again.
        if (isGet4GModuleData == 0) {
            LogX.e("***** get4GModule");
            SamApi.get4GModule(app.getApplicationContext(), new OkHttpUtil.OnDataListener() {
                @Override
                public void onResponse(String uri, String jsonStr, Headers headers, Response response) {
                    LogX.e("***** 查询4g模块 ***** jsonStr: " + jsonStr);
                    // Any response sets the flag to 2, even one whose code is not 1, so only
                    // onFailure lets a later call retry.
                    setIsGet4GModuleData(2);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        int code = jsonObject.getInt("code");
                        if (code == 1) {
                            Module4GRenewBean module4GRenewBeanTemp = gson.fromJson(jsonStr, Module4GRenewBean.class);
                            module4GRenewBean = module4GRenewBeanTemp;
                            // The full response is cached so that getLocal4GRenewData can rebuild
                            // it offline for this IMEI.
                            PreferencesUtils.getInstance().putString("DATA_4G_MODULE_RENEW", jsonStr);
                            // Finishes an expiry that get4GGetActivationTime deferred, using the
                            // same status 1 and 2 rules; isExpired is cleared even when the status
                            // is neither.
                            if(isExpired){
                                if (module4GRenewBeanTemp.getData().getStatus() == 1) {
                                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_RENEW_TIP, CommonNotify.DEFAUL);
                                } else if (module4GRenewBeanTemp.getData().getStatus() == 2) {
                                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_2_ONLINE_ACTIVATION, module4GRenewBeanTemp.getData().getRenew_key());
                                }
                                isExpired = false;
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                @Override
                public void onFailure(String uri, String error) {
                    LogX.e("***** mOnDataListener onFailure : $error");
                    setIsGet4GModuleData(0);
                }
            }, this.IMEI);
        }
        if (isGet4GModuleEnableData == 0) {
            LogX.e("***** get4GModule2Enable");
            SamApi.get4GModule2Enable(app.getApplicationContext(), new OkHttpUtil.OnDataListener() {
                @Override
                public void onResponse(String uri, String jsonStr, Headers headers, Response response) {
                    LogX.e("***** 查询4g模块 内置4G启用 ***** jsonStr: " + jsonStr);
                    // Mirrors the renewal flow: 2 on any response, 0 on failure.
                    setIsGet4GModuleEnableData(2);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        int code = jsonObject.getInt("code");
                        if (code == 1) {
                            Module4G2EnableEntity module4G2EnableEntityTemp = gson.fromJson(jsonStr, Module4G2EnableEntity.class);
                            module4G2EnableEntity = module4G2EnableEntityTemp;
                            PreferencesUtils.getInstance().putString("DATA_4G_MODULE_ENABLE", jsonStr);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                @Override
                public void onFailure(String uri, String error) {
                    LogX.e("***** mOnDataListener onFailure : $error");
                    setIsGet4GModuleEnableData(0);
                }
            }, this.IMEI, myDrone.airBaseParameters.activationSN);
        }
    }

    /**
     * Returns the cached renewal record only when it parses, has data and its IMEI equals the
     * argument; TextUtils.equals also matches two nulls. Empty cache, parse errors and a mismatch
     * all give null.
     */
    public static Module4GRenewBean getLocal4GRenewData(String imei) {
        try {
            String dataM = PreferencesUtils.getInstance().getString("DATA_4G_MODULE_RENEW", "");
            if(!dataM.isEmpty()){
                Module4GRenewBean bean = gson.fromJson(dataM, Module4GRenewBean.class);
                if(bean != null && bean.getData() != null && TextUtils.equals(bean.getData().getImei(), imei)){
                    return bean;
                }
            }
        } catch (Exception exception) {
        }
        return null;
    }
    /**
     * Same rules as getLocal4GRenewData, applied to the cached enable record.
     */
    public static Module4G2EnableEntity getLocal4GEnableData(String imei) {
        try {
            String dataM = PreferencesUtils.getInstance().getString("DATA_4G_MODULE_ENABLE", "");
            if(!dataM.isEmpty()){
                Module4G2EnableEntity bean = gson.fromJson(dataM, Module4G2EnableEntity.class);
                if(bean != null && bean.getData() != null && TextUtils.equals(bean.getData().getImei(), imei)){
                    return bean;
                }
            }
        } catch (Exception exception) {
        }
        return null;
    }


    private int msgTypeTemp;

    public int getMsgTypeTemp() {
        return msgTypeTemp;
    }

    public void setMsgTypeTemp(int msgTypeTemp) {
        this.msgTypeTemp = msgTypeTemp;
    }

    private void commNotify(String strMsg, int code, int type) {
        // NotifyBean takes type before code, the reverse of this method's parameter order.
        NotifyBean notifyBean = new NotifyBean(strMsg, type, code);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
    }

    /**
     * Formats each byte as two uppercase hex digits separated by single spaces. Example: {0x0A,
     * (byte) 0xFF} gives "0A FF", and an empty array gives an empty string.
     */
    public static String byteArray2String(byte[] bytes) {
        StringBuilder buf = new StringBuilder();
        int len = bytes.length;
        for (int j = 0; j < len; j++) {
            int k = bytes[j] & 0xFF;
            String h = Integer.toHexString(k);
            if (h.length() == 1) buf.append('0');
            buf.append(h);
            if (j != len - 1) buf.append(" ");
        }
        return buf.toString().toUpperCase();
    }

    public boolean isLong4G() {
        return isLong4G;
    }

    public void setLong4G(boolean long4G) {
        isLong4G = long4G;
    }

    public boolean isOpenLong4G() {
        return openLong4G;
    }

    public void setOpenLong4G(boolean openLong4G) {
        this.openLong4G = openLong4G;
    }


    /**
     * Codes that match numeric values the module sends; get4GGetActivationTime compares with
     * MAV_LICENSE_EXPIRE through value().
     */
    public enum MAV_4G_MSG_ERR_E {
        MAV_UNKNOW_ERR(0),
        MAV_SIM_ERR(1),
        MAV_SN_NULL_ERR(2),
        MAV_RTC_INIT_ERR(3),
        MAV_RTC_CONNECT_ERR(4),
        MAV_RTC_TOKEN_NULL_ERR(5),
        MAV_RTC_JOIN_ERR(6),
        MAV_RTM_TOKEN_NULL_ERR(7),
        MAV_RTM_LOGIN_ERR(8),
        MAV_LICENSE_ERR(9),
        MAV_RTM_NET_ERR(10),
        MAV_LICENSE_EXPIRE(11);

        int value;

        MAV_4G_MSG_ERR_E(int value){
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
