/*
 * With no setters or constructor, both fields come only from reflective JSON mapping, with keys
 * matching the snake_case names. status is compared as text and stays null when the key is absent.
 */
package com.alretra.drone.activities.bean;

/**
 * Server state of a battery's use ban: the battery serial number and its status ("1" banned,
 * "0" allowed).
 */
public class ActionInfoBean {

    private String bat_serial_number;
    private String status;

    public String getBat_serial_number() {
        return bat_serial_number;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Used for logging; null fields print as "null".
        return "ActionInfoBean{bat_serial_number='" + bat_serial_number + "', status='" + status + "'}";
    }
}
