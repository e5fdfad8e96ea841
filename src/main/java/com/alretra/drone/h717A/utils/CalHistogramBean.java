/*
 * A plain holder for a float array and a show flag. toString prints the flag, then the array's
 * length label followed by every value.
 */
package com.alretra.drone.h717A.utils;

public class CalHistogramBean {
    float[] histogramArray;
    boolean isShow;

    public CalHistogramBean(boolean isShow, float[] histogramArray) {
        this.isShow = isShow;
        this.histogramArray = histogramArray;
    }

    @Override
    public String toString() {
        return "CalHistogramBean{" +
                "isShow=" + isShow +
                ", histogramArray=" + initData(histogramArray) +
                '}';
    }

    /**
     * A null array gives "null". Otherwise each value gets a trailing comma, so {1.5f, 2f} ends as
     * "1.5,2.0,".
     */
    private String initData(float[] addrBytes) {
        if (addrBytes == null) return "null";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("长度：" + addrBytes.length + "   ");
        for (int i = 0; i < addrBytes.length; i++) {
            stringBuffer.append(addrBytes[i]+",");
        }
        return stringBuffer.toString();
    }

    /**
     * Returns the stored array reference, so a caller's writes change this bean's contents.
     */
    public float[] getHistogramArray() {
        return histogramArray;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setHistogramArray(float[] histogramArray) {
        this.histogramArray = histogramArray;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

}
