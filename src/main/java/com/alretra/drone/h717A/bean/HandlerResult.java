/*
 * Pairs two strings, result_a and result_b, in one mutable holder; the constructor sets both, and
 * nothing checks them for null or content.
 */
package com.alretra.drone.h717A.bean;

public class HandlerResult {
    private String result_a;
    private String result_b;

    public HandlerResult(String result_a, String result_b) {
        this.result_a = result_a;
        this.result_b = result_b;
    }

    public String getResult_a() {
        return result_a;
    }

    public String getResult_b() {
        return result_b;
    }

    public void setResult_a(String result_a) {
        this.result_a = result_a;
    }

    public void setResult_b(String result_b) {
        this.result_b = result_b;
    }
}
