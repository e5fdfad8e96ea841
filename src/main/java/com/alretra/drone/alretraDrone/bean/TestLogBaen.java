/*
 * Holds five independent debug text slots tied to a drone through the AlretraDroneVariable base,
 * each stamped with the current wall-clock time when written. Each setter overwrites its slot, so
 * only the latest message per slot is kept, and the getters return an empty string until that slot
 * is first set.
 */
package com.alretra.drone.alretraDrone.bean;

import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class TestLogBaen extends AlretraDroneVariable {

    private String Log1 = "";
    private String Log2 = "";
    private String Log3 = "";
    private String Log4 = "";
    private String Log5 = "";


    public TestLogBaen(AlretraDrone dDrone) {
        super(dDrone);
    }
    public void setLog1(String str) {
        // The stored text is the current time formatted with TimeUtil.dateFormatHMSS3, a single
        // space, then str; setLog1("x") yields that time followed by " x".
        Log1 = TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, System.currentTimeMillis())+" "+str;
    }

    public void setLog2(String str) {
        Log2 = TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, System.currentTimeMillis())+" "+str;
    }

    public void setLog3(String str) {
        Log3 = TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, System.currentTimeMillis())+" "+str;
    }

    public void setLog4(String str) {
        Log4 = TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, System.currentTimeMillis())+" "+str;
    }

    public void setLog5(String str) {
        Log5 = TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, System.currentTimeMillis())+" "+str;
    }
    public String getLog1() {
        return Log1;
    }

    public String getLog2() {
        return Log2;
    }

    public String getLog3() {
        return Log3;
    }

    public String getLog4() {
        return Log4;
    }

    public String getLog5() {
        return Log5;
    }





}
