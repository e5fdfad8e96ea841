/*
 * Static helpers that find H.264 start codes in a byte buffer and classify NAL header bytes by
 * their low five bits; DecodeThread uses findHead and isHead to cut its buffer into units.
 */
package com.alretra.decode;

import java.util.Arrays;

/**
 * 视频帧解析工具类
 */
public class DecodeUtil {

    private byte[] rbps ={0x00, 0x00, 0x00, 0x01, 0x06, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    private byte[] rbps2={0x00, 0x00, 0x00, 0x01, 0x06, 0x01, 0x07, 0x00, 0x00, 0x03, 0x02, 0x00, 0x00, 0x06, 0x04, 0x50};


    /**
     * Element-by-element equality; arrays of different length are unequal.
     */
    public static boolean contrastFrame(byte[] a, byte[] b){
        if (a.length != b.length){
            return false;
        }
        for (int i = 0;i< a.length;i++){
            if (a[i] != b[i]){
                return false;
            }
        }
        return true;
    }

    public static byte[] contrastFrame(byte[] data){
        int len = 0;
        // Strips trailing 0x03 bytes: {01, 02, 03, 03} becomes {01, 02}; an empty array stays
        // empty.
        int head = data.length-1;
        while ((head >= 0) && (data[head--] == 0x03)) len +=1;
        return  Arrays.copyOfRange(data, 0, data.length - len);
    }

    //查找开头
    public static int findHead(byte[] data, int start, int dataSize) {
        // Returns the first head at or after start, or -1 when none is found.
        int i;
        // phase 查找包头
        for (i = start; i < dataSize - 3; i++) {
            // The loop stops at dataSize - 4, so the start-code bytes isHead reads lie inside the
            // data; for dataSize 10, offsets 0 to 6 are tried.
            if (isHead(data, i)) {
                return i;
            }
        }
        // phase 未找到包头
        if (i >= dataSize - 3) {
            i = -1;
        }
        return i;
    }
    public  static boolean isHead(byte[] data, int offset){
        // Accepts 00 00 00 01 or 00 00 01 followed by a byte whose NAL type isVideoFrameHeadType
        // allows.
        boolean result = data[offset] == 0x00 && data[offset+1] == 0x00 && data[offset+2] == 0x00 && data[offset+3] == 0x01 && offset + 4 < data.length && isVideoFrameHeadType(data[offset+4]);
         if (data[offset] != 0x00 || data[offset+1] != 0x00 || data[offset+2] != 0x01 || !isVideoFrameHeadType(data[offset+3])) return result;
         else return true;
    }

    /**
     * 5 is an IDR slice, 1 a non-IDR slice, 7 an SPS and 8 a PPS; each test uses only the low five
     * bits.
     */
    public static boolean isIFram(byte data){
        return (data&0x1f) == 5;
    }

    public static boolean isPFram(byte data){
        return (data&0x1f) == 1;
    }

    public static boolean isSPSFram(byte data){
        return (data&0x1f) == 7;
    }

    public static boolean isPPSFram(byte data){
        return (data&0x1f) == 8;
    }


    public static boolean isVideoFrameHeadType(byte frameData){
        // Start codes followed by any other type are not heads, so those units stay inside the
        // preceding unit.
        int nalu_type = frameData & 0x1F;
        return nalu_type == 0x07 ||  //sps
                nalu_type == 0x08 ||  // pps
                nalu_type == 0x05 ||  // I帧
                nalu_type == 0x01 ||  // P帧
                nalu_type == 0x0B ||  // End of Stream
                nalu_type == 0x06 ;  // SEI
    }


}
