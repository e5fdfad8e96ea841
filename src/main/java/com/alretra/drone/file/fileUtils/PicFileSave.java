/*
 * Writes incoming packet byte arrays to a file through a lazily created singleton and one
 * background thread. Callers set the path with setFilename, pass packets to receiveData, then call
 * transmissionComplete, which waits for queued writes and closes the stream. A packet whose
 * timestamp equals the one before it is dropped. Progress and failures go to an optional callback
 * from the writer thread.
 */
package com.alretra.drone.file.fileUtils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.alretraDrone.hutils.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicFileSave {
    private static PicFileSave instance;
    long totalReceive = 0;
    private FileOperateCallback callback;
    String filePaht;
    private FileOutputStream fos;
    private ExecutorService mSingleThreadExecutor;
    /**
     * Only the immediately previous timestamp is compared, so a repeat separated by another packet
     * is written again. Because this starts at 0, a first packet with timestamp 0 is dropped.
     */
    int lastTimeStamp = 0;

    long writeCount = 0;

    public static PicFileSave getInstance() {
        if (instance == null) {
            instance = new PicFileSave();
        }
        return instance;
    }

    private PicFileSave() {

    }

    /**
     * byte数组需要写入文件
     */
    public void receiveData(final byte[] receiveInfo, final byte[] timeStampb) {
        int timeStamp = FileUtils.byteArrayToInt(timeStampb);
        if (timeStamp == lastTimeStamp) {
            LogX.e("pic=====> sendFile ===》文件  重复包 " + timeStamp);
            return;
        } else {
            lastTimeStamp = timeStamp;
        }

        // One thread runs the writes in the order they were submitted, so data reaches the file in
        // the order receiveData was called.
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The stream opens on the writer thread at the first packet after setFilename,
                    // creating or truncating the file at filePaht.
                    if (fos == null) {
                        fos = new FileOutputStream(filePaht);
                    }
                    if (receiveInfo.length > 0) {
                        fos.write(receiveInfo, 0, receiveInfo.length);
                    }
                    // An empty packet writes nothing but still counts here and still triggers the
                    // progress callback.
                    totalReceive += receiveInfo.length;
                    LogX.e("sendFile ===》 总接收长度:" + totalReceive + "  接收到的长度：" + receiveInfo.length + "  " + filePaht);
                    if (callback != null) {
                        callback.process(totalReceive, receiveInfo.length);
                    }
                } catch (Exception e) {
                    // A failed open or write is reported and logged, and later packets still try
                    // to write.
                    if (callback != null) {
                        callback.onFailed(e.toString());
                    }
                    LogX.e("sendFile ===》  receiveData  Exception");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * file 发送完成，告诉接收那里去结束，回收相关资源
     */
    public void transmissionComplete() {
        LogX.e("sendFile ===》 接收结束");
        try {
            // The packets queued before the end are written first, so the file is whole when this returns.
            if (mSingleThreadExecutor != null) {
                mSingleThreadExecutor.submit(() -> { }).get();
            }
            if (fos != null) {
                fos.close();
                fos = null;
            }
        } catch (IOException | InterruptedException | ExecutionException e) {
            LogX.e("sendFile ===》  receiveData  Exception " + e.toString());
            e.printStackTrace();
        }
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    public void setFilename(String filename) {
        writeCount = 0;

        if (fos != null) {
            fos = null;
        }
        this.filePaht = filename;
        totalReceive = 0;
    }

    /**
     * Both methods run on the writer thread, not on the caller's thread.
     */
    public interface FileOperateCallback {
        /**
         * 将接收到的数据转成文件异常
         *
         * @param erro 异常信息
         */
        void onFailed(String erro);

        /**
         * 显示数据传递进度
         *
         * @param totalReceive 已发接收
         * @param singleRece   上次接收到的数据长度
         */

        void process(long totalReceive, long singleRece);
    }

}
