/*
 * Sends a file to the drone in 246-byte packages, either whole or only the listed lost indexes in
 * ascending order, then repeats a finish message with the file's MD5 every 5 s from the main
 * looper. sendFile and sendFileLost clear isExit and queue a task on a single-thread executor. The
 * task runs sendMavFile or sendMavFileLost, which decode and send each package and then call
 * sendMD5. sendMD5 cancels any pending handler messages and schedules the first finish message 2 s
 * later. The repeat loop ends when exit(true) sets isExit, when the air link is down, when
 * Utils.isFastClick returns true, or when clearTimerOut runs; while beginSendFile is set during a
 * lost-package resend the queue is emptied.
 */
package com.alretra.drone.activities.mvp.noFlyFile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.drone.utils.MD5Util;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.elnotix.file.FileRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NoFlyFileSend {
    private static NoFlyFileSend instance;
    private final int SEND_ONE_FILE = 3;
    private final int SEND_MANY_PACKAGES = 1;
    private ExecutorService mSingleThreadExecutor;
    private static final int SENDPROCESS = 1;
    private static final int SENDMD5 = 3;
    private static final int SENDMD5TIMEROUT = 4;
    private AlretraDrone drone;
    private long sendStartTime = 0;
    private int packageIndex = 0;
    private double perLast = 0;
    private SendFileInfoBean fileInfoBean;
    private SendFileInfoBean sendingFileInfo;
    private SendFileInfoBean md5FileInfo;
    /**
     * Starts true and is set false by sendFile and sendFileLost; while it is true the handler
     * sends no finish message, so the repeat loop ends.
     */
    private boolean isExit = true;
    private int md5Length;
    public static boolean needSendLost;
    private short[] md5S;
    private SendFilelistener sendFilelistener;
    public static long totalSendPackage;
    /**
     * sendFileLost stores the caller's list object here, so clearing it later also empties the
     * caller's list.
     */
    List<Integer> lostList = new ArrayList<>();
    boolean isSending = false;
    /**
     * True only while sendMavFileLost reads and sends packages; the handler discards all of its
     * messages while it is set.
     */
    private boolean beginSendFile;

    public static NoFlyFileSend getInstance(Context context) {
        if (instance == null) {
            instance = new NoFlyFileSend(context);
        }
        return instance;
    }

    private NoFlyFileSend(Context context) {
    }

    public NoFlyFileSend sendFile(SendFileInfoBean fileInfoBean, AlretraDrone drone) {
        isExit = false;
        this.drone = drone;
        this.fileInfoBean = fileInfoBean;
        sendThread(SEND_ONE_FILE);
        return this;
    }

    public NoFlyFileSend sendFileLost(SendFileInfoBean fileInfoBean, List<Integer> lostList, AlretraDrone drone) {
        isExit = false;
        this.drone = drone;
        this.fileInfoBean = fileInfoBean;
        this.lostList = lostList;
        sendThread(SEND_MANY_PACKAGES);
        return this;
    }

    /**
     * 开一个新线程发送
     */
    private void sendThread(int type) {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        // While a send runs the request is dropped, not queued, though drone, fileInfoBean and
        // lostList already hold the new values.
        if (isSending) {
            return;
        }
        // The file is captured now for the queued task.
        final SendFileInfoBean bean = fileInfoBean;
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (bean == null) {
                    return;
                }
                // lostList is not captured, so sendMavFileLost reads whatever list the field holds
                // when it runs.
                sendingFileInfo = bean;
                switch (type) {
                    case SEND_MANY_PACKAGES://发送多包
                        isSending = true;
                        sendMavFileLost(bean.getId());
                        break;
                    case SEND_ONE_FILE://发送整个文件
                        isSending = true;
                        sendMavFile(bean.getId());
                        break;
                }
            }
        });
    }

    /**
     * 发送mav文件
     */
    private void sendMavFile(int fileId) {
        sendStartTime = System.currentTimeMillis();
        packageIndex = 0;
        try {
            File file = new File(sendingFileInfo.getPath());
            byte[] recordBack = new byte[246];
            int length = -1;
            try (FileInputStream fis = new FileInputStream(file)) {
                // A 500-byte file reads 246, 246 and 8 bytes; only package 2 is trimmed to 8
                // decoded bytes.
                while ((length = fis.read(recordBack)) != -1) {
                    byte[] recordBackIn = FileRecord.decodeByte(recordBack, length);
                    if (length < 246) {//最后一包，截取发送
                        byte[] lastBytes = Arrays.copyOfRange(recordBackIn, 0, length);
                        drone.sendMsgAPIH517A.sendFile(fileId, length, packageIndex, lastBytes, false);
                    } else {
                        drone.sendMsgAPIH517A.sendFile(fileId, length, packageIndex, recordBackIn, false);
                    }
                    Thread.sleep(6);

                    packageIndex++;
                    // Never reset on this path, so it keeps adding up across sends until
                    // exit(true).
                    totalSendPackage += 1;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Thread.sleep(50);
            // 发送MD5
            sendMD5(file);
            isSending = false;
        } catch (Exception e) {
            e.printStackTrace();
            isSending = false;
        }
    }

    /**
     * 发送mav文件,补发丢包
     */
    private void sendMavFileLost(int fileId) {
        sendStartTime = System.currentTimeMillis();

        // 去掉重复的项
        List<Integer> uniqueList = new ArrayList<>(new LinkedHashSet<>(lostList));

        // 升序排序
        Collections.sort(uniqueList);

        try {
            File file = new File(sendingFileInfo.getPath());
            // Returns quietly without an MD5. finally still clears lostList and resets
            // isSending.
            if (!file.exists() || !file.canRead()) {
                return;
            }

            byte[] recordBack = new byte[246];

            // Set before reading, so a repeat that arrives during the resend empties the handler
            // queue instead of sending a finish message while packages are still going out; the
            // inner finally clears it even when a read or send throws.
            beginSendFile = true;
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                for (Integer index : uniqueList) {
                    // Index 3 seeks to offset 738; an index past the end reads -1 and is skipped
                    // without being counted.
                    raf.seek((long) index * 246);
                    int n = raf.read(recordBack);
                    if (n == -1) {
                        continue;
                    }

                    byte[] recordBackIn = FileRecord.decodeByte(recordBack, n);

                    if (n < 246) {//最后一包
                        drone.sendMsgAPIH517A.sendFile(fileId, n, index, recordBackIn, false);
                    } else {
                        drone.sendMsgAPIH517A.sendFile(fileId, n, index, recordBackIn, false);
                    }
                    totalSendPackage += 1;
                    Thread.sleep(6);
                }
            } finally {
                beginSendFile = false;
            }

            Thread.sleep(50);
            sendMD5(file);
            // If an exception is thrown, finally resets isSending so later sendThread calls run.
            isSending = false;
        } catch (Exception e) {
            LogX.e("发送丢失包异常：" + e);
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early return, so the list is empty after each
            // resend attempt.
            lostList.clear();
            isSending = false;
        }
    }

    // 发送MD5
    private String sendMD5(File file) {
        // Results go into fields because the main-thread repeat loop reads them after this worker
        // returns.
        String mdCodeString = MD5Util.getDecodeByteFileMD5String(file);
        md5FileInfo = sendingFileInfo;
        md5Length = mdCodeString.length();
        byte[] md5 = mdCodeString.getBytes();
        md5S = FirmwareUtils.Companion.bytesToShort(md5);
        Message message = new Message();
        message.what = SENDMD5;
        // Cancels any repeat chain left from an earlier send before this file's first finish
        // message is scheduled 2 s later.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(message, 2000);
        LogX.e("alex.morgan log firmware ===》  发送完成整个文件  SENDMD5");
        return mdCodeString;
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A resend in progress takes priority: every queued message is dropped, and the
            // sendMD5 call that follows the resend starts a new chain.
            if (beginSendFile) {
                handler.removeCallbacksAndMessages(null);
                return;
            }
            if (msg.what == SENDMD5) {
                if (!isExit) {
                    if (drone.airConnectionStatus.isAirConnection()) {
                        // When Utils.isFastClick returns true for this key and 1000, neither the
                        // finish message nor the next timeout is posted, so the chain stops.
                        if (!Utils.isFastClick("SENDMD5TIMEROUT", 1000)) {
                            Log.i("dev", "当前文件发送完毕,开始发送MD5");
                            drone.sendMsgAPIH517A.sendFileFinish(md5FileInfo.getId(), md5FileInfo.getName(), md5Length, md5S, false);
                            // Example: finish at 2000 ms, timeout at 7000 ms reposts SENDMD5 at
                            // once, the next finish goes out, and this repeats every 5 s.
                            handler.sendMessageDelayed(handler.obtainMessage(SENDMD5TIMEROUT), 5000);
                        }
                    }
                }
            }
            if (msg.what == SENDMD5TIMEROUT) {
                handler.sendMessage(handler.obtainMessage(SENDMD5));
            }
        }
    };

    /**
     * Empties the shared lost list and removes every pending message, which stops the repeats; a
     * send already running on the executor keeps going.
     */
    public void clearTimerOut() {
        lostList.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Besides resetting the counters, exit(true) makes any message still queued on this handler
     * skip the finish send.
     */
    public void exit(boolean exit) {
        isExit = exit;
        if (isExit) {
            instance = null;
            sendStartTime = 0;
            packageIndex = 0;
            perLast = 0;
            needSendLost = false;
            totalSendPackage = 0;
        }
    }

    public void setListener(SendFilelistener listener) {
        this.sendFilelistener = listener;
    }

    public interface SendFilelistener {
        void sendProcess(long beginTime, int sended, int totalSize, int fileid);

        void sendMD5(short[] md5);
    }
}
