/*
 * Plain holder for a registration result with four string fields, broadcast method, modified date,
 * registration code and write status, accessed only through its getters and setters, with no
 * parsing or checks of its own.
 */
package com.alretra.drone.RID.bean;

 public class RegistrationResultsBean {

    private String broadcast_method;
    private String modified_date;
    private String registration_code;
    private String write_status;

    public String getBroadcast_method() {
        return broadcast_method;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getRegistration_code() {
        return registration_code;
    }

    public String getWrite_status() {
        return write_status;
    }

    public void setBroadcast_method(String broadcast_method) {
        this.broadcast_method = broadcast_method;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public void setWrite_status(String write_status) {
        this.write_status = write_status;
    }
}
