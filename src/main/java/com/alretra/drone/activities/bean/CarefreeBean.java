/*
 * Mutable holder for one last-purchase time, kept as a string without any parsing.
 */
package com.alretra.drone.activities.bean;

public class CarefreeBean {
    private String lastBuyTime;//最后一次购买时间

    public String getLastBuyTime() {
        return lastBuyTime;
    }

    public void setLastBuyTime(String lastBuyTime) {
        this.lastBuyTime = lastBuyTime;
    }
}
