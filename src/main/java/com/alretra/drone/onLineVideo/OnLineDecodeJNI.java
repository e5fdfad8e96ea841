/*
 * Buffers an incoming H.264 byte stream and plays it on a background thread. inputData appends to
 * a shared buffer, and playLoop pulls one start-code-delimited unit at a time through nextUnit.
 * handleUnit keeps SPS and PPS, feeds pictures to VideoDecoderSyn and counts frames. Buffer
 * access, unit extraction, seek and decoding are synchronized on this object, while the loop reads
 * the volatile playing and closed flags. init must come first, since it creates the decoder and
 * starts the thread already playing; close ends the thread and stops the codec.
 */
package com.alretra.drone.onLineVideo;

import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.alretra.decode.DecodeUtil;
import com.alretra.decode.VideoDecoderSyn;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Player of a video streamed from the drone's SD card (album preview). The stream's H.264 bytes
 * come in through inputData; while playing they are cut into NAL units and decoded onto the
 * Surface at 30 frames a second, starting at SPS + PPS + the first key frame. Every second of play
 * goes to the handler as what=1 with arg1 = seconds played.
 */
public class OnLineDecodeJNI {

    private static final int MAX_BUFFERED = 4 * 1024 * 1024;
    private static final int FRAMES_PER_SECOND = 30;
    /**
     * Integer division makes one frame 33 ms, so playback paces at about 30.3 frames a second.
     */
    private static final long FRAME_MS = 1000 / FRAMES_PER_SECOND;

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private Handler handler;
    private VideoDecoderSyn decoder;
    private Thread playThread;
    private volatile boolean playing = false;
    private volatile boolean closed = false;
    private byte[] sps, pps;
    private boolean started = false;
    private long frames = 0;

    public void setHandel(Handler handler) {
        this.handler = handler;
    }

    public void init(Surface surface) {
        decoder = new VideoDecoderSyn(surface, null);
        playing = true;
        playThread = new Thread(this::playLoop, "OnLineDecode");
        playThread.start();
    }

    /**
     * Buffers the bytes; returns 1 while the buffer is full (the sender should pause), else 0.
     * An empty input only asks for that state.
     */
    public synchronized int inputData(byte[] data, int length) {
        // A chunk is taken whole while the buffer is under the limit, so the buffer can exceed 4
        // MiB by up to one chunk. Chunks offered at or above the limit are not stored.
        if (length > 0 && pending.size() < MAX_BUFFERED) {
            pending.write(data, 0, length);
        }
        return pending.size() >= MAX_BUFFERED ? 1 : 0;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    /** Drops what is buffered; play goes on from milliseconds once the new data arrives. */
    public synchronized void seek(int milliseconds) {
        pending.reset();
        // The frame counter moves to the seek position so the reported seconds continue from
        // there. Example: 2500 ms gives 75 frames, and the next report comes at frame 90 with arg1
        // = 3.
        frames = (long) milliseconds * FRAMES_PER_SECOND / 1000;
        // Reset so decoding resumes at the next key frame, joined again with the SPS and PPS
        // already stored.
        started = false;
        if (decoder != null) decoder.resetCodec();
    }

    public void close() {
        closed = true;
        playing = false;
        if (playThread != null) playThread.interrupt();
        if (decoder != null) decoder.stopCodec();
    }

    /** Takes the first complete unit (up to the next start code) out of the buffer, or null. */
    private synchronized byte[] nextUnit() {
        byte[] buf = pending.toByteArray();
        int start = DecodeUtil.findHead(buf, 0, buf.length);
        // A unit is returned only once the following start code has arrived, so the last unit in
        // the buffer waits for more data. Any bytes before the first start code are discarded
        // together with the unit.
        if (start < 0 || start + 4 >= buf.length || !DecodeUtil.isHead(buf, start)) return null;
        int next = DecodeUtil.findHead(buf, start + 4, buf.length);
        if (next <= 0 || next + 4 >= buf.length || !DecodeUtil.isHead(buf, next)) return null;
        pending.reset();
        pending.write(buf, next, buf.length - next);
        return Arrays.copyOfRange(buf, start, next);
    }

    private void playLoop() {
        while (!closed) {
            try {
                byte[] unit = playing ? nextUnit() : null;
                // The thread sleeps one frame after a picture and 10 ms when there is nothing to
                // do (paused or no complete unit). It does not sleep after SPS, PPS or other
                // units.
                Thread.sleep(unit != null && handleUnit(unit) ? FRAME_MS : unit == null ? 10 : 0);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Decodes one unit; true when it was a picture, which takes one frame's time. */
    private synchronized boolean handleUnit(byte[] unit) {
        // The type byte follows the start code: it is at position 3 after 00 00 01 and at position
        // 4 after 00 00 00 01.
        byte type = unit[2] == 0x01 ? unit[3] : unit[4];
        if (DecodeUtil.isSPSFram(type)) {
            sps = unit;
            return false;
        }
        if (DecodeUtil.isPPSFram(type)) {
            pps = unit;
            return false;
        }
        if (!DecodeUtil.isIFram(type) && !DecodeUtil.isPFram(type)) return false;
        // Pictures that arrive before the first key frame with SPS and PPS are skipped. They still
        // return true, so they take a frame's time without being counted.
        if (!started && DecodeUtil.isIFram(type) && sps != null && pps != null) {
            started = true;
            byte[] first = new byte[sps.length + pps.length + unit.length];
            System.arraycopy(sps, 0, first, 0, sps.length);
            System.arraycopy(pps, 0, first, sps.length, pps.length);
            System.arraycopy(unit, 0, first, sps.length + pps.length, unit.length);
            decoder.onFrame(first, 0, first.length, type, 0, 0);
        } else if (started) {
            decoder.onFrame(unit, 0, unit.length, type, 0, 0);
        }
        if (started && ++frames % FRAMES_PER_SECOND == 0 && handler != null) {
            Message msg = handler.obtainMessage(1);
            msg.arg1 = (int) (frames / FRAMES_PER_SECOND);
            handler.sendMessage(msg);
        }
        return true;
    }
}
