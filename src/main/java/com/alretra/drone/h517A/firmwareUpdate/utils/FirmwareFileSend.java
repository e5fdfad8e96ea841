/*
 * Streams a firmware file to the drone as MAVLink file-transfer frames, each carrying a 4-byte
 * sequence index and up to 240 data bytes. A whole-file send reads the file in batches, packs
 * every 240-byte chunk through encodeShorts and makeFirmwareByte, and pushes each batch through
 * the drone's MAVLink client. It pauses while the stream is off or USB is disconnected, then posts
 * the file's MD5 payload. Acknowledgement-driven sends load the file once into a cached chunk
 * list, then send the chunk after an acknowledged index or resend the listed lost chunks. All work
 * runs on one single-thread executor guarded by isSending, and events reach the listener through a
 * main-looper Handler.
 */
package com.alretra.drone.h517A.firmwareUpdate.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.utils.MD5Util;
import com.bridalor.drone.AlretraDrone;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirmwareFileSend {
    /**
     * Task kinds that sendThread dispatches on; they are compared only inside its runnable.
     */
    private final int SEND_ONE_FILE = 3;
    private final int SEND_ONE_PACKAGE = 2;
    private final int SEND_MANY_PACKAGES = 1;
    private static FirmwareFileSend instance;
    /**
     * Handler message codes; sendMavFile posts progress with the literal 1, which matches
     * SENDPROCESS.
     */
    private final static int SENDPROCESS = 1;
    private final static int SENDFINISH = 2;
    private final static int SENDMD5 = 3;

    private File file;
    InputStream is;
    private Context context;
    /**
     * Indices to resend in a lost-chunk send; sendFileLose replaces this with the caller's list
     * rather than copying entries, and negative entries are skipped.
     */
    private List<Integer> lostPackage = new ArrayList<>();
    private long totalSize = 0;
    private long sendStartTime = 0;
    private int packageIndex = 0;
    private int mPackageIndex = 0;
    private double perLast = 0;
    /**
     * Frames packed since the last progress message; it is reported as arg2 and then reset to
     * zero.
     */
    private int sendCount = 0;
    private long timeTempper = 0;

    private int firmwareType;
    /**
     * Starts true, so the read loop in sendMavFile sends nothing until exit(false) has been
     * called; setting it true later stops the loop and any pause wait.
     */
    private boolean isExit = true;
    private SendFilelistener sendFilelistener;
    private ExecutorService mSingleThreadExecutor;
    /**
     * Written by the executor thread after each send attempt, hence volatile.
     */
    private volatile boolean isSuccess;
    private AlretraDrone drone;
    /**
     * Both are set by sendMD5 and read on the main thread when the delayed SENDMD5 message is
     * handled.
     */
    private short[] md5S, md5SPayload;

    private FirmwareFileSend(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept for the singleton's lifetime; contexts passed on later
     * calls are ignored.
     */
    public static FirmwareFileSend getInstance(Context context) {
        if (instance == null) {
            instance = new FirmwareFileSend(context);
        }
        return instance;
    }

    /**
     * Set inside the executor task and cleared when it finishes; sendThread drops new requests
     * while it is true.
     */
    boolean isSending = false;

    /**
     * Returns the singleton so a caller can chain setListener onto it.
     */
    public FirmwareFileSend sendFile(String srcPath, int firmwareType, AlretraDrone drone) {
        this.drone = drone;
        this.firmwareType = firmwareType;
        sendThread(srcPath, 0, SEND_ONE_FILE);
        return FirmwareFileSend.this;
    }

    /**
     * The lost-chunk path reads chunks from the cache filled by sendOneMavFile2, so it resends
     * data only for a path already loaded or loadable.
     */
    public void sendFileLose(String srcPath, int firmwareType, AlretraDrone drone, List<Integer> lostPackage) {
        this.drone = drone;
        this.firmwareType = firmwareType;
        this.lostPackage = lostPackage;
        sendThread(srcPath, 0, SEND_MANY_PACKAGES);
    }

    /**
     * ackPackageIndex is the last index the drone confirmed; the chunk sent is the one after it.
     */
    public void sendOnePackage(String srcPath, int firmwareType, AlretraDrone drone, int ackPackageIndex) {
        this.drone = drone;
        this.firmwareType = firmwareType;
        sendThread(srcPath, ackPackageIndex, SEND_ONE_PACKAGE);
    }

    /**
     * The executor is created on first use and runs tasks one at a time, so sends never overlap on
     * the transfer stream.
     */
    private void sendThread(String srcPath, int ackPackageIndex, int type) {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        if (isSending) {
            LogX.e("firmware ===》  正在发送:" + firmwareType);
            return;
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (type == SEND_MANY_PACKAGES) {
                    //发送丢包
                    isSending = true;
                    sendOneMavFile(srcPath, ackPackageIndex, 3);
                } else if (type == SEND_ONE_PACKAGE) {
                    //发送信息包
                    isSending = true;
                    sendOneMavFile(srcPath, ackPackageIndex,SENDPROCESS);
                } else if (type == SEND_ONE_FILE) {
                    //发送一个文件
                    isSending = true;
                    sendMavFile(srcPath);
                }
            }
        });
    }

    /**
     * 发送整个文件
     *
     * @param srcPath
     */
    private void sendMavFile(String srcPath) {
        sendStartTime = System.currentTimeMillis();
        packageIndex = 0;
        //每次读取的240字节包数
        int packageCount = (firmwareType != 65 && TypeCommon.itLessV062) ? 242 : 3;

        try {
            File file = new File(srcPath);
            totalSize = file.length();
            LogX.e("firmware ===》  开始发送文件 firmwareType:" + firmwareType);
            InputStream is = new FileInputStream(file);
            byte[] b = new byte[packageCount * 240];
            int len;
            perLast = 0;
            // Stops at end of file or as soon as isExit is true; both cases fall through to the
            // MD5 step below.
            while ((len = is.read(b)) != -1 && !isExit) {
                // Rounds up so a remainder under 240 bytes gets its own slot. For a 1000-byte
                // read, rawlen is 5 and bytes 960–999 go out through the tail branch below.
                int rawlen = (len + 239) / 240;
                // Each frame is copied into its own 262-byte slot, so the batch goes out in a
                // single sendBigFile call.
                byte[] rawBuff = new byte[rawlen * 262];
                byte[] bbf;
                for (int i = 0; i < rawlen; i++) {
                    // Only the last chunk of a short read can be under 240 bytes; it is packed
                    // with its real length so encodeShorts builds a shorter frame.
                    if ((len - i * 240) < 240) {
                        //尾包
                        bbf = Arrays.copyOfRange(b, i * 240, i * 240 + len - i * 240);
                        short[] shorts = encodeShorts(bbf, bbf.length, packageIndex);
                        byte[] data = makeFirmwareByte(
                                FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                                firmwareType, shorts.length, shorts);
                        System.arraycopy(data, 0, rawBuff, i * 262, data.length);
                        packageIndex++;
                        sendCount++;
                    } else {
                        //中间数据包
                        bbf = Arrays.copyOfRange(b, i * 240, i * 240 + 240);
                        short[] shorts = encodeShorts(bbf, bbf.length, packageIndex);
                        byte[] data = makeFirmwareByte(
                                FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                                firmwareType, shorts.length, shorts);
                        System.arraycopy(data, 0, rawBuff, i * 262, data.length);
                        packageIndex++;
                        sendCount++;
                    }
                }
                sendBigFile(rawBuff);
                // Percentage of 240-byte chunks sent so far. For a 24,000-byte file with 3-chunk
                // batches, the first batch gives 3 / 100 * 100 = 3, so a progress message goes
                // out.
                double per = packageIndex / ((double) totalSize / 240) * 100;
                if (per - perLast >= 1) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = packageIndex;
                    msg.arg2 = sendCount;
                    msg.obj = totalSize / 240;
                    handler.sendMessage(msg);
                    sendCount = 0;
                    perLast = per;
                }
                // Polls every 300 ms while the drone reports the stream off or USB disconnected;
                // type 65 and exit skip the wait. Resetting perLast forces a progress message
                // after the pause.
                while (drone.airBaseParameters.firmwareStreamOff || !drone.airConnectionStatus.isUSBConnect()) {
                    if(isExit||firmwareType==65){
                        break;
                    }
                    LogX.e("firmware========暂停发送====StreamOff=" + drone.airBaseParameters.firmwareStreamOff);
                    Thread.sleep(300);
                    perLast = 0;
                }
            }
            perLast = 0;
            Thread.sleep(50);
            // The short sleep spaces the last data batch from the MD5 step; sendMD5 itself only
            // posts a delayed message.
            sendMD5(file);
            LogX.e("firmware ===》  发送完成整个文件  耗时：" + (System.currentTimeMillis() - sendStartTime) + " srcPath=" + srcPath);
            is.close();
            isSuccess = true;
            isSending = false;
        } catch (Exception e) {
            // isSending is cleared on failure too, so later send requests are not blocked.
            isSending = false;
            e.printStackTrace();
            isSuccess = false;
        }
    }

    /**
     * 发送文件校验码
     *
     * @param file
     */
    private String sendMD5(File file) {
        String msg;
        msg = MD5Util.getFileMD5String(file);

        // The MD5 text is turned into shorts and copied into a 251-entry payload; entries after
        // the digest stay zero.
        byte[] bytes = msg.getBytes();
        md5S = FirmwareUtils.Companion.bytesToShort(bytes);

        md5SPayload = new short[251];
        System.arraycopy(md5S, 0, md5SPayload, 0, md5S.length);

        Message msg1 = new Message();
        msg1.what = SENDMD5;
        // Delivered to the listener after two seconds on the main thread; the listener receives
        // both arrays.
        handler.sendMessageDelayed(msg1, 2000);
        return msg;
    }

    /**
     * Loads the file into 240-byte chunks and caches them by path; ackPackageIndex and type are
     * not used here.
     */
    private void sendOneMavFile2(String srcPath, int ackPackageIndex, int type) {
        sendStartTime = System.currentTimeMillis();
        try {
            // The file is reread only when the path changes, so repeated acknowledgements for one
            // file reuse the list. A 1000-byte file normally yields chunks 0 to 4, the last
            // holding 40 bytes.
            if (!srcPath.equals(srcPathTemp)) {
                LogX.e("firmware ===》  初始化数据" + srcPath);
                file = new File(srcPath);
                totalSize = file.length();
                int maxSize = 240;
                byte[] bytes = new byte[maxSize];
                int len;
                is = new FileInputStream(file);
                datas.clear();
                while ((len = is.read(bytes)) != -1) {
                    byte[] data = new byte[len];
                    System.arraycopy(bytes, 0, data, 0, len);
                    datas.add(data);
                }
                is.close();
                srcPathTemp = srcPath;
            }
        } catch (Exception e) {
            // Clearing the cache key makes the next call retry the load instead of using a partial
            // list.
            srcPathTemp = "";
            datas.clear();
            e.printStackTrace();
        }
    }

    /**
     * 发送一个包；发送丢包；
     * 飞机端通知需要补包；
     * 飞机端通知上一包丢失，重新传一个包；
     *
     * @param srcPath
     * @param ackPackageIndex 飞机端确认的上一个包的序列
     * @param type 3:发送丢包，其他:发送下一个包
     */
    private void sendOneMavFile(String srcPath, int ackPackageIndex, int type) {
        sendStartTime = System.currentTimeMillis();
        // While the stream is paused, resend requests are dropped before any file access;
        // next-chunk requests still go through.
        if(drone.airBaseParameters.firmwareStreamOff&&type==3){
            LogX.e("firmware======重传==暂停发送====");
            //暂停不接收重传包
            return;
        }
        try {
            sendOneMavFile2(srcPath, ackPackageIndex, type);
            //发送下一个包
            if (type != 3) {
                // For example, acknowledgement 3 sends chunk 4; an index past the cached list is
                // only logged.
                mPackageIndex = ackPackageIndex + 1;
                LogX.e("firmware #### 上一包索引 ackPackageIndex" + ackPackageIndex + "   准备发送文件 index:" + mPackageIndex + "  还有" + datas.size() + "包数据");
                if (mPackageIndex < datas.size()) {
                    byte[] data = datas.get(mPackageIndex);
                    short[] shorts = encodeShorts(data, data.length, mPackageIndex);

                    byte[] dataIo = makeFirmwareByte(
                            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                            firmwareType, shorts.length, shorts);
                    sendBigFile(dataIo);
                } else {
                    LogX.e("firmware ####  发送文件 最后超的" + mPackageIndex + " totalSize:" + totalSize);
                }
            } else {
                //发送丢包
                if (firmwareType != 65 && TypeCommon.itLessV062) {
                    // One 262-byte slot per list entry, indexed by list position; skipped or
                    // out-of-range entries leave their slot zero-filled.
                    int rawlen = lostPackage.size() * 262;
                    byte[] rawBuff = new byte[rawlen];
                    for (int i = 0; i < lostPackage.size(); i++) {
                        if (lostPackage.get(i) < 0) {
                            continue;
                        }
                        //补包
                        mPackageIndex = lostPackage.get(i);
                        if (mPackageIndex < datas.size()) {
                            byte[] bytes = datas.get(mPackageIndex);

                            short[] shorts = encodeShorts(bytes, bytes.length, mPackageIndex);
                            byte[] data = makeFirmwareByte(
                                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                                    firmwareType, shorts.length, shorts);
                            System.arraycopy(data, 0, rawBuff, i * 262, data.length);
                        }
                    }
                    sendBigFile(rawBuff);
                    LogX.e("firmware ===》  发送丢文件 长度：" + rawlen);
                } else {
                    for (int i = 0; i < lostPackage.size(); i++) {
                        if (lostPackage.get(i) < 0) {
                            continue;
                        }
                        //补包
                        mPackageIndex = lostPackage.get(i);
                        if (mPackageIndex < datas.size()) {
                            byte[] bytes = datas.get(mPackageIndex);

                            short[] shorts = encodeShorts(bytes, bytes.length, mPackageIndex);
                            byte[] data = makeFirmwareByte(
                                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                                    firmwareType, shorts.length, shorts);
                            sendBigFile(data);
                        }
                    }
                }

            }
            isSuccess = true;

            is.close();
            //发送完了一个文件
            if (mPackageIndex == datas.size() - 1 && type != 3) {
                Message msg = new Message();
                msg.what = SENDFINISH;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        // Runs after both success and failure so the next queued request is accepted.
        isSending = false;
    }

    /**
     * 设置一个索引的short数组，给固件字符串byte转换short数组
     *
     * @param bytes
     * @param len
     * @param index
     * @return
     */
    private short[] encodeShorts(byte[] bytes, int len, int index) {
        // Frame body is the 4-byte index from intToByteArray followed by the data. A 100-byte tail
        // gives 104 bytes and a full chunk gives 244; callers pass at most 240 bytes.
        byte[] bbf;
        //处理Index
        if (len < 240) {
            bbf = new byte[len + 4];
        } else {
            bbf = new byte[244];
        }
        byte[] idBytes = FirmwareUtils.Companion.intToByteArray(index);
        System.arraycopy(idBytes, 0, bbf, 0, 4);
        byte[] datab = Arrays.copyOfRange(bytes, 0, len);
        System.arraycopy(datab, 0, bbf, 4, datab.length);

        return FirmwareUtils.Companion.bytesToShort(bbf);
    }

    private void sendFileDatas(short[] shorts) {
        drone.sendMsgAPIH517A.sendFirmwareFile(
                FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                firmwareType, shorts.length, shorts);
    }

    private void sendBigFile(byte[] data) {
        drone.mavLinkClient.firmwareSendMavPacket(data);
    }

    /**
     * channelIndex is the payload length in shorts. When it is zero or negative, target_system and
     * payload keep their defaults.
     */
    public byte[] makeFirmwareByte(int type, int firmwareType, int channelIndex, short[] payload) {
        msg_file_transfer_protocol item = new msg_file_transfer_protocol();


        item.sysid = firmwareType;//目标MCU
        item.target_component = (short) firmwareType;

        item.target_network = (short) type;//升级步骤，2:开始传输 3:文件MD5

        if (channelIndex > 0) {
            item.target_system = (short) channelIndex; //payload内容长度
            // Copies the payload and zero-pads the rest of the fixed payload array; entries beyond
            // its length are dropped.
            for (int i = 0; i < item.payload.length; i++) {
                if (i < payload.length) {
                    item.payload[i] = payload[i];
                } else {
                    item.payload[i] = 0;
                }
            }
        }
        // pack() builds the MAVLink packet and encodePacket() serialises it to the bytes that
        // sendBigFile writes.
        MAVLinkPacket mavPacket = item.pack();
        byte[] data = mavPacket.encodePacket();
        return data;
    }

    /**
     * Path whose chunks are in datas; an empty value forces a reload.
     */
    private String srcPathTemp = "";
    private List<byte[]> datas = new ArrayList<>();
    /**
     * Runs on the main looper, so listener callbacks happen on the UI thread. The progress
     * percentage comes from the field perLast when the message is handled, not from a value
     * carried in the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (sendFilelistener != null) {
                if (msg.what == SENDPROCESS) {
                    long totalSize = (Long) msg.obj;
                    int packageIndex = msg.arg1;
                    sendFilelistener.sendProcess(totalSize, packageIndex, msg.arg2, (int) perLast);
                } else if (msg.what == SENDFINISH) {
                    sendFilelistener.sendFinish();
                } else if (msg.what == SENDMD5) {
                    sendFilelistener.sendMD5(md5S, md5SPayload);
                }
            }
        }
    };


    int cout = 0;
    int lastIndex = 0;
    boolean isTransFile = false;

    protected Parser parser = new Parser();
    private MAVLinkPacket receivedPacket;

    /**
     * Feeds frame bytes through a MAVLink Parser one byte at a time and logs each decoded
     * file-transfer message.
     */
    private void testDebug(byte[] data) {
        LogX.e("firmware#  ===11 ===发送解析的时间：" + (System.currentTimeMillis() - sendStartTime) + " 数据长度：" + data.length);
        for (int i = 0; i < data.length; i++) {
            receivedPacket = parser.mavlink_parse_char(data[i] & 0xff);
            if (receivedPacket != null) {
                MAVLinkMessage mavMsg = receivedPacket.unpack();
                LogX.e("firmware#  ===mavMsg.msgid：" + mavMsg.msgid);
                switch (mavMsg.msgid) {
                    case msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL://110
                        msg_file_transfer_protocol protocol = (msg_file_transfer_protocol) mavMsg;
                        if (protocol.target_network == 2) {
                            short[] ss = Arrays.copyOfRange(protocol.payload, 0, 4);
                            // Reads the first four payload entries as the chunk index, then logs
                            // any jump from lastIndex + 1.
                            int tempIndex = (ss[0] & 0xff000000) | ((ss[1] & 0xff) << 16) | (((ss[2] & 0xff) << 8)) | (ss[3] & 0xff);
                            LogX.e("firmware#  ====接收数据：msg_file_transfer_protocol:" + cout + "  " + tempIndex + "  长度：" + data.length);
                            cout++;
                            if ((lastIndex + 1) != tempIndex) {
                                LogX.e("firmware#  ====接收跳了：msg_file_transfer_protocol:" + lastIndex + "  " + tempIndex);
                            }
                            lastIndex = tempIndex;
                            isTransFile = true;
                        } else if (protocol.target_network == 3) {
                            LogX.e("firmware#  ====发送的指令：msg_file_transfer_protocol: MD5" + Arrays.toString(protocol.payload) + "  cout=" + cout);
                        }
                        break;
                }

            }
        }
        LogX.e("firmware#  === 222 ===发送解析的时间：" + (System.currentTimeMillis() - sendStartTime));
    }

    /**
     * Callbacks arrive on the main thread: progress (chunks sent, chunks in the file and the
     * percentage), end of the acknowledgement-driven send, and the MD5 payload.
     */
    public interface SendFilelistener {
        void sendFinish();

        void sendMD5(short[] md5S, short[] md5SPayload);

        void sendProcess(long totalSize, int packageIndex, int sendCount, int perLast);
    }

    /**
     * Passing false enables the whole-file read loop; true stops it at the next batch or pause
     * check.
     */
    public void exit(boolean is) {
        this.isExit = is;
    }

    /**
     * Only the next-chunk index is cleared; the cached chunk list and its path are kept.
     */
    public void reset() {
        mPackageIndex = 0;
    }

    public void setListener(SendFilelistener l) {
        this.sendFilelistener = l;
    }

}
