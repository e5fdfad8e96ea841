/*
 * Immutable after construction: both names are fixed by the constructor, with name for matching
 * and showName for display.
 */
package com.alretra.drone.activities.bean;

/**
 * A product of the model list: the internal model name (e.g. "H517A") and the name shown to the
 * user.
 */
public class ProductBean {

    private String name;
    private String showName;

    public ProductBean(String name, String showName) {
        this.name = name;
        this.showName = showName;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }
}
