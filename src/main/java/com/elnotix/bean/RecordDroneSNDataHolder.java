/*
 * Keeps one shared serial-number list in an eagerly built singleton, so one screen can store it
 * and the next can read it.
 */
package com.elnotix.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the serial numbers of the drones found in the flight records from the record list to the
 * record detail screen.
 */
public class RecordDroneSNDataHolder {
    private static final RecordDroneSNDataHolder INSTANCE = new RecordDroneSNDataHolder();

    private List<String> sns = new ArrayList<>();

    private RecordDroneSNDataHolder() {
    }

    public static RecordDroneSNDataHolder getInstance() {
        return INSTANCE;
    }

    public List<String> getSns() {
        return sns;
    }

    /**
     * Replaces the reference; getSns hands out that same list, so later changes by any holder are
     * seen by all.
     */
    public void setSns(List<String> sns) {
        this.sns = sns;
    }
}
