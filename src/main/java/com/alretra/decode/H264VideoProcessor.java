/*
 * Owns the FPV decoder as a lazily created singleton and feeds it. InitVideoDecode replaces the
 * decoder and registers it with DecodeDataFPV, and start makes sure the application's DecodeThread
 * exists. addH264Data queues raw stream bytes for that thread, and stop unregisters and stops the
 * decoder. Every call on the instance except addH264Data is synchronized.
 */
package com.alretra.decode;

import android.view.Surface;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.application.AlretraApplication;

import java.util.Arrays;

/**
 * Hardware decoding of the FPV stream onto a Surface. The H.264 bytes, from USB as from Wi-Fi, go
 * into DataReceive's queue; the application's DecodeThread cuts them into NAL units and
 * DecodeDataFPV hands them to the VideoDecoderSyn built here.
 */
public class H264VideoProcessor {

    public interface VideoProcessingListener {
        void onVideoStarted();

        void onVideoStopped();

        void onError(String errormessage);

        /**
         * Receives a copy of each unit handed to the decoder, whether or not the codec accepted
         * it.
         */
        void onNalDecode(byte[] data);
    }

    private static H264VideoProcessor instance;

    private VideoDecoderSyn decoder;
    private VideoProcessingListener listener;

    public static synchronized void init() {
        if (instance == null) {
            instance = new H264VideoProcessor();
        }
    }

    public static synchronized H264VideoProcessor getInstance() {
        init();
        return instance;
    }

    public synchronized void InitVideoDecode(Surface surface, int width, int height, VideoProcessingListener listener) {
        LogX.e("H264VideoProcessor InitVideoDecode " + width + "x" + height);
        if (decoder != null) {
            decoder.stopCodec();
        }
        this.listener = listener;
        decoder = new VideoDecoderSyn(surface, listener);
        AlretraDroneApplication app = (AlretraDroneApplication) AlretraApplication.getApplication();
        DecodeDataFPV.INSTANCE.setVideoDecoder(decoder, app.drone);
    }

    /**
     * Makes sure the application's DecodeThread runs, so queued data reaches the decoder.
     */
    public synchronized void start() {
        AlretraDroneApplication app = (AlretraDroneApplication) AlretraApplication.getApplication();
        // Only one DecodeThread is created while the application holds one; later calls reuse it.
        if (app.getDecodeThread() == null) {
            app.setDecodeThread(new DecodeThread(app));
            app.getDecodeThread().start();
        }
        if (listener != null) listener.onVideoStarted();
    }

    public void addH264Data(byte[] data, int length) {
        // The first length bytes are copied so the caller may reuse its buffer; a length beyond
        // the array pads with zeros, and a negative length throws.
        DataReceive.getInstance().putFrameFromEncoder(Arrays.copyOf(data, length));
    }

    public synchronized void stop() {
        if (decoder != null) {
            // Only a reference to this decoder is cleared, so a decoder set on DecodeDataFPV since
            // then stays in place.
            if (DecodeDataFPV.INSTANCE.getVideoDecoderSynFPV() == decoder) {
                DecodeDataFPV.INSTANCE.setVideoDecoderSynFPV(null);
            }
            decoder.stopCodec();
            decoder = null;
            if (listener != null) listener.onVideoStopped();
        }
    }
}
