/*
 * Models a nested response in three levels: a top object with an int code, a message string and a
 * page object; the page object with four int counters and a list of records; and the record class
 * with the per-entry fields. Every class here implements Serializable, and the nested classes must
 * do so as well, because serializing the top object also serializes the page object and each
 * record it reaches. Apart from two string getters that replace null with an empty string, each
 * accessor only reads or writes its field, with no checks on values.
 */
package com.alretra.drone.activities.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoFlyApplyRecordBean implements Serializable {

    /**
     * No validation happens on these three fields; any int or string, including null for message
     * and data, is accepted and returned as stored.
     */
    private int code;
    private DataBeanX data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The page counters are stored independently of the record list, so nothing here keeps total,
     * per_page or last_page consistent with the size of data; a caller that changes one must
     * update the others itself.
     */
    public static class DataBeanX implements Serializable {

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Starts as an empty list, so getData returns a non-null list until setData stores another
         * reference, which may be null.
         */
        private List<DataBean> data = new ArrayList<>();

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing records through it
         * changes this object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One record of the page. Three fields are typed as Object, so they hold whatever value is
         * assigned, and serializing a record fails with NotSerializableException if any of them
         * holds a non-serializable value.
         */
        public static class DataBean implements Serializable {

            private String account;
            private String area_number;
            private String center;
            private String certificate_id;
            private int cid;
            private String create_time;
            private String device_model;
            private int done;
            private String fc_sn;
            private int height;
            private int id;
            private int isdelete;
            private String points;
            private Object remark;
            private Object revocation_date;
            private int status;
            private String title;
            private String type;
            private Object uid;
            /**
             * Both explicit zero initializers match Java's default for int, so removing them would
             * not change any starting value.
             */
            private int unban_method=0;
            private String update_time;
            private String valid_end;
            private String valid_start;
            /**
             * Unlike the other strings, region_name and address_image start as empty strings
             * rather than null, and their getters also map a later null back to an empty string.
             */
            private String region_name="";
            private int radius=0;
            /**
             * No initializer, so this stays null until setCertificate_file is called, and
             * getCertificate_file can return null.
             */
            private List<String> certificate_file;
            private String address_image="";

            public String getAccount() {
                return account;
            }

            /**
             * Returns an empty string when the field is null, so callers can use the result
             * without a null check; for example setAddress_image(null) followed by this call gives
             * an empty string.
             */
            public String getAddress_image() {
                return address_image==null?"":address_image;
            }

            public String getArea_number() {
                return area_number;
            }

            public String getCenter() {
                return center;
            }

            public List<String> getCertificate_file() {
                return certificate_file;
            }

            public String getCertificate_id() {
                return certificate_id;
            }

            public int getCid() {
                return cid;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDevice_model() {
                return device_model;
            }

            public int getDone() {
                return done;
            }

            public String getFc_sn() {
                return fc_sn;
            }

            public int getHeight() {
                return height;
            }

            public int getId() {
                return id;
            }

            public int getIsdelete() {
                return isdelete;
            }

            public String getPoints() {
                return points;
            }

            public int getRadius() {
                return radius;
            }

            /**
             * Same null-to-empty mapping as getAddress_image; the getters for the other string
             * fields return null as stored.
             */
            public String getRegion_name() {
                return region_name==null?"":region_name;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getRevocation_date() {
                return revocation_date;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public Object getUid() {
                return uid;
            }

            public int getUnban_method() {
                return unban_method;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getValid_end() {
                return valid_end;
            }

            public String getValid_start() {
                return valid_start;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            /**
             * Stores null as given; only the getter hides it, so the field itself can still be
             * null.
             */
            public void setAddress_image(String address_image) {
                this.address_image = address_image;
            }

            public void setArea_number(String area_number) {
                this.area_number = area_number;
            }

            public void setCenter(String center) {
                this.center = center;
            }

            public void setCertificate_file(List<String> certificate_file) {
                this.certificate_file = certificate_file;
            }

            public void setCertificate_id(String certificate_id) {
                this.certificate_id = certificate_id;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDevice_model(String device_model) {
                this.device_model = device_model;
            }

            public void setDone(int done) {
                this.done = done;
            }

            public void setFc_sn(String fc_sn) {
                this.fc_sn = fc_sn;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsdelete(int isdelete) {
                this.isdelete = isdelete;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public void setRadius(int radius) {
                this.radius = radius;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRevocation_date(Object revocation_date) {
                this.revocation_date = revocation_date;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public void setUnban_method(int unban_method) {
                this.unban_method = unban_method;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setValid_end(String valid_end) {
                this.valid_end = valid_end;
            }

            public void setValid_start(String valid_start) {
                this.valid_start = valid_start;
            }
        }
    }
}
