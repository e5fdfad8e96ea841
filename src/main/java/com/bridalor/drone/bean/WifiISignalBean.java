/*
 * Data row for one video channel. The constructor fills the public fields, which can then be read
 * or changed directly; nothing checks the numbers.
 */
package com.bridalor.drone.bean;

/**
 * One Wi-Fi channel of the video link as the relay reports it: param_id the channel number
 * (36, 40, ...), param_value 1 when it is the channel in use, param_count its signal level.
 */
public class WifiISignalBean {

    public int param_id;
    public int param_value;
    public int param_count;

    public WifiISignalBean(int param_id, int param_value, int param_count) {
        this.param_id = param_id;
        this.param_value = param_value;
        this.param_count = param_count;
    }
}
