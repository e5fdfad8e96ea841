/*
 * Wraps one MediaCodec H.264 decoder that renders to a Surface. onFrame configures the codec
 * lazily from the first unit carrying SPS and PPS. It then queues each unit with a 30 fps
 * timestamp and releases every ready output buffer to the Surface. A failure releases the codec,
 * so the next unit with SPS and PPS sets it up again, whereas stopCodec ends decoding for good.
 * All public methods are synchronized on the instance.
 */
package com.alretra.decode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.briverel.hubsanlib.commonutils.LogX;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Hardware H.264 decoder (MediaCodec) drawing onto a Surface. It takes the NAL units that
 * DecodeDataFPV cuts from the stream; the first one it gets holds SPS, PPS and the first I-frame,
 * from which the codec is configured.
 */
public class VideoDecoderSyn {

    private static final String MIME = "video/avc";
    /**
     * The input wait is 10000 µs, which is 10 ms; when no input buffer frees up in that time, the
     * unit is dropped.
     */
    private static final long TIMEOUT_US = 10000;
    private static final int DEFAULT_WIDTH = 1280;
    private static final int DEFAULT_HEIGHT = 720;

    private final Surface surface;
    private final H264VideoProcessor.VideoProcessingListener listener;
    private MediaCodec codec;
    private long frameIndex = 0;
    /**
     * Once stopCodec sets this flag it is never cleared, so a stopped decoder ignores every later
     * unit.
     */
    private boolean stopped = false;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public VideoDecoderSyn(Surface surface, H264VideoProcessor.VideoProcessingListener listener) {
        this.surface = surface;
        this.listener = listener;
    }

    /**
     * Decodes one unit. Until the codec is configured, a unit without SPS and PPS is dropped.
     */
    public synchronized void onFrame(byte[] buf, int offset, int count, int dataType, int width, int height) {
        if (stopped) return;
        try {
            if (codec == null && !configure(buf, offset, count, width, height)) {
                return;
            }
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer input = codec.getInputBuffer(index);
                input.clear();
                input.put(buf, offset, count);
                int flags = DecodeUtil.isIFram((byte) dataType) ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                // The presentation time is in microseconds at 30 frames per second: the fourth
                // unit, frameIndex 3, gets 3 × 1000000 / 30 = 100000.
                codec.queueInputBuffer(index, 0, count, frameIndex++ * 1000000L / 30, flags);
            }
            if (listener != null) listener.onNalDecode(Arrays.copyOfRange(buf, offset, offset + count));
            int out;
            // A timeout of 0 drains only what is ready now, and true renders each buffer to the
            // Surface.
            while ((out = codec.dequeueOutputBuffer(bufferInfo, 0)) >= 0) {
                codec.releaseOutputBuffer(out, true);
            }
        } catch (Exception e) {
            LogX.e("VideoDecoderSyn onFrame e = " + e);
            if (listener != null) listener.onError(String.valueOf(e.getMessage()));
            releaseCodec();
        }
    }

    /**
     * Configures the codec from the SPS and PPS found in the unit; the size comes from the caller
     * or, when it is 0, from the SPS.
     */
    private boolean configure(byte[] buf, int offset, int count, int width, int height) throws Exception {
        byte[] sps = null, pps = null;
        int end = offset + count;
        int pos = DecodeUtil.findHead(buf, offset, end);
        // The check pos < end - 4 keeps pos + 4 inside the unit, so the type byte can be read.
        while (pos >= 0 && pos < end - 4 && DecodeUtil.isHead(buf, pos)) {
            int next = DecodeUtil.findHead(buf, pos + 4, end);
            // A unit runs to the next start code, or to the end when no start code follows.
            int unitEnd = (next > 0 && next < end - 4 && DecodeUtil.isHead(buf, next)) ? next : end;
            // Byte 2 equal to 1 marks a three-byte start code, so the type follows at pos + 3;
            // otherwise it is at pos + 4.
            int type = buf[pos + 2] == 0x01 ? buf[pos + 3] : buf[pos + 4];
            // SPS and PPS are kept with their start codes; when several appear, the last one wins.
            if (DecodeUtil.isSPSFram((byte) type)) sps = Arrays.copyOfRange(buf, pos, unitEnd);
            if (DecodeUtil.isPPSFram((byte) type)) pps = Arrays.copyOfRange(buf, pos, unitEnd);
            if (unitEnd == end) break;
            pos = unitEnd;
        }
        if (sps == null || pps == null) return false;
        if (width <= 0 || height <= 0) {
            int[] size = DecodPPS.getSizeFromSps(sps);
            // A missing or zero size falls back to 1280×720.
            width = size != null && size[0] > 0 ? size[0] : DEFAULT_WIDTH;
            height = size != null && size[1] > 0 ? size[1] : DEFAULT_HEIGHT;
        }
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        format.setByteBuffer("csd-0", ByteBuffer.wrap(sps));
        format.setByteBuffer("csd-1", ByteBuffer.wrap(pps));
        codec = MediaCodec.createDecoderByType(MIME);
        codec.configure(format, surface, null, 0);
        codec.start();
        // Timestamps restart with each new codec.
        frameIndex = 0;
        LogX.e("VideoDecoderSyn configured " + width + "x" + height);
        return true;
    }

    /**
     * Starts the frame count again; with flush, frames held by the codec are dropped too.
     */
    public synchronized void resetData(boolean flush) {
        frameIndex = 0;
        if (flush && codec != null) {
            try {
                codec.flush();
            } catch (Exception e) {
                LogX.e("VideoDecoderSyn flush e = " + e);
            }
        }
    }

    /**
     * Drops the codec; it is configured again from the next unit that holds SPS and PPS.
     */
    public synchronized void resetCodec() {
        releaseCodec();
    }

    public synchronized void stopCodec() {
        stopped = true;
        releaseCodec();
    }

    private void releaseCodec() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
                LogX.e("VideoDecoderSyn stop e = " + e);
            }
            // Release runs even when stop throws, and setting the codec to null makes the next
            // onFrame configure it again.
            codec.release();
            codec = null;
        }
    }
}
