/*
 * Owns the avoidance decoder as a lazily created singleton. InitVideoDecode stops any earlier
 * decoder, builds a new one on the given Surface and registers it with DecodeDataAvoid. stop
 * unregisters the decoder and stops it. start only notifies the listener, because the decoding
 * thread is started by H264VideoProcessor.start.
 */
package com.alretra.decode;

import android.view.Surface;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.application.AlretraApplication;

/**
 * Hardware decoding of the avoidance camera's stream onto a Surface: the DecodeThread routes that
 * channel's units through DecodeDataAvoid to the VideoDecoderSynAvoid built here.
 */
public class H264AvoidVideoProcessor {

    public interface AvoidVideoProcessingListener extends H264VideoProcessor.VideoProcessingListener {
    }

    private static H264AvoidVideoProcessor instance;

    private VideoDecoderSynAvoid decoder;
    private AvoidVideoProcessingListener listener;

    public static synchronized H264AvoidVideoProcessor getInstance() {
        if (instance == null) {
            instance = new H264AvoidVideoProcessor();
        }
        return instance;
    }

    /**
     * width and height are only logged here; the decoder takes its size from DecodeDataAvoid or
     * from the SPS.
     */
    public synchronized void InitVideoDecode(Surface surface, int width, int height, AvoidVideoProcessingListener listener) {
        LogX.e("H264AvoidVideoProcessor InitVideoDecode " + width + "x" + height);
        if (decoder != null) {
            decoder.stopCodec();
        }
        this.listener = listener;
        decoder = new VideoDecoderSynAvoid(surface, listener);
        AlretraDroneApplication app = (AlretraDroneApplication) AlretraApplication.getApplication();
        DecodeDataAvoid.INSTANCE.setVideoDecoder(decoder, app.drone);
    }

    public synchronized void start() {
        if (listener != null) listener.onVideoStarted();
    }

    public synchronized void stop() {
        if (decoder != null) {
            // The registration is cleared only if it still points at this decoder, so a decoder
            // registered since then is left in place.
            if (DecodeDataAvoid.INSTANCE.getVideoDecoderSynAvoid() == decoder) {
                DecodeDataAvoid.INSTANCE.setVideoDecoderSynAvoid(null);
            }
            decoder.stopCodec();
            decoder = null;
            if (listener != null) listener.onVideoStopped();
        }
    }
}
