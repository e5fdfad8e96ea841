/*
 * Immutable value object: all three fields are set once in the constructor and never change
 * afterwards.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

/**
 * One year entry of CanlenderPicker: the label shown on the wheel (name), the bare year (value)
 * and the age that year gives.
 */
public class DateAgeBean {

    private final String name;
    private final String value;
    private final int age;

    /**
     * The caller derives age and passes it in; nothing here checks it against value.
     */
    public DateAgeBean(String name, String value, int age) {
        this.name = name;
        this.value = value;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
