/*
 * Plain holder of orbit mode values with no logic. Each field keeps what its setter last stored,
 * and readers see 0 until the first report.
 */
package com.bridalor.drone.bean;

/**
 * Surround (orbit) mode as the drone reports it (command 18: status, radius in m, speed); the
 * flight screens read it back. surroundCurrentMaxSpeek is the top speed shown when a speed is refused.
 */
public class SurroundMode {

    private int surroundStatus;

    /**
     * Radius in metres, as the drone reports it.
     */
    private float surroundRadiu;

    private float surroundSpeek;

    /**
     * The flight screens read this to show the highest speed allowed.
     */
    private float surroundCurrentMaxSpeek;

    public int getSurroundStatus() {
        return surroundStatus;
    }

    public void setSurroundStatus(int surroundStatus) {
        this.surroundStatus = surroundStatus;
    }

    public float getSurroundRadiu() {
        return surroundRadiu;
    }

    public void setSurroundRadiu(float surroundRadiu) {
        this.surroundRadiu = surroundRadiu;
    }

    public float getSurroundSpeek() {
        return surroundSpeek;
    }

    public void setSurroundSpeek(float surroundSpeek) {
        this.surroundSpeek = surroundSpeek;
    }

    public float getSurroundCurrentMaxSpeek() {
        return surroundCurrentMaxSpeek;
    }
}
