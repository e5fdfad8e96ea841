/*
 * Pairs the downloaded bytes with their module type and fetch time. All fields are final, and
 * MyLoopWorker creates one bean for each non-empty download.
 */
package com.dratara;

/**
 * Assistance data (ephemeris/almanac) for one kind of GPS module, as fetched from the server, and
 * when it was fetched.
 */
public class GPSAssistBean {

    /** The GPS module kind the data is for (AirConstant.GpsType values). */
    private final int gpsType;
    /** When the data was fetched, System.currentTimeMillis(). */
    private final long updateTimeTd;
    /**
     * The raw response body. The array is stored and returned without a copy, so a change made
     * through getData is seen by every holder.
     */
    private final byte[] data;

    public GPSAssistBean(int gpsType, long updateTimeTd, byte[] data) {
        this.gpsType = gpsType;
        this.updateTimeTd = updateTimeTd;
        this.data = data;
    }

    public int getGpsType() {
        return gpsType;
    }

    public long getUpdateTimeTd() {
        return updateTimeTd;
    }

    public byte[] getData() {
        return data;
    }
}
