/*
 * Parses a JSON response with a list of entries through Gson, and both classes implement
 * Serializable, so a parsed result can also be passed through Java serialization. Serializing
 * succeeds only if every list and element reached at runtime is serializable as well.
 */
package com.alretra.drone.activities.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class SelectDroneSpinerData implements Serializable {

    private int code;
    private String message;
    /**
     * Null until filled; Gson leaves it null when the key is absent, so getData can return null.
     */
    private List<DataBean> data;

    public static SelectDroneSpinerData objectFromData(String str) {

        return new Gson().fromJson(str, SelectDroneSpinerData.class);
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

    public static class DataBean implements Serializable {

        private int id;
        private String name;
        /**
         * The status and stock counters are ints that stay 0 when their keys are missing.
         */
        private int old_replace_status;
        private int new_replace_status;
        private String sku;
        private int show_stock;
        private int status;
        private int stock;
        /**
         * config holds strings, while memory is declared with a wildcard, so Gson reads its
         * elements as plain objects: a JSON array [16, 32] becomes a list of the Doubles 16.0 and
         * 32.0. Both lists stay null when their keys are absent.
         */
        private List<String> config ;
        private List<?> memory ;

        /**
         * Parses text that holds a single entry rather than the full response.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<String> getConfig() {
            return config;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the list with an unknown element type; callers must cast each element
         * themselves.
         */
        public List<?> getMemory() {
            return memory;
        }

        public String getName() {
            return name;
        }

        public int getNew_replace_status() {
            return new_replace_status;
        }

        public int getOld_replace_status() {
            return old_replace_status;
        }

        public int getShow_stock() {
            return show_stock;
        }

        public String getSku() {
            return sku;
        }

        public int getStatus() {
            return status;
        }

        public int getStock() {
            return stock;
        }

        public void setConfig(List<String> config) {
            this.config = config;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemory(List<?> memory) {
            this.memory = memory;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew_replace_status(int new_replace_status) {
            this.new_replace_status = new_replace_status;
        }

        public void setOld_replace_status(int old_replace_status) {
            this.old_replace_status = old_replace_status;
        }

        public void setShow_stock(int show_stock) {
            this.show_stock = show_stock;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }


    }
}
