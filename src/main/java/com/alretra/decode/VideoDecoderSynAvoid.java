/*
 * A VideoDecoderSyn that accepts only an avoidance listener, so the avoidance Surface gets its own
 * decoder and codec.
 */
package com.alretra.decode;

import android.view.Surface;

/**
 * Decoder of the avoidance camera's stream; it decodes like the FPV one onto its own Surface.
 */
public class VideoDecoderSynAvoid extends VideoDecoderSyn {

    public VideoDecoderSynAvoid(Surface surface, H264AvoidVideoProcessor.AvoidVideoProcessingListener listener) {
        super(surface, listener);
    }
}
