// Stand-in for the drone's album service (the pictures and videos on its SD card), on 127.0.0.1: see the class comment.
package com.standin.drone;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_data_stream;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_resource_request;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Stands in for the drone's album service, which the app reaches over UDP at the picture address
 * (CommonUrl.picIp, here 127.0.0.1): MAVLink requests come in on port 8857, and the answers go back
 * to the asking socket as frames "C0XF", a 4-byte stamp, the length (2 bytes on the H517A family,
 * 4 on the others), a 2-byte checksum, the payload (one type byte: 0 MAVLink, 2 file data, then the
 * data) and "FX0C". The app acknowledges each frame on port 8866 ("FF", the stamp, "EE"); a frame
 * not acknowledged within a second is sent again (three tries).
 * It answers DATA_STREAM off (the picture stream stopped for the album) with FILE_TRANSFER_PROTOCOL
 * "STREAM_OFF", PARAM_REQUEST_LIST (compid 195 pictures, any other the videos) with one PARAM_VALUE
 * a file (type 11, the name in param_value2 padded with spaces, index 1..count), and a RESOURCE_REQUEST for file data
 * (transfer type 1) with the file's bytes (uri type 2 its thumbnail, 1 the picture, 3 the video)
 * followed by FILE_TRANSFER_PROTOCOL "TRANSCOMPLETE", or "NOTEXIST" for an unknown name.
 * Pictures are plain one-colour JPEGs (addPicture), their thumbnails the same colour, smaller.
 */
public class AlbumStandIn {
    public static final int DATA_PORT = 8857;
    public static final int ACK_PORT = 8866;

    private final int lengthBytes;
    private final DatagramSocket data;
    private final DatagramSocket ack;
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Map<String, byte[]> thumbnails = new ConcurrentHashMap<>();
    private final Map<String, byte[]> videos = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<Integer> acks = new LinkedBlockingQueue<>();
    private volatile boolean running = true;
    private int stamp;

    /** @param lengthBytes the size of a frame's length field: 2 for the H517A family, 4 for the others */
    public AlbumStandIn(int lengthBytes) throws IOException {
        this.lengthBytes = lengthBytes;
        InetAddress local = InetAddress.getByName("127.0.0.1");
        data = new DatagramSocket(DATA_PORT, local);
        ack = new DatagramSocket(ACK_PORT, local);
    }

    /** A picture on the SD card, named as the camera names them (yyyyMMdd_HHmmss_N.JPG). */
    public void addPicture(String name, Color colour) throws IOException {
        pictures.put(name, jpeg(colour, 640, 360));
        thumbnails.put(name, jpeg(colour, 160, 90));
    }

    /** A video on the SD card (name ending in MP4) with its bytes. */
    public void addVideo(String name, byte[] bytes) throws IOException {
        videos.put(name, bytes);
        thumbnails.put(name, jpeg(Color.GRAY, 160, 90));
    }

    /** The bytes of a picture as the drone holds it. */
    public byte[] picture(String name) {
        return pictures.get(name);
    }

    public void start() {
        Thread requests = new Thread(() -> {
            byte[] buf = new byte[4096];
            Parser parser = new Parser();
            while (running) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    data.receive(p);
                    for (int i = 0; i < p.getLength(); i++) {
                        MAVLinkPacket packet = parser.mavlink_parse_char(buf[i] & 0xFF);
                        if (packet != null) answer(packet.unpack(), p.getSocketAddress());
                    }
                } catch (IOException e) {
                    if (!running) return;
                }
            }
        }, "album-stand-in");
        requests.setDaemon(true);
        requests.start();
        Thread acknowledgements = new Thread(() -> {
            byte[] buf = new byte[64];
            while (running) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    ack.receive(p);
                    if (p.getLength() == 8 && buf[0] == 'F' && buf[1] == 'F') acks.add(stampOf(buf, 2));
                } catch (IOException e) {
                    if (!running) return;
                }
            }
        }, "album-stand-in-ack");
        acknowledgements.setDaemon(true);
        acknowledgements.start();
    }

    public void stop() {
        running = false;
        data.close();
        ack.close();
    }

    private void answer(MAVLinkMessage msg, SocketAddress app) throws IOException {
        if (msg instanceof msg_param_request_list) {
            boolean pics = msg.compid == 195;
            String[] names = (pics ? pictures : videos).keySet().stream().sorted().toArray(String[]::new);
            for (int i = 0; i < names.length; i++) {
                msg_param_value v = new msg_param_value();
                v.sysid = DroneStandIn.SYSID_VIDEO;
                v.param_id = Arrays.copyOf((pics ? "PIC_LIST" : "VIDEO_LIST").getBytes(StandardCharsets.US_ASCII), 16);
                v.param_type = 11;
                v.param_index = i + 1;
                v.param_count = names.length;
                // the name padded with spaces, which the app's trim() takes off
                v.param_value2 = String.format("%-30s", names[i]).getBytes(StandardCharsets.US_ASCII);
                sendFrame(app, 0, v.pack().encodePacket());
            }
        } else if (msg instanceof msg_data_stream && ((msg_data_stream) msg).on_off == 0) {
            sendText(app, "STREAM_OFF");
        } else if (msg instanceof msg_resource_request) {
            msg_resource_request r = (msg_resource_request) msg;
            if (r.transfer_type != 1) return;
            String name = text(r.uri);
            byte[] file = (r.uri_type == 2 ? thumbnails : r.uri_type == 3 ? videos : pictures).get(name);
            if (file == null) {
                sendText(app, "NOTEXIST " + name);
                return;
            }
            sendText(app, "TRANSSTART " + name);
            for (int off = 0; off < file.length; off += 1024) {
                sendFrame(app, 2, Arrays.copyOfRange(file, off, Math.min(file.length, off + 1024)));
            }
            sendText(app, "TRANSCOMPLETE " + name);
        }
    }

    /** A text reply: FILE_TRANSFER_PROTOCOL whose payload holds the text, one byte a short. */
    private void sendText(SocketAddress app, String text) throws IOException {
        msg_file_transfer_protocol f = new msg_file_transfer_protocol();
        f.sysid = DroneStandIn.SYSID_VIDEO;
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length && i < f.payload.length; i++) f.payload[i] = bytes[i];
        sendFrame(app, 0, f.pack().encodePacket());
    }

    /** One frame, sent until the app acknowledges its stamp (three tries, a second each). */
    private synchronized void sendFrame(SocketAddress app, int type, byte[] body) throws IOException {
        int s = ++stamp;
        byte[] payload = new byte[body.length + 1];
        payload[0] = (byte) type;
        System.arraycopy(body, 0, payload, 1, body.length);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write("C0XF".getBytes(StandardCharsets.US_ASCII));
        writeLittle(frame, s, 4);
        writeLittle(frame, payload.length, lengthBytes);
        writeLittle(frame, checkSum(payload), 2);
        frame.write(payload);
        frame.write("FX0C".getBytes(StandardCharsets.US_ASCII));
        byte[] bytes = frame.toByteArray();
        for (int attempt = 0; attempt < 3; attempt++) {
            data.send(new DatagramPacket(bytes, bytes.length, app));
            try {
                long end = System.currentTimeMillis() + 1000;
                Integer got;
                while ((got = acks.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
                    if (got == s) return;
                }
            } catch (InterruptedException e) {
                throw new SocketTimeoutException("interrupted");
            }
        }
    }

    private static void writeLittle(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i) & 0xFF);
    }

    private static int stampOf(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    /** The ones'-complement sum of little-endian 16-bit words that the app checks. */
    private static int checkSum(byte[] d) {
        long sum = 0;
        int i;
        for (i = 0; i < d.length - 1; i += 2) sum += (d[i] & 0xFF) | (d[i + 1] & 0xFF) << 8;
        if (i == d.length - 1) sum += d[i] & 0xFF;
        sum = (sum >> 16) + (sum & 0xFFFF);
        sum += sum >> 16;
        return (int) (~sum & 0xFFFF);
    }

    private static String text(short[] chars) {
        StringBuilder b = new StringBuilder();
        for (short c : chars) {
            if (c == 0) break;
            b.append((char) c);
        }
        return b.toString();
    }

    private static byte[] jpeg(Color colour, int w, int h) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
