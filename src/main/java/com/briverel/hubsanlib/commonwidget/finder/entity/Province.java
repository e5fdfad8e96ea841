/*
 * A province's name and its cities, which are the first wheel's entries; getDistricts returns the
 * live list itself.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

import java.util.ArrayList;

/**
 * 省份及其下的城市。
 */
public class Province {
    private String name;
    private ArrayList<City> districts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<City> getDistricts() {
        return districts;
    }
}
