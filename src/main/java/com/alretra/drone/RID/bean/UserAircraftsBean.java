/*
 * Holds one aircraft record as seventeen strings, including names kept in _jpn and _eng pairs,
 * manufacturing numbers, type and category values, registration code, write status and modified
 * date. objectFromData parses a JSON object with Gson into a new instance, filling each field from
 * the JSON key spelled exactly like it, underscores included, so renaming a field breaks that
 * mapping unless a serialized name is added. Keys missing from the JSON leave their fields null,
 * and keys with no matching field are ignored. Getters and setters only read and assign
 * references, with no checks.
 */
package com.alretra.drone.RID.bean;

import com.google.gson.Gson;

public class UserAircraftsBean {

    /**
     * The rid_ prefixed fields pair with unprefixed ones, such as rid_model_eng with model_eng and
     * rid_manufacturing_number with manufacturing_number, and each spelling has to match its own
     * JSON key.
     */
    private String rid_manufacturing_number;
    private String rid_manufacturer_jpn;
    private String rid_manufacturer_eng;
    private String model_eng;
    private String model_jpn;
    private String manufacturer_jpn;
    private String manufacturer_eng;
    private String rid_type;
    private String modified_date;
    private String aircraft_type;
    private String manufacturing_number;
    private String rid_model_eng;
    private String manufacturing_category;
    private String remodeling_type;
    private String write_status;
    private String registration_code;
    private String rid_model_jpn;

    /**
     * A null or empty string makes Gson return null rather than an object, so callers must check
     * the result; malformed JSON throws JsonSyntaxException, and values that are not strings are
     * read into these fields as Gson allows.
     */
    public static UserAircraftsBean objectFromData(String str) {
        return new Gson().fromJson(str, UserAircraftsBean.class);
    }

    public String getRid_manufacturing_number() {
        return rid_manufacturing_number;
    }

    public String getRid_manufacturer_jpn() {
        return rid_manufacturer_jpn;
    }

    public String getRid_manufacturer_eng() {
        return rid_manufacturer_eng;
    }

    public String getModel_eng() {
        return model_eng;
    }

    public String getModel_jpn() {
        return model_jpn;
    }

    public String getManufacturer_jpn() {
        return manufacturer_jpn;
    }

    public String getManufacturer_eng() {
        return manufacturer_eng;
    }

    public String getRid_type() {
        return rid_type;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getAircraft_type() {
        return aircraft_type;
    }

    public String getManufacturing_number() {
        return manufacturing_number;
    }

    public String getRid_model_eng() {
        return rid_model_eng;
    }

    public String getManufacturing_category() {
        return manufacturing_category;
    }

    public String getRemodeling_type() {
        return remodeling_type;
    }

    public String getWrite_status() {
        return write_status;
    }

    public String getRegistration_code() {
        return registration_code;
    }

    public String getRid_model_jpn() {
        return rid_model_jpn;
    }

    public void setRid_manufacturing_number(String rid_manufacturing_number) {
        this.rid_manufacturing_number = rid_manufacturing_number;
    }

    public void setRid_manufacturer_jpn(String rid_manufacturer_jpn) {
        this.rid_manufacturer_jpn = rid_manufacturer_jpn;
    }

    public void setRid_manufacturer_eng(String rid_manufacturer_eng) {
        this.rid_manufacturer_eng = rid_manufacturer_eng;
    }

    public void setModel_eng(String model_eng) {
        this.model_eng = model_eng;
    }

    public void setModel_jpn(String model_jpn) {
        this.model_jpn = model_jpn;
    }

    public void setManufacturer_jpn(String manufacturer_jpn) {
        this.manufacturer_jpn = manufacturer_jpn;
    }

    public void setManufacturer_eng(String manufacturer_eng) {
        this.manufacturer_eng = manufacturer_eng;
    }

    public void setRid_type(String rid_type) {
        this.rid_type = rid_type;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setAircraft_type(String aircraft_type) {
        this.aircraft_type = aircraft_type;
    }

    public void setManufacturing_number(String manufacturing_number) {
        this.manufacturing_number = manufacturing_number;
    }

    public void setRid_model_eng(String rid_model_eng) {
        this.rid_model_eng = rid_model_eng;
    }

    public void setManufacturing_category(String manufacturing_category) {
        this.manufacturing_category = manufacturing_category;
    }

    public void setRemodeling_type(String remodeling_type) {
        this.remodeling_type = remodeling_type;
    }

    public void setWrite_status(String write_status) {
        this.write_status = write_status;
    }

    public void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public void setRid_model_jpn(String rid_model_jpn) {
        this.rid_model_jpn = rid_model_jpn;
    }
}
