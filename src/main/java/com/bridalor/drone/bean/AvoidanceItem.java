/*
 * Holds the latest reading for one obstacle-avoidance direction and derives a freshness level from
 * a date packed into its distance data. update stores the given values and raises AVOIDANCE_ERROR
 * or AVOIDANCE_TIP for health codes 0 and 3. For positions 1 and 2 it also decodes the date and
 * sets updateStatus, and the other methods read or overwrite the stored fields.
 */
package com.bridalor.drone.bean;

import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.util.Date;

/**
 * position 1前2后3左4右5上6下
 * dis      距离 需要根据编号转换
 * isHealth 0 不健康
 */

public class AvoidanceItem {

    private int position;
    private float[] dis;
    private int isHealth;
    private int tip;
    private int light;
    private String timeStr;
    private int updateStatus;
    private AlretraDrone drone;

    public AvoidanceItem(AlretraDrone drone) {
        this.drone = drone;
    }

    public void update(int position, float[] dis, int isHealth, int tip, int light) {
        this.position = position;
        this.isHealth = isHealth;
        // The array reference is kept, not copied, so later writes to the caller's array show
        // through getDis.
        this.dis = dis;
        this.tip = tip;
        this.light = light;

        if (isHealth == 0) {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_ERROR, position);
        }

        if (isHealth == 3) {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_TIP, position);
        }

        // Positions 1 and 2 need dis to have at least six entries. The float's raw bits hold the
        // day in bits 11 to 15, the month in 16 to 19 and the year in 20 to 31. A year of 0 leaves
        // updateStatus and timeStr unchanged, and 1970 sets status 2.
        if (position == 1 || position == 2) {
            // date packed into the bits of dis[5]
            int value = Float.floatToIntBits(dis[5]);
            int day = (value >> 11) & 0x1F;
            int month = (value >> 16) & 0x0F;
            int year = (value >> 20) & 0xFFF;

            if (year != 0) {
                if (year == 1970) {
                    updateStatus = 2;
                } else {
                    timeStr = year + "-" + month + "-" + day;

                    Date date = TimeUtil.getDateByFormat(timeStr, TimeUtil.dateFormatYMD);
                    if (date != null) {
                        long time = date.getTime();
                        // Checked from oldest down: more than 30 days gives 4, more than 10 gives
                        // 3, more than 3 gives 1, else 0, so a date 15 days old gives 3. The L
                        // suffix avoids int overflow, because 30 * 86400000 is 2,592,000,000. A
                        // null parse keeps the earlier status.
                        if ((time + (30 * 86400000L)) < System.currentTimeMillis()) {
                            updateStatus = 4;
                        } else if ((time + (10 * 86400000L)) < System.currentTimeMillis()) {
                            updateStatus = 3;
                        } else if ((time + (3 * 86400000L)) < System.currentTimeMillis()) {
                            updateStatus = 1;
                        } else {
                            updateStatus = 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", 12 gives "12".
     */
    public String obtZeroPadding(int data) {
        if (data < 10) {
            return "0" + data;
        }
        return String.valueOf(data);
    }

    public float[] getDis() {
        return dis;
    }

    public AlretraDrone getDrone() {
        return drone;
    }

    public int getIsHealth() {
        return isHealth;
    }

    public int getLight() {
        return light;
    }

    public int getPosition() {
        return position;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getTip() {
        return tip;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setDis(float[] dis) {
        this.dis = dis;
    }

    public void setDrone(AlretraDrone drone) {
        this.drone = drone;
    }

    public void setIsHealth(int isHealth) {
        this.isHealth = isHealth;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }
}
