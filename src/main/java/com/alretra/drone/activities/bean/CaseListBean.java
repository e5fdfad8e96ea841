/*
 * Holds one paged case-list response from JSON: code and message wrap a DataBeanX with paging
 * counters and a list of DataBean rows, one per case. As with the details bean, Gson copies each
 * JSON key into the field of the same name, and objectFromData on each class parses either a full
 * response or one fragment. The row type shares most field names with CaseDetailsBean.DataBean but
 * differs in several types (imgs is a String here, create_time a long, log and description are
 * Object), so a payload that fits one class can fail to parse into the other. Every class here is
 * Serializable.
 */
package com.alretra.drone.activities.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape;
 * changing the fields makes copies serialized before the change unreadable.
 */
public class CaseListBean implements Serializable,Comparable<CaseListBean> {
    /**
     * Left at 0 when the key is missing or null, since Gson does not store null into a primitive.
     */
    private int code;
    private String message;
    /**
     * Null if the response has no data object; check it before reading the paging counters or the
     * rows.
     */
    private DataBeanX data;

    /**
     * New Gson per call; malformed input throws JsonSyntaxException, and null input returns null.
     */
    public static CaseListBean objectFromData(String str) {
        return new Gson().fromJson(str, CaseListBean.class);
    }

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

    @Override
    public int compareTo(CaseListBean o) {
        return 0;
    }

    /**
     * Paging envelope; its own field named data holds the rows, so reading the rows from a full
     * response takes getData().getData().
     */
    public static class DataBeanX implements Serializable{
        /**
         * The four counters are copied as sent; nothing here derives one from another, so
         * last_page is only what the server reports.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * ArrayList of rows built by Gson; null when the key is missing or null, and empty for an
         * empty JSON array.
         */
        private List<DataBean> data;

        /**
         * Parses the paging object alone, as found under the response's data key.
         */
        public static DataBeanX objectFromData(String str) {
            return new Gson().fromJson(str, DataBeanX.class);
        }

        public int getCurrent_page() {
            return current_page;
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

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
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

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One case row, parsed from each element of the data array. Unlike the details DataBean it
         * has no question_title, imgs is a String so an array under that key makes Gson throw, and
         * imgs1 is an Object so an array there arrives as a List.
         */
        public static class DataBean implements Serializable {
            private int id;
            private String title;
            private int uid;
            private int cid;
            private int qid;
            private int status;
            private int done;
            private Object hit;
            private int istop;
            private int losted;
            private int islog;
            /**
             * Object fields take any JSON type: a string stays a String, every number becomes a
             * Double (7 arrives as 7.0), objects become Maps and arrays Lists; check with
             * instanceof before casting.
             */
            private Object log;
            private Object description;
            private Object address;
            private String realname;
            private String phone;
            private String email;
            private Object country;
            private String product_name;
            private int product_model;
            private String serial_number;
            private String address_detail;
            private String content;
            /**
             * A long, so values above 2147483647 parse here, while the same key in the details
             * bean is an int.
             */
            private long create_time;
            private int update_time;
            private int back_confirm_email;
            /**
             * String fields also take JSON numbers as their text, so 12 becomes "12", and stay
             * null when the key is missing.
             */
            private String back_express_company;
            private String back_express_number;
            private int isdelete;
            private String imgs_des;
            private String repair_id;
            /**
             * Holds the text sent under imgs as one string; this class does not split or decode
             * it.
             */
            private String imgs;
            /**
             * Typed Object, so a JSON array (arriving as a List, with Maps for object elements)
             * and a plain string (arriving as a String) are both accepted.
             */
            private Object imgs1;
            private Object imgs_des1;

            /**
             * Parses one row object from the list on its own.
             */
            public static DataBean objectFromData(String str) {
                return new Gson().fromJson(str, DataBean.class);
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getUid() {
                return uid;
            }

            public int getCid() {
                return cid;
            }

            public int getQid() {
                return qid;
            }

            public int getStatus() {
                return status;
            }

            public int getDone() {
                return done;
            }

            public Object getHit() {
                return hit;
            }

            public int getIstop() {
                return istop;
            }

            public int getLosted() {
                return losted;
            }

            public int getIslog() {
                return islog;
            }

            public Object getLog() {
                return log;
            }

            public Object getDescription() {
                return description;
            }

            public Object getAddress() {
                return address;
            }

            public String getRealname() {
                return realname;
            }

            public String getPhone() {
                return phone;
            }

            public String getEmail() {
                return email;
            }

            public Object getCountry() {
                return country;
            }

            public String getProduct_name() {
                return product_name;
            }

            public int getProduct_model() {
                return product_model;
            }

            public String getSerial_number() {
                return serial_number;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public int getBack_confirm_email() {
                return back_confirm_email;
            }

            public String getBack_express_company() {
                return back_express_company;
            }

            public String getBack_express_number() {
                return back_express_number;
            }

            public int getIsdelete() {
                return isdelete;
            }

            public String getImgs_des() {
                return imgs_des;
            }

            public String getRepair_id() {
                return repair_id;
            }

            public String getImgs() {
                return imgs;
            }

            public Object getImgs1() {
                return imgs1;
            }
            public Object getImgs_des1() {
                return imgs_des1;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setQid(int qid) {
                this.qid = qid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setHit(Object hit) {
                this.hit = hit;
            }

            public void setIstop(int istop) {
                this.istop = istop;
            }

            public void setLosted(int losted) {
                this.losted = losted;
            }

            public void setIslog(int islog) {
                this.islog = islog;
            }

            public void setLog(Object log) {
                this.log = log;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setProduct_model(int product_model) {
                this.product_model = product_model;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            public void setBack_confirm_email(int back_confirm_email) {
                this.back_confirm_email = back_confirm_email;
            }

            public void setBack_express_company(String back_express_company) {
                this.back_express_company = back_express_company;
            }

            public void setBack_express_number(String back_express_number) {
                this.back_express_number = back_express_number;
            }

            public void setIsdelete(int isdelete) {
                this.isdelete = isdelete;
            }

            public void setImgs_des(String imgs_des) {
                this.imgs_des = imgs_des;
            }

            public void setRepair_id(String repair_id) {
                this.repair_id = repair_id;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public void setImgs1(Object imgs1) {
                this.imgs1 = imgs1;
            }
            public void setImgs_des1(Object imgs_des1) {
                this.imgs_des1 = imgs_des1;
            }
        }
    }
}
