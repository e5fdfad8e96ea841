/*
 * Converts an H.264 stream file into an MP4. startChange first starts a background reader that
 * fills the shared ReceiveH264Data queue, then creates a MediaMuxer for the output file, wraps it
 * in VideoToMp4 and starts a TestDecodeThread to drain the queue. stopChange sets the static
 * videoisEnd flag that VideoToMp4 checks, asks the parse thread to finish, and stops and releases
 * the muxer. stopChange needs a successful startChange first, because thread and vd stay null
 * until then.
 */
package com.alretra.decode.saveVideo;

import android.media.MediaMuxer;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.decode.saveVideo.decodeUtils.ReceiveH264Data;
import com.alretra.decode.saveVideo.decodeUtils.TestDecodeThread;
import com.alretra.drone.AlretraDroneApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 测试将h264文件转换为mp4视频
 */
public class TestActivity5 {

    //读取的h264文件路径
    static String sourceFile = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2")+"/88888.h264";

    static String outputFile;
    static boolean isExFinish = true;

    static TestDecodeThread thread;
    static MediaMuxer mediaMuxer ;

    static long readStartTime ;
    static boolean videoisEnd = false;
    static VideoToMp4 vd;

    public static void stopChange(){
        videoisEnd = true;
        thread.setFinish(true);
        vd.endtest();
    }

    public static void startChange(){
        getBytes();
        videoisEnd = false;
        // Naming the file after the current millisecond gives each conversion its own output file.
        outputFile = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2")+"/"+System.currentTimeMillis()+".mp4";
        LogX.e("开始转换");

        try {
            mediaMuxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            vd = new VideoToMp4(mediaMuxer);
            thread=new TestDecodeThread(vd);
            thread.start();

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public static void getBytes(){
        File file = new File(sourceFile);
        final String absolutePath = file.getAbsolutePath();
        new Thread(() -> {

            try {
                // Chunks of up to 102400 bytes need not end on a frame boundary; TestDecodeThread
                // rejoins them.
                byte[] buff = new byte[1024 * 100];
                int read;
                readStartTime = System.currentTimeMillis();
                InputStream in = new DataInputStream(new FileInputStream(new File(absolutePath)));
                // Each chunk is copied to its exact read length. offer does not block, so a chunk
                // is dropped if the queue is full.
                while ((read = in.read(buff, 0, buff.length)) != -1 && isExFinish) {
                    //每次放入读取数据的拷贝，避免队列中的数据被下一次读取覆盖
                    ReceiveH264Data.getInstance().mOutputDatasQueue.offer(Arrays.copyOf(buff, read));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Logs the elapsed milliseconds; this also runs after a read exception.
            LogX.e("读取花的时间："+(System.currentTimeMillis() - readStartTime));
        }).start();

    }

}
