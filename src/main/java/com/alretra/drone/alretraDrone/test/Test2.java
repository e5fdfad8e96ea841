/*
 * Console test of a drop detector for a stream of GPS counts, plus three short and byte conversion
 * helpers. main feeds a fixed series of counts to lostGPS. lostGPS keeps the last 20 counts in the
 * static recordCount and a running total in the static lost. It prints both and warns once lost
 * exceeds 6.
 */
package com.alretra.drone.alretraDrone.test;

public class Test2 {
    public static void main(String[] args) {

        int[] da = {5,8,5,12,11,16,17,18,19,20,19,19};
        for (int i:da){
            lostGPS(i);
        }
    }


    static int lost = 0;
    // Shared across calls, so the history of counts is kept from one call to the next.
    static int[] recordCount = new int[20];
    public static void lostGPS(int gpsCount){


        // This is the difference between the two oldest slots. With the 12 samples in main, slots
        // 18 and 19 are still zero on every call, so less is 0 and lost stays 0.
        int less = recordCount[recordCount.length - 1] - recordCount[recordCount.length - 2];
        if(less > 0){
            lost-=(less);
        }

        // This applies only when the new count is below the previous one. Adding the same less
        // back cancels a positive subtraction made above.
        if(recordCount[0] - gpsCount > 0){
            lost+=(less);
        }

        for(int i=recordCount.length-1;i>0;i--){
            // Shifts the history back by one slot, oldest value dropped.
            recordCount[i] = recordCount[i-1];
        }

        System.out.println("number:"+gpsCount+"  lost："+lost);


        recordCount[0] = gpsCount;

        if(lost>6){
            System.out.println("掉星了~~~~~~~："+lost);
        }
    }

    public static byte[] getByte(short[] out) {
        byte[] outBuf = new byte[out.length];

        for (int i = 0; i < out.length; i++) {
            //把short强转为byte,即取最低位的8位
            outBuf[i] = (byte) (out[0 + i] & 0xff);
        }
        return outBuf;
    }

    public static byte[] toByteArray(short[] shorts) {
        final int SHORT_BYTES = Short.SIZE >> 3;// 即SHORT_BYTES = Short.SIZE/8;
        byte[] bytes = new byte[shorts.length * SHORT_BYTES];
        // 每个short按高字节在前写入
        for (int i = 0; i < shorts.length; i++)
            for (int j = 0; j < SHORT_BYTES; j++) {
                // For 0x1234, j=0 shifts by 8 to give 0x12, and j=1 shifts by 0 to give 0x34.
                bytes[i * SHORT_BYTES + j] = (byte) (shorts[i] >> 8 * (SHORT_BYTES - 1 - j));
            }


        return bytes;
    }

    public static short[] bytesToShort(byte[] b) {
        short[] s = null;
        if (b != null) {
            s = new short[b.length];
            for (int i = 0; i < b.length; i++) {
                // The mask reads each byte as unsigned, so 0xFF gives 255 rather than -1. Each
                // byte gets its own short, and null input returns null.
                s[i] = (short) (b[i] & 0xff);
            }
        }
        return s;

    }
}
