/*
 * Plain holder for a message and a list of file entries, each with a name, download URL, update
 * time, sign, force flag, mark and size. Every String field starts non-null and data starts as an
 * empty list, so a freshly built object shows empty values rather than null. The class parses
 * nothing itself; in the shown code, its fields change only through the setters.
 */
package com.alretra.drone.alretraDrone.api.bean;

import java.util.ArrayList;
import java.util.List;

public class ForbidAreaInfoBean {
    String msg="";
    List<ForbidAreaInfo> data = new ArrayList<>();

    public List<ForbidAreaInfo> getData() {
        // setData can store null. In that case this returns a new empty list, so callers can
        // iterate without a null check. Items added to that returned list are not kept by the
        // bean.
        if (data == null){
            return new ArrayList<>();
        }else {
            return data;
        }
    }

    public void setData(List<ForbidAreaInfo> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
    @Override
    public String toString() {
        return "ForbidAreaInfoBean{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class ForbidAreaInfo {
        String filename = "";
        String url = "";
        String update_time = "";
        String sign = "";
        /**
         * Defaults to "0"; if a setter stores null, getIs_force returns "" instead of null.
         */
        String is_force = "0";
        String mark = "";
        /**
         * Size as a long, so values past the int range fit; it stays 0 unless set.
         */
        long file_size = 0;

        /**
         * Prints only the name, URL, mark and update time; sign, force flag and size do not appear
         * in the output.
         */
        @Override
        public String toString() {
            return "ForbidAreaInfo{" +
                    "filename='" + filename + '\'' +
                    ", url='" + url + '\'' +
                    ", mark='" + mark + '\'' +
                    ", update_time='" + update_time + '\'' +
                    '}';
        }

        public long getFile_size() {
            return file_size;
        }

        public String getFilename() {
            return filename;
        }

        public String getIs_force() {
            if(is_force == null){
                return "";
            }else {
                return is_force;
            }
        }

        public String getMark() {
            return mark;
        }

        public String getSign() {
            return sign;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUrl() {
            return url;
        }

        public void setFile_size(long file_size) {
            this.file_size = file_size;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setIs_force(String is_force) {
            this.is_force = is_force;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
