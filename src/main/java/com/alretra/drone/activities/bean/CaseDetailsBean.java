/*
 * Holds one case-details response as parsed from JSON: a numeric code, a message and a DataBean
 * with the case fields, whose imgs and imgs1 lists hold ImgsBean and Imgs1Bean entries of two
 * strings each. Gson fills the private fields by reflection, matching each JSON key to the field
 * of the same name, so the snake_case names must equal the server keys and a renamed field is
 * simply left at its default. Each class has its own objectFromData, so the whole response or any
 * nested fragment can be parsed alone. The setters let an instance be filled or adjusted by hand.
 */
package com.alretra.drone.activities.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field makes copies serialized before the change unreadable.
 */
public class CaseDetailsBean implements Serializable {
    /**
     * Left at 0 when the key is missing or its value is JSON null, because Gson never stores null
     * into a primitive field.
     */
    private int code;
    private String message;
    /**
     * Null when the response has no data key or sends null for it, so check it before calling
     * getData() and then a getter on the result.
     */
    private DataBean data;

    /**
     * Builds a fresh Gson on each call; malformed JSON throws JsonSyntaxException and a null
     * string returns null.
     */
    public static CaseDetailsBean objectFromData(String str) {
        return new Gson().fromJson(str, CaseDetailsBean.class);
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The nested classes implement Serializable too, so a CaseDetailsBean with non-null data can
     * be serialized as a whole.
     */
    public static class DataBean implements Serializable {
        /**
         * Each int field here needs a JSON integer: a value such as 2.5, a non-numeric string or a
         * number above 2147483647 makes Gson throw instead of rounding or clamping.
         */
        private int id;
        private String title;
        private int uid;
        private int cid;
        private int qid;
        private int status;
        /**
         * Object fields take whatever JSON type arrives: a string becomes a String, any number
         * becomes a Double (3 arrives as 3.0), an object becomes a Map and an array a List, so
         * check the type before casting.
         */
        private Object hit;
        private int istop;
        private int losted;
        private int islog;
        private String log;
        private String description;
        private Object address;
        private Object realname;
        /**
         * String fields also accept JSON numbers, which Gson stores as their text, so 12 is kept
         * as "12"; a missing key leaves the field null.
         */
        private String phone;
        private String email;
        private Object country;
        private String product_name;
        private int product_model;
        private String serial_number;
        private Object address_detail;
        private String content;
        /**
         * Also an int, so the same 2147483647 ceiling applies to this value; the list row in
         * CaseListBean declares its create_time as a long instead.
         */
        private int create_time;
        private int update_time;
        private int back_confirm_email;
        private Object back_express_company;
        private Object back_express_number;
        private int isdelete;
        private String imgs_des;
        private String repair_id;
        private String imgs_des1;
        private int done;
        private String question_title;
        /**
         * Gson builds an ArrayList of ImgsBean from a JSON array here; a missing key or null
         * leaves the field null rather than an empty list, so check for null before iterating.
         */
        private List<ImgsBean> imgs;
        /**
         * Filled like imgs, but its elements are Imgs1Bean, so each object inside the imgs1 array
         * must use the keys imgs_des1 and imgs_urls1.
         */
        private List<Imgs1Bean> imgs1;

        /**
         * Parses a JSON object holding only the case fields, without the code and message wrapper,
         * such as the value of the data key on its own.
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

        public String getLog() {
            return log;
        }

        public String getDescription() {
            return description;
        }

        public Object getAddress() {
            return address;
        }

        public Object getRealname() {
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

        public Object getAddress_detail() {
            return address_detail;
        }

        public String getContent() {
            return content;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getBack_confirm_email() {
            return back_confirm_email;
        }

        public Object getBack_express_company() {
            return back_express_company;
        }

        public Object getBack_express_number() {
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

        public String getImgs_des1() {
            return imgs_des1;
        }

        public int getDone() {
            return done;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public List<Imgs1Bean> getImgs1() {
            return imgs1;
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

        public void setLog(String log) {
            this.log = log;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setRealname(Object realname) {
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

        public void setAddress_detail(Object address_detail) {
            this.address_detail = address_detail;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setBack_confirm_email(int back_confirm_email) {
            this.back_confirm_email = back_confirm_email;
        }

        public void setBack_express_company(Object back_express_company) {
            this.back_express_company = back_express_company;
        }

        public void setBack_express_number(Object back_express_number) {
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

        public void setImgs_des1(String imgs_des1) {
            this.imgs_des1 = imgs_des1;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public void setQuestion_title(String question_title) {
            this.question_title = question_title;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public void setImgs1(List<Imgs1Bean> imgs1) {
            this.imgs1 = imgs1;
        }

        /**
         * One element of imgs, filled from the keys imgs_des and imgs_urls of each object in that
         * array.
         */
        public static class ImgsBean implements Serializable {
            private String imgs_des;
            private String imgs_urls;

            /**
             * Parses a single element object, the same way each list element is filled during a
             * full parse.
             */
            public static ImgsBean objectFromData(String str) {
                return new Gson().fromJson(str, ImgsBean.class);
            }

            public String getImgs_des() {
                return imgs_des;
            }

            public String getImgs_urls() {
                return imgs_urls;
            }

            public void setImgs_des(String imgs_des) {
                this.imgs_des = imgs_des;
            }

            public void setImgs_urls(String imgs_urls) {
                this.imgs_urls = imgs_urls;
            }
        }

        /**
         * One element of imgs1, shaped like ImgsBean but with suffixed names; an object using the
         * unsuffixed keys would parse with both fields null, since Gson skips keys that match no
         * field.
         */
        public static class Imgs1Bean implements Serializable {
            private String imgs_des1;
            private String imgs_urls1;

            /**
             * Same as ImgsBean.objectFromData but expects the suffixed keys.
             */
            public static Imgs1Bean objectFromData(String str) {
                return new Gson().fromJson(str, Imgs1Bean.class);
            }

            public String getImgs_des1() {
                return imgs_des1;
            }

            public String getImgs_urls1() {
                return imgs_urls1;
            }

            public void setImgs_des1(String imgs_des1) {
                this.imgs_des1 = imgs_des1;
            }

            public void setImgs_urls1(String imgs_urls1) {
                this.imgs_urls1 = imgs_urls1;
            }
        }
    }
}
