/*
 * Sends a file to the drone in 246-byte packages, either the whole file or only the package
 * indexes in a lost list, and then sends the file's MD5 in a finish message that repeats every 5
 * s. sendFile and sendFileLost store their arguments and call sendThread, which queues one task on
 * a single-thread executor. That task runs sendMavFile or sendMavFileLost: each decodes every
 * package with FileRecord.decodeByte, hands it to sendMsgAPIH517A.sendFile, then calls sendMD5.
 * sendMD5 keeps the hash in fields and posts SENDMD5 to a main-looper handler, which sends the
 * finish message and schedules SENDMD5TIMEROUT to repeat it.
 */
package com.alretra.drone.activities.mvp.noFlyFile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.drone.utils.MD5Util;
import com.bridalor.drone.AlretraDrone;
import com.elnotix.file.FileRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NoFlyCancelApplyFileSend {
    private static NoFlyCancelApplyFileSend instance;
    /**
     * Task type codes that sendThread hands to the queued task's switch.
     */
    private final int SEND_ONE_FILE = 3;
    private final int SEND_MANY_PACKAGES = 1;
    private ExecutorService mSingleThreadExecutor;
    private static final int SENDPROCESS = 1;
    /**
     * Handler message codes: SENDMD5 sends the finish message, and SENDMD5TIMEROUT reposts SENDMD5
     * so it repeats.
     */
    private static final int SENDMD5 = 3;
    private static final int SENDMD5TIMEROUT = 4;
    private AlretraDrone drone;
    private long sendStartTime = 0;
    private int packageIndex = 0;
    private double perLast = 0;
    private SendFileInfoBean fileInfoBean;
    /**
     * Set from the captured bean when the task starts, so a later change to fileInfoBean does not
     * redirect a send that is already running.
     */
    private SendFileInfoBean sendingFileInfo;
    private List<Integer> sendingLostList;
    /**
     * Bean, string length and packed MD5 from the last sendMD5 call, reread on every retry.
     */
    private SendFileInfoBean md5FileInfo;
    private boolean isExit = true;
    private int md5Length;
    public static boolean needSendLost;
    private short[] md5S;
    private SendFilelistener sendFilelistener;
    /**
     * Packages handed to sendFile; whole-file sends add to it without a reset, lost-package sends
     * zero it first, and exit(true) zeroes it.
     */
    public static long totalSendPackage;
    List<Integer> lostList = new ArrayList<>();
    boolean isSending = false;

    /**
     * Lazy singleton with no locking and the Context is not kept; after exit(true) the next call
     * builds a fresh instance.
     */
    public static NoFlyCancelApplyFileSend getInstance(Context context) {
        if (instance == null) {
            instance = new NoFlyCancelApplyFileSend(context);
        }
        return instance;
    }

    private NoFlyCancelApplyFileSend(Context context) {
    }

    public NoFlyCancelApplyFileSend sendFile(SendFileInfoBean fileInfoBean, AlretraDrone drone) {
        this.drone = drone;
        this.fileInfoBean = fileInfoBean;
        sendThread(SEND_ONE_FILE);
        return this;
    }

    public NoFlyCancelApplyFileSend sendFileLost(SendFileInfoBean fileInfoBean, List<Integer> lostList, AlretraDrone drone) {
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
        // While a send runs the request is dropped, not queued, though drone and fileInfoBean
        // already hold the new values.
        if (isSending) {
            return;
        }
        // The file and lost list are captured now for the queued task.
        final SendFileInfoBean bean = fileInfoBean;
        final List<Integer> lost = lostList;
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (bean == null) {
                    return;
                }
                sendingFileInfo = bean;
                sendingLostList = lost;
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
            // Package n covers file offsets n*246 onward, the same layout that sendMavFileLost
            // seeks into.
            byte[] recordBack = new byte[246];
            int length = -1;
            try (FileInputStream fis = new FileInputStream(file)) {
                while ((length = fis.read(recordBack)) != -1) {
                    byte[] recordBackIn = FileRecord.decodeByte(recordBack, length);
                    // Only a short read is trimmed: a 500-byte file reads 246, 246 and 8 bytes, so
                    // package 2 is cut to 8 decoded bytes.
                    if (length < 246) {//最后一包，截取发送
                        byte[] lastBytes = Arrays.copyOfRange(recordBackIn, 0, length);
                        drone.sendMsgAPIH517A.sendFile(fileId, length, packageIndex, lastBytes, true);
                    } else {
                        drone.sendMsgAPIH517A.sendFile(fileId, length, packageIndex, recordBackIn, true);
                    }
                    Thread.sleep(3);
                    packageIndex++;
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
        packageIndex = 0;
        totalSendPackage = 0;
        try {
            File file = new File(sendingFileInfo.getPath());
            byte[] recordBack = new byte[246];

            // 去掉重复的项
            List<Integer> uniqueList = new ArrayList<>(new LinkedHashSet<>(sendingLostList));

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
            }

            Thread.sleep(50);
            sendMD5(file);
            isSending = false;
        } catch (Exception e) {
            LogX.e("alex.morgan log firmware  ====》" + e.toString());
            e.printStackTrace();
            isSending = false;
        }
    }

    // 发送MD5
    private String sendMD5(File file) {
        // Results go into fields because the retry loop on the main thread reads them after this
        // worker returns.
        String mdCodeString = MD5Util.getDecodeByteFileMD5String(file);
        md5FileInfo = sendingFileInfo;
        md5Length = mdCodeString.length();
        byte[] md5 = mdCodeString.getBytes();
        md5S = FirmwareUtils.Companion.bytesToShort(md5);
        Message message = new Message();
        message.what = SENDMD5;
        // The first finish message goes out 200 ms later on the main looper.
        handler.sendMessageDelayed(message, 200);
        LogX.e("alex.morgan log firmware ===》  发送完成整个文件  SENDMD5");
        return mdCodeString;
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SENDMD5) {
                // Sent only while the air link is up; otherwise no timeout is scheduled and the
                // chain ends. Example: finish at 200 ms, timeout at 5200 ms reposts SENDMD5,
                // finish again, and so on every 5 s.
                if (drone.airConnectionStatus.isAirConnection()) {
                    drone.sendMsgAPIH517A.sendFileFinish(md5FileInfo.getId(), md5FileInfo.getName(), md5Length, md5S, true);
                    handler.sendMessageDelayed(handler.obtainMessage(SENDMD5TIMEROUT), 5000);
                }
            }
            if (msg.what == SENDMD5TIMEROUT) {
                handler.sendMessage(handler.obtainMessage(SENDMD5));
            }
        }
    };

    /**
     * Removes only the pending timeout, which stops the next repeat; an already queued SENDMD5
     * still runs.
     */
    public void clearTimerOut() {
        if (handler != null) {
            handler.removeMessages(SENDMD5TIMEROUT);
        }
    }

    /**
     * exit(true) drops the singleton and zeroes the counters, including the static needSendLost
     * and totalSendPackage; exit(false) only stores the flag.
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
