/*
 * A county's name, the leaf level shown in the third wheel.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

/**
 * 区/县。
 */
public class County {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
