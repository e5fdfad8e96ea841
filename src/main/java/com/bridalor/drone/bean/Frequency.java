/*
 * Mutable value object for one frequency entry: an ID, a frequency value and an interference
 * value, all public so they can be read or written directly as well as through the accessors.
 */
package com.bridalor.drone.bean;

public class Frequency {
    public int ID;
    public int FrequencyValue;
    public int InterferenceValue;

    /**
     * The two-argument form leaves InterferenceValue at its default of 0.
     */
    public Frequency(int _ID,int _FrequencyValue)
    {
        ID=_ID;
        FrequencyValue=_FrequencyValue;
    }
    public Frequency(int _ID,int _FrequencyValue,int _InterferenceValue)
    {
        ID=_ID;
        FrequencyValue=_FrequencyValue;
        InterferenceValue=_InterferenceValue;
    }
    public int getFrequencyValue() {
        return FrequencyValue;
    }

    public int getID() {
        return ID;
    }

    public int getInterferenceValue() {
        return InterferenceValue;
    }

    public void setFrequencyValue(int frequencyValue) {
        FrequencyValue = frequencyValue;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setInterferenceValue(int interferenceValue) {
        InterferenceValue = interferenceValue;
    }


}
