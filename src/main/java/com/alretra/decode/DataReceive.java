/*
 * Shares two static, bounded queues of 200 byte arrays between threads: producers add frame
 * chunks, and DecodeThread blocks on mOutputDatasQueue to consume them. The singleton only wraps
 * these statics, so every caller sees the same queues and the same decoding flag.
 */
package com.alretra.decode;

import com.briverel.hubsanlib.commonutils.LogX;

import java.util.concurrent.ArrayBlockingQueue;

public class DataReceive {
    private static final String TAG = "MediaCodec";
    private static final int CACHE_BUFFER_SIZE = 200;
    //等待解码的数据
    public final static ArrayBlockingQueue<byte[]> mOutputDatasQueue = new ArrayBlockingQueue<>(CACHE_BUFFER_SIZE);
    public final static ArrayBlockingQueue<byte[]> needDecodeQueue = new ArrayBlockingQueue<>(CACHE_BUFFER_SIZE);

    public static boolean isNeedDecoding = false;

    public static DataReceive getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        /**
         * Created on the first getInstance call, when the holder class is initialised.
         */
        private static final DataReceive INSTANCE = new DataReceive();
    }

    public void putFrameFromEncoder(byte[] data) {
        ArrayBlockingQueue<byte[]> mOutputDatasQueue = DataReceive.mOutputDatasQueue;
        // A full queue (200 entries) is emptied entirely, dropping the whole backlog, so the
        // newest chunk is kept.
        if (mOutputDatasQueue.size() > CACHE_BUFFER_SIZE - 1) {
            mOutputDatasQueue.clear();
        }
        mOutputDatasQueue.offer(data);
    }

    public void putFramerToDecode(byte[] data) {
        // offer drops the chunk silently when 200 are already queued.
        needDecodeQueue.offer(data);
    }

    /*设置是否需要解码*/
    public void setIsNeedDecoding(boolean isNeedDecoding) {
        DataReceive.isNeedDecoding = isNeedDecoding;
        LogX.e(TAG + " isNeedDecoding:" + DataReceive.isNeedDecoding);
    }

    /*判断是否需要解码*/
    public static boolean isIsNeedDecoding() {
        return DataReceive.isNeedDecoding;
    }

}
