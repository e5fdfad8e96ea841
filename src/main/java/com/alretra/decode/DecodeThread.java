/*
 * Runs as the consumer of DataReceive.mOutputDatasQueue: each taken chunk is appended to a 3 MiB
 * reassembly buffer, which DecodeUtil splits at start codes into units. A unit is dispatched only
 * once the start of the next one has arrived, and goes to DecodeDataFPV or DecodeDataAvoid
 * according to the channel id read from the last marker unit. An RxBus subscription made in the
 * constructor toggles raw recording of every received chunk to a .h264 file in the external cache
 * directory. stopThread ends the loop, after which the cached decoder state of the last seen
 * channel is reset.
 */
package com.alretra.decode;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.alretraDrone.bean.SaveVideoBus;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class DecodeThread extends  Thread {
    interface VideoDataListener{
        /**
         * 视频数据接收回调
         * @param videoData
         * @param length
         * @param isFistIFram 判断是否是第一帧I帧
         */
       void onDataRecv(byte[] videoData, int videoDataOffset, int length,boolean isFistIFram, int wide,int height);
    }

    private  AlretraDrone drone;
    /**
     * take() blocks, so setting this flag alone does not end the loop. stopThread also offers the
     * stop array to wake it; the flag is set first (and volatile), so the woken loop sees it and
     * does not go back to take() the next stream's data.
     */
    private volatile boolean isFinish = false;
    /**
     * Offset added to a found head before searching for the next one, so the search starts past
     * the current start code.
     */
    private int  FRAME_MIN_LEN = 4;
    /**
     * Reassembly buffer size (3 MiB); buffered bytes plus a new chunk must stay below it.
     */
    private  int  FRAME_MAX_LEN =1024 * 1024 * 3;
    VideoDataListener listener;
    /**
     * One-byte sentinel offered by setStopPlay; it is appended to the buffer like any other chunk.
     */
    byte[] stop={0};

    private boolean  saveLocal = false;
    private Disposable disposable;
    private int version;//本地协议版本
    private int videoChannelID;
    String savePath;
    File file=null;
    OutputStream bw;
    long dataCount=0;

    public DecodeThread(AlretraDroneApplication application){
        this.drone = application.drone;
        savePath = application.getExternalCacheDir().getPath();
        test();
    }

    public void setVideoDecoderSyn(VideoDecoderSyn videoDecoder) {
        DecodeDataFPV.INSTANCE.setVideoDecoder(videoDecoder, this.drone);
    }

    public void setVideoDecoderSynAvoid(VideoDecoderSynAvoid videoDecoderAvoid) {
        DecodeDataAvoid.INSTANCE.setVideoDecoder(videoDecoderAvoid, this.drone);
    }

    /**
     * Clears the input queue, which both channels share, and the SPS, PPS, I-frame and PPS-set
     * flag cached by DecodeDataFPV; setResettingAvoid does the same for DecodeDataAvoid.
     */
    public void setResettingFPV(){
        DataReceive.mOutputDatasQueue.clear();
        DecodeDataFPV.INSTANCE.setSpsFPV(null);
        DecodeDataFPV.INSTANCE.setPpsFPV(null);
        DecodeDataFPV.INSTANCE.setIFrameFPV(null);
        DecodeDataFPV.INSTANCE.setHasSetPPSFPV(false);
    }

    public void setResettingAvoid(){
        DataReceive.mOutputDatasQueue.clear();
        DecodeDataAvoid.INSTANCE.setSpsAvoid(null);
        DecodeDataAvoid.INSTANCE.setPpsAvoid(null);
        DecodeDataAvoid.INSTANCE.setIFrameAvoid(null);
        DecodeDataAvoid.INSTANCE.setHasSetPPSAvoid(false);
    }


    @Override
    public void run() {
        super.run();
        int bigLen = 0;
        byte[] bigData = new byte[FRAME_MAX_LEN];

        LogX.e("ray.moss"+" log"+ " 开始解析数据");

        while (!isFinish) {
            try {
                byte[] readData = DataReceive.mOutputDatasQueue.take();
                //本地存储
                if (saveLocal) {
                    // Records chunks as received, before reassembly or the overflow check, so data
                    // dropped below is still saved.
                    saveData(readData,0,readData.length);
                }
                int len = readData.length;
                // Example: with 3,000,000 bytes buffered, a 145,728-byte chunk makes 3,145,728 =
                // FRAME_MAX_LEN, so both the buffered bytes and that chunk are dropped.
                if (bigLen + len >= FRAME_MAX_LEN) {
                    // 缓冲区溢出，丢弃已缓存的数据
                    bigLen = 0;
                    continue;
                }
                System.arraycopy(readData, 0, bigData, bigLen, len);
                bigLen += len;
                // Example: buffer [unit A][partial unit B] gives headerStart at A and headerEnd at
                // B; A is dispatched, B's bytes move to index 0 and the scan repeats. Bytes before
                // A's head are discarded along with A. With only one head the loop breaks and
                // waits for more data.
                int headerStart = DecodeUtil.findHead(bigData, 0, bigLen);

                // findHead returns -1 when nothing is found; every result is checked again with
                // isHead.
                while (headerStart >= 0 && DecodeUtil.isHead(bigData, headerStart)) {
                    //  phase 查找下一数据包起始位置
                    int headerEnd = DecodeUtil.findHead(bigData, headerStart + FRAME_MIN_LEN, bigLen);
                    //  phase:若查找到下一数据包包头。开始解析
                    if (headerEnd > 0 && DecodeUtil.isHead(bigData, headerEnd)) {
                        // Bytes 4 to 6 past the head are checked for a marker unit: with a 4-byte
                        // start code, header byte 0xAB passes isHead because its low five bits are
                        // 0x0B, then 0xCD, then a version/channel byte. The channel stays in
                        // effect until the next marker.
                        analyzeVideoChannelID(bigData[headerStart +4],bigData[headerStart +5],bigData[headerStart +6]);
                        analyzeVideoFrames(bigData,headerStart,headerEnd);

                        byte[] remaining = Arrays.copyOfRange(bigData, headerEnd, bigLen);
                        System.arraycopy(remaining, 0, bigData, 0, remaining.length);
                        bigLen = remaining.length;
                    } else {
                        break;
                    }
                    //phase 查找下一帧视频帧
                    headerStart = DecodeUtil.findHead(bigData, 0, bigLen);
                }
            } catch (Exception e) {
                // Exceptions are logged and the loop keeps going; the buffer is not reset.
                LogX.e("ray.moss"+" log "+ "DecodeThread.run "+ "e = " + e);
            }
        }

        // Only the channel of the last marker unit is reset; the other channel's cached state is
        // left as is.
        if (this.videoChannelID == 0) {
            setResettingFPV();
        } else {
            setResettingAvoid();
        }
        LogX.e("ray.moss"+" log"+ " 数据解析结束");
    }

    private void analyzeVideoChannelID(byte marker1, byte marker2, byte versionAndChannel) {
        if (Byte.toUnsignedInt(marker1) == 0xAB && Byte.toUnsignedInt(marker2) == 0xCD) {
            // The top two bits are the version and the low six the channel: 0x41 gives version 1,
            // channel 1.
            this.version = (Byte.toUnsignedInt(versionAndChannel) >> 6) &0x3;
            this.videoChannelID = Byte.toUnsignedInt(versionAndChannel) & 0x3F;
            // On H717E aircraft, multichannel support follows the external 4G flag, and the
            // avoidance video is closed when it is off; on other aircraft support is only switched
            // on here, by a nonzero channel. The multichannel event is sent for every marker unit.
            if (AirType.isH717EAir(drone)){
                if (drone.air4GData.getIsExternal4G() == 1) {
                    this.drone.airBaseParameters.setSupportVideoMultichannel(true);
                } else {
                    this.drone.airBaseParameters.setSupportVideoMultichannel(false);
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_AVOIDANCE_VIDEO, CommonNotify.DEFAUL);

                }

            } else {
                if (videoChannelID != 0) {
                    this.drone.airBaseParameters.setSupportVideoMultichannel(true);
                }
            }
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SUPPORT_VIDEO_MULTICHANNEL,CommonNotify.DEFAUL);
        }
    }

    private void analyzeVideoFrames(byte[] bigData, int headerStart, int headerEnd) {
        if (videoChannelID == 0) {
            DecodeDataFPV.INSTANCE.setFPVFrameData(bigData, headerStart, headerEnd);
        } else {
            // Avoidance units are forwarded only when their channel equals the configured
            // avoidance channel and that setting is nonzero; other units are dropped.
            if (Utils.getAvoidanceVideoChannelType() == videoChannelID &&  Utils.getAvoidanceVideoChannelType() != 0) {
                DecodeDataAvoid.INSTANCE.setAvoidFrameData(bigData, headerStart, headerEnd);
            }
        }
    }

    public void stopThread(){
        LogX.e("ray.moss"+" log"+ " set stop tag 数据解析结束");
        isFinish = true;
        setStopPlay();
        // Disposing ends the save-video subscription, so recording commands are no longer handled.
        if (disposable !=null && !disposable.isDisposed()){
            disposable.dispose();
        }

    }

    public void setStopPlay(){
        // If the queue is full this offer fails, but take() then still returns queued data, so the
        // loop reaches the flag check anyway.
        DataReceive.mOutputDatasQueue.offer(this.stop);
    }

    public void saveData(byte[] videoData,int offset,int length) {
        try {
            // Flushes after each chunk; if no file is open, bw is null and the exception is caught
            // and printed.
            bw.write(videoData,offset,length);
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fileInit(String path,String fileName) {
        try {
            LogX.e("ray.moss"+" log"+ " 文件，开始");
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            file = new File(path, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opened in append mode, so an existing file with the same name is extended.
            bw = new FileOutputStream(file, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fileClose() {
        try {
            if (bw != null) {
                LogX.e("ray.moss"+" log"+ " 写入完成，结束 dataCount："+dataCount);
                bw.close();
                bw = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void test(){
        disposable = RxBus.getDefault()
                .toObservableSticky(SaveVideoBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveVideoBus>() {
                    @Override
                    public void accept(SaveVideoBus saveData) throws Exception {
                        LogX.e("接收到保存视频" + saveData.toString());
                        // Option 1 opens a new file named by the current milliseconds and starts
                        // recording; 0 stops and closes it; other values are ignored. Runs on the
                        // main thread while saveData runs on the decode thread.
                        if (saveData.getOption() == 1){
                            ToastUitl.showShort("开始保存视频");
                            fileInit(savePath,System.currentTimeMillis()+".h264");
                            saveLocal = true;
                        }else if (saveData.getOption() == 0){
                            saveLocal = false;
                            fileClose();
                            ToastUitl.showShort("保存成功\n"+savePath);
                        }
                    }
                });
    }



    private byte[] fileToBytes(){
        try {
            InputStream inputStream = AlretraDroneApplication.getApplication().getAssets().open("1702979619138.h264");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads the bundled asset fully into memory in reads of up to 16,384,000 bytes; any
            // failure returns null.
            byte[] buffer = new byte[1024*1000*16];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer, 0 ,buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            return byteArrayOutputStream.toByteArray();
        }catch (Exception e){
            return null;
        }
    }

    public void setListener(VideoDataListener listener){
        this.listener = listener;
    }

}
