/*
 * Decides whether a device serial number falls under an activation limit for one country. On the
 * first call it loads the stored service config and parses its sole_agent text into per-country
 * Agent entries, each holding a cutoff timestamp. whethertRestrictActivationForSN then reads a
 * production mark from the serial, checks it against the unlimited list and compares it with the
 * cutoff of the matching country.
 */
package com.alretra.drone.activities.helpers;

import android.text.TextUtils;

import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean;
import com.alretra.drone.utils.preference.PreferencesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HbsAgentHelpers {
    private String countryCode;
    private List<Agent> agentList = new ArrayList<>();
    /**
     * Lazily created singleton; the countryCode from the first getInstance call is kept, and codes
     * passed in later calls are ignored.
     */
    private static HbsAgentHelpers instance;
    private ServiceConfigBean serviceConfigBean = null;
    private HbsAgentHelpers(String countryCode){
        this.countryCode = countryCode;
        // The config is read only once, so a config saved after the first getInstance is not
        // picked up.
        serviceConfigBean = PreferencesUtils.getInstance().getServiceConfig();
        if (serviceConfigBean != null) {
            if (serviceConfigBean.getConfig() != null) {
                initWithSaleAgentMsg(serviceConfigBean.getConfig().getSole_agent());
            }
        }
    }

    public static HbsAgentHelpers getInstance(String countryCode){
        if (instance == null){
            synchronized (HbsAgentHelpers.class){
                if (instance == null){
                    instance = new HbsAgentHelpers(countryCode);
                }
            }
        }
        return instance;
    }

    private void initWithSaleAgentMsg(String soleAgentMsg){
        agentList.clear();
        // Entries are split on ';' and then ':'. Any entry that does not split into exactly two
        // parts is skipped, so "AB:CDEFG;XY;" yields one Agent with code "AB". Java's split drops
        // the empty trailing piece.
        String[] soleAgentArray = soleAgentMsg.split(";");
        for (int i = 0; i<soleAgentArray.length; i++) {
            String[] model = soleAgentArray[i].split(":");
            if (model.length==2) {
                Agent agent = new Agent(
                        convertSoleAgentTimeByTimestring(model[1]),
                        model[0]
                );
                agentList.add(agent);
            }
        }
    }


    /**
     * Returns false for a null or empty serial or one shorter than 4 characters. A deeper check
     * runs only when the character at index 3 is "A", a matching Agent exists and the serial has
     * at least 11 characters. Every other case returns true.
     */
    public boolean whethertRestrictActivationForSN(String sn){
        if (TextUtils.isEmpty(sn)){
            return false;
        } else {


            if (sn.length() < 4) {
                return false;
            }
            String isNRI = sn.substring(3,4);
            if (isNRI.equals("A")){
                //SN出厂时间与每个国家的代理商定的时间比较
                //sole_agent格式如 DE:GCCAE;US:GBUFQ;
                //无限激活列表中的出厂时间不受限制
                Agent sole = getSoleAgentCountryMsg();
                if (sole != null) {
                    if (sn.length() >= 11) {
                        String markTime = sn.substring(6, 11);
                        // serviceConfigBean and its config are known to be non-null here, because
                        // an Agent can only exist if both were present when the list was parsed.
                        if (serviceConfigBean.getConfig().getUnlimit_active().contains(markTime)) {
                            return true;
                        }
                        // Characters 6–10 give a 5-character mark, so its conversion never falls
                        // back to 0.
                        return FactoryTimeIsSmallerThanSoleAgentTimeForFactoryTime(sole, markTime);
                    }
                }
            }

            return true;
        }
    }

    /**
     * Linear scan with exact string match; if a country code appears twice, the first entry parsed
     * wins.
     */
    private Agent getSoleAgentCountryMsg(){
        for (int i = 0; i<agentList.size() ; i++){
            Agent agent = agentList.get(i);
            if (agent.getCountry_Code().equals(countryCode)){
                return agent;
            }
        }
        return null;
    }

    class Agent{
        long sale_AgentTime;
        String country_Code;

        public Agent(long sale_AgentTime, String country_Code) {
            this.sale_AgentTime = sale_AgentTime;
            this.country_Code = country_Code;
        }

        public String getCountry_Code() {
            return country_Code;
        }

        public long getSale_AgentTime() {
            return sale_AgentTime;
        }

        public void setCountry_Code(String country_Code) {
            this.country_Code = country_Code;
        }

        public void setSale_AgentTime(long sale_AgentTime) {
            this.sale_AgentTime = sale_AgentTime;
        }
    }

    /**
     * Strictly less than: a mark equal to the cutoff gives false. An agent whose time string was
     * not 5 characters has a cutoff of 0, so it also gives false.
     */
    private boolean FactoryTimeIsSmallerThanSoleAgentTimeForFactoryTime(Agent solAgent, String factoryTime){
        long factoryTimeObtain = convertSoleAgentTimeByTimestring(factoryTime);
        return  factoryTimeObtain < solAgent.getSale_AgentTime();
    }

    /**
     * @param soleAgent 格式为GCCAE
     * @return 格式为时间戳
     */
    private long convertSoleAgentTimeByTimestring(String soleAgent){
        long timestamp = 0;
        // Any length other than 5 leaves the result at 0.
        if (soleAgent.length() == 5){
            String markYearString = markYearObtain(soleAgent.substring(0,1));
            String monthString = soleAgent.substring(1,3);
            String dayString = soleAgent.substring(3,5);
            // Builds year, then characters 3–4, then characters 1–2, joined by '-', and parses
            // that with TimeUtil's YMD format.
            String dateString = markYearString + "-" + dayString + "-" + monthString;
            Date mDate = TimeUtil.getDateByFormat(dateString, TimeUtil.dateFormatYMD);
            timestamp = mDate.getTime();
        }
        return timestamp;
    }

    //年份标记转换为年份
    private String markYearObtain(String markYear) {
        String res = "";
        // Letters F through L map to consecutive year strings; any other letter falls to the
        // default year.
        switch (markYear) {
            case "F":
                res = "2020";
                break;
            case "G":
                res = "2021";
                break;
            case "H":
                res = "2022";
                break;
            case "I":
                res = "2023";
                break;
            case "J":
                res = "2024";
                break;
            case "K":
                res = "2025";
                break;
            case "L":
                res = "2026";
                break;
            default:
                res = "2027";
                break;
        }
        return res;
    }
}
