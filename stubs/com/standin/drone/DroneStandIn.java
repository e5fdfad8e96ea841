// Stand-in for the drone device (its MAVLink direct line), on 127.0.0.1: see the class comment.
package com.standin.drone;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Parser;
import com.IxbeNex.common.msg_attitude;
import com.IxbeNex.common.msg_battery_status;
import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.common.msg_gps_raw_int;
import com.IxbeNex.common.msg_heartbeat;
import com.IxbeNex.common.msg_mission_item;
import com.IxbeNex.common.msg_mission_request;
import com.IxbeNex.common.msg_param_request_list;
import com.IxbeNex.common.msg_param_set;
import com.IxbeNex.common.msg_param_value;
import com.IxbeNex.common.msg_serial_control;
import com.IxbeNex.common.msg_set_mode;
import com.IxbeNex.common.msg_sys_status;
import com.IxbeNex.common.msg_v2_extension;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the drone device on the app's direct line (the TCP link MAVLinkSocketConnectionTemp
 * opens to CommonUrl.alretraHeadIp:alretraHeadPort). It listens on 127.0.0.1 only, answers each
 * heartbeat with its own, acks every COMMAND_LONG with COMMAND_ACK (accepted), asks for the next
 * waypoint of an upload (MISSION_REQUEST, seq after the MISSION_ITEM it got), and sends attitude,
 * GPS, battery and system-status telemetry five times a second from a small simulated state: the
 * drone turns slowly on the spot (or flies where flyTo sends it) and its battery drains one
 * percent a minute. On the same port number it takes the app's UDP packets (gimbal, sticks).
 * sendTimeLapseCentre sends the centre of a surround time-lapse (BATTERY_STATUS type 2).
 * Every byte received on either is kept in arrival order (received()).
 * Run: java -cp target/classes com.standin.drone.DroneStandIn [PORT] (default: the app's setting
 * alretra.drone.port, 5760)
 */
public class DroneStandIn {
    /** Sender ids: type nibble 2 (video system, whose heartbeats the app counts) and 3 (flight control). */
    static final int SYSID_VIDEO = 0x24;
    static final int SYSID_FLY_CONTROL = 0x34;

    private final ServerSocket server;
    private final DatagramSocket udp;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;
    private final long startMillis = System.currentTimeMillis();
    private volatile double lat;
    private volatile double lon;
    private volatile boolean armed;
    private int seq;

    public DroneStandIn(int port, double lat, double lon) throws IOException {
        ServerSocket tcp;
        DatagramSocket datagram = null;
        do {
            tcp = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
            try {
                datagram = new DatagramSocket(tcp.getLocalPort(), InetAddress.getByName("127.0.0.1"));
            } catch (java.net.SocketException e) {
                // port 0 picked a free TCP port whose number another UDP socket holds: pick again
                tcp.close();
                if (port != 0) throw e;
            }
        } while (datagram == null);
        this.server = tcp;
        this.udp = datagram;
        this.lat = lat;
        this.lon = lon;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The drone flies: its motors are armed (heartbeat base_mode) and its GPS reports this place. */
    public void flyTo(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
        armed = true;
    }

    /** The time-lapse centre as the drone reports it: BATTERY_STATUS type 2, degrees x 1e7 in energy_consumed/current_consumed. */
    public void sendTimeLapseCentre(double lat, double lon) throws IOException {
        msg_battery_status b = battery(System.currentTimeMillis() - startMillis);
        b.battery_function = 1;
        b.type = 2;
        b.energy_consumed = (int) Math.round(lat * 1E7);
        b.current_consumed = (int) Math.round(lon * 1E7);
        for (Socket s : clients) if (!s.isClosed()) send(s.getOutputStream(), b);
    }

    /** The bytes received from the app so far, on the TCP link and over UDP. */
    public byte[] received() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    private void record(byte[] buf, int n) {
        synchronized (received) {
            received.write(buf, 0, n);
        }
    }

    /** Serves one app connection after another until stop(). */
    public void start() {
        Thread u = new Thread(() -> {
            byte[] buf = new byte[2048];
            while (running) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    udp.receive(p);
                    record(buf, p.getLength());
                } catch (IOException e) {
                    if (!running) return;
                }
            }
        }, "drone-stand-in-udp");
        u.setDaemon(true);
        u.start();
        Thread t = new Thread(() -> {
            while (running) {
                try (Socket s = server.accept()) {
                    clients.add(s);
                    serve(s);
                } catch (IOException e) {
                    if (!running) return;
                }
            }
        }, "drone-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** Stops answering and drops the app's connection, as a drone that is switched off. */
    public void stop() throws IOException {
        running = false;
        server.close();
        udp.close();
        for (Socket s : clients) s.close();
    }

    private void serve(Socket s) throws IOException {
        final OutputStream out = s.getOutputStream();
        Thread telemetry = new Thread(() -> {
            try {
                for (int tick = 0; running; tick++) {
                    if (tick % 5 == 0) send(out, heartbeat());
                    if (tick % 5 == 0 && ridSn != null) send(out, ridHeartbeat());
                    if (tick % 5 == 0 && imei4G != null) send(out, heartbeat4G());
                    if (tick % 5 == 0 && imei4G != null && rtmToken == null) send(out, rtmChannel());
                    long t = System.currentTimeMillis() - startMillis;
                    send(out, attitude(t));
                    send(out, gps(t));
                    send(out, battery(t));
                    send(out, batteryCells(t));
                    send(out, sysStatus(t));
                    Thread.sleep(200);
                }
            } catch (IOException | InterruptedException e) {
                // connection closed
            }
        });
        telemetry.setDaemon(true);
        telemetry.start();
        Parser parser = new Parser();
        InputStream in = s.getInputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            record(buf, n);
            for (int i = 0; i < n; i++) {
                MAVLinkPacket p = parser.mavlink_parse_char(buf[i] & 0xFF);
                if (p != null) answer(out, p.unpack());
            }
        }
        telemetry.interrupt();
    }

    private void answer(OutputStream out, MAVLinkMessage msg) throws IOException {
        if (ridSn != null && answerRid(out, msg)) return;
        if (imei4G != null && answer4G(out, msg)) return;
        if (msg instanceof msg_heartbeat) {
            send(out, heartbeat());
        } else if (msg instanceof msg_command_long) {
            msg_command_long cmd = (msg_command_long) msg;
            msg_command_ack ack = new msg_command_ack();
            ack.sysid = SYSID_FLY_CONTROL;
            ack.command = cmd.command;
            ack.result = 0; // MAV_RESULT_ACCEPTED
            send(out, ack);
        } else if (msg instanceof msg_mission_item) {
            // a waypoint stored: ask for the next one by its seq (past the last one when all are in)
            msg_mission_request next = new msg_mission_request();
            next.sysid = SYSID_FLY_CONTROL;
            next.seq = ((msg_mission_item) msg).seq + 1;
            send(out, next);
        }
    }

    private synchronized void send(OutputStream out, MAVLinkMessage msg) throws IOException {
        MAVLinkPacket p = msg.pack();
        p.seq = seq++ & 0xFF;
        out.write(p.encodePacket());
        out.flush();
    }

    private msg_heartbeat heartbeat() {
        msg_heartbeat hb = new msg_heartbeat();
        hb.sysid = SYSID_VIDEO;
        hb.type = 2; // MAV_TYPE_QUADROTOR
        hb.system_status = 4; // MAV_STATE_ACTIVE
        hb.base_mode = (short) (armed ? 0x80 : 0); // MAV_MODE_FLAG_SAFETY_ARMED
        hb.mavlink_version = 3;
        return hb;
    }

    private msg_attitude attitude(long t) {
        msg_attitude a = new msg_attitude();
        a.sysid = SYSID_FLY_CONTROL;
        a.time_boot_ms = t;
        a.yaw = (float) (((t / 1000.0 * 0.1) % (2 * Math.PI)) - Math.PI);
        a.yawspeed = 0.1f;
        return a;
    }

    private msg_gps_raw_int gps(long t) {
        msg_gps_raw_int g = new msg_gps_raw_int();
        g.sysid = SYSID_FLY_CONTROL;
        g.time_usec = t * 1000;
        g.lat = (int) Math.round(lat * 1E7);
        g.lon = (int) Math.round(lon * 1E7);
        g.fix_type = 3;
        g.satellites_visible = 12;
        g.eph = 80;
        g.epv = 120;
        return g;
    }

    private int batteryPercent(long t) {
        return (int) Math.max(0, 100 - t / 60000);
    }

    private msg_battery_status battery(long t) {
        msg_battery_status b = new msg_battery_status();
        b.sysid = SYSID_FLY_CONTROL;
        b.battery_remaining = (byte) batteryPercent(t);
        b.voltages[0] = 11100 + 15 * batteryPercent(t);
        for (int i = 1; i < b.voltages.length; i++) b.voltages[i] = 0xFFFF;
        b.temperature = 2500;
        return b;
    }

    /** The same battery in the form some models read (battery_function 2): level and a cell's mV. */
    private msg_battery_status batteryCells(long t) {
        msg_battery_status b = battery(t);
        b.battery_function = 2;
        b.voltages[0] = 3700 + 5 * batteryPercent(t);
        return b;
    }

    private msg_sys_status sysStatus(long t) {
        msg_sys_status s = new msg_sys_status();
        s.sysid = SYSID_FLY_CONTROL;
        s.battery_remaining = (byte) batteryPercent(t);
        s.voltage_battery = 11100 + 15 * batteryPercent(t);
        return s;
    }

    public static void main(String[] args) throws Exception {
        DroneStandIn d = new DroneStandIn(Integer.parseInt(args.length > 0 ? args[0]
                : System.getProperty("alretra.drone.port", "5760")), 22.5431, 114.0579);
        d.start();
        System.out.println("drone stand-in on 127.0.0.1:" + d.getPort());
        Thread.currentThread().join();
    }

    // Remote ID module (installed with withRidModule): its heartbeat, serial number, info and operator ID.
    /** The ids the app addresses the RID module by (AirConstant.MAV_SYSID_DRONEID_BLE) and the module sends its heartbeat from (type 10 in the high nibble, as the app reads heartbeats), and its device number in SERIAL_CONTROL. */
    static final int SYSID_RID = 74;
    static final int SYSID_RID_HEARTBEAT = 0xA4;
    static final int DEVICE_RID = 3;
    private volatile String ridSn;
    private volatile String ridOperatorId = "";
    private volatile long ridRegion;

    /** Fits a broadcast Remote ID module with this serial number: it sends heartbeats and answers the app. */
    public void withRidModule(String sn) {
        ridSn = sn;
    }

    /** The operator ID the module holds (what the app set). */
    public String ridOperatorId() {
        return ridOperatorId;
    }

    /** Heartbeat: base_mode bit 5 installed, bit 6 broadcasting; custom_mode's low byte the region it works in. */
    private msg_heartbeat ridHeartbeat() {
        msg_heartbeat hb = new msg_heartbeat();
        hb.sysid = SYSID_RID_HEARTBEAT;
        hb.base_mode = 0x60;
        hb.custom_mode = ridRegion & 0xFF;
        hb.mavlink_version = 3;
        return hb;
    }

    /** The module's answers: region setting (SET_MODE), its info (PARAM_VALUEs), serial number and operator ID (SERIAL_CONTROL). */
    private boolean answerRid(OutputStream out, MAVLinkMessage msg) throws IOException {
        if (msg instanceof msg_set_mode && msg.sysid == SYSID_RID) {
            ridRegion = ((msg_set_mode) msg).custom_mode;
        } else if (msg instanceof msg_param_request_list && msg.sysid == SYSID_RID) {
            send(out, ridParam("RIDModeName", "RID-S1"));
            send(out, ridParam("RIDVer", "1.0.2"));
            send(out, ridParam("RIDOperatorID", ridOperatorId));
        } else if (msg instanceof msg_serial_control && ((msg_serial_control) msg).device == DEVICE_RID) {
            msg_serial_control in = (msg_serial_control) msg;
            msg_serial_control reply = new msg_serial_control();
            reply.sysid = SYSID_RID;
            reply.device = DEVICE_RID;
            reply.flags = in.flags;
            if (in.flags == 1) { // serial number query: its characters one a short
                byte[] sn = ridSn.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                for (int i = 0; i < sn.length; i++) reply.data[i] = sn[i];
                reply.count = (short) sn.length;
            } else if (in.flags == 10) { // operator ID setting: the result in data[0], 0 done, 4 refused
                StringBuilder id = new StringBuilder();
                for (int i = 0; i < in.count && i < in.data.length; i++) id.append((char) in.data[i]);
                boolean ok = id.length() >= 5 && id.length() <= 20;
                if (ok) ridOperatorId = id.toString();
                reply.data[0] = (short) (ok ? 0 : 4);
                reply.count = 1;
            } else {
                return false;
            }
            send(out, reply);
        } else {
            return false;
        }
        return true;
    }

    private static msg_param_value ridParam(String name, String value) {
        msg_param_value v = new msg_param_value();
        v.sysid = SYSID_RID;
        byte[] id = name.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        System.arraycopy(id, 0, v.param_id, 0, Math.min(id.length, v.param_id.length));
        byte[] text = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        System.arraycopy(text, 0, v.param_value2, 0, Math.min(text.length, v.param_value2.length));
        return v;
    }

    // 4G module (fitted with with4GModule): its heartbeat and its IMEI, as PARAM_SET of type 1 (4G).
    private volatile String imei4G;

    /** Fits a 4G module with this IMEI, waiting for renewal: the app asks the server for its state. */
    public void with4GModule(String imei) {
        imei4G = imei;
    }

    /** param_value's bits: 0-1 state (1 on), 2 in use, 3-5 signal level, 7 renewal flow (the module's service is renewed through the app). */
    private msg_param_set heartbeat4G() {
        msg_param_set p = new msg_param_set();
        p.sysid = SYSID_VIDEO;
        p.target_system = 1;
        p.target_component = 0;
        p.param_value = Float.intBitsToFloat(0x1 | (1 << 2) | (4 << 3) | (1 << 7));
        return p;
    }

    private volatile String rtmToken;

    /** The RTM sign-in token the app fetched and sent to the module; null until then. */
    public String rtmToken() {
        return rtmToken;
    }

    /** The module's RTM channel (V2_EXTENSION type 1, its name one character a short), for which the app fetches a token. */
    private msg_v2_extension rtmChannel() {
        msg_v2_extension m = new msg_v2_extension();
        m.sysid = SYSID_VIDEO;
        m.message_type = 1;
        byte[] name = ("rtm_" + imei4G).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        for (int i = 0; i < name.length; i++) m.payload[i] = name[i];
        return m;
    }

    /** The IMEI query (component 5) is answered with the IMEI in param_value2; an RTM token (V2_EXTENSION type 1) is kept. */
    private boolean answer4G(OutputStream out, MAVLinkMessage msg) throws IOException {
        if (msg instanceof msg_v2_extension && ((msg_v2_extension) msg).message_type == 1) {
            msg_v2_extension token = (msg_v2_extension) msg;
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < token.target_component && i < token.payload.length; i++) text.append((char) token.payload[i]);
            rtmToken = text.toString();
            return true;
        }
        if (!(msg instanceof msg_param_set) || ((msg_param_set) msg).target_system != 1
                || ((msg_param_set) msg).target_component != 5) {
            return false;
        }
        msg_param_set reply = new msg_param_set();
        reply.sysid = SYSID_VIDEO;
        reply.target_system = 1;
        reply.target_component = 5;
        byte[] text = imei4G.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        System.arraycopy(text, 0, reply.param_value2, 0, Math.min(text.length, reply.param_value2.length));
        send(out, reply);
        return true;
    }
}
