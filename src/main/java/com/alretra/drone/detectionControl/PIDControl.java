/*
 * Computes PID-style correction steps that move a current value toward a target, keeping the last
 * error in static fields so each call depends on the one before; main chains steps by feeding each
 * result back in as the next current value.
 */
package com.alretra.drone.detectionControl;

public class PIDControl {

    // 调节PID公式为
    // Out = P * error + I * sum(error) + D * diff(error)
    // Out = P * error + iTemp + D * (error - lastError)

    static final double P = 0.6;
    static final double I = 0.5;
    static final double D = 0.4;

    /**
     * Static, so one error history is shared by every caller in the process.
     */
    static double lastError = 0, preError = 0;

    static double target = 240;
    static double mCurrent = 240;// 起始点

    static int rCount = 0;

    static double pTemp;
    static double iTemp;
    static double dTemp;

    /**
     * Resets the static error history shared by all callers, not only this instance.
     */
    public PIDControl() {
        lastError = 0;
        preError = 0;
    }

    public static double control(double current, double mTarget) {
        final double error = mTarget - current;
        pTemp = P * error;
        // Reads lastError before it is replaced below: from rest, control(240, 400) gives error
        // 160, pTemp 96 and dTemp 64, and with iTemp 0 it returns 400; control(400, 600) then gets
        // dTemp 0.4*(200-160)=16 and returns 536.
        dTemp = D * (error - lastError);
        final double value = pTemp + iTemp + dTemp;
        preError = lastError;
        lastError = error;
        System.out
                .println("mTarget=" + mTarget + " current=" + current + " out: pTemp=" + pTemp + " iTemp=" + iTemp + " dTemp=" + dTemp + " value=" + value + " value=" + (current + value));
        rCount++;
        mCurrent = current + value;
        return current + value;
    }

    public static void main(String[] args) {
        rCount = 0;
        target = 400;
        control(240, target);
        System.out.println("");

        rCount = 0;
        target = 600;
        control(mCurrent, target);
        System.out.println("");

        rCount = 0;
        target = 600;
        control(mCurrent, target);
        System.out.println("");

        rCount = 0;
        target = 600;
        control(mCurrent, target);
        System.out.println("");

        rCount = 0;
        target = 100;
        control(mCurrent, target);

    }
}
