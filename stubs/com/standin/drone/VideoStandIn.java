// Stand-in for the drone's FPV video sender, on 127.0.0.1: see the class comment.
package com.standin.drone;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * Stands in for the drone's FPV video sender: an H.264 Annex-B stream (SPS, PPS, an IDR frame,
 * then P-frames, each behind a 00 00 00 01 start code) sent as UDP datagrams to 127.0.0.1 on the
 * port the app receives video on (8856, ReceiveAirVideoUDP). Datagrams are cut at a fixed size,
 * not at unit boundaries, so a unit can span packets as it does over the air link.
 * Run: java -cp target/classes com.standin.drone.VideoStandIn [PORT] [FRAMES]
 */
public class VideoStandIn {

    public static final int VIDEO_PORT = 8856;
    private static final byte[] START = {0, 0, 0, 1};

    private final int port;
    private final int packetSize;

    public VideoStandIn(int port, int packetSize) {
        this.port = port;
        this.packetSize = packetSize;
    }

    /** Sends the stream in datagrams of at most packetSize bytes. */
    public void send(byte[] stream) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        try (DatagramSocket socket = new DatagramSocket()) {
            for (int off = 0; off < stream.length; off += packetSize) {
                byte[] part = Arrays.copyOfRange(stream, off, Math.min(stream.length, off + packetSize));
                socket.send(new DatagramPacket(part, part.length, local, port));
            }
        }
    }

    /** Baseline-profile SPS for a width x height picture (multiples of 2), cropped to size. */
    public static byte[] sps(int width, int height) {
        int mbW = (width + 15) / 16, mbH = (height + 15) / 16;
        Bits b = new Bits();
        b.ue(0).ue(0).ue(2).ue(1).bit(0);          // sps id, log2_max_frame_num-4, poc type 2, 1 ref, no gaps
        b.ue(mbW - 1).ue(mbH - 1).bit(1).bit(1);   // size in macroblocks, frame_mbs_only, direct_8x8
        int cropRight = (mbW * 16 - width) / 2, cropBottom = (mbH * 16 - height) / 2;
        if (cropRight > 0 || cropBottom > 0) {
            b.bit(1).ue(0).ue(cropRight).ue(0).ue(cropBottom);
        } else {
            b.bit(0);
        }
        b.bit(0).bit(1);                           // no VUI, rbsp stop bit
        return unit(new byte[]{0x67, 0x42, 0x00, 0x28}, b.bytes());
    }

    public static byte[] pps() {
        return unit(new byte[]{0x68}, new byte[]{(byte) 0xce, 0x38, (byte) 0x80});
    }

    /** A key frame (IDR slice) whose payload is {@code size} bytes counting from seed. */
    public static byte[] idr(int size, int seed) {
        return unit(new byte[]{0x65}, payload(size, seed));
    }

    /**
     * A key frame that a real decoder decodes, for the SPS of {@code sps(width, height)} and
     * {@link #pps()}: one IDR slice of uncompressed (I_PCM) macroblocks, the picture a grey ramp
     * shifted by seed. Keep it small: a 160 x 96 picture is some 23 KB.
     */
    public static byte[] picture(int width, int height, int seed) {
        int mbW = (width + 15) / 16, mbH = (height + 15) / 16;
        Bits b = new Bits();
        b.ue(0).ue(7).ue(0).bits(0, 4).ue(seed & 1);  // first mb, I slice, pps 0, frame_num 0, idr_pic_id
        b.bit(0).bit(0).ue(0);                       // dec_ref_pic_marking, slice_qp_delta 0
        for (int mb = 0; mb < mbW * mbH; mb++) {
            b.ue(25);                                // I_PCM
            while (b.n != 0) b.bit(0);
            for (int i = 0; i < 256; i++) b.bits(16 + (mb * 7 + i % 16 * 8 + seed) % 220, 8);
            for (int i = 0; i < 128; i++) b.bits(128, 8);
        }
        b.bit(1);
        byte[] rbsp = b.bytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int zeros = 0;
        for (byte v : rbsp) {                        // emulation prevention
            if (zeros == 2 && (v & 0xff) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return unit(new byte[]{0x65}, out.toByteArray());
    }

    /** A P-frame slice whose payload is {@code size} bytes counting from seed. */
    public static byte[] pFrame(int size, int seed) {
        return unit(new byte[]{0x41}, payload(size, seed));
    }

    public static byte[] concat(byte[]... units) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] u : units) out.write(u, 0, u.length);
        return out.toByteArray();
    }

    /** Payload bytes never 0, so no start code can appear inside a unit. */
    private static byte[] payload(int size, int seed) {
        byte[] p = new byte[size];
        for (int i = 0; i < size; i++) p[i] = (byte) (1 + (seed + i) % 255);
        return p;
    }

    private static byte[] unit(byte[] header, byte[] body) {
        return concat(START, header, body);
    }

    /** Exp-Golomb bit writer. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur, n;

        Bits bits(int v, int count) {
            for (int i = count - 1; i >= 0; i--) bit(v >> i);
            return this;
        }

        Bits bit(int v) {
            cur = (cur << 1) | (v & 1);
            if (++n == 8) {
                out.write(cur);
                cur = 0;
                n = 0;
            }
            return this;
        }

        Bits ue(int v) {
            int x = v + 1, len = 32 - Integer.numberOfLeadingZeros(x);
            for (int i = 0; i < len - 1; i++) bit(0);
            for (int i = len - 1; i >= 0; i--) bit((x >> i) & 1);
            return this;
        }

        byte[] bytes() {
            while (n != 0) bit(0);
            return out.toByteArray();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : VIDEO_PORT;
        int frames = args.length > 1 ? Integer.parseInt(args[1]) : 300;
        VideoStandIn standIn = new VideoStandIn(port, 1400);
        standIn.send(concat(sps(1280, 720), pps(), idr(6000, 0)));
        for (int i = 1; i < frames; i++) {
            Thread.sleep(33);
            standIn.send(i % 30 == 0 ? idr(6000, i) : pFrame(1500, i));
        }
    }
}
