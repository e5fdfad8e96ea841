/*
 * Reassembles framed picture-transfer packets from a byte stream that arrives in chunks of any
 * size. Producers call sendData to queue chunks, and the worker thread started by runDecode takes
 * each one and appends it to retBuf under the object's lock. uncodedata then finds the head
 * marker, reads the timestamp, payload length and checksum, and waits until the tail marker is
 * buffered. A complete frame whose checksum matches is handed to the registered listener without
 * its leading type byte. Parser state stays in fields between calls, so a frame split across
 * chunks resumes where it stopped; startDecode or runDecode must run before sendData queues
 * anything.
 */
package com.alretra.drone.h517A.picPre.service.picProtocol;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.alretraDrone.hutils.FileUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;

public class PicDecodeDatas {

    /**
     * Holds received bytes not yet consumed; only the first getDataLength bytes are valid, and
     * consumed bytes are removed by shifting the rest down to offset 0.
     */
    private byte[] retBuf = new byte[1024 * 1000];
    private byte[] retBufTemp = new byte[1024 * 1000];

    private byte[] timeStampB;
    private byte[] payloadLengthB;
    private byte[] checkSumB;
    private byte[] fixStartb;
    private byte[] fixEnd;

    private int index = 0; // 以此为坐标
    private int startPosition = 0;
    private boolean needSearchHead = true;

    private int getDataLength = 0;

    private boolean getHead = false;

    private int lengthOne;
    private long payloadLength;//数据长度
    int checkSum;

    private int moreLength = 0;
    /**
     * Field widths in bytes, in frame order: head, timestamp, payload length, checksum, payload,
     * tail; with data_len 2 the header before the payload is 12 bytes.
     */
    private int head_len = 4;
    private int stamp_len = 4;
    private int data_len = 2;
    private int ck_sun_len = 2;
    private int tail_len = 4;

    private AlretraDrone drone;

    /**
     * The payload-length field is 4 bytes unless AirType.isOldPicDecodePlaneType returns true, in
     * which case it is 2; this moves the checksum and payload offsets with it.
     */
    public PicDecodeDatas(AlretraDrone drone) {
        this.drone = drone;
        if(!AirType.isOldPicDecodePlaneType(drone)){
            data_len = 4;
        }else {
            data_len = 2;
        }
    }

    /**
     * Parses as many frames as the buffer holds: when searching, it moves the head to offset 0 and
     * reads the header; once the whole frame is buffered it checks the tail, emits the payload,
     * drops the frame and recurses on the rest. Example with data_len 2 and lengthOne 10: the
     * frame needs 4+4+2+2+10+4 = 26 bytes, and the tail is read from offsets 22 to 25.
     */
    public void uncodedata() {

        try {
            if (needSearchHead) {
                // Tests each 4-byte window; on a match the head and everything after it are
                // shifted to offset 0, so all later offsets start from startPosition 0.
                for (index = 0; index <= getDataLength - head_len; index++) {
                    fixStartb = Arrays.copyOfRange(retBuf, index, head_len + index);
                    if (!PicFileParameter.Pack_head.equals(new String(fixStartb))) {
                        continue;
                    }
                    getDataLength = getDataLength - index;
                    System.arraycopy(retBuf, index, retBuf, 0, getDataLength);
                    startPosition = 0;
                    getHead = true;
                    break;
                }

                if (!getHead) {
                    LogX.e("pic=====> 异常数据===没找到开始符合");
                    getDataLength = 0;
                    return;
                }
                // The timestamp, length and checksum are read only once enough bytes are buffered;
                // until then the head stays at offset 0 and is found again on the next chunk.
                getHead = false;
                if (getDataLength < head_len + stamp_len + data_len + ck_sun_len) {
                    return;
                }

                timeStampB = Arrays.copyOfRange(retBuf, startPosition + head_len, startPosition + head_len + stamp_len);
                FileUtils.byteArrayToIntV3(timeStampB);

                payloadLengthB = Arrays.copyOfRange(retBuf, startPosition + head_len + stamp_len,
                        startPosition + head_len + stamp_len + data_len);

                lengthOne = FileUtils.byteArrayToIntV3(payloadLengthB);// 数据实际长度

                checkSumB = Arrays.copyOfRange(retBuf, startPosition + head_len + stamp_len + data_len,
                        startPosition + head_len + stamp_len + data_len + ck_sun_len);

                checkSum = FileUtils.byteArrayToIntV3(checkSumB);

                // A length that could never fit in retBuf with the header and tail marks a false
                // head: only its 4 bytes are dropped and the search restarts from the next byte.
                if (lengthOne < 0 || lengthOne > retBuf.length
                        - (head_len + stamp_len + data_len + ck_sun_len + tail_len)) {
                    // 长度不对，重新找头
                    needSearchHead = true;
                    getDataLength = getDataLength - head_len;
                    System.arraycopy(retBuf, head_len, retBuf, 0, getDataLength);
                    LogX.e("pic=====> 异常数据 长度不对 重新找头 " + lengthOne);

                    if (getDataLength >= head_len) {
                        uncodedata();
                    }
                    return;
                }
            }

            // Reached right after a header is read and also on later chunks when needSearchHead is
            // false, in which case the header fields parsed earlier are reused.
            if (getDataLength >= startPosition + lengthOne + head_len + stamp_len + data_len + ck_sun_len + tail_len) {

                //如果是尾巴 等于标志位
                fixEnd = Arrays.copyOfRange(retBuf,
                        startPosition + lengthOne + head_len + stamp_len + data_len + ck_sun_len,
                        startPosition + lengthOne + head_len + stamp_len + data_len + ck_sun_len
                                + tail_len);

                if (PicFileParameter.Pack_tail.equals(new String(fixEnd))) {//是尾巴，把数据提取出来
                    needSearchHead = true;
                    // 已产生一帧数据
                    if (lengthOne > 0) {
                        byte[] data = Arrays.copyOfRange(
                                retBuf,
                                startPosition + head_len + stamp_len + data_len + ck_sun_len,
                                startPosition + head_len + stamp_len + data_len + ck_sun_len
                                        + lengthOne);

                        sendReallyData(data, timeStampB, checkSum, lengthOne);

                    }

                    // Removes the whole frame and shifts the following bytes to offset 0; parsing
                    // recurses only if at least a head's worth of bytes remains.
                    getDataLength = getDataLength - (startPosition + lengthOne + head_len + stamp_len
                            + data_len + ck_sun_len + tail_len);
                    System.arraycopy(retBuf, startPosition + lengthOne + head_len + stamp_len + data_len
                            + ck_sun_len + tail_len, retBuf, 0, getDataLength);

                    if (getDataLength >= head_len) {
                        uncodedata();
                    }
                } else {
                    // 尾部不对
                    needSearchHead = true;
                    // Drops only the head bytes, not the claimed frame, so a real head inside the
                    // rejected span can still be found.
                    getDataLength = getDataLength - head_len;
                    System.arraycopy(retBuf, head_len, retBuf, 0, getDataLength);

                    if (getDataLength >= head_len) {
                        uncodedata();
                    }
                    LogX.e(fixEnd + "pic=====> 异常数据 尾部不对 重新找头" + new String(retBuf));

                }
            } else {// 半包数据，继续接收
                // Keeps the parsed header; the next appended chunk skips the head search and goes
                // straight to this length check.
                needSearchHead = false;
            }

        } catch (Exception e) {

            // An exception discards all buffered bytes and restarts from a head search.
            needSearchHead = true;
            getDataLength = 0;

            LogX.e("pic=====> 解析异常");
            e.printStackTrace();

        }

    }

    /**
     * Appends datalength bytes of bs starting at startP, then parses. A chunk that would bring the
     * total to 1024000 bytes or more is dropped whole, and from is only logged.
     */
    public void uncodedata(byte[] bs, int startP, int datalength, int from) {

        LogX.e("pic=====> dataLength=" + datalength + "  startP = " + startP + "  from = " + from
                + "  数据=" + new String(bs));

        if (retBuf == null)
            return;

        if (getDataLength + datalength < 1024 * 1000) {
            System.arraycopy(bs, startP, retBuf, getDataLength, datalength);
            getDataLength += datalength;
            uncodedata();
        }
    }

    /**
     * Recomputes the checksum over the whole payload, type byte included, and only on a match
     * passes the first byte as the type and the remaining bytes to the listener.
     */
    private void sendReallyData(byte[] datas, byte[] timeStamp, int checkSum, long payloadLength) {

        int type = FileUtils.byteArrayToIntV3(Arrays.copyOfRange(datas, 0, 1));
        char cs = PicDecodeDatas.checkSum(datas, datas.length);

        if (cs == checkSum) {
            listener.dataCallBack(Arrays.copyOfRange(datas, 1, datas.length), timeStamp, type);
        }
    }


    /**
     * Sums the data as 16-bit words with data[i] as the low byte and data[i+1] as the high byte,
     * adds a final odd byte as a low byte, folds carries back in and returns the ones' complement.
     * Example: {0x01, 0x02, 0x03} gives 0x0201 + 0x03 = 0x0204, so the result is 0xFDFB.
     */
    public static char checkSum(byte[] data, int length) {

        long sum = 0;
        int i;

        for (i = 0; i < length - 1; i += 2) {

            sum += (data[i] & 0xFF) ^ ((data[i + 1] << 8) & 0xFF00);
        }

        if (i == length - 1) {
            sum += data[i] & 0xFF;
        }
        // Two folds are needed because the first fold can itself carry into bit 16.
        sum = (sum >> 16) + (sum & 0xFFFF);
        sum += (sum >> 16);
        return (char) (~sum);
    }


    public void onClose() {
        try {

            // With retBuf null, the chunk-appending uncodedata returns at once, so chunks arriving
            // after close are ignored.
            retBuf = null;

            timeStampB = null;
            checkSumB = null;
            fixStartb = null;
            fixEnd = null;
            payloadLengthB = null;

            getDataLength = 0;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    volatile boolean decodeRunning = false;
    private volatile Thread decodeThread;
    public final ArrayBlockingQueue<byte[]> recodeDatasQueue = new ArrayBlockingQueue<byte[]>(100);

    public void startDecode() {
        decodeRunning = true;
        runDecode();
    }

    /**
     * The one-byte array wakes a worker blocked in take; the worker still appends it to the buffer
     * before its loop sees decodeRunning false.
     */
    public void stopDecode() {
        decodeRunning = false;
        byte[] bytes = new byte[]{0};
        recodeDatasQueue.offer(bytes);
    }

    /**
     * Chunks are dropped while decoding is stopped, and offer also drops them when the queue
     * already holds 100.
     */
    public void sendData(byte[] bytes) {
        if (decodeRunning) {
            recodeDatasQueue.offer(bytes);
        }
    }


    public void runDecode() {
        LogX.e("album runDecode");
        recodeDatasQueue.clear();
        decodeRunning = true;
        // Each call starts a new thread and ends any earlier one. A worker exits when
        // decodeRunning is false or a newer worker has started.
        Thread oldThread = decodeThread;
        decodeThread = new Thread(
                () -> {
                    while (decodeRunning && decodeThread == Thread.currentThread()) {
                        try {
                            byte[] datas = recodeDatasQueue.take();
                            // The parser keeps its state in fields, so parsing is done under this
                            // object's lock.
                            synchronized (this) {
                                uncodedata(datas, 0, datas.length, 1);
                            }
                            LogX.e("pic 接收到相册数据 " + datas.length);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Only the current worker clears the queue, so a replaced worker that exits
                    // late cannot discard chunks queued for its successor.
                    if (decodeThread == Thread.currentThread()) {
                        recodeDatasQueue.clear();
                    }
                    LogX.e("album stop decode");
                }
        );
        if (oldThread != null) {
            // Interrupting frees the old worker from take; it then finds it is no longer
            // decodeThread and exits.
            oldThread.interrupt();
        }
        decodeThread.start();
    }

    DecodeCallBackListener listener;

    public void setListener(DecodeCallBackListener listener) {
        this.listener = listener;
    }

    public interface DecodeCallBackListener {

        /**
         * datas is the payload without its first byte, type is that first byte, and timeStamp
         * holds the raw timestamp bytes of the frame.
         */
        void dataCallBack(byte[] datas, byte[] timeStamp, int type);

    }

}
