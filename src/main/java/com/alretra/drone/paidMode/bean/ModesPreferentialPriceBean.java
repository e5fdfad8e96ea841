/*
 * Read-only holder of a response code and the discounted price with its currency, both kept as
 * strings; there are no setters.
 */
package com.alretra.drone.paidMode.bean;

/**
 * Answer of the discount request: the price of the chosen modes after discount and its currency
 * ("cny" or another).
 */
public class ModesPreferentialPriceBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String currency_type;
        private String product_price;

        public String getCurrency_type() {
            return currency_type;
        }

        public String getProduct_price() {
            return product_price;
        }
    }
}
