/*
 * Sends a firmware file to the drone in numbered chunks on a background thread and reports the
 * result on the main thread. sendFile stores the drone and firmware type in fields and starts a
 * worker that runs sendMavFile, which sends data frames, then the file's MD5 string, then an end
 * step carrying the file size. The worker then posts SUCCESS or FAILED to the main-looper handler,
 * which calls the registered callback. sendFileLose uses the same framing to resend only the chunk
 * numbers it is given. The instance is a lazily built singleton, so every caller shares its fields
 * and its callback.
 */
package com.alretra.drone.file.fileUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter;
import com.alretra.drone.utils.MD5Util;
import com.bridalor.drone.AlretraDrone;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirmwareFileUtil {
    /**
     * The worker thread reads these fields after sendFile returns, so a new sendFile or
     * sendFileLose call during a transfer changes the drone and type that transfer uses.
     */
    int firmwareType;
    AlretraDrone drone;

    private static final int SUCCESS = 1;
    private static final int FAILED = 0;

    private static FirmwareFileUtil instance = null;
    private Context context;
    private String errorStr;
    private volatile boolean isSuccess;

    /**
     * 接口回调
     */
    private FileOperateCallback callback;

    /**
     * 主线程Handler
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive while no callback is registered are dropped, so set the
            // callback before calling sendFile.
            if (callback != null) {
                if (msg.what == SUCCESS) {
                    callback.onSuccess();
                }
                if (msg.what == FAILED) {
                    // For FAILED, obj is errorStr, which is the exception message and may be null.
                    callback.onFailed(String.valueOf(msg.obj));
                }
            }
        }
    };

    /**
     * Not synchronized; the first call's context is kept and any later context is ignored.
     */
    public static FirmwareFileUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FirmwareFileUtil(context);
        }
        return instance;
    }

    /**
     * 私有构造方法
     *
     * @param context
     */
    private FirmwareFileUtil(Context context) {
        this.context = context;
    }

    /**
     * 发送文件
     *
     * @param srcPath
     */
    public FirmwareFileUtil sendFile(final String srcPath, final int firmwareType, AlretraDrone drone) {

        this.drone = drone;
        this.firmwareType = firmwareType;
        // The transfer runs off the main thread and sendFile returns at once, so the result only
        // arrives through the callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendMavFile(srcPath);
                if (isSuccess) {
                    handler.obtainMessage(SUCCESS).sendToTarget();
                } else {
                    handler.obtainMessage(FAILED, errorStr).sendToTarget();
                }
            }
        }).start();
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    /**
     * 发送文件
     */
    private void sendMavFile(String srcPath) {

        sendStartTime = System.currentTimeMillis();
        // Numbering restarts at 0 on every send, and the receiver matches frames by this index.
        packageIndex = 0;
        try {
            File file = new File(srcPath);
            totalSize = file.length();
            LogX.e("firmware ===》  开始发送文件 ");

            InputStream fis = new FileInputStream(file);
            // Chunks hold at most 240 bytes, leaving room for the 4-byte index. For a 500-byte
            // file the reads return 240, 240 and 20, giving packets 0, 1 and 2 with declared
            // lengths 244, 244 and 24.
            byte[] buf = new byte[240];
            int len = 0;
            while ((len = fis.read(buf)) != -1) {

                // The frame has a fixed size of 251. Only the first len + 4 bytes are filled and
                // the rest stay zero, so the declared length tells the receiver how many bytes
                // count.
                byte[] sendByde = new byte[251];

                // 前4字节为包序号
                byte[] int_len = intToByteArray(packageIndex);

                System.arraycopy(int_len, 0, sendByde, 0, 4);

                // Only the len bytes read on this pass are copied, so a short final chunk carries
                // no bytes from the previous read.
                System.arraycopy(Arrays.copyOfRange(buf, 0, len), 0, sendByde, 4, len);
                short[] sshortBuffer = bytesToShort(sendByde);

                drone.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                        firmwareType, len + 4, sshortBuffer);
                packageIndex++;
            }


            // Waits 50 ms after the last data frame before sending the MD5 message.
            Thread.sleep(50);
            //发送MD5
            String fileMD5String = MD5Util.getFileMD5String(file);

            // The MD5 string's bytes go at the start of a 251-slot buffer, and the declared length
            // is their count. A string longer than 251 bytes makes arraycopy throw, which is then
            // reported as a failure.
            short[] sshortBuffer = bytesToShort(fileMD5String.getBytes());
            short[] shortBuffer = new short[251];
            System.arraycopy(sshortBuffer, 0, shortBuffer, 0, sshortBuffer.length);
            drone.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.getValue(),
                    firmwareType, sshortBuffer.length, shortBuffer);

            drone.sendMsgAPIH517A.sendFirmwareUpdateStep(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.getValue(), firmwareType, file.length());


            LogX.e("firmware ===》  开始发送 发送完成  耗时：" + (System.currentTimeMillis() - sendStartTime)
                    + "  fileMD5=" + fileMD5String);
            fis.close();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing file, ends the transfer here, and its message may
            // be null.
            errorStr = e.getMessage();
            isSuccess = false;
        }
    }

    /**
     * Maps each signed byte to its unsigned value, so (byte) 0xFF becomes 255 rather than -1; null
     * input returns null.
     */
    public static short[] bytesToShort(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            short[] shorts = new short[bytes.length];
            for (int i = 0; i < bytes.length; ++i) {
                shorts[i] = (short) (bytes[i] & 255);
            }
            return shorts;
        }
    }

    /**
     * 补发
     *
     * @param srcPath
     */
    List<Integer> lostPackage = new ArrayList<>();

    /**
     * The worker started here posts no handler message, so the callback is not called. The outcome
     * is left only in isSuccess and errorStr.
     */
    public void sendFileLose(final String srcPath, final int firmwareType, AlretraDrone drone, List<Integer> lostPackage) {

        this.drone = drone;
        this.firmwareType = firmwareType;
        // The list is kept by reference and is read by the worker thread while it runs.
        this.lostPackage = lostPackage;
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendMavFileLose(srcPath);
            }
        }).start();
    }

    private void sendMavFileLose(String srcPath) {

        sendStartTime = System.currentTimeMillis();
        packageIndex = -1;
        try {
            File file = new File(srcPath);
            totalSize = file.length();
            LogX.e("sendFile ===》  Lose开始发送文件 ");

            InputStream fis = new FileInputStream(file);
            byte[] buf = new byte[240];
            int len = 0;
            while ((len = fis.read(buf)) != -1) {
                // Incremented before use from -1, so numbering here starts at 0, as in sendMavFile;
                // the lost list must use the same base as the receiver.
                packageIndex++;

                // Each chunk is checked against the whole list, and the whole file is still read.
                // The break stops the scan after a match, so a number listed twice is sent once.
                // With lost [1, 3] and a 500-byte file, only chunk 1 is sent, because no chunk 3
                // exists.
                for (int i = 0; i < lostPackage.size(); i++) {
                    if (packageIndex != lostPackage.get(i)) {
                        continue;
                    }
                    // This frame is 244 bytes (4 index bytes plus 240 data bytes) and the declared
                    // length is the chunk length plus 4.
                    byte[] sendByde = new byte[244];

                    byte[] int_len = intToByteArray(packageIndex);

                    System.arraycopy(int_len, 0, sendByde, 0, 4);

                    System.arraycopy(Arrays.copyOfRange(buf, 0, len), 0, sendByde, 4, len);

                    short[] sshortBuffer = bytesToShort(sendByde);

                    drone.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                            firmwareType, len + 4, sshortBuffer);


                    LogX.e("firmware ===》  Lose开始发送文件 lose：" + String.valueOf(lostPackage.get(i)));
                    break;
                }
            }

            LogX.e("firmware ===》  开始发送 发送完成  耗时：" + (System.currentTimeMillis() - sendStartTime));
            fis.close();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            errorStr = e.getMessage();
            isSuccess = false;
        }
    }

    /**
     * Keeps the low 8 bits of each value, which undoes bytesToShort for values 0 to 255; 0x1FF
     * becomes (byte) 0xFF.
     */
    public static byte[] short2byte(short[] buf) {

        byte[] result = new byte[buf.length];
        for (int i = 0; i < buf.length; i++)
            result[i] = (byte) (buf[i] & 255);
        return result;
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    /**
     * Big-endian order, most significant byte first: 300 becomes 00 00 01 2C. This is the form of
     * the index at the start of each frame.
     */
    public byte[] intToByteArray(int a) {
        return new byte[]{(byte) ((a >> 24) & 0xFF),
                (byte) ((a >> 16) & 0xFF),
                (byte) ((a >> 8) & 0xFF),
                (byte) (a & 0xFF)
        };
    }

    long totalSize = 0;
    long totalSendSize = 0;
    /**
     * Used only to log the elapsed time of a send.
     */
    long sendStartTime = 0;
    int packageIndex = 0;// 当前的包序号
}
