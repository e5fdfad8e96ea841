/*
 * Fields are read only through getters; getAppCodeVersion chooses between the two version codes by
 * the build's portrait_only flag.
 */
package com.alretra.drone.utils;

import android.content.Context;

import com.alretra.drone.R;

/**
 * The app-update answer of the server: code 600 carries data with the download address, the
 * description and the newest version code (one for phones, one for tablets).
 */
public class UpdateBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appurl;
        private String description;
        private String appversion;
        private String padversion;

        public String getAppurl() {
            return appurl;
        }

        public String getDescription() {
            return description;
        }

        /**
         * The newest version code for this device: the tablet one on tablet builds when the server
         * gives one, the phone one otherwise.
         */
        public String getAppCodeVersion(Context context) {
            // portrait_only set to true counts as a phone; when it is false and padversion is
            // non-empty, the tablet code wins, e.g. padversion "35" over appversion "34" gives
            // "35".
            boolean phone = context.getResources().getBoolean(R.bool.portrait_only);
            if (!phone && padversion != null && !padversion.isEmpty()) {
                return padversion;
            }
            // A null or empty padversion falls back to appversion, which may itself be null.
            return appversion;
        }
    }
}
