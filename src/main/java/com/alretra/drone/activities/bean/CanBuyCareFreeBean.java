/*
 * Gson model of a JSON reply that carries a numeric code, a message and an other object describing
 * an item with per-currency price strings and an optional activity record. Each of the three
 * levels has its own objectFromData factory, so a JSON fragment for any one level can be parsed on
 * its own. There are no annotations, so Gson matches JSON keys to the field names as written, and
 * renaming a field stops that key from being filled. All three classes are Serializable, so a
 * parsed reply can be put into an Intent or Bundle whole.
 */
package com.alretra.drone.activities.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class CanBuyCareFreeBean implements Serializable {

    /**
     * Keys missing from the JSON leave code at 0 and msg and other at null, in which case getOther
     * returns null.
     */
    private int code;
    private String msg;
    private OtherBean other;
    /**
     * Creates a new Gson on each call; a null input returns null, and malformed JSON throws
     * JsonSyntaxException, which is not caught here.
     */
    public static CanBuyCareFreeBean objectFromData(String str) {

        return new Gson().fromJson(str, CanBuyCareFreeBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    /**
     * Static nested class, so it can be built without an enclosing CanBuyCareFreeBean instance.
     */
    public static class OtherBean implements Serializable{
        /**
         * Null when the reply has no activity object.
         */
        private ActivityBean activity;
        private String activity_banner;
        private int activity_id;
        /**
         * The four currency prices (cny, eur, gbp, usd) stay as the strings they arrive as;
         * nothing here parses or formats them, so a caller has to convert them before doing any
         * arithmetic.
         */
        private String cny;
        private String eur;
        private String gbp;
        private int id;
        private String name;
        private String sku;
        private String url;
        private String usd;
        /**
         * Parses a fragment shaped like the other object on its own, with the same null and error
         * behaviour as the outer factory.
         */
        public static OtherBean objectFromData(String str) {

            return new Gson().fromJson(str, OtherBean.class);
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public String getActivity_banner() {
            return activity_banner;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public String getCny() {
            return cny;
        }

        public String getEur() {
            return eur;
        }

        public String getGbp() {
            return gbp;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSku() {
            return sku;
        }

        public String getUrl() {
            return url;
        }

        public String getUsd() {
            return usd;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public void setActivity_banner(String activity_banner) {
            this.activity_banner = activity_banner;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public void setCny(String cny) {
            this.cny = cny;
        }

        public void setEur(String eur) {
            this.eur = eur;
        }

        public void setGbp(String gbp) {
            this.gbp = gbp;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUsd(String usd) {
            this.usd = usd;
        }

        /**
         * Activity record nested inside OtherBean; its time, goods and flag fields are stored raw,
         * with no interpretation.
         */
        public static class ActivityBean implements Serializable{
            private int cid;
            private int discount;
            /**
             * Start and end times are plain strings in whatever format the JSON uses; no date
             * parsing happens here.
             */
            private String end_time;
            private String express_free;
            /**
             * goods_ids is one string, not a list, so splitting it into ids is left to the caller.
             */
            private String goods_ids;
            private int id;
            private String introduction;
            /**
             * isdelete and status keep their raw integer values, and this class gives them no
             * meaning.
             */
            private int isdelete;
            private String name;
            private int sort;
            private String start_time;
            private int status;
            private int uid;
            private String url;
            /**
             * Parses an activity fragment on its own, again with a fresh Gson.
             */
            public static ActivityBean objectFromData(String str) {

                return new Gson().fromJson(str, ActivityBean.class);
            }

            public int getCid() {
                return cid;
            }

            public int getDiscount() {
                return discount;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getExpress_free() {
                return express_free;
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

            public int getSort() {
                return sort;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }

            public int getUid() {
                return uid;
            }

            public String getUrl() {
                return url;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setExpress_free(String express_free) {
                this.express_free = express_free;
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

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
