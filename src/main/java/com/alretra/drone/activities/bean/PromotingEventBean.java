/*
 * Parses a JSON response whose data part is a list of entries, using a new Gson instance per call.
 * Gson reads the element type from the generic declaration of the data field, so each list element
 * becomes a DataBean, and DataBean.objectFromData parses a single entry on its own. Keys without a
 * matching field are ignored, and a missing key leaves the field at its Java default.
 */
package com.alretra.drone.activities.bean;

import com.google.gson.Gson;

import java.util.List;

public class PromotingEventBean {

    private int code;
    private String message;
    /**
     * No initializer, so getData returns null when the JSON lacks a data key or sets it to null;
     * callers must check before iterating.
     */
    private List<DataBean> data;

    public static PromotingEventBean objectFromData(String str) {

        return new Gson().fromJson(str, PromotingEventBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String banner_url;
        /**
         * cid and uid are typed as Object, so Gson chooses the runtime type from the JSON value: a
         * number becomes a Double, a string a String, an object a map and an array a list; for
         * example a JSON value 5 is read back as 5.0.
         */
        private Object cid;
        private double discount;
        /**
         * The time fields are kept as strings; nothing in this class parses or compares them.
         */
        private String end_time;
        /**
         * goods_ids is one string; no splitting into separate ids happens in this class.
         */
        private String goods_ids;
        private int id;
        private String introduction;
        /**
         * Int fields missing from the JSON stay 0, so a 0 here cannot be told apart from an absent
         * key.
         */
        private int isdelete;
        private String name;
        private int publicity;
        private String sn;
        private int sort;
        private String start_time;
        private int status;
        private Object uid;
        private String url;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getBanner_url() {
            return banner_url;
        }

        public Object getCid() {
            return cid;
        }

        public double getDiscount() {
            return discount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGoods_ids() {
            return goods_ids;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public String getName() {
            return name;
        }

        public int getPublicity() {
            return publicity;
        }

        public String getSn() {
            return sn;
        }

        public int getSort() {
            return sort;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public Object getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setCid(Object cid) {
            this.cid = cid;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGoods_ids(String goods_ids) {
            this.goods_ids = goods_ids;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublicity(int publicity) {
            this.publicity = publicity;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
