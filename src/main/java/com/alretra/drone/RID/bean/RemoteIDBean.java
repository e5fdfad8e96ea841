/*
 * Holds a Remote ID record of five strings: the four fields of the registration result plus a
 * datablock. objectFromData builds one from JSON with Gson, which fills each field from the key
 * spelled exactly like it, such as registration_code, and leaves fields null when their keys are
 * absent.
 */
package com.alretra.drone.RID.bean;

import com.google.gson.Gson;

public class RemoteIDBean {

    private String datablock;
    private String modified_date;
    private String registration_code;
    private String broadcast_method;
    private String write_status;

    /**
     * A null or empty string makes Gson return null instead of an object, and malformed JSON
     * throws JsonSyntaxException.
     */
    public static RemoteIDBean objectFromData(String str) {
        return new Gson().fromJson(str, RemoteIDBean.class);
    }

    public String getDatablock() {
        return datablock;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getRegistration_code() {
        return registration_code;
    }

    public String getBroadcast_method() {
        return broadcast_method;
    }

    public String getWrite_status() {
        return write_status;
    }

    public void setDatablock(String datablock) {
        this.datablock = datablock;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public void setBroadcast_method(String broadcast_method) {
        this.broadcast_method = broadcast_method;
    }

    public void setWrite_status(String write_status) {
        this.write_status = write_status;
    }
}
