/*
 * A city's name and its counties, which are the third wheel's entries; getDistricts returns the
 * live list itself.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

import java.util.ArrayList;

/**
 * 城市及其下的区/县。
 */
public class City {
    private String name;
    private ArrayList<County> districts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<County> getDistricts() {
        return districts;
    }
}
