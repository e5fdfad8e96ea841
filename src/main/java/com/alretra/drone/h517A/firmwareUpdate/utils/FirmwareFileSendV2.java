/*
 * Streams a firmware file to the drone in 2048-byte packets over the MAVLink client, then reports
 * the file's MD5 to a listener on the main thread. sendFile sends every packet; sendFileLost
 * re-sends only the packet indices taken from the shared LostIndex queue. Both hand a task to one
 * background executor, which reads the file and calls sendBigFile for each packet, then sendMD5.
 * sendMD5 posts a delayed message to the main-thread handler. The isExit flag starts true, so
 * exit(false) has to be called before a send, or the read loop stops at its first chunk.
 */
package com.alretra.drone.h517A.firmwareUpdate.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.h517A.firmwareUpdate.bean.LostIndex;
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter;
import com.alretra.drone.utils.MD5Util;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirmwareFileSendV2 {
    SendFileInfoBean fileInfoBean;
    /**
     * Set by the worker task when a transfer begins and cleared when it ends; while it is true,
     * sendThread refuses new requests.
     */
    boolean isSending;

    /**
     * Lazily creates the shared instance. After exit(true) clears it, the next call builds a fresh
     * object with a new handler and executor.
     */
    public static FirmwareFileSendV2 getInstance(Context context) {
        if (instance == null) {
            instance = new FirmwareFileSendV2(context);
        }
        return instance;
    }

    private static FirmwareFileSendV2 instance;

    private FirmwareFileSendV2(Context context) {
        // Runs on the main looper so that listener callbacks never run on the executor thread. If
        // no listener is set, messages are dropped.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (sendFilelistener == null) {
                    return;
                }
                // A message with this code carries the current package in obj as a long, the total
                // in arg1 and the package size in arg2; perLast is passed on as the progress.
                if (msg.what == SEND_MANY_PACKAGES) {
                    long currentPackage = (long) msg.obj;
                    int totalPackages = msg.arg1;
                    int packageSize = msg.arg2;
                    sendFilelistener.sendProcess(currentPackage, totalPackages, packageSize, (int) perLast);
                }
                // SENDMD5 and SEND_ONE_FILE are both 3, so the message posted by sendMD5 lands in
                // this branch and hands the stored md5S to the listener.
                if (msg.what == SEND_ONE_FILE) {
                    LogX.e("SENDMD5:" + SENDMD5);
                    sendFilelistener.sendMD5(md5S);
                }

            }
        };
    }

    private SendFilelistener sendFilelistener;
    private final int SEND_ONE_FILE = 3;
    private final int SEND_MANY_PACKAGES = 1;
    private AlretraDrone drone;
    private long sendStartTime = 0;
    private int packageIndex = 0;
    private double perLast = 0;
    private Handler handler;
    private ExecutorService mSingleThreadExecutor;
    /**
     * Static, so it keeps counting across instances until exit(true) resets it; only full sends
     * increment it, not lost-packet re-sends.
     */
    public static long totalSendPackage;
    /**
     * Both send loops check this before each packet and stop when it is true; it stays true until
     * exit(false) is called.
     */
    private boolean isExit = true;
    public static boolean needSendLost;

    /**
     * Stores the target drone and file info, then queues a full transfer. It returns this so a
     * caller can chain setListener.
     */
    public FirmwareFileSendV2 sendFile(SendFileInfoBean sendFileInfoBean, AlretraDrone drone) {
        this.drone = drone;
        this.fileInfoBean = sendFileInfoBean;
        sendThread(SEND_ONE_FILE);
        return this;
    }

    public FirmwareFileSendV2 sendFileLost(SendFileInfoBean sendFileInfoBean, AlretraDrone drone) {
        this.drone = drone;
        this.fileInfoBean = sendFileInfoBean;
        sendThread(SEND_MANY_PACKAGES);
        return this;
    }

    private short[] md5S;

    /**
     * Tasks run one at a time on a single worker thread. The worker, not the caller, sets
     * isSending, so two calls made before the first task starts can both be queued.
     */
    private void sendThread(int type) {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        if (isSending) {
            LogX.e("firmware ===》  正在发送:");
            return;
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogX.e("firmware ===》  正在发送temp");
                if (fileInfoBean == null) {
                    return;
                }
                LogX.e("firmware ===》  正在发送:" + fileInfoBean.toString());
                if (type == SEND_MANY_PACKAGES) {
                    isSending = true;
                    sendMavFileLost(fileInfoBean.getId());
                } else if (type == SEND_ONE_FILE) {
                    isSending = true;
                    sendMavFile(fileInfoBean.getId());

                }
            }
        });


    }


    /**
     * Packet n holds the bytes at offsets n*2048 up to (n+1)*2048, tagged with the file id and n
     * through FirmwareUtils.getBytes. For example, a 5000-byte file gives packets 0 and 1 of 2048
     * bytes and packet 2 of 904 bytes.
     */
    private void sendMavFile(int id) {
        sendStartTime = System.currentTimeMillis();
        packageIndex = 0;
        try {
            File file = new File(fileInfoBean.getPath());
            LogX.e("firmware ===》  开始发送文件 firmwareType:" + fileInfoBean.toString());
            InputStream is = new FileInputStream(file);
            byte[] buff = new byte[2048];
            int len = 0;
            byte[] oneFile;
            while ((len = is.read(buff)) != -1) {
                if (isExit) {
                    break;
                }
                // A short read happens only on the last chunk. It is trimmed so that no leftover
                // bytes from the previous chunk are framed into the packet.
                if (len < 2048) {
                    oneFile = Arrays.copyOfRange(buff, 0, len);
                    sendBigFile(FirmwareUtils.getBytes(id, packageIndex, oneFile));
                } else {
                    sendBigFile(FirmwareUtils.getBytes(id, packageIndex, buff));
                }
                // Puts a 3 ms gap between packets, which keeps the link from being flooded.
                Thread.sleep(3);
                packageIndex++;
                totalSendPackage++;
            }
            LogX.e("firmware ===》  发送完成整个文件  耗时：" + (System.currentTimeMillis() - sendStartTime));
            // Waits 50 ms after the last packet before the MD5 is computed and reported.
            Thread.sleep(50);
            sendMD5(file);
            is.close();
            isSending = false;
        } catch (Exception e) {
            LogX.e("firmware ===》  " + e.toString());
            e.printStackTrace();
            isSending = false;
        }
    }

    /**
     * Rereads the whole file so that packageIndex tracks file offsets, but sends only the chunks
     * whose index matches an entry taken from the LostIndex queue. Video-system files also raise
     * the sending-lost-file event first.
     */
    private void sendMavFileLost(int id) {
        if (fileInfoBean.getSysID() == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue()) {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_IT_SENDING_LOST_FILE, 1);
        }
        sendStartTime = System.currentTimeMillis();
        packageIndex = 0;
        try {
            File file = new File(fileInfoBean.getPath());
            LogX.e("firmware ===》  开始重传 firmwareType:" + fileInfoBean.toString());
            InputStream is = new FileInputStream(file);
            byte[] buff = new byte[2048];
            int len = 0;
            byte[] oneFile;
            int lostIndex = -1;

            while ((len = is.read(buff)) != -1) {
                if (isExit) {
                    break;
                }
                // Takes a new index only after the previous one has been sent, and take() is
                // reached only when the queue is non-empty, so it does not block. Indices must
                // arrive in ascending order: with a queue of 3 and 7, chunk 3 is sent, then 7 is
                // taken at chunk 4 and sent at chunk 7. An index lower than the current chunk
                // never matches, and it stops later indices from being taken.
                if (lostIndex == -1) {
                    if (LostIndex.getInstance().lostIndexDatasQueue.size() > 0) {
                        lostIndex = LostIndex.getInstance().lostIndexDatasQueue.take();
                    }
                }
                // On a match the chunk is framed exactly as in a full send, and lostIndex is reset
                // to -1 so that the next queued index is fetched.
                if (packageIndex == lostIndex) {
                    if (len < 2048) {
                        oneFile = Arrays.copyOfRange(buff, 0, len);
                        sendBigFile(FirmwareUtils.getBytes(id, packageIndex, oneFile));
                    } else {
                        sendBigFile(FirmwareUtils.getBytes(id, packageIndex, buff));
                    }
                    LogX.e("firmware ===》  重传 lostIndex：" + lostIndex + "  packageIndex:" + packageIndex);
                    Thread.sleep(2);
                    lostIndex = -1;
                }
                packageIndex++;
            }

            LogX.e("firmware ===》  发送完成整个文件  耗时：" + (System.currentTimeMillis() - sendStartTime) + " srcPath=");
            Thread.sleep(50);
            sendMD5(file);
            is.close();
        } catch (Exception e) {
            LogX.e("firmware  ====》" + e.toString());
            e.printStackTrace();
        }
        // Cleared after the try block, so a failed re-send still frees the sender for the next
        // request.
        isSending = false;
    }

    private static final int SENDMD5 = 3;

    /**
     * Builds the MD5 text of the whole file through MD5Util, converts its bytes to shorts for the
     * listener, and returns the text.
     */
    private String sendMD5(File file) {
        String md5File = MD5Util.getFileMD5String(file);
        byte[] value = md5File.getBytes();
        md5S = FirmwareUtils.Companion.bytesToShort(value);
        Message message = new Message();
        message.what = SENDMD5;
        // The 200 ms delay means the listener receives the MD5 after the transfer task has already
        // finished.
        handler.sendMessageDelayed(message, 200);
        LogX.e("firmware ===》  发送完成整个文件  SENDMD5");
        return md5File;
    }

    public interface SendFilelistener {
        public void sendProcess(long currentPackage, int totalPackages, int packageSize, int progress);

        public void sendMD5(short[] value);
    }

    public void setListener(SendFilelistener stateListener) {
        this.sendFilelistener = stateListener;
    }


    private void sendBigFile(byte[] bytes) {
        drone.mavLinkClient.firmwareSendMavPacketV2(bytes);
    }

    /**
     * exit(true) stops any running loop at its next chunk, drops the singleton and zeroes the
     * progress counters and the static flags. exit(false) only clears the flag so that sends can
     * proceed.
     */
    public void exit(boolean isExit) {
        this.isExit = isExit;
        if (isExit) {
            instance = null;
            sendStartTime = 0;
            packageIndex = 0;
            perLast = 0;
            needSendLost = false;
            totalSendPackage = 0;
        }
    }

    public void reset() {

    }
}
