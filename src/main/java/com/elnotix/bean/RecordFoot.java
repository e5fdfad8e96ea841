/*
 * Serializable record of end-of-flight summary values, almost all kept as strings and read or
 * written through plain accessor pairs. The constructor gives each string field a non-null
 * default: "0" for numeric-looking values, "" for text, "1" for isKill and "0.0,0.0" for planeLAL.
 * The int returnHomePage keeps Java's default 0. getCity is the only accessor with logic, swapping
 * one placeholder city text for a localized resource string.
 */
package com.elnotix.bean;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

import java.io.Serializable;

/**
 * 飞行结束时的记录信息
 */

public class RecordFoot implements Serializable {
    public String sumDis;//飞行距离
    public String city;//返回的城市信息
    /**
     * Holds two comma-separated numbers in one string; nothing here parses or checks that format,
     * and the constructor assigns the same default again.
     */
    public String planeLAL = "0.0,0.0";//起飞点的坐标
    public String maxAlt;//最大飞行高度
    public String code;//城市对应的号码
    public String maxSpeed;//最大飞行速度
    public String isKill;
    public String num;//飞行次数ID
    public String timestart;//飞行开始时间
    public String timeend;//飞行结束时间
    public String time;//飞行总时间
    /**
     * The constructor does not touch this field, so a new record starts at 0.
     */
    public int returnHomePage;//返回主页面次数

    public RecordFoot() {
        sumDis = "0";
        city = "";
        planeLAL = "0.0,0.0";
        maxAlt = "0";
        code = "";
        maxSpeed = "0";
        isKill = "1";
        num = "0";
        timestart = "";
        timeend = "";
        time = "";
    }

    public String getSumDis() {
        return sumDis;
    }

    public void setSumDis(String sumDis) {
        this.sumDis = sumDis;
    }

    public String getCity() {
        // This is an exact, case-sensitive match on the Chinese text for "unknown city"; if
        // setCity stored null, this equals call throws NullPointerException.
        if (city.equals("未知城市")) {
            // The field itself is overwritten, so later calls return the localized text and no
            // longer match the placeholder. This line needs the application singleton to be
            // initialised first.
            city = AlretraDroneApplication.getInstance().getString(R.string.record_fly_no_satellite_signal);
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlaneLAL() {
        return planeLAL;
    }

    public void setPlaneLAL(String planeLAL) {
        this.planeLAL = planeLAL;
    }

    public String getMaxAlt() {
        return maxAlt;
    }

    public void setMaxAlt(String maxAlt) {
        this.maxAlt = maxAlt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getIsKill() {
        return isKill;
    }

    public void setIsKill(String isKill) {
        this.isKill = isKill;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTimestart() {
        return timestart;
    }

    public void setTimestart(String timestart) {
        this.timestart = timestart;
    }

    public String getTimeend() {
        return timeend;
    }

    public void setTimeend(String timeend) {
        this.timeend = timeend;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getReturnHomePage() {
        return returnHomePage;
    }

    public void setReturnHomePage(int returnHomePage) {
        this.returnHomePage = returnHomePage;
    }
}
