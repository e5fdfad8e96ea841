/*
 * Singleton that queues raw video chunks from ReceiveAirVideoUDP and, on a thread started by
 * runDecode, joins them into frames split at heads found by DecodeUtil. Channel-0 frames go to the
 * app's soft decoder and avoidance-channel frames go to DecodeDataAvoid. After each chunk it
 * publishes the frame size, rate-limited track snapshots and histograms. sendData also runs a
 * main-thread countdown that reports video signal strength. setApplicatino must come before
 * sendData or runDecode, since both dereference app and drone.
 */
package com.bridalor.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dordalix.hbsdrone.videoDecode.VideoInfo;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.decode.DataReceive;
import com.alretra.decode.DecodeDataAvoid;
import com.alretra.decode.DecodeUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h717A.utils.CalHistogramBean;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirType;
import com.bridalor.utils.SoftwareBus;
import com.elnotix.bean.RealInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;

public class VideoLocalSocket {
    public AlretraDroneApplication app;
    private int videoChannelID;
    private int version;
    private AlretraDrone drone;
    public int count = 0;
    /**
     * One-byte sentinel that stopRunning offers so a decode thread blocked in take wakes and
     * re-checks decodeRunning.
     */
    byte[] stop = new byte[]{0};
    private Context mContext;
    /**
     * Ceiling for the per-thread frame assembly buffer, 3 MiB (3,145,728 bytes).
     */
    private int FRAME_MAX_LEN = 3 * 1024 * 1024;
    private int queueSize = 300;
    /**
     * Holds at most 300 chunks; sendData clears it when full instead of blocking the receive
     * thread.
     */
    public final ArrayBlockingQueue<byte[]> recodeDatasQueue = new ArrayBlockingQueue<>(queueSize);
    volatile boolean decodeRunning = false;
    /**
     * Volatile so a thread replaced by a later runDecode sees that it is no longer current and
     * leaves its loop.
     */
    private volatile Thread decodeThread;
    boolean vedioHandlerRunning = false;
    int vedioTimeout = 0;
    private Handler vedioSingeHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run counts one more silent second and reports 5 minus that count. sendData resets the
     * count on every packet, so steady data keeps reporting 4. With no data it reports 4, 3, 2, 1,
     * 0 one second apart, then stops until sendData posts it again.
     */
    private Runnable vedioSingeRunnable = new Runnable() {
        @Override
        public void run() {
            vedioTimeout++;
            app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_VIDEO_SIGNAL, 5-vedioTimeout);
            if (vedioTimeout >= 5) {
                vedioTimeout = 0;
                vedioSingeHandler.removeCallbacksAndMessages(null);
                vedioHandlerRunning = false;
            } else {
                vedioSingeHandler.postDelayed(this, 1000);
            }
        }
    };

    /** Whether the soft-decoded stream is played to a bound surface (set before runDecode). */
    private volatile boolean playMov;

    public void setPlayMov(boolean playMov) {
        this.playMov = playMov;
    }

    /**
     * Clearing the flag before offering the sentinel means the woken thread exits after that pass;
     * the current thread then stops the decoder.
     */
    public void stopRunning() {
        decodeRunning = false;
        playMov = false;
        recodeDatasQueue.offer(stop);
    }

    public VideoLocalSocket() {
    }

    public void setApplicatino(AlretraDroneApplication app) {
        this.app = app;
        this.drone = app.drone;
    }

    /**
     * 获取对象单列模式
     */
    public static VideoLocalSocket getInstance() {
        return VideoLocalSocket.SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final VideoLocalSocket INSTANCE = new VideoLocalSocket();
    }

    /**
     * Chunks are queued only while a decode thread is running, but the signal countdown is fed on
     * every call. length and type are not read; the caller passes an already trimmed copy.
     */
    public void sendData(final byte[] bytes, final int length, final int type) {
        if (decodeRunning) {
            try {
                // When the queue reaches 300 entries, the whole backlog is dropped so playback
                // jumps to live data rather than lagging behind.
                if (recodeDatasQueue.size() > queueSize - 1) {
                    LogX.e("dev.user log VideoLocalSocket " + recodeDatasQueue.size());
                    recodeDatasQueue.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (recodeDatasQueue.size() < queueSize ) {
                recodeDatasQueue.offer(bytes);
            } else {
                LogX.e("dev.user log VideoLocalSocket bigger:" + recodeDatasQueue.size());
            }
        }
        //统计当前时间没有数据情况
        if (!vedioHandlerRunning){
            vedioSingeHandler.postDelayed(vedioSingeRunnable,0);
        }
        vedioTimeout = 0;
        vedioHandlerRunning = true;
    }

    /**
     * Clears stale chunks, then replaces decodeThread before interrupting the old thread. The old
     * thread's take throws, it then sees it is no longer current, and it exits without stopping
     * the decoder the new thread will use.
     */
    public void runDecode() {
        recodeDatasQueue.clear();
        decodeRunning = true;
        Thread oldThread = decodeThread;
        decodeThread = new Thread(() -> {
            // arrayLast counts the valid bytes in data_len; a frame is the bytes from one head to
            // the next, so the newest frame stays buffered until a following head arrives.
            byte[] data_len = new byte[FRAME_MAX_LEN];
            int arrayLast = 0;
            while (decodeRunning && decodeThread == Thread.currentThread()) {
                try {
                    byte[] data = recodeDatasQueue.take();
                    // While hardware decoding is selected, chunks are still taken from the queue
                    // but discarded, so the queue cannot fill.
                    if (DataReceive.getInstance().isNeedDecoding){continue;/*不走软解*/}
                    VideoInfo videoInfo = app.getVideoDecode().getVideoInfo();
                    // On overflow both the buffered bytes and this chunk are dropped. For example,
                    // 3,145,000 buffered plus 1,000 new is 3,146,000, which is at least 3,145,728,
                    // so arrayLast resets to 0.
                    if (arrayLast + data.length >= FRAME_MAX_LEN) {
                        //缓冲区溢出时丢弃已缓存数据，本次不解析
                        arrayLast = 0;
                    } else {
                        System.arraycopy(data, 0, data_len, arrayLast, data.length);
                        arrayLast += data.length;
                        int pos = DecodeUtil.findHead(data_len, 0, arrayLast);
                        while (pos >= 0 && DecodeUtil.isHead(data_len, pos)) {
                            // The search starts 4 bytes past pos so the current head is not found
                            // again.
                            int nextPos = DecodeUtil.findHead(data_len, pos + 4, arrayLast);
                            if (nextPos > 0 && DecodeUtil.isHead(data_len, nextPos)) {
                                //扩展头 0xab 0xcd 后一字节携带版本号与视频通道号
                                if (Byte.toUnsignedInt(data_len[pos + 4]) == 0xab && Byte.toUnsignedInt(data_len[pos + 5]) == 0xcd) {
                                    version = ((Byte.toUnsignedInt(data_len[pos + 6]) >> 6 )& 0b11);
                                    videoChannelID = Byte.toUnsignedInt(data_len[pos + 6])&0b111111;
                                    // On H717E the multichannel flag follows the external 4G
                                    // setting. On other aircraft a non-zero channel only ever
                                    // turns it on, never off.
                                    if (AirType.isH717EAir(drone)){
                                        if (drone.air4GData.getIsExternal4G() == 1){
                                            drone.airBaseParameters.setSupportVideoMultichannel(true);
                                        }else {
                                            drone.airBaseParameters.setSupportVideoMultichannel(false);
                                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_AVOIDANCE_VIDEO, CommonNotify.DEFAUL);
                                        }
                                    }else if (videoChannelID !=0 ){
                                        drone.airBaseParameters.setSupportVideoMultichannel(true);
                                    }
                                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SUPPORT_VIDEO_MULTICHANNEL, CommonNotify.DEFAUL);
                                }
                                String log2 = "软解码流  version: "+version+"" +" videoChannelID: "+videoChannelID;
                                drone.testLogBaen.setLog2(log2);

                                // videoChannelID keeps the value from the last extension header,
                                // so plain frames take that channel. Frames that carry the
                                // extension header themselves are never sent to the decoder.
                                if (videoChannelID == 0){
                                    if (Byte.toUnsignedInt(data_len[pos + 4]) != 0xab || Byte.toUnsignedInt(data_len[pos + 5]) != 0xcd) {
                                        byte[] frame = Arrays.copyOfRange(data_len, pos, nextPos);
                                        app.getVideoDecode().process(frame, frame.length, H517Constant.isReceiveRefresh, app.drone.airMode.getDecodeStatus());
                                    }
                                }else if (Utils.getAvoidanceVideoChannelType() == videoChannelID && Utils.getAvoidanceVideoChannelType() != 0){
                                    //添加环视数据
                                    DecodeDataAvoid.INSTANCE.setAvoidFrameData(data_len,pos,nextPos);
                                }
                                // The tail from nextPos is moved to the front and the search
                                // restarts. For example, with arrayLast 1000 and nextPos 600, 400
                                // bytes move to index 0 and arrayLast becomes 400.
                                byte[] newData = Arrays.copyOfRange(data_len, nextPos, arrayLast);
                                System.arraycopy(newData, 0, data_len, 0, newData.length);
                                arrayLast = newData.length;
                                pos = DecodeUtil.findHead(data_len, 0, arrayLast);
                            } else {
                                break;
                            }
                        }
                    }
                    // videoInfo was read before this chunk's frames were decoded, so the size
                    // posted below is the one known at that point.
                    if (videoInfo == null) {
                        continue;
                    }
                    RxBus.getDefault().postSticky(new SoftwareBus(1, videoInfo.getWidth(), videoInfo.getHeight()));
                    boolean is_show_calHistogram = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
                    if (app.getVideoDecode().getImgData() != null && app.getVideoDecode().getImgData().length > 0) {
                        if (videoInfo.getWidth() != 0 && videoInfo.getHeight() != 0) {
                            //实时轨迹
                            if(!Utils.isFastClick("saveVideoBitmap",300)){
                                // Snapshots are taken only while the motors are rotating and 4G is
                                // not in use.
                                if(drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue() && !drone.air4GData.isUse4G()){
                                    Bitmap bitmap =Utils.convertRgbToBitmap(app.getVideoDecode().getImgData(),videoInfo.getWidth(),videoInfo.getHeight());
                                    if(null !=bitmap){
                                        RealInfo realInfo = new RealInfo();
                                        realInfo.setBytes(Utils.bitmapToByteArray(bitmap));
                                        bitmap.recycle();
                                        // The track list is kept at Constants.maxRealInfo entries
                                        // by dropping the oldest before adding the newest.
                                        if (app.mTrackUtil.getRealInfoList().size() >= Constants.maxRealInfo){
                                            app.mTrackUtil.getRealInfoList().remove(0);
                                            app.mTrackUtil.getRealInfoList().add(realInfo);
                                        }else {
                                            app.mTrackUtil.getRealInfoList().add(realInfo);
                                        }
                                    }
                                }
                            }

                            if (is_show_calHistogram) {
                                //每100ms最多计算一次
                                if (!Utils.isFastClick("CalHistogram_Interval", 100)) {
                                    //计算直方图并回调
                                    int width = videoInfo.getWidth();
                                    int height = videoInfo.getHeight();
                                    float[] histogramInts = app.getCalHistogram().calHistogramFromSoft(app.getVideoDecode().getImgData(), width, height);
                                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CALHISTOGRAM_DATA, new CalHistogramBean(true, histogramInts));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only the current thread stops the decoder; a thread superseded by runDecode leaves
            // it running for its replacement.
            if (decodeThread == Thread.currentThread()) {
                app.getVideoDecode().stop();
            }
        });
        if (oldThread != null) {
            oldThread.interrupt();
        }
        decodeThread.start();
    }

    /**
     * Needs setContext first. Writes a JPEG at quality 100, adds it to MediaStore and requests a
     * media scan. Any failure returns null, except that a FileNotFoundException from insertImage
     * is only logged and the file is still returned.
     */
    public File saveBitmap(String fileName, Bitmap bitmap) {
        File file = null;
        try {
            file = new File(fileName);
            OutputStream saveImgOut = new FileOutputStream(file);
            // 转换完成，进行保存，通知相册更新
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveImgOut);
            saveImgOut.close();
            try {
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            MediaScannerConnection.scanFile(mContext, new String[]{file.toString()}, null, null);
            return file;
        } catch (Exception e) {
            file = null;
        }
        return file;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }
}
