/*
 * Read-only holder of the paid-modes response: a code and one DataBean per mode. Each DataBean
 * carries names in two languages, prices in two currencies as text, purchase and trial counts, and
 * a local selection flag.
 */
package com.alretra.drone.paidMode.bean;

import java.util.List;

/**
 * The paid flight modes of the aircraft and whether each is bought, as the server answers them
 * (cached under PAID_MODES_BEAN).
 */
public class PaidModesBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** Which mode: master_mode, active_track, image_wrap, ... (see PaidModesUtil). */
        private String identification_code;
        private String cn_name;
        private String en_name;
        /**
         * Prices are strings, so callers must parse them before doing any arithmetic.
         */
        private String cny;
        private String usd;
        private String url;
        /** 1: bought; 0: not bought. */
        private int is_buy;
        /**
         * try_num and already_try_num are plain counts, and no relation between them is enforced
         * here.
         */
        private int try_num;
        private int already_try_num;
        /** Chosen for purchase in the list of the more-modes screen; not from the server. */
        private boolean select;

        public String getIdentification_code() {
            return identification_code;
        }

        public String getCn_name() {
            return cn_name;
        }

        public String getEn_name() {
            return en_name;
        }

        public String getCny() {
            return cny;
        }

        public String getUsd() {
            return usd;
        }

        public String getUrl() {
            return url;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getTry_num() {
            return try_num;
        }

        public int getAlready_try_num() {
            return already_try_num;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * This is the only setter; every other field keeps the value it was filled with.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
